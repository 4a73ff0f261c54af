/*
 * Provides two navigation actions from the prepaid payment screen. actionToPaymentPrepaid carries
 * no arguments. actionToPaymentConfirmation wraps a required PaymentOverviewItem in a
 * NavDirections object. That object's getArguments writes the item into a Bundle under
 * "paymentData", and getActionId names the confirmation action. Equality and hashing cover both
 * the item and the action id.
 */
package welratec.trakzee.main.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.R;
import welratec.trakzee.models.PaymentOverviewItem;

public class AddPaymentPrepaidFragmentDirections {
  public static ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment actionToPaymentConfirmation(
      PaymentOverviewItem paymentData) {
    return new ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(paymentData);
  }

  public static NavDirections actionToPaymentPrepaid() {
    return new ActionOnlyNavDirections(R.id.action_to_payment_prepaid);
  }

  public static class ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment implements NavDirections {
    private final HashMap values = new HashMap();

    /**
     * Private, so the only way in is actionToPaymentConfirmation.
     */
    private ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(
        @NonNull PaymentOverviewItem paymentData) {
      // Throws at construction on null, so getPaymentData can stay marked non-null.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("paymentData", paymentData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (values.containsKey("paymentData")) {
        PaymentOverviewItem paymentData = (PaymentOverviewItem) values.get("paymentData");
        // Chooses Parcelable whenever the type implements it; a null value also takes this branch.
        if (Parcelable.class.isAssignableFrom(PaymentOverviewItem.class) || paymentData == null) {
          __outBundle.putParcelable("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(PaymentOverviewItem.class)) {
          __outBundle.putSerializable("paymentData", (Serializable) Serializable.class.cast(paymentData));
        } else {
          // Thrown only when the type implements neither interface.
          throw new UnsupportedOperationException(PaymentOverviewItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Returns a new Bundle on each call, so changing it does not touch the stored item.
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_addPaymentPrepaidFragment_to_paymentConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentOverviewItem getPaymentData() {
      return (PaymentOverviewItem) values.get("paymentData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment that = (ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment) object;
      if (values.containsKey("paymentData") != that.values.containsKey("paymentData")) {
        return false;
      }
      if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
        return false;
      }
      // Two actions with equal payment items still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      // For item hash h and action id a this gives 961+31h+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }
}
