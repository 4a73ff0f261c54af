/*
 * Holds one Gson-parsed table cell: a display value with icon and button, clickable and sub-table
 * flags, plus optional nested FormData or Table and map coordinates.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults on formData, table, id, lat and lng apply only when building in Kotlin; value, id, lat
 * and lng are var so a cell can change after parsing.
 */
data class TableData(
    @SerializedName("form_data")
    val formData: FormData? = null,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("is_button")
    val isButton: Boolean,

    @SerializedName("is_clickable")
    val isClickable: Boolean,

    @SerializedName("is_from")
    val isFrom: Boolean,

    @SerializedName("is_icon")
    val isIcon: Boolean,

    @SerializedName("is_sub_table")
    val isSubTable: Boolean,

    @SerializedName("table")
    val table: Table? = null,

    @SerializedName("value")
    var value: String,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("lat")
    var lat: Double = 0.0,

    @SerializedName("lng")
    var lng: Double = 0.0
): Serializable
