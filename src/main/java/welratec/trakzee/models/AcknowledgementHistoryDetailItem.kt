/*
 * Maps one acknowledgement history detail record from JSON and turns it into a table row whose
 * columns follow a user-chosen header list. getTitleItems builds the column list into the shared
 * companion alTitleItem, always putting the service name column first. getTableRowData then reads
 * that same list to pick and order this record's cells. So getTitleItems must run before rows are
 * built; with an empty alTitleItem every row comes back empty. Cells are matched to columns only
 * through the key constants, not through the JSON names.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class AcknowledgementHistoryDetailItem : Serializable, ITableData {
    companion object {
        const val SERVICE_NAME = "service_name"
        const val DUE_DATE = "due_date"
        const val ACKNOWLEDGE_DATE = "acknowledge_date"
        const val ACK_ADDED_ON = "ack_added_on"
        const val ACKNOWLEDGE_STATUS = "acknowledge_status"

        /**
         * Shared by every instance and rewritten on each getTitleItems call, so the latest call
         * decides the columns of all rows.
         */
        var alTitleItem = ArrayList<TitleItem>()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            titleItems.add(TitleItem(context.getString(R.string.nJ), keyItem = SERVICE_NAME))
            titleItems.add(TitleItem(context.getString(R.string.wf), keyItem = DUE_DATE))
            // Only these three columns pass width 200; the first two pass no width.
            titleItems.add(TitleItem(context.getString(R.string.o0), keyItem = ACKNOWLEDGE_DATE, width = 200))
            titleItems.add(TitleItem(context.getString(R.string.n0), keyItem = ACK_ADDED_ON, width = 200))
            titleItems.add(TitleItem(context.getString(R.string.r0), keyItem = ACKNOWLEDGE_STATUS, width = 200))
            return titleItems
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            val mandatoryTitleItem = TitleItem(context.getString(R.string.nJ), keyItem = SERVICE_NAME)
            alTitleItem.add(mandatoryTitleItem)

            // Header order sets column order. Example: headers due_date, service_name,
            // acknowledge_status give columns service_name, due_date, acknowledge_status, and
            // names with no matching key are dropped. remove drops only the first service_name, so
            // a repeated one would add the column again.
            var listReportItems = alCustomizedReportItem.map { it.name }
            listReportItems = listReportItems.toMutableList()
            listReportItems.remove(SERVICE_NAME)

            val titleItems: ArrayList<TitleItem> = createTitleItem(context)
            val titleItemsKey = titleItems.map { it.keyItem }
            for (item in listReportItems) {
                if (titleItemsKey.contains(item)) {
                    val searchObject: TitleItem = titleItems[titleItemsKey.indexOf(item)]
                    alTitleItem.add(searchObject)
                }
            }
            return alTitleItem
        }
    }

    @SerializedName("service_name")
    var serviceName: String = ""

    @SerializedName("due_date")
    var dueDate: String = ""

    @SerializedName("acknowledge_date")
    var acknowledgeDate: String = ""

    @SerializedName("ack_added_on")
    var acknowledgeAddedOn: String = ""

    @SerializedName("acknowledge_status")
    var acknowledgeStatus: String = ""

    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowData = ArrayList<TableRowData>().apply {
            add(TableRowData(serviceName, keyItem = SERVICE_NAME))
            add(TableRowData(dueDate, keyItem = DUE_DATE))
            add(TableRowData(acknowledgeDate, keyItem = ACKNOWLEDGE_DATE))
            add(TableRowData(acknowledgeAddedOn, keyItem = ACK_ADDED_ON))
            add(TableRowData(acknowledgeStatus, keyItem = ACKNOWLEDGE_STATUS))
        }
        return tableRowData
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()

        // Every key that getTitleItems can put in alTitleItem has a cell here, so the returned row
        // lines up one-to-one with the column list.
        val titleItems = alTitleItem.map { it.keyItem }

        val tableRowData = createTableRowData()
        val tableRowDataKey = tableRowData.map { it.keyItem }

        for (column in titleItems) {
            if (tableRowDataKey.contains(column))
                list.add(tableRowData[tableRowDataKey.indexOf(column)])
        }
        return list
    }
}
