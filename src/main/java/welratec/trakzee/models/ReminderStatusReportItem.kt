/*
 * Holds one reminder-status record parsed from JSON and turns it into columns and cells for a
 * report table. getTitleItems builds the column headers from a user's Header list and stores them
 * in the shared companion list alTitleItem. Each instance's getTableRowData then reads that list
 * to pick and order its own cells. Titles and cells are matched only through the companion key
 * strings, so getTitleItems must run before rows are built; with an empty alTitleItem every row
 * comes back empty.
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
 * Gson fills each property from the JSON name in its SerializedName annotation; absent fields keep
 * the defaults here, so text fields default to "" and flags to false.
 */
data class ReminderStatusReportItem(
    @SerializedName("reminder_id")
    val reminderId: Int = 0,

    @SerializedName("object")
    val objectName: String = "",

    @SerializedName("vehicle_id")
    val vehicleId: Int = 0,

    @SerializedName("reminder_type")
    val reminderType: String = "",

    @SerializedName("last_ack_date")
    val lastAcknowledgeDate: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("days_remaining")
    val daysRemaining: String = "",

    @SerializedName("distance_remaining")
    val distanceRemaining: String = "",

    @SerializedName("engine_hour_remaining")
    val engineHourRemaining: String = "",

    @SerializedName("notified")
    val notified: String = "",

    @SerializedName("notify_date")
    val notifyDate: String = "",

    @SerializedName("ack_reminder")
    val ackReminder: String = "",

    @SerializedName("rm_status")
    val status: String = "",

    @SerializedName("consider_lat_long")
    val considerLatLong: Boolean = false,

    @SerializedName("is_distance")
    val isDistance: Boolean = false,

    @SerializedName("distance")
    var distance: Int = 0,

    @SerializedName("is_hour")
    val isHour: Boolean = false,

    @SerializedName("hour")
    var hour: Int = 0,

    @SerializedName("is_date")
    val isDate: Boolean = false,

    @SerializedName("month")
    val month: Int = 0,

    @SerializedName("issue_date")
    val issueDate: String = "",

    @SerializedName("expiry_date")
    val expireDate: String = "",

    @SerializedName("due_month")
    val dueDays: String = "",

    @SerializedName("schedule_type")
    val scheduleType: String = "",
) : Serializable, ITableData {

    // These keys join three lists: the Header names passed to getTitleItems, the TitleItem entries
    // from createTitleItem, and the TableRowData cells from createTableRowData. A key is compared
    // as a plain string in all three, so changing one value means changing how it is matched
    // everywhere.
    companion object {
        const val OBJECT = "object"
        const val ACKNOWLEDGEMENT_REMINDER = "ack_reminder"
        const val STATUS = "rm_status"
        const val REMINDER_TYPE = "reminder_type"
        const val PREVIOUS_ACKNOWLEDGEMENT_DATE = "remainder_start_date"
        const val DESCRIPTION = "description"
        const val DAY = "days_remaining"
        const val DISTANCE = "distance_remaining"
        const val ENGINE_HOUR = "engine_hour_remaining"
        const val NOTIFIED = "notified"
        const val NOTIFY_DATE = "notify_date"
        const val ISSUE_DATE = "issue_date"
        const val EXPIRE_DATE = "expiry_date"
        const val DUE_DAYS = "due_month"
        const val SCHEDULE_TYPE = "reminder_schedule"

        /**
         * Shared by every instance and overwritten on each getTitleItems call, so all rows built
         * afterwards follow the most recent header selection.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * Lists every column this report can show, one entry per key with a distinct keyItem, so
         * indexOf in getTitleItems finds exactly one match. Some entries pass a FieldDataType such
         * as DATE; the rest use the TitleItem default.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val data: ArrayList<TitleItem> = ArrayList()
            data.add(TitleItem(context.getString(R.string.RQ), 0, false, 0, OBJECT))
            data.add(
                TitleItem(
                    context.getString(R.string.q0), 0, false, 0, ACKNOWLEDGEMENT_REMINDER
                )
            )
            data.add(TitleItem(context.getString(R.string.OK), 0, false, 0, STATUS))
            data.add(TitleItem(context.getString(R.string.UF), 0, false, 0, REMINDER_TYPE))
            data.add(
                TitleItem(
                    context.getString(R.string.YE),
                    200,
                    false,
                    0,
                    PREVIOUS_ACKNOWLEDGEMENT_DATE,
                    FieldDataType.DATE
                )
            )
            data.add(TitleItem(context.getString(R.string.td), 160, false, 0, DESCRIPTION))
            data.add(
                TitleItem(
                    context.getString(R.string.Gc), 160, false, 0, DAY, FieldDataType.SPEED
                )
            )
            data.add(TitleItem(context.getString(R.string.ee), 160, false, 0, DISTANCE))
            data.add(TitleItem(context.getString(R.string.bh), 0, false, 0, ENGINE_HOUR))
            data.add(TitleItem(context.getString(R.string.pz), 0, false, 0, NOTIFIED))
            data.add(
                TitleItem(context.getString(R.string.qz),0, false, 0, NOTIFY_DATE, FieldDataType.DATE)
            )
            data.add(
                TitleItem(
                    context.getString(R.string.kq), 0, false, 0, ISSUE_DATE, FieldDataType.DATE
                )
            )
            data.add(
                TitleItem(
                    context.getString(R.string.dl),
                    0,
                    false,
                    0,
                    EXPIRE_DATE,
                    FieldDataType.DATE
                )
            )
            data.add(TitleItem(context.getString(R.string.xf), 0, false, 0, DUE_DAYS))
            data.add(TitleItem(context.getString(R.string.UG), 0, false, 0, SCHEDULE_TYPE))
            return data
        }


        /**
         * Clears and refills alTitleItem, with the object column always first, followed by the
         * requested columns in the order of alCustomizedReportItem. Example: names ["rm_status",
         * "object", "foo", "description"] give titles object, rm_status, description. Here "foo"
         * is skipped because no TitleItem has that key.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.RQ), 0, false, 0, OBJECT))

            val list: MutableList<String> = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes only the first "object" name so the column added above is not added twice; a
            // second occurrence in the list would still add another object column.
            list.remove(OBJECT)

            val availableList: ArrayList<TitleItem> = createTitleItem(context)
            val availableTypes: MutableList<String?> =
                availableList.map { it.keyItem }.toMutableList()

            // Names with no matching TitleItem are dropped silently, and a name repeated in the
            // header list adds its column again.
            for (i in list) {
                if (availableTypes.contains(i))
                    alTitleItem.add(availableList[availableTypes.indexOf(i)])
            }
            return alTitleItem
        }

    }

    // Returns this record's cells in the same order as alTitleItem, so cell n sits under title n.
    // A title key with no matching cell is skipped.
    override fun getTableRowData(): ArrayList<TableRowData> {
            val alSelectedItemPosition: ArrayList<TableRowData> = arrayListOf()
            val keyItem: MutableList<String> = alTitleItem.map { it.keyItem }.toMutableList()
            val rowData: ArrayList<TableRowData> = createTableRowData()
            val keyType: MutableList<String?> =
                rowData.map { it.keyItem }.toMutableList()
            // Walking the title keys, not the row keys, is what makes the selection and order
            // follow getTitleItems.
            for (i in keyItem) {
                if (keyType.contains(i))
                    alSelectedItemPosition.add(rowData[keyType.indexOf(i)])
            }
            return alSelectedItemPosition
        }

    // Builds one cell per companion key from the raw string fields, with values passed through
    // unformatted. Flags and numeric fields such as distance or month get no cell here.
    private fun createTableRowData(): ArrayList<TableRowData> {
        val data1: ArrayList<TableRowData> = arrayListOf()
        data1.add(TableRowData(objectName, keyItem = OBJECT))
        data1.add(TableRowData(ackReminder, keyItem = ACKNOWLEDGEMENT_REMINDER))
        data1.add(TableRowData(status, keyItem = STATUS))
        data1.add(TableRowData(reminderType, keyItem = REMINDER_TYPE))
        data1.add(TableRowData(lastAcknowledgeDate, keyItem = PREVIOUS_ACKNOWLEDGEMENT_DATE))
        data1.add(TableRowData(description, keyItem = DESCRIPTION))
        data1.add(TableRowData(daysRemaining, keyItem = DAY))
        data1.add(TableRowData(distanceRemaining, keyItem = DISTANCE))
        data1.add(TableRowData(engineHourRemaining, keyItem = ENGINE_HOUR))
        data1.add(TableRowData(notified, keyItem = NOTIFIED))
        data1.add(TableRowData(notifyDate, keyItem = NOTIFY_DATE))
        data1.add(TableRowData(issueDate, keyItem = ISSUE_DATE))
        data1.add(TableRowData(expireDate, keyItem = EXPIRE_DATE))
        data1.add(TableRowData(dueDays, keyItem = DUE_DAYS))
        data1.add(TableRowData(scheduleType, keyItem = SCHEDULE_TYPE))

        return data1
    }

}
