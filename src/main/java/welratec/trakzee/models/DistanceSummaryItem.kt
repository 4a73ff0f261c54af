/*
 * Gson-mapped per-vehicle running distance, with the distance and its unit kept as strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class DistanceSummaryItem(
    @SerializedName("VEHICLE_ID")
    var vehicleId: Int,
    @SerializedName("VEHICLE_NUMBER")
    var vehicleNo: String?,
    @SerializedName("VEHICLE_TYPE")
    var vehicleType: String?,
    @SerializedName("RUNNINGDISTANCE")
    var distance: String?,
    @SerializedName("SPEEDUNIT")
    var distanceUnit: String?
) {
    /**
     * Parses the distance string, so "12.5" gives 12.5. A null distance throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    fun getDistanceInDouble() = distance!!.toDouble()
}
