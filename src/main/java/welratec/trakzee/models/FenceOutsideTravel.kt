/*
 * Holds one record of a vehicle's travel outside a fence, read from JSON through the Gson keys,
 * and turns it into report table columns and cells. The companion's getTitleItems picks columns
 * from a header list and stores them in the shared alTitleItem. Each instance's getTableRowData
 * then builds all its cells and keeps only those whose key matches a stored column, in column
 * order. So getTitleItems must run before rows are read, and every instance uses the columns left
 * by the latest call. Column keys equal the JSON key names, which lets headers, columns and cells
 * line up.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

/**
 * Has only a no-argument constructor, so Gson builds it through that, and any key absent from the
 * JSON leaves the initializer value in place, such as 0.0 or an empty string.
 */
class FenceOutsideTravel: Serializable, ITableData{

    @SerializedName("running_km")
    var distance:Double = 0.0

    @SerializedName("fence_enter_odometer")
    var fenceEnterOdometer:Double=0.0
    @SerializedName("fence_exit_odometer")
    var fenceExitOdometer:Double=0.0

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_information")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("fence_name")
    var fenceName = ""

    @SerializedName("fence_enter_time")
    var fenceEnterTime = ""
    @SerializedName("fence_exit_time")
    var fenceExitTime = ""

    @SerializedName("out_duration")
    var durationTime = ""
    @SerializedName("running_duration")
    var runningTime = ""
    @SerializedName("idle_duration")
    var idleTime = ""
    @SerializedName("total_stop_duration")
    var stopTime = ""
    @SerializedName("inactive_duration")
    var inactiveTime = ""

    /**
     * Stays "Km" when the JSON has no distance_unit key.
     */
    @SerializedName("distance_unit")
    var distanceUnit = "Km"

    @SerializedName("driver_name")
    var driverName = ""


    /**
     * Each key string equals a SerializedName above, and the same constant is set as keyItem on
     * both a column and a cell so the two can be matched by plain string equality.
     */
    companion object {
        const val FENCE_ENTER_TIME = "fence_enter_time"
        const val FENCE_EXIT_TIME = "fence_exit_time"
        const val FENCE_ENTER_ODOMETER = "fence_enter_odometer"
        const val FENCE_EXIT_ODOMETER = "fence_exit_odometer"
        const val DURATION = "out_duration"
        const val DISTANCE = "running_km"
        const val RUNNING_DURATION="running_duration"
        const val IDLE_DURATION="idle_duration"
        const val TOTAL_STOP_DURATION="total_stop_duration"
        const val INACTIVE_DURATION="inactive_duration"

        const val VEHICLE = "vehicle_information"

        const val PLAYBACK = "preview"
        const val DRIVER_NAME = "driver_name"
        const val FENCE_NAME = "fence_name"

        /**
         * Shared by every instance and filled only by getTitleItems. getTableRowData reads it at
         * call time.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Builds the full column set fresh on each call, in the display order used for lookups.
         * The local list hides the companion field of the same name, so calling this leaves the
         * shared columns untouched.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()


            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.yn),
                    160,
                    keyItem = FENCE_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.yl),
                    160,
                    keyItem = FENCE_ENTER_TIME
                )
            )
            // Odometer and distance columns are tagged DOUBLE, while their cells carry the value
            // as text.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.xl),
                    160,
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = FENCE_ENTER_ODOMETER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Al),
                    160,
                    keyItem = FENCE_EXIT_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.zl),
                    160,
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = FENCE_EXIT_ODOMETER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.NA),
                    keyItem = DURATION
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = DISTANCE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.NG),
                    keyItem = RUNNING_DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Xo),
                    keyItem = IDLE_DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.SK),
                    keyItem = TOTAL_STOP_DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Gp),
                    keyItem = INACTIVE_DURATION
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.gf),
                    keyItem = DRIVER_NAME
                )
            )
            return alTitleItem
        }

        /**
         * Rebuilds the shared columns from the header names. The vehicle column always comes
         * first, and the rest follow in header order.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ):  ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking columns. The returned list is this
            // same shared object, so a caller holding it sees it change on the next call.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            // remove drops only the first vehicle_information, because that column was already
            // added at the front. A second copy in the headers would add the vehicle column again.
            val alKeyItems = alCustomizedReportItem.map { it.name }.toMutableList()
            alKeyItems.remove(VEHICLE)

            val alAllTitleItems: List<TitleItem> = createTitleItem(context)
            val alTmpKeyItems = alAllTitleItems.map { it.keyItem }

            // Headers [fence_name, vehicle_information, speed, running_km] give the columns
            // vehicle, fence name and distance. speed has no column and is skipped. A repeated
            // name adds its column twice.
            alKeyItems.forEach { keyItem->
                if(alTmpKeyItems.contains(keyItem)) {
                    alTitleItem.add(alAllTitleItems[alTmpKeyItems.indexOf(keyItem)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Makes one cell for every key, in the same order as createTitleItem. Doubles become text
     * through toString: 12.5 gives "12.5", the default gives "0.0", and 12345678.0 gives
     * "1.2345678E7".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowItem: ArrayList<TableRowData> = arrayListOf()
        alTableRowItem.add(
            TableRowData(
                vehicleName,
                keyItem = VEHICLE
            )
        )

        alTableRowItem.add(
            TableRowData(
                fenceName,
                keyItem = FENCE_NAME
            )
        )

        alTableRowItem.add(
            TableRowData(
                fenceEnterTime,
                keyItem = FENCE_ENTER_TIME
            )
        )
        alTableRowItem.add(
            TableRowData(
                rowValue = fenceEnterOdometer.toString(),
                keyItem = FENCE_ENTER_ODOMETER
            )
        )
        alTableRowItem.add(
            TableRowData(
                fenceExitTime,
                keyItem = FENCE_EXIT_TIME
            )
        )
        alTableRowItem.add(
            TableRowData(
                rowValue = fenceExitOdometer.toString(),
                keyItem = FENCE_EXIT_ODOMETER
            )
        )
        alTableRowItem.add(
            TableRowData(
                durationTime,
                keyItem = DURATION
            )
        )
        alTableRowItem.add(
            TableRowData(
                rowValue = distance.toString(),
                keyItem = DISTANCE
            )
        )

        alTableRowItem.add(
            TableRowData(
                rowValue =runningTime,
                keyItem = RUNNING_DURATION
            )
        )

        alTableRowItem.add(
            TableRowData(
                rowValue =idleTime,
                keyItem = IDLE_DURATION
            )
        )
        alTableRowItem.add(
            TableRowData(
                rowValue =stopTime,
                keyItem = TOTAL_STOP_DURATION
            )
        )
        alTableRowItem.add(
            TableRowData(
                rowValue =inactiveTime,
                keyItem = INACTIVE_DURATION
            )
        )

        alTableRowItem.add(
            TableRowData(
                driverName,
                keyItem = DRIVER_NAME
            )
        )
        return alTableRowItem
    }

    /**
     * For each stored column key, takes the first cell with that key, so the cells match the
     * columns one to one and in the same order. If getTitleItems has not run yet, there are no
     * columns and the row comes back empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTmpTableRowData: ArrayList<TableRowData> = arrayListOf()
        val alKeyItems = alTitleItem.map { it.keyItem }
        val alTableItems = createTableRowData()
        val alTmpKeyItems = alTableItems.map { it.keyItem }
        alKeyItems.forEach { keyItem ->
            if(alTmpKeyItems.contains(keyItem)) {
                alTmpTableRowData.add(alTableItems[alTmpKeyItems.indexOf(keyItem)])
            }
        }
        return alTmpTableRowData
    }


}
