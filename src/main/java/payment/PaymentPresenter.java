package payment;

import android.util.Log;

import app.common.ErrorMessages;

import items.ItemGroup;

import java.util.List;

import model.Contract;
import model.Index;

import x0.o_2;

/**
 * Loads the finances list for a PaymentView. Set model and router through PaymentPresenterInjector
 * before calling loadFinances.
 */
public class PaymentPresenter {

    UserPreferences router;
    PaymentModel model;
    private PaymentView view;
    private final A0.b_2 disposables = new A0.b_2();

    public PaymentPresenter() {
    }

    public void attachView(PaymentView view) {
        this.view = view;
    }

    public void destroy() {
        if (this.view != null) {
            this.view = null;
        }
        disposables.dispose();
    }

    public void stop() {
        if (this.view != null) {
            this.view = null;
        }
        disposables.e();
    }

    public void loadFinances() {
        o_2<List<Contract>> remote;
        // loadFinances fetches remotely when there is no sync Index or when it is invalid.
        Index index = model.getLastSync();
        // finances synced less than a day ago are read from the local database only
        boolean needSync = index == null || !index.isValid() || !new w2.b_2(index.getIndex()).N(1).i(w2.b_2.K());

        if (!needSync) {
            remote = model.readFinances()
                    .L(U0.a_2.c());
        } else {
            remote = model.observeFinances()
                    .L(U0.a_2.c())
                    .A(z0.a_2.c())
                    .g(this::reportLoadError)
                    .E(model.readFinances().L(U0.a_2.c()));
        }

        disposables.d(remote
                .j(this::showContent)
                .B(U0.a_2.c(), true)
                .y(this::mapFinances)
                .A(z0.a_2.c())
                .e(this::hideLoading)
                .I(
                        this::showFinances,
                        this::showError
                ));
    }

    /**
     * Shows the error only while a view is attached, and logs the calling thread at debug level.
     */
    private void reportLoadError(Throwable e) {
        if (this.view != null) {
            String message = ErrorMessages.getMessage(e);
            view.showError(message);
            Log.d("PaymentPresenter", "loadFinance: " + Thread.currentThread());
        }
    }

    /**
     * Has no null check, so a view must be attached whenever this runs.
     */
    private void showContent(A0.c_2 __disposable) {
        view.showLoading();
    }

    /**
     * Fails if router was never set through PaymentPresenterInjector.setRouter.
     */
    private List<ItemGroup> mapFinances(List<Contract> contracts) {
        return router.toItemGroups(contracts);
    }

    private void hideLoading() {
        if (this.view != null) {
            view.hideLoading();
        }
    }

    /**
     * Has no null check, so the view must still be attached when the data arrives.
     */
    private void showFinances(List<ItemGroup> data) {
        view.showFinances(data);
    }

    private void showError(Throwable e) {
        if (this.view != null) {
            String message = ErrorMessages.getMessage(e);
            view.showError(message);
        }
    }
}
