/*
 * Holds one OBD reading with a code, a name, a percentage, a string value and a Range list; the
 * list is nullable because Gson can bypass its empty default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class ObdData(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("percentage")
    val percentage: Double,
    @SerializedName("range")
    val range: ArrayList<Range>? = arrayListOf(),
    @SerializedName("value")
    val value: String
): Serializable
