/*
 * Builds navigation actions through static factories, since no nested constructor is public. Three
 * nested NavDirections classes carry typed arguments: a port specification id with a flag, a
 * PortSpecificationItem, or three boolean flags. Each class stores its values in a private map
 * from its constructor and turns them into a Bundle in getArguments, under the keys that
 * AmbientTemperatureSensorFragmentArgs, AnalogPortConfigurationFragmentArgs and
 * HarshSensorFragmentArgs read back in fromBundle. The remaining factories return
 * ActionOnlyNavDirections, which carry only a resource action id.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.R;
import welratec.trakzee.models.PortSpecificationItem;

public class ObjectSensorDetailFragmentDirections {
  /**
   * Both values go to the private constructor, which throws IllegalArgumentException for a null id
   * before anything is stored.
   */
  public static ActionObjectSensorDetailFragmentToAmbientTemperatureFragment actionToAmbientTemperatureFragment(
      String selectedPortSpecificationId, boolean isFromAmbientTemperature) {
    return new ActionObjectSensorDetailFragmentToAmbientTemperatureFragment(selectedPortSpecificationId, isFromAmbientTemperature);
  }

  /**
   * Returns a new argument-free action for R.id.actionOnlyC on every call, and its argument Bundle
   * is empty. The actionOnly factories below follow the same pattern, each with its own resource
   * id.
   */
  public static NavDirections actionOnlyC() {
    return new ActionOnlyNavDirections(R.id.actionOnlyC);
  }

  /**
   * A null item makes the constructor throw IllegalArgumentException, so no action is returned.
   */
  public static ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment actionToAnalogPortConfigurationFragment(
      PortSpecificationItem portSpecificationItem) {
    return new ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment(portSpecificationItem);
  }

  public static NavDirections actionOnlyD() {
    return new ActionOnlyNavDirections(R.id.actionOnlyD);
  }

  public static NavDirections actionOnlyE() {
    return new ActionOnlyNavDirections(R.id.actionOnlyE);
  }

  /**
   * The flags are passed in acceleration, braking, cornering order and stored under the matching
   * keys, so swapping the arguments silently swaps the flags.
   */
  public static ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment actionToHarshAccelerationSensorFragment(
      boolean isFromHarshAcceleration, boolean isFromHarshBraking, boolean isFromHarshCornering) {
    return new ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment(isFromHarshAcceleration, isFromHarshBraking, isFromHarshCornering);
  }

  public static NavDirections actionOnlyF() {
    return new ActionOnlyNavDirections(R.id.actionOnlyF);
  }

  public static NavDirections actionOnlyH() {
    return new ActionOnlyNavDirections(R.id.actionOnlyH);
  }

  public static NavDirections actionOnlyI() {
    return new ActionOnlyNavDirections(R.id.actionOnlyI);
  }

  public static NavDirections actionOnlyJ() {
    return new ActionOnlyNavDirections(R.id.actionOnlyJ);
  }

  public static NavDirections actionOnlyK() {
    return new ActionOnlyNavDirections(R.id.actionOnlyK);
  }

  /**
   * Carries a required port specification id and a flag. Both key strings must stay spelled the
   * same here and in AmbientTemperatureSensorFragmentArgs, or that fromBundle throws for a missing
   * argument.
   */
  public static class ActionObjectSensorDetailFragmentToAmbientTemperatureFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionObjectSensorDetailFragmentToAmbientTemperatureFragment(
        String selectedPortSpecificationId, boolean isFromAmbientTemperature) {
      // A null id is rejected here so that getArguments never writes a null string, which
      // fromBundle on the reading side would refuse.
      if (selectedPortSpecificationId == null) {
        throw new IllegalArgumentException("Argument \"selectedPortSpecificationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedPortSpecificationId", selectedPortSpecificationId);
      this.arguments.put("isFromAmbientTemperature", isFromAmbientTemperature);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned Bundle do not affect this
      // action or later calls.
      Bundle __outBundle = new Bundle();
      // The constructor always stores both keys, so both checks pass and the Bundle always holds
      // two entries.
      if (arguments.containsKey("selectedPortSpecificationId")) {
        String selectedPortSpecificationId = (String) arguments.get("selectedPortSpecificationId");
        __outBundle.putString("selectedPortSpecificationId", selectedPortSpecificationId);
      }
      if (arguments.containsKey("isFromAmbientTemperature")) {
        boolean isFromAmbientTemperature = (boolean) arguments.get("isFromAmbientTemperature");
        __outBundle.putBoolean("isFromAmbientTemperature", isFromAmbientTemperature);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This is a fixed resource id, and equals and hashCode include it alongside the arguments.
      return R.id.actionToAmbientTemperatureFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSelectedPortSpecificationId() {
      return (String) arguments.get("selectedPortSpecificationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromAmbientTemperature() {
      return (boolean) arguments.get("isFromAmbientTemperature");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionObjectSensorDetailFragmentToAmbientTemperatureFragment that = (ActionObjectSensorDetailFragmentToAmbientTemperatureFragment) object;
      // Key presence is compared before values, so an instance missing a key cannot match one that
      // has it.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: an id whose hashCode is 10 and a flag of false give 31*1 + 10 = 41, then 41*31 +
      // 0 = 1271, then 1271*31 + actionId = 39401 + actionId.
      result = 31 * result + (getSelectedPortSpecificationId() != null ? getSelectedPortSpecificationId().hashCode() : 0);
      result = 31 * result + (getIsFromAmbientTemperature() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionObjectSensorDetailFragmentToAmbientTemperatureFragment(actionId=" + getActionId() + "){"
          + "selectedPortSpecificationId=" + getSelectedPortSpecificationId()
          + ", isFromAmbientTemperature=" + getIsFromAmbientTemperature()
          + "}";
    }
  }

  /**
   * Carries one required PortSpecificationItem under the key string that
   * AnalogPortConfigurationFragmentArgs and ObjectSensorDetailFragmentArgs both read.
   */
  public static class ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment(
        PortSpecificationItem portSpecificationItem) {
      // Null is refused up front, so the Bundle branches in getArguments always receive a real
      // item.
      if (portSpecificationItem == null) {
        throw new IllegalArgumentException("Argument \"portSpecificationItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portSpecificationItem", portSpecificationItem);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("portSpecificationItem")) {
        PortSpecificationItem portSpecificationItem = (PortSpecificationItem) arguments.get("portSpecificationItem");
        // Stored as Parcelable when possible (or when null), otherwise as Serializable
        if (Parcelable.class.isAssignableFrom(PortSpecificationItem.class) || portSpecificationItem == null) {
          // Class.cast returns null for a null reference, so a null item would be stored as a null
          // Parcelable. The constructor's check keeps the item here non-null.
          __outBundle.putParcelable("portSpecificationItem", (Parcelable) Parcelable.class.cast(portSpecificationItem));
        } else if (Serializable.class.isAssignableFrom(PortSpecificationItem.class)) {
          __outBundle.putSerializable("portSpecificationItem", (Serializable) Serializable.class.cast(portSpecificationItem));
        } else {
          // Thrown when the class supports neither form, so the failure appears when getArguments
          // runs rather than when the action is constructed.
          throw new UnsupportedOperationException(PortSpecificationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionToAnalogPortConfigurationFragment;
    }

    @SuppressWarnings("unchecked")
    public PortSpecificationItem getPortSpecificationItem() {
      return (PortSpecificationItem) arguments.get("portSpecificationItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment that = (ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment) object;
      // Unequal key presence is checked first, and after that the items are compared null-safely
      // with PortSpecificationItem.equals.
      if (arguments.containsKey("portSpecificationItem") != that.arguments.containsKey("portSpecificationItem")) {
        return false;
      }
      if (getPortSpecificationItem() != null ? !getPortSpecificationItem().equals(that.getPortSpecificationItem()) : that.getPortSpecificationItem() != null) {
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
      // Example: an item whose hashCode is 5 gives 31*1 + 5 = 36, then 36*31 + actionId = 1116 +
      // actionId.
      result = 31 * result + (getPortSpecificationItem() != null ? getPortSpecificationItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionObjectSensorDetailFragmentToAnalogPortConfigurationFragment(actionId=" + getActionId() + "){"
          + "portSpecificationItem=" + getPortSpecificationItem()
          + "}";
    }
  }

  /**
   * Carries three required boolean flags with no validation, since primitives cannot be null.
   * HarshSensorFragmentArgs.fromBundle reads the same three keys.
   */
  public static class ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment(
        boolean isFromHarshAcceleration, boolean isFromHarshBraking,
        boolean isFromHarshCornering) {
      // All three keys are stored here, so getArguments writes all three and the getters never
      // unbox a missing value.
      this.arguments.put("isFromHarshAcceleration", isFromHarshAcceleration);
      this.arguments.put("isFromHarshBraking", isFromHarshBraking);
      this.arguments.put("isFromHarshCornering", isFromHarshCornering);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Each flag is written with putBoolean, the type that HarshSensorFragmentArgs reads back
      // with getBoolean.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isFromHarshAcceleration")) {
        boolean isFromHarshAcceleration = (boolean) arguments.get("isFromHarshAcceleration");
        __outBundle.putBoolean("isFromHarshAcceleration", isFromHarshAcceleration);
      }
      if (arguments.containsKey("isFromHarshBraking")) {
        boolean isFromHarshBraking = (boolean) arguments.get("isFromHarshBraking");
        __outBundle.putBoolean("isFromHarshBraking", isFromHarshBraking);
      }
      if (arguments.containsKey("isFromHarshCornering")) {
        boolean isFromHarshCornering = (boolean) arguments.get("isFromHarshCornering");
        __outBundle.putBoolean("isFromHarshCornering", isFromHarshCornering);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionToHarshAccelerationSensorFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment that = (ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment) object;
      // Flags are compared pairwise in a fixed order, and the first difference ends the check.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: flags true, true, false give 31*1 + 1 = 32, then 32*31 + 1 = 993, then 993*31 + 0
      // = 30783, then 30783*31 + actionId = 954273 + actionId.
      result = 31 * result + (getIsFromHarshAcceleration() ? 1 : 0);
      result = 31 * result + (getIsFromHarshBraking() ? 1 : 0);
      result = 31 * result + (getIsFromHarshCornering() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionObjectSensorDetailFragmentToHarshAccelerationSensorFragment(actionId=" + getActionId() + "){"
          + "isFromHarshAcceleration=" + getIsFromHarshAcceleration()
          + ", isFromHarshBraking=" + getIsFromHarshBraking()
          + ", isFromHarshCornering=" + getIsFromHarshCornering()
          + "}";
    }
  }
}
