/*
 * Holds a live-tracking summary filled by Gson, with trip counters as integers, status counts as
 * strings and the vehicle list. The getVehicleCountByStatus overloads read those status strings by
 * name, by enum, or all at once.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import welratec.trakzee.enums.EnumVehicleStatus

class LiveTrackingItems {
    @Expose
    @SerializedName("no_trip_vehicles")
    var noTripVehicles = 0

    @Expose
    @SerializedName("off_trip_vehicles")
    var offTripVehicles = 0

    @Expose
    @SerializedName("on_trip_vehicles")
    var onTripVehicles = 0

    @Expose
    @SerializedName("total")
    var total = "0"

    /**
     * Gson accepts either name, so a second JSON vocabulary fills the same fields; for example,
     * on_duty lands in running.
     */
    @Expose
    @SerializedName("nodata", alternate = ["no_data"])
    var nodata: String = ""

    @Expose
    @SerializedName("inactive", alternate = ["on_leave"])
    var inactive: String = ""

    @Expose
    @SerializedName("stop", alternate = ["off_duty"])
    var stop: String = ""

    @Expose
    @SerializedName("idle", alternate = ["not_reachable"])
    var idle: String = ""

    @Expose
    @SerializedName("running", alternate = ["on_duty"])
    var running: String = ""

    @Expose
    @SerializedName("vehicle_list")
    var vehicleList: ArrayList<LiveTrackingModel> = arrayListOf()


    /**
     * Compares against each constant's toString() with exact equality; any other string falls back
     * to total.
     */
    fun getVehicleCountByStatus(status: String): String {
        return when (status) {
            EnumVehicleStatus.RUNNING.toString() -> {
                running
            }

            EnumVehicleStatus.IDLE.toString() -> {
                idle
            }

            EnumVehicleStatus.STOP.toString() -> {
                stop
            }

            EnumVehicleStatus.INACTIVE.toString() -> {
                inactive
            }

            EnumVehicleStatus.NODATA.toString() -> {
                nodata
            }

            EnumVehicleStatus.ALL.toString() -> {
                total
            }

            else -> {
                total
            }
        }
    }

    /**
     * With no else branch, this when must cover every enum constant to compile.
     */
    fun getVehicleCountByStatus(status: EnumVehicleStatus): String {
        return when (status) {
            EnumVehicleStatus.RUNNING -> {
                running
            }

            EnumVehicleStatus.IDLE -> {
                idle
            }

            EnumVehicleStatus.STOP -> {
                stop
            }

            EnumVehicleStatus.INACTIVE -> {
                inactive
            }

            EnumVehicleStatus.NODATA -> {
                nodata
            }

            EnumVehicleStatus.ALL -> {
                total
            }
        }
    }

    /**
     * Returns counts in this fixed order, which callers indexing the array depend on: total,
     * running, idle, stop, inactive, nodata.
     */
    fun getVehicleCountByStatus(): Array<String>{
        return arrayOf(total, running, idle, stop, inactive, nodata)
    }
}
