/*
 * Maps one vehicle's loading and unloading summary from JSON through Gson's SerializedName keys
 * and turns it into table cells for the report overview. Column choice is shared state:
 * getTitleItems fills the companion list alTitleItem from the user's header names, always putting
 * the company name column first. getTableRowData then reads that same list, so it must run after
 * getTitleItems, or it returns no cells. Both sides match columns by string key constants, so a
 * title and its cell line up only when their keyItem strings are equal.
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

class LoadingUnloadingSummaryItem : Serializable, ITableData {
    @SerializedName("distance")
    var distance = 0

    /**
     * Filled from the JSON key object_name, but its cell is emitted under COMPANY_NAME, so the
     * vehicle name lands in the first column.
     */
    @SerializedName("object_name")
    var vehicle: String = ""

    @SerializedName("loading_value")
    var loading: String = ""

    @SerializedName("unloading_value")
    var unloading: String = ""

    @SerializedName("running_time")
    var runningDuration: String = ""

    @SerializedName("idle_time")
    var idleDuration: String = ""

    @SerializedName("stop_time")
    var stopDuration: String = ""

    @SerializedName("inactive_time")
    var inactiveDuration: String = ""

    @SerializedName("alert")
    var alert: String = ""

    @SerializedName("load_unit")
    var unit: String = ""

    /**
     * Kept as strings because they are only appended in parentheses after the loading and
     * unloading values.
     */
    @SerializedName("loading_event")
    var loadingEventCount:String = ""

    @SerializedName("unloading_event")
    var unLoadingEventCount:String = ""


    @SerializedName("pid")
    var pId:String = ""

    // Rows in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
            val list = java.util.ArrayList<TableRowData>()
            val listKeyItem = java.util.ArrayList<String>()
            for (item in alTitleItem) {
                listKeyItem.add(item.keyItem)
            }
            // Every cell is built each time and then filtered, so only title keys that also appear
            // in createTableRowData produce a cell.
            val allList = createTableRowData()
            val listKeyItemAll = java.util.ArrayList<String>()
            for (item in allList) {
                listKeyItemAll.add(item.keyItem)
            }
            // Walking the title keys, not the cells, makes cell order follow column order; indexOf
            // returns the first cell with that key.
            for (keyItem in listKeyItem) {
                if (listKeyItemAll.contains(keyItem)){
                    list.add(allList[listKeyItemAll.indexOf(keyItem)])
                }
            }
            return list
        }

    @SerializedName("output_scaling")
    var distanceUnit:String = "Km"

    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>(
            TableRowData((vehicle), keyItem = COMPANY_NAME),
            TableRowData(loading+"("+loadingEventCount+")", keyItem = LOADING_VALUE),
            TableRowData(unloading+"("+unLoadingEventCount+")", keyItem = UNLOADING_VALUE),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData((runningDuration), keyItem = RUNNING_TIME),
            TableRowData((idleDuration), keyItem = IDLE_TIME),
            TableRowData((stopDuration), keyItem = STOP_TIME),
            TableRowData(inactiveDuration, keyItem = INACTIVE_TIME),
            TableRowData(alert, keyItem = ALERT),
        )
        return list
    }

    companion object {
        /**
         * One list shared by every instance: a new getTitleItems call changes the columns of all
         * items built afterwards.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from piling up old columns.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = COMPANY_NAME
                )
            )
            val listKeyItems = java.util.ArrayList<String>()
            for (item in alCustomizedReportItem) {
                listKeyItems.add(item.name)
            }
            // The company column was already added above, so dropping its key here avoids a second
            // copy; remove drops only the first match.
            listKeyItems.remove(COMPANY_NAME)
            val allItems = createTitleItem(context)
            val allKeyItems = java.util.ArrayList<String>()
            for (item in allItems) {
                allKeyItems.add(item.keyItem)
            }
            // Headers ["distance", "company_name", "alert", "pid"] give titles company_name,
            // distance, alert; pid is skipped because createTitleItem has no such key.
            for (key in listKeyItems) {
                if (allKeyItems.contains(key)){
                    alTitleItem.add(allItems[allKeyItems.indexOf(key)])
                }
            }
            return alTitleItem
        }
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val allTitles = arrayListOf(
                TitleItem(context.getString(R.string.master_object),keyItem = COMPANY_NAME),
                TitleItem(context.getString(R.string.event_loading),keyItem = LOADING_VALUE),
                TitleItem(context.getString(R.string.event_unloading),keyItem = UNLOADING_VALUE),
                TitleItem(context.getString(R.string.master_distance),width = 80,valueGravity = Gravity.END,keyItem = DISTANCE,fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.running),width = 80,keyItem = RUNNING_TIME),
                TitleItem(context.getString(R.string.master_idle),width = 80,keyItem = IDLE_TIME),
                TitleItem(context.getString(R.string.master_stop),width = 80,keyItem = STOP_TIME),
                TitleItem(context.getString(R.string.inactive),width = 80,keyItem =INACTIVE_TIME),
                TitleItem(context.getString(R.string.alert),width = 80,keyItem = ALERT),
            )
            return allTitles
        }

        /**
         * Most of these strings are the same as the JSON keys above, so header names taken from
         * the server can match them directly.
         */
        const val COMPANY_NAME = "company_name"
        const val UNIT = "load_unit"
        const val BRANCH_NAME = "branch_name"
        const val OBJECT_NAME = "object_name"
        const val LOADING_VALUE = "loading_value"
        const val UNLOADING_VALUE = "unloading_value"
        const val DISTANCE = "distance"
        const val ALERT = "alert"
        const val RUNNING_TIME = "running_time"
        const val IDLE_TIME = "idle_time"
        const val STOP_TIME = "stop_time"
        const val INACTIVE_TIME = "inactive_time"
        const val PLAYBACK = "playback"


        const val LOADING_EVENT_COUNT = "loading_event"
        const val UNLOADING_EVENT_COUNT = "unloading_event"

        const val PID = "pid"
    }
}
