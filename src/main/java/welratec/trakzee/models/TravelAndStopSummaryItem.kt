/*
 * Holds one row of a travel-and-stop summary report, which Gson fills from JSON through the
 * SerializedName keys, and turns it into table cells for the report overview library. The
 * companion builds the column list into the shared alTitleItem from a list of Header entries.
 * getTableRowData then picks and orders this item's cells to match those columns, with the key
 * constants linking each TitleItem to its TableRowData. getTitleItems must run before
 * getTableRowData, because while alTitleItem is empty every item returns no cells.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

/**
 * Implementing ITableData lets the report table ask each item for its cells. All fields start at
 * zero, "km" or empty strings, so a value that was never set still formats without nulls.
 */
class TravelAndStopSummaryItem : Serializable,ITableData {
    @SerializedName("toll_cost")
    var tollCost: Int = 0
    /**
     * The JSON key end_odometer fills stopOdometer, and its cell uses STOP_ODOMETER, whose value
     * is also "end_odometer".
     */
    @SerializedName("end_odometer")
    var stopOdometer: Double = 0.0
    @SerializedName("RUNNINGDISTANCE")
    var runningDistance: Double = 0.0
    @SerializedName("distance_unit")
    var distanceUnit = "km"
    @SerializedName("COMPANY")
    var company: String = ""
    @SerializedName("VEHICLE_TYPE")
    var vehicleType: String = ""
    @SerializedName("STOPTIME")
    var stopTime: String = ""
    @SerializedName("RUNNINGTIME")
    var runningTime: String = ""
    @SerializedName("AVGSPEED")
    var avgSpeed: String = ""
    @SerializedName("MAXSPEED")
    var maxSpeed: String = ""
    @SerializedName("IDELTIME")
    var idelTime: String = ""
    @SerializedName("INACTIVETIME")
    var inactiveTime: String = ""
    @SerializedName("ALERT")
    var alert: String = ""
    @SerializedName("DATE")
    var date: String = ""
    @SerializedName("SPEEDUNIT")
    var speedUnit: String = ""
    @SerializedName("driver")
    var driverName: String = ""

    @SerializedName("start_location")
    var startLocation: String = ""
    @SerializedName("end_location")
    var endLocation: String = ""
    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber: String = ""
    @SerializedName("start_odometer")
    var startOdometer: Double = 0.0
    @SerializedName("work_duration")
    var workDuration: String = ""
    @SerializedName("working_days")
    var workingDays: String = ""

    @SerializedName("VEHICLE_ID")
    var vehicleID = 0
    /**
     * Builds one cell for every known column, each tagged with that column's key. The order here
     * does not matter, because getTableRowData reorders the cells by alTitleItem and drops any
     * cell whose column is not selected.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>()
        list.add(TableRowData(rowValue = vehicleNumber, keyItem = VEHICLE))
        list.add(TableRowData(rowValue = startLocation, keyItem = START_LOCATION))
        list.add(
            TableRowData(
                rowValue = startOdometer.toString(),
                keyItem = START_ODOMETER
            )
        )
        // Distance goes out through roundRunningDistance as two-decimal text, while both odometers
        // use Double.toString.
        list.add(TableRowData(rowValue = roundRunningDistance, keyItem = DISTANCE))
        list.add(TableRowData(rowValue = runningTime, keyItem = RUNNING))
        list.add(TableRowData(rowValue = idelTime, keyItem = IDLE))
        list.add(TableRowData(rowValue = stopTime, keyItem = STOP))
        list.add(TableRowData(rowValue = inactiveTime, keyItem = INACTIVE))
        // Only the text before the first space is kept, so "45 km/h" becomes "45". A string with
        // no space is kept whole, and an empty string stays empty. The AVG and MAX columns are
        // typed INT.
        list.add(TableRowData(rowValue = avgSpeed.split(" ")[0], keyItem = AVG))
        list.add(TableRowData(rowValue = maxSpeed.split(" ")[0], keyItem = MAX))
        list.add(
            TableRowData(
                rowValue = tollCost.toString(), keyItem = TOLL_COST
            )
        )
        list.add(TableRowData(rowValue = endLocation, keyItem = END_LOCATION))
        list.add(
            TableRowData(
                rowValue = stopOdometer.toString(),
                keyItem = STOP_ODOMETER
            )
        )
        list.add(TableRowData(rowValue = driverName, keyItem = DRIVER))
        list.add(TableRowData(rowValue = workDuration, keyItem = WORK_DURATION))
        list.add(TableRowData(rowValue = workingDays, keyItem = WORKING_DAYS))
        return list
    }

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is, so 7.456
     * gives "7.46" and 12.0 gives "12.00".
     */
    private val roundRunningDistance: String
        get() = String.format(Locale.ENGLISH, "%.2f", runningDistance)

