/*
 * Holds one accident type as an id and a name, read from JSON through the type_id and type_name
 * keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccidentTypeItem : Serializable {
    @Expose
    @SerializedName("type_id")
    var id: Int = 0

    @Expose
    @SerializedName("type_name")
    var name = ""
}
