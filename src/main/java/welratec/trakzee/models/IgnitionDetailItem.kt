/*
 * Models one ignition on/off interval of a vehicle report, filled by Gson through the
 * SerializedName keys, and hands it to the report table library as ITableData. The companion's
 * getTitleItems builds the column list from the customized headers and stores it in the shared
 * static alTitleItem. Each instance's getTableRowData then reads that same list to pick and order
 * its cells. getTitleItems must therefore run before rows are requested, and every item rendered
 * afterwards follows the last column set built. Values missing from the response keep their "--",
 * 0.0 or zero defaults.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class IgnitionDetailItem : ITableData, Serializable {

    @SerializedName("status")
    var status = "--"

    @SerializedName("start_time")
    var startTime = "--"

    /**
     * These coordinates, with startLocation, feed the start-location hyperlink; they stay 0.0 when
     * the response omits them.
     */
    @SerializedName("start_lat")
    var startLat = 0.0

    @SerializedName("start_lng")
    var startLng = 0.0


    @SerializedName("start_location")
    var startLocation = "--"

    @SerializedName("end_time")
    var endTime = "--"

    @SerializedName("end_lat")
    var endLat = 0.0

    @SerializedName("end_lng")
    var endLng = 0.0


    @SerializedName("end_location")
    var endLocation = "--"

    @SerializedName("on_duration")
    var onDuration = "--"

    @SerializedName("off_duration")
    var offDuration = "--"

    @SerializedName("running")
    var running = "--"

    @SerializedName("idle")
    var idle = "--"

    /**
     * startMillis and reachMillis (read from end_millis) never become table cells here; only the
     * string times are shown.
     */
    @Expose
    @SerializedName("start_millis")
    var startMillis = 0L

    @Expose
    @SerializedName("end_millis")
    var reachMillis = 0L

    /**
     * Rendered as the text "true" or "false" in the SHOW_PATH cell.
     */
    @Expose
    @SerializedName("show_path")
    var isShowPath = false

    /**
     * Has no SerializedName and is not read by the table methods in this class.
     */
    var isExpand = false

    companion object {
        /**
         * Shared by every instance. getTitleItems overwrites it in place and getTableRowData reads
         * it, so all items show the same columns in the same order.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * Each key links a TitleItem to the TableRowData cell with the same key. A customized
         * Header name must equal one of these strings for that column to be selected.
         */
        const val STATUS = "port_status"
        const val START_TIME = "start_time"
        const val ON_LOCATION = "on_location"
        const val END_TIME = "end_time"
        const val OFF_LOCATION = "off_location"
        const val DURATION_ON = "duration_on"
        const val DURATION_OFF = "duration_off"
        const val DURATION = "duration"
        const val IDLE_DURATION = "idle_duration"
        const val SHOW_PATH = "show_path"
        /**
         * Catalogue of selectable columns with their labels, widths, alignment and data types. A
         * fresh list is built on each call, with labels resolved through the given Context.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem: ArrayList<TitleItem> = ArrayList()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.status),
                    keyItem = STATUS,
                    width = 80,
                    valueGravity = Gravity.CENTER_HORIZONTAL
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_start_time),
                    keyItem = START_TIME,
                    width = 200,
                    fieldDataType = FieldDataType.DATE_TIME)
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_start_location),
                    keyItem = ON_LOCATION,
                    width = 200,
                    valueGravity = Gravity.START
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.end_time),
                    keyItem = END_TIME,
                    width = 200,
                    fieldDataType = FieldDataType.DATE_TIME)
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_end_location),
                    keyItem = OFF_LOCATION,
                    width = 200,
                    valueGravity = Gravity.START
                )
            )
            // Duration columns set no width, so they take TitleItem's default.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.on_duration),
                    keyItem = DURATION_ON,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.off_duration),
                    keyItem = DURATION_OFF,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.running),
                    keyItem = DURATION,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.idle),
                    keyItem = IDLE_DURATION,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.show_path),
                    keyItem = SHOW_PATH,
                    width = 80
                )
            )

            return alTitleItem
        }

        // Status column always comes first, followed by the customized columns in their given order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared in place rather than replaced, so a caller still holding the previously
            // returned list sees the new columns too.
            alTitleItem.clear()
            // Added without width or gravity, unlike the STATUS entry in createTitleItem, so the
            // leading column uses the TitleItem defaults.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.status),
                    keyItem = STATUS
                )
            )
            val alCustomizedReportKeyItem =
                alCustomizedReportItem.map { it.name }.toCollection(ArrayList())
            // The status column is already placed first, so it is dropped here to keep it from
            // being added a second time.
            alCustomizedReportKeyItem.remove(STATUS)
            // This local shadows the companion field: the unqualified name below means the
            // catalogue, and this.alTitleItem means the output.
            val alTitleItem = createTitleItem(context)
            val alTitleKeyItem = alTitleItem.map { it.keyItem }
            // Customized names with no catalogue entry are skipped. Example: headers [end_time,
            // port_status, foo, start_time] give the columns status, end time, start time.
            for (item in alCustomizedReportKeyItem) {
                if (alTitleKeyItem.contains(item)) {
                    this.alTitleItem.add(alTitleItem[alTitleKeyItem.indexOf(item)])
                }
            }
            return this.alTitleItem
        }

    }

    /**
     * Builds a cell for every catalogue key regardless of selection; getTableRowData filters and
     * orders them afterwards.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData: ArrayList<TableRowData> = arrayListOf()
        alTableRowData.add(TableRowData(rowValue = status, keyItem = STATUS ))
        alTableRowData.add(TableRowData(rowValue = startTime, keyItem = START_TIME))
        // Besides the location text, this cell carries a hyperlink that Utility.buildMapsUrl
        // builds from the text and the start coordinates.
        alTableRowData.add(
            TableRowData(
                rowValue = startLocation,
                keyItem = ON_LOCATION,
                hyperlink = Utility.buildMapsUrl(startLocation,startLat, startLng)
            )
        )
        alTableRowData.add(TableRowData(rowValue = endTime, keyItem = END_TIME))
        alTableRowData.add(
            TableRowData(
                rowValue = endLocation,
                keyItem = OFF_LOCATION,
                hyperlink = Utility.buildMapsUrl(endLocation,endLat, endLng)
            )
        )
        alTableRowData.add(TableRowData(rowValue = onDuration, keyItem = DURATION_ON))
        alTableRowData.add(TableRowData(rowValue = offDuration, keyItem = DURATION_OFF))
        alTableRowData.add(TableRowData(rowValue = running, keyItem = DURATION))
        alTableRowData.add(TableRowData(rowValue = idle, keyItem = IDLE_DURATION))
        alTableRowData.add(
            TableRowData(
                rowValue = isShowPath.toString(),
                keyItem = SHOW_PATH
            )
        )
        return alTableRowData
    }

    // Rows kept and ordered according to the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
            // Example: with columns [port_status, duration_on] the result is [status, onDuration].
            // If alTitleItem is still empty, the row is empty.
            val selectedTableRowData: ArrayList<TableRowData> = arrayListOf()
            val alTitleKeyItem = alTitleItem.map { it.keyItem }
            val alTableRowData = createTableRowData()
            val alTdKeyItem = alTableRowData.map { it.keyItem }
            // The output follows the title order, not the order cells were created in, so cells
            // line up under their headers.
            for (itemKey in alTitleKeyItem) {
                if (alTdKeyItem.contains(itemKey)) {
                    selectedTableRowData.add(
                        alTableRowData[alTdKeyItem.indexOf(
                            itemKey
                        )]
                    )
                }
            }
            return selectedTableRowData
        }


}
