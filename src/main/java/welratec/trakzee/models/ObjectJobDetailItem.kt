/*
 * Holds one job's detail record, read from JSON through Gson's SerializedName keys, and turns it
 * into a report table row. The companion builds the header columns. getTitleItems puts the job
 * name first, then follows the caller's header order, keeps only keys known to createTitleItem's
 * catalog, and stores the result in the shared alTitleItem list. getTableRowData on any instance
 * reads that list, so getTitleItems must run first; until then the list is empty and every row
 * comes out empty. The companion constants equal the JSON keys, and that shared key ties a title,
 * a cell and a field together.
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
 * ITableData is the contract the report table reads rows through, and Serializable allows Java
 * serialization of the record.
 */
class ObjectJobDetailItem : Serializable, ITableData {
    /**
     * Gson fills each field by its key; when a key is missing from the JSON, the initializer value
     * stays, such as "0" here or "--" for the job name.
     */
    @SerializedName("pid")
    var pId: String = "0"

    @SerializedName("job")
    var jobName: String = "--"

    @SerializedName("status")
    var status: String = ""

    @SerializedName("estimated_start")
    var plannedStartTime: String = ""

    @SerializedName("actual_start")
    var actualStartTime: String = ""

    /**
     * The key keeps the spelling "start_diffrence", and START_DIFFERENCE repeats it; incoming
     * header names are matched against the constants, so the two must stay equal.
     */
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

    @SerializedName("duration")
    var jobDuration: String = ""

    @SerializedName("driver")
    var driver: String = ""

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    @SerializedName("invoice_no")
    var invoiceNumber: String = ""

    @SerializedName("shipment_no")
    var shipmentNumber: String = ""

    @SerializedName("product")
    var product: String = ""

    @SerializedName("consignee_name")
    var consigneeNumber: String = ""

    @SerializedName("product_qty")
    var quantity: Int = 0

    /**
     * Distance and cost are Doubles and reach the table through toString, so 12.5 shows as "12.5"
     * and the default shows as "0.0".
     */
    @SerializedName("distance")
    var jobDistance = 0.0

    @SerializedName("cost")
    var jobCost = 0.0

    @SerializedName("currency_unit")
    var currencyUnit = "INR"

    @SerializedName("distance_unit")
    var distanceUnit = "--"

    @SerializedName("vehicle_type")
    var vehicleType = "--"

    @SerializedName("total_checkpoints")
    var allocatedPoints = 0

    @SerializedName("missed_checkpoints")
    var missedPoints = 0

    @SerializedName("visited_checkpoints")
    var visitedPoints = 0

    @SerializedName("alerts")
    var alert = 0

    /**
     * The playback bounds are not placed in any table cell.
     */
    @SerializedName("playback_start_millis")
    var startMillis = 0L

    @SerializedName("playback_end_millis")
    var endMillis = 0L

    @SerializedName("total_expense")
    var totalExpense = ""

    @SerializedName("document")
    var document = ""

    /**
     * Gson sets this val list by reflection when "document_path" is present, and otherwise it
     * stays empty; the DOCUMENT column shows its size, not the document string.
     */
    @SerializedName("document_path")
    val documentList = ArrayList<DocumentItem>()

    @SerializedName("job_no")
    var jobNo = ""

