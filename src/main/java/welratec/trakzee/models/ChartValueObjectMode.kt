/*
 * Holds one chart point read by Gson, like ChartValue but with every field defaulted, untyped
 * extra-value lists, and a marker label read from the "marker_lable" key.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization writes every field, so a non-null tableY1 must itself be Serializable or
 * writing throws NotSerializableException.
 */
data class ChartValueObjectMode(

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
    val y1: Float = 0.0f,

    @SerializedName("y1_extra_value")
    val y1ExtraValue: ArrayList<Any> = arrayListOf(),

    @SerializedName("y2")
    val y2: Float = 0.0f,

    @SerializedName("marker_lable")
    val markerValue: String = "",

    ) : Serializable
