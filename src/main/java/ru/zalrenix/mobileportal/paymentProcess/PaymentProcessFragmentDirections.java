/*
 * Navigation directions for the action from the payment screen to the payment status screen. An
 * action carries STATUS and MESSAGE arguments in a raw map; the factory sets only STATUS, so
 * getArguments always writes MESSAGE as null. equals, hashCode and toString all read the same map
 * plus the action id.
 */
package ru.zalrenix.mobileportal.paymentProcess;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.zalrenix.mobileportal.R;

public class PaymentProcessFragmentDirections {
  /**
   * The status may be null; it is stored as given and written to the bundle even when null.
   */
  @NonNull
  public static ActionToPaymentProcessStatus actionToStatus(@Nullable String status) {
    return new ActionToPaymentProcessStatus(status);
  }

  public static class ActionToPaymentProcessStatus implements NavDirections {
    /**
     * A raw map keyed by argument name; containsKey tells an unset argument apart from one
     * explicitly set to null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToPaymentProcessStatus(@Nullable String status) {
      this.arguments.put("STATUS", status);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // MESSAGE is never put by the constructor, so this branch writes an explicit null key into
      // the bundle.
      if (arguments.containsKey("MESSAGE")) {
        String message = (String) arguments.get("MESSAGE");
        __result.putString("MESSAGE", message);
      } else {
        __result.putString("MESSAGE", null);
      }
      // STATUS is always present after construction, so it is always copied, possibly as null.
      if (arguments.containsKey("STATUS")) {
        String status = (String) arguments.get("STATUS");
        __result.putString("STATUS", status);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // action to the payment status screen
      return R.id.action_paymentProcessFragment_to_paymentProcessStatusFragment;
    }

    @Nullable
    public String getStatus() {
      return (String) arguments.get("STATUS");
    }

    @Nullable
    public String getMessage() {
      return (String) arguments.get("MESSAGE");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPaymentProcessStatus that = (ActionToPaymentProcessStatus) object;
      // Key presence is compared before values, so an argument that was never set does not equal
      // one set to null.
      if (arguments.containsKey("MESSAGE") != that.arguments.containsKey("MESSAGE")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      if (arguments.containsKey("STATUS") != that.arguments.containsKey("STATUS")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, with 0 for null, so equal actions hash the same.
      int result = 1;
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentProcessFragmentToNavigationPaymentProcessStatus(actionId=" + getActionId() + "){"
          + "MESSAGE=" + getMessage()
          + ", STATUS=" + getStatus()
          + "}";
    }
  }
}
