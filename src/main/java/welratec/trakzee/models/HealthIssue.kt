/*
 * Holds a Gson-parsed health result: a status, a numeric total and a nullable list of errors.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HealthIssue(
    @SerializedName("errors")
    val errors: ArrayList<Error>? = arrayListOf(),
    @SerializedName("status")
    val status: String,
    @SerializedName("total")
    val total: Double
):Serializable
