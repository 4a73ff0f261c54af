/*
 * Holds one job's waste-collection summary, read from JSON by Gson, and turns it into a row for an
 * overview table whose columns are chosen at run time. The companion's getTitleItems takes a
 * header list and builds the title columns, with Job always first, then stores them in the shared
 * alTitleItem. Each instance's getTableRowData reads that same list and picks and orders its cells
 * by matching keyItem strings. getTitleItems must therefore run before rows are built, and every
 * instance uses whichever columns that call last produced.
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
 * Each property has an initial value, so the class has a no-argument constructor that Gson uses; a
 * JSON object missing a key leaves that field at its default, for example jobCategory at "--" and
 * the counts at 0.
 */
class TodaysJobWasteSummaryItem : ITableData, Serializable {


    /**
     * Builds one cell for each displayable field, tagging it with the same key as its title
     * column. Numbers are turned into text here, so a distance of 12.0 becomes "12.0" and a count
     * of 0 becomes "0". The list is rebuilt on each call, so it always shows the current field
     * values.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(jobName, keyItem = JOB),
        TableRowData(townName, keyItem = TOWNNAME),
        TableRowData(zoneName, keyItem = ZONENAME),
        TableRowData(wardName, keyItem = WARDNAME),
        TableRowData(status, keyItem = STATUS),
        TableRowData(vehicleNo, keyItem = OBJECT),
        TableRowData(plannedStartTime, keyItem = PLANNED_START_TIME),
        TableRowData(plannedEndTime, keyItem = PLANNED_END_TIME),
        TableRowData(actualStartTime, keyItem = ACTUAL_START_TIME),
        TableRowData(actualEndTime, keyItem = ACTUAL_END_TIME),
        TableRowData(plannedCheckpoints.toString(), keyItem = PLANNED_CHECKPOINTS),
        TableRowData(onTimeVisitedPoints.toString(), keyItem = ONTIMEVISITED),
        TableRowData(earlyVisited.toString(), keyItem = VISITED_EARLY),
        TableRowData(delayVisited.toString(), keyItem = VISITED_DELAY),
        TableRowData(totalCheckPoints.toString(), keyItem = TOTALCHECKPOINTS),
        TableRowData(missedCheckpoints.toString(), keyItem = MISSED_CHECKPOINTS),
        TableRowData(checkpointsCompleteStatus, keyItem = CHECKPOINTSTATUS),
        TableRowData(distance.toString(), keyItem = JOB_DISTANCE),
        TableRowData(distanceCompleted, keyItem = DISTANCEPERCENTAGE),
        TableRowData(helperAssignedCount.toString(), keyItem = HELPERASSIGNCOUNT),
        TableRowData(helperPresentCount.toString(), keyItem = HELPERPRESENTCOUNT),
        TableRowData(incidentCount.toString(), keyItem = INCIDENT_COUNT),
        TableRowData(jobCategory, keyItem = JOB_CATEGORY)
    )

    // Rows ordered by the currently selected title columns; the first row with a matching key is used
    override fun getTableRowData(): ArrayList<TableRowData> {
        // The order of this output list follows the title columns, not the order in
        // createTableRowData.
        val tableRowDataItem = arrayListOf<TableRowData>()
        // These are the keys of the shared columns from the last getTitleItems call; if it was
        // never called, this is empty and so is the returned row.
        val titleKeys = alTitleItem.map { it.keyItem }
        val alTableRowItems = createTableRowData()
        // The keys are pulled out once so that each column can be found with indexOf on plain
        // strings.
        val rowKeys = alTableRowItems.map { it.keyItem }
        // For example, columns [job, status, town_name] give the jobName, status and townName
        // cells, in that order.
        for (key in titleKeys) {
            // Only keys that have a cell add an entry; a column with no matching cell is left out
            // rather than padded.
            if (rowKeys.contains(key))
                tableRowDataItem.add(alTableRowItems[rowKeys.indexOf(key)])
        }
        return tableRowDataItem
    }


    /**
     * This value fills the Job column, which getTitleItems always places first.
     */
    @SerializedName("job_name")
    var jobName = ""