    /**
     * Companion state is shared by every instance, so alTitleItem is the one column layout that
     * all rows follow.
     */
    companion object {

        const val STATUS = "status"
        const val PLANNED_START_TIME = "estimated_start"
        const val ACTUAL_START = "actual_start"
        const val START_DIFFERENCE = "start_diffrence"
        const val PLANNED_END_TIME = "estimated_end"
        const val WORK_END_TIME = "work_end_time"
        const val ACTUAL_END = "actual_end"
        const val END_DIFFERENCE = "end_diffrence"
        const val JOB_DURATION = "duration"
        const val JOB_DISTANCE = "distance"
        const val JOB_COST = "cost"
        const val DRIVER = "driver"
        const val INVOICE_NUMBER = "invoice_no"
        const val SHIPMENT_NUMBER = "shipment_no"
        const val PRODUCT = "product"
        const val CONSIGNEE_NUMBER = "consignee_name"
        const val QUANTITY = "product_qty"
        const val ALLOCATED_POINTS = "total_checkpoints"
        const val MISSED_POINTS = "missed_checkpoints"
        const val VISITED_POINTS = "visited_checkpoints"
        const val ALERT = "alerts"
        /**
         * "preview" is not a key in createTitleItem or createTableRowData, so a header with that
         * name gets no column.
         */
        const val PLAYBACK = "preview"
        const val JOB_NAME = "job"
        const val TOTAL_EXPENSE = "total_expense"
        const val DOCUMENT = "document"
        const val DOCUMENT_PATH = "document_path"
        const val JOB_NO = "job_no"
        const val CURRENCY_UNIT = "currency_unit"
        /**
         * Builds the full column catalog as a new list on each call, each entry with a localized
         * label and a key. getTitleItems picks entries by key, so the order here does not decide
         * the displayed order. Entries without fieldDataType keep TitleItem's default type. Both
         * difference columns use the R.string.difference label and are told apart only by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(context.getString(R.string.job_name), keyItem = JOB_NAME)
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.invoice_number),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = INVOICE_NUMBER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.shipment_number),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = SHIPMENT_NUMBER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.product),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = PRODUCT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.quantity),
                    fieldDataType = FieldDataType.INT,
                    keyItem = QUANTITY
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.consignee_number),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = CONSIGNEE_NUMBER
                )
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.status), keyItem = STATUS)
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.planned_start_time),
                    keyItem = PLANNED_START_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.actual_start_time),
                    keyItem = ACTUAL_START
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.difference),
                    keyItem = START_DIFFERENCE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.planned_end_time),
                    keyItem = PLANNED_END_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.work_end_time),
                    keyItem = WORK_END_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.actual_end_time),
                    keyItem = ACTUAL_END
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.difference),
                    keyItem = END_DIFFERENCE
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.job_distance), keyItem = JOB_DISTANCE))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.job_duration),
                    keyItem = JOB_DURATION
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.job_cost), keyItem = JOB_COST))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.allocated_points),
                    keyItem = ALLOCATED_POINTS
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.visited_points),
                    keyItem = VISITED_POINTS
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.missed_points),
                    keyItem = MISSED_POINTS
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.driver),
                    keyItem = DRIVER
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.alert), keyItem = ALERT))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.total_expense),
                    keyItem = TOTAL_EXPENSE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.document),
                    fieldDataType = FieldDataType.STRING,
                    keyItem = DOCUMENT
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.job_id), keyItem = JOB_NO))
            return alTitleItem
        }

        /**
         * Written only by getTitleItems and read by getTableRowData on every instance; it stays
         * empty until getTitleItems has run.
         */
        var alTitleItem = ArrayList<TitleItem>()


        /**
         * Lays out the columns as the job name followed by the customized headers in their given
         * order. For example, headers [status, job, driver, foo] give the columns [job, status,
         * driver]: job is moved to the front and foo is dropped because the catalog has no such
         * key. The shared list itself is returned, so a caller holding it sees changes made by
         * later calls.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // The list is reused across calls, so without clearing it a second call would append a
            // second set of columns.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.job_name),
                    keyItem = JOB_NAME
                )
            )

            // The job name column is always first; the rest follow the customized header order
            val headerList = ArrayList(alCustomizedReportItem.map { it.name })
            // remove drops only the first "job" entry, which keeps the forced first column from
            // appearing twice; a second "job" in the headers would still add another job column.
            headerList.remove(JOB_NAME)
            val titles = createTitleItem(context)
            val titleKeys = ArrayList(titles.map { it.keyItem })
            for (header in headerList) {
                // Headers not in the catalog are skipped, and a repeated header adds the same
                // TitleItem again, giving a duplicate column.
                if (titleKeys.contains(header)) {
                    alTitleItem.add(titles[titleKeys.indexOf(header)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Builds one cell per field, keyed like the titles, with numbers turned to text by toString;
     * quantity 0 shows as "0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf(
            TableRowData(this.jobName, keyItem = JOB_NAME),
            TableRowData(this.invoiceNumber, keyItem = INVOICE_NUMBER),
            TableRowData(this.shipmentNumber, keyItem = SHIPMENT_NUMBER),
            TableRowData(this.product, keyItem = PRODUCT),
            TableRowData(this.quantity.toString(), keyItem = QUANTITY),
            TableRowData(this.consigneeNumber, keyItem = CONSIGNEE_NUMBER),
            TableRowData(this.status, keyItem = STATUS),
            TableRowData(this.plannedStartTime, keyItem = PLANNED_START_TIME),
            TableRowData(this.actualStartTime.toString(), keyItem = ACTUAL_START),
            TableRowData(this.startDifference, keyItem = START_DIFFERENCE),
            TableRowData(this.plannedEndTime, keyItem = PLANNED_END_TIME),
            TableRowData(this.workEndTime, keyItem = WORK_END_TIME),
            TableRowData(this.actualEndTime, keyItem = ACTUAL_END),
            TableRowData(this.endDifference, keyItem = END_DIFFERENCE),
            TableRowData(this.jobDistance.toString(), keyItem = JOB_DISTANCE),
            TableRowData(this.jobDuration, keyItem = JOB_DURATION),
            TableRowData(this.jobCost.toString(), keyItem = JOB_COST),
            TableRowData(this.allocatedPoints.toString(), keyItem = ALLOCATED_POINTS),
            TableRowData(this.visitedPoints.toString(), keyItem = VISITED_POINTS),
            TableRowData(this.missedPoints.toString(), keyItem = MISSED_POINTS),
            TableRowData(this.driver, keyItem = DRIVER),
            TableRowData(this.alert.toString(), keyItem = ALERT),
            TableRowData(this.totalExpense, keyItem = TOTAL_EXPENSE),
            TableRowData(this.documentList.size.toString(), keyItem = DOCUMENT),
            TableRowData(this.totalExpense, keyItem = TOTAL_EXPENSE),
            TableRowData(this.jobNo, keyItem = JOB_NO),
            )
        return alTableRowData
    }

    /**
     * Returns this job's cells in the order of the current title columns. Every key that
     * createTitleItem can produce has a cell here, so the row has one cell per title, aligned with
     * its header. With titles [job, status, driver], the row is [jobName, status, driver].
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        // Rows are returned in the order of the current title columns
        val titleKeys = ArrayList(alTitleItem.map { titleItem -> titleItem.keyItem })
        // The cells are rebuilt on each call, so they reflect the field values at the time of the
        // call.
        val dataList = createTableRowData()
        val dataKeys = dataList.map { it.keyItem }
        for (titleKey in titleKeys) {
            if (dataKeys.contains(titleKey)) {
                // indexOf gives the first cell with a key, so when a key has more than one cell,
                // the first one is used.
                alTableRowData.add(dataList[dataKeys.indexOf(titleKey)])
            }
        }
        return alTableRowData
    }
}
