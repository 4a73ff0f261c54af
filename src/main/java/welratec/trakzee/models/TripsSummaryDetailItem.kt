/*
 * Holds one trip's summary as read by Gson from JSON keys such as "col2" to "col17", and turns it
 * into one row of a configurable table. getTitleItems builds the column list in the companion's
 * shared alTitleItem, with the trip number first and the rest in the caller's Header order.
 * getTableRowData then picks this trip's cells in that same order by matching keyItem values.
 * getTitleItems must therefore run before rows are built. The "~"-separated playback string also
 * gives the vehicle and trip ids needed for ITripPlayback.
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

import welratec.trakzee.R
import welratec.trakzee.interfaces.ITripPlayback

class TripsSummaryDetailItem : Serializable, ITableData, ITripPlayback {

    /**
     * Read from JSON but never turned into a table cell or title column.
     */
    @SerializedName("trip_status_id")
    var tripStatusId: Int = 0

    // trip_no
    @SerializedName("trip_no")
    var tripNo: String = ""

    // Vehicle No
    @SerializedName("col2")
    var vehicle: String = ""

    // Start Time
    @SerializedName("col3")
    var startTime: String = ""

    // Start Location
    @SerializedName("col4")
    var startLocation: String = ""

    // End Time
    @SerializedName("col5")
    var endTime: String = ""

    // End Location
    @SerializedName("col6")
    var endLocation: String = ""

    // Missed
    @SerializedName("col7")
    var missed: Int = 0

    // Visited
    @SerializedName("col8")
    var visited: Int = 0

    // Partially Visited
    @SerializedName("col17")
    var partiallyVisited: Int = 0

    // Total
    @SerializedName("col9")
    var total: Int = 0

    // Unwanted Stop
    @SerializedName("col10")
    var unwantedStop: Int = 0

    // Distance
    @SerializedName("col11")
    var distance: Double = 0.0

    // Delay
    @SerializedName("col12")
    var delay: String = ""

    // Status
    @SerializedName("status")
    var tripStatus: String = ""

    /**
     * Shown as-is in the PLAYBACK cell, and also split on "~" by getVehicleId and getActualTripId.
     */
    @SerializedName("playback")
    var playback: String = ""

    @SerializedName("output_scaling")
    var outputScaling: String = ""

    companion object {

        /**
         * Shared by all instances and rebuilt by each getTitleItems call. Every row's
         * getTableRowData reads whatever column order was built last.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        const val TRIP_NO = "trip_no"
        const val OBJECT = "col2"
        const val START_TIME = "col3"
        const val START_LOCATION = "col4"
        const val END_TIME = "col5"
        const val END_LOCATION = "col6"
        const val MISSED = "col7"
        const val VISITED = "col8"
        const val PARTIALLY_VISITED = "col17"
        const val TOTAL = "col9"
        const val UNWANTED_STOP = "col10"
        const val DISTANCE = "col11"
        const val DELAY = "col12"
        const val STATUS = "status"
        const val PLAYBACK = "playback"

        /**
         * No title column or row cell uses this key.
         */
        const val TRIP_STATUS_ID = "trip_status_id"

        /**
         * Builds a fresh list of every known column. Callers look columns up by keyItem, so this
         * order does not set the display order. Only the two location columns pass 200 as the
         * second argument, and only the trip number sets Gravity.END.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            titleItems.add(TitleItem(context.getString(R.string.kP), valueGravity = Gravity.END, keyItem = TRIP_NO))
            titleItems.add(TitleItem(context.getString(R.string.xz), keyItem = OBJECT))
            titleItems.add(TitleItem(context.getString(R.string.qw), keyItem = START_TIME))
            titleItems.add(TitleItem(context.getString(R.string.pw), 200, keyItem = START_LOCATION))
            titleItems.add(TitleItem(context.getString(R.string.Tg), keyItem = END_TIME))
            titleItems.add(TitleItem(context.getString(R.string.Ng), 200, keyItem = END_LOCATION))
            titleItems.add(TitleItem(context.getString(R.string.rx), keyItem = MISSED, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.yR), keyItem = VISITED, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.nB), keyItem = PARTIALLY_VISITED))
            titleItems.add(TitleItem(context.getString(R.string.TN), keyItem = TOTAL, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.dQ), keyItem = UNWANTED_STOP, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.ee), keyItem = DISTANCE, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.Wc), keyItem = DELAY, fieldDataType = FieldDataType.DOUBLE))
            titleItems.add(TitleItem(context.getString(R.string.OK), keyItem = STATUS))
            titleItems.add(TitleItem(context.getString(R.string.oC), keyItem = PLAYBACK))
            return titleItems
        }

        /**
         * Clears and refills the shared list. For example, headers named col3, trip_no, col2 and
         * xyz give trip_no, col3, col2: trip_no is forced first and xyz is dropped. With the
         * default empty list, only the trip-number column remains.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header> = ArrayList()): ArrayList<TitleItem> {
            alTitleItem.clear()
            // "trip_no" always displayed
            alTitleItem.add(TitleItem(context.getString(R.string.FE), keyItem = TRIP_NO))

            val alFields = ArrayList<String?>()
            alCustomizedReportItem.forEach {
                alFields.add(it.name)
            }
            // Only the first "trip_no" is removed, so that column is not added a second time. A
            // second duplicate would still be appended.
            alFields.remove(TRIP_NO)

            val alData = createTitleItem(context)
            val alKeyItems = ArrayList<String?>()
            alData.forEach {
                alKeyItems.add(it.keyItem)
            }

            // arrange column data
            alFields.forEach {
                // Names with no matching key are skipped. A repeated name adds the same TitleItem
                // again, and indexOf always returns its first match.
                if (alKeyItems.contains(it)) {
                    alTitleItem.add(alData[alKeyItems.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Keeps only cells whose key appears in alTitleItem, in title order. For titles trip_no, col3
     * and col2, the row gives tripNo, startTime, vehicle. If getTitleItems has not run yet, the
     * result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val data = ArrayList<TableRowData>()
            val alKey = alTitleItem.map { it.keyItem }
            val allRowData = createTableRowData()
            val rowData = allRowData.map { it.keyItem }
            alKey.forEach {
                if (rowData.contains(it)) {
                    data.add(allRowData[rowData.indexOf(it)])
                }
            }
            return data
        }

    /**
     * Always builds all 15 cells as text. Numbers use toString, so distance 12.5 becomes "12.5"
     * and an unset count becomes "0".
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        val data = ArrayList<TableRowData>()

        data.add(TableRowData(tripNo, keyItem = TRIP_NO))
        data.add(TableRowData(vehicle, keyItem = OBJECT))
        data.add(TableRowData(startTime, keyItem = START_TIME))
        data.add(TableRowData(startLocation, keyItem = START_LOCATION))
        data.add(TableRowData(endTime, keyItem = END_TIME))
        data.add(TableRowData(endLocation, keyItem = END_LOCATION))
        data.add(TableRowData(missed.toString(), keyItem = MISSED))
        data.add(TableRowData(visited.toString(), keyItem = VISITED))
        data.add(TableRowData(partiallyVisited.toString(), keyItem = PARTIALLY_VISITED))
        data.add(TableRowData(total.toString(), keyItem = TOTAL))
        data.add(TableRowData(unwantedStop.toString(), keyItem = UNWANTED_STOP))
        data.add(TableRowData(distance.toString(), keyItem = DISTANCE))
        data.add(TableRowData(delay, keyItem = DELAY))
        data.add(TableRowData(tripStatus, keyItem = STATUS))
        data.add(TableRowData(playback, keyItem = PLAYBACK))
        return data
    }

    /**
     * For "5~a~b~c~d~e~42" this returns 42. Fewer than seven parts, or a non-numeric seventh part,
     * gives 0.
     */
    override fun getActualTripId(): Int {
        // playback is "~"-separated: index 0 is the vehicle id, index 6 the actual trip id
        return playback.split("~").getOrNull(6)?.toIntOrNull() ?: 0
    }

    /**
     * An empty playback splits into one empty part, which fails toIntOrNull, so the result is 0.
     */
    override fun getVehicleId(): Int {
        return playback.split("~").getOrNull(0)?.toIntOrNull() ?: 0
    }
}
