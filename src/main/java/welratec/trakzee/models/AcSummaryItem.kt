/*
 * Turns one vehicle's summary record, read from JSON, into table cells for a set of columns the
 * caller chooses. The record holds on and off distance, duration and counts, plus running, idle,
 * driver, IMEI and current status. getTitleItems fills the companion's shared alTitleItem from
 * Header names, with the vehicle column first, and getTableRowData then picks each item's cells by
 * those keys and puts them in that order. The title list is shared by all instances, so it must be
 * built before rows are requested; until then every row is empty. Building a row also rewrites
 * currentStatus through getPortStatus.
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

class AcSummaryItem : Serializable, ITableData {

    private fun createTableRowData(): ArrayList<TableRowData> {

        // Every cell is created even when its column is hidden, so getPortStatus runs on every row
        // build. The two counts and imeiNo become text here.
        var tableRowItems = arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(onDistance, keyItem = DISTANCE_ON),
            TableRowData(onDuration, keyItem = DURATION_ON),
            TableRowData(onTimes.toString(), keyItem = NO_OF_TIMES_ON),
            TableRowData(offDistance, keyItem = DISTANCE_OFF),
            TableRowData(offDuration, keyItem = DURATION_OFF),
            TableRowData(offTimes.toString(), keyItem = NO_OF_TIMES_OFF),
            TableRowData(running, keyItem = RUNNING),
            TableRowData(idle, keyItem = IDLE),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(imeiNo.toString(), keyItem = IMEI),
            TableRowData(getPortStatus(), keyItem = STATUS)
        )

        return tableRowItems
    }

    /**
     * The match ignores case, so "NODATA", "nodata" and "NoData" all become "na", as do "--" and
     * the empty string; any other value passes through unchanged. The field itself is overwritten,
     * so after the first row build currentStatus reads "na" instead of the JSON value.
     */
    private fun getPortStatus(): String {
        if (currentStatus.equals("NODATA", true) || currentStatus.equals("--", true)
            || currentStatus.equals("", true)
        )
            currentStatus = "na"
        return currentStatus
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val result = ArrayList<TableRowData>()
        // Cells follow the order of the shared titles. Example: titles [vehicle_info, now_status,
        // ac_on_distance], with currentStatus "--" and onDistance "12.5", give cells vehicleNo,
        // "na", "12.5".
        val keyFilterTitles = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val keyItemTableRowData = tableRowData.map { it.keyItem }
        for (i in keyFilterTitles) {
            // Keys without a cell are skipped, and indexOf takes the first cell that has the key.
            if (keyItemTableRowData.contains(i)) {
                result.add(tableRowData[keyItemTableRowData.indexOf(i)])
            }
        }
        return result
    }

    /**
     * vehicleId, duration and distanceUnit are parsed but never become cells.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("object")
    var vehicleNo = "--"

    @SerializedName("on_distance")
    var onDistance = "--"

    @SerializedName("on_duration")
    var onDuration = "--"

    /**
     * The counts are numbers in the JSON, unlike the distance and duration fields, which are text.
     */
    @SerializedName("on_times")
    var onTimes = 0

    @SerializedName("off_distance")
    var offDistance = "--"

    @SerializedName("off_duration")
    var offDuration = "--"

    @SerializedName("off_times")
    var offTimes = 0

    @SerializedName("duration")
    var duration = "--"

    @SerializedName("running")
    var running = "--"

    @SerializedName("idle")
    var idle = "--"

    @SerializedName("driver")
    var driver = "--"

    @SerializedName("imei_no")
    var imeiNo = 0L

    @SerializedName("distance_unit")
    var distanceUnit = ""

    /**
     * getPortStatus turns the default "--" into "na".
     */
    @SerializedName("current_status")
    var currentStatus = "--"


    companion object {
        /**
         * A Header name must match one of these keys exactly. VEHICLE here differs from the
         * vehicle key in AcMisusedSummaryItem, so each report needs its own header names.
         */
        const val VEHICLE = "vehicle_info"
        const val DISTANCE_ON = "ac_on_distance"
        const val DURATION_ON = "duration_on"
        const val NO_OF_TIMES_ON = "no_of_times_on"
        const val DISTANCE_OFF = "ac_off_distance"
        const val DURATION_OFF = "duration_off"
        const val NO_OF_TIMES_OFF = "no_of_times_off"
        const val RUNNING = "running_duration"
        const val IDLE = "idle_duration"
        const val DRIVER = "driver_name"
        const val IMEI = "imei_no"
        const val STATUS = "now_status"


        /**
         * Shared title list. Each getTitleItems call clears and refills this one object and
         * returns it.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * The full column catalogue in a fixed order. Entries differ only in fieldDataType and
         * width, and entries that leave these out get the constructor's defaults.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val tempTitles = ArrayList<TitleItem>()
            tempTitles.add(
                TitleItem(context.getString(R.string.fv), keyItem = VEHICLE)
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.d0),
                    keyItem = DISTANCE_ON,
                    fieldDataType = FieldDataType.DOUBLE,
                    width = 5
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.e0),
                    keyItem = DURATION_ON,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.Zy),
                    keyItem = NO_OF_TIMES_ON,
                    fieldDataType = FieldDataType.INT,
                    width = 5
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.b0),
                    keyItem = DISTANCE_OFF,
                    fieldDataType = FieldDataType.DOUBLE,
                    width = 3
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.c0),
                    keyItem = DURATION_OFF,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.Yy),
                    keyItem = NO_OF_TIMES_OFF,
                    fieldDataType = FieldDataType.INT,
                    width = 5
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.NG),
                    keyItem = RUNNING,
                    fieldDataType = FieldDataType.DURATION
                )
            )
            tempTitles.add(
                TitleItem(context.getString(R.string.Xo), keyItem = IDLE)
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.gf),
                    keyItem = DRIVER
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.wp),
                    keyItem = IMEI,
                    width = 3
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.mc),
                    keyItem = STATUS
                )
            )
            return tempTitles
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking the same columns.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv), keyItem = VEHICLE
                )
            )

            val keyFilterTitles = alCustomizedReportItem.map { it.name }.toCollection(ArrayList<String>())
            // The vehicle column is already first, so its key is removed from the request. The
            // rest are added in request order, and names with no matching key are dropped.
            // Example: headers [idle_duration, vehicle_info, foo] give the columns vehicle, idle.
            keyFilterTitles.remove("vehicle_info")
            val tempTitles = createTitleItem(context)
            val keyItemTempTitles = tempTitles.map { it.keyItem }
            for (i in keyFilterTitles) {
                if (keyItemTempTitles.contains(i)) {
                    alTitleItem.add(tempTitles[keyItemTempTitles.indexOf(i)])
                }
            }
            return alTitleItem
        }
    }
}
