/*
 * Holds a vehicle model id and name read from JSON, along with a mutable isCheck selection flag,
 * and compares instances by all three values.
 */
package welratec.trakzee.vor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleModelItem(
    @Expose @SerializedName("vehicle_model_id") val vehicleModelId : Int,
    @Expose @SerializedName("vehicle_model_name") val vehicleModelName : String?,
    var isCheck : Boolean
) {
    @SerializedName("vehicle_model_data")
    val vehicleModelData = ArrayList<VehicleModelItem>()

    /**
     * Equality includes isCheck, so toggling it changes both equals and hashCode. An item stored
     * in a HashSet or used as a map key and then toggled is no longer found there.
     * vehicleModelData plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleModelItem) return false

        return vehicleModelId == other.vehicleModelId
                && vehicleModelName == other.vehicleModelName
                && isCheck == other.isCheck
    }

    override fun hashCode(): Int {
        var result = vehicleModelId
        // A null name adds 0. For example, id 5, a null name and checked give (5*31+0)*31+1 =
        // 4806.
        result = 31 * result + (vehicleModelName?.hashCode() ?: 0)
        result = 31 * result + (if (isCheck) 1 else 0)
        return result
    }


    override fun toString(): String {
        return "VehicleModelItem(vehicleModelId=$vehicleModelId, vehicleModelName=$vehicleModelName, isCheck=$isCheck)"
    }

}
