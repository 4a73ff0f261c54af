/*
 * Holds one row of a job summary report, filled from JSON by Gson through the @SerializedName
 * keys, and turns it into table cells for the report overview library through ITableData. The
 * companion's getTitleItems builds the column headers. It starts with the job name, then keeps
 * only the catalogue columns whose keys appear in the caller's Header list, in that list's order,
 * and stores the result in the shared alTitleItem. getTableRowData later reads that same shared
 * list to pick and order each item's cells by key. Headers and cells therefore line up only when
 * getTitleItems runs first, and every row built afterwards follows those columns until the next
 * call replaces them.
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
 * Every property has an initializer, so the class can be built with no arguments and a key missing
 * from the JSON leaves its default in place. Java serialization of an instance also needs the
 * DocumentItem entries in documentList to be serializable.
 */
class JobSummaryItem : Serializable, ITableData {

    @SerializedName("approx_distance")
    var approxDistance: Double = 0.0

    @SerializedName("approx_total_load")
    var approxTotalLoad: Double = 0.0

    @SerializedName("completed")
    var completed: Int = 0

    @SerializedName("completed_with_error")
    var completedWithIssue: Int = 0

    @SerializedName("completed_without_error")
    var completedWithoutIssue: Int = 0

    @SerializedName("failed")
    var failed: Int = 0

    @SerializedName("product_qty")
    var quantity: Int = 0

    @SerializedName("total_alert")
    var totalAlert: Int = 0

    @SerializedName("job_cost")
    var totalJobCost: Double = 0.0

    @SerializedName("total_jobs")
    var totalJobs: Int = 0

    @SerializedName("pid")
    var pid: String = ""

    @SerializedName("job_name")
    var jobName: String = "--"

    @SerializedName("distance_unit")
    var distanceUnit: String = "--"

    @SerializedName("invoice_no")
    var invoiceNumber: String = ""

    @SerializedName("shipment_no")
    var shipmentNumber: String = ""

    @SerializedName("product")
    var product: String = ""

    @SerializedName("consignee_name")
    var consigneeNumber: String = ""

    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"

    @SerializedName("total_expense")
    var totalExpense: String = ""

    @SerializedName("document")
    var document: String = ""

    /**
     * The DOCUMENT cell shows only the size of this list, not its contents.
     */
    @SerializedName("document_path")
    val documentList: java.util.ArrayList<DocumentItem> = ArrayList()

    @SerializedName("job_no")
    var jobNo: String = ""

