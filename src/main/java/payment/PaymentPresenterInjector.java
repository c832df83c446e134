/*
 * Sets the presenter's package-private model and router fields from outside.
 */
package payment;

public final class PaymentPresenterInjector {
    public static void setModel(PaymentPresenter presenter, PaymentModel model) {
        presenter.model = model;
    }

    public static void setRouter(PaymentPresenter presenter, UserPreferences prefs) {
        presenter.router = prefs;
    }
}
