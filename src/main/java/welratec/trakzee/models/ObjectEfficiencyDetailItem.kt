/*
 * Holds one per-day efficiency record for a vehicle, filled from JSON through the Gson field
 * names, and turns it into table cells whose columns a chosen header list picks and orders.
 * getTitleItems must run first: it rebuilds the shared companion list alTitleItem from the
 * headers, always starting with the date column. getTableRowData then reads that same shared list,
 * so every item's row follows whichever headers were applied last, and the row is empty if no
 * titles were built. Column keys join titles to cells, and they are not the JSON names:
 * workingTime, for example, is keyed networking_time.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class ObjectEfficiencyDetailItem : ITableData, Serializable {

    @SerializedName("date")
    var date = ""

    @SerializedName("working_time")
    var workingTime = "0"

    @SerializedName("efficiency")
    var efficiency = ""

    @SerializedName("stop_time")
    var stopTime = ""

    /**
     * Vehicle number and vehicle id are parsed but get no cell in createTableRowData.
     */
    @SerializedName("vehicle_no")
    var vehicle = ""

    @SerializedName("idle_time")
    var idleTime = ""

    @SerializedName("vehicle_id")
    var vehicleId = ""

    @SerializedName("travel_time")
    var travelTime = ""

    @SerializedName("min_working_hrs")
    var min_working_hrs = ""

    @SerializedName("min_distance_travel")
    var minDistanceTravel = ""

    @SerializedName("diff_working_hrs")
    var diffWorkingHrs = ""

    @SerializedName("diff_distance_travel")
    var diffDistanceTravel = ""

    @SerializedName("eff_working_hrs")
    var effWorkingHrs = ""

    @SerializedName("eff_distance_travel")
    var effDistanceTravel = ""


    /**
     * Builds every possible cell, each tagged with the key its title uses in createTitleItem. The
     * order here does not reach the output, because getTableRowData looks cells up by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData: ArrayList<TableRowData> = arrayListOf()
        alTableRowData.add(TableRowData(date, keyItem = DATE))
        alTableRowData.add(TableRowData(workingTime, keyItem = WORKING_TIME))
        alTableRowData.add(TableRowData(efficiency, keyItem = EFFICIENCY))
        alTableRowData.add(TableRowData(stopTime, keyItem = STOPTIME))
        alTableRowData.add(TableRowData(idleTime, keyItem = IDLETIME))
        alTableRowData.add(TableRowData(travelTime,keyItem =TRAVELTIME))
        alTableRowData.add(TableRowData(min_working_hrs,keyItem = MIN_WORKING_HRS))
        alTableRowData.add(TableRowData(minDistanceTravel,keyItem = MIN_DISTANCE_TRAVEL))
        alTableRowData.add(TableRowData(diffWorkingHrs,keyItem = DIFF_WORKING_HRS))
        alTableRowData.add(TableRowData(diffDistanceTravel,keyItem = DIFF_DISTANCE_TRAVEL))
        alTableRowData.add(TableRowData(effWorkingHrs,keyItem = EFF_WORKING_HRS))
        alTableRowData.add(TableRowData(effDistanceTravel,keyItem = EFF_DISTANCE_TRAVEL))

        return alTableRowData
    }

    /**
     * Walks the keys of the shared alTitleItem in order and takes the cell with the matching key,
     * so the row lines up column for column with the titles. Keys with no cell are skipped, and an
     * empty alTitleItem yields an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alCustomizedRowData = arrayListOf<TableRowData>()
        val combined = alTitleItem.map { it.keyItem }
        val alDefaultData = createTableRowData()
        val defaultRowKey = alDefaultData.map { it.keyItem }

        combined.forEach {
            if (defaultRowKey.contains(it)) {
                // indexOf returns the first cell with that key; keys are unique in
                // createTableRowData, so each title maps to exactly one cell.
                alCustomizedRowData.add(alDefaultData[defaultRowKey.indexOf(it)])
            }
        }
        return alCustomizedRowData
    }

    companion object {
        /**
         * Shared by every instance and rewritten on each getTitleItems call; getTableRowData reads
         * it, so titles and rows agree only while no other header choice has been applied in
         * between.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * These keys are compared with Header.name and pair each title with its cell, so each one
         * must match the name the header list carries.
         */
        const val DATE = "travel_date"
        const val WORKING_TIME = "networking_time"
        const val EFFICIENCY = "Efficiency_label"
        const val STOPTIME = "down_time"
        const val IDLETIME = "idle_time"
        const val TRAVELTIME = "moving_time"
        const val MIN_WORKING_HRS = "min_working_hr"
        const val MIN_DISTANCE_TRAVEL = "mim_distance_traveled"
        const val DIFF_WORKING_HRS = "difference_working_hours"
        const val DIFF_DISTANCE_TRAVEL = "difference_distance_traveled"
        const val EFF_WORKING_HRS = "efficiency"
        const val EFF_DISTANCE_TRAVEL = "distance_efficiency"

        /**
         * Full catalog of titles, with labels from string resources and the alignment of each
         * column's values; date and efficiency keep TitleItem's default gravity.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alItem: ArrayList<TitleItem> = arrayListOf()
            alItem.add(TitleItem(context.getString(R.string.date), keyItem = DATE))
            alItem.add(TitleItem(context.getString(R.string.working_time), keyItem = WORKING_TIME, valueGravity = Gravity.START))
            alItem.add(TitleItem(context.getString(R.string.efficiency), keyItem = EFFICIENCY))
            alItem.add(TitleItem(context.getString(R.string.stop_duration), keyItem = STOPTIME, valueGravity = Gravity.START))
            alItem.add(TitleItem(context.getString(R.string.idle_duration), keyItem = IDLETIME, valueGravity = Gravity.START))
            alItem.add(TitleItem(context.getString(R.string.travel_duration), keyItem = TRAVELTIME, valueGravity = Gravity.CENTER))
            alItem.add(TitleItem(context.getString(R.string.master_object_min_work), keyItem = MIN_WORKING_HRS, valueGravity = Gravity.CENTER))
            alItem.add(TitleItem(context.getString(R.string.master_object_min_distance), keyItem = MIN_DISTANCE_TRAVEL, valueGravity = Gravity.CENTER))
            alItem.add(TitleItem(context.getString(R.string.master_object_diff_work), keyItem = DIFF_WORKING_HRS, valueGravity = Gravity.CENTER))
            alItem.add(TitleItem(context.getString(R.string.master_object_diff_distance), keyItem = DIFF_DISTANCE_TRAVEL, valueGravity = Gravity.CENTER))
            alItem.add(TitleItem(context.getString(R.string.master_object_eff_work), keyItem = EFF_WORKING_HRS, valueGravity = Gravity.CENTER))
            alItem.add(TitleItem(context.getString(R.string.master_object_eff_distance), keyItem = EFF_DISTANCE_TRAVEL, valueGravity = Gravity.CENTER))

            return alItem
        }

        /**
         * Rebuilds alTitleItem and returns that same shared list, not a copy. Example: header
         * names [idle_time, travel_date, efficiency, foo] give keys DATE, IDLETIME,
         * EFF_WORKING_HRS; foo matches nothing and is dropped, and travel_date is not repeated.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps titles from an earlier call from piling up.
            alTitleItem.clear()

            alTitleItem.add(TitleItem(context.getString(R.string.date), keyItem = DATE))

            var alCustomizedTitle:ArrayList<String> = arrayListOf()
            alCustomizedReportItem.forEach {
                alCustomizedTitle.add(it.name)
            }
            // remove drops only the first travel_date, so the date column is not added twice
            // below; a list naming it twice still gets a second date column.
            alCustomizedTitle.remove(DATE)
            val alDefaultTitle = createTitleItem(context)

            val defaultTitleKey = alDefaultTitle.map {
                it.keyItem
            }

            // Output follows the header order, not the catalog order, and a name repeated in the
            // headers adds the same TitleItem again.
            alCustomizedTitle.forEach {
                if (defaultTitleKey.contains(it)) {
                    alTitleItem.add(alDefaultTitle[defaultTitleKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
