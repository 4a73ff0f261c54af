/*
 * Gson maps an id, a name and two flags. Missing flags stay true and missing id or name stay
 * empty, and Serializable lets Java serialization carry the whole object.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

//{"id":"1","name":"Assault Name","is_contact":true,"is_email":true}
class AddAnnouncementItem : Serializable {
    @SerializedName("id")
    @Expose
    var id = ""

    @SerializedName("name")
    @Expose
    var name = ""

    @SerializedName("is_contact")
    @Expose
    var isContact: Boolean = true

    @SerializedName("is_email")
    @Expose
    var isEmail: Boolean = true
}
