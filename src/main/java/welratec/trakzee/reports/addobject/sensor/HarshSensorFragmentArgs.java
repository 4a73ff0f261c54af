/*
 * Reads three required boolean flags back from a navigation Bundle and exposes them through
 * getters. The constructor is private, so fromBundle is the only way in. It checks the keys in
 * acceleration, braking, cornering order, throws IllegalArgumentException at the first missing
 * one, and otherwise stores each flag in the map. Since every key is then present, the getters,
 * equals, hashCode and toString can unbox without a null check.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HarshSensorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private HarshSensorFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HarshSensorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HarshSensorFragmentArgs __result = new HarshSensorFragmentArgs();
    // The class loader is set before reading, as in the other argument classes, even though all
    // three values here are plain booleans.
    bundle.setClassLoader(HarshSensorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromHarshAcceleration")) {
      boolean isFromHarshAcceleration;
      // A key holding a value that is not a boolean still reads as false from getBoolean rather
      // than failing.
      isFromHarshAcceleration = bundle.getBoolean("isFromHarshAcceleration");
      __result.arguments.put("isFromHarshAcceleration", isFromHarshAcceleration);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromHarshAcceleration\" is missing and does not have an android:defaultValue");
    }
    // This is reached only after the acceleration flag was found, so the error names the first key
    // that is absent in this order.
    if (bundle.containsKey("isFromHarshBraking")) {
      boolean isFromHarshBraking;
      isFromHarshBraking = bundle.getBoolean("isFromHarshBraking");
      __result.arguments.put("isFromHarshBraking", isFromHarshBraking);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromHarshBraking\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromHarshCornering")) {
      boolean isFromHarshCornering;
      isFromHarshCornering = bundle.getBoolean("isFromHarshCornering");
      __result.arguments.put("isFromHarshCornering", isFromHarshCornering);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromHarshCornering\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromHarshAcceleration() {
    return (boolean) arguments.get("isFromHarshAcceleration");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromHarshBraking() {
    return (boolean) arguments.get("isFromHarshBraking");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromHarshCornering() {
    return (boolean) arguments.get("isFromHarshCornering");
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
    HarshSensorFragmentArgs that = (HarshSensorFragmentArgs) object;
    // Presence is compared before each value, but after fromBundle both sides hold all three keys,
    // so the value checks decide the result.
    if (arguments.containsKey("isFromHarshAcceleration") != that.arguments.containsKey("isFromHarshAcceleration")) {
      return false;
    }
    if (getIsFromHarshAcceleration() != that.getIsFromHarshAcceleration()) {
      return false;
    }
    if (arguments.containsKey("isFromHarshBraking") != that.arguments.containsKey("isFromHarshBraking")) {
      return false;
    }
    if (getIsFromHarshBraking() != that.getIsFromHarshBraking()) {
      return false;
    }
    if (arguments.containsKey("isFromHarshCornering") != that.arguments.containsKey("isFromHarshCornering")) {
      return false;
    }
    if (getIsFromHarshCornering() != that.getIsFromHarshCornering()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: flags true, false, true give 31*1 + 1 = 32, then 32*31 + 0 = 992, then 992*31 + 1 =
    // 30753.
    result = 31 * result + (getIsFromHarshAcceleration() ? 1 : 0);
    result = 31 * result + (getIsFromHarshBraking() ? 1 : 0);
    result = 31 * result + (getIsFromHarshCornering() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HarshSensorFragmentArgs{"
        + "isFromHarshAcceleration=" + getIsFromHarshAcceleration()
        + ", isFromHarshBraking=" + getIsFromHarshBraking()
        + ", isFromHarshCornering=" + getIsFromHarshCornering()
        + "}";
  }

  public static final class Builder {
  }
}
