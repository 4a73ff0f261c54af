/*
 * Holds one widget's display content as mapped from JSON by Gson through the SerializedName keys:
 * a main value and a total value with their labels, two unit strings, font colors for label, unit
 * and value, an image, an optional table, and lists of labels, extra values and label key-value
 * pairs.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also requires Table and LabelsKeyValue to be Serializable,
 * since they are held as fields.
 */
data class WidgetData(

    @SerializedName("image")
    var image: String,

    @SerializedName("is_clickable")
    val isClickable: Boolean,

    @SerializedName("label_font_color")
    val labelFontColor: String,

    @SerializedName("labels")
    val labels: ArrayList<String> = ArrayList(),

    @SerializedName("table")
    val table: Table? = null,

    @SerializedName("unit")
    val unit: String,

    @SerializedName("unit1")
    var unit1: String,

    @SerializedName("unit_font_color")
    val unitFontColor: String,

    @SerializedName("label")
    var label: String,

    @SerializedName("label_per_value")
    var labelPerValue: String,

    @SerializedName("total_label")
    var totalLabel: String,

    @SerializedName("total_value")
    var totalValue: String,

    @SerializedName("value")
    var value: String,

    @SerializedName("value_font_color")
    val valueFontColor: String,

    @SerializedName("extra_value")
    val extraValue: ArrayList<String> =ArrayList(),

    @SerializedName("labels_key_value")
    val labelsKeyValue: ArrayList<LabelsKeyValue> = ArrayList(),

    @SerializedName("content_id")
    val contentId: Int = 0,
):Serializable
