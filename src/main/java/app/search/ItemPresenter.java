/*
 * Runs three repository requests (a discipline fetch, a student save and a lesson-document detail
 * fetch) and forwards each result or error to the attached view. Each request follows one pattern.
 * Its subscription goes into a shared CompositeDisposable, and showLoading fires on subscribe. The
 * result is passed on only if the view implements the matching subinterface, and the indicator is
 * hidden on completion or error. The repository must be injected and setView called first; detach
 * or clear drop the view and cancel running work.
 */
package app.search;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.common.ErrorMessages;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.model2.LessonDocument;
import app.model2.StudentRecord;

import discipline.Discipline;

import io.reactivex.Observer;

import app.data.Repository;

public class ItemPresenter {
    /**
     * Holds every subscription made by the three load methods so detach and clear can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private so ItemPresenterInjector can set it; while null, every load method returns
     * without doing anything.
     */
    Repository repository;

    /**
     * Typed as the base LoadingView; callbacks check instanceof ItemView, DetailView or ListView
     * before calling the matching method, so a view lacking the subinterface gets only the loading
     * calls.
     */
    private LoadingView view;

    /**
     * dispose() leaves the container disposed for good, so a subscription added by any later load
     * call is cancelled at once; use clear() if the presenter is to be reused.
     */
    public void detach() {
        if (view!=null) {
            view=null;
        }
        disposables.dispose();
    }

    /**
     * Unlike detach, cancels the current subscriptions but keeps the container open, so later
     * loads still work after setView is called again.
     */
    public void clear() {
        if (view!=null) {
            view=null;
        }
        disposables.clear();
    }

    /**
     * Fetches one discipline for the given token, group and lesson; the result goes to
     * ItemView.onItemLoaded, errors to DetailView.showError.
     */
    public void loadItems(String token, String groupId, String lessonId) {
        if (repository == null) return;
        repository.fetchDiscipline(token, groupId, lessonId)
                .subscribe(new Observer<Discipline>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view!=null) {
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onNext(@NonNull Discipline response) {
                        if (view!=null) {
                            if (view!=null) {
                                if (view instanceof ItemView)
                                    ((ItemView)view).onItemLoaded(response);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view!=null) {
                            // A message containing the given phrase is swapped for a fixed
                            // "database is updating, reload in a few minutes" text; an empty
                            // message is not shown, but loading is still hidden.
                            String errorMessage = ErrorMessages.getErrorMessage(e);

                            if (!TextUtils.isEmpty(errorMessage)) {
                                if(errorMessage.contains("соединение с информационной")){
                                    errorMessage = "Обновление базы. Обновите страницу через несколько минут.";

                                }
                                if (view!=null) {
                                    if (view instanceof DetailView)
                                        ((DetailView)view).showError(errorMessage);
                                }
                            }

                            // Needed here because an Rx stream that errors never calls onComplete,
                            // so this is the only place the indicator is hidden on failure.
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                        if (view!=null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Saves the record and hands the record the repository emits back to DetailView.showItem;
     * errors are handled as in loadItems.
     */
    public void updateItem(StudentRecord item) {
        if (repository == null) return;
        repository.saveStudent(item)
                .subscribe(new Observer<StudentRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view!=null) {
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onNext(@NonNull StudentRecord response) {
                        if (view!=null) {
                            if (view!=null) {
                                if (view instanceof DetailView)
                                    ((DetailView)view).showItem(response);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view!=null) {
                            String errorMessage = ErrorMessages.getErrorMessage(e);

                            if (!TextUtils.isEmpty(errorMessage)) {
                                if(errorMessage.contains("соединение с информационной")){
                                    errorMessage = "Обновление базы. Обновите страницу через несколько минут.";

                                }
                                if (view!=null) {
                                    if (view instanceof DetailView)
                                        ((DetailView)view).showError(errorMessage);
                                }
                            }

                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view!=null) {
                            view.hideLoading();
                        }
                    }
                });
    }
    /**
     * Replaces the target of all later callbacks, including those of requests already running;
     * passing null stops updates without cancelling them.
     */
    public void setView(LoadingView view) {
        this.view=view;
    }

    /**
     * Fetches the full lesson document; the result reaches only a ListView's showDetail and errors
     * only a DetailView's showError, so one view gets both only if it implements both.
     */
    public void loadDetail(LessonDocument item) {
        if (repository == null) return;
        repository.fetchDetail(item)
                .subscribe(new Observer<LessonDocument>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view!=null) {
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onNext(@NonNull LessonDocument response) {
                        if (view!=null) {
                            if (view!=null) {
                                if (view instanceof ListView)
                                    ((ListView)view).showDetail(response);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view!=null) {
                            String errorMessage = ErrorMessages.getErrorMessage(e);

                            if (!TextUtils.isEmpty(errorMessage)) {
                                if(errorMessage.contains("соединение с информационной")){
                                    errorMessage = "Обновление базы. Обновите страницу через несколько минут.";

                                }
                                if (view!=null) {
                                    if (view instanceof DetailView)
                                        ((DetailView)view).showError(errorMessage);
                                }
                            }

                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view!=null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
