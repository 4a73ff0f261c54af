/*
 * Reads the single required boolean navigation argument isVisiblePortSetting out of a Bundle into
 * a holder that the destination screen queries. The constructor is private, so fromBundle is the
 * only way to get an instance, and every instance therefore carries the key. Equality, hashing and
 * the text form all rest on that one flag.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ObjectSensorFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only fromBundle fills it, and nothing changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ObjectSensorFragmentArgs() {
    }

    @NonNull
    public static ObjectSensorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ObjectSensorFragmentArgs __result = new ObjectSensorFragmentArgs();
        // Lets the bundle find this app's classes when it unparcels its contents.
        bundle.setClassLoader(ObjectSensorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isVisiblePortSetting")) {
            boolean isVisiblePortSetting;
            isVisiblePortSetting = bundle.getBoolean("isVisiblePortSetting");
            __result.arguments.put("isVisiblePortSetting", isVisiblePortSetting);
        } else {
            // There is no fallback here, so a bundle without the key fails rather than defaulting
            // to false.
            throw new IllegalArgumentException("Required argument \"isVisiblePortSetting\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean isVisiblePortSetting() {
        // The unboxing cannot meet null, because fromBundle either stored the flag or threw.
        return (boolean) arguments.get("isVisiblePortSetting");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ObjectSensorFragmentArgs that = (ObjectSensorFragmentArgs) object;
        if (arguments.containsKey("isVisiblePortSetting") != that.arguments.containsKey("isVisiblePortSetting")) {
            return false;
        }
        if (isVisiblePortSetting() != that.isVisiblePortSetting()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true gives 31*1+1 = 32, and false gives 31.
        result = 31 * result + (isVisiblePortSetting() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ObjectSensorFragmentArgs{"
                + "isVisiblePortSetting=" + isVisiblePortSetting()
                + "}";
    }

    public static final class Builder {
    }
}
