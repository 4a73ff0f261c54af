/*
 * Gson-mapped record of one trip failure that can also render itself as a row of report table
 * cells. The companion keeps one title list shared by every instance; filterTitleItems rebuilds it
 * from the customized report headers, and getTableRowData then picks this item's cells in that
 * list's order. Until filterTitleItems has run, the list is empty and every row comes back empty.
 * Each constant is both the JSON field name and the key that pairs a title with its cell.
 */
package welratec.trakzee.reports.school.tripfailure.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.Header

class TripFailureDetailItem : Serializable, ITableData {

    @SerializedName(SR_NO)
    var srNo: Int = 0

    @SerializedName(PID)
    var pid: String = ""

    @SerializedName(DATE)
    var date: String = ""

    @SerializedName(START_TIME)
    var startTime: String = ""

    @SerializedName(START_LOCATION)
    var startLocation: String = ""

    @SerializedName(END_TIME)
    var endTime: String = ""

    @SerializedName(END_LOCATION)
    var endLocation: String = ""

    @SerializedName(VEHICLE)
    var vehicle: String = ""

    @SerializedName(REASON)
    var reason: String = ""

    /**
     * One cell per displayable field, each keyed like its title; pid and vehicle get no cell, so
     * they never appear in the table even if a header names them.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>(
            TableRowData(srNo.toString(), keyItem = SR_NO),
            TableRowData(date, keyItem = DATE),
            TableRowData(startTime, keyItem = START_TIME),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(endTime, keyItem = END_TIME),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData(reason, keyItem = REASON),
        )

        return alTableRowData
    }

    /**
     * For each title key in order, the cell with the same key is added and keys without a cell are
     * skipped; titles [sr_no, fail_reason] give the cells srNo then reason.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arrayList = arrayListOf<TableRowData>()
        val alTitleKey = alTitleItem.map { it.keyItem } as ArrayList<String?>
        val alTableRowData = createTableRowData()
        val alTableKey = alTableRowData.map { it.keyItem } as ArrayList<String?>

        val count = alTitleKey.size
        for (i in 0 until count) {
            val idx = alTableKey.indexOf(alTitleKey[i])
            if (idx != -1) {
                arrayList.add(alTableRowData[idx])
            }
        }
        return arrayList
    }

    companion object {
        /**
         * Mutated in place by filterTitleItems, and getTitleItems hands out this same list object,
         * so anyone holding it sees the next rebuild.
         */
        private var alTitleItem = arrayListOf<TitleItem>()

        const val SR_NO = "sr_no"
        const val PID = "pid"
        const val DATE = "start_date"
        const val START_TIME = "start_time"
        const val START_LOCATION = "start_location"
        const val END_TIME = "end_time"
        const val END_LOCATION = "end_location"
        const val VEHICLE = "vehicle"
        const val REASON = "fail_reason"

        private fun createTitleItems(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>(
                TitleItem(context.getString(R.string.sr_no), keyItem = SR_NO),
                TitleItem(context.getString(R.string.date), keyItem = DATE),
                TitleItem(context.getString(R.string.start_time), keyItem = START_TIME),
                TitleItem(context.getString(R.string.start__location), keyItem = START_LOCATION),
                TitleItem(context.getString(R.string.end_time), keyItem = END_TIME),
                TitleItem(context.getString(R.string.end__location), keyItem = END_LOCATION),
                TitleItem(context.getString(R.string.reason), keyItem = REASON),
            )
            return alTitleItem
        }

        fun getTitleItems(): ArrayList<TitleItem> {
            return alTitleItem
        }

        fun filterTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // The list is cleared and seeded with the Sr No title so the serial column is always
            // first, whatever position sr_no has among the headers.
            getTitleItems().clear()
            getTitleItems().add(
                TitleItem(
                    context.getString(R.string.sr_no),
                    keyItem = SR_NO
                )
            )

            val alReportHeaderNames =
                alCustomizedReportItem.map { it.name } as ArrayList<String>
            // Removing sr_no keeps the seeded column from being added a second time; remove drops
            // only the first occurrence, so a repeated sr_no would still add it again.
            alReportHeaderNames.remove(SR_NO)

            val alTitleItems: java.util.ArrayList<TitleItem> = createTitleItems(context)
            val alTitleKey = alTitleItems.map { it.keyItem } as ArrayList<String?>

            // Header order decides column order and names with no matching title are dropped;
            // headers [fail_reason, start_date, pid] give titles Sr No, Reason, Date.
            val count = alReportHeaderNames.size
            for (i in 0 until count) {
                val idx = alTitleKey.indexOf(alReportHeaderNames[i])
                if (idx != -1) {
                    getTitleItems().add(alTitleItems[idx])
                }
            }
            return getTitleItems()
        }
    }
}
