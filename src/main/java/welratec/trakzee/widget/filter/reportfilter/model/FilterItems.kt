package welratec.trakzee.widget.filter.reportfilter.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys stay zero or empty; check starts true, and
 * value reads vehicle_status.
 */
class FilterItems(
    @SerializedName("name")
    var name: String ="",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("branch_id")
    val branchId: Int = 0,
    @SerializedName("vehicle_status")
    val value : String = "",
    var check: Boolean = true,
    @SerializedName("department_id")
    private val departmentId: Int = 0,

    @SerializedName("is_transporter")
    val isTransporter: Boolean = false
)
