/*
 * Carries a device type's command, threshold and alarm mode from JSON, with the defaults command
 * "0", threshold 0 and alarm mode "1".
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceTypeConfigurationItem(
    @SerializedName("command")
    var command: String = "0",

    @SerializedName("threshold")
    var threshold: Int = 0,

    @SerializedName("alarm_mode")
    var alarmMode: String = "1",
) : Serializable
