/*
 * Turns a Gson-mapped list of per-driver ADAS event summaries into report table rows with
 * user-chosen columns. getTitleItems fills a companion-level column list from Header names, always
 * starting with the company column, and each AdasEventSummary's getTableRowData picks its cells in
 * that column order. The column list is separate from the one the detail model uses, but it is
 * shared by all summary rows, so it must be built first.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class ADASSummaryModel : Serializable {


    /**
     * Starts empty, so a response without this key still yields an empty list.
     */
    @SerializedName("adas_event_summary")
    @Expose
    var adasEventSummary = ArrayList<AdasEventSummary>()

    class AdasEventSummary : ITableData, Serializable {
        @SerializedName("pid")
        val pId = ""

        @SerializedName("branch")
        val branch = ""

        @SerializedName("company")
        val company = ""

        @SerializedName("driver")
        val driver = ""

        @SerializedName("adas_event")
        val adasEvent = ""

        // The private setter leaves the value to Gson and this class; other code can only read it.
        @SerializedName("driver_id")
        var driverId = 0
            private set

        @SerializedName("total_count")
        var totalCount = 0
            private set

        @SerializedName("event_duration")
        val eventDuration = ""

        companion object {

            //summary
            const val COMPANY = "company"
            /**
             * These are column keys, not JSON keys: DRIVER is driver_name and ADAS_EVENT is
             * adas_event_1, while the JSON uses driver and adas_event.
             */
            const val BRANCH = "branch"
            const val DRIVER = "driver_name"
            const val ADAS_EVENT = "adas_event_1"
            const val TOTAL_COUNT = "total_count"
            const val EVENT_DURATION = "event_duration"


            var alTitleItem = arrayListOf<TitleItem>()


            /**
             * The value gravities align text columns to the start and the count column to the end.
             */
            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val alUserItem = ArrayList<TitleItem>()
                alUserItem.add(TitleItem(context.getString(R.string.company), keyItem = COMPANY))
                alUserItem.add(TitleItem(context.getString(R.string.branch), valueGravity = Gravity.START, keyItem = BRANCH))
                alUserItem.add(TitleItem(context.getString(R.string.driver), valueGravity = Gravity.START, keyItem = DRIVER))
                alUserItem.add(TitleItem(context.getString(R.string.adas_event_name), 200, valueGravity = Gravity.START, keyItem = ADAS_EVENT))
                alUserItem.add(TitleItem(context.getString(R.string.total_count), 80, valueGravity = Gravity.END, keyItem = TOTAL_COUNT))
                alUserItem.add(TitleItem(context.getString(R.string.event_duration), keyItem = EVENT_DURATION))
                return alUserItem
            }


            /**
             * Example: header names total_count, branch, company give company, count, branch,
             * because company is removed and then put first.
             */
            fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
                alTitleItem.clear()
                alTitleItem.add(TitleItem(context.getString(R.string.company), keyItem = COMPANY))


                // Removing company stops the column added just above from appearing twice.
                val filteredCustomizedReportItems =
                    alCustomizedReportItem.map { it.name }.toCollection(ArrayList()).apply {
                        remove(COMPANY)
                    }

                val alTitleItems = createTitleItem(context)
                val titleKeys = alTitleItems.map { it.keyItem }

                filteredCustomizedReportItems.forEach {
                    if (titleKeys.contains(it)) {
                        alTitleItem.add(alTitleItems[titleKeys.indexOf(it)])
                    }
                }
                return alTitleItem
            }

        }

        // Cells come out in the order of the shared column list, and keys with no cell are
        // skipped.
        override fun getTableRowData(): ArrayList<TableRowData> {
            val rowData = ArrayList<TableRowData>()

            val titleKeys = alTitleItem.map { it.keyItem }
            val sumRowData = createTableRowData()
            val sumRowKeys = sumRowData.map { it.keyItem }

            titleKeys.forEach {
                if (sumRowKeys.contains(it)) {
                    rowData.add(sumRowData[sumRowKeys.indexOf(it)])
                }
            }

            return rowData
        }

        private fun createTableRowData(): ArrayList<TableRowData> {
            val alRowData = ArrayList<TableRowData>()
            alRowData.add(TableRowData(company, keyItem = COMPANY))
            alRowData.add(TableRowData(branch, keyItem = BRANCH))
            alRowData.add(TableRowData(driver, keyItem = DRIVER))
            alRowData.add(TableRowData(adasEvent, keyItem = ADAS_EVENT))
            // The count is turned into text for the cell, so 7 becomes "7".
            alRowData.add(TableRowData(totalCount.toString(), keyItem = TOTAL_COUNT))
            alRowData.add(TableRowData(eventDuration, keyItem = EVENT_DURATION))
            return alRowData
        }

    }
}
