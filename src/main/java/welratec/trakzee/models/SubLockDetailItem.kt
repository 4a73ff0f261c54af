/*
 * Gson model of one sub-lock status reading: name and id, reading time, signal strength, battery
 * voltages with their units as text, violations, and charging and lock flags. The @Expose marks
 * keep each field in use when Gson is set to handle only exposed fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubLockDetailItem : Serializable {
    @SerializedName("id")
    @Expose
    var id = 0

    @SerializedName("sub_lock_name")
    @Expose
    var subLockName: String = ""

    @SerializedName("sub_lock_id")
    @Expose
    var subLockId: String = ""

    @SerializedName("date_time")
    @Expose
    var dateTime: String = ""

    @SerializedName("rssi")
    @Expose
    var rssi: String = ""

    @SerializedName("battery_voltage")
    @Expose
    var batteryVoltage: String = ""

    @SerializedName("battery_voltage_unit")
    @Expose
    var batteryVoltageUnit: String = ""

    @SerializedName("violations")
    @Expose
    var violations: String = ""

    @SerializedName("sub_lock_battery")
    @Expose
    var subLockBattery: String = ""

    @SerializedName("sub_lock_battery_unit")
    @Expose
    var subLockBatteryUnit: String = ""

    /**
     * Both flags stay true when the JSON leaves them out, because the no-argument constructor sets
     * them first.
     */
    @SerializedName("is_battery_charging")
    @Expose
    var isBatteryCharging: Boolean = true

    @SerializedName("is_locked")
    @Expose
    var isLocked: Boolean = true
}
