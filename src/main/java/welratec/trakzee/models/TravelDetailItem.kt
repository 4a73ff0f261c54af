/*
 * Holds one vehicle's daily travel summary, parsed by Gson from the keyed JSON fields, and turns
 * it into cells for a report table whose columns the user can choose. Columns and cells are
 * matched only by the string key constants in the companion object. getTitleItems fills the shared
 * companion list alTitleItem with the chosen headers, and getTableRowData then reads that same
 * list to pick and order each record's cells. So getTitleItems must run before rows are built, and
 * every record uses the most recent column choice.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import kotlin.math.roundToInt
import welratec.trakzee.R

/**
 * Rows are given to the report library through ITableData.getTableRowData.
 */
class TravelDetailItem : ITableData {
    /**
     * Kept private and exposed read-only through runningdistance; the raw Float goes into the
     * DISTANCE cell.
     */
    @SerializedName("RUNNINGDISTANCE")
    private var RUNNINGDISTANCE = 0f
    @SerializedName("DATE")
    lateinit var date: String
    @SerializedName("VEHICLE_ID")
    lateinit var vehicleId: String
    @SerializedName("MAXSPEED")
    private lateinit var MAXSPEED: String
    @SerializedName("AVGSPEED")
    private lateinit var AVGSPEED: String
    @SerializedName("day_end_odom")
    var endOdometer = 0.0
    @SerializedName("MILLISECOND")
    var millisecond = 0L
    @SerializedName("day_start_odom")
    var startOdometer :Double= 0.0
    @SerializedName("VEHICLE_NUMBER")
    lateinit var vehicleNumber: String
    @SerializedName("toll_cost")
    var tollCost= 0
    @SerializedName("VEHICLE_TYPE")
    var vehicleType: String = ""
    @SerializedName("ignition_on_time")
    var ignitionOn: String = ""
    @SerializedName("ignition_off_time")
    var ignitionOff: String = ""
    @SerializedName("IDLETIME")
    lateinit var ideltime: String
    @SerializedName("RUNNINGTIME")
    lateinit var runningtime: String
    @SerializedName("STOPTIME")
    lateinit var stoptime: String

    @SerializedName("INACTIVETIME")
    lateinit var inactivetime: String

    @SerializedName("start_location")
    var startLocation: String = ""
    @SerializedName("end_location")
    var endLocation: String = ""
    @SerializedName("driver")
    var driver: String = ""
    @SerializedName("ALERT")
    lateinit var alert: String
    @SerializedName("COMPANY")
    lateinit var company:String
    @SerializedName("SPEEDUNIT")
    var speedUnit=""
    @SerializedName("distance_unit")
    var distanceUnit=""

    /**
     * Returns the parsed distance unchanged.
     */
    val runningdistance: Float
        get() = RUNNINGDISTANCE

    /**
     * Rounds a numeric string to the nearest whole number, e.g. "72.6" gives "73". It throws if
     * MAXSPEED was never set or is not numeric.
     */
    val maxspeed: String
        get() = MAXSPEED.toFloat().roundToInt().toString()

    val avgspeed: String
        get() = AVGSPEED.toFloat().roundToInt().toString()

