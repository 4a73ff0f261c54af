/*
 * Holds one job summary row that Gson fills from JSON, and shows it as a row in a report table.
 * The companion object turns a list of customized headers into the selected columns and stores
 * them in the shared alTitleItem list. getTableRowData reads that same list, so getTitleItems must
 * run before rows are built; until then every row comes out empty. Columns follow the header
 * order, except that job name always comes first.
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
 * Gson builds this through its no-arg constructor, so a key missing from the JSON leaves the
 * default empty string or 0 in place.
 */
class JobSummaryWasteItem : Serializable, ITableData {

    @SerializedName("total_jobs")
    var totalJobs: String = ""

    @SerializedName("total_alerts")
    var totalAlerts: String = ""

    @SerializedName("ward_name")
    var wardName: String = ""

    @SerializedName("job_name")
    var jobName: String = ""

    @SerializedName("town_name")
    var townName: String = ""

    @SerializedName("company")
    var company: String = ""

    @SerializedName("zone_name")
    var zoneName: String = ""

    @SerializedName("show_incident_count")
    var incidentCount: Int = 0

    @SerializedName("completed_without_error")
    var completedWithoutIssue: Int = 0

    @SerializedName("completed_with_error")
    var completedWithIssue: Int = 0

    /**
     * Not used by the table cells; the same is true of entityId below.
     */
    @SerializedName("branch")
    var branch: String? = null

    @SerializedName("failed")
    var failed: Int = 0

    @SerializedName("entity_id")
    var entityId: String = ""


    /**
     * Builds all nine cells in a fixed order. Each cell is tagged with the same key constant that
     * its TitleItem uses, and that key is the only link between a column and a cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(townName, keyItem = Companion.TOWNNAME),
            TableRowData(zoneName, keyItem = Companion.ZONENAME),
            TableRowData(wardName, keyItem = Companion.WARDNAME),
            TableRowData(jobName, keyItem = Companion.JOBNAME),
            TableRowData(totalJobs, keyItem = Companion.TOTALJOBS),
            TableRowData(completedWithoutIssue.toString(), keyItem = Companion.COMPLETEDWITHOUTISSUE),
            TableRowData(completedWithIssue.toString(), keyItem = Companion.COMPLETEDWITHISSUE),
            TableRowData(failed.toString(), keyItem = Companion.FAILED),
            TableRowData(incidentCount.toString(), keyItem = Companion.INCIDENT_COUNT)
        )
    }



    // Returns the row cells in the order of the currently selected title items
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Cells are picked in the order of the selected titles, not the order from
        // createTableRowData.
        val arrTableItem = ArrayList<TableRowData>()

        val keyItems = ArrayList<String>()
        alTitleItem.forEach {
            keyItems.add(it.keyItem)
        }

        val tableRowData = createTableRowData()
        val tableRowDataKeys = ArrayList<String>()
        tableRowData.forEach {
            tableRowDataKeys.add(it.keyItem)
        }

        // For example, title keys [job_name, failed, town_name] give the cells jobName,
        // failed.toString() and townName. A key with no cell is skipped, and an empty alTitleItem
        // gives an empty row.
        keyItems.forEach {
            if (tableRowDataKeys.contains(it))
                arrTableItem.add(tableRowData[tableRowDataKeys.indexOf(it)])
        }
        return arrTableItem
    }


    companion object {

        /**
         * Shared by every instance and replaced in place by each getTitleItems call, so all rows
         * built afterwards follow the latest selection.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Makes a localized TitleItem for each of the nine keys. The four integer-count columns
         * are marked FieldDataType.INT.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {

            val mArrTitleItem = ArrayList<TitleItem>()

            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.town),
                    keyItem = TOWNNAME
                )
            )

            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.zone),
                    keyItem = ZONENAME
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.ward),
                    keyItem = WARDNAME
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.job_name),
                    keyItem = JOBNAME
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.total_job),
                    keyItem = TOTALJOBS
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.completed),
                    keyItem = COMPLETEDWITHOUTISSUE,
                    fieldDataType = FieldDataType.INT
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.completed_with_issue),
                    keyItem = COMPLETEDWITHISSUE,
                    fieldDataType = FieldDataType.INT
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.failed),
                    keyItem = FAILED,
                    fieldDataType = FieldDataType.INT
                )
            )
            mArrTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.incident),
                    keyItem = INCIDENT_COUNT,
                    fieldDataType = FieldDataType.INT
                )
            )
            return mArrTitleItem
        }


        /**
         * Rebuilds the shared selection. For example, headers named [failed, job_name, town_name,
         * branch] give titles [job_name, failed, town_name]: job_name is moved to the front and
         * branch is dropped because it has no TitleItem.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.job_name),
                    keyItem = JOBNAME
                )
            )
            val alKey = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alKey.add(it.name)
            }
            // Removes the first job_name entry so that, having already been added in front, it is
            // not listed a second time.
            alKey.remove(JOBNAME)

            val allItem = createTitleItem(context)
            val alKeyAll = ArrayList<String>()
            allItem.forEach {
                alKeyAll.add(it.keyItem)
            }
            // Header names are matched against key constants, and any duplicate header name adds
            // the same TitleItem again.
            alKey.forEach {
                if (alKeyAll.contains(it)) alTitleItem.add(allItem[alKeyAll.indexOf(it)])
            }
            // Returns the shared list itself, so the caller's reference changes on the next call.
            return alTitleItem
        }

        /**
         * Column keys compared with Header names and with the keyItem of each cell and title.
         */
        const val TOWNNAME = "town_name"
        const val ZONENAME = "zone_id"
        const val WARDNAME = "ward_id"
        const val JOBNAME = "job_name"
        const val TOTALJOBS = "total_jobs"
        const val COMPLETEDWITHOUTISSUE = "completed_without_error"
        const val COMPLETEDWITHISSUE = "completed_with_error"
        const val FAILED = "failed"
        const val INCIDENT_COUNT = "show_incident_count"
        /**
         * These three keys have no TitleItem or cell, so headers with these names produce no
         * column.
         */
        const val HELPERASSIGNCOUNT = "helper_assigned_count"
        const val HELPERPRESENTCOUNT = "helper_present_count"
        const val JOB_CATEGORY = "job_category"
    }
}
