/*
 * Holds one trip record read from JSON (through Gson field names), turns it into a report table
 * row, and reads playback ids from it. The companion's getTitleItems fills the shared static
 * alTitleItem with the chosen column headers. getTableRowData then reads that list to pick and
 * order this item's cell values by key. So getTitleItems must run before rows are built, or
 * alTitleItem stays empty and every row comes out empty. The playback string is split on "~" to
 * get the vehicle and trip ids.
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
import welratec.trakzee.interfaces.ITripPlayback

class VehicleTripsDetailItem : Serializable, ITableData, ITripPlayback {

    @SerializedName(TRIP_NO)
    var tripNo = ""

    @SerializedName(TRIP_NAME_TYPE)
    var tripNameType = ""

    @SerializedName(TRIP_STATUS_ID)
    var tripStatusId : Int = 0

    @SerializedName(DRIVER)
    var driver = ""

    @SerializedName(TRIP_START_TIME)
    var tripStartTime = ""

    @SerializedName(TRIP_START_LOCATION)
    var tripStartLocation = ""

    @SerializedName(TRIP_END_TIME)
    var tripEndTime = ""

    @SerializedName(TRIP_END_LOCATION)
    var tripEndLocation = ""

    @SerializedName(MISSED)
    var missed : Int = 0

    @SerializedName(VISITED)
    var visited : Int = 0

    @SerializedName(TOTAL)
    var total: Int = 0

    @SerializedName(UNWANTED_STOP)
    var unwantedStop : Int = 0

    @SerializedName(TRIP_DISTANCE)
    var tripDistance : String = "0"

    @SerializedName(TRIP_DELAY)
    var tripDelay = ""

    @SerializedName(TRIP_STATUS)
    var tripStatus = ""

    @SerializedName(PLAYBACK)
    var playback = ""

    @SerializedName(TRIP_SLOT)
    var tripSlot = ""

    /**
     * Orders the cells to follow the keys in alTitleItem, and skips any title key that has no
     * matching cell. For example, titles [TRIP_NO, TOTAL] give [tripNo cell, total cell].
     * tripStatusId has no cell, so it never appears.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arrayList = ArrayList<TableRowData>()
        val keys = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val tableKeys = tableRowData.map { it.keyItem }
        keys.forEach {
            if (tableKeys.contains(it)) {
                arrayList.add(tableRowData[tableKeys.indexOf(it)])
            }
        }
        return arrayList
    }

    /**
     * Builds every cell once, with numbers turned into strings. The order here does not affect the
     * output, because getTableRowData reorders the cells by title key.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = tripNo, keyItem = TRIP_NO),
            TableRowData(rowValue = tripNameType, keyItem = TRIP_NAME_TYPE),
            TableRowData(rowValue = driver, keyItem = DRIVER),
            TableRowData(rowValue = tripStartTime, keyItem = TRIP_START_TIME),
            TableRowData(rowValue = tripStartLocation, keyItem = TRIP_START_LOCATION),
            TableRowData(rowValue = tripEndTime, keyItem = TRIP_END_TIME),
            TableRowData(rowValue = tripEndLocation, keyItem = TRIP_END_LOCATION),
            TableRowData(rowValue = missed.toString(), keyItem = MISSED),
            TableRowData(rowValue = visited.toString(), keyItem = VISITED),
            TableRowData(rowValue = total.toString(), keyItem = TOTAL),
            TableRowData(rowValue = unwantedStop.toString(), keyItem = UNWANTED_STOP),
            TableRowData(rowValue = tripDistance.toString(), keyItem = TRIP_DISTANCE),
            TableRowData(rowValue = tripDelay.toString(), keyItem = TRIP_DELAY),
            TableRowData(rowValue = tripStatus, keyItem = TRIP_STATUS),
            TableRowData(rowValue = playback, keyItem = PLAYBACK),
            TableRowData(rowValue = tripSlot, keyItem = TRIP_SLOT)
        )
    }

    companion object {

        const val TRIP_NO = "trip_no"
        const val TRIP_NAME_TYPE = "trip_name_type"
        const val DRIVER = "driver"
        const val TRIP_START_TIME = "trip_start_time"
        const val TRIP_START_LOCATION = "trip_start_location"
        const val TRIP_END_TIME = "trip_end_time"
        const val TRIP_END_LOCATION = "trip_end_location"
        const val MISSED = "missed"
        /**
         * The visited field uses the key "attended" both in JSON and as its column key, so a
         * customized header must use that string to show it.
         */
        const val VISITED = "attended"
        const val TOTAL = "total"
        /**
         * The unwantedStop field is matched under "unauthorized_stop", both in JSON and in header
         * names.
         */
        const val UNWANTED_STOP = "unauthorized_stop"
        const val TRIP_DISTANCE = "trip_distance"
        const val TRIP_DELAY = "trip_delay"
        const val TRIP_STATUS = "trip_status"
        const val TRIP_STATUS_ID = "trip_status_id"
        const val PLAYBACK = "playback"
        const val TRIP_SLOT = "trip_slot"

        /**
         * Shared by every instance and every table. getTableRowData reads it, and getTitleItems
         * clears and refills it, so the columns reflect the latest getTitleItems call.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Returns the full set of possible columns with their labels, widths, search flags and
         * data types. getTitleItems picks columns from this set by key.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(TitleItem(context.getString(R.string.trip_no), keyItem = TRIP_NO))
            list.add(TitleItem(context.getString(R.string.trip_name_trip_type), width = 200, isSearchable = true, keyItem = TRIP_NAME_TYPE))
            list.add(TitleItem(context.getString(R.string.driver), isSearchable = true, keyItem = DRIVER))
            list.add(TitleItem(context.getString(R.string.trip_start_time), keyItem = TRIP_START_TIME))
            list.add(TitleItem(context.getString(R.string.trip_start_location), width = 200, keyItem = TRIP_START_LOCATION))
            list.add(TitleItem(context.getString(R.string.trip_end_time), keyItem = TRIP_END_TIME))
            list.add(TitleItem(context.getString(R.string.trip_end_location), width = 200, keyItem = TRIP_END_LOCATION))
            list.add(TitleItem(context.getString(R.string.missed), fieldDataType = FieldDataType.INT,keyItem = MISSED))
            list.add(TitleItem(context.getString(R.string.visited), fieldDataType = FieldDataType.INT,keyItem = VISITED))
            list.add(TitleItem(context.getString(R.string.total), fieldDataType = FieldDataType.INT,keyItem = TOTAL))
            list.add(TitleItem(context.getString(R.string.unwanted_stop), fieldDataType = FieldDataType.INT,keyItem = UNWANTED_STOP))
            list.add(TitleItem(context.getString(R.string.trip_distance), fieldDataType = FieldDataType.INT,keyItem = TRIP_DISTANCE))
            list.add(TitleItem(context.getString(R.string.trip_delay), fieldDataType = FieldDataType.DOUBLE,keyItem = TRIP_DELAY))
            list.add(TitleItem(context.getString(R.string.trip_status), keyItem = TRIP_STATUS))
            list.add(TitleItem(context.getString(R.string.playback), keyItem = PLAYBACK))
            list.add(TitleItem(context.getString(R.string.trip_slot), keyItem = TRIP_SLOT))
            return list
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header> = ArrayList()): ArrayList<TitleItem> {
            // Clearing is needed because the list is static. Without it, repeated calls would
            // stack duplicate columns.
            alTitleItem.clear()
            // The trip-number column always comes first, labelled with the points string rather
            // than the trip_no string.
            alTitleItem.add(TitleItem(context.getString(R.string.points), keyItem = TRIP_NO))
            val list = alCustomizedReportItem.map { it.name } as ArrayList<String>
            // Drops trip_no from the requested names, since it was already added above. remove
            // takes out only the first occurrence. Example: headers [driver, trip_no, total]
            // become columns [TRIP_NO, driver, total].
            list.remove(TRIP_NO)
            val titleItems = createTitleItem(context)
            val titleItemsKeys = titleItems.map { it.keyItem }
            list.forEach {
                // Header names with no known column are ignored. Columns follow the order of the
                // header list, not the order in createTitleItem.
                if (titleItemsKeys.contains(it)) {
                    alTitleItem.add(titleItems[titleItemsKeys.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    override fun getVehicleId(): Int {
        // Takes the first "~"-separated segment as the vehicle id. A missing or non-integer
        // segment gives 0; for example, "12~a~b~c~d~e~345" gives 12.
        return playback.split("~").getOrNull(0)?.toIntOrNull() ?: 0
    }

    override fun getActualTripId(): Int {
        // Takes the seventh segment (index 6) as the trip id. "12~a~b~c~d~e~345" gives 345, while
        // a string with fewer than seven segments gives 0.
        return playback.split("~").getOrNull(6)?.toIntOrNull() ?: 0
    }
}
