/*
 * Holds one job's summary as Gson reads it from JSON and turns it into one row of a configurable
 * report table. The companion's key constants repeat the JSON names and act as the shared key
 * between column titles and row cells. getTitleItems must run first: it fills the shared
 * alTitleItem list with the chosen columns, and getTableRowData reads that list to pick and order
 * this job's cells. Until getTitleItems has run, getTableRowData returns an empty list, because
 * alTitleItem starts empty.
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

class TodaysJobSummaryItem : Serializable, ITableData {

    /**
     * Each field is filled from the JSON key named in its annotation. When a key is missing, the
     * initializer value stays, so jobName reads "--" and the counters read 0.
     */
    @SerializedName("pid")
    var pId = ""
    @SerializedName("object_id")
    var objectId = 0
    @SerializedName("job")
    var jobName = "--"
    @SerializedName("status")
    var status = ""
    @SerializedName("estimated_start")
    var plannedStartTime = ""
    @SerializedName("actual_start")
    var actualStartTime = ""
    @SerializedName("estimated_end")
    var plannedEndTime = ""
    @SerializedName("work_end_time")
    var workEndTime = ""
    @SerializedName("actual_end")
    var actualEndTime = ""
    @SerializedName("duration")
    var jobDuration = ""
    /**
     * startMillis, endMillis, speedUnit, distanceUnit, currencyUnit, objectType, objectId and pId
     * are never turned into table cells, so only the JSON reader and other callers use them.
     */
    @SerializedName("start_millis")
    var startMillis : Long = 0L
    @SerializedName("end_millis")
    var endMillis : Long = 0L
    @SerializedName("total")
    var plannedCheckPoints = 0
    @SerializedName("visited")
    var visitedPoints = 0
    @SerializedName("missed")
    var missedPoints = 0
    @SerializedName("driver")
    var driver = ""
    @SerializedName("vehicle")
    var vehicle = ""
    @SerializedName("alerts")
    var alert = 0
    @SerializedName("job_close_status")
    var jobCloseStatus = ""
    @SerializedName("distance_unit")
    var distanceUnit = ""
    /**
     * Defaults to "INR" when the JSON does not carry a currency.
     */
    @SerializedName("currency_unit")
    var currencyUnit = "INR"
    @SerializedName("speed_unit")
    var speedUnit = ""
    @SerializedName("object_type")
    var objectType : String = ""
    @SerializedName("invoice_no")
    var invoiceNumber : String = ""
    @SerializedName("shipment_no")
    var shipmentNumber : String = ""
    @SerializedName("product")
    var product : String = ""
    @SerializedName("product_qty")
    var quantity = 0
    @SerializedName("consignee_name")
    var consigneeNumber :String = ""
    @SerializedName("distance")
    var jobDistance = 0.0

    @SerializedName("job_cost")
    var jobCost = 0.0

    @SerializedName("total_load")
    var totalLoad = 0.0

    @SerializedName("total_expense")
    var totalExpense :String = ""

    @SerializedName("document")
    var document :String = ""

    /**
     * Only the size of this list reaches the table, as the DOCUMENT cell; the document string
     * field is not shown.
     */
    @SerializedName("document_path")
    val documentList = ArrayList<DocumentItem>()

    @SerializedName("job_no")
    var jobNo :String = ""

    /**
     * Each constant is both a JSON name and the keyItem that links a TitleItem to the TableRowData
     * holding its value. Renaming one on only the title side or only the row side makes that
     * column vanish from rows.
     */
    companion object {
        /**
         * PLAYBACK has no title or cell built here.
         */
        const val PLAYBACK = "preview"
        const val JOB_NAME = "job"
        const val STATUS = "status"
        const val PLANNED_START_TIME = "estimated_start"
        const val ACTUAL_START = "actual_start"
        const val PLANNED_END_TIME = "estimated_end"
        const val WORK_END_TIME = "work_end_time"
        const val ACTUAL_END = "actual_end"
        const val JOB_DURATION = "duration"
        const val PLANNED_CHECK_POINTS = "total"
        const val VISITED_POINTS = "visited"
        const val MISSED_POINTS = "missed"
        const val VEHICLE = "vehicle"
        const val DRIVER = "driver"
        const val JOB_CLOSE_STATUS = "job_close_status"
        const val ALERT = "alerts"
        const val DISTANCE_UNIT = "distance_unit"
        const val JOB_DISTANCE = "distance"
        const val JOB_COST = "job_cost"
        const val JOB_NO = "job_no"
        const val TOTAL_EXPENSE = "total_expense"
        const val DOCUMENT = "document"
        const val DOCUMENT_PATH = "document_path"

        const val CURRENCY_UNIT = "currency_unit"
        const val TOTAL_LOAD = "total_load"
        /**
         * This list is shared by every instance and every caller. getTitleItems rebuilds it, and
         * getTableRowData reads it, so each report column choice replaces the previous one for all
         * rows.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()
        const val PRODUCT = "product"
        const val QUANTITY = "product_qty"
        const val CONSIGNEE_NUMBER = "consignee_name"
        const val INVOICE_NUMBER = "invoice_no"
        const val SHIPMENT_NUMBER = "shipment_no"

        /**
         * Builds the full catalogue of columns each call, with labels from string resources. The
         * fieldDataType marks distance, cost and load as DOUBLE and the counters and quantity as
         * INT for the table code.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitle = ArrayList<TitleItem>()
            alTitle.add(TitleItem(context.getString(R.string.job_name), keyItem = JOB_NAME))
            alTitle.add(TitleItem(context.getString(R.string.status), keyItem = STATUS))
            alTitle.add(TitleItem(context.getString(R.string.planned_start_time), keyItem = PLANNED_START_TIME))
            alTitle.add(TitleItem(context.getString(R.string.actual_start_time), keyItem = ACTUAL_START))
            alTitle.add(TitleItem(context.getString(R.string.planned_end_time), keyItem = PLANNED_END_TIME))
            alTitle.add(TitleItem(context.getString(R.string.work_end_time), keyItem = WORK_END_TIME))
            alTitle.add(TitleItem(context.getString(R.string.actual_end_time), keyItem = ACTUAL_END))
            alTitle.add(TitleItem(context.getString(R.string.job_distance), keyItem = JOB_DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            alTitle.add(TitleItem(context.getString(R.string.job_duration), keyItem = JOB_DURATION))
            alTitle.add(TitleItem(context.getString(R.string.job_cost), keyItem = JOB_COST, fieldDataType = FieldDataType.DOUBLE))
            alTitle.add(TitleItem(context.getString(R.string.planned_checkpoints), keyItem = PLANNED_CHECK_POINTS, fieldDataType = FieldDataType.INT))
            alTitle.add(TitleItem(context.getString(R.string.visited_points), keyItem = VISITED_POINTS, fieldDataType = FieldDataType.INT))
            alTitle.add(TitleItem(context.getString(R.string.missed_points), keyItem = MISSED_POINTS, fieldDataType = FieldDataType.INT))
            alTitle.add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE))
            alTitle.add(TitleItem(context.getString(R.string.driver), keyItem = DRIVER))
            alTitle.add(TitleItem(context.getString(R.string.alert), keyItem = ALERT, fieldDataType = FieldDataType.INT))
            alTitle.add(TitleItem(context.getString(R.string.job_close_status), keyItem = JOB_CLOSE_STATUS))
            alTitle.add(TitleItem(context.getString(R.string.total_load_label), keyItem = TOTAL_LOAD, fieldDataType = FieldDataType.DOUBLE))
            alTitle.add(TitleItem(context.getString(R.string.invoice_number), keyItem = INVOICE_NUMBER, fieldDataType = FieldDataType.STRING))
            alTitle.add(TitleItem(context.getString(R.string.shipment_number), keyItem = SHIPMENT_NUMBER, fieldDataType = FieldDataType.STRING))
            alTitle.add(TitleItem(context.getString(R.string.product), keyItem = PRODUCT, fieldDataType = FieldDataType.STRING))
            alTitle.add(TitleItem(context.getString(R.string.quantity), keyItem = QUANTITY, fieldDataType = FieldDataType.INT))
            alTitle.add(TitleItem(context.getString(R.string.consignee_number), keyItem = CONSIGNEE_NUMBER, fieldDataType = FieldDataType.STRING))
            alTitle.add(TitleItem(context.getString(R.string.total_expense), keyItem = TOTAL_EXPENSE))
            alTitle.add(TitleItem(context.getString(R.string.document), keyItem = DOCUMENT, fieldDataType = FieldDataType.STRING))
            alTitle.add(TitleItem(context.getString(R.string.job_id), keyItem = JOB_NO))
            return alTitle
        }

        /**
         * Orders columns by the Header names, always putting job name first. Names with no
         * catalogue entry are dropped. For example, headers [status, job, foo, driver] give titles
         * [job, status, driver].
         */
        fun getTitleItems(context:Context, alCustomizedReportItem: List<Header>):ArrayList<TitleItem>{
            // Clearing first stops columns from an earlier selection from building up across
            // calls.
            alTitleItem.clear()
            // Job name is added here whether or not the headers list it, so it is always the first
            // column.
            alTitleItem.add(TitleItem(context.getString(R.string.job_name), keyItem = JOB_NAME))
            val keySet = alCustomizedReportItem.map { it.name }
            val keys: MutableList<String> = keySet.toMutableList()
            // Removes only the first "job" in the header names, so that a header already naming
            // job does not add a second job column at this point.
            keys.remove(JOB_NAME)
            val titleItems = createTitleItem(context)
            val alTitleKey = titleItems.map { it.keyItem }
            // Follows the header order, not the catalogue order. A name that appears twice in the
            // headers is added twice, and indexOf always takes the first catalogue entry with that
            // key.
            for (key in keys) {
                if (alTitleKey.contains(key)) {
                    alTitleItem.add(titleItems[alTitleKey.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Builds a cell for every known column from this job's values, with numbers turned to text by
     * toString. For example, a jobDistance of 12.5 gives "12.5", and a missing cost gives "0.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRow = ArrayList<TableRowData>()
        tableRow.add(TableRowData(jobName, keyItem = JOB_NAME))
        tableRow.add(TableRowData(status, keyItem = STATUS))
        tableRow.add(TableRowData(plannedStartTime, keyItem = PLANNED_START_TIME))
        tableRow.add(TableRowData(actualStartTime.toString(), keyItem = ACTUAL_START))
        tableRow.add(TableRowData(plannedEndTime, keyItem = PLANNED_END_TIME))
        tableRow.add(TableRowData(workEndTime, keyItem = WORK_END_TIME))
        tableRow.add(TableRowData(actualEndTime, keyItem = ACTUAL_END))
        tableRow.add(TableRowData(jobDistance.toString(), keyItem = JOB_DISTANCE))
        tableRow.add(TableRowData(jobDuration, keyItem = JOB_DURATION))
        tableRow.add(TableRowData(jobCost.toString(), keyItem = JOB_COST))
        tableRow.add(TableRowData(plannedCheckPoints.toString(), keyItem = PLANNED_CHECK_POINTS))
        tableRow.add(TableRowData(visitedPoints.toString(), keyItem = VISITED_POINTS))
        tableRow.add(TableRowData(missedPoints.toString(), keyItem = MISSED_POINTS))
        tableRow.add(TableRowData(vehicle, keyItem = VEHICLE))
        tableRow.add(TableRowData(driver, keyItem = DRIVER))
        tableRow.add(TableRowData(alert.toString(), keyItem = ALERT))
        tableRow.add(TableRowData(jobCloseStatus, keyItem = JOB_CLOSE_STATUS))
        tableRow.add(TableRowData(totalLoad.toString(), keyItem = TOTAL_LOAD))
        tableRow.add(TableRowData(invoiceNumber, keyItem = INVOICE_NUMBER))
        tableRow.add(TableRowData(shipmentNumber, keyItem = SHIPMENT_NUMBER))
        tableRow.add(TableRowData(product, keyItem = PRODUCT))
        tableRow.add(TableRowData(quantity.toString(), keyItem = QUANTITY))
        tableRow.add(TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER))
        tableRow.add(TableRowData(totalExpense, keyItem = TOTAL_EXPENSE))
        tableRow.add(TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER))
        // The document column shows a count. A document_path array with three entries gives "3".
        tableRow.add(TableRowData(documentList.size.toString(), keyItem = DOCUMENT))
        tableRow.add(TableRowData(totalExpense, keyItem = TOTAL_EXPENSE))
        tableRow.add(TableRowData(jobNo, keyItem = JOB_NO))
        return tableRow
    }

    // Keeps only the rows whose keys are among the selected title items, in title order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val userSelectedAl = ArrayList<TableRowData>()

        // Collects the selected keys in the order getTitleItems left them, so cells line up with
        // titles column by column.
        val userSelectedTitleKey = ArrayList<String>()
        alTitleItem.forEach {
            userSelectedTitleKey.add(it.keyItem)
        }
        // Built fresh on each call, so the cells always show the current field values.
        val alTableRowData = createTableRowData()
        val alRowKey = ArrayList<String>()
        alTableRowData.forEach {
            alRowKey.add(it.keyItem)
        }
        // Looks up each title key among the row keys and takes the first cell with that key. Title
        // keys with no cell are skipped, which would shift later cells left against their titles.
        userSelectedTitleKey.forEach {
            if (alRowKey.contains(it)) {
                userSelectedAl.add(alTableRowData[alRowKey.indexOf(it)])
            }
        }

        // When alTitleItem is empty, this list is empty as well.
        return userSelectedAl
    }

}
