/*
 * Holds one trip's tooltip data as parsed by Gson from the snake_case keys, plus two values
 * derived from the raw strings.
 */
package welratec.trakzee.school.adapter

import com.google.gson.annotations.SerializedName
import welratec.trakzee.R

data class TripInfoItem(
    @SerializedName("trip_type") val tripType: String,
    @SerializedName("trip_name") val tripName: String,
    @SerializedName("trip_status") val tripStatus: String,
    @SerializedName("estimated_startTime") val estStartTime: String,
    @SerializedName("estimated_endTime") val estEndTime: String,
    @SerializedName("est_duration") val estDuration: String,
    @SerializedName("actual_startTime") val actStartTime: String,
    @SerializedName("actual_endTime") val actEndTime: String,
    @SerializedName("act_duration") val actDuration: String,
) {
    /**
     * Matching is exact and case-sensitive; any unlisted status, such as "FAIL", gets R.color.G4.
     */
    val statusColorRes: Int
        get() = when (tripStatus) {
            "RUNNING" -> R.color.K4
            "PARTIALLY_COMPLETED" -> R.color.M
            "UPCOMMING" -> R.color.L4
            "COMPLETED" -> R.color.F4
            "FORCECLOSED" -> R.color.I4
            "FAIL" -> R.color.G4
            else -> R.color.G4
        }

    /**
     * True only for the exact string "PICKUP"; TooltipTripAdapter uses it to pick the button
     * colour.
     */
    val isPickup get() = tripType == "PICKUP"
}
