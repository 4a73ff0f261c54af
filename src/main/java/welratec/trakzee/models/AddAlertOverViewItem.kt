/*
 * Holds one alert record read from JSON through Gson and feeds it into the report overview table
 * as a header row and data rows. getTitleItems fills the shared column list alTitleItem from a
 * list of requested headers. getTableRowData then arranges each record's cells in that column
 * order, matching title and cell by the key constants. Call getTitleItems before building rows,
 * because rows follow whichever column list was built most recently.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class AddAlertOverViewItem : ITableData {

    companion object {
        const val NAME = "specification_name"
        const val ALERT_TYPE = "alert_type"
        const val SMS = "sms"
        const val EMAIL = "emailid"
        const val NOTIFICATION = "notification"
        const val SEVERITY = "severity"

        /**
         * Shared by every instance and rebuilt in place by getTitleItems, so all rows follow the
         * latest call; before the first call it is empty and rows come back empty.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        // Rebuilds the title columns: the name column first, then the customized headers in their given order
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.master_object),
                    keyItem = NAME
                )
            )

            val listCustomizedHeaders = arrayListOf<String>()
            for (item in alCustomizedReportItem) {
                listCustomizedHeaders.add(item.name)
            }
            // Drops the name key because the name column was already added above; ArrayList.remove
            // drops only the first match.
            listCustomizedHeaders.remove(NAME)
            val listHeaders = createTitleItem()
            val listHeadersKeys = arrayListOf<String>()
            for (item in listHeaders) {
                listHeadersKeys.add(item.keyItem)
            }

            // Requested keys set the column order, and keys with no known column are skipped:
            // headers [severity, sms, foo] give columns [name, severity, sms].
            for (key in listCustomizedHeaders) {
                if (listHeadersKeys.contains(key)) {
                    alTitleItem.add(listHeaders[listHeadersKeys.indexOf(key)])
                }
            }

            return alTitleItem
        }

        /**
         * Lists every column that can be selected, each tagged with the key used to match it to a
         * cell.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()

            return arrayListOf<TitleItem>().apply {
                add(
                    TitleItem(
                        context.getString(R.string.master_name),
                        keyItem = NAME
                    )
                )
                // Only the alert type column sets valueGravity, which aligns its cells to the
                // start.
                add(
                    TitleItem(
                        context.getString(R.string.master_alert_type),
                        valueGravity = Gravity.START,
                        keyItem = ALERT_TYPE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.master_sms),
                        keyItem = SMS
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.master_email),
                        keyItem = EMAIL
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.master_notification),
                        keyItem = NOTIFICATION
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.severity),
                        keyItem = SEVERITY
                    )
                )
            }
        }
    }

    /**
     * Read from JSON but never turned into a cell by createTableRowData.
     */
    @Expose
    @SerializedName("alert_id")
    var alertId: String = ""

    @Expose
    @SerializedName("alert_name")
    var alertName: String = ""

    @Expose
    @SerializedName("alert_type")
    var alertType: String = ""

    @Expose
    @SerializedName("sms")
    var sms: String = ""

    /**
     * Maps from JSON key "email", but its cell uses the EMAIL key "emailid", so column matching
     * goes by the constant and not by the JSON name.
     */
    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("notification")
    var notification: String = ""

    @Expose
    @SerializedName("severity")
    var severity: String = ""

    /**
     * Makes one cell for each displayable field, each tagged with the same key as its title
     * column.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().apply {
            add(TableRowData(rowValue = alertName, keyItem = NAME))
            add(TableRowData(rowValue = alertType, keyItem = ALERT_TYPE))
            add(TableRowData(rowValue = sms, keyItem = SMS))
            add(TableRowData(rowValue = email, keyItem = EMAIL))
            add(TableRowData(rowValue = notification, keyItem = NOTIFICATION))
            add(TableRowData(rowValue = severity, keyItem = SEVERITY))
        }
    }

    // Returns the row cells in the order of the current title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowData = createTableRowData()
        val newList = arrayListOf<TableRowData>()

        val titleItemKeys = ArrayList<String>()
        for (item in alTitleItem) titleItemKeys.add(item.keyItem)

        val rowDataKeys = ArrayList<String?>()
        for (item in rowData) rowDataKeys.add(item.keyItem)

        // Walks the columns in order and keeps the cell with the same key: columns [name,
        // severity] give cells [alertName, severity].
        for (key in titleItemKeys) {
            if (rowDataKeys.contains(key)) newList.add(rowData[rowDataKeys.indexOf(key)])
        }

        return newList
    }
}
