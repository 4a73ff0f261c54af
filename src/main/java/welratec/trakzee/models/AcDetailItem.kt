/*
 * Turns one JSON record of start and end times, locations and on/off durations into table rows for
 * a report whose columns come from a header list. The companion's getTitleItems fills the shared
 * alTitleItem, and every instance's getTableRowData reads that list to pick and order its own
 * cells. getTitleItems must therefore run before rows are built, and a later call changes the
 * columns for all items. Column titles and row cells are paired only by their key strings.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class AcDetailItem : ITableData, Serializable {
    /**
     * Each text field stays "--" when the JSON has no value for it, so a missing field shows a
     * dash instead of a blank cell.
     */
    @SerializedName("status")
    var status: String = "--"

    @SerializedName("start_time")
    var startTime: String = "--"

    @SerializedName("start_lat")
    var startLat: Double = 0.0

    @SerializedName("start_lng")
    var startLng: Double = 0.0

    @SerializedName("start_location")
    var startLocation: String = "--"

    @SerializedName("end_time")
    var endTime: String = "--"

    @SerializedName("end_lat")
    var endLat: Double = 0.0

    @SerializedName("end_lng")
    var endLng: Double = 0.0

    @SerializedName("end_location")
    var endLocation: String = "--"

    @SerializedName("on_duration")
    var onDuration: String = "--"

    @SerializedName("off_duration")
    var offDuration: String = "--"

    @Expose
    @SerializedName("start_millis")
    var startMillis : Long = 0

    @Expose
    @SerializedName("end_millis")
    var reachMillis : Long = 0

    @Expose
    @SerializedName("show_path")
    var isShowPath : Boolean = false

    var isExpand = false

    /**
     * Walks the shared column keys in order and takes the cell with the same key; keys with no
     * cell are dropped, so the row matches alTitleItem's columns and order. With keys
     * [port_status, end_time] the row is [status, endTime]. If getTitleItems has not run,
     * alTitleItem is empty and so is the row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>()
        val files = alTitleItem.map { it.keyItem }
        val dataList = createTableRowData()
        val keys = dataList.map { it.keyItem }
        for (file in files) {
            if (keys.contains(file)) {
                list.add(dataList[keys.indexOf(file)])
            }
        }
        return list
    }

    /**
     * The order here does not matter because getTableRowData reorders the cells by key; the two
     * location cells carry a map link built from their text and coordinates.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return  arrayListOf<TableRowData>(
            TableRowData(status, keyItem = STATUS),
            TableRowData(startTime, keyItem = START_TIME),
            TableRowData(startLocation, Utility.buildMapsUrl(startLocation,startLat ,startLng), keyItem = ON_LOCATION),
            TableRowData(endTime, keyItem = END_TIME),
            TableRowData(endLocation, Utility.buildMapsUrl(endLocation, endLat, endLng), keyItem = OFF_LOCATION),
            TableRowData(onDuration, keyItem = ON_DURATION),
            TableRowData(offDuration, keyItem = OFF_DURATION)
        )
    }

    /**
     * These are column keys matched against Header.name, not JSON names: STATUS is "port_status"
     * while the JSON field is "status".
     */
    companion object {
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val STATUS = "port_status"
        const val ON_LOCATION = "on_location"
        const val OFF_LOCATION = "off_location"
        const val ON_DURATION = "on_duration"
        const val OFF_DURATION = "off_duration"
        const val SHOW_PATH = "show_path"


        /**
         * Status is always the first column, followed by each header name that matches a known
         * key, in header order; unknown names are skipped. Headers [end_time, port_status, foo]
         * give [status, end_time].
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.status),
                    keyItem = STATUS
                )
            )
            val finalFileList = ArrayList<String>()
            finalFileList += alCustomizedReportItem.map { it.name }
            // Drops the first listed status so the forced status column is not added a second
            // time.
            finalFileList.remove(STATUS)
            val dataList = createTitleItem(context = context)
            val keys = dataList.map { it.keyItem }
            for (file in finalFileList) {
                if (keys.contains(file)) {
                    alTitleItem.add(dataList[keys.indexOf(file)])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    name = context.getString(R.string.status),
                    keyItem = STATUS
                ),
                TitleItem(
                    name = context.getString(R.string.master_start_time),
                    keyItem = START_TIME,
                    width = 200,
                    fieldDataType = FieldDataType.DATE_TIME
                ),
                TitleItem(
                    name = context.getString(R.string.master_start_location),
                    keyItem = ON_LOCATION,
                    width = 230
                ),
                TitleItem(
                    name = context.getString(R.string.end_time),
                    keyItem = END_TIME,
                    width = 200,
                    fieldDataType = FieldDataType.DATE_TIME
                ),
                TitleItem(
                    name = context.getString(R.string.master_end_location),
                    keyItem = OFF_LOCATION,
                    width = 230
                ),
                TitleItem(
                    name = context.getString(R.string.on_duration),
                    keyItem = ON_DURATION,
                    fieldDataType = FieldDataType.DURATION
                ),
                TitleItem(
                    name = context.getString(R.string.off_duration),
                    keyItem = OFF_DURATION,
                    fieldDataType = FieldDataType.DURATION
                )
            )
        }

        /**
         * Shared by all instances and rebuilt in place, and getTitleItems returns this same list
         * object, so a caller holding it sees later rebuilds.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
    }
}
