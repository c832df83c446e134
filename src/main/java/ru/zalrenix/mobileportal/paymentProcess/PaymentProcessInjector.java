/*
 * Assigns a payment service straight to a fragment's package-visible field.
 */
package ru.zalrenix.mobileportal.paymentProcess;

import payment.PaymentModel;

public final class PaymentProcessInjector {

    public static void setService(PaymentProcessFragment fragment, PaymentModel service) {
        fragment.service = service;
    }

}
