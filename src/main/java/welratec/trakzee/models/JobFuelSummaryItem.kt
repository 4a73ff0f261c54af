/*
 * Turns one job fuel summary record, read from JSON by Gson, into a row of a report table whose
 * columns the caller can choose. getTitleItems fills the shared companion list alTitleItem: the
 * job name column comes first, then each requested header found in the fixed catalogue from
 * createTitleItem, in the caller's header order. getTableRowData reads that same shared list and
 * picks the matching string cells from createTableRowData, so each row's cells line up with the
 * title columns. Call getTitleItems before building rows; every row then follows the column set
 * built most recently.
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
 * Gson matches fields by their SerializedName keys, which are the same strings as the companion
 * key constants, so a report header name, a JSON key and a column key all share one name; the
 * initializers stay as values when a key is missing from the JSON.
 */
class JobFuelSummaryItem : Serializable, ITableData {
    @SerializedName("approx_distance")
    var approxDistance: Double = 0.0

    @SerializedName("job_cost")
    var totalJobCost: Double = 0.0

    @SerializedName("total_jobs")
    var totalJobs: Int = 0

    @SerializedName("completed_without_error")
    var completedWithoutIssue = 0

    @SerializedName("completed_with_error")
    var completedWithIssue = 0

    @SerializedName("est_fuel_consumption")
    var estFuelConsumption = 0.0

    @SerializedName("actual_fuel_consumption")
    var approxActualFuelConsumption = 0.0

    @SerializedName("est_fuel_cost")
    var estFuelCost = 0.0

    @SerializedName("failed")
    var failed = 0

    @SerializedName("total_alert")
    var totalAlert = 0

    /**
     * Like pid, fuelUnit and currencyUnit, this field has no cell in createTableRowData, so it
     * never reaches the table.
     */
    @SerializedName("completed")
    var completed = 0

    @SerializedName("pid")
    var pid: String = ""

    /**
     * The "--" default is the text shown in the job name cell when the JSON has no job_name.
     */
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

    @SerializedName("product_qty")
    var quantity: Int = 0

    @SerializedName("consignee_name")
    var consigneeNumber: String = ""

    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"

    @SerializedName("fuel_unit")
    val fuelUnit: String = "ltr"

    /**
     * Kept as a string and put into its cell as-is, with no numeric formatting.
     */
    @SerializedName("total_expense")
    var totalExpense = ""

    @SerializedName("document")
    var document = ""

    /**
     * Only its size reaches the table: the DOCUMENT cell shows the count, so two entries give "2".
     * The document string above is not put in any cell.
     */
    @SerializedName("document_path")
    val documentList = ArrayList<DocumentItem>()

    @SerializedName("job_no")
    var jobNo: String = ""


