/*
 * Carries a navigation destination's two string arguments, a required STATUS and an optional
 * MESSAGE, in one map keyed by those argument names. fromBundle reads them from a Bundle and
 * rejects a bundle without a STATUS key. The nested builder fills the same map in code and takes
 * the status in its constructor. toBundle writes the map back out under the same keys. equals,
 * hashCode and toString all read through the getters, so they agree on what the two values are.
 */
package ru.zalrenix.mobileportal.paymentProcess;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentProcessStatusFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value. A key that is present with a null value still
     * counts as present in equals and toBundle.
     */
    private final HashMap values = new HashMap();

    private PaymentProcessStatusFragmentArgs() {
    }

    /**
     * putAll copies the builder's entries, so later setMessage calls on that builder do not change
     * an instance that was already built.
     */
    private PaymentProcessStatusFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    @NonNull
    public static PaymentProcessStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentProcessStatusFragmentArgs paymentProcessStatusFragmentArgs = new PaymentProcessStatusFragmentArgs();
        // Set before any read, so values in the bundle are unparcelled with this app's class
        // loader.
        bundle.setClassLoader(PaymentProcessStatusFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("MESSAGE")) {
            String message = bundle.getString("MESSAGE");
            paymentProcessStatusFragmentArgs.values.put("MESSAGE", message);
        } else {
            // A missing MESSAGE is stored as an explicit null, so the key is always present here.
            // Args built without setMessage lack the key, and equals treats the two as different.
            paymentProcessStatusFragmentArgs.values.put("MESSAGE", null);
        }
        if (bundle.containsKey("STATUS")) {
            String STATUS;
            STATUS = bundle.getString("STATUS");
            paymentProcessStatusFragmentArgs.values.put("STATUS", STATUS);
            // Only the presence of the key is checked. A bundle that maps STATUS to null passes
            // and yields a null status.
            return paymentProcessStatusFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"STATUS\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public String getMessage() {
        return (String) this.values.get("MESSAGE");
    }

    @Nullable
    public String getStatus() {
        return (String) this.values.get("STATUS");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("MESSAGE")) {
            bundle.putString("MESSAGE", (String) this.values.get("MESSAGE"));
        } else {
            // An absent MESSAGE is written as null, so fromBundle on the result finds the key and
            // takes the null branch.
            bundle.putString("MESSAGE", null);
        }
        // Both construction paths always put STATUS, so in practice this branch always runs.
        if (this.values.containsKey("STATUS")) {
            bundle.putString("STATUS", (String) this.values.get("STATUS"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentProcessStatusFragmentArgs paymentProcessStatusFragmentArgs = (PaymentProcessStatusFragmentArgs) object;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // are not equal even though both getters return null.
        if (this.values.containsKey("MESSAGE") != paymentProcessStatusFragmentArgs.values.containsKey("MESSAGE")) {
            return false;
        }
        if (getMessage() == null ? paymentProcessStatusFragmentArgs.getMessage() != null : !getMessage().equals(paymentProcessStatusFragmentArgs.getMessage())) {
            return false;
        }
        if (this.values.containsKey("STATUS") != paymentProcessStatusFragmentArgs.values.containsKey("STATUS")) {
            return false;
        }
        return getStatus() == null ? paymentProcessStatusFragmentArgs.getStatus() == null : getStatus().equals(paymentProcessStatusFragmentArgs.getStatus());
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the two getters, with null as 0. For message null and
        // status "OK": 31*1+0 = 31, then 31*31 + "OK".hashCode().
        int i = 31;
        int result = 1;
        int obj;
        if (getMessage() != null) {
            obj = getMessage().hashCode();
        } else {
            obj = 0;
        }
        result = (i * result) + obj;
        i = 31;
        if (getStatus() != null) {
            obj = getStatus().hashCode();
        } else {
            obj = 0;
        }
        return (i * result) + obj;
    }

    @Override
    public String toString() {
        return "PaymentProcessStatusFragmentArgs{MESSAGE=" + getMessage() + ", STATUS=" + getStatus() + "}";
    }

    public static final class PaymentProcessStatusFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        /**
         * The status is taken at construction, which mirrors the required check in fromBundle; it
         * may still be null.
         */
        public PaymentProcessStatusFragmentArgsBuilder(@Nullable String STATUS) {
            this.values.put("STATUS", STATUS);
        }

        @NonNull
        public PaymentProcessStatusFragmentArgs build() {
            return new PaymentProcessStatusFragmentArgs(this.values);
        }

        @NonNull
        public PaymentProcessStatusFragmentArgsBuilder setMessage(@Nullable String MESSAGE) {
            this.values.put("MESSAGE", MESSAGE);
            return this;
        }
    }
}
