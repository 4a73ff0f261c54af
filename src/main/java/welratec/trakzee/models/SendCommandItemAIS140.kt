/*
 * Carries a single send_command_id integer, default 0, mapped to JSON by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SendCommandItemAIS140(
    @SerializedName("send_command_id")
    var sendCommandId: Int = 0
)
