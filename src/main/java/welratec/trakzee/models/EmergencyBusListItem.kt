/*
 * Gson-mapped id and name pair for an emergency bus, tied to a transporter id.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EmergencyBusListItem : Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("transporter_id")
    var transporterId: Int = 0

    @Expose
    @SerializedName("name")
    var name: String = ""
}
