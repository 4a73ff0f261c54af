/*
 * Models one reminder record parsed from JSON and renders it as a row of an overview table whose
 * columns are chosen at run time. getTitleItems must run first: it rebuilds the shared companion
 * list alTitleItem from the caller's header names. Every instance's getTableRowData then reads
 * that same list to pick and order its cells. Both methods match columns on the keyItem strings in
 * the companion constants, so a title and a cell line up only when they share a key. The nested
 * vehicle and driver classes hold the allocations listed under a reminder.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class ReminderOverviewItem : Serializable, ITableData {
    @SerializedName("reminder_id")
    @Expose
    var reminderId = 0

    @SerializedName("reminder_type_id")
    @Expose
    var reminderTypeId = 0

    @SerializedName("schedule_type_id")
    @Expose
    var scheduleTypeId = 0

    @SerializedName("reseller_id")
    @Expose
    var resellerId = 0

    @SerializedName("company_id")
    @Expose
    var companyId = 0

    @SerializedName("location_id")
    @Expose
    var locationId = 0

    @SerializedName("admin_id")
    @Expose
    var adminId = 0

    @SerializedName("format_type_id")
    @Expose
    var formatTypeId = 0

    @SerializedName("reminder_type")
    @Expose
    var reminderType = ""

    @SerializedName("schedule_type")
    @Expose
    var scheduleType: String = ""

    @SerializedName("total_vehicle")
    @Expose
    var totalVehicle = 0

    @SerializedName("allocated_vehicle")
    @Expose
    var allocatedVehicles: ArrayList<AllocatedVehicle> = arrayListOf()

    @SerializedName("repeat_every_month")
    @Expose
    var repeatEveryMonth = 0

    @SerializedName("repeat_every_distance")
    @Expose
    var repeatEveryDistance = 0

    @SerializedName("repeat_every_distance_unit")
    @Expose
    var repeatEveryDistanceUnit: String = ""

    @SerializedName("repeat_every_hour")
    @Expose
    var repeatEveryHour = 0

    @SerializedName("based_on")
    @Expose
    var basedOn: String = ""

    @SerializedName("notify_before_days")
    @Expose
    var notifyBeforeDays = 0

    @SerializedName("notify_before_distance")
    @Expose
    var notifyBeforeDistance = 0

    @SerializedName("notify_before_engine_hour")
    @Expose
    var notifyBeforeEngineHour = 0

    /**
     * Filled from the JSON key notify_to, despite the property name.
     */
    @SerializedName("notify_to")
    @Expose
    var userId: String = ""

    @SerializedName("notify_email")
    @Expose
    var email: String = ""

    @SerializedName("notify_mobile_no")
    @Expose
    var mobileNo: String = ""

    @SerializedName("is_notify")
    @Expose
    var isNotify = false

    @SerializedName("is_email_notification")
    @Expose
    var isEmailNotification = false

    @SerializedName("is_sms_notification")
    @Expose
    var isSmsNotification = false

    @SerializedName("is_push_notification")
    @Expose
    var isPushNotification = false

    @SerializedName("total_driver")
    @Expose
    var totalDriver = 0

    @SerializedName("allocated_driver")
    @Expose
    var allocatedDriver: ArrayList<AllocatedDriver> = arrayListOf()

    var adminName = ""
    var resellerName = ""
    var companyName = ""

    var deleteVehicles: ArrayList<AllocatedVehicle> = arrayListOf()
    var deleteDrivers: ArrayList<AllocatedDriver> = arrayListOf()

    companion object {
        const val SCHEDULE_TYPE = "reminder_schedule"
        const val REMINDER_TYPE = "reminder_type"
        const val VEHICLE = "vehicle_count"
        const val EVERY_MONTH = "x_month"
        const val EVERY_DISTANCE = "x_distance"
        const val EVERY_ENGINE_HOUR = "x_hour"

        // Shared by every instance: getTitleItems rebuilds it in place and getTableRowData reads
        // it. So the list getTitleItems returns, and every row built afterwards, change whenever
        // getTitleItems runs again.
        var alTitleItem = arrayListOf<TitleItem>()

        // Builds the visible columns: first a column labelled by R.string.master_object under key
        // REMINDER_TYPE, then each header name that matches a column from createTitleItem, in
        // header order. Names with no match are dropped, and a name repeated in the headers adds
        // its column twice. Example: headers x_month, reminder_type, vehicle_count, foo give
        // master_object, x_month, vehicle_count.
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            val context = VTSApplication.getInstance()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = REMINDER_TYPE
                )
            )
            val hideColumns = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first reminder_type entry, so the key already used by the
            // leading column is not added again from the headers.
            hideColumns.remove(REMINDER_TYPE)
            val titleItemList = createTitleItem()
            val existColumns = titleItemList.map { it.keyItem }
            // Looping over the header list rather than the known columns lets the caller's order
            // decide the column order.
            for (columnName in hideColumns) {
                if (existColumns.contains(columnName)) {
                    alTitleItem.add(titleItemList[existColumns.indexOf(columnName)])
                }
            }
            return alTitleItem
        }

        // Lists every column this model can show, each labelled from a string resource of the
        // application instance; only entries whose key appears in the headers reach alTitleItem.
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()
            val arrayTitleItem = ArrayList<TitleItem>()
            arrayTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.reminder_type),
                    keyItem = REMINDER_TYPE
                )
            )
            arrayTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.schedule),
                    keyItem = SCHEDULE_TYPE
                )
            )
            // The count columns are right-aligned, 120 wide and typed as INT, unlike the two text
            // columns above.
            arrayTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.vehicle_driver),
                    width = 120,
                    keyItem = VEHICLE,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.INT
                )
            )
            arrayTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.reminder_repeat_month),
                    width = 120,
                    keyItem = EVERY_MONTH,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.INT
                )
            )
            arrayTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.reminder_repeat_distance),
                    width = 120,
                    keyItem = EVERY_DISTANCE,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.INT
                )
            )
            arrayTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.reminder_repeat_engine_hour_label),
                    width = 120,
                    keyItem = EVERY_ENGINE_HOUR,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.INT
                )
            )
            return arrayTitleItem
        }
    }

    /**
     * One cell per column key, with numbers turned into text; a cell's key must match the key of
     * its column in createTitleItem for the cell to find its title.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(reminderType, keyItem = REMINDER_TYPE),
            TableRowData(scheduleType, keyItem = SCHEDULE_TYPE),
            TableRowData(totalVehicle.toString(), keyItem = VEHICLE),
            TableRowData(repeatEveryMonth.toString(), keyItem = EVERY_MONTH),
            TableRowData(repeatEveryDistance.toString(), keyItem = EVERY_DISTANCE),
            TableRowData(repeatEveryHour.toString(), keyItem = EVERY_ENGINE_HOUR)
        )
    }

    /**
     * Returns this reminder's cells in the order of alTitleItem, skipping any title whose key has
     * no cell. It depends on getTitleItems having run first: with an empty alTitleItem the row is
     * empty. In the example above, the row holds reminderType under master_object, then
     * repeatEveryMonth, then totalVehicle.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tableRowList = arrayListOf<TableRowData>()
        val columnsFromApi = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        val existingColumnsRowData = rowData.map { it.keyItem }
        for (columnName in columnsFromApi) {
            if (existingColumnsRowData.contains(columnName)) {
                tableRowList.add(rowData[existingColumnsRowData.indexOf(columnName)])
            }
        }
        return tableRowList
    }

    /**
     * One vehicle allocated to the reminder, with its reminder dates as Long values and the
     * distance covered since the last reminder.
     */
    class AllocatedVehicle : Serializable {
        @SerializedName("vehicle_id")
        @Expose
        var vehicleId = 0

        @SerializedName("vehicle_no")
        @Expose
        var vehicleNo = ""

        @SerializedName("vehicle_type")
        @Expose
        var vehicleType = ""

        @SerializedName("last_reminder_date")
        @Expose
        var lastReminderDate: Long = 0

        @SerializedName("end_reminder_date")
        @Expose
        var endReminderDate: Long = 0

        @SerializedName("distance_cover_after_last_reminder")
        @Expose
        var distanceCoverAfterLastReminder = 0

        var isAdded = false
        var isUpdate = false
    }

    class AllocatedDriver : Serializable {
        @SerializedName("driver_id")
        @Expose
        var driverId = 0

        @SerializedName("driver_name")
        @Expose
        var driverName = ""

        @SerializedName("issue_date")
        @Expose
        var issueDate: Long = 0

        @SerializedName("expire_date")
        @Expose
        var expireDate: Long = 0

        var isAdded = false
        var isUpdate = false
    }
}
