/*
 * Restores one required argument, a non-null PortSpecificationItem, from a navigation Bundle.
 * fromBundle is the only way to create an instance. It checks on the class that the type can
 * travel in a Bundle, reads the item, rejects a missing or null item with
 * IllegalArgumentException, and stores it in the map that the getter, equals, hashCode and
 * toString read. ObjectSensorDetailFragmentDirections writes the same key string for its analog
 * port configuration action.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.models.PortSpecificationItem;

public class AnalogPortConfigurationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AnalogPortConfigurationFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AnalogPortConfigurationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AnalogPortConfigurationFragmentArgs __result = new AnalogPortConfigurationFragmentArgs();
    // This has to be set before reading so that a Parcelable PortSpecificationItem is unmarshalled
    // with a class loader that knows this class.
    bundle.setClassLoader(AnalogPortConfigurationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("portSpecificationItem")) {
      PortSpecificationItem portSpecificationItem;
      // The item can only be read back from the bundle if it is Parcelable or Serializable
      if (Parcelable.class.isAssignableFrom(PortSpecificationItem.class) || Serializable.class.isAssignableFrom(PortSpecificationItem.class)) {
        // The type test depends only on the class, so every call takes the same branch. A value of
        // another type stored under this key makes the cast throw ClassCastException.
        portSpecificationItem = (PortSpecificationItem) bundle.get("portSpecificationItem");
      } else {
        throw new UnsupportedOperationException(PortSpecificationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that was put with a null value still passes containsKey, so it is rejected here.
      if (portSpecificationItem == null) {
        throw new IllegalArgumentException("Argument \"portSpecificationItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("portSpecificationItem", portSpecificationItem);
    } else {
      throw new IllegalArgumentException("Required argument \"portSpecificationItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PortSpecificationItem getPortSpecificationItem() {
    return (PortSpecificationItem) arguments.get("portSpecificationItem");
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
    AnalogPortConfigurationFragmentArgs that = (AnalogPortConfigurationFragmentArgs) object;
    if (arguments.containsKey("portSpecificationItem") != that.arguments.containsKey("portSpecificationItem")) {
      return false;
    }
    // The comparison is null-safe and delegates to PortSpecificationItem.equals, so equality
    // follows that class's definition.
    if (getPortSpecificationItem() != null ? !getPortSpecificationItem().equals(that.getPortSpecificationItem()) : that.getPortSpecificationItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an item whose hashCode is 5 gives 31*1 + 5 = 36.
    result = 31 * result + (getPortSpecificationItem() != null ? getPortSpecificationItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AnalogPortConfigurationFragmentArgs{"
        + "portSpecificationItem=" + getPortSpecificationItem()
        + "}";
  }

  public static final class Builder {
  }
}
