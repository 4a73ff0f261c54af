/*
 * Describes one announcement row of an overview report table, filled from JSON by Gson and drawn
 * through ITableData. The companion object builds the column list from the report's header names
 * and stores it in the shared alTitleItem. Each instance then turns its own fields into cells
 * ordered by that same list. getTitleItems must therefore run before getTableRowData, because an
 * empty alTitleItem yields an empty row. Columns and cells are paired only by their keyItem
 * strings, so a key must be spelled the same in createTitleItem and createTableRowData.
 */
package welratec.trakzee.models

import android.content.Context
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

class AnnouncementOverViewSmartBusItem : ITableData, Serializable {
    companion object {
        /**
         * These keys are matched against header names and cell keys, not JSON names:
         * ANNOUNCEMENT_TIME is "announcement_datetime" although the JSON field is
         * announcement_time.
         */
        const val SUBJECT = "message"
        const val VIEW = "anno_message_view"
        const val ANNOUNCEMENT_TIME = "announcement_datetime"
        const val ANNOUNCEMENT_VIA = "announcement_via"
        const val RECEIVER_USER_LEVEL = "receiver_user_level"
        const val RECEIVER = "receiver"
        const val EDIT_SCHEDULE = "edit_schedule"
        const val PRIORITY = "priority"

        // The subject column always comes first; the others follow the customized report order.
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing reuses the one shared list, so any caller still holding an earlier result
            // sees it replaced. The fixed column below passes no gravity, so it takes TitleItem's
            // default rather than the START set for SUBJECT in createTitleItem.
            alTitleItem.clear()
            // The fixed first column uses the subject title and key.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.subject),
                    keyItem = SUBJECT
                )
            )
            // The cast lets remove run on the mapped names. remove drops only the first SUBJECT,
            // so a repeated SUBJECT header adds a second subject column from createTitleItem.
            val fieldName = alCustomizedReportItem.map { it.name } as ArrayList<String>
            fieldName.remove(SUBJECT)
            val alTitleItemTemp = createTitleItem()
            val alTitleItemMap = alTitleItemTemp.map { it.keyItem }

            // Names with no matching key are skipped, and repeated names repeat columns; indexOf
            // takes the first match. For headers [priority, message, receiver, unknown] the result
            // is subject, priority, receiver.
            fieldName.forEach { name ->
                if (alTitleItemMap.contains(name)) {
                    alTitleItem.add(alTitleItemTemp[alTitleItemMap.indexOf(name)])
                }
            }
            return alTitleItem
        }

        /**
         * Builds a new catalogue of every known column on each call, with titles read from the
         * application context. Positional arguments fill TitleItem's leading constructor
         * parameters in order. The INT type on the edit schedule column matches the numeric
         * scheduleType its cell holds.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context: Context = VTSApplication.getInstance()
            val alTitleItemTemp = ArrayList<TitleItem>()
            alTitleItemTemp.apply {
                add(
                    TitleItem(
                        context.getString(R.string.subject),
                        valueGravity = Gravity.START,
                        keyItem = SUBJECT)
                )
                add(
                    TitleItem(
                        context.getString(R.string.view),
                        80,
                        valueGravity = Gravity.CENTER,
                        keyItem = VIEW)
                )
                add(
                    TitleItem(
                        context.getString(R.string.announcement_time),
                        160,
                        valueGravity = Gravity.CENTER,
                        keyItem = ANNOUNCEMENT_TIME)
                )
                add(
                    TitleItem(
                        context.getString(R.string.announcement_via),
                        160,
                        valueGravity = Gravity.START,
                        keyItem = ANNOUNCEMENT_VIA)
                )
                add(
                    TitleItem(
                        context.getString(R.string.receiver_user_level),
                        valueGravity = Gravity.START,
                        keyItem = RECEIVER_USER_LEVEL)
                )
                add(
                    TitleItem(
                        context.getString(R.string.receiver),
                        0,
                        false,
                        keyItem = RECEIVER)
                )
                add(
                    TitleItem(
                        context.getString(R.string.edit_schedule),
                        0,
                        false,
                        Gravity.NO_GRAVITY,
                        EDIT_SCHEDULE,
                        FieldDataType.INT
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.announcement_priority),
                        keyItem = PRIORITY)
                )
            }
            return alTitleItemTemp
        }

        /**
         * One list serves every instance of this class: getTitleItems writes it and
         * getTableRowData reads it.
         */
        var alTitleItem = ArrayList<TitleItem>()
    }

    /**
     * Gson fills these fields through the no-argument constructor, so a key missing from the JSON
     * leaves the initializer value, for example days = "1".
     */
    @SerializedName("announcement_id")
    @Expose
    var announcementId = 0

    @SerializedName("start_date")
    @Expose
    var startDate: Long = 0

    @SerializedName("end_date")
    @Expose
    var endDate: Long = 0

    @SerializedName("schedule_type")
    @Expose
    var scheduleType = 0

    @SerializedName("message")
    @Expose
    var message = ""

    @SerializedName("announcement_time")
    @Expose
    var announcementTime = ""

    @SerializedName("announcement_via")
    @Expose
    var announcementVia = ""

    @SerializedName("priority")
    @Expose
    var priority = ""

    @SerializedName("receiver_user_level")
    @Expose
    var receiverUserLevel = ""

    @SerializedName("receiver")
    @Expose
    var receiver = ""

    @SerializedName("receiver_names")
    @Expose
    var receiverNames = arrayListOf<String>()

    @SerializedName("days")
    @Expose
    var days = "1"

    @SerializedName("subject")
    var subject = ""

    @SerializedName("summary")
    var summary = ""

    @SerializedName("message_url")
    var messageUrl = ""

    // Rows are ordered to match the current title columns.
    override fun getTableRowData(): ArrayList<TableRowData> {
            val alTableRowDataItem = ArrayList<TableRowData>()
            // Only titles that have a matching cell appear. For titles [subject, priority] the row
            // is [subject, priority]. A title with no cell key is dropped, and every later cell
            // moves one column left.
            val keyItems = alTitleItem.map { it.keyItem }
            val alTableRowDataTemp = createTableRowData()
            val alTableRowDataMap = alTableRowDataTemp.map { it.keyItem }
            keyItems.forEach { keyItem ->
                if (alTableRowDataMap.contains(keyItem)) {
                    alTableRowDataItem.add(alTableRowDataTemp[alTableRowDataMap.indexOf(keyItem)])
                }
            }
            return alTableRowDataItem
        }

    /**
     * The subject column shows the subject field, while the view column carries the message text.
     * scheduleType is turned into a string so it fits a text cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        alTableRowData.apply {
            add(TableRowData(subject, keyItem = SUBJECT))
            add(TableRowData(message, keyItem = VIEW))
            add(TableRowData(announcementTime, keyItem = ANNOUNCEMENT_TIME))
            add(TableRowData(announcementVia, keyItem = ANNOUNCEMENT_VIA))
            add(TableRowData(receiverUserLevel, keyItem = RECEIVER_USER_LEVEL))
            add(TableRowData(receiver, keyItem = RECEIVER))
            add(TableRowData(scheduleType.toString(), keyItem = EDIT_SCHEDULE))
            add(TableRowData(priority, keyItem = PRIORITY))
        }
        return alTableRowData
    }
}
