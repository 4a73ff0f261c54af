/*
 * Builds the column headers and matching row cells for an alert report table of SMS and email
 * notifications, with fields filled from JSON through Gson annotations. getTitleItems refills the
 * shared companion list alTitleItem. It puts the alert type column first, then the known columns
 * in the order the given headers name them. getTableRowData later reads that same list to pick and
 * order each row's cells, so getTitleItems must run before rows are built. Every instance shares
 * the last column set it produced.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class SMSEmailDetailModel : ITableData {
    companion object {
        const val TOTAL_SMS = "total_sms_send"
        const val ALERT_TYPE = "alert_type"
        const val ALERT_TIME = "alert_generation_time"
        const val SMS = "sms"
        const val EMAIL = "email"

        var alTitleItem = ArrayList<TitleItem>()

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.Ys), keyItem = ALERT_TYPE))
            val customReportKeyList =
                alCustomizedReportItem.map {
                    it.name
                }.toMutableList()
            // The alert type column is already first, so its key is dropped from the requested
            // order; remove drops only its first occurrence.
            customReportKeyList.remove(ALERT_TYPE)
            val titleItems = createTitleItem(context)
            val titleItemKeyList = titleItems.map {
                it.keyItem
            }
            // Header names with no matching known column are skipped, and a repeated name adds
            // that column again; headers email, alert_type, sms give the columns alert type,
            // email, sms.
            customReportKeyList.forEach { key ->
                if (titleItemKeyList.contains(key)) {
                    alTitleItem.add(titleItems[titleItemKeyList.indexOf(key)])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.Z6), keyItem = ALERT_TYPE))
            alTitleItem.add(TitleItem(context.getString(R.string.R6), width = 200, valueGravity = Gravity.CENTER, keyItem =ALERT_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.XJ), width = 80, keyItem =SMS))
            alTitleItem.add(TitleItem(context.getString(R.string.zO), valueGravity = Gravity.END, keyItem =TOTAL_SMS))
            alTitleItem.add(TitleItem(context.getString(R.string.ng), width = 80, keyItem =EMAIL))
            return alTitleItem
        }
    }

    @SerializedName("alert_type")
    @Expose
    var alertType: String = "--"

    @SerializedName("alert_time")
    @Expose
    var alertTime: String = "--"

    @SerializedName("sms_send")
    @Expose
    var smsSend: String = "--"

    @SerializedName("sms")
    @Expose
    var sms: Boolean = false

    @SerializedName("email")
    @Expose
    var email: Boolean = false


    // Rows follow the order of the currently selected title columns
    override fun getTableRowData() = ArrayList<TableRowData>().apply {
        val customReportKeyList = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        val rowKeyList = rowData.map { it.keyItem }
        // indexOf returns the first cell with that key, and a column key with no cell adds
        // nothing, so an empty alTitleItem gives an empty row.
        customReportKeyList.forEach { key ->
            if (rowKeyList.contains(key)) {
                add(rowData[rowKeyList.indexOf(key)])
            }
        }
    }

    /**
     * Cells carry the same keys as createTitleItem; the sms and email flags appear as the text
     * true or false, and string fields that JSON left unset show the default --.
     */
    private fun createTableRowData(): ArrayList<TableRowData> =
        arrayListOf(
            TableRowData(alertType, keyItem = ALERT_TYPE),
            TableRowData(alertTime, keyItem = ALERT_TIME),
            TableRowData(sms.toString(), keyItem = SMS),
            TableRowData(smsSend, keyItem = TOTAL_SMS),
            TableRowData(email.toString(), keyItem = EMAIL),
        )
}
