/*
 * Carries a scheduled command's settings, with its target, timing, validity window and attached
 * conditions, as Gson reads them from snake_case JSON keys. Fields are vals or have private
 * setters, so values are filled only by deserialization, which writes fields directly.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ScheduleCommandEditData {

    @SerializedName("type")
    val type: String = ""

    @SerializedName("schedule_for")
    var scheduleFor: Int = 0
        private set

    @SerializedName("command_id")
    var commandId: Int = 0
        private set

    @SerializedName("company_id")
    var companyId: Int = 0
        private set

    @SerializedName("device_id")
    var deviceId: Int = 0
        private set

    @SerializedName("vehicle_id")
    val vehicleId: String = ""

    @SerializedName("message")
    val message: String = ""

    @SerializedName("execution_date")
    val executionDate: String = ""

    /**
     * Numeric value stored next to the executionDate string; it stays 0 when the key is missing.
     */
    @SerializedName("execution_date_millis")
    var executionDateMillis: Long = 0L
        private set

    @SerializedName("execution_time")
    val executionTime: String = ""

    @SerializedName("execution_day")
    val executionDay: String = ""

    @SerializedName("execution_hour")
    val executionHour: String = ""

    @SerializedName("execution_week")
    val executionWeek: String = ""

    @SerializedName("validity")
    val validity: String = ""

    @SerializedName("validity_from")
    val validFrom: String = ""

    @SerializedName("validity_to")
    val validTo: String = ""

    /**
     * If condition_info is absent, this stays an empty list rather than null.
     */
    @SerializedName("condition_info")
    val conditionInfo = ArrayList<AddConditionItem>()
}
