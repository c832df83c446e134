/*
 * Gives the injection framework a Provider for the payment presenter. get delegates to create, so
 * both paths return a new instance on every call.
 */
package payment;

import javax.inject.Provider;

/**
 * Returns a presenter with no model, preferences or data store. PaymentDetailsPresenterInjector
 * sets those.
 */
public final class PaymentDetailsPresenterProvider implements Provider<PaymentDetailsPresenter> {
    @Override
    public PaymentDetailsPresenter get() {
        return create();
    }

    public static PaymentDetailsPresenter create() {
        return new PaymentDetailsPresenter();
    }
}
