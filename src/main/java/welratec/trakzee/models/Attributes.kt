/*
 * Address details of a place lookup result, read from capitalized JSON keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * All fields default to empty strings, so Kotlin emits a no-arg constructor and Gson leaves absent
 * keys as "" rather than null.
 */
data class Attributes(
    @SerializedName("PlaceName")
    val placeName: String = "",
    @SerializedName("Subregion")
    val subregion: String = "",
    @SerializedName("Addr_type")
    val addrType: String = "",
    @SerializedName("Place_addr")
    val placeAddr: String = "",
    @SerializedName("Region")
    val region: String = "",
    @SerializedName("Country")
    val country: String = "",
    @SerializedName("City")
    val city: String = "",
    @SerializedName("Match_addr")
    val matchAddr: String = ""
)
