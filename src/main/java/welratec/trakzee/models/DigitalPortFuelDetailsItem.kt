/*
 * Holds one fuel-related digital port event read from JSON and renders it as a report table row. A
 * title list held by the companion, chosen by getTitleItems, fixes which cells getTableRowData
 * returns and in what order. The event name is always the first column. That list is shared by
 * every instance and must be filled before rows are built.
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

class DigitalPortFuelDetailsItem : Serializable,ITableData {
    @SerializedName("event_name")
    var eventName: String = ""

    @SerializedName("duration_show")
    var duration: String = ""

    @SerializedName("inactive_duration")
    var inactiveDuration: String = ""

    @SerializedName("event_start_time")
    var eventStartTime: String = ""

    @SerializedName("end_time")
    var eventEndTime: String = ""

    @SerializedName("fuel_consumption_show")
    var consumption: String = ""

    /**
     * Emits one cell for each shared title key in order, taking the first matching cell from
     * createTableRowData. Unknown keys are skipped, and an empty title list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val selected = getAlTitleItem().map { it.keyItem }
        val all = createTableRowData()
        return ArrayList<TableRowData>().apply {
            selected.forEach { key ->
                if (all.map { it.keyItem }.contains(key)) {
                    add(all[all.map { it.keyItem }.indexOf(key)])
                }
            }
        }
    }
    /**
     * The cells are keyed by the same constants as createTitleItem, so the two lists are matched
     * by key, not by position.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(eventName, keyItem = EVENT_NAME),
            TableRowData(eventStartTime, keyItem = EVENT_START_TIME),
            TableRowData(eventEndTime, keyItem = END_TIME),
            TableRowData(duration, keyItem = DURATION_SHOW),
            TableRowData(inactiveDuration, keyItem = INACTIVE_DURATION),
            TableRowData(consumption.toString(), keyItem = FUEL_CONSUMPTION_SHOW),
        )
    }
    companion object{
        /**
         * The shared column list, empty until getTitleItems or setAlTitleItem fills it;
         * getAlTitleItem hands out this same object.
         */
        private var alTitleItem = ArrayList<TitleItem>()
        const val EVENT_NAME = "event_name"
        const val EVENT_START_TIME = "event_start_time"
        const val END_TIME = "end_time"
        const val INACTIVE_DURATION = "inactive_duration"
        const val FUEL_CONSUMPTION_SHOW = "fuel_consumption_show"
        const val DURATION_SHOW = "duration_show"
        /**
         * Lists every column with a localized label. Only the consumption column is tagged as
         * DOUBLE data, and only duration and consumption get width 200.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.event), keyItem = EVENT_NAME),
                TitleItem(context.getString(R.string.master_event_start_time), keyItem = EVENT_START_TIME),
                TitleItem(context.getString(R.string.master_event_end_time), keyItem = END_TIME),
                TitleItem(context.getString(R.string.duration), keyItem = DURATION_SHOW, width = 200),
                TitleItem(context.getString(R.string.inactive), keyItem = INACTIVE_DURATION),
                TitleItem(context.getString(R.string.consumption), keyItem = FUEL_CONSUMPTION_SHOW, fieldDataType = FieldDataType.DOUBLE, width = 200),
            )
        }
        /**
         * Clears and refills the shared list in place: event comes first, then each customized
         * header name that matches a known key, in header order. For example, the names
         * [duration_show, event_name, x] give the columns event and duration, x is dropped, and
         * event_name is not repeated.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            getAlTitleItem().clear()
            getAlTitleItem().add(TitleItem(context.getString(R.string.event), keyItem =EVENT_NAME))
            val selectedKey = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes only the first event_name, so a repeated event_name header would still add a
            // second event column.
            selectedKey.remove(EVENT_NAME)
            val allTitles = createTitleItem(context)
            val keyItemsToDisplay = allTitles.map { it.keyItem }
            selectedKey.forEach {
                if (keyItemsToDisplay.contains(it)) {
                    getAlTitleItem().add(allTitles[keyItemsToDisplay.indexOf(it)])
                }
            }
            return getAlTitleItem()
        }
        fun getAlTitleItem(): ArrayList<TitleItem> {
            return alTitleItem
        }

        fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
            this.alTitleItem = alTitleItem
        }
    }
}
