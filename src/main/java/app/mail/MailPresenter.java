/*
 * Fetches folders, pages of mails and single mails from the repository and forwards each stage to
 * whichever list or detail view is attached. Every load subscribes an Observer that adds its
 * Disposable to one CompositeDisposable and null-checks the view in each callback, so results
 * arriving after clear or dispose are dropped. The repository must be set through PresenterBinder,
 * and the views through the attach methods, before loading. On an error the presenter only hides
 * the matching indicator.
 */
package app.mail;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableCompletableObserver;

import app.profile.ProfileModel;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;

import io.reactivex.Observer;

public class MailPresenter {

    /**
     * Package-private so PresenterBinder can set it. Each load method dereferences it directly.
     */
    ProfileModel repository;

    private final CompositeDisposable disposables;

    private MailListView listView;

    private MailDetailView detailView;

    public MailPresenter() {
        this.disposables = new CompositeDisposable();
    }

    /**
     * After CompositeDisposable.dispose, any Disposable added later is disposed at once, so loads
     * started afterwards are cancelled on subscribe. Use clear to keep the presenter reusable.
     */
    public void dispose() {
        if (listView != null) {
            listView = null;
        }

        if (detailView != null) {
            detailView = null;
        }

        this.disposables.dispose();
    }

    public void clear() {
        if (listView != null) {
            listView = null;
        }

        if (detailView != null) {
            detailView = null;
        }

        // clear disposes the current subscriptions but leaves the container open for new ones.
        this.disposables.clear();
    }

    public void loadFolders() {
        repository.getMailFolders().subscribe(new Observer<List<MyMailFolder>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registered before the indicator shows, so clear or dispose can cancel the
                // request.
                disposables.add(d);

                if (listView != null) {
                    listView.showFolderLoading();
                }
            }

            @Override
            public void onNext(@NonNull List<MyMailFolder> myMailFolders) {
                if (listView != null) {
                    // Each emitted list is forwarded whole; whether it replaces or extends the
                    // list is up to the view.
                    listView.showFolders(myMailFolders);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (listView != null) {
                    listView.hideFolderLoading();
                }
            }

            @Override
            public void onComplete() {
                if (listView != null) {
                    listView.hideFolderLoading();
                }
            }
        });
    }

    public void loadMail(String id) {
        repository.getMail(id).subscribe(new Observer<MyMail>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);

                if (detailView != null) {
                    detailView.showProgress();
                }
            }

            @Override
            public void onNext(@NonNull MyMail myMail) {
                if (detailView != null) {
                    detailView.showMail(myMail);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (detailView != null) {
                    detailView.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                if (detailView != null) {
                    detailView.hideProgress();
                }
            }
        });
    }

    public void loadMails(String folderId, Integer skip) {
        repository.getMails(folderId, skip).subscribe(new Observer<List<MyMail>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
                // Example: skip 0 shows the full loading state, while skip 20 shows the
                // loading-more indicator.
                if (listView != null) {
                    // A positive offset means a further page is being loaded.
                    if (skip > 0) {
                        listView.showLoadingMore();
                    } else {
                        listView.showLoading();
                    }
                }
            }

            @Override
            public void onNext(@NonNull List<MyMail> myMails) {
                if (listView != null) {
                    listView.showMails(myMails);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Both indicators are hidden because this callback does not track which one was
                // shown.
                if (listView != null) {
                    listView.hideLoading();
                }

                if (listView != null) {
                    listView.hideLoadingMore();
                }
            }

            @Override
            public void onComplete() {
                if (listView != null) {
                    listView.hideLoading();
                }

                if (listView != null) {
                    listView.hideLoadingMore();
                }
            }
        });
    }

    public void attachDetailView(MailDetailView view) {
        // Replaces any earlier detail view; passing null detaches it.
        detailView = view;
    }

    public void attachListView(MailListView view) {
        listView = view;
    }

    public void updateMail(MyMail mail) {
        // The result of the update is not reported to the views.
        Disposable disposable = repository.updateMail(mail.getId(), mail)
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Added so that clear or dispose cancels an update still in flight. subscribeWith returns
        // the observer itself as the Disposable.
        disposables.add(disposable);
    }
}
