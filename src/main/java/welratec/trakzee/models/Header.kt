/*
 * Describes one column header of a screen, parsed by Gson from snake_case keys and stored by Room
 * as a Header table row. Each row holds display, sort, search and layout settings.
 */
package welratec.trakzee.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Header(
    @PrimaryKey
    val id: Int,
    var screenId: Int = 0,
    @SerializedName("align") val align: String = "",
    @SerializedName("caption") val caption: String = "",
    @SerializedName("display") val display: Boolean = false,
    @SerializedName("index") val index: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("order") val order: Int = 0,
    @SerializedName("printable") val printable: Boolean = false,
    @SerializedName("property_id") val propertyId: String = "",
    @SerializedName("screen_property_id") val screenPropertyId: Int = 0,
    @SerializedName("searchable") val searchable: Boolean = false,
    @SerializedName("show_image") val showImage: Boolean = false,
    @SerializedName("showable") val showable: Boolean = false,
    @SerializedName("sort_index") val sortIndex: Int = 0,
    @SerializedName("sort_with") val sortWith: String = "",
    @SerializedName("sortable") val sortable: Boolean = false,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("is_read_only") val isReadOnly: Boolean = false
)
