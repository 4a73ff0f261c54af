/*
 * Gson-mapped division record carrying its school and branch ids as strings and a list of
 * StudentData entries.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DivisionData(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("school_id")
    val schoolId: String = "",

    @SerializedName("branch_id")
    val branchId: String = "",

    @SerializedName("student_data")
    val studentData: ArrayList<StudentData> = arrayListOf()
)
