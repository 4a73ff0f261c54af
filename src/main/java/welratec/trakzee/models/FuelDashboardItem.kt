/*
 * Holds one vehicle's fuel dashboard snapshot, filled from JSON by Gson through the SerializedName
 * keys. Its properties can be read but are not changed outside deserialisation. It implements
 * ITableData, but `getTableRowData` yields no cells, so in a table it shows as an empty row.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData

class FuelDashboardItem : ITableData {

    @SerializedName("vehicle_no")
    val vehicleNo: String = ""

    @SerializedName("vehicle_name")
    val vehicleName: String = ""

    @SerializedName("vehicle_icon")
    val vehicleIcon: String = ""

    @SerializedName("vehicle_type")
    val vehicleType: String = ""

    /**
     * Numeric fields default to 0 or 0.0, so a missing key cannot be told apart from a real zero
     * reading.
     */
    @SerializedName("current_speed")
    var currentSpeed: Int = 0
        private set

    @SerializedName("speed_unit")
    val speedUnit: String = ""

    @SerializedName("fuel_unit")
    val fuelUnit: String = ""

    @SerializedName("end_fuel_level")
    var endFuelLevel: Int = 0
        private set

    @SerializedName("total_tank_capacity")
    var totalTankCapacity: Int = 0
        private set

    @SerializedName("total_distance")
    var totalDistance: Double = 0.0
        private set

    @SerializedName("total_drain")
    var totalDrain: Double = 0.0
        private set

    @SerializedName("data_recive_time")
    val dataReceiveTime: String = ""

    @SerializedName("latitude")
    var latitude: Double = 0.0
        private set

    @SerializedName("longitude")
    var longitude: Double = 0.0
        private set

    @SerializedName("total_work_hours")
    val totalWorkHors: String = ""

    @SerializedName("consumption_based_on_distance")
    var consumptionBasedOnDistance: Double = 0.0
        private set

    @SerializedName("consumption_based_on_duration")
    var consumptionBasedOnDuration: Double = 0.0
        private set

    @SerializedName("total_refill")
    var totalRefill: Double = 0.0
        private set

    @SerializedName("vehicle_status")
    val vehicleStatus: String = ""

    /**
     * Text defaults differ by field: "--" for location and fuel type, "-" for map, "na" for the
     * three status flags and "" elsewhere. Code that checks for a missing value must use the
     * matching default.
     */
    @SerializedName("current_location")
    val currentLocation: String = "--"

    @SerializedName("map")
    val map: String = "-"

    @SerializedName("fuel_type")
    val fuelType: String = "--"

    @SerializedName("distance_unit")
    val distanceUnit: String = ""

    @SerializedName("total_refill_count")
    var totalRefillCount: Int = 0
        private set

    @SerializedName("total_drain_count")
    var totalDrainCount: Int = 0
        private set

    @SerializedName("ignition_status")
    val ignitionStatus: String = "na"

    @SerializedName("gps_status")
    val gpsStatus: String = "na"

    @SerializedName("power_status")
    val powerStatus: String = "na"

    @SerializedName("fuel_unit_type")
    val fuelUnitType: String = ""

    @SerializedName("mileage_based_on_distance")
    var mileageBasedOnDistance: Double = 0.0
        private set

    @SerializedName("mileage_based_on_duration")
    var mileageBasedOnDuration: Double = 0.0
        private set




    /**
     * Always returns a new empty list. No fields are turned into cells.
     */
    override fun getTableRowData(): ArrayList<TableRowData> = arrayListOf()

}
