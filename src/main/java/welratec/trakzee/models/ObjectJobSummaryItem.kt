/*
 * Describes one object's job summary as a table report row and decides which columns that report
 * shows. The companion's getTitleItems builds the column headers from the caller's selected header
 * names and stores them in the shared alTitleItem list. Each instance's getTableRowData then reads
 * that same list to pick and order its cell values, so getTitleItems has to run first or rows come
 * back empty. Columns and cells are matched by key string throughout.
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

class ObjectJobSummaryItem : Serializable, ITableData {
    companion object {
        const val OBJECT_NAME = "object"
        const val DISTANCE = "distance"
        const val JOB_COST = "job_cost"
        const val TOTAL_JOBS = "total_jobs"
        const val ALLOCATED_JOB = "allocated_job"
        const val COMPLETED = "completed"
        const val COMPLETED_WITHOUT_ERROR = "completed_without_error"
        const val COMPLETED_WITH_ERROR = "completed_with_error"
        const val FAILED = "failed"
        const val TOTAL_ALERT = "total_alert"
        const val CURRENCY_UNIT = "currency_unit"

        /**
         * Shared by every instance and rewritten by each getTitleItems call; getTableRowData reads
         * it, so rows built after a later call follow the newer column set.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Builds the fixed catalogue of selectable columns, one per key, each tagged with the data
         * type its cells hold; a fresh list is made on every call.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = OBJECT_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ee),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.rO),
                    keyItem = JOB_COST,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.h7),
                    keyItem = ALLOCATED_JOB,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.mb),
                    keyItem = COMPLETED_WITHOUT_ERROR,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.kb),
                    keyItem = COMPLETED_WITH_ERROR,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.pl),
                    keyItem = FAILED,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.VN),
                    keyItem = TOTAL_ALERT,
                    fieldDataType = FieldDataType.INT
                )
            )

            return alTitleItem
        }


        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Cleared in place rather than replaced, so the returned list is the shared one itself
            // and a later call changes what earlier callers hold.
            alTitleItem.clear()
            // The object-name column always comes first, whatever the order of the selection.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = OBJECT_NAME
                )
            )
            val alSelectedReportListKeys = ArrayList<String>(alCustomizedReportItem.map { it.name })
            // Removed so the object column is not added a second time below; ArrayList.remove
            // drops only the first match, so a name listed twice still yields a second object
            // column.
            alSelectedReportListKeys.remove(OBJECT_NAME)
            val alReportListTitleItem = createTitleItem(context)
            val alReportListKey =
                ArrayList<String>(alReportListTitleItem.map { it.keyItem })
            // Output order follows the caller's header order, not the catalogue's; names with no
            // catalogue entry are skipped and repeated names add the same column again. For
            // headers failed, object, distance the result is object, failed, distance.
            for (reportListKey in alSelectedReportListKeys) {
                if (alReportListKey.contains(reportListKey)) {
                    val objTitleItem = alReportListTitleItem[alReportListKey.indexOf(reportListKey)]
                    alTitleItem.add(objTitleItem)
                }
            }
            return alTitleItem
        }
    }

    @SerializedName("pid")
    var pid: String = "0"

    @SerializedName("object")
    var objectName = ""

    @SerializedName("object_type")
    var objectType: String = ""

    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("job_cost")
    var totalJobCost: Double = 0.0

    @SerializedName("total_jobs")
    var totalJobs = 0

    @SerializedName("allocated_job")
    var allocatedJob = 0

    @SerializedName("completed")
    var completed = 0

    @SerializedName("completed_with_error")
    var completedWithIssue = 0

    @SerializedName("completed_without_error")
    var completedWithoutIssue = 0

    @SerializedName("failed")
    var failed = 0

    @SerializedName("total_alert")
    var totalAlert = 0

    @SerializedName("distance_unit")
    var distanceUnit = "--"

    @SerializedName("currency_unit")
    var currencyUnit = "INR"

    /**
     * Picks this item's cells in the order of the shared column list, so a row lines up with the
     * headers from the last getTitleItems call; keys with no matching cell are skipped, and an
     * empty shared list gives an empty row. With columns object, failed, distance and failed = 2,
     * distance = 12.5 the row reads the object name, "2", "12.5".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alWantedFiled = arrayListOf<TableRowData>()
        val alTitleItemKey = ArrayList<String>(alTitleItem.map { it.keyItem })
        val alAllField = createTableRowData()
        val alAllFieldKey = ArrayList<String>(
            alAllField.map {
                it.keyItem
            }
        )

        alTitleItemKey.forEach {
            if (alAllFieldKey.contains(it)) {
                alWantedFiled.add(alAllField[alAllFieldKey.indexOf(it)])
            }
        }

        return alWantedFiled
    }

    /**
     * Builds a cell for every catalogue key; numbers become text through toString, so a default
     * distance shows as "0.0" and a default count as "0".
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(this.objectName, keyItem = OBJECT_NAME),
        TableRowData(this.distance.toString(), keyItem = DISTANCE),
        TableRowData(this.totalJobCost.toString(), keyItem = JOB_COST),
        TableRowData(this.allocatedJob.toString(), keyItem = ALLOCATED_JOB),
        TableRowData(this.completedWithoutIssue.toString(), keyItem = COMPLETED_WITHOUT_ERROR),
        TableRowData(this.completedWithIssue.toString(), keyItem = COMPLETED_WITH_ERROR),
        TableRowData(this.failed.toString(), keyItem = FAILED),
        TableRowData(this.totalAlert.toString(), keyItem = TOTAL_ALERT),
    )
}
