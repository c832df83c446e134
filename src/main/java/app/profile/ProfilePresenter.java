/*
 * Drives a ProfileView from ProfileModel streams. Each load method subscribes, shows a loading
 * state, pushes every emitted value to the view, and hides loading on complete or error. The model
 * must be injected and a view attached before any load call. Views are checked by type, so finance
 * and Snils calls reach only views that implement those interfaces. Every subscription is kept in
 * one CompositeDisposable, which clear empties for reuse and destroy closes for good.
 */
package app.profile;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableCompletableObserver;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.Account;
import ru.zalrenix.mobileportal.profile.payload.Snils;

import model.Contract;

import io.reactivex.Observer;

public class ProfilePresenter {

    /**
     * Package-private so that PresenterBinder can assign it; null until then.
     */
    ProfileModel model;
    /**
     * Nulled by clear and destroy; callbacks that check it drop results that arrive after
     * detaching.
     */
    private ProfileView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * After dispose the composite stays disposed, so any subscription added by a later load call
     * is disposed at once.
     */
    public void destroy() {
        if (view != null) {
            view = null;
        }
        disposables.dispose();
    }

    /**
     * Unlike destroy, clear disposes the current subscriptions but keeps the composite usable for
     * later loads.
     */
    public void clear() {
        if (view != null) {
            view = null;
        }
        disposables.clear();
    }

    public void loadFinances() {
        model.getFinances().subscribe(new Observer<List<Contract>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                // instanceof is false for any view that is not a FinanceView, so plain profile
                // views get no finance calls.
                if (view != null && view instanceof FinanceView) {
                    ((FinanceView) view).showFinancesLoading();
                }
            }

            @Override
            public void onNext(List<Contract> finances) {
                if (view != null && view instanceof FinanceView) {
                    ((FinanceView) view).showFinances(finances);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null && view instanceof FinanceView) {
                    ((FinanceView) view).hideFinancesLoading();
                }
            }

            @Override
            public void onComplete() {
                if (view != null && view instanceof FinanceView) {
                    ((FinanceView) view).hideFinancesLoading();
                }
            }
        });
    }

    public void loadAccount() {
        // On success the model emits twice, first the stored account and then the server one, so
        // showAccount is called for each.
        model.getAccount().subscribe(new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                view.showAccountLoading();
            }

            @Override
            public void onNext(Account account) {
                if (view != null) {
                    view.showAccount(account);
                }
            }

            // Because errors are delayed, the cached account is still shown before a server
            // failure hides loading.
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideAccountLoading();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideAccountLoading();
                }
            }
        });
    }

    public void loadUnreadCount() {
        model.getUnreadMailCount().subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                if (view != null) {
                    view.showUnreadLoading();
                }
            }

            @Override
            public void onNext(Integer integer) {
                if (view != null) {
                    view.showUnreadCount(integer);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideUnreadLoading();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideUnreadLoading();
                }
            }
        });
    }

    public void attachView(ProfileView view) {
        this.view = view;
    }

    /**
     * The outcome is shown as a title and a message through showResult, and only on views that
     * implement SnilsView.
     */
    public void updateSnils(Snils snils) {
        // The handle is registered only after subscribeWith returns, not in a callback.
        Disposable disposable = model.updateSnils(snils)
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null && view instanceof SnilsView) {
                            ((SnilsView) view).showSnilsLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null && view instanceof SnilsView) {
                            ((SnilsView) view).hideSnilsLoading();
                            ((SnilsView) view).showResult("Все отлично", "Информация успешно обновлена. Спасибо!");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null && view instanceof SnilsView) {
                            ((SnilsView) view).hideSnilsLoading();
                            ((SnilsView) view).showResult("Произошла ошибка", "Во время обновления произошла ошибка. Попробуйте позднее.");
                        }
                    }
                });
        disposables.add(disposable);
    }
}
