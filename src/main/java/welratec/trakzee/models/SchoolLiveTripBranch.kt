/*
 * Groups the live trips of one branch; Gson fills tripList from the JSON key jobs.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SchoolLiveTripBranch(
    @SerializedName("branch_id")
    val branchId: Int,
    @SerializedName("branch_name")
    val branchName: String,
    @SerializedName("jobs")
    val tripList: ArrayList<SchoolLiveTrip>
)
