/*
 * Serializable Gson model with a single send_command flag, false when absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScreenRights(
    @SerializedName("send_command")
    var sendCommand: Boolean = false,

    ) : Serializable
