/*
 * Holds one trailer's activity summary, read from JSON through Gson field names, and turns it into
 * a row of a report table. getTitleItems picks and orders the columns from a caller's header list
 * and stores them in the shared companion list alTitleItem. getTableRowData reads that same list
 * to emit matching cells in the same order, so the titles must be built before rows are requested.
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

class TrailerActivitySummaryItem : Serializable, ITableData {

    companion object {
        /**
         * The trailer column always comes first, then columns follow the header order, taking each
         * name that matches a catalog key and skipping the rest. Example: headers distance,
         * trailer, foo, avg give trailer, distance, avg. The returned list is alTitleItem itself,
         * so a later call rewrites what earlier callers hold.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // The list lives in the companion, so without clearing it would keep the columns from
            // the previous call.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(context.getString(R.string.trailer), keyItem = TRAILER)
            )

            val keys = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes only the first trailer entry because trailer was already added; any other
            // repeated header name is added once per occurrence.
            keys.remove(TRAILER)
            val allItems = createTitleItem(context)
            val allKeys = allItems.map { it.keyItem }
            for (key in keys) {
                if (allKeys.contains(key)) {
                    alTitleItem.add(allItems[allKeys.indexOf(key)])
                }
            }
            return alTitleItem
        }

        /**
         * Catalog of every column the table can show, rebuilt with localized labels on each call;
         * distance is typed as a double, and the count columns as ints of width 80.
         */
        private fun createTitleItem(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.trailer), keyItem = TRAILER),
            TitleItem(context.getString(R.string.master_rfid_tag), keyItem = RFID_TAG),
            TitleItem(context.getString(R.string.beacon_tag), keyItem = BEACON_TAG),
            TitleItem(context.getString(R.string.distance), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE),
            TitleItem(context.getString(R.string.running), keyItem = RUNNING),
            TitleItem(context.getString(R.string.idle), keyItem = IDLE),
            TitleItem(context.getString(R.string.stop), keyItem = STOP),
            TitleItem(context.getString(R.string.master_avg), width = 80, keyItem = AVG, fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.master_max), width = 80, keyItem = MAX, fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.over_speed_report), width = 80, keyItem = OVER_SPEED, fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.alert), width = 80, keyItem = ALERT, fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.attachment), width = 80, keyItem = ATTACHMENT, fieldDataType = FieldDataType.INT)
        )

        /**
         * Shared by all instances; an empty list before getTitleItems runs yields rows with no
         * cells.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Each key is both a JSON field name and the column key that pairs titles with cells;
         * trailer_id, branch, company and the unit keys have no column.
         */
        const val TRAILER_ID = "trailer_id"
        const val TRAILER = "trailer"
        const val RFID_TAG = "rfid_tag"
        const val BEACON_TAG = "beacon_tag"
        const val DISTANCE = "distance"
        const val RUNNING = "running"
        const val IDLE = "idle"
        const val STOP = "stop"
        const val AVG = "avg"
        const val MAX = "max"
        const val OVER_SPEED = "over_speed"
        const val ALERT = "alert"
        const val ATTACHMENT = "attachment"
        const val BRANCH = "branch"
        const val COMPANY = "company"
        const val DISTANCE_UNIT = "distance_unit"
        const val SPEED_UNIT = "speed_unit"
    }

    @SerializedName(TRAILER_ID)
    var trailerId: String = ""
    @SerializedName(TRAILER)
    var trailer: String = ""
    @SerializedName(RFID_TAG)
    var rfidTag: String = ""
    @SerializedName(BEACON_TAG)
    var beaconTag: String = ""
    @SerializedName(DISTANCE)
    var distance: Double = 0.0
    @SerializedName(IDLE)
    var idle: String = ""
    @SerializedName(RUNNING)
    var running: String = ""
    @SerializedName(STOP)
    var stop: String = ""
    @SerializedName(AVG)
    var avg: Int = 0
    @SerializedName(MAX)
    var max: Int = 0
    @SerializedName(OVER_SPEED)
    var overSpeed: Int = 0
    @SerializedName(ALERT)
    var alert: Int = 0
    @SerializedName(ATTACHMENT)
    var attachment: Int = 0
    @SerializedName(BRANCH)
    var branch: String = ""
    @SerializedName(COMPANY)
    var company: String = ""
    @SerializedName(DISTANCE_UNIT)
    var distanceUnit: String = ""
    @SerializedName(SPEED_UNIT)
    var speedUnit: String = ""
    var trailerTitle: String = ""
    var trailerValue: String = ""
    var isCheck = false


    /**
     * Follows the current alTitleItem order and skips column keys with no cell, so each row lines
     * up with the titles from getTitleItems.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val list = arrayListOf<TableRowData>()
            val keys = alTitleItem.map { it.keyItem }
            val values = createTableRowData()
            val valuesKeys = values.map { it.keyItem }
            for (key in keys) {
                if ((valuesKeys.contains(key))) {
                    list.add(values[valuesKeys.indexOf(key)])
                }
            }
            return list
        }

    /**
     * Numbers become text through toString, so a distance of 12.5 shows as 12.5, zero shows as
     * 0.0, and an avg of 0 shows as 0.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(trailer, keyItem = TRAILER),
        TableRowData(rfidTag, keyItem = RFID_TAG),
        TableRowData(beaconTag, keyItem = BEACON_TAG),
        TableRowData(distance.toString(), keyItem = DISTANCE),
        TableRowData(running, keyItem = RUNNING),
        TableRowData(idle, keyItem = IDLE),
        TableRowData(stop, keyItem = STOP),
        TableRowData(avg.toString(), keyItem = AVG),
        TableRowData(max.toString(), keyItem = MAX),
        TableRowData(overSpeed.toString(), keyItem = OVER_SPEED),
        TableRowData(alert.toString(), keyItem = ALERT),
        TableRowData(attachment.toString(), keyItem = ATTACHMENT),
    )
}
