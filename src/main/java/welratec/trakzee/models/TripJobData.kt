/*
 * Job record read from JSON with company, branch, name and string id. isCheck has no serialized
 * name, so Gson maps it by its field name, and it defaults to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class TripJobData(
    @SerializedName("company_id")
    var companyId: Int = 0,
    @SerializedName("branch_id")
    var branchId: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: String = "0",
    var isCheck: Boolean = false,
)
