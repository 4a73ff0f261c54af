/*
 * Builds the navigation action from the setting drawer screen to the e-lock screen, carrying one
 * optional vehicleData argument. toELockFragment returns a fresh action, and setVehicleData stores
 * the value in a private map and returns the same object for chaining. getArguments turns the map
 * into the Bundle that the navigation library reads, along with getActionId.
 */
package welratec.trakzee.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.R;
import welratec.trakzee.models.VehicleItem;

public class SettingDrawerFragmentDirections {
  @NonNull
  public static ActionSettingDrawerFragmentToELockFragment toELockFragment() {
    return new ActionSettingDrawerFragmentToELockFragment();
  }

  public static class ActionSettingDrawerFragmentToELockFragment implements NavDirections {
    /**
     * Holds only arguments that were set; whether a key is present, not just its value, affects
     * getArguments and equals.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionSettingDrawerFragmentToELockFragment() {
    }

    @NonNull
    public ActionSettingDrawerFragmentToELockFragment setVehicleData(@Nullable VehicleItem argvehicleData) {
      this.arguments.put("vehicleData", argvehicleData);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("vehicleData")) {
        VehicleItem vehicleData = (VehicleItem) arguments.get("vehicleData");
        // The type test is done on the class at run time. A null value also takes the Parcelable
        // branch, so setVehicleData(null) never reaches the exception.
        if (Parcelable.class.isAssignableFrom(VehicleItem.class) || vehicleData == null) {
          __result.putParcelable("vehicleData", Parcelable.class.cast(vehicleData));
        } else if (Serializable.class.isAssignableFrom(VehicleItem.class)) {
          __result.putSerializable("vehicleData", Serializable.class.cast(vehicleData));
        } else {
          throw new UnsupportedOperationException(VehicleItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When vehicleData was never set, the key is still written with a null value, so the
        // receiver always finds the key.
        __result.putSerializable("vehicleData", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingDrawerFragment_to_eLockFragment;
    }

    @Nullable
    public VehicleItem getVehicleData() {
      return (VehicleItem) arguments.get("vehicleData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingDrawerFragmentToELockFragment that = (ActionSettingDrawerFragmentToELockFragment) object;
      // An action with vehicleData set to null is not equal to one where it was never set, though
      // both hash the same because hashCode reads through the getter.
      if (arguments.containsKey("vehicleData") != that.arguments.containsKey("vehicleData")) {
        return false;
      }
      if (getVehicleData() != null ? !getVehicleData().equals(that.getVehicleData()) : that.getVehicleData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVehicleData() != null ? getVehicleData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingDrawerFragmentToELockFragment(actionId=" + getActionId() + "){"
          + "vehicleData=" + getVehicleData()
          + "}";
    }
  }
}
