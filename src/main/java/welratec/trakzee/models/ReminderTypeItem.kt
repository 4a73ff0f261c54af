/*
 * Holds one reminder type as an id, type and name mapped by Gson, and implements Serializable for
 * Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReminderTypeItem : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""
}
