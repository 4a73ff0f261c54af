/*
 * Holds one tracked object's status as read from JSON through Gson annotations, and turns it into
 * the cells of a report table. getTitleItems has to run first: it fills the shared companion list
 * alTitleItem with the object-name column plus each requested header whose key it knows, and it
 * stores the localized expired, suspended and private-mode labels. getTableRowData then builds the
 * cells for this item through createTableRowData and keeps only the cells whose key is in
 * alTitleItem, in that column order. Because the column list and the labels live in the companion,
 * every instance uses whatever getTitleItems set last.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import java.io.Serializable

class ObjectStatusItem : ITableData, Serializable {

    @SerializedName("is_private_mode")
    @Expose
    var isPrivateMode: Boolean = false

    @SerializedName("is_expire")
    var isExpire: Boolean = false

    @SerializedName("is_suspend")
    var isVehicleSuspend: Boolean = false

    @SerializedName("job_status")
    var jobStatus: Int = 0

    @SerializedName("duration")
    @Expose
    var duration: String = ""

    @SerializedName("output_scaling")
    @Expose
    var outputScaling: String = ""

    @SerializedName("speed")
    @Expose
    var speed: String = ""

    @SerializedName("gps_status")
    @Expose
    var gps: String = ""

    @SerializedName("power_status")
    @Expose
    var power: String = ""

    @SerializedName("ac_status")
    @Expose
    var ac: String = ""

    @SerializedName("ignition_status")
    @Expose
    var ignition: String = ""

    @SerializedName("location")
    @Expose
    var location: String = ""

    @SerializedName("battery_percentage")
    @Expose
    var battery: String = "NA"

    @SerializedName("latitude")
    @Expose
    var lat: String = "0.0"

    @SerializedName("longitude")
    @Expose
    var lon: String = "0.0"

    @SerializedName("vehicle_type_1")
    @Expose
    var vehicleType: String = ""

    @SerializedName("status_hidden")
    @Expose
    var vehicleStatus: String = ""

    @SerializedName("last_data")
    @Expose
    var dataReceivedTime: String = ""

    /**
     * This JSON name is the same string as the OBJECT_NAME column key below.
     */
    @SerializedName("0bject_name")
    @Expose
    var vehicleNumber: String = ""

    @SerializedName("vehicle_id_pk")
    @Expose
    var vehicleIdPK: String = "0_running"

    @SerializedName("imei_no")
    @Expose
    var imeiNo: String = ""

    @SerializedName("model")
    var objectModel: String = ""

    @SerializedName("brand")
    var objectBrand: String = ""

    @SerializedName("external_battery_voltage")
    var externalBatteryVoltage: String = "NA"

    @SerializedName("door")
    var door: String = "NA"

    @SerializedName("gps_device_status")
    var gpsDeviceStatus: String = ""

    @SerializedName("gps_device_status_duration")
    var gpsDeviceStatusDuration: String = ""

    @SerializedName("expire_day_count")
    var validity: String = ""
    /**
     * This field has no SerializedName, so Gson matches it by its own field name.
     */
    var expireDate: String = ""

    @SerializedName("job_name")
    var jobName: String = ""

    @SerializedName("job_schedule")
    var jobTime: String = ""

    @SerializedName("sensor_port_data")
    var sensorPortList = ArrayList<SensorPortList>()

    @SerializedName("driver")
    var driver: String = ""

    	/**
    	 * Builds every possible cell, each tagged with a column key; getTableRowData later picks
    	 * and orders them. For the name cell the checks give expired first priority, then
    	 * suspended, then private mode. For example, isExpire=false, isVehicleSuspend=true and
    	 * isPrivateMode=true gives suspendLabel with flag true. When none of the three is set, the
    	 * cell gets expireLabel with the flag false.
    	 */
    	private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()

        if (isExpire.not()) {
            if (isVehicleSuspend) {
                alTableRowData.add(TableRowData(vehicleNumber, isVehicleSuspend, suspendLabel, OBJECT_NAME))
            } else if (isPrivateMode.not()) {
                alTableRowData.add(TableRowData(vehicleNumber, isExpire, expireLabel, OBJECT_NAME))
            } else {
                alTableRowData.add(TableRowData(vehicleNumber, isPrivateMode, privateModeLabel, OBJECT_NAME))
            }
        } else {
            alTableRowData.add(TableRowData(vehicleNumber, isExpire, expireLabel, OBJECT_NAME))
        }
        // If any status flag is set, the status text stays but the live readings become empty.
        // Latitude and longitude are also not parsed in this branch.
        if (isExpire || isVehicleSuspend || isPrivateMode) {
            alTableRowData.add(TableRowData(vehicleStatus, null, STATUS))
            alTableRowData.add(TableRowData("", null, SPEED))
            alTableRowData.add(TableRowData("", null, IGN))
            alTableRowData.add(TableRowData("", null, PWR))
            alTableRowData.add(TableRowData("", null, AC))
            alTableRowData.add(TableRowData("", null, GPS))
            alTableRowData.add(TableRowData("", null, BATTERY))
            alTableRowData.add(TableRowData("", null, DATETIME))
            alTableRowData.add(TableRowData("", null, DURATION))
            alTableRowData.add(TableRowData("", "", LOCATION))
        } else {
            alTableRowData.add(TableRowData(vehicleStatus, null, STATUS))
            alTableRowData.add(TableRowData(speed, null, SPEED))
            alTableRowData.add(TableRowData(ignition, null, IGN))
            alTableRowData.add(TableRowData(power, null, PWR))
            alTableRowData.add(TableRowData(ac, null, AC))
            alTableRowData.add(TableRowData(gps, null, GPS))
            alTableRowData.add(TableRowData(battery, null, BATTERY))
            alTableRowData.add(TableRowData(dataReceivedTime, null, DATETIME))
            alTableRowData.add(TableRowData(duration, null, DURATION))
            // The location cell carries the raw text and also the result of
            // Utility.formatLocation, called with the parsed coordinates.
            alTableRowData.add(
                TableRowData(
                    location,
                    Utility.formatLocation(location, lat.toDouble(), lon.toDouble()),
                    LOCATION
                )
            )
        }
        // Model, brand and driver cells are added whatever the flags are.
        alTableRowData.add(TableRowData(objectModel, null, OBJECT_MODEL))
        alTableRowData.add(TableRowData(objectBrand, null, OBJECT_BRAND))

        alTableRowData.add(TableRowData(driver, null, DRIVER))

        return alTableRowData
    }

    /**
     * Orders the cells by the current column list. For example, columns [0bject_name, speed,
     * brand] give the name, speed and brand cells in that order, and the other cells are dropped.
     * A column key with no matching cell adds nothing. If getTitleItems has never filled
     * alTitleItem, the result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val alTitleItemKey = alTitleItem.map { it.keyItem }
        val alTableRowItem = createTableRowData()
        val alTableRowItemKey = alTableRowItem.map { it.keyItem }
        for (itemKey in alTitleItemKey) {
            if (alTableRowItemKey.contains(itemKey)) {
                alTableRowData.add(alTableRowItem[alTableRowItemKey.indexOf(itemKey)])
            }
        }

        return alTableRowData
    }

    companion object {
        /**
         * Shared by all instances; getTitleItems clears and refills this same list object and
         * returns it.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * These are column keys that link TitleItem.keyItem to TableRowData. Some equal the JSON
         * names above and some do not: AC is "ac", while the field reads "ac_status".
         */
        const val OBJECT_NAME = "0bject_name"
        const val STATUS = "status"
        const val SPEED = "speed"
        const val IGN = "ignition_status"
        const val PWR = "power_status"
        const val AC = "ac"
        const val GPS = "gps_status"
        const val BATTERY = "battery_percentage"
        const val DATETIME = "last_data"
        const val DURATION = "duration"
        const val LOCATION = "location"
        const val OBJECT_MODEL = "model"
        const val OBJECT_BRAND = "brand"
        const val VEHICLE_TYPE = "vehicle_type_1"
        const val JOB_NAME = "job_name"
        const val JOB_TIME = "job_schedule"
        const val JOB_STATUS = "job_status"
        const val DRIVER = "driver"

        /**
         * These stay empty until getTitleItems runs, so rows built before that call show an empty
         * label.
         */
        private var expireLabel = ""
        private var suspendLabel = ""
        private var privateModeLabel = ""

        /**
         * Builds a template column for every key that createTableRowData knows about, in a fixed
         * order. It also refreshes selectedProjectId from SessionHelper each time it is called.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            selectedProjectId = SessionHelper.getInstance(context).selectedProjectId
            val alTitleItem = ArrayList<TitleItem>()

            alTitleItem.add(TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECT_NAME, FieldDataType.STRING, true))
            alTitleItem.add(TitleItem(context.getString(R.string.master_status), 120, false,0, STATUS, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.master_speed), 0, false, 8388613, SPEED, FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.master_ign), 80, false,0,IGN, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.master_pwr), 80, false,0, PWR, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.master_ac), 80, false,0, AC, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.master_gps), 80, false,0, GPS, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.battery_with_percentage), 80, false,0, BATTERY, FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.master_date_time), 200, false,0, DATETIME, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.duration), 200, false,0, DURATION, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.master_location), 200, false, 8388611, LOCATION, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.object_brand), 0, false,0,OBJECT_BRAND, FieldDataType.STRING, true))
            alTitleItem.add(TitleItem(context.getString(R.string.object_model), 0, false,0,OBJECT_MODEL, FieldDataType.STRING, true))

            alTitleItem.add(TitleItem(context.getString(R.string.driver), 0, false,0,  DRIVER, FieldDataType.STRING, true))

            return alTitleItem
        }

        /**
         * The name column always comes first, so one occurrence of OBJECT_NAME is removed from the
         * requested names to avoid a second name column. The remaining names are mapped to
         * templates in the order they were requested, and names without a template are skipped.
         * For example, headers [speed, 0bject_name, foo, brand] give the columns [0bject_name,
         * speed, brand]. A name listed twice adds its column twice.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECT_NAME, FieldDataType.STRING, true))
            val alCustomizedItemName = alCustomizedReportItem.map { it.name }.toMutableList()
            alCustomizedItemName.remove(OBJECT_NAME)
            val alTitleItemTemp = createTitleItem(context)
            val alKeyTitleItem = alTitleItemTemp.map { it.keyItem }
            for (itemName in alCustomizedItemName) {
                if (alKeyTitleItem.contains(itemName)) {
                    alTitleItem.add(alTitleItemTemp[alKeyTitleItem.indexOf(itemName)])
                }
            }

            // The labels are refreshed here, so the context's current locale applies to rows built
            // after this call.
            expireLabel = context.getString(R.string.expired)
            suspendLabel = context.getString(R.string.object_suspend)
            privateModeLabel = context.getString(R.string.private_mode)
            return alTitleItem
        }

        /**
         * Starts at 37 and is replaced with the session's selected project on every
         * createTitleItem call.
         */
        private var selectedProjectId = 37
    }

    /**
     * One sensor port entry from sensor_port_data. The JSON port_value goes into portStatus. The
     * last three fields have no SerializedName, so Gson matches them by their own field names.
     */
    class SensorPortList : Serializable {
        @SerializedName("port_id")
        @Expose
        var portId: Int = 0

        @SerializedName("port_value")
        @Expose
        var portStatus: String = ""

        @SerializedName("port_name")
        @Expose
        var portName: String = ""

        var portImage: Int = 0
        var portValue: String = ""
        var portUnit: String = ""
    }
}
