/*
 * Gson model of an average driving time, read as label, unit and value text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AvgDrivingTime {
    @SerializedName("label")
    val label: String = ""

    @SerializedName("unit")
    val unit: String = ""

    @SerializedName("value")
    val value: String = ""
}
