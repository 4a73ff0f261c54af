/*
 * Holds one job's row of the job temperature report, filled from JSON by Gson through the
 * @SerializedName keys, and turns it into table cells for the report library's ITableData. The
 * companion's getTitleItems builds the shared alTitleItem column list from the chosen headers.
 * Each item's getTableRowData then reads that same list to pick and order its cells, so
 * getTitleItems has to run before rows are built. The key strings in the companion are the join: a
 * Header name, a TitleItem keyItem and a TableRowData keyItem must be equal for a column to show.
 * Fields absent from the JSON keep their declared defaults, since the class has a no-argument
 * constructor for Gson to use.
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
 * Job summary data model for the job temperature report.
 * Covers job details, start/end times, temperature metrics,
 * vehicle information, documents, and expenses.
 */
class JobTemperatureSummaryItem : Serializable, ITableData {

    // Job Identification Fields
    @SerializedName("pid")
    var pid: String = ""

    /**
     * "--" is the text shown in string columns when the key is absent; numeric fields default to 0
     * instead, which renders as "0.0" for doubles and "0" for ints.
     */
    @SerializedName("job_name")
    var jobName: String = "--"

    @SerializedName("vehicle_load_state")
    var objectLoadStatus: String = "--"

    @SerializedName("status")
    var status: String = "--"

    // Start Phase Fields
    @SerializedName("estimated_start")
    var plannedStartTime: String = "--"

    @SerializedName("actual_start_time")
    var actualStartTime: String = "--"

    /**
     * The start difference arrives as preformatted text and is shown verbatim; its default is a
     * single dash, unlike the "--" of the other time fields.
     */
    @SerializedName("start_diffrence")
    var difference: String = "-"

    @SerializedName("start_temperature")
    var startTemperature: Double = 0.0

    /**
     * Odometer and temperature values are rendered with Kotlin's Double.toString, so 12.0 appears
     * as "12.0" and no rounding or unit is added.
     */
    @SerializedName("start_odometer")
    var startOdometer: Double = 0.0

    /**
     * Start time in milliseconds
     */
    @SerializedName("start_time_millis")
    var startMillis: Long = 0

    // End Phase Fields
    @SerializedName("estimated_end")
    var plannedEndTime: String = "--"

    @SerializedName("work_end_time")
    var workEndTime: String = "--"

    @SerializedName("actual_end")
    var actualEndTime: String = "--"

    @SerializedName("end_diffrence")
    var differenceEndTime: String = "--"

    @SerializedName("end_temperature")
    var endTemperature: Double = 0.0

    @SerializedName("end_odometer")
    var endOdometer: Double = 0.0

    /**
     * End time in milliseconds
     */
    @SerializedName("end_time_millis")
    var endMillis: Long = 0

    // Load & Temperature Metrics
    @SerializedName("total_load")
    var totalLoad: Double = 0.0

    @SerializedName("avg_temperature")
    var averageTemperature: Double = 0.0

    // Distance & Duration Fields
    @SerializedName("distance")
    var jobDistance: Double = 0.0

    /**
     * Duration is text and is passed to its cell unchanged, so its "0.0" default is a string, not
     * a number.
     */
    @SerializedName("duration")
    var jobDuration: String = "0.0"

    @SerializedName("job_cost")
    var jobCost: Double = 0.0

    // Checkpoint Fields
    @SerializedName("total_checkpoints")
    var allocatedPoints: Int = 0

    @SerializedName("visited_checkpoints")
    var visitedPoints: Int = 0

    /**
     * The three checkpoint counts are taken as sent; nothing here checks that visited plus missed
     * equals total.
     */
    @SerializedName("missed_checkpoints")
    var missedPoints: Int = 0

    // Vehicle Information Fields
    @SerializedName("vehicle")
    var vehicle: String = ""

    @SerializedName("vehicle_type")
    var objectType: String = ""

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("driver")
    var driver: String = ""

    /**
     * The "preview" value goes, as text, into the cell under the playback column.
     */
    @SerializedName("preview")
    var playback: String = ""

    // Alert Fields
    @SerializedName("alerts")
    var alerts: Int = 0

    // Invoice and Shipment Information
    @SerializedName("invoice_no")
    var invoiceNumber: String = ""

    @SerializedName("shipment_no")
    var shipmentNumber: String = ""

