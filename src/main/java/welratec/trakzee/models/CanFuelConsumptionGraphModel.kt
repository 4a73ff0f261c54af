/*
 * Holds a vehicle's CAN fuel-consumption graph data that Gson fills from the JSON keys named in
 * each SerializedName. The top level carries the vehicle number and unit labels, and fuelData
 * holds one FuelData entry per graph point.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CanFuelConsumptionGraphModel : Serializable {
    @SerializedName("vehicle_no")
    val vehicleNo: String = ""

    @SerializedName("fuel_unit")
    val fuelUnit: String = ""

    @SerializedName("speed_unit")
    val speedUnit: String = ""

    @SerializedName("distance_unit")
    val distanceUnit: String = ""

    /**
     * Starts empty, so a response without fuel_data yields no points.
     */
    @SerializedName("fuel_data")
    val fuelData = ArrayList<FuelData>()

    class FuelData : Serializable {
        @SerializedName("consumption")
        var consumption: Double = 0.0
            // Setters are private, so only Gson's reflective writes set these values.
            private set

        @SerializedName("distance")
        var distance: Double = 0.0
            private set

        @SerializedName("fuel_flow_rate")
        var fuelFlowRate: Double = 0.0
            private set

        @SerializedName("rpm")
        var rpm: Int = 0
            private set

        @SerializedName("speed")
        var speed: Int = 0
            private set

    }
}
