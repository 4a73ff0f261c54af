/*
 * Holds the state of five device commands, each parsed from its own JSON key into a nested Status.
 * Status can report whether a command switch is usable, and which label to send next.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class StatusCommandBean {
    @SerializedName("immobilize")
    var statusImmobilize: Status? = null

    @SerializedName("boot")
    var statusBoot: Status? = null

    @SerializedName("buzzer")
    var statusBuzzer: Status? = null

    @SerializedName("door_lock")
    var doorLock: Status? = null

    @SerializedName("security")
    var statusSecurity: Status? = null

    class Status {

        @SerializedName("message")
        var message: String? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("last_device_update_time")
        var lastDeviceUpdateTime: String=""

        @SerializedName("current_status")
        var currentStatus: String=""

        @SerializedName("last_action")
        var lastAction: String=""

        /**
         * Returns true only when status is "--", "success", "fail" or "send", in any letter case;
         * status must be set first, since a null status throws at the first check.
         */
        fun isSwitchEnable(): Boolean {
            return status!!.equals("--", ignoreCase = true) ||
                    status!!.equals("success", ignoreCase = true) ||
                    status!!.equals("fail", ignoreCase = true) ||
                    status!!.equals("send", ignoreCase = true)
        }

        /**
         * Flips the current state: "on" gives "Off", "off" gives "On", and any other value,
         * including the empty default, gives "On".
         */
        fun sendNewCommandStatus():String{
            return when{
                currentStatus.equals("on", ignoreCase = true) -> "Off"
                currentStatus.equals("off", ignoreCase = true) -> "On"
                else -> "On"
            }
        }
    }
}
