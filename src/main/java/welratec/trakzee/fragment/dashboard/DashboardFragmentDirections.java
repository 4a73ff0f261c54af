/*
 * Builds the navigation actions that leave the dashboard screen. actionWithoutArgs returns a plain
 * action holding only its id. toObjectStatus returns a builder whose setters store
 * isFromDashboard, vehicleId and vehicleStatus in a private map and return the same object for
 * chaining. getArguments copies the map into a Bundle and writes a default for each unset key.
 * equals, hashCode and toString read the same map through the getters.
 */
package welratec.trakzee.fragment.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import welratec.trakzee.R;

public class DashboardFragmentDirections {
  @NonNull
  public static ActionDashboardFragmentToObjectStatus toObjectStatus() {
    return new ActionDashboardFragmentToObjectStatus();
  }

  /**
   * ActionOnlyNavDirections carries just the action id, with an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionWithoutArgs() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_without_args);
  }

  public static class ActionDashboardFragmentToObjectStatus implements NavDirections {
    /**
     * Keys appear only after their setter runs; their absence is what selects the defaults in
     * getArguments and matters in equals.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionDashboardFragmentToObjectStatus() {
    }

    @NonNull
    public ActionDashboardFragmentToObjectStatus setIsFromDashboard(boolean argisFromDashboard) {
      this.arguments.put("isFromDashboard", argisFromDashboard);
      return this;
    }

    @NonNull
    public ActionDashboardFragmentToObjectStatus setVehicleId(@NonNull String argvehicleId) {
      // The non-null annotation is not enforced at run time, so this check rejects null before it
      // can enter the map.
      if (argvehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleId", argvehicleId);
      return this;
    }

    @NonNull
    public ActionDashboardFragmentToObjectStatus setVehicleStatus(int argvehicleStatus) {
      this.arguments.put("vehicleStatus", argvehicleStatus);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key is written even when unset: isFromDashboard defaults to false, vehicleId to "0"
      // and vehicleStatus to 0, so a receiver reading all three always finds them. For example,
      // calling only setVehicleStatus(2) yields false, "0" and 2.
      if (arguments.containsKey("isFromDashboard")) {
        // The raw map returns Object, so the cast unboxes the stored Boolean; the same happens for
        // vehicleStatus below.
        boolean isFromDashboard = (boolean) arguments.get("isFromDashboard");
        __result.putBoolean("isFromDashboard", isFromDashboard);
      } else {
        __result.putBoolean("isFromDashboard", false);
      }
      if (arguments.containsKey("vehicleId")) {
        String vehicleId = (String) arguments.get("vehicleId");
        __result.putString("vehicleId", vehicleId);
      } else {
        __result.putString("vehicleId", "0");
      }
      if (arguments.containsKey("vehicleStatus")) {
        int vehicleStatus = (int) arguments.get("vehicleStatus");
        __result.putInt("vehicleStatus", vehicleStatus);
      } else {
        __result.putInt("vehicleStatus", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboardFragment_to_objectStatus;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromDashboard() {
      // Reads what setIsFromDashboard stored. If it is unset, the default false from
      // getArguments applies.
      return arguments.containsKey("isFromDashboard") && (boolean) arguments.get("isFromDashboard");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    public int getVehicleStatus() {
      // Same rule as above: falls back to the default 0 when setVehicleStatus was not called.
      return arguments.containsKey("vehicleStatus") ? (int) arguments.get("vehicleStatus") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToObjectStatus that = (ActionDashboardFragmentToObjectStatus) object;
      // Key presence is compared before the value, so an unset flag differs from one explicitly
      // set to false even though both getters return false.
      if (arguments.containsKey("isFromDashboard") != that.arguments.containsKey("isFromDashboard")) {
        return false;
      }
      if (getIsFromDashboard() != that.getIsFromDashboard()) {
        return false;
      }
      if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
        return false;
      }
      // Compares without risk of null: the ids match when both are null or when equals agrees.
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
        return false;
      }
      if (arguments.containsKey("vehicleStatus") != that.arguments.containsKey("vehicleStatus")) {
        return false;
      }
      if (getVehicleStatus() != that.getVehicleStatus()) {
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
      // Uses the getters, so unset isFromDashboard and vehicleStatus count as their defaults. With
      // isFromDashboard true, the first step gives 31*1+1 = 32.
      result = 31 * result + (getIsFromDashboard() ? 1 : 0);
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + getVehicleStatus();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows values through the getters, so unset flags print their defaults and an unset
      // vehicleId prints null.
      return "ActionDashboardFragmentToObjectStatus(actionId=" + getActionId() + "){"
          + "isFromDashboard=" + getIsFromDashboard()
          + ", vehicleId=" + getVehicleId()
          + ", vehicleStatus=" + getVehicleStatus()
          + "}";
    }
  }
}
