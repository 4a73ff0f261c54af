/*
 * Holds one over-speed event read from JSON by the Gson names on its fields, and turns it into a
 * table row for the report overview. getTitleItems fills the shared companion list alTitleItem
 * with the columns to show: the start date-time column first, then the requested headers in their
 * given order. getTableRowData reads that same list to pick and order this item's cell values by
 * key. The titles must therefore be built before rows are requested, and any later getTitleItems
 * call changes the columns for every instance.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class OverSpeedDetailItem : Serializable, ITableData {
    @SerializedName(END_DATETIME)
    var endDateTime = ""

    @SerializedName(START_DATE_TIME)
    var startDateTime = ""

    @SerializedName(END_LOCATION)
    var endLocation = ""

    @SerializedName(START_LOCATION)
    var startLocation = ""
    /**
     * Has no JSON name annotation and never appears in the table rows.
     */
    var isExpand = false

    @SerializedName(DRIVER)
    var driver = ""

    /**
     * Read from the JSON key running_km but shown under the DISTANCE key, and rendered with
     * Double's plain text form, so 12.5 becomes "12.5" and 12 becomes "12.0".
     */
    @SerializedName("running_km")
    var distance = 0.0

    @SerializedName(DURATION)
    var duration = ""

    @SerializedName("max_speed")
    var maxSpeed = 0

    @SerializedName("avg_speed")
    var avgSpeed = 0

    /**
     * The coordinates, millis and unit fields below are filled from JSON but never placed into the
     * table rows built here.
     */
    @SerializedName("start_lat")
    var startLat = 0.0

    @SerializedName("start_lon")
    var startLon = 0.0

    @SerializedName("end_lat")
    var endLat = 0.0

    @SerializedName("end_lon")
    var endLon = 0.0

    @SerializedName("start_millis")
    var startMillis: Long = 0

    @SerializedName("end_millis")
    var endMillis: Long = 0

    @SerializedName("speed_unit")
    var speedUnit = ""

    @SerializedName("distance_unit")
    var distanceUnit = "--"

    /**
     * Returns cells only for keys present in alTitleItem, in that list's order. Cells whose key
     * has no title are dropped. An empty alTitleItem gives an empty list, and a key listed twice
     * gives the same cell twice.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val lTableRowData = ArrayList<TableRowData>()
        val lTitleItems = ArrayList<String>(alTitleItem.size)
        for (item in alTitleItem) {
            lTitleItems.add(item.keyItem)
        }
        val createTableRowData = createTableRowData()
        val lCreateTableRowData = ArrayList<String>(createTableRowData.size)
        for (tableRowData in createTableRowData) {
            lCreateTableRowData.add(tableRowData.keyItem)
        }
        for (index in lTitleItems) {
            if (lCreateTableRowData.contains(index)) {
                lTableRowData.add(createTableRowData[lCreateTableRowData.indexOf(index)])
            }
        }
        return lTableRowData
    }

    /**
     * Builds one cell per column key this class knows. The order here does not matter, because
     * getTableRowData reorders the cells by title key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(startDateTime, keyItem = START_DATE_TIME),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(endDateTime, keyItem = END_DATETIME),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(duration, keyItem = DURATION),
            TableRowData("$maxSpeed", keyItem = MAX),
            TableRowData("$avgSpeed", keyItem = AVG),
        )
    }

    companion object {
        /**
         * Shared by all instances: getTitleItems rewrites it, and every getTableRowData call reads
         * it.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val START_DATE_TIME = "overspeed_starttime"
        const val AVG = "avg_speed"
        const val MAX = "max_speed"
        const val DURATION = "duration"
        const val DISTANCE = "distance"
        const val END_LOCATION = "overspeed_endlocation"
        const val START_LOCATION = "overspeed_startlocation"
        const val END_DATETIME = "overspeed_endtime"
        const val SHOW_PATH = "show_path"
        const val DRIVER = "driver_name"

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.start_date_time), keyItem = START_DATE_TIME
                )
            )
            val lCustomizedReportItem = ArrayList<String>()
            for (index in alCustomizedReportItem) {
                lCustomizedReportItem.add(index.name)
            }
            // The start date-time column is already placed first, so it is dropped from the
            // requested names; remove takes out only its first occurrence.
            lCustomizedReportItem.remove(START_DATE_TIME)
            val lTitleItems = createTitleItem(context)
            val lTitleItem = ArrayList<String>(lTitleItems.size)
            for (titleItem in lTitleItems) {
                lTitleItem.add(titleItem.keyItem)
            }
            // Keeps the requested order and skips unknown names. For example, headers driver_name,
            // overspeed_starttime, max_speed and foo give the columns start date-time, driver,
            // max.
            for (index in lCustomizedReportItem) {
                if (lTitleItem.contains(index)) {
                    alTitleItem.add(lTitleItems[lTitleItem.indexOf(index)])
                }
            }
            return alTitleItem
        }


        /**
         * Builds the full set of columns with localized titles. Only distance is typed as DOUBLE;
         * the rest keep TitleItem's default type.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.start_date_time), keyItem = START_DATE_TIME),
                TitleItem(context.getString(R.string.master_start_location), keyItem = START_LOCATION),
                TitleItem(context.getString(R.string.end_date_time), keyItem = END_DATETIME),
                TitleItem(context.getString(R.string.master_end_location), keyItem = END_LOCATION),
                TitleItem(context.getString(R.string.driver), keyItem = DRIVER),
                TitleItem(
                    context.getString(R.string.distance),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                ),
                TitleItem(context.getString(R.string.duration), keyItem = DURATION),
                TitleItem(context.getString(R.string.max), keyItem = MAX),
                TitleItem(context.getString(R.string.average), keyItem = AVG),
            )
        }
    }
}
