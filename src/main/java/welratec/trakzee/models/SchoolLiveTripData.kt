/*
 * Top level of the live-trip response: a total plus trips grouped by branch.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SchoolLiveTripData(
    @SerializedName("total")
    val total: Int,
    @SerializedName("branch")
    val branch: ArrayList<SchoolLiveTripBranch>
)
