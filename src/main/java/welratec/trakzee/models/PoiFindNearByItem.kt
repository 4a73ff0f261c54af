/*
 * Gson fills poiName from category_name and poiCategoryId from category_id in JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class PoiFindNearByItem(
    @SerializedName("category_name")
    val poiName : String = "",

    @SerializedName("category_id")
    val poiCategoryId :Int = 0
) {
}
