/*
 * Maps one job-summary record from JSON onto Gson-annotated fields and shows it as a table row
 * whose columns are chosen at run time. getTitleItems builds the header from a list of Header
 * names, with status first and then the known keys in the caller's order. It stores that header in
 * the companion's shared alTitleItem. getTableRowData reads that shared list to pick and order
 * this record's cells by matching keyItem strings, so getTitleItems must run first, and every row
 * follows whichever header was built last.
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

/**
 * Gson can keep these initializers for absent JSON keys because the class has a no-argument
 * constructor. pId, jobId, jobName, the millis fields, vehicleId, vehicleType and the unit strings
 * are read but never placed in a table cell.
 */
class JobSummaryDetailItem : Serializable , ITableData {
    @SerializedName("pid")
    var pId: String = ""
    @SerializedName("job_id")
    var jobId: Int = 0
    @SerializedName("job_name")
    var jobName: String = "--"
    @SerializedName("status")
    var status: String = ""

    @SerializedName("start_millis")
    var startMillis: Long = 0
    @SerializedName("end_millis")
    var endMillis: Long = 0

    @SerializedName("estimated_start")
    var plannedStartTime: String = ""
    @SerializedName("actual_start_time")
    var actualStartTime: String = ""
    @SerializedName("start_diffrence")
    var startDifference: String = ""

    @SerializedName("estimated_end")
    var plannedEndTime: String = ""
    @SerializedName("work_end_time")
    var workEndTime: String = ""
    @SerializedName("actual_end")
    var actualEndTime: String = ""
    @SerializedName("end_diffrence")
    var endDifference: String = ""

    @SerializedName("distance")
    var jobDistance: Double =  0.0
    @SerializedName("duration")
    var jobDuration: String =  ""
    @SerializedName("cost")
    var jobCost: Double =  0.0

    @SerializedName("total_checkpoints")
    var allocatedPoints: Int = 0
    @SerializedName("visited_checkpoints")
    var visitedPoints: Int = 0
    @SerializedName("missed_checkpoints")
    var missedPoints: Int = 0

    @SerializedName("vehicle")
    var vehicleName: String = ""
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
    @SerializedName("driver")
    var driver: String = ""
    @SerializedName("vehicle_type")
    var vehicleType: String =  ""

    @SerializedName("alerts")
    var alert: Int = 0
    @SerializedName("total_load")
    var totalLoad: Double =  0.0

    @SerializedName("speed_unit")
    var speedUnit: String =  ""
    @SerializedName("distance_unit")
    var distanceUnit: String =  "--"
    @SerializedName("currency_unit")
    var currencyUnit: String =  "INR"

