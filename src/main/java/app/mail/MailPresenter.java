package app.mail;

import A0.b_2;
import A0.c_2;

import S0.a_2;

import app.profile.ProfileModel;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;

import x0.s_2;

/**
 * Drives the list and detail views. Every callback checks for a null view, so results arriving
 * after detach are dropped. repository must be set through PresenterBinder before any load.
 */
public class MailPresenter {

    ProfileModel repository;

    private final b_2 disposables;

    private MailListView listView;

    private MailDetailView detailView;

    public MailPresenter() {
        this.disposables = new b_2();
    }

    /**
     * dispose and clear both detach the views first. They differ only in the final call on
     * disposables.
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

        this.disposables.e();
    }

    public void loadFolders() {
        repository.getMailFolders().b(new s_2<List<MyMailFolder>>() {
            @Override
            public void onSubscribe(@NonNull c_2 d) {
                // Each subscription is added to disposables so that dispose and clear reach it.
                disposables.d(d);

                if (listView != null) {
                    listView.showFolderLoading();
                }
            }

            @Override
            public void a(@NonNull List<MyMailFolder> myMailFolders) {
                if (listView != null) {
                    listView.showFolders(myMailFolders);
                }
            }

            // Errors are not shown to the view. Only the loading indicator is hidden, as on
            // completion.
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
        repository.getMail(id).b(new s_2<MyMail>() {
            @Override
            public void onSubscribe(@NonNull c_2 d) {
                disposables.d(d);

                if (detailView != null) {
                    detailView.showProgress();
                }
            }

            @Override
            public void a(@NonNull MyMail myMail) {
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
        repository.getMails(folderId, skip).b(new s_2<List<MyMail>>() {
            @Override
            public void onSubscribe(@NonNull c_2 d) {
                disposables.d(d);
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
            public void a(@NonNull List<MyMail> myMails) {
                if (listView != null) {
                    listView.showMails(myMails);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Both indicators are hidden, whichever one onSubscribe showed.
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

    /**
     * A view attached while a load is running receives that load's later callbacks.
     */
    public void attachDetailView(MailDetailView view) {
        detailView = view;
    }

    public void attachListView(MailListView view) {
        listView = view;
    }

    public void updateMail(MyMail mail) {
        // The result of the update is not reported to the views.
        c_2 disposable = repository.updateMail(mail.getId(), mail)
                .h(new a_2() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Kept so that dispose or clear also reaches this pending update.
        disposables.d(disposable);
    }
}
