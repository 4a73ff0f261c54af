/*
 * Carries a fuel event's start and end date and time as strings read from JSON; each missing field
 * defaults to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class FuelEventDateTime(

    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    @SerializedName("end_time")
    val endTime: String = ""
)
