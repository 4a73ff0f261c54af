/*
 * Models one vehicle's stay inside a fence, filled by Gson from the snake_case keys, and turns it
 * into report table cells. The companion's getTitleItems builds the shared column list alTitleItem
 * from a customized header list, always starting with the vehicle column. getTableRowData then
 * reads that same list to order each record's cells. getTitleItems must therefore run before rows
 * are built; while alTitleItem is still empty, every row comes back empty.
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

class FenceInsideTravel : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_information")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("fence_name")
    var fenceName: String = ""

    @SerializedName("fence_enter_time")
    var fenceEnterTime: String = ""

    @SerializedName("fence_exit_time")
    var fenceExitTime: String = ""

    @SerializedName("duration")
    var durationTime: String = ""

    @SerializedName("running_duration")
    var runningTime: String = ""

    @SerializedName("idle_duration")
    var idleTime: String = ""

    @SerializedName("total_stop_duration")
    var stopTime: String = ""

    @SerializedName("inactive_duration")
    var inactiveTime: String = ""

    @SerializedName("running_km")
    var distance: Double = 0.0

    /**
     * No cell shows this unit; the distance cell holds only the number as text.
     */
    @SerializedName("distance_unit")
    var distanceUnit: String = "km"

    @SerializedName("driver_name")
    var driverName: String = ""

    /**
     * Builds every cell in a fixed order, each tagged with the key that matches a title column;
     * distance goes through Double.toString, so 12.5 becomes "12.5".
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(vehicleName, keyItem = VEHICLE),
        TableRowData(fenceName, keyItem = FENCE_NAME),
        TableRowData(fenceEnterTime, keyItem = FENCE_ENTER_TIME),
        TableRowData(fenceExitTime, keyItem = FENCE_EXIT_TIME),
        TableRowData(durationTime, keyItem = DURATION),
        TableRowData(distance.toString(), keyItem = DISTANCE),
        TableRowData(runningTime, keyItem = RUNNING_DURATION),
        TableRowData(idleTime, keyItem = IDLE_DURATION),
        TableRowData(stopTime, keyItem = TOTAL_STOP_DURATION),
        TableRowData(inactiveTime, keyItem = INACTIVE_DURATION),
        TableRowData(driverName, keyItem = DRIVER_NAME)
    )

    /**
     * Reorders this record's cells to follow the current columns in alTitleItem, so cells line up
     * with headers.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val sortedArrayList = arrayListOf<TableRowData>()
        val alKeyItem = alTitleItem.map { it.keyItem }
        val items = createTableRowData()
        val items_key = items.map { it.keyItem }
        // Columns without a matching cell add nothing, and cells whose key is not a current column
        // are dropped.
        alKeyItem.forEach {
            if (it in items_key) {
                sortedArrayList.add(items[items_key.indexOf(it)])
            }
        }
        return sortedArrayList
    }

    companion object {
        const val VEHICLE = "vehicle_information"
        const val FENCE_NAME = "fence_name"
        const val FENCE_ENTER_TIME = "fence_enter_time"
        const val FENCE_EXIT_TIME = "fence_exit_time"
        const val DURATION = "duration"
        const val RUNNING_DURATION = "running_duration"
        const val IDLE_DURATION = "idle_duration"
        const val TOTAL_STOP_DURATION = "total_stop_duration"
        const val INACTIVE_DURATION = "inactive_duration"
        const val DISTANCE = "running_km"
        /**
         * No cell or title uses this key, so a header with this name is skipped by getTitleItems.
         */
        const val PLAYBACK = "preview"
        const val DRIVER_NAME = "driver_name"

        /**
         * Shared by all records: each getTitleItems call replaces its contents, and every
         * getTableRowData call reads it.
         */
        var alTitleItem = arrayListOf<TitleItem>()
        /**
         * Builds every available column with localized titles; the three fence columns are widened
         * to 160, and distance is typed DOUBLE.
         */
        private fun createTitleItem(mContext: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(mContext.getString(R.string.fv), keyItem = VEHICLE))
            alTitleItem.add(TitleItem(mContext.getString(R.string.yn), keyItem = FENCE_NAME, width = 160))
            alTitleItem.add(TitleItem(mContext.getString(R.string.yl), keyItem = FENCE_ENTER_TIME, width = 160))
            alTitleItem.add(TitleItem(mContext.getString(R.string.Al), keyItem = FENCE_EXIT_TIME, width = 160))
            alTitleItem.add(TitleItem(mContext.getString(R.string.Gt), keyItem = DURATION))
            alTitleItem.add(TitleItem(mContext.getString(R.string.Bt), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(mContext.getString(R.string.NG), keyItem = RUNNING_DURATION))
            alTitleItem.add(TitleItem(mContext.getString(R.string.Xo), keyItem = IDLE_DURATION))
            alTitleItem.add(TitleItem(mContext.getString(R.string.SK), keyItem = TOTAL_STOP_DURATION))
            alTitleItem.add(TitleItem(mContext.getString(R.string.Gp), keyItem = INACTIVE_DURATION))
            alTitleItem.add(TitleItem(mContext.getString(R.string.gf), keyItem = DRIVER_NAME))
            return alTitleItem
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Cleared first so repeated calls do not pile up columns from earlier reports.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            // remove drops only the first header named VEHICLE, because the vehicle column was
            // already added above.
            val alKey = alCustomizedReportItem.map { it.name }.toMutableList()
            alKey.remove(VEHICLE)

            val items = createTitleItem(context)
            val items_key = items.map { it.keyItem }
            // Keeps the header order. For example, headers driver_name, vehicle_information,
            // fence_name give the columns vehicle, driver, fence name. Unknown names are skipped.
            alKey.forEach {
                if (it in items_key) {
                    alTitleItem.add(items[items_key.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
