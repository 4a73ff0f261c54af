/*
 * Gson model pairing a week-day label with its rent count, read from JSON keys that contain
 * spaces.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VorRentDataModel {
    @SerializedName("Week Days")
    @Expose
    var weekDays: String = ""

    @SerializedName("Rent")
    @Expose
    var rent: Int = 0
}
