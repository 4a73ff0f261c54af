/*
 * Holds one vehicle's dashboard entry as read from JSON by Gson. The entry has the vehicle's
 * identity, status, last update and location, plus two nested lists: a PortData reading for each
 * port and the SensorPort descriptors. PortData and SensorPort are plain value holders. Nothing in
 * this file links a reading to a descriptor.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import java.io.Serializable

class TemperatureDashboardItem : ITableData {

    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("plate_no")
    val plateNo: String = ""

    @SerializedName("vehicle_name")
    val vehicleName: String = ""

    @SerializedName("object_type")
    val objectType: String = ""

    @SerializedName("object_status")
    val objectStatus: String = ""

    @SerializedName("last_update_time")
    val lastUpdateTime: String = ""

    @SerializedName("location")
    val location: String = ""

    /**
     * Expose only takes effect when Gson is set to exclude fields without the annotation. In that
     * mode, these two lists are the only fields of this class that Gson reads or writes.
     */
    @Expose
    @SerializedName("port_data")
    var portData: ArrayList<PortData> = arrayListOf()

    @Expose
    @SerializedName("sensor_port")
    var sensorPort: ArrayList<SensorPort> = arrayListOf()

    /**
     * Stores the temperature and humidity readings for one port, each with its own unit string.
     * Without a matching JSON key, the numbers stay 0.0 and the strings stay empty.
     */
    class PortData : Serializable {
        @SerializedName("port")
        val port: String = ""

        @SerializedName("temperature_high")
        var temperatureHigh: Double = 0.0
            private set

        // Filled from the JSON key temperature_low.
        @SerializedName("temperature_low")
        var temperatureLaw: Double = 0.0
            private set

        @SerializedName("temperature_value")
        var temperatureValue: Double = 0.0
            private set

        @SerializedName("temperature_status")
        val temperatureStatus: String = ""

        @SerializedName("temperature_unit")
        val temperatureUnit: String = ""

        @SerializedName("humidity_value")
        var humidityValue: Double = 0.0
            private set

        @SerializedName("humidity_unit")
        val humidityUnit: String = ""


    }

    class SensorPort : Serializable {
        @SerializedName("port_id")
        val portId: String = ""

        @SerializedName("port_name")
        val portName: String = ""

        @SerializedName("port_status")
        val portStatus: String = ""

    }

    /**
     * Returns a new empty list on each call, so this item adds no cells when shown by the report
     * table.
     */
    override fun getTableRowData(): ArrayList<TableRowData> = ArrayList()

}
