/*
 * Maps one per-object summary record from JSON onto a table row for a configurable report. A
 * shared column list in the companion object decides which columns appear and in what order;
 * getTitleItems builds it from a list of Header entries, or setAlTitleItem sets it directly. Each
 * instance's getTableRowData builds one cell per known key and keeps only the cells whose keys are
 * in that shared list, in its order. The column list must be filled before rows are requested, and
 * because it is static, every instance and every caller sees the same list.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Implements ITableData so a report table can ask any summary record for its cells; the column
 * headers come from the companion's title list, not from the instance.
 */
class ObjectSummaryItem : Serializable, ITableData {

    @SerializedName(value = "town_name")
    var townName: String = ""

    @SerializedName(value = "zone_name")
    var zoneName: String = ""

    @SerializedName(value = "ward_name")
    var wardName: String = ""

    @SerializedName(value = "object")
    var vehicle: String = ""

    @Expose
    @SerializedName(value = "total_jobs")
    var totalJobs: Int = 0

    @SerializedName(value = "total_checkpoints")
    var totalCheckPoints: Int = 0

    /**
     * Rendered with Double.toString, so 12.0 shows as "12.0" and 12.5 as "12.5".
     */
    @SerializedName(value = "distance")
    var totalDistance: Double = 0.0

    @SerializedName(value = "delayed_visited_checkpoints")
    var delayedVisitedCheckPoints: Int = 0

    @SerializedName(value = "early_visited_checkpoints")
    var earlyVisitedCheckPoints: Int = 0

    @SerializedName(value = "visited_checkpoints")
    var visitedCheckPoints: Int = 0

    @SerializedName(value = "checkpoints_complete_status")
    var checkPointsCompletedStatus: Int = 0

    @SerializedName(value = "distance_completed")
    var distanceCompleted: Int = 0

    @SerializedName(value = "completed_without_error")
    var completedWithoutIssue: Int = 0

    @SerializedName(value = "completed_with_error")
    var completedWithIssue: Int = 0

    /**
     * Kept as a String and copied into its cell unchanged, while the other counts go through
     * toString.
     */
    @SerializedName(value = "failed")
    var failed: String = ""

    @SerializedName(value = "ontime_visited_checkpoints")
    var onTimeVisitedCheckPoints: Int = 0

    /**
     * entityId, branch and company are never turned into cells, so they never appear as table
     * columns.
     */
    @Expose
    @SerializedName(value = "entity_id")
    var entityId: String = ""

    @SerializedName(value = "total_alerts")
    var totalAlerts: Int = 0

    @Expose
    @SerializedName(value = "branch")
    var branch: String = ""

    @SerializedName(value = "company")
    var company: String = ""

    /**
     * Builds one cell for every column key the class knows, whatever the current selection. Each
     * cell's keyItem is a companion constant, which is how getTableRowData matches cells to
     * titles.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {

        val data = ArrayList<TableRowData>()

        data.add(TableRowData(townName, keyItem = TOWNNAME))
        data.add(TableRowData(zoneName, keyItem = ZONENAME))
        data.add(TableRowData(wardName, keyItem = WARDNAME))
        data.add(TableRowData(vehicle, keyItem = VEHICLE))
        data.add(TableRowData(totalJobs.toString(), keyItem = JOB))
        data.add(TableRowData(totalDistance.toString(), keyItem = TOTALDISTANCE))
        data.add(TableRowData(totalCheckPoints.toString(), keyItem = TOTALCHECKPOINTS))
        data.add(TableRowData(onTimeVisitedCheckPoints.toString(), keyItem = ONTIMEVISITED))
        data.add(TableRowData(earlyVisitedCheckPoints.toString(), keyItem = EARLYVISITED))
        data.add(TableRowData(delayedVisitedCheckPoints.toString(), keyItem = DELAYVISITED))
        data.add(TableRowData(visitedCheckPoints.toString(), keyItem = VISITEDCHECKPOINTS))
        data.add(
            TableRowData(
                checkPointsCompletedStatus.toString(),
                keyItem = CHECKPOINTSCOMPLETESTATUS
            )
        )
        data.add(TableRowData(distanceCompleted.toString(), keyItem = DISTANCECOMPLETED))
        data.add(TableRowData(completedWithoutIssue.toString(), keyItem = COMPLETEDWITHOUTISSUE))
        data.add(TableRowData(completedWithIssue.toString(), keyItem = COMPLETEDWITHISSUE))
        data.add(TableRowData(failed, keyItem = FAILED))
        data.add(TableRowData(totalAlerts.toString(), keyItem = TOTALALERTS))

        return data

    }

    /**
     * Orders the cells by the shared title list: for each title key, the first cell with the same
     * key is added. Titles with no matching cell are skipped, and cells with no title are dropped.
     * Example: title keys [town_name, total_alert] with totalAlerts = 3 give two cells, townName
     * and "3". If the title list is still empty, the result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val dataList = ArrayList<TableRowData>()
        // Reads the companion's static list, so the result depends on the last getTitleItems or
        // setAlTitleItem call, not on this instance.
        val keyList = (alTitleItem.map { it.keyItem })
        val allTableRowDataList = createTableRowData()
        val alIds = (allTableRowDataList.map { it.keyItem })

        for (key in keyList) {
            if (alIds.contains(key)) {
                dataList.add(allTableRowDataList[alIds.indexOf(key)])
            }
        }

        return dataList
    }

    companion object {
        /**
         * Header names must match these keys, not the JSON names above. For example, the jobs
         * column is "allocated_job" although the JSON field is "total_jobs", and distanceCompleted
         * is keyed "distance_percentage".
         */
        const val TOWNNAME = "town_name"
        const val ZONENAME = "zone_name"
        const val WARDNAME = "ward_name"
        const val VEHICLE = "object"
        const val JOB = "allocated_job"
        const val TOTALDISTANCE = "total_distance"
        const val TOTALCHECKPOINTS = "total_checkpoints"
        const val ONTIMEVISITED = "visited_on_time"
        const val EARLYVISITED = "visited_early"
        const val DELAYVISITED = "visited_delay"
        const val VISITEDCHECKPOINTS = "visited_checkpoints"
        const val CHECKPOINTSCOMPLETESTATUS = "checkpoints_complete_status"
        const val DISTANCECOMPLETED = "distance_percentage"
        const val COMPLETEDWITHOUTISSUE = "completed_without_error"
        const val COMPLETEDWITHISSUE = "completed_with_error"
        const val FAILED = "failed"
        const val TOTALALERTS = "total_alert"

