/*
 * Models one vehicle's ignition summary row, filled by Gson from the response, and supplies it to
 * the report table as ITableData. The companion's getTitleItems fills the shared static
 * alTitleItem with the vehicle column plus those customized columns that exist in its catalogue.
 * getTableRowData on each instance reads that list to choose and order its cells, so titles must
 * be built before rows are requested. The current status cell goes through getPortStatus, which
 * rewrites placeholder values to "na".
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

class IgnitionSummaryItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId = 0

    /**
     * Stored as a Long and shown through toString in the IMEI cell.
     */
    @SerializedName("imei_no")
    var imeiNo = 0L

    /**
     * Both counts become text through toString and are declared as INT columns aligned to the end.
     */
    @SerializedName("on_times")
    var onTimes = 0

    @SerializedName("off_times")
    var offTimes = 0

    /**
     * The JSON key "object" holds the vehicle label shown in the first column.
     */
    @SerializedName("object")
    var vehicleNo = "--"

    @SerializedName("on_duration")
    var onDuration = "--"

    @SerializedName("off_duration")
    var offDuration = "--"

    @SerializedName("running")
    var running = "--"

    @SerializedName("idle")
    var idle = "--"

    @SerializedName("driver")
    var driver = "--"

    @SerializedName("current_status")
    var currentStatus = "--"

    companion object {
        /**
         * Shared by every instance. getTitleItems overwrites it and getTableRowData reads it, so
         * all rows follow the last column set built.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * Each key ties a title to the cell with the same key, and it must match a customized
         * Header name for that column to be chosen.
         */
        const val VEHICLE = "vehicle_info"
        const val DURATION_ON = "duration_on"
        const val NO_OF_TIMES_ON = "no_of_times_on"
        const val DURATION_OFF = "duration_off"
        const val NO_OF_TIMES_OFF = "no_of_times_off"
        const val RUNNING = "running_duration"
        const val IDLE = "idle_duration"
        const val DRIVER = "driver_name"
        const val IMEI = "imei_no"
        const val STATUS = "now_status"

        /**
         * Full catalogue of columns, rebuilt on each call, with labels resolved through the given
         * Context.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem: ArrayList<TitleItem> = ArrayList()
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_object), keyItem = VEHICLE))
            alTitleItem.add(TitleItem(name = context.getString(R.string.on_duration), keyItem = DURATION_ON,fieldDataType = FieldDataType.DURATION))
            alTitleItem.add(TitleItem(name = context.getString(R.string.on_times), keyItem = NO_OF_TIMES_ON,fieldDataType = FieldDataType.INT,valueGravity = Gravity.END))
            alTitleItem.add(TitleItem(name = context.getString(R.string.off_duration), keyItem = DURATION_OFF,fieldDataType = FieldDataType.DURATION))
            alTitleItem.add(TitleItem(name = context.getString(R.string.off_times), keyItem = NO_OF_TIMES_OFF,fieldDataType = FieldDataType.INT,valueGravity = Gravity.END))
            alTitleItem.add(TitleItem(name = context.getString(R.string.running), keyItem = RUNNING,fieldDataType = FieldDataType.DURATION))
            alTitleItem.add(TitleItem(name = context.getString(R.string.idle), keyItem = IDLE,fieldDataType = FieldDataType.DURATION))
            alTitleItem.add(TitleItem(name = context.getString(R.string.driver), keyItem = DRIVER, valueGravity = Gravity.START))
            alTitleItem.add(TitleItem(name = context.getString(R.string.imei_number), keyItem = IMEI, valueGravity = Gravity.START))
            alTitleItem.add(TitleItem(name = context.getString(R.string.current_status), keyItem = STATUS))
            return alTitleItem
        }

        // Vehicle column always comes first, followed by the customized columns in their given order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared in place, so the list returned earlier is the same object and changes with
            // it.
            alTitleItem.clear()
            // Built with the same fields as the catalogue's VEHICLE entry.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = VEHICLE
                )
            )
            val alCustomizedReportKeyItem =
                alCustomizedReportItem.map { it.name }.toCollection(ArrayList())
            // The vehicle column is already placed first, so it is dropped here to avoid a
            // duplicate.
            alCustomizedReportKeyItem.remove(VEHICLE)
            // This local shadows the companion field; this.alTitleItem below is the output list.
            val alTitleItem = createTitleItem(context)
            val alTitleKeyItem = alTitleItem.map { it.keyItem }
            // Unknown names are skipped. Example: headers [driver_name, vehicle_info, imei_no]
            // give the columns vehicle, driver, IMEI.
            for (item in alCustomizedReportKeyItem) {
                if (alTitleKeyItem.contains(item)) {
                    this.alTitleItem.add(alTitleItem[alTitleKeyItem.indexOf(item)])
                }
            }
            return this.alTitleItem
        }

    }

    /**
     * Creates every cell, selected or not; getTableRowData keeps only those whose key is in
     * alTitleItem.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData: ArrayList<TableRowData> = arrayListOf()
        alTableRowData.add(TableRowData(rowValue = vehicleNo, keyItem = VEHICLE))
        alTableRowData.add(TableRowData(rowValue = onDuration, keyItem = DURATION_ON))
        alTableRowData.add(TableRowData(rowValue = onTimes.toString(), keyItem = NO_OF_TIMES_ON))
        alTableRowData.add(TableRowData(rowValue = offDuration, keyItem = DURATION_OFF))
        alTableRowData.add(TableRowData(rowValue = offTimes.toString(), keyItem = NO_OF_TIMES_OFF))
        alTableRowData.add(TableRowData(rowValue = running, keyItem = RUNNING))
        alTableRowData.add(TableRowData(rowValue = idle, keyItem = IDLE))
        alTableRowData.add(TableRowData(rowValue = driver, keyItem = DRIVER))
        alTableRowData.add(TableRowData(rowValue = imeiNo.toString(), keyItem = IMEI))
        // Calling getPortStatus here can change currentStatus itself, so building rows is not
        // read-only.
        alTableRowData.add(TableRowData(rowValue = getPortStatus(), keyItem = STATUS))
        return alTableRowData
    }

    // Missing status values are normalized to "na"
    private fun getPortStatus(): String {

        // Comparisons ignore case, so "NODATA", "nodata" and "NoData" all become "na"; any other
        // value, such as "ON", is returned unchanged.
        if (currentStatus.equals("NODATA", true)
            || currentStatus.equals("--", true)
            || currentStatus.equals("", true)
        ) {
            // Written back to the field, so later reads of currentStatus also see "na".
            currentStatus = "na"
        }
        return currentStatus
    }

    // Rows kept and ordered according to the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
            // Example: with columns [vehicle_info, no_of_times_on] the result is [vehicleNo,
            // onTimes as text]. An empty alTitleItem yields an empty row.
            val selectedTableRowData: ArrayList<TableRowData> = arrayListOf()
            val alTitleKeyItem = alTitleItem.map { it.keyItem }
            val alTableRowData = createTableRowData()
            val alTdKeyItem = alTableRowData.map { it.keyItem }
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
