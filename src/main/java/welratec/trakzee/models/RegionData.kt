/*
 * Holds a region id and name with its activation key, mapped from JSON keys by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class RegionData(
    @SerializedName("activation_key")
    var activationKey: String = "",
    @SerializedName("region_id")
    var regionId: Int = 0,
    @SerializedName("region_name")
    var regionName: String = ""
)
