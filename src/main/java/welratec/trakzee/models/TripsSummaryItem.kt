/*
 * Holds one trip summary row that Gson fills from JSON keys such as pid, col3 to col10 and
 * start_location, and turns it into header and cell lists for a report table. The companion's
 * getTitleItems rebuilds the shared alTitleItem list from a list of Header names. Each instance's
 * getTableRowData then emits only the cells whose keys appear in that list, in the same order. So
 * getTitleItems must run before rows are built, and every instance reads the same shared column
 * list.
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

class TripsSummaryItem : Serializable, ITableData {
    @SerializedName("pid")
    var entityId: String = ""

    @SerializedName("col3")
    var tripNameType: String = ""

    @SerializedName("col4")
    var driver: String = ""

    @SerializedName("start_location")
    var startLocation: String = ""

    @SerializedName("end_location")
    var endLocation: String = ""

    @SerializedName("col7")
    var onTime: Int = 0

    @SerializedName("col8")
    var delay: Int = 0

    @SerializedName("col9")
    var total: Int = 0

    @SerializedName("col10")
    var totalDistance: Double = 0.0

    /**
     * Kept as text with a default of "0", and passed into its cell unchanged.
     */
    @SerializedName("alert_info")
    var totalAlerts: String = "0"

    @SerializedName("trip_slot")
    var tripSlot: String = ""

    @SerializedName("col1")
    var company: String = ""

    @SerializedName("col2")
    var branch: String = ""

    @SerializedName("output_scaling")
    var outputScaling: String = ""

    /**
     * Builds one cell per displayable field, each tagged with the key constant its column uses so
     * that getTableRowData can match cells to headers; company, branch, entityId and outputScaling
     * get no cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return ArrayList(
            arrayListOf(
                TableRowData(tripNameType, keyItem = TRIP_NAME_TYPE),
                TableRowData(driver, keyItem = DRIVER),
                TableRowData(startLocation, keyItem = START_LOCATION),
                TableRowData(endLocation, keyItem = END_LOCATION),
                TableRowData(onTime.toString(), keyItem = ON_TIME),
                TableRowData(delay.toString(), keyItem = DELAY),
                TableRowData(total.toString(), keyItem = TOTAL),
                TableRowData(totalDistance.toString(), keyItem = TOTAL_DISTANCE),
                TableRowData(totalAlerts, keyItem = TOTAL_ALERTS),
                TableRowData(tripSlot, keyItem = TRIP_SLOT),
            )
        )
    }

    /**
     * Orders cells by the current alTitleItem: for each header key, the cell with that key is
     * added, and keys with no cell are skipped. For example, titles keyed col3, col4 and col9 give
     * the cells tripNameType, driver and total. An empty alTitleItem gives an empty result, and a
     * key listed twice yields its cell twice.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alItem: ArrayList<TableRowData> = arrayListOf()
        val alColorKey = alTitleItem.map { it.keyItem }
        val allData = createTableRowData()
        val alKey = allData.map { it.keyItem }
        alColorKey.forEach {
            if (alKey.contains(it)) {
                alItem.add(allData[alKey.indexOf(it)])
            }
        }
        return alItem
    }

    companion object {
        const val COMPANY_NAME = "col1"
        const val BRANCH = "col2"
        const val TRIP_NAME_TYPE = "col3"
        const val DRIVER = "col4"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val ON_TIME = "col7"
        const val DELAY = "col8"
        const val TOTAL = "col9"
        const val TOTAL_DISTANCE = "col10"
        const val TOTAL_ALERTS = "alert_info"
        const val TRIP_SLOT = "trip_slot"

        /**
         * Shared by every instance and overwritten by each getTitleItems call; getTableRowData
         * reads it, so rows built after a new call follow the new columns.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Lists every column that a header name can select, with labels from string resources; the
         * two location columns get width 200, and the count, distance and alert columns are marked
         * INT.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    context.getString(R.string.trip_name_trip_type),
                    keyItem = TRIP_NAME_TYPE
                ),
                TitleItem(context.getString(R.string.driver), keyItem = DRIVER),
                TitleItem(context.getString(R.string.master_start_location), keyItem = START_LOCATION, width = 200),
                TitleItem(context.getString(R.string.end_location), keyItem = END_LOCATION, width = 200),
                TitleItem(context.getString(R.string.on_time), keyItem = ON_TIME, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.delay), keyItem = DELAY, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.total), keyItem = TOTAL, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.total_distance), keyItem = TOTAL_DISTANCE, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.total_alerts), keyItem = TOTAL_ALERTS, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.trip_slot), keyItem = TRIP_SLOT),
            )
        }

        /**
         * Returns the same alTitleItem object it fills, so a caller holding an earlier reference
         * sees the new contents. With the default empty list, only the fixed first column is
         * produced.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header> = arrayListOf()
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The first column is always keyed col3 but is labelled with the master_object string
            // instead of the trip name label.
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = TRIP_NAME_TYPE))
            val alKey = ArrayList(alCustomizedReportItem.map { it.name })
            // Drops a col3 name so the fixed first column is not added again; only the first
            // occurrence is removed.
            alKey.remove("col3")
            val alAllItem = createTitleItem(context)
            val alColorKey = arrayListOf<String>()
            alAllItem.forEach { colorMaster ->
                alColorKey.add(colorMaster.keyItem)
            }

            // Follows the order of the given headers, not that of createTitleItem, and skips names
            // with no known column, such as col1 or col2. For example, names col3, col9, col4 and
            // xyz give the columns col3 (master_object), col9 and col4.
            alKey.forEach {
                if (alColorKey.contains(it)) {
                    alTitleItem.add(alAllItem[alColorKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Takes the text between the first and second "-". For example, "Route 5 - PICKUP" gives
     * "PICKUP". With no "-", it is empty.
     */
    val tripType: String
        get() = tripNameType.split("-").getOrNull(1)?.trim() ?: ""

    /**
     * Matches case-sensitively anywhere in tripType, so "Route 5 - PICKUP" is true, "Route 5 -
     * pickup" is false, and a name without "-" is false.
     */
    val isPickUp: Boolean get() = tripType.contains("PICKUP")
}
