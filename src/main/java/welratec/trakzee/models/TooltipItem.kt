/*
 * Holds one vehicle's status snapshot as Gson reads it from the JSON keys named in
 * @SerializedName, along with nested driver, temperature and OBD entries. Most string properties
 * have a getter that returns a fallback text whenever the backing field is null, so callers never
 * read null from those. Derived properties turn the coordinates into a map LatLng and the port
 * strings into View visibility constants. Temperature entries supply rows for a report table, and
 * the companion builds that table's column titles.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TooltipItem : Serializable {
    @SerializedName("LAT")
    var lat = 0.0

    @SerializedName("LON")
    var lon = 0.0

    @SerializedName("VEHICLE_ID")
    var vehicleId = 0

    /**
     * Getters of this form only change reads. A missing JSON value or a null assignment still
     * stores null, but it reads back as the fallback, here an empty string, so callers cannot tell
     * an absent value from a blank one.
     */
    @SerializedName("VEHICLESTATUS")
    var vehicleStatus: String? = null
        get() = field ?: ""

    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber: String? = null
        get() = field ?: ""

    @SerializedName("VEHICLETYPE")
    var vehicleType: String? = null
        get() = field ?: ""

    /**
     * Numeric values stay strings. A missing SPEED reads as "0" and a missing SPEEDUNIT as "Km/h",
     * so callers that need numbers must parse them.
     */
    @SerializedName("SPEED")
    var speed: String? = null
        get() = field ?: "0"

    @SerializedName("SPEEDUNIT")
    var speedUnit: String? = null
        get() = field ?: "Km/h"

    @SerializedName("ANGLE")
    var angle: String? = null
        get() = field ?: "0"

    @SerializedName("LASTRUNNINGDISTANCE")
    var lastRunningDistance: String? = null
        get() = field ?: "0"

    /**
     * These four flags have no fallback getter and can read as null.
     */
    @SerializedName("IMMOBILIZE")
    var immobilize: String? = null

    @SerializedName("SECURITY")
    var security: String? = null

    @SerializedName("ISIMMOBILIZE")
    var isIMMOBILIZE: String? = null

    @SerializedName("ISSECURITY")
    var isSECURITY: String? = null

    @SerializedName("FUEL")
    var fuel: String? = null
        get() = field ?: "0"

    @SerializedName("FUELUNIT")
    var fuelunit: String? = null
        get() = field ?: "Ltr"

    @SerializedName("ALERT")
    var alert: String? = null
        get() = field ?: "0"

    @SerializedName("IMEINO")
    var imeiNo: String? = null
        get() = field ?: "0"

    @SerializedName("ODOMETER")
    var odometer: String? = null
        get() = field ?: "0"

    @SerializedName("TRAVELDURATION")
    var travelDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("TRAVELDISTANCE")
    var travelDistance: String? = null
        get() = field ?: "0"

    @SerializedName("STOPDURATION")
    var stopDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("LASTRUNNINGDURATION")
    var lastRunningDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("LASTPARKDURATION")
    var lastParkDuration: String? = null
        get() = field ?: "00:00"

    /**
     * A missing port value reads as "na". allPortCheck and fuelPortCheck treat exactly "na" as
     * unavailable, and the comparison is case-sensitive.
     */
    @SerializedName("IGNITIONPORT")
    var ignitionPort: String? = null
        get() = field ?: "na"

    @SerializedName("ACPORT")
    var acPort: String? = null
        get() = field ?: "na"

    @SerializedName("POWERPORT")
    var powerPort: String? = null
        get() = field ?: "na"

    @SerializedName("GPSPORT")
    var gpsPort: String? = null
        get() = field ?: "na"

    @SerializedName("DOORPORT")
    var doorPort: String? = null
        get() = field ?: "na"

    @SerializedName("FUELPORT")
    var fuelPort: String? = null
        get() = field ?: "na"

    @SerializedName("SEATPORT")
    var seatPort: String? = null
        get() = field ?: "na"

    @SerializedName("LOCATION")
    var location: String? = null
        get() = field ?: "--"

    @SerializedName("DATA_RECEIVED_TIME")
    var dataReceivedTime: String? = null
        get() = field ?: "00:00"

    @SerializedName("data_received_millis")
    var dataReceivedMillis: Long = 0

    /**
     * While the field is null, each read builds a new empty list.
     */
    @SerializedName("DRIVER_INFO")
    var driverInfo: List<DriverInfo>? = null
        get() = field ?: ArrayList()

    @SerializedName("nearest_poi")
    var nearestPoi: String? = null
        get() = field ?: "--"

    @SerializedName("work_hour")
    var workHour: String? = null
        get() = field ?: "na"

    @SerializedName("door_lock")
    var doorLock: String? = null
        get() = field ?: "false"

    @SerializedName("is_email_configured")
    var isEmailConfigured: Boolean = false

    @SerializedName("is_sms_configured")
    var isSmsConfigured = false

    @SerializedName("is_work_hour")
    var isWorkHour = false

    @SerializedName("rpm")
    var rpm: String? = null
        get() = field ?: "na"

    @SerializedName("is_tpms")
    var isTPMS = false

    @SerializedName("is_obd_parameter")
    var isObdParameter = false

    @SerializedName("is_video")
    var isVideo = false

    @SerializedName("video_data")
    var videoData: VideoData? = null
        get() = field ?: VideoData()

    @SerializedName("oil_pressure")
    var oilPressure: String? = null
        get() = field ?: "na"

    /**
     * Unlike videoData, this has no fallback getter and can be null.
     */
    @SerializedName("sensor_data")
    var sensorData: SensorDataModel? = null

    /**
     * While the field is null, every read returns a fresh ArrayList. Items added to that list are
     * not stored in this object, so assign a list instead.
     */
    @SerializedName("TEMPERATURE_DATA")
    var temperatureData: ArrayList<TemperatureData>? = null
        get() = field ?: ArrayList()

    @SerializedName("obd_parameter_data")
    var obdParameterData: ArrayList<ObdParameterData>? = null
        get() = field ?: ArrayList()

    /**
     * Builds a new LatLng on every read. Without LAT/LON it points at 0.0, 0.0.
     */
    val position: LatLng
        get() = LatLng(lat, lon)

    /**
     * The result is VISIBLE only when the ignition, AC, power, GPS, door and fuel ports are all
     * not "na"; seatPort is not checked. For example, a null doorPort reads as "na", so the result
     * is GONE.
     */
    val allPortCheck: Int
        get() = if (ignitionPort != "na" && acPort != "na" && powerPort != "na" && gpsPort != "na" && doorPort != "na" && fuelPort != "na") {
                View.VISIBLE
            } else {
                View.GONE
            }

    /**
     * This depends on fuelPort alone, so it can be VISIBLE while allPortCheck is GONE.
     */
    val fuelPortCheck: Int
        get() = if (fuelPort != "na") {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Inner classes hold a reference to their enclosing TooltipItem, so serializing one also
     * serializes that TooltipItem.
     */
    inner class DriverInfo : Serializable {
        @SerializedName("DRIVER_NAME")
        var driverName: String? = null
            get() = field ?: ""

        @SerializedName("DRIVER_NO")
        var driverNo: String? = null
            get() = field ?: "NONUMBER"

        @SerializedName("DRIVER_NO2")
        var driverNo2: String? = null
            get() = field ?: "NONUMBER"
    }

    inner class TemperatureData : ITableData, Serializable {
        @SerializedName("TEMPERATURE")
        var temperature: String? = null

        @SerializedName("TEMPERATURE_PORT")
        var temperaturePort: String? = null

        @SerializedName("UNIT")
        var unit: String? = null
        /**
         * Yields two cells, port then temperature, when both are non-null, and an empty list
         * otherwise. unit is never included.
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            return ArrayList<TableRowData>().apply {
                if (temperaturePort != null && temperature != null) {
                    add(TableRowData(temperaturePort!!))
                    add(TableRowData(temperature!!))
                }
            }
        }
    }

    inner class ObdParameterData : Serializable {
        @SerializedName("name")
        var name: String? = null
            get() = field ?: ""

        @SerializedName("value")
        var value: String? = null
            get() = field ?: ""
    }

    companion object {
        /**
         * Builds two title items from string resources, passing each one 200, false and
         * Gravity.CENTER.
         */
        fun getTemperatureTitleItems(context: Context) = ArrayList<TitleItem>().apply {
            add(TitleItem(context.getString(R.string.GE), 200, false, Gravity.CENTER))
            add(TitleItem(context.getString(R.string.EQ), 200, false, Gravity.CENTER))
        }
    }
}
