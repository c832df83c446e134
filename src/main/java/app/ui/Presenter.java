package app.ui;

import A0.b_2;
import A0.c_2;
import groups.SchedulingGroupApi;
import model.Group2;
import model.GroupDetailData;
import model.MemberInfo;
import x0.s_2;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Holds at most one view. Every callback checks the view because a request can finish after detach
 * or setView(null).
 */
public class Presenter {
    private LoadingView view;
    private final b_2 disposables = new b_2();

    SchedulingGroupApi repository;

    /**
     * Once the view is cleared, callbacks that still arrive find null and touch no UI.
     */
    public void detach() {
        if (view != null)
            view = null;

        disposables.e();
    }

    /**
     * Only this loader tolerates a missing repository. loadCategories and loadItem need
     * PresenterInjector.injectRepository to have run first.
     */
    public void loadProfile() {
        if (repository == null) return;

        repository.getMe()
                .b(new s_2<MemberInfo>() {

                    @Override
                    public void onSubscribe(@NonNull c_2 disposable) {
                        // Every loader adds its handle to the same disposables, which detach then
                        // processes together.
                        disposables.d(disposable);
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void a(@NonNull MemberInfo memberInfo) {
                        // A result reaches the view only if it implements the matching interface.
                        // Otherwise the result is dropped, though loading is still shown and
                        // hidden.
                        if (view instanceof MemberView)
                            ((MemberView) view).showMemberInfo(memberInfo);
                    }

                    @Override
                    public void onComplete() {
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // All three loaders handle errors the same way: hide the loading
                        // indicator, then show the empty state.
                        if (view != null) {
                            view.hideLoading();
                            view.showEmptyState();
                        }
                    }
                });
    }

    public void loadCategories() {
        repository.getGroups()
                .b(new s_2<List<Group2>>() {

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        disposables.d(d);
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void a(@NonNull List<Group2> category_items) {
                        if (view instanceof GroupsView)
                            ((GroupsView) view).showGroups(category_items);
                    }

                    @Override
                    public void onComplete() {
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showEmptyState();
                        }
                    }
                });
    }

    public void loadItem(String id) {
        repository.getGroupDetail(id)
                .b(new s_2<GroupDetailData>() {

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        disposables.d(d);
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void a(@NonNull GroupDetailData productDetailData) {
                        if (view instanceof ProfileView)
                            ((ProfileView) view).showProfileInfo(productDetailData);
                    }

                    @Override
                    public void onComplete() {
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showEmptyState();
                        }
                    }
                });
    }

    public void setView(LoadingView view) {
        this.view = view;
    }
}