    /**
     * Builds one cell for every column this record supports, in a fixed order. getTableRowData
     * later selects and reorders these cells by key. Numbers are formatted with the default
     * toString, so a startOdometer of 1234.0 shows as "1234.0".
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf(
            TableRowData("${date}", keyItem = TRAVEL_DATE),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(ignitionOn, keyItem = FIRST_IGNITION_ON),
            TableRowData("${RUNNINGDISTANCE}", keyItem = DISTANCE),
            TableRowData(runningtime, keyItem = RUNNING),
            TableRowData(ideltime, keyItem = IDLE),
            TableRowData(stoptime, keyItem = STOP),
            TableRowData(inactivetime, keyItem = INACTIVE),
            TableRowData(avgspeed, keyItem = AVG),
            TableRowData(maxspeed, keyItem = MAX),
            TableRowData("${tollCost}", keyItem = TOLLCOST),
            TableRowData("${startOdometer}", keyItem = STARTODOMETER),
            TableRowData("${endOdometer}", keyItem = STOPODOMETER),
            TableRowData(ignitionOff, keyItem = LAST_IGNITION_OFF)
        )
        return list
    }

    companion object {
        const val TRAVEL_DATE = "travel_date"
        const val DRIVER = "driver_name"
        const val FIRST_IGNITION_ON = "first_ignition_on"
        const val DISTANCE = "running_km"
        const val RUNNING = "running_duration"
        const val IDLE = "idle_duration"
        const val STOP = "stop_duration"
        const val INACTIVE = "inactive_duration"
        const val AVG = "avg_speed"
        const val MAX = "max_spped"
        const val TOLLCOST = "toll_cost"
        const val STARTLOCATION = "start_location"
        const val ENDLOCATION = "end_location"
        const val STARTODOMETER = "start_odometer"
        const val STOPODOMETER = "end_odometer"
        const val LAST_IGNITION_OFF = "last_ignition_off"

        /**
         * Shared by all instances; getTitleItems writes it and getTableRowData reads it.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Builds the full list of headers, with width, alignment and data type set for each
         * column; a new list is made on each call.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
               //@formatter:off
            list.add(TitleItem(context.getString(R.string.master_date),keyItem = TRAVEL_DATE))
            list.add(TitleItem(context.getString(R.string.driver),keyItem = DRIVER))
            list.add(TitleItem(context.getString(R.string.ignition_on), width = 200,keyItem = FIRST_IGNITION_ON))
            list.add(TitleItem(context.getString(R.string.master_distance), fieldDataType = FieldDataType.DOUBLE, width = 80, valueGravity = Gravity.END,keyItem = DISTANCE))
            list.add(TitleItem(context.getString(R.string.running), width = 80,keyItem = RUNNING))
            list.add(TitleItem(context.getString(R.string.master_idle), width = 80,keyItem = IDLE))
            list.add(TitleItem(context.getString(R.string.master_stop), width = 80,keyItem = STOP))
            list.add(TitleItem(context.getString(R.string.master_inactive), width = 80,keyItem = INACTIVE))
            list.add(TitleItem(context.getString(R.string.master_avg), width = 80, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT,keyItem = AVG))
            list.add(TitleItem(context.getString(R.string.master_max), width = 80, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT,keyItem = MAX))
            list.add(TitleItem(context.getString(R.string.toll_cost),keyItem = TOLLCOST))
            list.add(TitleItem(context.getString(R.string.start_odometer),keyItem = STARTODOMETER, fieldDataType = FieldDataType.DOUBLE))
            list.add(TitleItem(context.getString(R.string.end_odometer),keyItem = STOPODOMETER, fieldDataType = FieldDataType.DOUBLE))
            list.add(TitleItem(context.getString(R.string.ignition_off),keyItem = LAST_IGNITION_OFF, width = 200))
               //@formatter:on
            return list
        }

        // Date column first, then the customized columns in the order they were chosen
        fun getTitleItems(context : Context,alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first makes each call replace the previous column choice instead of adding
            // to it.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.master_date),keyItem = TRAVEL_DATE))
            val listName = alCustomizedReportItem.map { it.name }.toMutableList()
            // The date column is always added above, so it is dropped here to avoid showing it
            // twice; remove deletes only its first occurrence.
            listName.remove(TRAVEL_DATE)
            val listTitleItem = createTitleItem(context)
            val listKeyItem = listTitleItem.map { it.keyItem }
            // Keeps the user's order and skips names with no known header. For example,
            // [driver_name, travel_date, max_spped] gives date, driver, max.
            listName.forEach {
                if (listKeyItem.contains(it))
                    alTitleItem.add(listTitleItem[listKeyItem.indexOf(it)])
            }
            return alTitleItem
        }
    }

    /**
     * Returns this record's cells in the same order as alTitleItem, so each cell lines up with its
     * header. It returns an empty list if getTitleItems has not filled the headers yet.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val listKeyItem = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val listKeyItemTableRowData = tableRowData.map { it.keyItem }
        // indexOf takes the first cell with a matching key.
        listKeyItem.forEach {
            if (listKeyItemTableRowData.contains(it))
                list.add(tableRowData[listKeyItemTableRowData.indexOf(it)])
        }
        return list
    }
}
