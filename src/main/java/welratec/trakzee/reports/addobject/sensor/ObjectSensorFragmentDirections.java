/*
 * Builds the navigation action that carries a PortSpecificationItem from the sensor screen to its
 * detail screen. actionToObjectSensorDetailFragment wraps the item in an action object. The
 * navigation library then reads getActionId for the route and getArguments for a Bundle holding
 * the item. The item is checked for null once, at construction, and kept by reference in the
 * arguments map, so equality and hashing follow the item's own equals and hashCode.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import welratec.trakzee.R;
import welratec.trakzee.models.PortSpecificationItem;

public class ObjectSensorFragmentDirections {
    @NonNull
    public static ActionObjectSensorFragmentToObjectSensorDetailFragment actionToObjectSensorDetailFragment(
            @NonNull PortSpecificationItem portSpecificationItem) {
        return new ActionObjectSensorFragmentToObjectSensorDetailFragment(
                portSpecificationItem);
    }

    public static class ActionObjectSensorFragmentToObjectSensorDetailFragment implements NavDirections {
        /**
         * Holds the single entry portSpecificationItem, which the constructor stores and nothing
         * removes.
         */
        private final HashMap arguments = new HashMap();

        private ActionObjectSensorFragmentToObjectSensorDetailFragment(
                @NonNull PortSpecificationItem portSpecificationItem) {
            // Enforces the non-null contract at runtime, since the annotation alone does not stop
            // a caller from passing null.
            if (portSpecificationItem == null) {
                throw new IllegalArgumentException("Argument \"portSpecificationItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portSpecificationItem", portSpecificationItem);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("portSpecificationItem")) {
                PortSpecificationItem portSpecificationItem = (PortSpecificationItem) arguments.get("portSpecificationItem");
                // Picks the Bundle write method from the item's declared type. Parcelable is used
                // if the class implements it, and Serializable is the second choice. A type with
                // neither fails when the Bundle is built, not when the action is created. The null
                // test only matters for a null item, which the constructor already rejects.
                if (Parcelable.class.isAssignableFrom(PortSpecificationItem.class) || portSpecificationItem == null) {
                    __result.putParcelable("portSpecificationItem", Parcelable.class.cast(portSpecificationItem));
                } else if (Serializable.class.isAssignableFrom(PortSpecificationItem.class)) {
                    __result.putSerializable("portSpecificationItem", Serializable.class.cast(portSpecificationItem));
                } else {
                    throw new UnsupportedOperationException(PortSpecificationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigation graph resolves this route id to the detail destination. It also takes
            // part in equals and hashCode.
            return R.id.action_objectSensorFragment_to_objectSensorDetailFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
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
            ActionObjectSensorFragmentToObjectSensorDetailFragment that = (ActionObjectSensorFragmentToObjectSensorDetailFragment) object;
            if (arguments.containsKey("portSpecificationItem") != that.arguments.containsKey("portSpecificationItem")) {
                return false;
            }
            // Compares items with their own equals, so two actions holding distinct but equal
            // items count as equal.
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
            result = 31 * result + (getPortSpecificationItem() != null ? getPortSpecificationItem().hashCode() : 0);
            // Example: with an item hash h, the result is 31*(31*1+h)+actionId, with overflow
            // wrapping as int arithmetic does.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionObjectSensorFragmentToObjectSensorDetailFragment(actionId=" + getActionId() + "){"
                    + "portSpecificationItem=" + getPortSpecificationItem()
                    + "}";
        }
    }
}