        /**
         * Shared by all instances and replaced or cleared in place by the methods below; it holds
         * the currently selected columns in display order.
         */
        private var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Builds the full catalog of 17 titles with labels taken from context resources;
         * getTitleItems picks from it by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {

            val data = ArrayList<TitleItem>()

            data.add(
                TitleItem(
                    context.getString(R.string.town),
                    keyItem = TOWNNAME)
            )
            data.add(
                TitleItem(
                    context.getString(R.string.zone),
                    keyItem = ZONENAME)
            )
            data.add(
                TitleItem(
                    context.getString(R.string.ward),
                    keyItem = WARDNAME)
            )
            data.add(
                TitleItem(
                    context.getString(R.string.`object`),
                    keyItem = VEHICLE
                )
            )
            // Numeric columns carry a FieldDataType; town, zone, ward, object and failed are
            // created without one.
            data.add(
                TitleItem(
                    context.getString(R.string.job),
                    keyItem = JOB,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.total_distance),
                    keyItem = TOTALDISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.planned_checkpoints),
                    keyItem = TOTALCHECKPOINTS,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.on_times),
                    keyItem = ONTIMEVISITED,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.visited_early),
                    keyItem = EARLYVISITED,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.visited_delay),
                    keyItem = DELAYVISITED,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.visited_checkpoints),
                    keyItem = VISITEDCHECKPOINTS,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.checkpoint_complete_status),
                    keyItem = CHECKPOINTSCOMPLETESTATUS,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.distance_complete_status),
                    keyItem = DISTANCECOMPLETED,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.completed_without_issue),
                    keyItem = COMPLETEDWITHOUTISSUE,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.completed_with_issue),
                    keyItem = COMPLETEDWITHISSUE,
                    fieldDataType = FieldDataType.INT
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.failed),
                    keyItem = FAILED)
            )
            data.add(
                TitleItem(
                    context.getString(R.string.total_alerts),
                    keyItem = TOTALALERTS,
                    fieldDataType = FieldDataType.INT
                )
            )

            return data

        }

        /**
         * Replaces the shared list reference, so the caller's list becomes the one that a later
         * getTitleItems call clears and refills.
         */
        fun setAlTitleItem(list: ArrayList<TitleItem>) {
            alTitleItem = list
        }

        /**
         * Returns the live shared list, not a copy.
         */
        fun getAlTitleItem(): ArrayList<TitleItem> {
            return alTitleItem
        }

        /**
         * Rebuilds the shared column list: town always comes first, followed by each header name
         * that matches a known key, in header order. Example: headers ward_name, town_name,
         * allocated_job, foo give town, ward, job; foo has no title and is dropped. An empty
         * header list still yields the town column alone.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clears in place, so a list returned by an earlier call, or passed to setAlTitleItem,
            // is emptied too.
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.town),
                    keyItem = TOWNNAME
                )
            )

            val keyList = ArrayList<String>()
            for (alCustomizedreport in alCustomizedReportItem) {
                keyList.add(alCustomizedreport.name)
            }

            // Removes only the first town_name, so the column is not added again after the fixed
            // first entry; a header list naming town_name twice would still add it a second time.
            keyList.remove(TOWNNAME)
            val allTitleItemList = createTitleItem(context)
            val allKeyList = ArrayList<String>()

            for (alItem in allTitleItemList) {
                allKeyList.add(alItem.keyItem)
            }

            // Duplicate header names add the same TitleItem twice, and getTableRowData would then
            // repeat that cell.
            for (key in keyList) {
                if (allKeyList.contains(key)) {
                    alTitleItem.add(allTitleItemList[allKeyList.indexOf(key)])
                }
            }
            // Returns the shared list itself, which the next call will clear.
            return alTitleItem
        }
    }
}
