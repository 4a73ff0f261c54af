/*
 * Combines whether a command was applied with the CommandResponse entries that report on it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * The list starts empty when its key is absent.
 */
data class CommandStatusAIS140(
    @SerializedName("is_command_apply")
    var isCommandApply: Boolean = false,

    @SerializedName("command_response")
    var commandResponse: ArrayList<CommandResponse> = arrayListOf()
)
