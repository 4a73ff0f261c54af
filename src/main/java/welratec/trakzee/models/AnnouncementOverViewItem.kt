/*
 * Maps one announcement from Gson JSON and supplies its cells to an overview table through
 * ITableData. getTitleItems first builds the shared column list alTitleItem from a customized
 * header list. Subject is always the first column, followed by every header name that
 * createTitleItem knows, in the caller's order. getTableRowData then picks this item's cells from
 * createTableRowData in that same column order. getTitleItems must therefore run before rows are
 * built: while alTitleItem is empty, every row comes back empty.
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

class AnnouncementOverViewItem : ITableData, Serializable {

    @Expose
    @SerializedName("announcement_id")
    var announcementId: Int = 0
    @Expose
    @SerializedName("end_date")
    var endDate: Long = 0
    @Expose
    @SerializedName("schedule_type")
    var scheduleType: Int = 0
    @Expose
    @SerializedName("start_date")
    var startDate: Long = 0
    @Expose
    @SerializedName("message")
    var message: String = ""
    @Expose
    @SerializedName("announcement_time")
    var announcementTime: String = ""
    @Expose
    @SerializedName("announcement_via")
    var announcementVia: String = ""
    @Expose
    @SerializedName("priority")
    var priority: String = ""
    @Expose
    @SerializedName("receiver_user_level")
    var receiverUserLevel: String = ""
    @Expose
    @SerializedName("receiver")
    var receiver: String = ""
    @Expose
    @SerializedName("receiver_names")
    var receiverNames: ArrayList<String> = arrayListOf()
    @Expose
    @SerializedName("days")
    var days: String = "1"

    @SerializedName("subject")
    var subject:String = ""
    @SerializedName("summary")
    var summary:String = ""
    @SerializedName("message_url")
    var messageUrl:String = ""

    /**
     * Returns one cell per column in alTitleItem. A column key with no matching cell is skipped,
     * so the row can be shorter than the title list.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowList = arrayListOf<TableRowData>()
        val headerList = alTitleItem.map { it.keyItem }
        val keyValueList = createTableRowData()
        // If the column keys are [message, priority, receiver], the row is the subject, priority
        // and receiver cells in that order.
        headerList.forEach { header ->
            if (keyValueList.map { it.keyItem }.contains(header))
                rowList.add(keyValueList[keyValueList.map { it.keyItem }.indexOf(header)])
        }
        return rowList
    }

    /**
     * Keys the cells with the same constants as the titles. The VIEW cell carries the message
     * text, and the EDIT_SCHEDULE cell carries scheduleType as a string.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(subject, keyItem = SUBJECT),
            TableRowData(message, keyItem = VIEW),
            TableRowData(announcementTime, keyItem = ANNOUNCEMENT_TIME),
            TableRowData(announcementVia, keyItem = ANNOUNCEMENT_VIA),
            TableRowData(receiverUserLevel, keyItem = RECEIVER_USER_LEVEL),
            TableRowData(receiver, keyItem = RECEIVER),
            TableRowData(scheduleType.toString(), keyItem = EDIT_SCHEDULE),
            TableRowData(priority, keyItem = PRIORITY),
        )
    }

    companion object {

        /**
         * Titles and cells are matched by these strings, so a title and its cell must use the same
         * constant.
         */
        const val SUBJECT = "message"
        const val VIEW = "anno_message_view"
        const val ANNOUNCEMENT_TIME = "announcement_datetime"
        const val ANNOUNCEMENT_VIA = "announcement_via"
        const val RECEIVER_USER_LEVEL = "receiver_user_level"
        const val RECEIVER = "receiver"
        const val EDIT_SCHEDULE = "edit_schedule"
        const val PRIORITY = "priority"

        /**
         * This list lives in the companion object, so every instance shares it. getTitleItems
         * clears and refills it in place and returns this same list object, so a reference kept
         * from an earlier call sees the new columns.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(VTSApplication.getInstance().getString(R.string.subject),keyItem = SUBJECT))
            // SUBJECT was already added first, so its first occurrence is removed here. For
            // headers [priority, message], the columns become subject, then priority.
            val arrayList = ArrayList(alCustomizedReportItem.map { it.name })
            arrayList.remove(SUBJECT)
            val reportMasterHeaderList = createTitleItem()
            val reportMasterList = ArrayList(reportMasterHeaderList.map { it.keyItem })
            arrayList.forEach {
                // Names not among the eight master keys are dropped. A name that appears twice
                // adds the same TitleItem twice.
                if (reportMasterList.contains(it)) {
                    alTitleItem.add(reportMasterHeaderList[reportMasterList.indexOf(it)])
                }
            }
            return alTitleItem
        }

        /**
         * Builds the full set of known columns with their localized names. Widths and gravity are
         * set only where given here. The EDIT_SCHEDULE column is typed INT, which matches its cell
         * holding scheduleType as a number string.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()
            return arrayListOf(
                TitleItem(
                    name = context.getString(R.string.subject),
                    valueGravity = Gravity.START,
                    keyItem = SUBJECT
                ), TitleItem(
                    name = context.getString(R.string.view),
                    width = 80,
                    keyItem = VIEW,
                    valueGravity = Gravity.CENTER
                ), TitleItem(
                    name = context.getString(R.string.announcement_time),
                    keyItem = ANNOUNCEMENT_TIME,
                    width = 160,
                    valueGravity = Gravity.CENTER
                ), TitleItem(
                    name = context.getString(R.string.announcement_via),
                    keyItem = ANNOUNCEMENT_VIA,
                    width = 160,
                    valueGravity = Gravity.START
                ), TitleItem(
                    name = context.getString(R.string.receiver_user_level),
                    valueGravity = Gravity.START,
                    keyItem = RECEIVER_USER_LEVEL
                ), TitleItem(
                    name = context.getString(R.string.receiver),
                    keyItem = RECEIVER), TitleItem(
                    name = context.getString(R.string.edit_schedule),
                    keyItem = EDIT_SCHEDULE,
                    fieldDataType = FieldDataType.INT
                ), TitleItem(
                    name = context.getString(R.string.announcement_priority),
                    keyItem = PRIORITY
                )
            )
        }
    }
}
