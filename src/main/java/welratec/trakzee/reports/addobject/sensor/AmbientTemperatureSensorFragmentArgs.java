/*
 * Rebuilds the two required arguments of a navigation destination from a Bundle: a non-null
 * selectedPortSpecificationId string and an isFromAmbientTemperature flag. The constructor is
 * private, so fromBundle is the only way to get an instance. It either stores both values in the
 * map or throws IllegalArgumentException, which means the getters, equals, hashCode and toString
 * always find both keys. ObjectSensorDetailFragmentDirections writes the same two key strings for
 * its ambient temperature action.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AmbientTemperatureSensorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AmbientTemperatureSensorFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AmbientTemperatureSensorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AmbientTemperatureSensorFragmentArgs __result = new AmbientTemperatureSensorFragmentArgs();
    // The class loader is set before any read so that values needing unmarshalling resolve against
    // this app's classes. The two values here are a String and a boolean.
    bundle.setClassLoader(AmbientTemperatureSensorFragmentArgs.class.getClassLoader());
    // This key is read first, so a Bundle that lacks both arguments fails on it and the flag is
    // never examined.
    if (bundle.containsKey("selectedPortSpecificationId")) {
      String selectedPortSpecificationId;
      // getString also returns null when the key holds a value that is not a String, so that case
      // fails the null check below as well.
      selectedPortSpecificationId = bundle.getString("selectedPortSpecificationId");
      if (selectedPortSpecificationId == null) {
        throw new IllegalArgumentException("Argument \"selectedPortSpecificationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedPortSpecificationId", selectedPortSpecificationId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedPortSpecificationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromAmbientTemperature")) {
      boolean isFromAmbientTemperature;
      // Key presence was checked above, and a value that is present but not a boolean still reads
      // as false from getBoolean instead of throwing.
      isFromAmbientTemperature = bundle.getBoolean("isFromAmbientTemperature");
      __result.arguments.put("isFromAmbientTemperature", isFromAmbientTemperature);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromAmbientTemperature\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSelectedPortSpecificationId() {
    return (String) arguments.get("selectedPortSpecificationId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromAmbientTemperature() {
    return (boolean) arguments.get("isFromAmbientTemperature");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AmbientTemperatureSensorFragmentArgs that = (AmbientTemperatureSensorFragmentArgs) object;
    // If a key is present on one side only, the objects are unequal before any value is compared.
    if (arguments.containsKey("selectedPortSpecificationId") != that.arguments.containsKey("selectedPortSpecificationId")) {
      return false;
    }
    if (getSelectedPortSpecificationId() != null ? !getSelectedPortSpecificationId().equals(that.getSelectedPortSpecificationId()) : that.getSelectedPortSpecificationId() != null) {
      return false;
    }
    if (arguments.containsKey("isFromAmbientTemperature") != that.arguments.containsKey("isFromAmbientTemperature")) {
      return false;
    }
    if (getIsFromAmbientTemperature() != that.getIsFromAmbientTemperature()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an id whose hashCode is 10 and a flag of true give 31*1 + 10 = 41, then 41*31 + 1 =
    // 1272.
    result = 31 * result + (getSelectedPortSpecificationId() != null ? getSelectedPortSpecificationId().hashCode() : 0);
    result = 31 * result + (getIsFromAmbientTemperature() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AmbientTemperatureSensorFragmentArgs{"
        + "selectedPortSpecificationId=" + getSelectedPortSpecificationId()
        + ", isFromAmbientTemperature=" + getIsFromAmbientTemperature()
        + "}";
  }

  public static final class Builder {
  }
}
