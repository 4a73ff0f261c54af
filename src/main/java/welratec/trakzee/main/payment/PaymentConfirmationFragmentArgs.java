/*
 * Reads the required "paymentData" argument for the payment confirmation destination from a
 * navigation Bundle. fromBundle throws if the key is missing or maps to null, so every instance it
 * returns holds a non-null PaymentOverviewItem. The getter, equals, hashCode and toString read
 * that value from the private map.
 */
package welratec.trakzee.main.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.models.PaymentOverviewItem;

public class PaymentConfirmationFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PaymentConfirmationFragmentArgs() {
  }

  @NonNull
  public static PaymentConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentConfirmationFragmentArgs __result = new PaymentConfirmationFragmentArgs();
    // Set before reading so a parcelled or serialized PaymentOverviewItem is rebuilt with the
    // app's classes.
    bundle.setClassLoader(PaymentConfirmationFragmentArgs.class.getClassLoader());
    PaymentOverviewItem paymentData;
    if (bundle.containsKey("paymentData")) {
      // The answer depends only on the PaymentOverviewItem class, so it is the same on every call.
      if (Parcelable.class.isAssignableFrom(PaymentOverviewItem.class) || Serializable.class.isAssignableFrom(PaymentOverviewItem.class)) {
        paymentData = (PaymentOverviewItem) bundle.get("paymentData");
      } else {
        throw new UnsupportedOperationException(PaymentOverviewItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected as well as an absent key.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("paymentData", paymentData);
    } else {
      // No default exists for this argument, so a Bundle without it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    PaymentConfirmationFragmentArgs that = (PaymentConfirmationFragmentArgs) object;
    if (values.containsKey("paymentData") != that.values.containsKey("paymentData")) {
      return false;
    }
    if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null item would give 31; otherwise 31 plus the item's hash.
    result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentConfirmationFragmentArgs{"
        + "paymentData=" + getPaymentData()
        + "}";
  }

  public static final class Builder {

  }
}
