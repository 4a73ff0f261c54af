/*
 * Serializable label/value pair whose fields map to the JSON keys "label" and "value".
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DtcDescription(
    @SerializedName("label")
    val label:String,
    @SerializedName("value")
    val value:String
): Serializable
