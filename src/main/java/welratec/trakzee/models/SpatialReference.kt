/*
 * Holds wkid and latestWkid, each zero when missing.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SpatialReference(
    @SerializedName("latestWkid")
    val latestWkid: Int = 0,
    @SerializedName("wkid")
    val wkid: Int = 0
)
