package payment;

import f1.a_2;

/**
 * Returns a presenter with no model or router. PaymentPresenterInjector sets those.
 */
public final class PaymentPresenterProvider implements a_2 {
    public static PaymentPresenter create() {
        return new PaymentPresenter();
    }
}
