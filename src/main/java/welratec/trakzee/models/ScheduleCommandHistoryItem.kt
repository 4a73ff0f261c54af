/*
 * Represents one row of a scheduled-command history report and supplies its cells to a table
 * through ITableData. The companion keeps one shared list of column titles. getTitleItems rebuilds
 * that list from the chosen report headers, and getTableRowData orders each row's cells by it. So
 * getTitleItems must run before rows are built, or rows follow stale or empty columns. Title text
 * is localized through the application instance.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class ScheduleCommandHistoryItem : Serializable, ITableData {

    @SerializedName("vehicle_no")
    val objectName: String = ""

    @SerializedName("sent_time")
    val sentTime: String = ""

    @SerializedName("mail_status")
    val mailStatus: String = ""

    @SerializedName("reason")
    val reason: String = ""

    /**
     * Builds one cell per field, each tagged with the key of the column it belongs to.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(objectName, keyItem = OBJECT),
        TableRowData(sentTime, keyItem = SENT_TIME),
        TableRowData(mailStatus, keyItem = COMMAND_STATUS),
        TableRowData(reason, keyItem = REASON)
    )

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alReturn = ArrayList<TableRowData>()
        // Keeps only cells whose key is among the current titles, in title order. For example,
        // titles [vehicle_id, mail_status] give the vehicle number cell then the status cell, and
        // sentTime and reason are dropped.
        val alKeyItems = alTitleItem.map { it.keyItem }
        val alRowItem = createTableRowData()
        val alRowItemKeys = alRowItem.mapTo(arrayListOf()) { it.keyItem }
        alKeyItems.forEach {
            if (alRowItemKeys.contains(it))
                alReturn.add(alRowItem[alRowItemKeys.indexOf(it)])
        }
        return alReturn
    }

    companion object {

        /**
         * Full set of possible columns; getTitleItems picks from these by key.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context: Context = VTSApplication.getInstance()
            val alReturn = ArrayList<TitleItem>()
            alReturn.add(TitleItem(context.getString(R.string.`object`), keyItem = OBJECT))
            alReturn.add(
                TitleItem(
                    context.getString(R.string.sent_time),
                    width = 200, keyItem = SENT_TIME
                )
            )
            alReturn.add(TitleItem(context.getString(R.string.command_status), keyItem = COMMAND_STATUS))
            alReturn.add(
                TitleItem(
                    context.getString(R.string.reason),
                    width = 200, valueGravity = Gravity.START, keyItem = REASON
                )
            )
            return alReturn
        }

        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first makes each call replace the previous column set instead of appending
            // to it.
            alTitleItem.clear()
            // this will be default title item
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.master_object),
                    keyItem = OBJECT
                )
            )
            // remove vehicle id key (default added in list)
            val alKeys = alCustomizedReportItem.map { it.name }.toCollection(java.util.ArrayList())
            // remove drops only the first vehicle_id entry.
            alKeys.remove(OBJECT)

            val alDefaultTitleItem = createTitleItem()
            val alDefaultKeyItems = alDefaultTitleItem.mapTo(arrayListOf()) { it.keyItem }

            // Header names with no matching default title are ignored, and the order follows the
            // headers. For example, headers [reason, vehicle_id, sent_time] yield the columns
            // object, reason and sent time.
            alKeys.forEach {
                if (alDefaultKeyItems.contains(it))
                    alTitleItem.add(alDefaultTitleItem[alDefaultKeyItems.indexOf(it)])
            }
            return alTitleItem
        }

        const val OBJECT = "vehicle_id"
        const val REASON = "reason"
        const val COMMAND_STATUS = "mail_status"
        const val SENT_TIME = "sent_time"
        /**
         * Shared by every instance and returned as is by getTitleItems, so a list a caller keeps
         * changes when the next rebuild runs.
         */
        var alTitleItem = ArrayList<TitleItem>()
    }
}
