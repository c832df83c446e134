package process;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the payment process screen: the order, its payment page, the method
 * ("card" or "sbp") and, for SBP, the bank's scheme.
 */
public class PaymentProcessFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PaymentProcessFragmentArgs() {
    }

    @NonNull
    public static PaymentProcessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentProcessFragmentArgs __result = new PaymentProcessFragmentArgs();
        bundle.setClassLoader(PaymentProcessFragmentArgs.class.getClassLoader());
        __result.arguments.put("orderId", bundle.getString("orderId"));
        __result.arguments.put("paymentUrl", bundle.getString("paymentUrl"));
        __result.arguments.put("paymentMethod", bundle.getString("paymentMethod"));
        __result.arguments.put("bankScheme", bundle.getString("bankScheme"));
        return __result;
    }

    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    public String getPaymentUrl() {
        return (String) arguments.get("paymentUrl");
    }

    public String getPaymentMethod() {
        return (String) arguments.get("paymentMethod");
    }

    @Nullable
    public String getBankScheme() {
        return (String) arguments.get("bankScheme");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("orderId", getOrderId());
        __result.putString("paymentUrl", getPaymentUrl());
        __result.putString("paymentMethod", getPaymentMethod());
        __result.putString("bankScheme", getBankScheme());
        return __result;
    }

    public static final class PaymentProcessFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public PaymentProcessFragmentArgsBuilder(String orderId, String paymentUrl,
                                                 String paymentMethod, @Nullable String bankScheme) {
            this.arguments.put("orderId", orderId);
            this.arguments.put("paymentUrl", paymentUrl);
            this.arguments.put("paymentMethod", paymentMethod);
            this.arguments.put("bankScheme", bankScheme);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public PaymentProcessFragmentArgs build() {
            PaymentProcessFragmentArgs result = new PaymentProcessFragmentArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }
    }
}