    /**
     * Each constant is the keyItem that joins a title to its cell and is compared with Header.name
     * in getTitleItems, so its text must equal the header name the caller supplies.
     */
    companion object {

        const val STATUS = "status"

        const val PLANNED_START_TIME = "estimated_start"
        const val ACTUAL_START = "actual_start_time"
        const val START_DIFFERENCE = "start_diffrence"

        const val PLANNED_END_TIME = "estimated_end"
        const val WORK_END_TIME = "work_end_time"
        const val ACTUAL_END = "actual_end"
        const val END_DIFFERENCE = "end_diffrence"

        const val JOB_DISTANCE = "distance"
        const val JOB_DURATION = "duration"
        const val JOB_COST = "cost"

        const val ALLOCATED_POINTS = "total_checkpoints"
        const val VISITED_POINTS = "visited_checkpoints"
        const val MISSED_POINTS = "missed_checkpoints"

        const val DRIVER = "driver"
        const val OBJECT = "vehicle"
        /**
         * PLAYBACK has no title or cell entry, so a "preview" header is skipped like any unknown
         * name; CURRENCY_UNIT behaves the same way.
         */
        const val PLAYBACK = "preview"

        const val ALERT = "alerts"
        const val TOTAL_LOAD = "total_load"

        const val CURRENCY_UNIT = "currency_unit"

        /**
         * Builds a fresh list of all 18 candidate titles on each call; only numeric columns set
         * fieldDataType. Both difference columns use the same R.string.Qd label.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return ArrayList<TitleItem>().let {
                it.add(TitleItem(context.getString(R.string.OK), keyItem = STATUS))

                it.add(TitleItem(context.getString(R.string.jC), keyItem = PLANNED_START_TIME))
                it.add(TitleItem(context.getString(R.string.K0), keyItem = ACTUAL_START))
                it.add(TitleItem(context.getString(R.string.Qd), keyItem = START_DIFFERENCE))

                it.add(TitleItem(context.getString(R.string.hC), keyItem = PLANNED_END_TIME))
                it.add(TitleItem(context.getString(R.string.rS), keyItem = WORK_END_TIME))
                it.add(TitleItem(context.getString(R.string.E0), keyItem = ACTUAL_END))
                it.add(TitleItem(context.getString(R.string.Qd), keyItem = END_DIFFERENCE))

                it.add(TitleItem(context.getString(R.string.uq), fieldDataType = FieldDataType.DOUBLE, keyItem = JOB_DISTANCE))
                it.add(TitleItem(context.getString(R.string.vq), keyItem = JOB_DURATION))
                it.add(TitleItem(context.getString(R.string.rq), fieldDataType = FieldDataType.DOUBLE, keyItem = JOB_COST))

                it.add(TitleItem(context.getString(R.string.i7), fieldDataType = FieldDataType.INT, keyItem = ALLOCATED_POINTS))
                it.add(TitleItem(context.getString(R.string.DR), fieldDataType = FieldDataType.INT, keyItem = VISITED_POINTS))
                it.add(TitleItem(context.getString(R.string.tx), fieldDataType = FieldDataType.INT, keyItem = MISSED_POINTS))

                it.add(TitleItem(context.getString(R.string.xz), keyItem = OBJECT))
                it.add(TitleItem(context.getString(R.string.gf), keyItem = DRIVER))

                it.add(TitleItem(context.getString(R.string.I6), fieldDataType = FieldDataType.INT, keyItem = ALERT))
                it.add(TitleItem(context.getString(R.string.tO), fieldDataType = FieldDataType.DOUBLE, keyItem = TOTAL_LOAD))

                it
            }
        }

        /**
         * Shared by every instance and refilled in place, so a list returned earlier by
         * getTitleItems changes on the next call.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The status column is always shown first, so it is dropped from the customized keys
            alTitleItem.add(TitleItem(context.getString(R.string.OK), keyItem = STATUS))

            val customizedKeys = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first "status", so a second "status" header would still add a
            // second status column.
            customizedKeys.remove(STATUS)

            val titles = createTitleItem(context)
            val titleKeys = titles.map { it.keyItem }
            // Column order follows the caller's list, and names with no candidate title are
            // ignored. For example, [distance, status, driver, foo] yields [status, distance,
            // driver], and a repeated known name adds its title twice.
            customizedKeys.forEach {
                if (titleKeys.contains(it))
                    alTitleItem.add(titles[titleKeys.indexOf(it)])
            }

            return alTitleItem
        }
    }

    /**
     * Returns an empty list if getTitleItems has not filled alTitleItem yet. Every candidate title
     * key has a matching cell, so the result has the same length and order as the header.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val result = arrayListOf<TableRowData>()
        val allTitleKeys = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        val allKeys = rowData.map { it.keyItem }
        allTitleKeys.forEach {
            if (allKeys.contains(it)) {
                // indexOf finds the first matching cell, so a duplicated header key repeats the
                // same cell.
                result.add(rowData[allKeys.indexOf(it)])
            }
        }
        return result
    }

    /**
     * Produces one cell per candidate title key, using the same constants, each time it is called.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return ArrayList<TableRowData>().let {

            it.add(TableRowData(status, keyItem = STATUS))

            it.add(TableRowData(plannedStartTime, keyItem = PLANNED_START_TIME))
            it.add(TableRowData(actualStartTime.toString(), keyItem = ACTUAL_START))
            it.add(TableRowData(startDifference, keyItem = START_DIFFERENCE))

            it.add(TableRowData(plannedEndTime, keyItem = PLANNED_END_TIME))
            it.add(TableRowData(workEndTime, keyItem = WORK_END_TIME))
            it.add(TableRowData(actualEndTime, keyItem = ACTUAL_END))
            it.add(TableRowData(endDifference, keyItem = END_DIFFERENCE))

            // Doubles are formatted with toString. For example, 12.5 gives "12.5", 0.0 gives
            // "0.0", and 12000000.0 gives "1.2E7".
            it.add(TableRowData(jobDistance.toString(), keyItem = JOB_DISTANCE))
            it.add(TableRowData(jobDuration.toString(), keyItem = JOB_DURATION))
            it.add(TableRowData(jobCost.toString(), keyItem = JOB_COST))

            it.add(TableRowData(allocatedPoints.toString(), keyItem = ALLOCATED_POINTS))
            it.add(TableRowData(visitedPoints.toString(), keyItem = VISITED_POINTS))
            it.add(TableRowData(missedPoints.toString(), keyItem = MISSED_POINTS))

            it.add(TableRowData(vehicleName, keyItem = OBJECT))
            it.add(TableRowData(driver, keyItem = DRIVER))

            it.add(TableRowData(alert.toString(), keyItem = ALERT))
            it.add(TableRowData(totalLoad.toString(), keyItem = TOTAL_LOAD))

            it
        }
    }
}
