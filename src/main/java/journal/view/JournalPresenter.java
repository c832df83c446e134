package journal.view;

import A0.b_2;
import A0.c_2;

import app.common.ErrorMessages;

import androidx.annotation.NonNull;

import data.JournalSource;

import java.util.List;

import model.Discipline;

import x0.s_2;

public class JournalPresenter {
    JournalSource source;

    private JournalView view;

    private final b_2 disposables = new b_2();

    public JournalPresenter() {
    }

    /**
     * Drops the view, then calls dispose on the container that load registers each subscription
     * with.
     */
    public void detach() {
        if (this.view != null) {
            this.view = null;
        }
        this.disposables.dispose();
    }

    public void clear() {
        if (this.view != null) {
            this.view = null;
        }

        disposables.e();
    }

    public void load() {
        // Without a source nothing happens, and the view never sees a loading state.
        if (source == null)
            return;

        // Callbacks may arrive after detach or clear, so each one checks the view for null.
        source.loadJournal().b(new s_2<List<Discipline>>() {
            @Override
            public void a(@NonNull List<Discipline> disciplines) {
                if (view != null) {
                    view.showEntries(disciplines);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (view != null) {
                    view.hideLoading();
                    // The view must accept null entries, because an error clears the list.
                    view.showEntries(null);
                    view.showError(ErrorMessages.describe(throwable));
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSubscribe(@NonNull c_2 disposable) {
                // Registered before showLoading, so detach and clear also reach a load that is
                // still pending.
                disposables.d(disposable);
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    public void setView(JournalView view) {
        this.view = view;
    }
}
