/*
 * Offers three navigation actions out of the add-reminder screen. Two carry only a route id, and
 * one, toward the reminder vehicle list, carries two optional string arguments. The vehicle-list
 * action starts empty, and setReminderType and setScheduleType each check and store a value, then
 * return the same object so calls chain. When the navigation library asks for getArguments, any
 * value never set is written as "0". That matches the defaults ReminderVehicleListFragmentArgs
 * applies when reading.
 */
package welratec.trakzee.reports.reminder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import welratec.trakzee.R;

public class AddReminderFragmentDirections {
    @NonNull
    public static ActionAddReminderFragmentToReminderVehicleListFragment actionToReminderVehicleList() {
        // Returns an action with no arguments set. Chain the setters before navigating to pass
        // values.
        return new ActionAddReminderFragmentToReminderVehicleListFragment();
    }

    @NonNull
    public static NavDirections actionAddReminderFragmentToReminderDriverListFragment() {
        return new ActionOnlyNavDirections(R.id.action_addReminderFragment_to_reminderDriverListFragment);
    }

    @NonNull
    public static NavDirections actionAddReminderDone() {
        return new ActionOnlyNavDirections(R.id.action_addReminderDone);
    }

    public static class ActionAddReminderFragmentToReminderVehicleListFragment implements NavDirections {
        /**
         * Holds only the values passed to the setters. Unset keys stay absent, and getArguments
         * and the getters treat that absence differently.
         */
        private final HashMap arguments = new HashMap();

        private ActionAddReminderFragmentToReminderVehicleListFragment() {
        }

        @NonNull
        public ActionAddReminderFragmentToReminderVehicleListFragment setReminderType(
                @NonNull String reminderType) {
            // Null is refused here, so the map only ever holds strings. A caller who wants the
            // default simply skips this setter.
            if (reminderType == null) {
                throw new IllegalArgumentException("Argument \"reminderType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reminderType", reminderType);
            // Returning this lets calls chain, as in
            // actionToReminderVehicleList().setReminderType(a).setScheduleType(b).
            return this;
        }

        @NonNull
        public ActionAddReminderFragmentToReminderVehicleListFragment setScheduleType(
                @NonNull String scheduleType) {
            if (scheduleType == null) {
                throw new IllegalArgumentException("Argument \"scheduleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scheduleType", scheduleType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Missing keys are filled with "0" here, so the bundle has both entries even when no
            // setter ran.
            if (arguments.containsKey("reminderType")) {
                __result.putString("reminderType", (String) arguments.get("reminderType"));
            } else {
                __result.putString("reminderType", "0");
            }
            if (arguments.containsKey("scheduleType")) {
                __result.putString("scheduleType", (String) arguments.get("scheduleType"));
            } else {
                __result.putString("scheduleType", "0");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_addReminderFragment_to_reminderVehicleListFragment;
        }

        @NonNull
        public String getReminderType() {
            // Reads the map directly, so it returns null when setReminderType was never called.
            // The "0" default appears only in the bundle from getArguments.
            return (String) arguments.get("reminderType");
        }

        @NonNull
        public String getScheduleType() {
            return (String) arguments.get("scheduleType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddReminderFragmentToReminderVehicleListFragment that = (ActionAddReminderFragmentToReminderVehicleListFragment) object;
            // Key presence is compared first. An action whose value was set to "0" is therefore
            // unequal to one whose value was never set.
            if (arguments.containsKey("reminderType") != that.arguments.containsKey("reminderType")) {
                return false;
            }
            if (getReminderType() != null ? !getReminderType().equals(that.getReminderType()) : that.getReminderType() != null) {
                return false;
            }
            if (arguments.containsKey("scheduleType") != that.arguments.containsKey("scheduleType")) {
                return false;
            }
            if (getScheduleType() != null ? !getScheduleType().equals(that.getScheduleType()) : that.getScheduleType() != null) {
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
            result = 31 * result + (getReminderType() != null ? getReminderType().hashCode() : 0);
            result = 31 * result + (getScheduleType() != null ? getScheduleType().hashCode() : 0);
            // Unset strings hash as 0. With neither setter called the steps are 1, 31, 961, then
            // 961*31 + actionId, giving 29791 plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAddReminderFragmentToReminderVehicleListFragment(actionId=" + getActionId() + "){"
                    + "reminderType=" + getReminderType()
                    + ", scheduleType=" + getScheduleType()
                    + "}";
        }
    }
}
