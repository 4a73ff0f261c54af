/*
 * Gson model of a vehicle's tire-pressure setup: the vehicle lists its axles as TPMSWheel entries,
 * and each axle lists its Wheels with sensor readings and alert flags. Readings arrive as strings,
 * each with a separate unit string. getTableRowData returns no cells, so this item adds nothing to
 * a report table. As inner classes, each axle and wheel is tied to an enclosing TPMSItem instance.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import java.io.Serializable

class TPMSItem : Serializable, ITableData {
    @SerializedName("vehicle_id")
    @Expose
    var vid = 0

    @SerializedName("vehicle_support_tpms_device")
    @Expose
    var vehicleSupportTpmsDevice = false

    @SerializedName("live_data_available")
    @Expose
    var liveDataAvailable = false

    @SerializedName("tire_management_available")
    @Expose
    var tireManagementAvailable = false

    /**
     * Holds axles, not single wheels; each entry carries its own wheels list.
     */
    @SerializedName("tpms_wheels")
    @Expose
    var tpmsWheels = ArrayList<TPMSWheel>()

    @SerializedName("vehicle_number")
    @Expose
    var vehicleNumber = ""

    /**
     * Inner class, so Java serialization of an axle also writes its enclosing TPMSItem.
     */
    inner class TPMSWheel : Serializable {
        @SerializedName("is_spare_wheel")
        @Expose
        var isSpareWheel = false

        @SerializedName("axles_number")
        @Expose
        var axelNumber = 0

        /**
         * Starts as "Front Axle" until a value is assigned.
         */
        @SerializedName("axles_name")
        @Expose
        var axleName = "Front Axle"

        @SerializedName("axles_iframe_id")
        @Expose
        var axlesIFrameId = 0

        @SerializedName("support_tires")
        @Expose
        var supportTires = 0

        @SerializedName("wheels")
        @Expose
        var wheels = ArrayList<Wheels>()
    }

    inner class Wheels : Serializable {


        @SerializedName("wheel_tire_id")
        @Expose
        val wheelTireId: String = ""

        /**
         * Private setter: code outside the class can read the distance but cannot change it.
         */
        @SerializedName("distance")
        @Expose
        var distance = 0.0
            private set

        @SerializedName("distance_unit")
        @Expose
        val distanceUnit: String = "km"

        @SerializedName("wheel_position_in_axle")
        @Expose
        var wheelPositionInAxle = 0

        @SerializedName("is_high_pressure")
        @Expose
        var isHighPressure = false

        @SerializedName("is_low_pressure")
        @Expose
        var isLowPressure = false

        @SerializedName("is_high_temperture")
        @Expose
        var isHighTemperature = false

        @SerializedName("is_low_battery")
        @Expose
        var isLowBattery = false

        @SerializedName("pressure")
        @Expose
        val pressure: String = ""

        @SerializedName("pressure_unit")
        @Expose
        val pressureUnit: String = ""

        @SerializedName("temperture")
        @Expose
        val temperature: String = ""

        @SerializedName("temperture_unit")
        @Expose
        val temperatureUnit: String = ""

        @SerializedName("battery")
        @Expose
        val battery: String = ""

        @SerializedName("battery_unit")
        @Expose
        val batteryUnit: String = ""

        @SerializedName("sensor_attached")
        @Expose
        var sensorAttached = false

        @SerializedName("is_data_update_delay")
        @Expose
        var isDataUpdateDelay = false
            private set

        @SerializedName("wheel_position_name")
        @Expose
        var wheelPositionName = ""

        var vehicleid = 0
        /**
         * lateinit: reading it before Gson or code assigns it throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("graph_data")
        lateinit var graphData: TireGraphModel

        var isSelect = false
        var objectNo = ""

        @SerializedName("data_updated_time")
        @Expose
        val dataUpdatedTime: String = ""
    }

    /**
     * Always returns an empty list, so a table built from these items shows no cells.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf()
    }
}
