/*
 * Holds one chart point as Gson maps it from JSON keys: an x label, two series values y1 and y2,
 * flags for table data, a y1 table, and extra string lists.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only y1 can be reassigned; when built from Kotlin, color defaults to a fixed hex colour and
 * extraValue to an empty string.
 */
data class ChartValue(

    @SerializedName("x")
    val x: String,

    @SerializedName("y1")
    var y1: Float,

    @SerializedName("y2")
    val y2: Float,

    @SerializedName("is_table_y1")
    val isTableY1: Boolean,

    @SerializedName("is_table_y2")
    val isTableY2: Boolean,

    @SerializedName("table_y1")
    val tableY1: Table,

    @SerializedName("x_extra_value")
    val xExtraValue: ArrayList<String>,

    @SerializedName("y1_extra_value")
    val y1ExtraValue: ArrayList<String>,

    @SerializedName("color")
    val color: String? = "#1872E7",

    @SerializedName("extra_value")
    val extraValue: String = ""

)