    @SerializedName("alerts")
    var alerts: Int = 0

    @SerializedName("ontime_visited_checkpoints")
    var onTimeVisitedPoints: Int = 0

    @SerializedName("early_visited_checkpoints")
    var earlyVisited: Int = 0

    @SerializedName("delayed_visited_checkpoints")
    var delayVisited:Int = 0

    @SerializedName("total_checkpoints")
    var totalCheckPoints: Int = 0

    /**
     * Because this is a Double, toString always shows a decimal part, so 5 km appears as "5.0".
     */
    @SerializedName("distance")
    var distance :Double = 0.0

    @SerializedName("vehicle_id")
    var vehicleId = ""

    @SerializedName("object")
    var vehicleNo = ""

    /**
     * The STATUS constant serves as both the JSON name and the column key, so changing it changes
     * both.
     */
    @SerializedName(STATUS) //status
    var status = ""

    @SerializedName("missed_checkpoints")
    var missedCheckpoints = 0

    @SerializedName("planned_start_time")
    var plannedStartTime = ""

    @SerializedName("actual_start_time")
    var actualStartTime = ""

    @SerializedName("planned_end_time")
    var plannedEndTime = ""

    @SerializedName("actual_end_time")
    var actualEndTime = ""

    @SerializedName("planned_checkpoints")
    var plannedCheckpoints = 0

    @SerializedName("checkpoints_complete_status")
    var checkpointsCompleteStatus = ""

    /**
     * This is kept as text and placed as-is in the distance-percentage column.
     */
    @SerializedName("distance_completed")
    var distanceCompleted = ""

    /**
     * "--" is what the job-category column shows when the JSON has no job_category key.
     */
    @SerializedName("job_category")
    var jobCategory = "--"

    @SerializedName("town_name")
    var townName = ""

    @SerializedName("ward_name")
    var wardName = ""

    @SerializedName("zone_name")
    var zoneName = ""

    @SerializedName("preview")
    var preview = ""

    @SerializedName("entity_id")
    var entityID = ""

    @SerializedName("helper_assigned_count")
    var helperAssignedCount = 0

    @SerializedName("helpers")
    var helpersList = arrayListOf<DefaultItem>()

    /**
     * The JSON name is show_incident_count, the same string as the INCIDENT_COUNT column key.
     */
    @SerializedName("show_incident_count")
    var incidentCount = 0

    @SerializedName("helper_present_count")
    var helperPresentCount = 0

