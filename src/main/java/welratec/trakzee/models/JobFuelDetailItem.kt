/*
 * Describes one job's schedule, distance, checkpoint, alert and fuel figures, which Gson fills by
 * JSON name, and turns them into a table row for a report. The companion keeps one shared, static
 * list of column titles, built by getTitleItems from a list of headers. getTableRowData then picks
 * this object's cells by that list. So getTitleItems must run first: before it, the list is empty
 * and every row comes back empty. Status is always the first column, and the other columns follow
 * the header order.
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
 * Gson sets the fields from the JSON names in each SerializedName, and the companion constants
 * repeat those same strings (for example OBJECT is "vehicle"). So one key links a JSON field, a
 * table cell and a column title. Fields absent from the JSON keep their initial values, because
 * the class has a no-argument constructor.
 */
class JobFuelDetailItem : Serializable, ITableData {
    @SerializedName("end_millis")
    var endMillis: Long = 0

    @SerializedName("start_millis")
    var startMillis: Long = 0

    // Keeps only the cells whose keys are among the current title items, in the title order.
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Cells come out in the order of alTitleItem, not the fixed order of createTableRowData,
        // so each cell lines up with the title at the same position.
        val list = ArrayList<TableRowData>()
        val returnList = createTableRowData()
        val listContainer = ArrayList<String>(alTitleItem.map { it.keyItem })
        val listTableRowData = ArrayList(returnList.map { it.keyItem })
        // Example: titles status, driver, cost give three cells with the values of status, driver
        // and jobCost. A title key with no cell is skipped, so the row can then be shorter than
        // the title list.
        for (key in listContainer) {
            if (listTableRowData.contains(key)) {
                // indexOf returns the first match, and the keys in createTableRowData are unique,
                // so each key maps to exactly one cell.
                val index = listTableRowData.indexOf(key)
                list.add(returnList[index])
            }
        }
        return list
    }

    /**
     * Builds all twenty cells on each call. Numbers go through toString, so a distance of 12.5
     * becomes "12.5" and a count of 0 becomes "0". The keys here must match those in
     * createTitleItem, or the column is lost from the table.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(status, keyItem = STATUS),
            TableRowData(plannedStartTime, keyItem = PLANNED_START_TIME),
            TableRowData(actualStartTime, keyItem = ACTUAL_START),
            TableRowData(startDifference, keyItem = START_DIFFERENCE),
            TableRowData(plannedEndTime, keyItem = PLANNED_END_TIME),
            TableRowData(workEndTime, keyItem = WORK_END_TIME),
            TableRowData(actualEndTime, keyItem = ACTUAL_END),
            TableRowData(endDifference, keyItem = END_DIFFERENCE),
            TableRowData(jobDistance.toString(), keyItem = JOB_DISTANCE),
            TableRowData(jobDuration, keyItem = JOB_DURATION),
            TableRowData(jobCost.toString(), keyItem = JOB_COST),
            TableRowData(allocatedPoints.toString(), keyItem = ALLOCATED_POINTS),
            TableRowData(visitedPoints.toString(), keyItem = VISITED_POINTS),
            TableRowData(missedPoints.toString(), keyItem = MISSED_POINTS),
            TableRowData(vehicleName, keyItem = OBJECT),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(alert.toString(), keyItem = ALERT),
            TableRowData(estFuelConsumption.toString(), keyItem = EST_FUEL_CONSUMPTION),
            TableRowData(approxActualFuelConsumption.toString(), keyItem = ACTUAL_FUEL_CONSUMPTION),
            TableRowData(estFuelCost.toString(), keyItem = EST_FUEL_COST),
        )
    }

    @SerializedName("status")
    var status: String = ""

    @SerializedName("estimated_start")
    var plannedStartTime: String = ""

    @SerializedName("actual_start_time")
    var actualStartTime: String = ""

    @SerializedName("start_diffrence")
    var startDifference: String = ""

    /**
     * jobName has no cell or title, so it never appears in the table even when a header asks for
     * "job_name".
     */
    @SerializedName("job_name")
    var jobName: String = "--"

    /**
     * Declared val with "ltr" as its starting value, unlike the other fields, and no cell uses it.
     */
    @SerializedName("fuel_unit")
    val fuelUnit: String = "ltr"

    @SerializedName("estimated_end")
    var plannedEndTime: String = ""

    @SerializedName("work_end_time")
    var workEndTime: String = ""

    @SerializedName("actual_end")
    var actualEndTime: String = ""

    @SerializedName("end_diffrence")
    var endDifference: String = ""

    @SerializedName("duration")
    var jobDuration: String = ""

    @SerializedName("distance")
    var jobDistance: Double = 0.0

    @SerializedName("cost")
    var jobCost: Double = 0.0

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

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    /**
     * Starts as "INR" when the JSON lacks it. It is not part of any row, so a "currency_unit"
     * header adds nothing.
     */
    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"

    @SerializedName("distance_unit")
    var distanceUnit: String = "--"

    @SerializedName("alerts")
    var alert: Int = 0

    @SerializedName("est_fuel_consumption")
    var estFuelConsumption: Double = 0.0

    @SerializedName("actual_fuel_consumption")
    var approxActualFuelConsumption: Double = 0.0

    @SerializedName("est_fuel_cost")
    var estFuelCost: Double = 0.0

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    companion object {
        /**
         * Static state shared by every instance and every caller. It is not part of the serialized
         * object, and getTitleItems replaces its contents on each call.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        const val OBJECT: String = "vehicle"
        const val DRIVER: String = "driver"
        const val JOB_NAME: String = "job_name"
        const val PLANNED_START_TIME: String = "estimated_start"
        const val PLANNED_END_TIME: String = "estimated_end"
        const val ACTUAL_START: String = "actual_start_time"
        const val ACTUAL_FUEL_CONSUMPTION: String = "actual_fuel_consumption"
        const val ACTUAL_END: String = "actual_end"
        const val WORK_END_TIME: String = "work_end_time"
        const val START_DIFFERENCE: String = "start_diffrence"
        const val END_DIFFERENCE: String = "end_diffrence"
        const val STATUS: String = "status"
        const val ALLOCATED_POINTS: String = "total_checkpoints"
        const val VISITED_POINTS: String = "visited_checkpoints"
        const val MISSED_POINTS: String = "missed_checkpoints"
        const val JOB_DURATION: String = "duration"
        const val JOB_DISTANCE: String = "distance"
        const val JOB_COST: String = "cost"
        const val EST_FUEL_CONSUMPTION: String = "est_fuel_consumption"
        const val ALERT: String = "alerts"
        /**
         * PLAYBACK, JOB_NAME and CURRENCY_UNIT have no entry in createTitleItem, so getTitleItems
         * drops headers with these names.
         */
        const val PLAYBACK: String = "preview"
        const val EST_FUEL_COST: String = "est_fuel_cost"
        const val CURRENCY_UNIT: String = "currency_unit"

        /**
         * Builds a fresh list of all twenty titles with localized labels on each call. It serves
         * only as a lookup table for getTitleItems. The start and end differences share the same
         * label, so only their keys tell them apart.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitle: ArrayList<TitleItem> = arrayListOf()
            alTitle.apply {
                add(
                    TitleItem(
                        context.getString(R.string.status),
                        keyItem = STATUS),
                )
                add(
                    TitleItem(
                        context.getString(R.string.planned_start_time),
                        keyItem = PLANNED_START_TIME),
                )
                add(
                    TitleItem(
                        context.getString(R.string.actual_start_time),
                        keyItem = ACTUAL_START),
                )
                add(
                    TitleItem(
                        context.getString(R.string.difference),
                        keyItem = START_DIFFERENCE),
                )
                add(
                    TitleItem(
                        context.getString(R.string.planned_end_time),
                        keyItem = PLANNED_END_TIME),
                )
                add(
                    TitleItem(
                        context.getString(R.string.work_end_time),
                        keyItem = WORK_END_TIME),
                )
                add(
                    TitleItem(
                        context.getString(R.string.actual_end_time),
                        keyItem = ACTUAL_END),
                )
                add(
                    TitleItem(
                        context.getString(R.string.difference),
                        keyItem = END_DIFFERENCE),
                )
                add(
                    TitleItem(
                        context.getString(R.string.job_distance),
                        keyItem = JOB_DISTANCE),
                )
                add(
                    TitleItem(
                        context.getString(R.string.job_duration),
                        keyItem = JOB_DURATION),
                )
                add(
                    TitleItem(
                        context.getString(R.string.job_cost),
                        keyItem = JOB_COST),
                )
                // The four count columns (allocated, visited and missed points, and alerts) carry
                // FieldDataType.INT. The other titles use the TitleItem default.
                add(
                    TitleItem(
                        context.getString(R.string.allocated_points),
                        keyItem = ALLOCATED_POINTS,
                        fieldDataType = FieldDataType.INT),
                )
                add(
                    TitleItem(
                        context.getString(R.string.visited_points),
                        keyItem = VISITED_POINTS,
                        fieldDataType = FieldDataType.INT),
                )
                add(
                    TitleItem(
                        context.getString(R.string.missed_points),
                        keyItem = MISSED_POINTS,
                        fieldDataType = FieldDataType.INT),
                )
                add(
                    TitleItem(
                        context.getString(R.string.`object`),
                        keyItem = OBJECT),
                )
                add(
                    TitleItem(
                        context.getString(R.string.driver),
                        keyItem = DRIVER),
                )
                add(
                    TitleItem(
                        context.getString(R.string.alert),
                        keyItem = ALERT,
                        fieldDataType = FieldDataType.INT
                    ),
                )

                add(
                    TitleItem(
                        context.getString(R.string.estimate_fuel_consumption),
                        keyItem = EST_FUEL_CONSUMPTION),
                )
                add(
                    TitleItem(
                        context.getString(R.string.approx_actual_fuel_consumption),
                        keyItem = ACTUAL_FUEL_CONSUMPTION),
                )
                add(
                    TitleItem(
                        context.getString(R.string.estimate_fuel_cost),
                        keyItem = EST_FUEL_COST),
                )
            }
            return alTitle
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing empties the very list an earlier call returned, so any caller still holding
            // that reference sees the new columns.
            alTitleItem.clear()

            // Status is added whatever the headers hold, so the title list is never empty after
            // this call.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.status),
                    keyItem = STATUS
                ),
            )
            val listContainer = ArrayList<String>(
                alCustomizedReportItem.map { it.name },
            )
            // ArrayList.remove drops only the first "status" entry. It keeps status from being
            // added twice when the headers already include it.
            listContainer.remove(STATUS)
            val returnList = createTitleItem(context)
            val listReportModule = ArrayList(
                returnList.map { it.keyItem },
            )
            // Example: headers driver, status, cost, preview give status, driver, cost. Status
            // comes first, and preview is dropped because it has no title. A header name repeated
            // in the list adds its title again.
            for (key in listContainer) {
                if (listReportModule.contains(key)) {
                    val index = listReportModule.indexOf(key)
                    alTitleItem.add(returnList[index])
                }
            }

            // Returns the shared companion list itself, not a copy.
            return alTitleItem
        }
    }
}
