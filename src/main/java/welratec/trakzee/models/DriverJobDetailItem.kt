/*
 * Holds one driver job record parsed from JSON by Gson and turns it into rows for a report table.
 * A companion list of column titles is shared by all instances. getTitleItems rebuilds that list
 * from a context and a list of report headers. getTableRowData then reads the list and returns
 * this job's values in the same column order. Titles and rows are joined only by their key
 * strings, so getTitleItems must run before rows are requested, or no rows come back.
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
 * Each SerializedName string is the JSON key for its field. Gson uses the implicit no-arg
 * constructor, so when a key is missing the initializer value stays: an absent job name shows as
 * "--" and absent numbers as zero.
 */
class DriverJobDetailItem : Serializable, ITableData {
    @SerializedName("pid")
    var pId: String = "0"

    @SerializedName("job")
    var jobName: String = "--"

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

    @SerializedName("status")
    var status: String = ""

    @SerializedName("estimated_start")
    var plannedStartTime: String = ""

    @SerializedName("actual_start_time")
    var actualStartTime: String = ""

    @SerializedName("start_diffrence")
    var startDifference: String = ""

    @SerializedName("estimated_end")
    var plannedEndTime: String = ""

    @SerializedName("work_end_time")
    var workEndTime: String = ""

    @SerializedName("actual_end")
    var actualEndTime: String = ""

    @SerializedName("end_diffrence")
    var endDifference: String = ""

    @SerializedName("start_millis")
    var startMillis: Long = 0L

    @SerializedName("end_millis")
    var endMillis: Long = 0L

    @SerializedName("distance")
    var jobDistance: Double = 0.0

    @SerializedName("duration")
    var jobDuration: String = ""

    @SerializedName("job_cost")
    var jobCost: Double = 0.0

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("total_checkpoints")
    var allocatedPoints: Int = 0

    @SerializedName("visited_checkpoints")
    var visitedPoints: Int = 0

    @SerializedName("missed_checkpoints")
    var missedPoints: Int = 0

    @SerializedName("vehicle")
    var vehicle: String = ""

    @SerializedName("alerts")
    var alert: Int = 0

    @SerializedName("preview")
    var playback: String = ""

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName("total_expense")
    var totalExpense: String = ""

    @SerializedName("document")
    var document: String = ""

    /**
     * The document column shows the size of this list, not its contents.
     */
    @SerializedName("document_path")
    val documentList: ArrayList<DocumentItem> = ArrayList()

    @SerializedName("job_no")
    var jobNo: String = ""

