/*
 * Holds a vehicle's id and number read from the VEHICLEID and VEHICLENO JSON keys, plus a
 * selection flag that has no serialization annotations.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleBean {

    var isChecked: Boolean = false

    //VehicleId
    @Expose
    @SerializedName("VEHICLEID")
    var vehicleid: Int = 0

    //Vehicleno
    @Expose
    @SerializedName("VEHICLENO")
    var vehicleno: String? = null

    fun getIsChecked(): Boolean {
        return isChecked
    }

    fun setIsChecked(isChecked: Boolean) {
        this.isChecked = isChecked
    }

}
