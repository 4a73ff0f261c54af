/*
 * Models one trip of a temperature trip report, filled by Gson through the SerializedName keys,
 * and turns it into table cells for the report overview library. The companion's getTitleItems
 * builds the shared column list alTitleItem from a list of Header entries. getTableRowData on each
 * trip reads that same list to choose and order its cells, so getTitleItems must run first, or
 * every row comes back empty because alTitleItem starts empty. Columns and cells are matched only
 * by equal keyItem strings taken from the companion constants.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TemperatureTripDetailItem : Serializable, ITableData {

    @SerializedName(START_MILLIS)
    var startMillis: Long = 0
    /**
     * isExpand and tripNo carry no SerializedName, so Gson reads them only from JSON keys spelled
     * like the field names; TRIP_NO is used only to match the table column.
     */
    var isExpand = false
    var tripNo : Int =0

    @SerializedName(START_TIME)
    var startTime : String = ""

    @SerializedName(START_DATE)
    var startDate : String = ""


    @SerializedName(START_LOCATION)
    var startLocation : String =""

    @SerializedName(START_COORDINATE)
    var startCoordinate : String =""

    @SerializedName(END_TIME)
    var endTime : String =""

    @SerializedName(END_MILLIS)
    var endMillis : Long = 0


    @SerializedName(END_LOCATION)
    var endLocation : String =""


    @SerializedName(END_COORDINATE)
    var endCoordinate : String =""

    /**
     * endOdometer is a String while startOdometer is a Double, so the start cell shows Kotlin's
     * Double text, e.g. 1234.0 becomes "1234.0".
     */
    @SerializedName(END_ODOMETER)
    var endOdometer : String =""


    @SerializedName(START_ODOMETER)
    var startOdometer : Double =0.0

    @SerializedName(DRIVER)
    var driverName : String =""

    @SerializedName(DISTANCE)
    var distance : String =""

    @SerializedName(DISTANCE_UNIT)
    var distanceUnit : String =""

    @SerializedName(RUNNING)
    var running : String =""

    @SerializedName(IDLE)
    var idle : String =""

    @SerializedName(STOP)
    var stop : String =""

    @SerializedName(AVG_SPEED)
    var avgSpeed : Int =0

    @SerializedName(MAX_SPEED)
    var maxSpeed : Int =0

    @SerializedName(AVG_TEMP)
    var avgTemp : Double =0.0

    @SerializedName(MIN_TEMP)
    var minTemp : Double =0.0

    @SerializedName(MAX_TEMP)
    var maxTemp : Double =0.0

    @SerializedName(OVER_SPEED)
    var overSpeed : Int =0

    @SerializedName(ALERT)
    var alerts : String =""

    /**
     * Coordinates for the trip route; they never become table cells.
     */
    @SerializedName(PATH)
    var path: ArrayList<Path> = arrayListOf()

    /**
     * name is lateinit, so reading it on an instance whose JSON had no "name" throws
     * UninitializedPropertyAccessException; no1 and no2 start at "0".
     */
    class DriverInfo : Serializable {
        @SerializedName("name")
        lateinit var name: String

        @SerializedName("no_1")
        var no1: String = "0"

        @SerializedName("no_2")
        var no2: String = "0"
    }

    @SerializedName("driver_info")
    var driverInfo: ArrayList<DriverInfo> = arrayListOf()
    /**
     * Holds one route point; position builds a new LatLng from lat and lon on each read.
     */
    data class Path(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lon")
        val lon: Double,

        ) : Serializable {
        val position: LatLng
            get() = LatLng(lat, lon)
    }

    /**
     * Builds one cell per displayable field, each tagged with its column key. The order here does
     * not matter because getTableRowData reorders by the column list. Numbers become text through
     * toString, e.g. avgTemp 4.5 gives "4.5" and avgSpeed 60 gives "60".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(tripNo.toString(), keyItem = TRIP_NO),
            TableRowData(startTime , keyItem = START_TIME),
            TableRowData(startLocation,  keyItem = START_LOCATION),
            TableRowData(startOdometer.toString(),  keyItem = START_ODOMETER),
            TableRowData(startCoordinate, keyItem = START_COORDINATE),


            TableRowData(endTime,  keyItem = END_TIME),
            TableRowData(endLocation,  keyItem = END_LOCATION),
            TableRowData(endOdometer, keyItem = END_ODOMETER),


            TableRowData(endCoordinate,  keyItem = END_COORDINATE),

            TableRowData(driverName, keyItem = DRIVER),
            TableRowData(distance, keyItem = DISTANCE),



            TableRowData(running,  keyItem = RUNNING),
            TableRowData(idle,  keyItem = IDLE),
            TableRowData(stop,  keyItem = STOP),
            TableRowData(avgSpeed.toString(),  keyItem = AVG_SPEED),
            TableRowData(maxSpeed.toString(),  keyItem = MAX_SPEED),

            TableRowData(avgTemp.toString(),  keyItem = AVG_TEMP),
            TableRowData(minTemp.toString(),  keyItem = MIN_TEMP),
            TableRowData(maxTemp.toString(),  keyItem = MAX_TEMP),

            TableRowData(overSpeed.toString(),  keyItem = OVER_SPEED),
            TableRowData(alerts,  keyItem = ALERT),
        )
    }

    /**
     * Walks the column keys in alTitleItem order and takes the first cell whose key matches. Keys
     * with no cell are skipped, and a key listed twice adds the same cell twice. Example: column
     * keys [trip_no, max_temp, alert] return the tripNo, maxTemp and alerts cells in that order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val data = arrayListOf<TableRowData>();
        val titleItem = alTitleItem;
        val tempTitleItem = titleItem.map { it.keyItem }
        val rowDataList = createTableRowData()
        val rowDataKeys = rowDataList.map { it.keyItem }
        for (temp in tempTitleItem) {
            if (rowDataKeys.contains(temp)) {
                data.add(rowDataList[rowDataKeys.indexOf(temp)])
            }
        }
        return data
    }

    companion object {

        const val TRIP_NO = "trip_no"
        const val START_TIME = "start_time"
        const val END_TIME = "reach_time"

        const val START_MILLIS = "start_mtime"
        const val END_MILLIS = "end_mtime"

        const val START_DATE = "start_date"




        const val START_LOCATION = "start_location"
        const val START_ODOMETER = "day_start_odom"
        const val START_COORDINATE = "start_coordinate"
        const val END_LOCATION = "reach_location"
        const val END_ODOMETER = "trip_wise_end_odom_reset"
        const val END_COORDINATE = "reach_coordinate"
        const val DRIVER = "driver_name"
        const val DISTANCE = "total_distance"
        const val DISTANCE_UNIT = "distance_unit"
        const val RUNNING = "travel_time"
        const val IDLE = "idle_time"
        const val STOP = "park_duration"
        const val AVG_SPEED = "avg_speed"
        const val MAX_SPEED = "max_speed"

        const val AVG_TEMP = "avg_temp"
        const val MIN_TEMP = "min_temp"
        const val MAX_TEMP = "max_temp"


        const val OVER_SPEED = "overspeed"
        const val ALERT = "alert"
        const val PATH = "path"
        /**
         * Shared by every instance and mutated in place. The list returned by getTitleItems is
         * this same object, so a later rebuild also changes what earlier callers hold.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * Produces the columns in a fixed way. The first is always TRIP_NO, labelled with
         * master_date. After it come the Header names in their given order; names with no entry in
         * createTitleItem are dropped. Example: headers [avg_temp, trip_no, foo, alert] give
         * [trip_no, avg_temp, alert]. A duplicated header name yields a duplicated column.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking columns from earlier reports.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_date),
                    keyItem = TRIP_NO,
                    fieldDataType = FieldDataType.INT
                )
            )
            val keys: MutableList<String> = ArrayList()
            for (customized in alCustomizedReportItem) {
                keys.add(customized.name)
            }

            // Drops the first trip_no header so it does not duplicate the fixed first column. Only
            // that first occurrence is removed, so a second one would still add a column.
            keys.remove(TRIP_NO)
            val list = createTitleItem(context)
            val titleItemKey = list.map { it.keyItem }
            for (key in keys) {
                if (titleItemKey.contains(key)) {
                    alTitleItem.add(list[titleItemKey.indexOf(key)])
                }
            }
            return alTitleItem
        }


        /**
         * Lists every supported column with its label from string resources. getTitleItems looks
         * entries up by key. Because getTitleItems removes TRIP_NO before that lookup, the width
         * and gravity set on the TRIP_NO entry here are never used in its result.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.master_no),
                    keyItem = TRIP_NO,
                    width = 80,
                    valueGravity = 17,
                    fieldDataType = FieldDataType.INT
                )
            )
            list.add(TitleItem(context.getString(R.string.start_time), keyItem = START_TIME))
            list.add(TitleItem(context.getString(R.string.master_start_location), keyItem = START_LOCATION))
            list.add(TitleItem(context.getString(R.string.start_odometer), keyItem = START_ODOMETER))
            list.add(TitleItem(context.getString(R.string.start_coordinate), keyItem = START_COORDINATE))
            list.add(TitleItem(context.getString(R.string.end_time), keyItem = END_TIME))
            list.add(TitleItem(context.getString(R.string.master_end_location), keyItem = END_LOCATION))
            list.add(TitleItem(context.getString(R.string.end_odometer), keyItem = END_ODOMETER))
            list.add(TitleItem(context.getString(R.string.end_coordinate), keyItem = END_COORDINATE))
            list.add(TitleItem(context.getString(R.string.driver), keyItem = DRIVER))
            list.add(TitleItem(context.getString(R.string.distance), keyItem = DISTANCE))
            list.add(TitleItem(context.getString(R.string.running), keyItem = RUNNING))
            list.add(TitleItem(context.getString(R.string.idle), keyItem = IDLE))
            list.add(TitleItem(context.getString(R.string.stop), keyItem = STOP))
            list.add(TitleItem(context.getString(R.string.master_avg), keyItem = AVG_SPEED))
            list.add(TitleItem(context.getString(R.string.master_max), keyItem = MAX_SPEED))
            list.add(TitleItem(context.getString(R.string.avg_temperature), keyItem = AVG_TEMP))
            list.add(TitleItem(context.getString(R.string.min), keyItem = MIN_TEMP))
            list.add(TitleItem(context.getString(R.string.max_alert), keyItem = MAX_TEMP))
            list.add(TitleItem(context.getString(R.string.master_overspeed_only), keyItem = OVER_SPEED))
            list.add(TitleItem(context.getString(R.string.master_alert), keyItem = ALERT))
            return list
        }
    }

}