    // Product Information
    @SerializedName("product")
    var product: String = ""

    @SerializedName("product_qty")
    var quantity: Int = 0

    // Consignee Information
    @SerializedName("consignee_name")
    var consigneeNumber: String = ""

    // Unit and Currency Information
    @SerializedName("speed_unit")
    var speedUnit: String = ""

    /**
     * Declared val, so Kotlin code cannot reassign it; its value comes only from deserialization
     * or stays empty.
     */
    @SerializedName("temperature_unit")
    val temperatureUnit: String = ""

    /**
     * Defaults to "INR" when the key is absent; no cell in createTableRowData reads it.
     */
    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"

    @SerializedName("total_expense")
    var totalExpense: String = ""

    // Document Information
    @SerializedName("document")
    var document: String = ""

    /**
     * Only the list's size reaches the table: the document cell shows the count, e.g. "2" for two
     * entries, not the document string.
     */
    @SerializedName("document_path")
    val documentList: ArrayList<DocumentItem> = arrayListOf()

    // Job Number
    @SerializedName("job_no")
    var jobNo: String = ""

    // Selection State
    var isCheck: Boolean = false

    // Temperature Port Info
    var temperaturePortTitle: String = ""
    var temperaturePortValue: String = ""

    /**
     * Returns cells in the order of the shared alTitleItem, which the last getTitleItems call
     * filled for all instances; if it was never filled, the result is empty. For example, title
     * keys [job_name, distance, alerts] with jobDistance 12.5 and alerts 3 give three cells:
     * jobName, "12.5" and "3".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alNewCustomizedReportItem = ArrayList<TableRowData>()

        // Get required header names from title items
        val alHeaderNames = alTitleItem.map { it.keyItem }

        // Create all available row data
        val alOldCustomizedReportItem = createTableRowData()
        // This key list has the same order as createTableRowData, so an indexOf position below
        // points at the matching cell. When a key occurs twice, as temperature_unit and
        // total_expense do, indexOf returns the first of them.
        val alOldHeaderNames = alOldCustomizedReportItem.map { it.keyItem }

        // Filter row data based on required headers
        alHeaderNames.forEach { key ->
            if (alOldHeaderNames.contains(key)) {
                // Title keys with no matching cell are skipped rather than filled with blanks, so
                // the row never holds a cell for a column that was not requested.
                alNewCustomizedReportItem.add(alOldCustomizedReportItem[alOldHeaderNames.indexOf(key)])
            }
        }

        return alNewCustomizedReportItem
    }

    /**
     * Builds every cell afresh on each call from the current field values, converting numbers with
     * toString; each cell's keyItem is the key of the column it belongs to.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(jobName, keyItem = JOB_NAME),
            TableRowData(objectLoadStatus, keyItem = OBJECT_LOAD_STATUS),
            TableRowData(status, keyItem = STATUS),
            TableRowData(plannedStartTime, keyItem = PLANNED_START_TIME),
            TableRowData(actualStartTime, keyItem = ACTUAL_START_TIME),
            TableRowData(difference, keyItem = DIFFERENCE),
            TableRowData(startOdometer.toString(), keyItem = START_ODOMETER),
            TableRowData(startTemperature.toString(), keyItem = START_TEMPERATURE),
            TableRowData(plannedEndTime, keyItem = PLANNED_END_TIME),
            TableRowData(workEndTime, keyItem = WORK_END_TIME),
            TableRowData(actualEndTime, keyItem = ACTUAL_END_TIME),
            TableRowData(differenceEndTime, keyItem = DIFFERENCE_END_TIME),
            TableRowData(endOdometer.toString(), keyItem = END_ODOMETER),
            TableRowData(endTemperature.toString(), keyItem = END_TEMPERATURE),
            TableRowData(totalLoad.toString(), keyItem = TOTAL_LOAD),
            TableRowData(averageTemperature.toString(), keyItem = AVERAGE_TEMPERATURE),
            TableRowData(jobDistance.toString(), keyItem = JOB_DISTANCE),
            TableRowData(jobDuration, keyItem = JOB_DURATION),
            TableRowData(jobCost.toString(), keyItem = JOB_COST),
            TableRowData(allocatedPoints.toString(), keyItem = ALLOCATED_POINTS),
            TableRowData(visitedPoints.toString(), keyItem = VISITED_POINTS),
            TableRowData(missedPoints.toString(), keyItem = MISSED_POINTS),
            TableRowData(vehicle, keyItem = OBJECT),
            TableRowData(objectType, keyItem = OBJECT_TYPE),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(alerts.toString(), keyItem = ALERTS),
            TableRowData(playback, keyItem = PLAYBACK),
            TableRowData(invoiceNumber, keyItem = INVOICE_NUMBER),
            TableRowData(shipmentNumber, keyItem = SHIPMENT_NUMBER),
            TableRowData(product, keyItem = PRODUCT),
            TableRowData(quantity.toString(), keyItem = QUANTITY),
            TableRowData(consigneeNumber, keyItem = CONSIGNEE_NUMBER),
            TableRowData(temperatureUnit, keyItem = TEMPERATURE_UNIT),
            TableRowData(totalExpense, keyItem = TOTAL_EXPENSE),
            TableRowData(temperatureUnit, keyItem = TEMPERATURE_UNIT),
            TableRowData(documentList.size.toString(), keyItem = DOCUMENT),
            TableRowData(totalExpense, keyItem = TOTAL_EXPENSE),
            TableRowData(jobNo, keyItem = JOB_NO)
        )
    }

    companion object {
        // Field name constants - matching API response keys
        const val JOB_NAME = "job_name"
        const val OBJECT_LOAD_STATUS = "vehicle_load_state"
        const val STATUS = "status"
        const val PLANNED_START_TIME = "estimated_start"
        const val ACTUAL_START_TIME = "actual_start_time"
        const val DIFFERENCE = "start_diffrence"
        const val START_ODOMETER = "start_odometer"
        const val START_TEMPERATURE = "start_temperature"
        const val PLANNED_END_TIME = "estimated_end"
        const val WORK_END_TIME = "work_end_time"
        const val ACTUAL_END_TIME = "actual_end"
        const val DIFFERENCE_END_TIME = "end_diffrence"
        const val END_ODOMETER = "end_odometer"
        const val END_TEMPERATURE = "end_temperature"
        const val TOTAL_LOAD = "total_load"
        const val AVERAGE_TEMPERATURE = "avg_temperature"
        const val JOB_DISTANCE = "distance"
        const val JOB_DURATION = "duration"
        const val JOB_COST = "job_cost"
        const val ALLOCATED_POINTS = "total_checkpoints"
        const val VISITED_POINTS = "visited_checkpoints"
        const val MISSED_POINTS = "missed_checkpoints"
        const val OBJECT = "vehicle"
        const val OBJECT_TYPE = "vehicle_type"
        const val DRIVER = "driver"
        const val PLAYBACK = "preview"
        const val ALERTS = "alerts"
        const val INVOICE_NUMBER = "invoice_no"
        const val SHIPMENT_NUMBER = "shipment_no"
        const val PRODUCT = "product"
        const val QUANTITY = "product_qty"
        const val CONSIGNEE_NUMBER = "consignee_name"
        const val TEMPERATURE_UNIT = "temperature_unit"
        const val TOTAL_EXPENSE = "total_expense"
        /**
         * CURRENCY_UNIT and DOCUMENT_PATH have no entry in createTitleItem, so headers with these
         * names never become columns.
         */
        const val CURRENCY_UNIT = "currency_unit"
        const val DOCUMENT = "document"
        const val DOCUMENT_PATH = "document_path"
        const val JOB_NO = "job_no"

