/*
 * Unpacks three optional navigation arguments for the object status screen from a Bundle. Each
 * missing one gets a default: isFromDashboard false, vehicleId the string "0", and vehicleStatus
 * 0. Because fromBundle stores every key whether or not the bundle had it, the getters never find
 * a missing entry. equals, hashCode and toString compare and print all three values. A vehicleId
 * key that is present but holds null is rejected instead of defaulted.
 */
package welratec.trakzee.reports.objectstatus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ObjectStatusArgs implements NavArgs {
    /**
     * Holds all three keys once fromBundle returns, and nothing writes to it afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ObjectStatusArgs() {
    }

    @NonNull
    public static ObjectStatusArgs fromBundle(@NonNull Bundle bundle) {
        ObjectStatusArgs __result = new ObjectStatusArgs();
        bundle.setClassLoader(ObjectStatusArgs.class.getClassLoader());
        if (bundle.containsKey("isFromDashboard")) {
            boolean isFromDashboard;
            isFromDashboard = bundle.getBoolean("isFromDashboard");
            __result.arguments.put("isFromDashboard", isFromDashboard);
        } else {
            // Default used when the caller omitted the flag.
            __result.arguments.put("isFromDashboard", false);
        }
        if (bundle.containsKey("vehicleId")) {
            @NonNull String vehicleId;
            vehicleId = bundle.getString("vehicleId");
            // A key that exists with a null string is an error, while an absent key falls back to
            // "0". The containsKey test above is what tells the two cases apart.
            if (vehicleId == null) {
                throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            // The default is the text "0", so getVehicleId returns a non-null value on this path
            // too.
            __result.arguments.put("vehicleId", "0");
        }
        if (bundle.containsKey("vehicleStatus")) {
            int vehicleStatus;
            // Bundle.getInt yields 0 if the stored value under this key is not an int.
            vehicleStatus = bundle.getInt("vehicleStatus");
            __result.arguments.put("vehicleStatus", vehicleStatus);
        } else {
            __result.arguments.put("vehicleStatus", 0);
        }
        return __result;
    }

    public boolean isFromDashboard() {
        return (boolean) arguments.get("isFromDashboard");
    }

    @NonNull
    public String getVehicleId() {
        return (String) arguments.get("vehicleId");
    }

    public int getVehicleStatus() {
        // The unboxing cannot meet null, because every path through fromBundle stores an int here.
        return (int) arguments.get("vehicleStatus");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ObjectStatusArgs that = (ObjectStatusArgs) object;
        if (arguments.containsKey("isFromDashboard") != that.arguments.containsKey("isFromDashboard")) {
            return false;
        }
        if (isFromDashboard() != that.isFromDashboard()) {
            return false;
        }
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        // Null-tolerant string comparison, though fromBundle never leaves vehicleId null.
        if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
            return false;
        }
        if (arguments.containsKey("vehicleStatus") != that.arguments.containsKey("vehicleStatus")) {
            return false;
        }
        if (getVehicleStatus() != that.getVehicleStatus()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (isFromDashboard() ? 1 : 0);
        result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
        // Example: with isFromDashboard true, vehicleId "0" and status 2, the steps are 31*1+1 =
        // 32, then 32*31 + "0".hashCode() (48) = 1040, then 1040*31 + 2 = 32242.
        result = 31 * result + getVehicleStatus();
        return result;
    }

    @Override
    public String toString() {
        return "ObjectStatusArgs{"
                + "isFromDashboard=" + isFromDashboard()
                + ", vehicleId=" + getVehicleId()
                + ", vehicleStatus=" + getVehicleStatus()
                + "}";
    }

    public static final class Builder {
    }
}
