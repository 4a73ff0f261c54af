/*
 * Holds one battery charge or discharge event read from JSON by Gson and turns it into report
 * table cells whose order follows a shared, customizable column list. getTitleItems in the
 * companion rebuilds the static alTitleItem list from the chosen headers, with the event column
 * always first. getTableRowData then reads that same list to pick and order this item's cells. So
 * getTitleItems must run before rows are built, or every row comes back empty. The column list
 * lives in the companion, so all instances share it and each new call changes the columns for
 * every item.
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

class BatteryChargeDischargeDetailItem : Serializable, ITableData {

    @SerializedName("fault_alarm")
    var faultAlarm: Int = 0
    @SerializedName("end_state_of_charge")
    var stateEndCharge: Double = 0.0
    @SerializedName("start_state_of_charge")
    var stateStartCharge: Double = 0.0
    @SerializedName("date_and_time")
    var date: String = ""
    @SerializedName("duration")
    var duration: String = ""
    @SerializedName("soc_difference")
    var batteryValue: String = ""
    /**
     * Kept private as raw text and only exposed through getDistance, which formats it.
     */
    @SerializedName("distance")
    private val distance: String = "0.0"
    @SerializedName("event_type")
    var eventName: String = ""
    @SerializedName("running")
    var running: String = ""
    @SerializedName("idle")
    var idle: String = ""
    @SerializedName("stop")
    var stop: String = ""
    @SerializedName("inactive")
    var inactive: String = ""

    fun getDistance(): String {
        // Uses the English locale so the decimal mark is a dot, e.g. "12.3456" becomes "12.35".
        // Text that is not a number, including an empty string, gives "0.00".
        return String.format(Locale.ENGLISH, "%.2f", distance.toDoubleOrNull() ?: 0.0)
    }

    /**
     * Gives one cell per column key in a fixed order. The keys must match those in createTitleItem
     * so getTableRowData can pair them. Doubles use toString, so 45.0 shows as "45.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(eventName, keyItem = EVENT_NAME),
            TableRowData(date, keyItem = DATE),
            TableRowData(stateStartCharge.toString(), keyItem = STATE_START_CHARGE),
            TableRowData(stateEndCharge.toString(), keyItem = STATE_END_CHARGE),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(batteryValue, keyItem = BATTERY_VALUE),
            TableRowData(getDistance(), keyItem = DISTANCE),
            TableRowData(running, keyItem = RUNNING),
            TableRowData(idle, keyItem = IDLE),
            TableRowData(stop, keyItem = STOP),
            TableRowData(inactive, keyItem = INACTIVE),
            TableRowData(faultAlarm.toString(), keyItem = FAULT_ALARMED)
        )
    }

    // Returns the row cells in the order of the current title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alData: ArrayList<TableRowData> = arrayListOf()
        val alKeyTitleItem = arrayListOf<String>()
        for (item in alTitleItem)
            alKeyTitleItem.add(item.keyItem)
        val alTableRowDataTemp = createTableRowData()
        val alTableRowDataKey = arrayListOf<String>()
        for (item in alTableRowDataTemp)
            alTableRowDataKey.add(item.keyItem)
        // Walks the title keys in order and takes the first cell with the same key. Titles without
        // a cell are skipped, so a row can be shorter than the title list. Titles [event_type,
        // distance] give the event name cell, then the formatted distance cell.
        for (key in alKeyTitleItem) {
            if (alTableRowDataKey.contains(key)) {
                alData.add(alTableRowDataTemp[alTableRowDataKey.indexOf(key)])
            }
        }
        return alData
    }

    companion object {
        /**
         * Shared mutable column list, filled by getTitleItems and read by every getTableRowData
         * call.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Cleared first so repeated calls do not pile up columns. The returned list is this
            // same shared instance, so callers holding it see later rebuilds.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.event_name),
                    keyItem = EVENT_NAME
                )
            )
            val alCustomizedKey = arrayListOf<String>()
            for (header in alCustomizedReportItem)
                alCustomizedKey.add(header.name)
            // Drops the first event_type entry, since that column was already added in front.
            alCustomizedKey.remove(EVENT_NAME)
            val alAllTitleItem = createTitleItem(context)
            val alAllKey = arrayListOf<String>()
            for (item in alAllTitleItem)
                alAllKey.add(item.keyItem)
            // Columns follow the header order, and unknown names are ignored. Headers [distance,
            // foo, date] give the columns event, distance, date. A repeated name adds the same
            // TitleItem again.
            for (key in alCustomizedKey) {
                if (alAllKey.contains(key)) {
                    alTitleItem.add(alAllTitleItem[alAllKey.indexOf(key)])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alAllTitleItem = arrayListOf<TitleItem>()
            alAllTitleItem.add(TitleItem(context.getString(R.string.event_name), keyItem = EVENT_NAME))
            alAllTitleItem.add(TitleItem(context.getString(R.string.date), keyItem = DATE))
            alAllTitleItem.add(TitleItem(context.getString(R.string.start_charge), keyItem = STATE_START_CHARGE))
            alAllTitleItem.add(TitleItem(context.getString(R.string.end_charge), keyItem = STATE_END_CHARGE))
            alAllTitleItem.add(TitleItem(context.getString(R.string.duration), keyItem = DURATION))
            alAllTitleItem.add(TitleItem(context.getString(R.string.battery_charge), keyItem = BATTERY_VALUE))
            // Distance is the only column marked as a double, with width 80 and values aligned to
            // the end.
            alAllTitleItem.add(TitleItem(context.getString(R.string.master_distance), width = 80, valueGravity = Gravity.END, keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            alAllTitleItem.add(TitleItem(context.getString(R.string.running), keyItem = RUNNING))
            alAllTitleItem.add(TitleItem(context.getString(R.string.idle), keyItem = IDLE))
            alAllTitleItem.add(TitleItem(context.getString(R.string.stop), keyItem = STOP, width = 120))
            alAllTitleItem.add(TitleItem(context.getString(R.string.inactive), keyItem = INACTIVE))
            alAllTitleItem.add(TitleItem(context.getString(R.string.fault_alarmed), keyItem = FAULT_ALARMED))
            return alAllTitleItem
        }

        /**
         * Each key equals the JSON name in the matching SerializedName, so header names, title
         * keys and cell keys all use the same strings.
         */
        const val FAULT_ALARMED = "fault_alarm"
        const val INACTIVE = "inactive"
        const val STOP = "stop"
        const val IDLE = "idle"
        const val RUNNING = "running"
        const val DISTANCE = "distance"
        const val BATTERY_VALUE = "soc_difference"
        const val DURATION = "duration"
        const val STATE_END_CHARGE = "end_state_of_charge"
        const val STATE_START_CHARGE = "start_state_of_charge"
        const val DATE = "date_and_time"
        const val EVENT_NAME = "event_type"
    }
}
