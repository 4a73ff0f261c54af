/*
 * Gson model of one student, with class and division ids, defaulting to zero and empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class StudentData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("class_id") val classId: Int = 0,
    @SerializedName("division_id") val divisionId: Int = 0,
    @SerializedName("name") val name: String = ""
)