    /**
     * Each key links a TitleItem to the TableRowData with the same keyItem. getTitleItems also
     * matches header names against these strings, so a key's text must equal the name the header
     * list sends for that column.
     */
    companion object {
        const val JOB = "job"
        const val OBJECT = "vehicle"
        const val STATUS = "status"
        const val PLANNED_START_TIME = "estimated_start"
        const val PLANNED_END_TIME = "estimated_end"
        const val ACTUAL_END_TIME = "end_diffrence"
        const val ACTUAL_START_TIME = "start_diffrence"
        const val JOB_DISTANCE = "distance"
        const val ONTIMEVISITED = "visited_on_time"
        const val VISITED_EARLY = "visited_early"
        const val VISITED_DELAY = "visited_delay"
        const val TOTALCHECKPOINTS = "total_checkpoints"
        const val MISSED_CHECKPOINTS = "missed"
        const val CHECKPOINTSTATUS = "checkpoints_complete_status"
        const val PLANNED_CHECKPOINTS = "total_checkpoints"
        const val JOB_CATEGORY = "job_category"
        const val TOWNNAME = "town_name"
        const val ZONENAME = "zone_name"
        const val WARDNAME = "ward_name"
        const val DISTANCEPERCENTAGE = "distance_percentage"
        const val HELPERASSIGNCOUNT = "helper_assigned_count"
        const val HELPERPRESENTCOUNT = "helper_present_count"
        const val INCIDENT_COUNT = "show_incident_count"
        const val ALERTS = "alerts"


        /**
         * One list is shared by all instances and refilled in place by getTitleItems. Since that
         * call returns this same object, a later call also clears and changes the list an earlier
         * caller is holding.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Builds every selectable column fresh, with its label resolved from context. Some columns
         * pass 200 as the second argument and others omit it. The four time columns align their
         * values to the start, and the count-like columns are tagged FieldDataType.INT.
         */
        private fun createTitleItem(context: Context) =
             arrayListOf(
                 TitleItem(
                    context.getString(R.string.job),
                    200,
                    keyItem = JOB
                ),
                TitleItem(context.getString(R.string.town), 200, keyItem = TOWNNAME),
                TitleItem(context.getString(R.string.zone), 200, keyItem = ZONENAME),
                TitleItem(context.getString(R.string.ward), 200, keyItem = WARDNAME),
                TitleItem(context.getString(R.string.status), 200, keyItem = STATUS),
                TitleItem(context.getString(R.string.`object`), 200, keyItem = OBJECT),
                TitleItem(context.getString(R.string.job_category), keyItem = JOB_CATEGORY),
                TitleItem(
                    context.getString(R.string.planned_start_time),
                    200,
                    keyItem = PLANNED_START_TIME,
                    valueGravity = Gravity.START
                ),
                TitleItem(
                    context.getString(R.string.planned_end_time),
                    200,
                    keyItem = PLANNED_END_TIME,
                    valueGravity = Gravity.START
                ),
                TitleItem(
                    context.getString(R.string.actual_start_time),
                    200,
                    keyItem = ACTUAL_START_TIME,
                    valueGravity = Gravity.START
                ),
                TitleItem(
                    context.getString(R.string.actual_end_time),
                    keyItem = ACTUAL_END_TIME,
                    valueGravity = Gravity.START
                ),
                TitleItem(
                    context.getString(R.string.planned_checkpoints),
                    200,
                    keyItem = PLANNED_CHECKPOINTS,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.ontime_visited),
                    keyItem = ONTIMEVISITED,
                    fieldDataType = FieldDataType.INT
                ),
                 TitleItem(
                     context.getString(R.string.visited_early),
                     keyItem = VISITED_EARLY,
                     fieldDataType = FieldDataType.INT
                 ),
                 TitleItem(
                     context.getString(R.string.visited_delay),
                     keyItem = VISITED_DELAY,
                     fieldDataType = FieldDataType.INT
                 ),
                TitleItem(
                    context.getString(R.string.total_visited_points),
                    200,
                    keyItem = TOTALCHECKPOINTS,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.missed_checkpoints),
                    200,
                    keyItem = MISSED_CHECKPOINTS,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.checkpoint_complete_status),
                    200,
                    keyItem = CHECKPOINTSTATUS,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.distance),
                    keyItem = JOB_DISTANCE,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.distance_completed),
                    keyItem = DISTANCEPERCENTAGE,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.assigned),
                    keyItem = HELPERASSIGNCOUNT,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.present),
                    keyItem = HELPERPRESENTCOUNT,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.incident),
                    keyItem = INCIDENT_COUNT,
                    fieldDataType = FieldDataType.INT
                )
            )

        /**
         * Returns the shared column list: Job first, then one column for each header name that
         * matches a known key, in header order.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first means the result holds only this call's columns, and the previous
            // selection is lost for every instance.
            alTitleItem.clear()
            // Job is always added first, even when the header list is empty or does not name it.
            alTitleItem.add(TitleItem(context.getString(R.string.job), keyItem = JOB))
            val visibleList = alCustomizedReportItem.map {
                it.name
            } as ArrayList
            // Dropping job here avoids a second Job column; remove deletes only its first
            // occurrence.
            visibleList.remove(JOB)
            // A fresh set of candidate columns is built on each call, so labels follow the context
            // given.
            val titleItems = createTitleItem(context)
            val keyItem = titleItems.map { it.keyItem }
            // Headers are walked in their given order, and names with no matching key are skipped.
            // For example, headers [status, job, town_name, foo] give the columns Job, Status and
            // Town.
            visibleList.forEach {
                if (keyItem.contains(it))
                    alTitleItem.add(titleItems[keyItem.indexOf(it)])
            }
            return alTitleItem
        }
    }
}