        /**
         * This mutable list is shared by all rows. getTitleItems clears and refills it in place
         * and returns this same object, so a caller holding an earlier result sees it change on
         * the next call.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Creates the complete list of column headers for the job summary report.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            // This is the full catalog of columns that can appear, and a header key can become a
            // column only if it is listed here. Width 80 is set for the narrower numeric and
            // difference columns, while the others use the TitleItem default. fieldDataType tags
            // numeric columns as DOUBLE or INT.
            return arrayListOf(
                TitleItem(context.getString(R.string.job_name), keyItem = JOB_NAME),
                TitleItem(context.getString(R.string.object_load_status), keyItem = OBJECT_LOAD_STATUS),
                TitleItem(context.getString(R.string.status), keyItem = STATUS),
                TitleItem(context.getString(R.string.planned_start_time), keyItem = PLANNED_START_TIME),
                TitleItem(context.getString(R.string.actual_start_time), keyItem = ACTUAL_START_TIME),
                TitleItem(context.getString(R.string.difference), width = 80, keyItem = DIFFERENCE),
                TitleItem(context.getString(R.string.start_odometer), width = 80, keyItem = START_ODOMETER, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.start_temperature), width = 80, keyItem = START_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.planned_end_time), keyItem = PLANNED_END_TIME),
                TitleItem(context.getString(R.string.work_end_time), keyItem = WORK_END_TIME),
                TitleItem(context.getString(R.string.actual_end_time), keyItem = ACTUAL_END_TIME),
                TitleItem(context.getString(R.string.difference), width = 80, keyItem = DIFFERENCE_END_TIME),
                TitleItem(context.getString(R.string.end_odometer), width = 80, keyItem = END_ODOMETER, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.end_temperature), width = 80, keyItem = END_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.total_load), width = 80, keyItem = TOTAL_LOAD, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.master_average_temperature), keyItem = AVERAGE_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.job_distance), width = 80, keyItem = JOB_DISTANCE, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.job_duration), keyItem = JOB_DURATION),
                TitleItem(context.getString(R.string.job_cost), width = 80, keyItem = JOB_COST, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.allocated_points), width = 80, keyItem = ALLOCATED_POINTS, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.visited_points), width = 80, keyItem = VISITED_POINTS, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.missed_points), width = 80, keyItem = MISSED_POINTS, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.`object`), keyItem = OBJECT),
                TitleItem(context.getString(R.string.object_type), keyItem = OBJECT_TYPE),
                TitleItem(context.getString(R.string.driver), keyItem = DRIVER),
                TitleItem(context.getString(R.string.alerts), width = 80, keyItem = ALERTS, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.playback), keyItem = PLAYBACK),
                TitleItem(context.getString(R.string.invoice_number), keyItem = INVOICE_NUMBER, fieldDataType = FieldDataType.STRING),
                TitleItem(context.getString(R.string.shipment_number), keyItem = SHIPMENT_NUMBER, fieldDataType = FieldDataType.STRING),
                TitleItem(context.getString(R.string.product), keyItem = PRODUCT, fieldDataType = FieldDataType.STRING),
                TitleItem(context.getString(R.string.quantity), keyItem = QUANTITY, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.consignee_number), keyItem = CONSIGNEE_NUMBER, fieldDataType = FieldDataType.STRING),
                TitleItem(context.getString(R.string.temperature_unit_label), keyItem = TEMPERATURE_UNIT),
                TitleItem(context.getString(R.string.total_expense), keyItem = TOTAL_EXPENSE),
                TitleItem(context.getString(R.string.document), keyItem = DOCUMENT, fieldDataType = FieldDataType.STRING),
                TitleItem(context.getString(R.string.total_expense), keyItem = TOTAL_EXPENSE),
                TitleItem(context.getString(R.string.job_id), keyItem = JOB_NO)
            )
        }

        /**
         * Gets the list of visible title items based on customized report settings.
         * Always includes job_name as the first column.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first keeps columns from a previous call from piling up.
            alTitleItem.clear()
            // job_name is always column one, whether or not the chosen headers include it.
            alTitleItem.add(TitleItem(context.getString(R.string.job_name), keyItem = JOB_NAME))

            val alHeaderNames = alCustomizedReportItem.map { it.name }.toMutableList()
            // MutableList.remove drops only the first job_name, so it is not added again after the
            // fixed first column. A second copy in the input would still produce a second job_name
            // column.
            alHeaderNames.remove(JOB_NAME)

            // The catalog is rebuilt on every call, so the labels come from the given Context's
            // current string resources.
            val alOldCustomizedReportItem = createTitleItem(context)
            val alOldHeaderNames = alOldCustomizedReportItem.map { it.keyItem }

            // Columns follow the order of alCustomizedReportItem, not the catalog order. For
            // example, headers [status, job_name, distance, foo] give [job_name, status,
            // distance]; foo is dropped as unknown, and a repeated key gives a repeated column.
            alHeaderNames.forEach { key ->
                if (alOldHeaderNames.contains(key)) {
                    alTitleItem.add(alOldCustomizedReportItem[alOldHeaderNames.indexOf(key)])
                }
            }

            // The returned value is the shared alTitleItem itself, the same list getTableRowData
            // filters by.
            return alTitleItem
        }
    }
}
