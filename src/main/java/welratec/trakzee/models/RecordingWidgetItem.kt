/*
 * Holds one recording mode's duration, mode id and name, sensitivity and status from JSON, with
 * zero or empty defaults.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordingWidgetItem(
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("mode_id")
    val modeId: Int = 0,
    @SerializedName("mode_name")
    val modeName: String = "",
    @SerializedName("sensitivity")
    val sensitivity: Int = 0,
    @SerializedName("status")
    val status: String = ""
) : Serializable
