/*
 * One selectable tire brand filter, parsed from JSON, with isChecked defaulting to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class TireBrandFilterItem {

    @SerializedName("tire_brand_id")
    var tireBrandId: Int = 0

    @SerializedName("brand_name")
    var tireBrandName: String? = null

    var isChecked: Boolean = false

}