    /**
     * For each column in alTitleItem order, finds the cell with the same key and drops columns
     * that have no cell. For example, columns [vehicle_information, running_km, driver_name] give
     * exactly those three cells in that order. The cells are rebuilt on every call.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Reads the companion's shared list, so the result follows whichever getTitleItems call
        // ran last.
        return alTitleItem.map { it.keyItem }.let { keyItems ->
            val rowDataList = createTableRowData()
            val rowDataItems = rowDataList.map { it.keyItem }
            keyItems.mapNotNullTo(ArrayList()) { keyItem ->
                if (rowDataItems.contains(keyItem))
                    // indexOf returns the first cell with this key, and the keys in
                    // createTableRowData are all distinct.
                    rowDataList[rowDataItems.indexOf(keyItem)]
                else
                    null
            }
        }
    }

    /**
     * These keys tie TitleItem columns to TableRowData cells and are compared with Header names
     * character for character, exactly as they are written here.
     */
    companion object {
        const val VEHICLE = "vehicle_information"
        const val START_LOCATION = "start_location"
        const val START_ODOMETER = "start_odometer"
        const val DISTANCE = "running_km"
        const val RUNNING = "running_duration"
        const val IDLE = "idle_duration"
        const val STOP = "stop_duration"
        const val INACTIVE = "inactive_duration"
        const val AVG = "avg_spped"
        const val MAX = "max_speed"
        const val DRIVER = "driver_name"
        const val TOLL_COST = "toll_cost"
        const val END_LOCATION = "end_location"
        const val STOP_ODOMETER = "end_odometer"
        const val WORK_DURATION = "work_duration"
        const val WORKING_DAYS = "working_days"
        /**
         * Shared mutable state. It is cleared and refilled by getTitleItems and read by every
         * item's getTableRowData.
         */
        var alTitleItem = arrayListOf<TitleItem>()
        /**
         * Lists every column the report can show, with its label, data type and, for some columns,
         * a width or value gravity. A new instance is made on each call, so the TitleItem objects
         * are not shared between calls.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.pw),
                    keyItem = START_LOCATION
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.EK),
                    keyItem = START_ODOMETER,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            // Distance is the only column here that sets valueGravity, aligning its values to the
            // end.
            list.add(
                TitleItem(
                    name = context.getString(R.string.Bt),
                    keyItem = DISTANCE,
                    width = 80,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.NG),
                    keyItem = RUNNING,
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.ru),
                    keyItem = IDLE,
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.tw),
                    keyItem = STOP,
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.Au),
                    keyItem = INACTIVE,
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.gt),
                    keyItem = AVG,
                    width = 120,
                    fieldDataType = FieldDataType.INT
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.Pu),
                    keyItem = MAX,
                    width = 120,
                    fieldDataType = FieldDataType.INT
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.gf),
                    keyItem = DRIVER
                )
            )
            // Toll cost is declared DOUBLE here, although its cell text comes from an Int.
            list.add(
                TitleItem(
                    name = context.getString(R.string.M7),
                    keyItem = TOLL_COST,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.Kt),
                    keyItem = END_LOCATION
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.Pg),
                    keyItem = STOP_ODOMETER,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.qS),
                    keyItem = WORK_DURATION,
                    fieldDataType = FieldDataType.STRING
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.KS),
                    keyItem = WORKING_DAYS,
                    fieldDataType = FieldDataType.STRING
                )
            )
            return list
        }

        /**
         * Returns the column list for the report: vehicle first, then the other requested columns
         * in header order.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from adding the same columns again.
            alTitleItem.clear()
            // The vehicle column is added even if no header names it.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            // remove drops only the first "vehicle_information" in the list. Any later copy, like
            // any other repeated header name, adds that column again.
            val headerKeyList = alCustomizedReportItem.map { it.name }.toMutableList().apply {
                remove(VEHICLE)
            }
            val availableList = createTitleItem(context)
            val availableItemsKeyList = availableList.map { it.keyItem }
            // Header names with no matching column are skipped. For example, [driver_name,
            // vehicle_information, foo, running_km] gives vehicle, driver and then distance.
            headerKeyList.forEach { headerKey ->
                if (availableItemsKeyList.contains(headerKey)) {
                    alTitleItem.add(availableList[availableItemsKeyList.indexOf(headerKey)])
                }
            }
            // The shared list itself is returned, so a caller's reference is cleared and refilled
            // by the next call.
            return alTitleItem
        }
    }
}
