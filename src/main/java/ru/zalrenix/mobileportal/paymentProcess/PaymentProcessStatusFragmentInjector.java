/*
 * Assigns the data store to the fragment's service field, outside any other wiring.
 */
package ru.zalrenix.mobileportal.paymentProcess;

import app.storage.DataStore;

public final class PaymentProcessStatusFragmentInjector {

    public static void injectDependency(PaymentProcessStatusFragment fragment, DataStore service) {
        fragment.service = service;
    }

}
