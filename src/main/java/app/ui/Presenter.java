/*
 * Loads member, group-list and group-detail data from a SchedulingGroupApi and pushes it to an
 * attached view. Each load subscribes an Observer that stores its Disposable and shows loading on
 * subscribe. The Observer passes each result only to a view that implements the matching interface
 * and hides loading on completion. On error it hides loading and shows the empty state. setView
 * attaches the view, and detach drops it and disposes every running load.
 */
package app.ui;

import groups.SchedulingGroupApi;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import model.Group;
import model.GroupDetailData;
import model.MemberInfo;

import androidx.annotation.NonNull;

import java.util.List;

public class Presenter {
    private LoadingView view;
    /**
     * Collects each load's subscription so detach can cancel them together. clear, unlike dispose,
     * leaves the container usable for later loads.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-visible so PresenterInjector can assign it; null until injected.
     */
    SchedulingGroupApi repository;

    public void detach() {
        if (view != null)
            view = null;

        // Disposes every pending subscription, so no further results or loading calls arrive.
        disposables.clear();
    }

    public void loadProfile() {
        // Without a repository this returns silently, and the view never sees a loading state.
        if (repository == null) return;

        repository.getMe()
                .subscribe(new Observer<MemberInfo>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        disposables.add(disposable);
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull MemberInfo memberInfo) {
                        // A view that is not a MemberView still gets the loading calls, but never
                        // the data.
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
                        if (view != null) {
                            view.hideLoading();
                            view.showEmptyState();
                        }
                    }
                });
    }

    public void loadCategories() {
        // Unlike loadProfile, this method has no repository null check, so the repository must be
        // injected first.
        repository.getGroups()
                .subscribe(new Observer<List<Group>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull List<Group> category_items) {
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
        // The id is passed straight to the API; as in loadCategories, the repository must already
        // be set.
        repository.getGroupDetail(id)
                .subscribe(new Observer<GroupDetailData>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull GroupDetailData productDetailData) {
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
                        // The error is absorbed once the view is updated; it is neither rethrown
                        // nor passed on.
                        if (view != null) {
                            view.hideLoading();
                            view.showEmptyState();
                        }
                    }
                });
    }

    public void setView(LoadingView view) {
        // Callbacks read this field each time they run, so results go to whichever view is set
        // when they arrive.
        this.view = view;
    }
}
