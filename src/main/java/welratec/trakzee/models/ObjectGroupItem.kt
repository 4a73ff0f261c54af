/*
 * Holds an object group's id and name as mapped from JSON by Gson; a missing key leaves the
 * default 0 or empty string.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObjectGroupItem(
    @Expose
    @SerializedName("id")
    val objectGroupId: Int = 0,

    @Expose
    @SerializedName("name")
    val objectGroupName: String = ""

) : Serializable {

}
