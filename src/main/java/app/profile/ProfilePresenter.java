package app.profile;

import A0.b_2;
import A0.c_2;

import S0.a_2;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.Account;
import ru.zalrenix.mobileportal.profile.payload.Snils;

import model.Contract;

import x0.s_2;

/**
 * view is optional: every callback except loadAccount's onSubscribe checks it, so results that
 * arrive after detaching are dropped.
 */
public class ProfilePresenter {

    ProfileModel model;
    private ProfileView view;
    private final b_2 disposables = new b_2();

    /**
     * Both destroy and clear detach the view; they differ only in the call made on disposables.
     */
    public void destroy() {
        if (view != null) {
            view = null;
        }
        disposables.dispose();
    }

    public void clear() {
        if (view != null) {
            view = null;
        }
        disposables.e();
    }

    public void loadFinances() {
        model.getFinances().b(new s_2<List<Contract>>() {
            @Override
            public void onSubscribe(c_2 d) {
                // Registering the handle here lets destroy and clear reach this request.
                disposables.d(d);
                // A view that does not implement FinanceView gets no callbacks, but the request
                // still runs.
                if (view != null && view instanceof FinanceView) {
                    ((FinanceView) view).showFinancesLoading();
                }
            }

            @Override
            public void a(List<Contract> finances) {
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
        model.getAccount().b(new s_2<Account>() {
            @Override
            public void onSubscribe(c_2 d) {
                disposables.d(d);
                // Requires attachView first, because view is used here without a null check.
                view.showAccountLoading();
            }

            @Override
            public void a(Account account) {
                // Runs once with the cached account, then again with the server's.
                if (view != null) {
                    view.showAccount(account);
                }
            }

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
        model.getUnreadMailCount().b(new s_2<Integer>() {
            @Override
            public void onSubscribe(c_2 d) {
                disposables.d(d);
                if (view != null) {
                    view.showUnreadLoading();
                }
            }

            @Override
            public void a(Integer integer) {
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

    /**
     * Replaces any previous view; requests already in flight report to the new one.
     */
    public void attachView(ProfileView view) {
        this.view = view;
    }

    public void updateSnils(Snils snils) {
        // The handle is registered only after h returns, not in a callback.
        c_2 disposable = model.updateSnils(snils)
                .h(new a_2() {
                    @Override
                    protected void a() {
                        super.a();
                        if (view != null && view instanceof SnilsView) {
                            ((SnilsView) view).showSnilsLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both end paths hide the loader before showing a result, so it does not
                        // stay up after either outcome.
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
        disposables.d(disposable);
    }
}
