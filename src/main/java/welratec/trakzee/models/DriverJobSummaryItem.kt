/*
 * Holds one driver's job summary, read from JSON by Gson, and serves it as a row of a configurable
 * report table. The companion's getTitleItems turns the user's chosen headers into the shared
 * alTitleItem column list, which always starts with the driver column. Each instance's
 * getTableRowData then emits only the cells whose keys match those columns, in the same order.
 * Because the column list is one static list, getTitleItems must run before rows are built, and
 * calling it again changes the columns for every instance.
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

class DriverJobSummaryItem : Serializable, ITableData {

    @SerializedName("pid")
    var pid: String = ""

    @SerializedName(DRIVER)
    var driver: String = "--"

    @SerializedName("distance_unit")
    var distanceUnit: String = "--"

    @SerializedName(CURRENCY_UNIT)
    var currencyUnit: String = "INR"

    @SerializedName(DISTANCE)
    var distance: Double = 0.0

    @SerializedName(TOTAL_JOBS)
    var totalJobs: Int = 0

    @SerializedName(JOB_COST)
    var totalJobCost: Double = 0.0

    @SerializedName(ALLOCATED_JOB)
    var allocatedJobs: Int = 0

    @SerializedName(COMPLETED)
    var completed: Int = 0

    @SerializedName(COMPLETED_WITHOUT_ERROR)
    var completedWithoutIssue: Int = 0

    @SerializedName(COMPLETED_WITH_ERROR)
    var completedWithIssue: Int = 0

    @SerializedName(FAILED)
    var failed: Int = 0

    @SerializedName(TOTAL_ALERT)
    var totalAlert: Int = 0

    /**
     * Builds every cell this row can show and tags each with the key its title column uses;
     * numbers are rendered with toString, so a distance of 12.5 becomes "12.5".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        list.add(TableRowData(driver, keyItem = DRIVER))
        list.add(TableRowData(distance.toString(), keyItem = DISTANCE))
        list.add(TableRowData(totalJobCost.toString(), keyItem = JOB_COST))
        list.add(TableRowData(allocatedJobs.toString(), keyItem = ALLOCATED_JOB))
        list.add(TableRowData(completedWithoutIssue.toString(), keyItem = COMPLETED_WITHOUT_ERROR))
        list.add(TableRowData(completedWithIssue.toString(), keyItem = COMPLETED_WITH_ERROR))
        list.add(TableRowData(failed.toString(), keyItem = FAILED))
        list.add(TableRowData(totalAlert.toString(), keyItem = TOTAL_ALERT))
        return list
    }

    // Keeps only the cells whose key matches a selected title column, in column order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alFilterData = ArrayList<TableRowData>()
        // alTitleItem is empty until getTitleItems runs, and in that case this method returns an
        // empty list.
        val titleItem = alTitleItem.map { it.keyItem }
        val items = createTableRowData()
        val data = items.map { it.keyItem }
        titleItem.forEach {
            if (data.contains(it)) {
                // Keys in createTableRowData are distinct, so indexOf finds exactly the cell for
                // this column.
                alFilterData.add(items[data.indexOf(it)])
            }
        }
        return alFilterData
    }

    companion object {
        const val DRIVER = "driver"
        const val CURRENCY_UNIT = "currency_unit"
        const val DISTANCE = "distance"
        const val TOTAL_JOBS = "total_jobs"
        const val JOB_COST = "job_cost"
        const val ALLOCATED_JOB = "allocated_job"
        const val COMPLETED = "completed"
        const val COMPLETED_WITHOUT_ERROR = "completed_without_error"
        const val COMPLETED_WITH_ERROR = "completed_with_error"
        const val FAILED = "failed"
        const val TOTAL_ALERT = "total_alert"

        /**
         * Shared by all instances: getTitleItems writes it and getTableRowData reads it, so every
         * row uses the same columns.
         */
        var alTitleItem = ArrayList<TitleItem>()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(TitleItem(context.getString(R.string.gf), keyItem = DRIVER))
            list.add(TitleItem(context.getString(R.string.ee), fieldDataType = FieldDataType.DOUBLE, keyItem = DISTANCE))
            list.add(TitleItem(context.getString(R.string.rO), fieldDataType = FieldDataType.INT, keyItem = JOB_COST))
            list.add(TitleItem(context.getString(R.string.h7), fieldDataType = FieldDataType.INT, keyItem = ALLOCATED_JOB))
            list.add(TitleItem(context.getString(R.string.mb), fieldDataType = FieldDataType.INT, keyItem = COMPLETED_WITHOUT_ERROR))
            list.add(TitleItem(context.getString(R.string.kb), fieldDataType = FieldDataType.INT, keyItem = COMPLETED_WITH_ERROR))
            list.add(TitleItem(context.getString(R.string.pl), fieldDataType = FieldDataType.INT, keyItem = FAILED))
            list.add(TitleItem(context.getString(R.string.VN), fieldDataType = FieldDataType.INT, keyItem = TOTAL_ALERT))
            return list
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Cleared first so that repeated calls replace the columns instead of appending to
            // them.
            alTitleItem.clear()
            // Driver is always the first column and the one marked for sorting, whether or not the
            // headers list it.
            alTitleItem.add(TitleItem(context.getString(R.string.gf), keyItem = DRIVER, sorting = true))
            val alColumnList = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alColumnList.add(it.name)
            }
            // Dropped here so the driver column isn't added a second time; remove drops only the
            // first occurrence.
            alColumnList.remove(DRIVER)
            val listColumn = createTitleItem(context)
            val listGroupColumn = listColumn.map { it.keyItem }

            // Headers keep their given order and unknown names are skipped, so [failed, driver,
            // distance, xyz] gives the columns driver, failed, distance.
            alColumnList.forEach {
                if (listGroupColumn.contains(it)) {
                    alTitleItem.add(listColumn[listGroupColumn.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
