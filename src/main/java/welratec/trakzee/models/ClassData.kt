/*
 * Holds a Gson-parsed class with its divisions; isCheck and isAdded have no @SerializedName, so
 * they default to false unless matching keys appear.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class ClassData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("school_id")
    val schoolId: String = "",
    @SerializedName("branch_id")
    val branchId: String = "",
    @SerializedName("division_data")
    val divisionData: ArrayList<DivisionData> = arrayListOf(),
    var isCheck: Boolean = false,
    var isAdded: Boolean = false,
) {
}
