/*
 * Holds one widget entry parsed from JSON by Gson, with each snake_case key mapped to a camelCase
 * property through its SerializedName annotation. Scalar fields describe a labelled value with
 * colours and a unit, while the lists carry documents, extra values and chart points for the same
 * widget.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and keys
 * missing from the JSON keep these defaults. Being Serializable, an instance can only be written
 * out if the FuelPrice, TrailerDocument, ExtraValues and ChartValueV2 objects it holds are
 * serializable too; otherwise writing it fails at runtime.
 */
data class WidgetsV2(
    @SerializedName("widget_type")
    val widgetType: String = "",
    @SerializedName("value_id")
    val valueId: Int = 0,
    @SerializedName("is_clickable")
    val isClickable: Boolean = false,
    @SerializedName("sub_widget_id")
    val subWidgetId: Int = 0,
    @SerializedName("row_type")
    val rowType: String = "",
    @SerializedName("key_item")
    val keyItem: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("label_color")
    val labelColor: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("value_color")
    val valueColor: String = "",
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("unit_color")
    val unitColor: String = "",
    @SerializedName("percentage")
    val percentage: Int = 0,
    @SerializedName("y_label")
    val yLabel: String? = "",
    @SerializedName("x_label")
    val xLabel: String? = "",
    @SerializedName("fuel_price")
    val fuelPrice: FuelPrice? = null,
    @SerializedName("documents")
    var documents: ArrayList<TrailerDocument> = ArrayList(),
    @SerializedName("extra_values")
    var extraValues: ArrayList<ExtraValues> = ArrayList(),
    @SerializedName("chart_value")
    var chartData: ArrayList<ChartValueV2> = ArrayList(),
    @SerializedName("is_elock_unlock_visible")
    var isElockUnlockVisible: Boolean = false,
    @SerializedName("extra_label")
    var extraLabel: String = "",
    @SerializedName("extra_value")
    var extraValue: String = "",
    @SerializedName("extra_unit")
    var extraUnit: String = "",
    @SerializedName("total")
    val total: String? = "0"
) : Serializable