    // Keeps only the rows whose key has a title, in the order of the titles.
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        // The titles come from the companion list, so the columns are those set by the last
        // getTitleItems call, made through any instance. Before such a call the list is empty, and
        // this method returns an empty list.
        val alTitleKey: List<String> =
            DriverJobDetailItem.alTitleItem.map { titleItem -> titleItem.keyItem }
        // Rows are rebuilt on every call, so they reflect the fields' current values at that
        // moment.
        val loadedRowData: ArrayList<TableRowData> = createTableRowData()
        val alRowKey: List<String> = loadedRowData.map { tableRowData -> tableRowData.keyItem }
        // Example: titles job, status and distance, with every key present among the rows, give
        // rows job, status and distance in that order. A title whose key has no row is skipped.
        // indexOf picks the first row with a matching key, so each title yields at most one row.
        alTitleKey.forEach { titleKey ->
            if (alRowKey.contains(titleKey)) {
                alRowData.add(loadedRowData[alRowKey.indexOf(titleKey)])
            }
        }
        return alRowData
    }

    /**
     * Builds a row for each displayable field, tagged with the same key its title uses. Numbers
     * become text through toString, so quantity 0 gives "0", a distance of 12.5 gives "12.5" and a
     * cost of 0.0 gives "0.0". The document row holds a count, so three DocumentItems give "3".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val loadedRowData = arrayListOf(
            TableRowData(jobName, keyItem = JOB_NAME),
            TableRowData(invoiceNumber, keyItem = INVOICE_NUMBER),
            TableRowData(shipmentNumber, keyItem = SHIPMENT_NUMBER),
            TableRowData(product, keyItem = PRODUCT),
            TableRowData(quantity.toString(), keyItem = QUANTITY),
            TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER),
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
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(alert.toString(), keyItem = ALERT),
            TableRowData(totalExpense, keyItem = TOTAL_EXPENSE),
            TableRowData(documentList.size.toString(), keyItem = DOCUMENT),
            TableRowData(totalExpense, keyItem = TOTAL_EXPENSE),
            TableRowData(jobNo, keyItem = JOB_NO)
        )
        return loadedRowData
    }

    /**
     * The key constants match the SerializedName strings above character for character. A header
     * name from the server therefore matches both a title and a row.
     */
    companion object {
        const val JOB_NAME = "job"
        const val INVOICE_NUMBER = "invoice_no"
        const val SHIPMENT_NUMBER = "shipment_no"
        const val PRODUCT = "product"
        const val QUANTITY = "product_qty"
        const val CONSIGNEE_NUMBER = "consignee_name"
        const val STATUS = "status"
        const val PLANNED_START_TIME = "estimated_start"
        const val ACTUAL_START = "actual_start_time"
        const val START_DIFFERENCE = "start_diffrence"
        const val PLANNED_END_TIME = "estimated_end"
        const val WORK_END_TIME = "work_end_time"
        const val ACTUAL_END = "actual_end"
        const val END_DIFFERENCE = "end_diffrence"
        const val JOB_DISTANCE = "distance"
        const val JOB_DURATION = "duration"
        const val JOB_COST = "job_cost"
        const val ALLOCATED_POINTS = "total_checkpoints"
        const val VISITED_POINTS = "visited_checkpoints"
        const val MISSED_POINTS = "missed_checkpoints"
        const val VEHICLE = "vehicle"
        const val ALERT = "alerts"
        const val PLAYBACK = "preview"
        const val TOTAL_EXPENSE = "total_expense"
        const val DOCUMENT = "document"
        const val DOCUMENT_PATH = "document_path"
        const val JOB_NO = "job_no"

        /**
         * getTitleItems clears and refills this list in place, and getTableRowData reads it from
         * every instance. Changing it changes the columns for all jobs at once.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * The job name is always the first column, whatever the headers contain. The other columns
         * follow in header order, and header names with no known title are dropped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // The same list object is cleared here rather than replaced, so a list returned by an
            // earlier call changes as well.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.job_name), keyItem = JOB_NAME))
            // Taking the job key out here keeps the fixed first column from appearing twice.
            // remove drops only the first match, so a header list that names job twice still adds
            // it once more.
            val reportItemKeys: List<String> =
                alCustomizedReportItem.map { reportItem -> reportItem.name }
                    .toMutableList().also {
                        it.remove(JOB_NAME)
                    }
            val titleItems = createTitleItem(context)
            val alTitleKey: List<String> = titleItems.map { titleItem -> titleItem.keyItem }
            // Example: headers status, preview and distance give titles job, status and distance,
            // because preview has no entry in createTitleItem. A repeated header name adds its
            // title again.
            reportItemKeys.forEach { customizedReportItemKey ->
                if (alTitleKey.contains(customizedReportItemKey)) {
                    alTitleItem.add(titleItems[alTitleKey.indexOf(customizedReportItemKey)])
                }
            }
            // The caller receives the shared list itself, not a copy.
            return alTitleItem
        }

        /**
         * Labels are read from the given context's string resources, so they follow that context's
         * locale. Both difference columns share one label and are told apart only by key. Items
         * without an explicit fieldDataType keep whatever default TitleItem defines.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.job_name),keyItem = JOB_NAME))
                add(TitleItem(context.getString(R.string.invoice_number), keyItem = INVOICE_NUMBER,fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.shipment_number), keyItem = SHIPMENT_NUMBER,fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.product), keyItem = PRODUCT,fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.quantity), keyItem = QUANTITY,fieldDataType = FieldDataType.INT))
                add(TitleItem(context.getString(R.string.consignee_number), keyItem = CONSIGNEE_NUMBER,fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.status), keyItem = STATUS))
                add(TitleItem(context.getString(R.string.planned_start_time), keyItem = PLANNED_START_TIME))
                add(TitleItem(context.getString(R.string.actual_start_time), keyItem = ACTUAL_START))
                add(TitleItem(context.getString(R.string.difference), keyItem = START_DIFFERENCE))
                add(TitleItem(context.getString(R.string.planned_end_time), keyItem = PLANNED_END_TIME))
                add(TitleItem(context.getString(R.string.work_end_time), keyItem = WORK_END_TIME))
                add(TitleItem(context.getString(R.string.actual_end_time), keyItem = ACTUAL_END))
                add(TitleItem(context.getString(R.string.difference), keyItem = END_DIFFERENCE))
                add(TitleItem(context.getString(R.string.job_distance), keyItem = JOB_DISTANCE))
                add(TitleItem(context.getString(R.string.job_duration), keyItem = JOB_DURATION))
                add(TitleItem(context.getString(R.string.job_cost), keyItem = JOB_COST))
                add(TitleItem(context.getString(R.string.allocated_points), keyItem = ALLOCATED_POINTS))
                add(TitleItem(context.getString(R.string.visited_points), keyItem = VISITED_POINTS))
                add(TitleItem(context.getString(R.string.missed_points), keyItem = MISSED_POINTS))
                add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE))
                add(TitleItem(context.getString(R.string.alert), keyItem = ALERT))
                add(TitleItem(context.getString(R.string.total_expense), keyItem = TOTAL_EXPENSE))
                add(TitleItem(context.getString(R.string.document), keyItem = DOCUMENT,fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.job_id), keyItem = JOB_NO))
            }
            return titleItems
        }
    }
}
