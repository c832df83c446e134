/*
 * Holds the single navigation argument objectId for the payment screen. It is read once from a
 * Bundle and exposed through a getter, and equality, hashing and text form are built on that one
 * value.
 */
package payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    private PaymentFragmentArgs() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static PaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentFragmentArgs __result = new PaymentFragmentArgs();
        // Setting the class loader lets the bundle unparcel its values with this class's loader.
        bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
        // The key must be present, but its value may be null; a missing key fails at once with
        // IllegalArgumentException.
        if (bundle.containsKey("objectId")) {
            @Nullable String objectId;
            objectId = bundle.getString("objectId");
            __result.arguments.put("objectId", objectId);
        } else {
            throw new IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public @Nullable
    String getObjectId() {
        return (String) arguments.get("objectId");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentFragmentArgs that = (PaymentFragmentArgs) object;
        // Two instances differ if only one holds the key, even when both getters would return
        // null.
        if (arguments.containsKey("objectId") != that.arguments.containsKey("objectId")) {
            return false;
        }
        if (getObjectId() != null ? !getObjectId().equals(that.getObjectId()) : that.getObjectId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the objectId hash, so a null id hashes to 31 and equal args
        // hash alike.
        result = 31 * result + (getObjectId() != null ? getObjectId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentFragmentArgs{"
                + "objectId=" + getObjectId()
                + "}";
    }
}
