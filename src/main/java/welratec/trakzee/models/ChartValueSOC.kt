/*
 * Holds one chart point read by Gson, using the same keys as ChartValueObjectMode apart from the
 * marker label, with y1 and y2 as whole numbers.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field has a default, and tableY1 can be null, so callers must check it before use.
 */
data class ChartValueSOC(

    @SerializedName("is_table_y1")
    val isTableY1: Boolean = false,

    @SerializedName("is_table_y2")
    val isTableY2: Boolean = false,

    @SerializedName("table_y1")
    val tableY1: Table? = null,

    @SerializedName("x")
    val x: String = "",

    @SerializedName("x_extra_value")
    val xExtraValue: ArrayList<Any> = arrayListOf(),

    @SerializedName("y1")
    val y1: Int = 0,

    @SerializedName("y1_extra_value")
    val y1ExtraValue: ArrayList<Any> = arrayListOf(),

    @SerializedName("y2")
    val y2: Int = 0

)
