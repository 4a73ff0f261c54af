/*
 * Pairs a command with its response and time, read by Gson from JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * Here imeiNo is a Long, unlike the String in CommandHistory.
 */
data class CommandResponse(
    @SerializedName("imei_no")
    var imeiNo: Long = 0,

    @SerializedName("command")
    var command: String = "",

    @SerializedName("response")
    var response: String = "",

    @SerializedName("time")
    var time: String = ""
)
