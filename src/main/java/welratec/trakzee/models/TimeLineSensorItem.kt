/*
 * Maps one timeline sensor's id, name and colour from JSON; colorCode keeps "#1d1d26" when the key
 * is absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TimeLineSensorItem : Serializable {
    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("color_code")
    @Expose
    var colorCode: String = "#1d1d26"

}
