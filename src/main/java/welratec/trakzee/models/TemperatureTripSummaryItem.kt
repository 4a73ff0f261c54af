/*
 * Holds one vehicle's trip and temperature summary as filled by Gson from the JSON keys in its
 * annotations, and turns it into table cells for a report table. The companion's getTitleItems
 * builds the shared column list alTitleItem from a list of Header names: the vehicle column first,
 * then each known key in the order the headers give. getTableRowData then reads that same list and
 * returns this item's cells in column order, matching them by key string. getTitleItems must
 * therefore run before rows are built. With an empty column list every row comes back empty, and a
 * later call changes the columns for all items at once.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

class TemperatureTripSummaryItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_info")
    var vehicle: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName("alert")
    var alerts: String = ""

    @SerializedName("total_running_duration")
    var runningTime: String = ""

    @SerializedName("driver_name")
    var driverName: String = ""

    @SerializedName("distance_unit")
    var distanceUnit: String = ""

    @SerializedName("no_of_trip")
    var noOfTrip: Int = 0

    /**
     * Kept private so the table sees only the two-decimal text from getDistance. Gson still writes
     * it directly by field, and other code sets it through setDistance.
     */
    @SerializedName("total_running_km")
    private var distance: Double = 0.0

    @SerializedName("total_stop_duration")
    var stopTime: String = ""

    @SerializedName("total_idle_duration")
    var idleTime: String = ""

    /**
     * These four "--" defaults stay in place when the JSON omits their keys, because Gson builds
     * the object through its no-argument constructor. They then show as-is in the table.
     */
    @SerializedName("first_ignition_time")
    var firstIgnitionTime: String = "--"

    @SerializedName("last_ignition_time")
    var lastIgnitionTime: String = "--"

    @SerializedName("first_ignition_on")
    var firstIgnitionOn: String = "--"

    @SerializedName("last_ignition_off")
    var lastIgnitionOff: String = "--"

    @SerializedName("avg_speed")
    var avg: Int = 0

    @SerializedName("max_speed")
    var max: Int = 0

    @SerializedName("overspeed")
    var overSpeed: Int = 0

    /**
     * Temperatures reach the table through plain toString, not the distance formatting, so 23.456
     * shows as "23.456" and 0.0 as "0.0".
     */
    @SerializedName("min_temp")
    var minTemp: Double = 0.0

    @SerializedName("max_temp")
    var maxTemp: Double = 0.0

    @SerializedName("avg_temp")
    var avgTemp: Double = 0.0

    /**
     * Nullable, unlike the other text fields. Like vehicleId, vehicleType and distanceUnit, it has
     * no cell in createTableRowData, so it never appears in the table.
     */
    @SerializedName("sped_unit")
    var spedUnit: String? = null

    /**
     * Builds one cell per displayed field, each tagged with the same key constant its column uses.
     * The order here does not matter because getTableRowData reorders cells to match the columns.
     * Each key appears once, which the indexOf lookup relies on.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(noOfTrip.toString(), keyItem = NO_OF_TRIP),
            TableRowData(getDistance(), keyItem = DISTANCE),
            TableRowData(runningTime, keyItem = RUNNING_TIME),
            TableRowData(stopTime, keyItem = STOP_TIME),
            TableRowData(idleTime, keyItem = IDLE_TIME),
            TableRowData(firstIgnitionTime, keyItem = FIRST_IGNITION_TIME),
            TableRowData(firstIgnitionOn, keyItem = FIRST_IGNITION_ON),
            TableRowData(lastIgnitionTime, keyItem = LAST_IGNITION_TIME),
            TableRowData(lastIgnitionOff, keyItem = LAST_IGNITION_OFF),
            TableRowData(avg.toString(), keyItem = AVG),
            TableRowData(max.toString(), keyItem = MAX),
            TableRowData(overSpeed.toString(), keyItem = OVER_SPEED),
            TableRowData(alerts.toString(), keyItem = ALERT),
            TableRowData(driverName, keyItem = DRIVER),
            TableRowData(minTemp.toString(), keyItem = MIN_TEMP),
            TableRowData(maxTemp.toString(), keyItem = MAX_TEMP),
            TableRowData(avgTemp.toString(), keyItem = AVG_TEMP)
        )
    }

    /**
     * Returns this item's cells in the order of the shared alTitleItem, skipping any column whose
     * key has no cell. Example: columns vehicle_info, avg_temp, driver_name give the vehicle,
     * avgTemp and driverName cells in that order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val listFinal: ArrayList<TableRowData> = arrayListOf()
        val listTitleKey: ArrayList<String> = arrayListOf()
        alTitleItem.forEach { item -> listTitleKey.add(item.keyItem) }

        val listRow = createTableRowData()
        val listRowKey: ArrayList<String> = arrayListOf()
        listRow.forEach { row -> listRowKey.add(row.keyItem) }

        // A column key repeated in alTitleItem yields the same cell twice.
        listTitleKey.forEach {
            if (listRowKey.contains(it)) {
                listFinal.add(listRow[listRowKey.indexOf(it)])
            }
        }

        return listFinal
    }

    // The distance is exposed formatted with two decimals
    fun getDistance(): String {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so 5.0
        // becomes "5.00" and 12.3 becomes "12.30".
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }

    companion object {
        /**
         * Shared by every instance. getTitleItems clears and refills it, and every getTableRowData
         * call reads it, so the columns chosen last apply to all items.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Each key equals the JSON name of its field and is the string that ties a Header name, a
         * TitleItem and a TableRowData together.
         */
        const val VEHICLE = "vehicle_info"
        const val DISTANCE = "total_running_km"
        const val VEHICLE_ID = "vehicle_id"
        const val VEHICLE_TYPE = "vehicle_type"
        const val ALERT = "alert"
        const val RUNNING_TIME = "total_running_duration"
        const val DRIVER = "driver_name"
        const val SPEED_UNIT = "sped_unit"
        const val NO_OF_TRIP = "no_of_trip"
        const val STOP_TIME = "total_stop_duration"
        const val IDLE_TIME = "total_idle_duration"
        const val FIRST_IGNITION_TIME = "first_ignition_time"
        const val LAST_IGNITION_TIME = "last_ignition_time"
        const val FIRST_IGNITION_ON = "first_ignition_on"
        const val LAST_IGNITION_OFF = "last_ignition_off"
        const val AVG = "avg_speed"
        const val MAX = "max_speed"
        const val OVER_SPEED = "overspeed"
        const val MIN_TEMP = "min_temp"
        const val MAX_TEMP = "max_temp"
        const val AVG_TEMP = "avg_temp"

        /**
         * Rebuilds alTitleItem in place and returns that same shared list, so a caller holding it
         * also sees later rebuilds. Header names without a matching column are ignored. Example:
         * names avg_temp, vehicle_info, driver_name, speed_x give the columns vehicle_info,
         * avg_temp, driver_name.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()

            // The vehicle column always comes first, even when the header list is empty, so an
            // empty list still yields a one-column table.
            alTitleItem.add(
                TitleItem(context.getString(R.string.master_object),
                keyItem = VEHICLE)
            )

            val listNameItem: ArrayList<String> = arrayListOf()
            alCustomizedReportItem.forEach { item ->
                listNameItem.add(item.name)
            }
            // Drops the vehicle key so the loop below does not add that column a second time.
            // remove takes out only its first occurrence, and any other repeated name adds its
            // column repeatedly.
            listNameItem.remove(VEHICLE)

            val listTitleItem: ArrayList<TitleItem> = createTitleItem(context)
            val listNameTitleItem: ArrayList<String> = arrayListOf()
            listTitleItem.forEach { item ->
                listNameTitleItem.add(item.keyItem)
            }
            // Columns follow the order of the Header list, not the order used in createTitleItem.
            listNameItem.forEach {
                if (listNameTitleItem.contains(it)) {
                    alTitleItem.add(listTitleItem[listNameTitleItem.indexOf(it)])
                }
            }

            return alTitleItem
        }

        /**
         * Defines every column the table can show, building a fresh title list from the string
         * resources on each call. Columns sharing a groupId sit under one groupName: 1 is ignition
         * on, 2 ignition off, 3 speed and 4 temperature. fieldDataType is set only on the trip
         * count, distance, speed, overspeed and alert columns; the others keep TitleItem's
         * default.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = VEHICLE
                ),
                TitleItem(
                    context.getString(R.string.master_no_trip),
                    width = 80,
                    keyItem = NO_OF_TRIP, fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.master_distance),
                    width = 80,
                    keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE
                ),
                TitleItem(
                    context.getString(R.string.running),
                    width = 80,
                    keyItem = RUNNING_TIME
                ),
                TitleItem(
                    context.getString(R.string.stop),
                    width = 80,
                    keyItem = STOP_TIME
                ),
                TitleItem(
                    context.getString(R.string.idle),
                    width = 80,
                    keyItem = IDLE_TIME
                ),
                TitleItem(
                    context.getString(R.string.first_ignition_on_time),
                    keyItem = FIRST_IGNITION_TIME,
                    width = 200,
                    groupId = 1,
                    groupName = context.getString(R.string.ignition_on)
                ),
                TitleItem(
                    context.getString(R.string.first_ignition_on_location),
                    keyItem = FIRST_IGNITION_ON,
                    width = 200,
                    groupId = 1,
                    groupName = context.getString(R.string.ignition_on)
                ),
                TitleItem(
                    context.getString(R.string.last_ignition_off_time),
                    keyItem = LAST_IGNITION_TIME,
                    width = 200,
                    groupId = 2,
                    groupName = context.getString(R.string.ignition_off)
                ),
                TitleItem(
                    context.getString(R.string.last_ignition_off_location),
                    keyItem = LAST_IGNITION_OFF,
                    width = 200,
                    groupId = 2,
                    groupName = context.getString(R.string.ignition_off)
                ),
                TitleItem(
                    context.getString(R.string.master_avg),
                    width = 120,
                    keyItem = AVG, fieldDataType = FieldDataType.INT,
                    groupId = 3,
                    groupName = context.getString(R.string.speed)
                ),
                TitleItem(
                    context.getString(R.string.master_max),
                    width = 120,
                    keyItem = MAX, fieldDataType = FieldDataType.INT,
                    groupId = 3,
                    groupName = context.getString(R.string.speed)
                ),
                TitleItem(
                    context.getString(R.string.master_overspeed_only),
                    width = 120,
                    keyItem = OVER_SPEED, fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.master_alert),
                    width = 80,
                    keyItem = ALERT, fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.driver),
                    width = 120,
                    keyItem = DRIVER
                ),
                TitleItem(
                    context.getString(R.string.min),
                    width = 120,
                    keyItem = MIN_TEMP,
                    groupId = 4,
                    groupName = context.getString(R.string.temperature)
                ),
                TitleItem(
                    context.getString(R.string.max_alert),
                    width = 120,
                    keyItem = MAX_TEMP,
                    groupId = 4,
                    groupName = context.getString(R.string.temperature)
                ),
                TitleItem(
                    context.getString(R.string.avg_temperature),
                    width = 120,
                    keyItem = AVG_TEMP,
                    groupId = 4,
                    groupName = context.getString(R.string.temperature)
                )
            )
        }
    }
}
