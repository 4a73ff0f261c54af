/*
 * Holds one event row of a loading and unloading report, filled by Gson from the JSON fields named
 * in the annotations, and turns it into table cells for the report overview library. The
 * companion's getTitleItems builds the shared column list alTitleItem from a list of headers. Each
 * instance's getTableRowData then reads that same list to pick and order its cells. getTitleItems
 * must therefore run before rows are rendered; if it has not, alTitleItem is empty and every row
 * yields no cells. Because alTitleItem lives in the companion, one call to getTitleItems sets the
 * columns for every instance at once.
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

/**
 * Serializable lets instances be passed in Android intents or bundles, and ITableData is the
 * contract the report table uses to ask a row for its cells.
 */
class LoadingUnloadingDetailItem : Serializable, ITableData {
    @SerializedName("sr_no")
    var srNo: String = ""
    @SerializedName("event")
    var event: String = ""
    @SerializedName("event_start_date")
    var eventStart: String = ""
    @SerializedName("event_end_date")
    var eventEnd: String = ""
    @SerializedName("running_time")
    var runningDuration: String = ""
    @SerializedName("idle_time")
    var idleDuration: String = ""
    @SerializedName("stop_time")
    var stopDuration: String = ""
    @SerializedName("inactive_time")
    var inactiveDuration: String = ""
    /**
     * Stays a number here and is converted with Double.toString when the cell is built, so 12.5
     * shows as "12.5" and a missing value shows as "0.0".
     */
    @SerializedName("distance")
    var distance: Double = 0.0
    @SerializedName("load_unit")
    var unit: String = ""
    @SerializedName("load_value")
    var loadValue: String = ""
    @SerializedName("alert")
    var alert: String = ""
    @SerializedName("location")
    var location: String = ""

    @SerializedName("lat")
    var lat: Double = 0.0
    @SerializedName("lng")
    var lon: Double = 0.0

    /**
     * Expanded-state flag that none of the table building below reads.
     */
    var isExpand = false

    /**
     * Makes one cell for each reportable field, tagged with the same key constant as its column in
     * createTitleItem; lat, lon and unit get no cell. The order here does not matter, because
     * getTableRowData reorders the cells by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRow = ArrayList<TableRowData>()

        alTableRow.add(
            TableRowData(
                keyItem = SR_NO,
                rowValue = srNo
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = EVENT,
                rowValue = event
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = DISTANCE,
                rowValue = distance.toString()
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = RUNNING_TIME,
                rowValue = runningDuration
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = IDLE_TIME,
                rowValue = idleDuration
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = STOP_TIME,
                rowValue = stopDuration
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = INACTIVE_TIME,
                rowValue = inactiveDuration
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = ALERT,
                rowValue = alert
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = LOCATION,
                rowValue = location
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = EVENT_START_DATE,
                rowValue = eventStart
            )
        )
        alTableRow.add(
            TableRowData(
                keyItem = EVENT_END_DATE,
                rowValue = eventEnd
            )
        )
        alTableRow.add(TableRowData(keyItem = LOAD_VALUE, rowValue = loadValue))

        return alTableRow
    }

    // Returns the row cells in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Walks the column keys in turn and takes the cell with the matching key. Keys that have
        // no cell are skipped, so no blank placeholder is added. Example: columns [sr_no,
        // location, distance] with srNo "3", location "Depot" and distance 12.5 give the cells
        // ["3", "Depot", "12.5"].
        val alRow = ArrayList<TableRowData>()

        val alTitleKey = ArrayList(alTitleItem.map { it.keyItem })
        val alRowData = createTableRowData()
        val alRowDataKey = ArrayList(alRowData.map { it.keyItem })

        alTitleKey.forEach { key ->
            if (alRowDataKey.contains(key)) {
                alRow.add(alRowData[alRowDataKey.indexOf(key)])
            }
        }

        return alRow
    }

    companion object {
        /**
         * Builds the full catalogue of possible columns with localized names, widths, alignment
         * and data types, which getTitleItems picks from by key. It is rebuilt on every call, so
         * the names come from the resources of the context passed in.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem>{
            val alTitle = ArrayList<TitleItem>()

            alTitle.add(
                TitleItem(
                    keyItem = SR_NO,
                    width = 80,
                    valueGravity = Gravity.CENTER,
                    name = context.getString(R.string.qK),
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = EVENT,
                    name = context.getString(R.string.mk)
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = DISTANCE,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE,
                    width = 80,
                    name = context.getString(R.string.Bt)
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = RUNNING_TIME,
                    name = context.getString(R.string.NG),
                    width = 80
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = IDLE_TIME,
                    name = context.getString(R.string.ru),
                    width = 80
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = STOP_TIME,
                    name = context.getString(R.string.tw),
                    width = 80
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = INACTIVE_TIME,
                    name = context.getString(R.string.Gp),
                    width = 80
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = EVENT_START_DATE,
                    name = context.getString(R.string.yK)
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = EVENT_END_DATE,
                    name = context.getString(R.string.Ig)
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = ALERT,
                    fieldDataType = FieldDataType.INT,
                    name = context.getString(R.string.I6),
                    width = 80
                )
            )
            alTitle.add(
                TitleItem(
                    keyItem = LOCATION,
                    name = context.getString(R.string.Sr),
                    width = 200
                )
            )

            alTitle.add(TitleItem(keyItem = LOAD_VALUE, name = context.getString(R.string.Nr), width = 80))

            return alTitle
        }

        /**
         * Shared, mutable column list for all instances, refilled by getTitleItems and read by
         * getTableRowData.
         */
        var alTitleItem = ArrayList<TitleItem>()

        // Serial number column always comes first, followed by the customized columns in their given order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing in place keeps this the same list object, so a list returned by an earlier
            // call changes along with it.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    keyItem = SR_NO,
                    width = 80,
                    valueGravity = Gravity.CENTER,
                    name = context.getString(R.string.qK),
                    fieldDataType = FieldDataType.INT
                )
            )

            val alTitleKey = ArrayList(alCustomizedReportItem.map { it.name })

            // Only the first sr_no entry is removed, which keeps the serial column from being
            // added a second time when the headers also name it.
            alTitleKey.remove(SR_NO)

            val titles = createTitleItem(context)
            val alTitleItemKey = ArrayList(titles.map { it.keyItem })

            // Header names that are not found in the catalogue are dropped without notice.
            // Example: headers [location, sr_no, distance, foo] give the columns [sr_no, location,
            // distance].
            alTitleKey.forEach { key ->
                if (alTitleItemKey.contains(key)) {
                    alTitleItem.add(titles[alTitleItemKey.indexOf(key)])
                }
            }

            return alTitleItem
        }

        /**
         * Column keys; those used for cells equal the JSON field names in the SerializedName
         * annotations above, so header names, title keys and cell keys compare as plain strings.
         */
        const val LOAD_VALUE = "load_value"
        const val DISTANCE = "distance"
        const val IDLE_TIME = "idle_time"
        const val UNIT = "load_unit"
        const val SR_NO = "sr_no"
        const val PLAYBACK = "playback"
        const val STOP_TIME = "stop_time"
        const val RUNNING_TIME = "running_time"
        const val INACTIVE_TIME = "inactive_time"
        const val EVENT = "event"
        const val LOCATION = "location"
        const val ALERT = "alert"
        const val EVENT_END_DATE = "event_end_date"
        const val EVENT_START_DATE = "event_start_date"
        const val LAT = "lat"
        const val LON = "lng"
    }
}
