/*
 * Holds vehicle lock status counts and their display labels, filled by Gson from JSON keys, and
 * turns two of the counts into chart values.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartDataActiveElockStatus {
    @SerializedName("locked_vehicle_count")
    var lockedVehicleCount: Int = 0

    @SerializedName("motor_fault_vehicle_count")
    var motorFaultVehicleCount: Int = 0

    @SerializedName("total_vehicle")
    var totalVehicle: Int = 0

    @SerializedName("unlocked_vehicle_count")
    var unlockedVehicleCount: Int = 0

    @SerializedName("unlocked_label")
    val unlockedLabel: String = ""

    @SerializedName("locked_label")
    val lockedLabel: String = ""

    @SerializedName("motor_fault_label")
    val motorFaultLabel: String = ""

    @SerializedName("total_label")
    val totalLabel: String = ""

    /**
     * Builds a new list on every read, with unlocked first and locked second, each as a Double.
     * Motor-fault and total counts are left out, so unlocked 3 and locked 5 give [3.0, 5.0].
     */
    val chartData: ArrayList<Double>
        get() {
            val list = arrayListOf<Double>()
            list.add(unlockedVehicleCount.toDouble())
            list.add(lockedVehicleCount.toDouble())
            return list
        }
}
