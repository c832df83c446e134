/*
 * Loads category lists, search results and lesson-document lists from the repository and delivers
 * them to an attached ListView. Each request adds its subscription to one shared
 * CompositeDisposable, calls showLoading on subscribe and hideLoading on completion. Results and
 * errors reach the view only when it implements ListView. Requests are skipped while no repository
 * is injected, and detach or clear drop the view and cancel running work.
 */
package app.search;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.common.ErrorMessages;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import app.model2.DisciplineInfo;
import app.model2.GroupInfo;
import app.model2.LessonDocument;

import io.reactivex.Observer;

import app.data.Repository;

/**
 * Presenter для связи Model и View
 */

public class ListPresenter {
    /**
     * Shared by all three loads so detach or clear cancels every running request at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set through ListPresenterInjector; a null value turns every load call into a no-op.
     */
    Repository repository;

    private LoadingView view;

    /**
     * After dispose() the container stays disposed, so subscriptions added by later loads are
     * cancelled immediately; clear() leaves it reusable.
     */
    public void detach() {
        if (view!=null) {
            view=null;
        }
        disposables.dispose();
    }

    /**
     * Cancels running requests but keeps the container usable for new loads.
     */
    public void clear() {
        if (view!=null) {
            view=null;
        }
        disposables.clear();
    }

    /**
     * Fetches the category list; error messages containing "400" are replaced with a fixed
     * "database is updating" notice before display.
     */
    public void loadCategories() {
        if (repository == null) return;

        repository.fetchCategories()
                .subscribe(new Observer<List<DisciplineInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Added first so detach or clear can cancel the request from the moment it
                        // starts.
                        disposables.add(d);
                        if (view!=null) {
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onNext(@NonNull List<DisciplineInfo> response) {
                        if (view!=null) {

                            if (view!=null) {
                                if (view instanceof ListView)
                                    ((ListView)view).showCategories(response);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view!=null) {
                            String errorMessage = ErrorMessages.getErrorMessage(e);

                            // An empty message is not shown at all, but hideLoading below still
                            // runs, since onComplete never follows an error.
                            if (!TextUtils.isEmpty(errorMessage)) {
                                if(errorMessage.contains("400")){
                                    errorMessage = "Обновление базы. Обновите страницу через несколько минут.";

                                }
                                if (view!=null) {
                                    if (view instanceof ListView)
                                        ((ListView)view).showError(errorMessage);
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
     * Passes the query as given to the repository and shows the matching groups.
     */
    public void loadSearchResults(String searchQuery) {
        if (repository == null) return;

        repository.fetchSearchResults(searchQuery)
                .subscribe(new Observer<List<GroupInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view!=null) {
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onNext(@NonNull List<GroupInfo> response) {
                        if (view!=null) {

                            if (view!=null) {
                                if (view instanceof ListView)
                                    ((ListView)view).showSearchResults(response);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view!=null) {


                            // Unlike loadCategories, the message goes to showError unchanged and
                            // without the empty check, and hideLoading runs only for a ListView.
                            if (view!=null) {
                                if (view instanceof ListView) {
                                    view.hideLoading();
                                    ((ListView)view).showError(ErrorMessages.getErrorMessage(e));

                                }
                            }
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
     * Fetches the lesson documents for a group with the given token and shows them via showItems;
     * errors are handled as in loadSearchResults.
     */
    public void loadItems(String token, String groupId) {
        if (repository == null) return;
        repository.fetchItems(token, groupId)
                .subscribe(new Observer<List<LessonDocument>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view!=null) {
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onNext(@NonNull List<LessonDocument> response) {
                        if (view!=null) {

                            if (view!=null) {
                                if (view instanceof ListView)
                                    ((ListView)view).showItems(response);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view!=null) {


                            if (view!=null) {
                                if (view instanceof ListView) {
                                    view.hideLoading();
                                    ((ListView)view).showError(ErrorMessages.getErrorMessage(e));

                                }
                            }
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
     * Takes effect for requests already running as well as later ones; null stops updates without
     * cancelling anything.
     */
    public void setView(LoadingView view) {
    this.view=view;
    }
}
