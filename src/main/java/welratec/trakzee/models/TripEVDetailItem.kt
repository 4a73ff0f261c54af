/*
 * Turns one trip record, filled by Gson from the JSON keys in the annotations, into cells of a
 * report table. The companion builds a shared list of columns from the caller's chosen header
 * names, and start time always comes first. Each instance then returns its cells in that same
 * column order, matching them by key string. The column list is one static mutable field, so
 * getTitleItems must run before getTableRowData. Every row built after that follows whichever
 * column set was built last.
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

class TripEVDetailItem : Serializable, ITableData {

    @SerializedName("start_time")
    var startTime: String = ""

    @SerializedName("start_location")
    var startLocation: String = ""

    @SerializedName("start_coordinate")
    var startCoordinates: String = ""

    @SerializedName("start_soc")
    var startSoc: String = ""

    @SerializedName("reach_time")
    var endTime: String = ""

    @SerializedName("reach_location")
    var endLocation: String = ""

    @SerializedName("reach_coordinate")
    var endCoordinates: String = ""

    @SerializedName("end_soc")
    var endSoc: String = ""

    /**
     * This field is private, so it is read only through getDistance, which turns it into
     * two-decimal text.
     */
    @SerializedName("travel_km")
    private var distance: Double = 0.00

    @SerializedName("travel_time")
    var running: String = ""

    @SerializedName("idle_time")
    var idle: String = ""

    @SerializedName("park_duration")
    var stop: String = ""

    @SerializedName("inactive")
    var inactive: String = ""

    @SerializedName("avg_speed")
    var avgSpeed: Double = 0.00

    @SerializedName("max_speed")
    var maxSpeed: Double = 0.00

    @SerializedName("alert")
    var alerts: String = ""


    @SerializedName("playback")
    var playBack: String = ""

    /**
     * These keys repeat the JSON names and also link each TitleItem to its TableRowData. If a
     * title key and a cell key differ, that column is left out of every row.
     */
    companion object {
        const val START_TIME = "start_time"
        const val START_LOCATION = "start_location"
        const val START_COORDINATES = "start_coordinate"
        const val START_SOC = "start_soc"
        const val END_TIME = "reach_time"
        const val END_LOCATION = "reach_location"
        const val END_COORDINATES = "reach_coordinate"
        const val END_SOC = "end_soc"
        const val DISTANCE = "travel_km"
        const val RUNNING = "travel_time"
        const val IDLE = "idle_time"
        const val STOP = "park_duration"
        const val INACTIVE = "inactive"
        const val AVG_SPEED = "avg_speed"
        const val MAX_SPEED = "max_speed"
        const val ALERTS = "alert"
        const val PLAYBACK = "playback"

        /**
         * All instances share this list. getTitleItems clears and refills it, and getTableRowData
         * reads it to decide which cells to return and in what order.
         */
        var alTitleItem  = ArrayList<TitleItem>()

        /**
         * Start time comes first, then the known columns in the order of the caller's header
         * names. A name that matches no key in createTitleItem is skipped. A name given twice adds
         * its column twice, because the lookup does not remove matched entries.
         */
        fun getTitleItems(context: Context,alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // This start-time column is the only one marked searchable. It is a separate instance
            // from the start-time entry in createTitleItem.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.HK),
                    keyItem = START_TIME, isSearchable = true
                )
            )
            val alListName = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alListName.add(it.name)
            }
            // This drops only the first start_time name, which keeps the fixed start-time column
            // from being added a second time.
            alListName.remove(START_TIME)
            val alList = createTitleItem(context)
            val alKey = ArrayList<String>()
            for (temp in alList) {
                alKey.add(temp.keyItem)
            }
            // The output order follows alListName. For example, headers max_speed, start_time,
            // travel_km give the columns start_time, max_speed, travel_km.
            for (temp in alListName) {
                if (alKey.contains(temp)) {
                    // alKey and alList are built in the same order, so the index of a key in alKey
                    // points to its TitleItem in alList.
                    val index = alKey.indexOf(temp)
                    alTitleItem.add(alList[index])
                }
            }
            return alTitleItem
        }

        /**
         * Builds a new list on each call with every known column, its width and its data type.
         * getTitleItems then picks columns from it by key.
         */
        private fun createTitleItem (context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.HK), keyItem = START_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.pw), keyItem = START_LOCATION, width = 200))
            alTitleItem.add(TitleItem(context.getString(R.string.xK), keyItem = START_COORDINATES))
            alTitleItem.add(TitleItem(context.getString(R.string.FK), keyItem = START_SOC))
            alTitleItem.add( TitleItem(context.getString(R.string.Tg), keyItem = END_TIME))
            alTitleItem.add( TitleItem(context.getString(R.string.Kt), keyItem = END_LOCATION, width = 200))
            alTitleItem.add( TitleItem(context.getString(R.string.Hg), keyItem = END_COORDINATES))
            alTitleItem.add( TitleItem(context.getString(R.string.Rg), keyItem = END_SOC))
            alTitleItem.add(TitleItem(context.getString(R.string.Bt), keyItem = DISTANCE, width = 80, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.NG), keyItem = RUNNING))
            alTitleItem.add(TitleItem(context.getString(R.string.Xo), keyItem = IDLE))
            alTitleItem.add(TitleItem(context.getString(R.string.SK), keyItem = STOP, width = 120))
            alTitleItem.add(TitleItem(context.getString(R.string.Gp), keyItem = INACTIVE))
            alTitleItem.add(TitleItem(context.getString(R.string.F8), keyItem = AVG_SPEED, width = 120, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Uw), keyItem = MAX_SPEED, width = 120, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.oC), keyItem = PLAYBACK, width = 80))
            // The alerts column is typed INT and aligned to the end, but the value behind it is a
            // String field.
            alTitleItem.add(TitleItem(context.getString(R.string.Vs), keyItem = ALERTS, width = 80, fieldDataType = FieldDataType.INT, valueGravity = Gravity.END))
            return alTitleItem
        }

    }

    /**
     * Distance is formatted by getDistance and speeds use plain toString. The playback cell is
     * always empty.
     */
    private fun createTableRowData(): List<TableRowData> {
        return arrayListOf(
            TableRowData(startTime, keyItem = START_TIME),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(startCoordinates, keyItem = START_COORDINATES),
            TableRowData(startSoc, keyItem = START_SOC),
            TableRowData(endTime, keyItem = END_TIME),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData(endCoordinates, keyItem = END_COORDINATES),
            TableRowData(endSoc, keyItem = END_SOC),
            TableRowData(getDistance(), keyItem = DISTANCE),
            TableRowData(running, keyItem = RUNNING),
            TableRowData(idle, keyItem = IDLE),
            TableRowData(stop, keyItem = STOP),
            TableRowData(inactive, keyItem = INACTIVE),
            TableRowData(avgSpeed.toString(), keyItem = AVG_SPEED),
            TableRowData(maxSpeed.toString(), keyItem = MAX_SPEED),
            TableRowData(alerts.toString(), keyItem = ALERTS),
            TableRowData("", keyItem = PLAYBACK)
        )
    }

    /**
     * Locale.ENGLISH keeps the decimal separator a dot. For example, 3.1 gives "3.10" and the
     * default 0.0 gives "0.00".
     */
    fun getDistance(): String {
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }


    /**
     * If getTitleItems has not run, alTitleItem is empty and this returns an empty row. A title
     * key with no matching cell is skipped, so the row can be shorter than the column list.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alListRowList = ArrayList<TableRowData>()
        val alTitleListName = ArrayList<String>()
        alTitleItem.forEach {
            alTitleListName.add(it.keyItem)
        }
        val alRowList = createTableRowData()
        val alRowListName = ArrayList<String>()
        for (temp in alRowList) {
            alRowListName.add(temp.keyItem)
        }
        // Walking the title keys, not the cells, makes the row follow the column order and repeat
        // a cell wherever a column is repeated.
        for (temp in alTitleListName) {
            if (alRowListName.contains(temp)) {
                val index = alRowListName.indexOf(temp)
                alListRowList.add(alRowList[index])
            }
        }
        return alListRowList
    }
}
