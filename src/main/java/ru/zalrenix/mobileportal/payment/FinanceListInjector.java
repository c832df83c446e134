/*
 * Writes the given presenter straight into the target fragment's package-visible presenter field.
 */
package ru.zalrenix.mobileportal.payment;

import payment.PaymentPresenter;

public final class FinanceListInjector {
    public static void injectPresenter(FinanceListFragment target, PaymentPresenter presenter) {
        target.presenter = presenter;
    }
}
