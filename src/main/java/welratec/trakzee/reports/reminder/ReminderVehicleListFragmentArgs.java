/*
 * Rebuilds the reminder type and schedule type strings for the reminder vehicle list screen from
 * its argument Bundle. Each key is optional and defaults to the string "0" when absent. A key
 * present with a null value throws, so after fromBundle both entries exist and are non-null.
 * Instances come only from fromBundle and compare, hash and print by both strings.
 */
package welratec.trakzee.reports.reminder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReminderVehicleListFragmentArgs implements NavArgs {
    /**
     * fromBundle fills it once with both keys. The getters, equals and hashCode read it.
     */
    private final HashMap arguments = new HashMap();

    private ReminderVehicleListFragmentArgs() {
    }

    @NonNull
    public static ReminderVehicleListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReminderVehicleListFragmentArgs __result = new ReminderVehicleListFragmentArgs();
        bundle.setClassLoader(ReminderVehicleListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reminderType")) {
            @NonNull String reminderType;
            reminderType = bundle.getString("reminderType");
            // containsKey is true for a key stored with null, so this check is what turns an
            // explicit null into an error rather than the "0" default.
            if (reminderType == null) {
                throw new IllegalArgumentException("Argument \"reminderType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("reminderType", reminderType);
        } else {
            // Same default that AddReminderFragmentDirections writes for an unset value, so sender
            // and receiver agree on "0".
            __result.arguments.put("reminderType", "0");
        }
        if (bundle.containsKey("scheduleType")) {
            @NonNull String scheduleType;
            scheduleType = bundle.getString("scheduleType");
            if (scheduleType == null) {
                throw new IllegalArgumentException("Argument \"scheduleType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("scheduleType", scheduleType);
        } else {
            __result.arguments.put("scheduleType", "0");
        }
        return __result;
    }

    @NonNull
    public String getReminderType() {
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
        ReminderVehicleListFragmentArgs that = (ReminderVehicleListFragmentArgs) object;
        if (arguments.containsKey("reminderType") != that.arguments.containsKey("reminderType")) {
            return false;
        }
        // Both strings are non-null after fromBundle, so for instances built there this is a plain
        // equals.
        if (getReminderType() != null ? !getReminderType().equals(that.getReminderType()) : that.getReminderType() != null) {
            return false;
        }
        if (arguments.containsKey("scheduleType") != that.arguments.containsKey("scheduleType")) {
            return false;
        }
        if (getScheduleType() != null ? !getScheduleType().equals(that.getScheduleType()) : that.getScheduleType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getReminderType() != null ? getReminderType().hashCode() : 0);
        // Example: with both strings at the default "0" (hash 48), 31*1+48 = 79, then 79*31+48 =
        // 2497.
        result = 31 * result + (getScheduleType() != null ? getScheduleType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReminderVehicleListFragmentArgs{"
                + "reminderType=" + getReminderType()
                + ", scheduleType=" + getScheduleType()
                + "}";
    }

    public static final class Builder {
    }
}
