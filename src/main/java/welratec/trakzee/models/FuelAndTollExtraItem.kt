/*
 * Holds the location, odometer and work-hour details of a fuel or toll entry, read from JSON by
 * Gson. Each field has a default, so missing keys give empty text or zero.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class FuelAndTollExtraItem(
    @SerializedName("location_address")
    val locationAddress: String = "",
    @SerializedName("odometer")
    val odometer: String = "",
    @SerializedName("work_hour")
    val workHour: String = "",
    @SerializedName("work_hour_offset")
    val workHourOffset: String = "",
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
