/*
 * Maps a report screen's customization JSON by its snake_case keys. Only header is nullable with a
 * default, and filter is untyped, so Gson fills it with generic maps, lists or primitives.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class LabelReportCustomizeBean(
    @SerializedName("field")
    val field: Field,
    @SerializedName("filter")
    val filter: List<Any>,
    @SerializedName("header")
    val header: ArrayList<Header>? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("screen_id")
    val screenId: String,
    @SerializedName("screen_name")
    val screenName: String,
    @SerializedName("tooltip")
    val tooltip: String
)
