/*
 * Reads the optional "vehicleData" argument from a navigation Bundle into a private map and
 * exposes it through a typed getter. The constructor is private, so fromBundle is the only way to
 * get an instance. equals, hashCode and toString all read the value through getVehicleData.
 */
package welratec.trakzee.fragment.setting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.models.VehicleItem;

public class ELockFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private ELockFragmentArgs() {
  }

  @NonNull
  public static ELockFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ELockFragmentArgs __result = new ELockFragmentArgs();
    // Sets the class loader first so a parcelled or serialized VehicleItem can be rebuilt with the
    // app's classes.
    bundle.setClassLoader(ELockFragmentArgs.class.getClassLoader());
    VehicleItem vehicleData;
    if (bundle.containsKey("vehicleData")) {
      // Checks the VehicleItem type itself, so every call takes the same branch; it throws only if
      // VehicleItem implements neither interface.
      if (Parcelable.class.isAssignableFrom(VehicleItem.class) || Serializable.class.isAssignableFrom(VehicleItem.class)) {
        vehicleData = (VehicleItem) bundle.get("vehicleData");
      } else {
        throw new UnsupportedOperationException(VehicleItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("vehicleData", vehicleData);
    } else {
      // A missing key stores null rather than leaving no entry, so getVehicleData then returns
      // null.
      __result.values.put("vehicleData", null);
    }
    return __result;
  }

  public VehicleItem getVehicleData() {
    return (VehicleItem) values.get("vehicleData");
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
    ELockFragmentArgs that = (ELockFragmentArgs) object;
    if (values.containsKey("vehicleData") != that.values.containsKey("vehicleData")) {
      return false;
    }
    if (getVehicleData() != null ? !getVehicleData().equals(that.getVehicleData()) : that.getVehicleData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null vehicle the result is 31*1+0 = 31.
    result = 31 * result + (getVehicleData() != null ? getVehicleData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ELockFragmentArgs{"
        + "vehicleData=" + getVehicleData()
        + "}";
  }

  public static final class Builder {

  }
}
