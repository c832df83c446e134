/*
 * Supplies a new PaymentPresenter on each get call, with model and router still unset.
 */
package payment;

import javax.inject.Provider;

public final class PaymentPresenterProvider implements Provider<PaymentPresenter> {
    @Override
    public PaymentPresenter get() {
        return create();
    }

    public static PaymentPresenter create() {
        return new PaymentPresenter();
    }
}
