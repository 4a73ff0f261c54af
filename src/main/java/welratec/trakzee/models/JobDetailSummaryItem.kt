/*
 * Holds one job's summary as parsed by Gson and turns it into one row of the overview report
 * table. The companion's getTitleItems builds the column list and stores it in the shared
 * alTitleItem: status always comes first, then each requested header key it recognises, in the
 * requested order. getTableRowData reads that shared list and returns one string value per column
 * in the same order. So getTitleItems must run before any row is built, and every row built
 * afterwards follows the columns from its latest call.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class JobDetailSummaryItem() : Serializable, ITableData {

    @SerializedName("status")
    var status: String = ""

    /**
     * Filled from the JSON job_date key and shown in the DATE column.
     */
    @SerializedName("job_date")
    var jobDuration: String = ""

    @SerializedName("vehicle")
    var vehicle: String = ""

    @SerializedName("preview")
    var playback: String = ""

    @SerializedName("planned_start_time")
    var plannedStartTime: String = ""

    @SerializedName("actual_start_time")
    var actualStartTime: String = ""

    @SerializedName("planned_end_time")
    var plannedEndTime: String = ""

    @SerializedName("actual_end_time")
    var actualEndTime: String = ""

    @SerializedName("planned_checkpoints")
    var plannedCheckpoints: Int = 0

    @SerializedName("visited_checkpoints")
    var visitedPoints: Int = 0

    @SerializedName("missed_checkpoints")
    var missedPoints: Int = 0

    @SerializedName("ontime_visited_checkpoints")
    var onTimeVisitedPoints: Int = 0

    @SerializedName("early_visited_checkpoints")
    var earlyVisitedPoints: Int = 0

    @SerializedName("delayed_visited_checkpoints")
    var delayedVisitedPoints: Int = 0

    @SerializedName("checkpoints_complete_status")
    var checkpointsCompleteStatus: String = ""

    /**
     * Rendered with Double.toString, so 12.5 becomes "12.5" and the default shows as "0.0".
     */
    @SerializedName("distance")
    var jobDistance: Double = 0.toDouble()

    @SerializedName("entity_id")
    var entityId: String = ""

    @SerializedName("helper_assigned_count")
    var helperAssignedCount = 0

    @SerializedName("helper_present_count")
    var helperPresentCount = 0




    @Expose
    @SerializedName("distance_completed")
    var distanceCompleted: String = ""

    @SerializedName("alerts")
    var alerts = 0

    @SerializedName("helpers")
    var helpersList = ArrayList<DefaultItem>()

    /**
     * Gson uses the no-arg constructor, so "--" remains when the JSON lacks job_category.
     */
    @SerializedName("job_category")
    var jobCategory = "--"

    @SerializedName("show_incident_count")
    var incidentCount = 0


    /**
     * Pairs every value row with the current columns by key, so a row has exactly as many cells as
     * there are matching title items, and in the same order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {


        val tableRowData = ArrayList<TableRowData>()

        // Reads the companion's shared list; if getTitleItems has not been called, this is empty
        // and the method returns an empty list.
        val titleKeys = alTitleItem.map { it.keyItem }

        val valueItemLists = createTableRowData()
        val valuesKeys = valueItemLists.map { it.keyItem }


        // Iterating the titles rather than the values fixes the output order. A column with no
        // value row is skipped, and indexOf takes the first match, which is safe because each key
        // appears once below.
        for (titleKey in titleKeys) {
            if (valuesKeys.contains(titleKey)) {
                tableRowData.add(valueItemLists[valuesKeys.indexOf(titleKey)])
            }
        }
        return tableRowData
    }

    /**
     * Order here is irrelevant because getTableRowData reorders by column. Numbers become plain
     * decimal strings, e.g. 7 missed checkpoints gives "7".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = status, keyItem = STATUS),
            TableRowData(rowValue = jobDuration, keyItem = DATE),
            TableRowData(rowValue = vehicle, keyItem = VEHICLE),
            TableRowData(rowValue = plannedStartTime, keyItem = PLANNEDSTARTTIME),
            TableRowData(rowValue = actualStartTime, keyItem = ACTUALSTARTTIME),
            TableRowData(rowValue = plannedEndTime, keyItem = PLANNEDENDTIME),
            TableRowData(rowValue = actualEndTime, keyItem = ACTUALENDTIME),
            TableRowData(rowValue = plannedCheckpoints.toString(), keyItem = PLANNEDPOINTS),
            TableRowData(rowValue = onTimeVisitedPoints.toString(), keyItem = ONTIMEVISITED),
            TableRowData(rowValue = visitedPoints.toString(), keyItem = VISITEDPOINTS),
            TableRowData(rowValue = missedPoints.toString(), keyItem = MISSEDPOINTS),

            TableRowData(rowValue = earlyVisitedPoints.toString(), keyItem = EARLYVISITED),
            TableRowData(rowValue = delayedVisitedPoints.toString(), keyItem = DELAYEDVISITED),
            TableRowData(rowValue = checkpointsCompleteStatus, keyItem = CHECKPOINTSTATUS),
            TableRowData(rowValue = jobDistance.toString(), keyItem = JOBDISTANCE),
            TableRowData(rowValue = distanceCompleted, keyItem = DISTANCEPERCENT),
            TableRowData(rowValue = helperAssignedCount.toString(), keyItem = HELPERASSIGNCOUNT),
            TableRowData(rowValue = helperPresentCount.toString(), keyItem = HELPERPRESENTCOUNT),

            TableRowData(rowValue = incidentCount.toString(), keyItem = INCIDENT_COUNT),
            TableRowData(rowValue = jobCategory, keyItem = JOB_CATEGORY),
        )
    }

    companion object {

        /**
         * Column keys shared by title and value lists. They are report column names, not the JSON
         * names: PLANNEDSTARTTIME is "estimated_start" while its field parses
         * "planned_start_time".
         */
        const val STATUS = "status"
        const val DATE = "job_date"
        const val VEHICLE = "vehicle"
        const val PLANNEDSTARTTIME = "estimated_start"
        const val ACTUALSTARTTIME = "start_diffrence"
        const val PLANNEDENDTIME = "estimated_end"
        const val ACTUALENDTIME = "end_diffrence"
        const val PLANNEDPOINTS = "total_checkpoints"
        const val ONTIMEVISITED = "visited_on_time"
        const val VISITEDPOINTS = "visited_checkpoints"
        const val MISSEDPOINTS = "missed_checkpoints"
        const val EARLYVISITED = "visited_early"
        const val DELAYEDVISITED = "visited_delay"
        const val CHECKPOINTSTATUS = "checkpoints_complete_status"
        const val JOBDISTANCE = "distance"
        const val DISTANCEPERCENT = "distance_percentage"
        const val HELPERASSIGNCOUNT = "helper_assigned_count"
        const val HELPERPRESENTCOUNT = "helper_present_count"
        const val INCIDENT_COUNT = "show_incident_count"
        const val JOB_CATEGORY = "job_category"


        /**
         * One list for the whole process, shared by every instance and rewritten by each
         * getTitleItems call.
         */
        var alTitleItem = ArrayList<TitleItem>()


        /**
         * Example: headers vehicle, status, job_date, foo give columns status, vehicle, job_date.
         * Status is forced first, the later status entry is removed, and foo is dropped as
         * unknown.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first stops repeated calls from stacking columns. Because the same list
            // object is returned, references from earlier calls change too.
            alTitleItem.clear()

            alTitleItem.add(TitleItem(name = context.getString(R.string.status), keyItem = STATUS))
            val keyArray = java.util.ArrayList<String>()
        
            alCustomizedReportItem.forEach { item ->
                keyArray.add(item.name)
            }
            keyArray.remove(STATUS) // status is already added above as a locked column
            // The catalogue of known columns; only header names found here become columns.
            val titleItems = createTitleItem(context)
            val keys = titleItems.map { it.keyItem }

            // A header name given twice adds its column twice. The remove above drops only the
            // first status entry, so a second one adds another status column.
            for (key in keyArray) {
                if (keys.contains(key)) {
                    alTitleItem.add(titleItems[keys.indexOf(key)])
                }
            }
            return alTitleItem
        }

        /**
         * Six entries pass FieldDataType.INT; the others rely on TitleItem's default type. Entry
         * order here does not affect column order.
         */
        private fun createTitleItem(context: Context): java.util.ArrayList<TitleItem> {
            return java.util.ArrayList<TitleItem>().apply {

                add(TitleItem(name = context.getString(R.string.status), keyItem = STATUS))
                add(TitleItem(name = context.getString(R.string.date), keyItem = DATE))
                add(TitleItem(name = context.getString(R.string.`object`), keyItem = VEHICLE))
                add(TitleItem(name = context.getString(R.string.job_category), keyItem = JOB_CATEGORY))
                add(TitleItem(name = context.getString(R.string.planned_start_time), keyItem = PLANNEDSTARTTIME))
                add(TitleItem(name = context.getString(R.string.actual_start_time), keyItem = ACTUALSTARTTIME))
                add(TitleItem(name = context.getString(R.string.planned_end_time), keyItem = PLANNEDENDTIME))
                add(TitleItem(name = context.getString(R.string.actual_end_time), keyItem = ACTUALENDTIME))
                add(TitleItem(name = context.getString(R.string.planned_checkpoints), keyItem = PLANNEDPOINTS))
                add(TitleItem(name = context.getString(R.string.total_visited_points), keyItem = VISITEDPOINTS))
                add(TitleItem(name = context.getString(R.string.missed_points), keyItem = MISSEDPOINTS))
                add(TitleItem(name = context.getString(R.string.ontime_visited), keyItem = ONTIMEVISITED, fieldDataType = FieldDataType.INT))
                add(TitleItem(name = context.getString(R.string.visited_early), keyItem = EARLYVISITED, fieldDataType = FieldDataType.INT)
                )
                add(TitleItem(name = context.getString(R.string.visited_delay), keyItem = DELAYEDVISITED, fieldDataType = FieldDataType.INT))
                add(TitleItem(name = context.getString(R.string.checkpoint_complete_status), keyItem = CHECKPOINTSTATUS))
                add(TitleItem(name = context.getString(R.string.distance), keyItem = JOBDISTANCE))
                add(TitleItem(name = context.getString(R.string.distance_completed), keyItem = DISTANCEPERCENT))
                add(TitleItem(name = context.getString(R.string.assigned), keyItem = HELPERASSIGNCOUNT, fieldDataType = FieldDataType.INT))
                add(TitleItem(name = context.getString(R.string.present), keyItem = HELPERPRESENTCOUNT, fieldDataType = FieldDataType.INT))
                add(TitleItem(name = context.getString(R.string.incident), keyItem = INCIDENT_COUNT, fieldDataType = FieldDataType.INT))

            }
        }
    }


}
