/*
 * Describes one widget's tooltip as a Gson-mapped model, each property filled from the JSON key in
 * its annotation. Every parameter has a default, so Kotlin emits a no-argument constructor and
 * keys missing from the JSON keep those defaults. Java serialization of an instance also needs the
 * nested element types to be serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The three lists start empty but are nullable, so an explicit JSON null can still leave them
 * null; table alone defaults to null.
 */
data class WidgetTooltipDataV2(

    @SerializedName("category_id")
    var categoryId: Int = 0,

    @SerializedName("label")
    var label: String = "",

    @SerializedName("label_color")
    var labelColor: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("sub_widgets")
    var subWidget: ArrayList<SubWidget>? = ArrayList(),

    @SerializedName("widgets")
    var widgets: ArrayList<WidgetsV2>? = ArrayList(),

    @SerializedName("seat_data")
    var seatData: ArrayList<SeatData>? = ArrayList(),

    @SerializedName("table")
    val table: Table? = null,

    @SerializedName("widget_type")
    val widgetType: String = "",

    @SerializedName("is_clickable")
    val isClickable: Boolean = false,

    @SerializedName("is_action_button")
    val isActionButton: Boolean = false,

    @SerializedName("widget_type_id")
    val widgetTypeId: Int = 0,

    @SerializedName("sub_title")
    var subTitle: String = "",

    @SerializedName("image_url")
    var image: String = "",
) : Serializable
