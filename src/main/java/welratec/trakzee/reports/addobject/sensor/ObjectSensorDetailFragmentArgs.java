/*
 * Restores a single required PortSpecificationItem from the arguments Bundle of a navigation
 * destination. fromBundle creates the instance and sets the class loader. It then checks on the
 * class that the type can be stored in a Bundle, reads the item, and throws
 * IllegalArgumentException when the item is absent or null. The key string is the same one that
 * ObjectSensorDetailFragmentDirections writes, and the getter, equals, hashCode and toString all
 * read the stored item.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.models.PortSpecificationItem;

public class ObjectSensorDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * The constructor is private, so callers must go through fromBundle and every instance holds a
   * non-null item.
   */
  private ObjectSensorDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ObjectSensorDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ObjectSensorDetailFragmentArgs __result = new ObjectSensorDetailFragmentArgs();
    bundle.setClassLoader(ObjectSensorDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("portSpecificationItem")) {
      PortSpecificationItem portSpecificationItem;
      // The item can only be read back from the bundle if it is Parcelable or Serializable
      if (Parcelable.class.isAssignableFrom(PortSpecificationItem.class) || Serializable.class.isAssignableFrom(PortSpecificationItem.class)) {
        // Bundle.get returns Object, so a value of another type under this key makes the cast
        // throw ClassCastException.
        portSpecificationItem = (PortSpecificationItem) bundle.get("portSpecificationItem");
      } else {
        throw new UnsupportedOperationException(PortSpecificationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // This catches a key that was put with a null value, which containsKey still reports as
      // present.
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
    ObjectSensorDetailFragmentArgs that = (ObjectSensorDetailFragmentArgs) object;
    if (arguments.containsKey("portSpecificationItem") != that.arguments.containsKey("portSpecificationItem")) {
      return false;
    }
    // The comparison is null-safe and delegates to PortSpecificationItem.equals for the actual
    // comparison.
    if (getPortSpecificationItem() != null ? !getPortSpecificationItem().equals(that.getPortSpecificationItem()) : that.getPortSpecificationItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an item whose hashCode is 7 gives 31*1 + 7 = 38.
    result = 31 * result + (getPortSpecificationItem() != null ? getPortSpecificationItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ObjectSensorDetailFragmentArgs{"
        + "portSpecificationItem=" + getPortSpecificationItem()
        + "}";
  }

  public static final class Builder {
  }
}
