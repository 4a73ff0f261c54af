/*
 * Holds one working-mode setting read by Gson: interval, alarm count and alarm time under a string
 * mode id, and it is Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorkingModeConfigurationItem(
    @SerializedName("working_mode_id")
    var workingModeId: String = "0",
    @SerializedName("interval_time")
    var intervalTime: Int = 0,
    @SerializedName("number_of_alarms")
    var noOfAlarms: Int = 0,
    @SerializedName("alarm_time")
    var alarmTime: String = ""
): Serializable
