/*
 * Gson model of a vehicle detail entry: numeric id, name and type, defaulting to 0 and empty
 * strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleDetailItem {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""
}
