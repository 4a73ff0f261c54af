/*
 * Gson model of one labelled statistic whose value and unit both arrive as strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AvgDistance {
    @SerializedName("label")
    val label: String = ""

    @SerializedName("unit")
    val unit: String = ""

    @SerializedName("value")
    val value: String = ""
}