    companion object {
        /**
         * Builds the column list from the caller's headers. For example, headers named product,
         * job_name, total_jobs and unknown give job_name, product, total_jobs: job_name is forced
         * to the front, and unknown is dropped because the catalogue has no such key.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // The list is shared, so clearing it stops repeated calls from appending a second set
            // of columns.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bq),
                    keyItem = JOB_NAME
                )
            ) //0

            val al = ArrayList(alCustomizedReportItem.map { it.name })
            // Without this, a header list that includes job_name would add the job name column
            // twice. remove drops only the first occurrence.
            al.remove(JOB_NAME)
            val alCommon = createTitleItem(context)
            val alCommonKey = ArrayList(alCommon.map { it.keyItem })
            // A header name listed twice adds its column twice. getTableRowData then repeats the
            // matching cell, so columns and cells stay aligned.
            al.forEach { jobFuelSummaryKey ->
                if (alCommonKey.contains(jobFuelSummaryKey)) {
                    alTitleItem.add(alCommon[alCommonKey.indexOf(jobFuelSummaryKey)])
                }
            }
            // Returns the shared list itself, so a caller holding it sees the changes made by any
            // later call.
            return alTitleItem
        }

        /**
         * One list for all instances. It is written by getTitleItems and read by every
         * getTableRowData call.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val JOB_NAME = "job_name"
        const val APPROX_DISTANCE = "approx_distance"
        const val JOB_COST = "job_cost"
        const val TOTAL_JOBS = "total_jobs"
        const val COMPLETED_WITHOUT_ERROR = "completed_without_error"
        const val COMPLETED_WITH_ERROR = "completed_with_error"
        const val EST_FUEL_CONSUMPTION = "est_fuel_consumption"
        const val ACTUAL_FUEL_CONSUMPTION = "actual_fuel_consumption"
        const val EST_FUEL_COST = "est_fuel_cost"
        const val FAILED = "failed"
        const val TOTAL_ALERT = "total_alert"
        const val COMPLETED = "completed"
        const val INVOICE_NUMBER = "invoice_no"
        const val SHIPMENT_NUMBER = "shipment_no"
        const val PRODUCT = "product"
        const val QUANTITY = "product_qty"
        const val CONSIGNEE_NUMBER = "consignee_name"
        const val TOTAL_EXPENSE = "total_expense"
        const val DOCUMENT = "document"
        const val DOCUMENT_PATH = "document_path"
        const val CURRENCY_UNIT = "currency_unit"
        const val JOB_NO = "job_no"

        /**
         * Builds a fresh catalogue with localized labels on each call. Only the entries whose keys
         * match a requested header are kept.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bq),
                    keyItem = JOB_NAME
                )
            ) //0
            // Only this title passes a second positional argument, 200; the other titles leave
            // that parameter to the default in TitleItem.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.J7),
                    200,
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = APPROX_DISTANCE
                )
            ) //1
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.rO),
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = JOB_COST
                )
            ) //2
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.qO),
                    keyItem = TOTAL_JOBS, fieldDataType = FieldDataType.INT
                )
            ) //3
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.mb),
                    fieldDataType = FieldDataType.INT,
                    keyItem = COMPLETED_WITHOUT_ERROR
                )
            ) //4
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.kb),
                    fieldDataType = FieldDataType.INT,
                    keyItem = COMPLETED_WITH_ERROR
                )
            ) //5
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ek),
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = EST_FUEL_CONSUMPTION
                )
            ) //6
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.H7),
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = ACTUAL_FUEL_CONSUMPTION
                )
            ) //7
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fk),
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = EST_FUEL_COST
                )
            ) //8
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.pl),
                    fieldDataType = FieldDataType.INT,
                    keyItem = FAILED
                )
            ) //9
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.VN),
                    fieldDataType = FieldDataType.INT,
                    keyItem = TOTAL_ALERT
                )
            ) //10
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.iq),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = INVOICE_NUMBER
                )
            ) //11
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.DJ),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = SHIPMENT_NUMBER
                )
            ) //12 shipment_no
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.cF),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = PRODUCT
                )
            ) //13 product
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.hF),
                    fieldDataType = FieldDataType.INT,
                    keyItem = QUANTITY
                )
            ) //14 quantity
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Fb),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = CONSIGNEE_NUMBER
                )
            ) //15 consignee
            // No fieldDataType is given here, so TitleItem's default applies.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.lO),
                    keyItem = TOTAL_EXPENSE
                )
            ) //16 total expense
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ue),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = DOCUMENT
                )
            ) //17 Document
            // The same key appears at the earlier entry, and indexOf in getTitleItems returns that
            // first match, so this entry is never selected.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.lO),
                    keyItem = TOTAL_EXPENSE
                )
            ) //18 total expense
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.zq),
                    keyItem = JOB_NO
                )
            ) //19 Job no
            return alTitleItem
        }
    }

    /**
     * Every value becomes a string. Numbers go through toString, so 12.5 gives "12.5" and 0 gives
     * "0". Each key that createTitleItem can produce has a cell here, which gives every chosen
     * column a matching cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(jobName, keyItem = JOB_NAME),
            TableRowData(approxDistance.toString(), keyItem = APPROX_DISTANCE),
            TableRowData(totalJobCost.toString(), keyItem = JOB_COST),
            TableRowData(totalJobs.toString(), keyItem = TOTAL_JOBS),
            TableRowData(completedWithoutIssue.toString(), keyItem = COMPLETED_WITHOUT_ERROR),
            TableRowData(completedWithIssue.toString(), keyItem = COMPLETED_WITH_ERROR),
            TableRowData(estFuelConsumption.toString(), keyItem = EST_FUEL_CONSUMPTION),
            TableRowData(approxActualFuelConsumption.toString(), keyItem = ACTUAL_FUEL_CONSUMPTION),
            TableRowData(estFuelCost.toString(), keyItem = EST_FUEL_COST),
            TableRowData(failed.toString(), keyItem = FAILED),
            TableRowData(totalAlert.toString(), keyItem = TOTAL_ALERT),
            TableRowData(invoiceNumber, keyItem = INVOICE_NUMBER), //11
            TableRowData(shipmentNumber, keyItem = SHIPMENT_NUMBER), //12
            TableRowData(product, keyItem = PRODUCT), //13
            TableRowData(quantity.toString(), keyItem = QUANTITY), //14
            TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER), //15
            TableRowData(totalExpense, keyItem = TOTAL_EXPENSE), //16 total_expense
            TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER), //17 consignee
            TableRowData(documentList.size.toString(), keyItem = DOCUMENT), //18 Document
            TableRowData(totalExpense, keyItem = TOTAL_EXPENSE), //19 total expense
            TableRowData(jobNo, keyItem = JOB_NO), //20 Job no
        )
    }

    /**
     * Builds one row in the column order of the shared title list. With columns job_name, product
     * and total_jobs, it returns the cells for jobName, product and totalJobs. If getTitleItems
     * has not been called, it returns an empty list.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val customizedHeader = ArrayList<TableRowData>()
        //From customization KEY
        val alCustomizedKey = ArrayList(alTitleItem.map { it.keyItem })
        val alCommonItem = createTableRowData()
        //Actual Response got KEY
        val allKeys = ArrayList(alCommonItem.map { it.keyItem })
        // The title order, not the catalogue order, decides the cell order, which keeps each cell
        // under its own header.
        alCustomizedKey.forEachIndexed { _, key ->
            if (allKeys.contains(key)) {
                // Where a key appears more than once in the catalogue, indexOf returns the first
                // cell, so the later duplicates are never used.
                customizedHeader.add(alCommonItem[allKeys.indexOf(key)])
            }
        }
        return customizedHeader
    }
}
