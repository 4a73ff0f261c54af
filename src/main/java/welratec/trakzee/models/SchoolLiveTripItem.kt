/*
 * Gson model of a school trip summary: per-status counts kept as strings, plus nested job data
 * flattened into one trip list. Counts are chosen by a trip-status id from EnumTripStatus.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import welratec.trakzee.enums.EnumTripStatus

data class SchoolLiveTripItem(
    @SerializedName("total_trip")
    val totalTrip: String,

    @SerializedName("total_upcoming_trip")
    val upComingTrip: String,

    @SerializedName("total_fail_trip")
    val failTrip: String,

    @SerializedName("total_Completed_trip")
    val completedTrip: String,

    @SerializedName("total_Running_trip")
    val runningTrip: String,

    @SerializedName("job_data")
    val tripData: ArrayList<SchoolLiveTripData>
) {
    /**
     * Rebuilt on every read by collecting each job entry's branches, then each branch's trips,
     * keeping input order. Empty job data gives an empty list.
     */
    val allTripList: ArrayList<SchoolLiveTrip>
        get() {
            val branch: ArrayList<SchoolLiveTripBranch> = arrayListOf()
            this.tripData.forEach {
                branch.addAll(it.branch)
            }
            val allTrip: ArrayList<SchoolLiveTrip> = arrayListOf()
            branch.forEach {
                allTrip.addAll(it.tripList)
            }

            return allTrip
        }

    /**
     * Maps a status id to its count string. An id that matches none of the five listed statuses
     * returns "-1".
     */
    fun getTripCountByStatus(status: Int): String {
        return when (status) {
            EnumTripStatus.UPCOMING_TRIPS.tripStatusId -> this.upComingTrip
            EnumTripStatus.TOTAL_TRIPS.tripStatusId -> this.totalTrip
            EnumTripStatus.RUNNING_TRIPS.tripStatusId -> this.runningTrip
            EnumTripStatus.COMPLETED_TRIPS.tripStatusId -> this.completedTrip
            EnumTripStatus.FAILED_TRIPS.tripStatusId -> this.failTrip
            else -> "-1"
        }
    }
}
