/*
 * Assigns PaymentFragment's three package-visible dependencies, the data store, preferences and
 * details presenter, by direct field writes, each call overwriting any earlier value.
 */
package ru.zalrenix.mobileportal.payment;

import app.storage.DataStore;

import payment.PaymentDetailsPresenter;
import payment.UserPreferences;

public final class PaymentFragmentInjector {
    public static void injectUserSession(PaymentFragment target, DataStore dataStore) {
        target.userSession = dataStore;
    }

    public static void injectRouter(PaymentFragment target, UserPreferences userPreferences) {
        target.router = userPreferences;
    }

    public static void injectPresenter(PaymentFragment target, PaymentDetailsPresenter paymentDetailsPresenter) {
        target.presenter = paymentDetailsPresenter;
    }
}