    companion object {
        /**
         * Shared by every JobSummaryItem and every caller: getTitleItems clears and refills it,
         * and getTableRowData reads it, so it holds the columns of the most recent getTitleItems
         * call. Before any call it is empty, and every row comes back empty.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Returns the same list object it stores in alTitleItem, so a caller holding the result
         * sees it cleared and refilled by the next call. Example: headers named approx_distance,
         * job_name, failed and foo give job_name, approx_distance, failed; job_name is already
         * first, and foo matches no catalogue key and is dropped.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem:List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The job name column always leads, whatever position the headers give it.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.job_name),
                    keyItem = JOB_NAME
                )
            )

            val alCustomizedList = arrayListOf<String>()
            alCustomizedReportItem.forEach {
                alCustomizedList.add(it.name)
            }
            // Removes only the first job_name entry, so the column added above is not repeated
            // from the headers; a second job_name header would still add it again.
            alCustomizedList.remove(JOB_NAME)

            // Built fresh on each call, so the labels come from the given Context's string
            // resources at that moment.
            val alJobSummaryTitleItem = createTitleItem(context)
            val key = arrayListOf<String>()

            // Parallel key list: index i here matches index i in alJobSummaryTitleItem, which lets
            // indexOf find the catalogue entry for a header name.
            for (i in 0 until alJobSummaryTitleItem.size) {
                key.add(alJobSummaryTitleItem[i].keyItem)
            }

            // Output order follows the headers, not the catalogue. A name that appears twice in
            // the headers adds its column twice, and indexOf takes the first catalogue entry when
            // a key occurs more than once.
            for (i in alCustomizedList) {
                if (key.contains(i)) {
                    val indeX = key.indexOf(i)
                    alTitleItem.add(alJobSummaryTitleItem[indeX])
                }
            }

            return alTitleItem
        }

        const val JOB_NAME = "job_name"
        const val APPROX_DISTANCE = "approx_distance"
        const val APPROX_TOTAL_LOAD = "approx_total_load"
        const val INVOICE_NUMBER = "invoice_no"
        const val JOB_COST = "job_cost"
        const val TOTAL_JOBS = "total_jobs"
        const val COMPLETED = "completed"
        const val COMPLETED_WITHOUT_ERROR = "completed_without_error"
        const val COMPLETED_WITH_ERROR = "completed_with_error"
        const val FAILED = "failed"
        const val PRODUCT = "product"
        const val QUANTITY = "product_qty"
        const val TOTAL_ALERT = "total_alert"
        const val SHIPMENT_NUMBER = "shipment_no"
        const val CONSIGNEE_NUMBER = "consignee_name"
        const val JOB_NO = "job_no"
        const val TOTAL_EXPENSE = "total_expense"
        const val CURRENCY_UNIT = "currency_unit"
        const val DOCUMENT = "document"
        const val DOCUMENT_PATH = "document_path"

        /**
         * Catalogue of every column this model can show, each tagged with its key and, for most, a
         * FieldDataType; entries given none use TitleItem's default. Only entries whose keys the
         * caller's headers name reach the output.
         */
        private fun createTitleItem(activity: Context): ArrayList<TitleItem> {
            val alJobSummaryTitleItem = arrayListOf<TitleItem>()
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.job_name),
                    keyItem = JOB_NAME
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.approx_distance),
                    200,
                    keyItem = APPROX_DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.total_job_cost),
                    keyItem = JOB_COST,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.total_job),
                    keyItem = TOTAL_JOBS,
                    fieldDataType = FieldDataType.INT
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.completed_without_issue),
                    keyItem = COMPLETED_WITHOUT_ERROR,
                    fieldDataType = FieldDataType.INT
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.completed_with_issue),
                    keyItem = COMPLETED_WITH_ERROR,
                    fieldDataType = FieldDataType.INT
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.failed),
                    keyItem = FAILED,
                    fieldDataType = FieldDataType.INT
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.total_alert),
                    keyItem = TOTAL_ALERT,
                    fieldDataType = FieldDataType.INT
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.approx_total_load_value),
                    keyItem = APPROX_TOTAL_LOAD)
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.invoice_number),
                    keyItem = INVOICE_NUMBER,
                    fieldDataType = FieldDataType.STRING
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.shipment_number),
                    keyItem = SHIPMENT_NUMBER,
                    fieldDataType = FieldDataType.STRING
                )
            )
            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.product),
                    keyItem = PRODUCT,
                    fieldDataType = FieldDataType.STRING
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.quantity),
                    keyItem = QUANTITY,
                    fieldDataType = FieldDataType.INT
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.consignee_number),
                    keyItem = CONSIGNEE_NUMBER,
                    fieldDataType = FieldDataType.STRING
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.total_expense),
                    keyItem = TOTAL_EXPENSE
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.document),
                    keyItem = DOCUMENT,
                    fieldDataType = FieldDataType.STRING
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.total_expense),
                    keyItem = TOTAL_EXPENSE
                )
            )

            alJobSummaryTitleItem.add(
                TitleItem(
                    activity.getString(R.string.job_id),
                    keyItem = JOB_NO
                )
            )

            return alJobSummaryTitleItem
        }

    }

    /**
     * Picks cells in the order of the shared alTitleItem, matching by key, so cell n lines up with
     * header n. Example: with titles job_name and failed and a job that failed 2 times, the row is
     * the job name, then "2". A title key with no cell would be skipped and shift later cells
     * under the wrong headers; every catalogue key here has a cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val result = arrayListOf<TableRowData>()

        val alTitleItemName = arrayListOf<String>()
        for (item in alTitleItem) {
            alTitleItemName.add(item.keyItem)
        }

        val alTableRowData = createTableRowData()

        val alTableRowDataName = arrayListOf<String>()
        for (item in alTableRowData) {
            alTableRowDataName.add(item.keyItem)
        }

        for (item in alTitleItemName) {
            if (alTableRowDataName.contains(item)) {
                // indexOf returns the first cell for a key, so where a key has more than one cell
                // the earliest one is used.
                result.add(alTableRowData[alTableRowDataName.indexOf(item)])
            }
        }

        return result
    }

    /**
     * Builds a cell for each field the report can show, every value as a String, tagged with the
     * same keys as the title catalogue.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        alTableRowData.add(TableRowData(jobName, keyItem = JOB_NAME))
        // Double.toString decides the text: 12.5 gives "12.5", 0.0 gives "0.0", and values of ten
        // million or more use exponent form, such as "1.0E7".
        alTableRowData.add(TableRowData(approxDistance.toString(), keyItem = APPROX_DISTANCE))
        alTableRowData.add(TableRowData(totalJobCost.toString(), keyItem = JOB_COST))
        alTableRowData.add(TableRowData(totalJobs.toString(), keyItem = TOTAL_JOBS))
        alTableRowData.add(TableRowData(completedWithoutIssue.toString(),
            keyItem = COMPLETED_WITHOUT_ERROR))
        alTableRowData.add(TableRowData(completedWithIssue.toString(), keyItem = COMPLETED_WITH_ERROR))
        alTableRowData.add(TableRowData(failed.toString(), keyItem = FAILED))
        alTableRowData.add(TableRowData(totalAlert.toString(), keyItem = TOTAL_ALERT))
        alTableRowData.add(TableRowData(approxTotalLoad.toString(), keyItem = APPROX_TOTAL_LOAD))
        alTableRowData.add(TableRowData(invoiceNumber, keyItem = INVOICE_NUMBER))
        alTableRowData.add(TableRowData(shipmentNumber, keyItem = SHIPMENT_NUMBER))
        alTableRowData.add(TableRowData(product, keyItem = PRODUCT))
        alTableRowData.add(TableRowData(quantity.toString(), keyItem = QUANTITY))
        alTableRowData.add(TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER ))
        alTableRowData.add(TableRowData(totalExpense, keyItem = TOTAL_EXPENSE))
        alTableRowData.add(TableRowData(consigneeNumber , keyItem = CONSIGNEE_NUMBER))
        // Shows how many documents are attached, e.g. an empty list gives "0", rather than any
        // document name.
        alTableRowData.add(TableRowData(documentList.size.toString(), keyItem = DOCUMENT))
        alTableRowData.add(TableRowData(totalExpense, keyItem = TOTAL_EXPENSE))
        alTableRowData.add(TableRowData(jobNo, keyItem = JOB_NO))
        return alTableRowData
    }

}
