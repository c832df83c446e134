/*
 * Loads the journal from source and relays the stream to the attached view: showLoading on
 * subscribe, showEntries for each list, hideLoading on completion, and on error hideLoading,
 * showEntries(null) and a readable message. Each callback checks for a view, since it may be
 * dropped while loading. clear() drops the view and disposes pending loads but still accepts new
 * ones; detach() disposes the container itself, after which RxJava disposes any newly added
 * subscription at once.
 */
package journal.view;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.common.ErrorMessages;

import androidx.annotation.NonNull;

import data.JournalSource;

import java.util.List;

import discipline.Discipline;

public class JournalPresenter {
    JournalSource source;

    private JournalView view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public JournalPresenter() {
    }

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

        disposables.clear();
    }

    public void load() {
        // Nothing loads until JournalPresenterAccessor.setSource assigns a source.
        if (source == null)
            return;

        source.loadJournal().subscribe(new Observer<List<Discipline>>() {
            @Override
            public void onNext(@NonNull List<Discipline> disciplines) {
                if (view != null) {
                    view.showEntries(disciplines);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (view != null) {
                    view.hideLoading();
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
            public void onSubscribe(@NonNull Disposable disposable) {
                disposables.add(disposable);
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
