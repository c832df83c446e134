/*
 * Fills the presenter's model, preferences and data store from outside its constructor. Each
 * method writes one package-private field directly and checks nothing, so a null argument is
 * stored as is.
 */
package payment;

import payment.store.PaymentDataStore;

/**
 * Sets package-private presenter fields. All three must be set before the presenter loads.
 */
public final class PaymentDetailsPresenterInjector {
    public static void injectModel(PaymentDetailsPresenter presenter, PaymentModel model) {
        presenter.model = model;
    }

    public static void injectPreferences(PaymentDetailsPresenter presenter, UserPreferences preferences) {
        presenter.preferences = preferences;
    }

    public static void injectDataStore(PaymentDetailsPresenter presenter, PaymentDataStore dataStore) {
        presenter.dataStore = dataStore;
    }
}
