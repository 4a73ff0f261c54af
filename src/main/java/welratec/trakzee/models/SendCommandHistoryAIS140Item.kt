/*
 * Models one AIS140 send-command history record as a report table row with three columns: IMEI,
 * ASCII string and event time. getTitleItems builds the column list from the user's header choices
 * and stores it in the shared companion list alTitleItem. getTableRowData then reads that same
 * list to choose and order each row's cells. So getTitleItems must run before any rows are built,
 * and every instance shares the last column set chosen.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class SendCommandHistoryAIS140Item : Serializable, ITableData {
    companion object {
        const val IMEI_NO = "imei_no"
        const val ASCII_STRING = "ascii_string"
        const val EVENT_TIME = "event_time"

        /**
         * Shared by every instance and read by getTableRowData; it stays empty until getTitleItems
         * fills it, and then rows come out with no cells.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Full column template in a fixed order, looked up by key; the ASCII string column gets
         * width 200.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val ctx = VTSApplication.getInstance()
            val al = ArrayList<TitleItem>()
            al.add(
                TitleItem(
                    ctx.getString(R.string.up),
                    keyItem = IMEI_NO
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.Xa),
                    width = 200,
                    keyItem = ASCII_STRING
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.rG), keyItem = EVENT_TIME
                )
            )
            return al
        }

        /**
         * Result order is the IMEI column first, then the header names in their given order. For
         * example, headers [event_time, imei_no, ascii_string] give columns imei_no, event_time,
         * ascii_string.
         */
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.up),
                    keyItem = IMEI_NO
                )
            )
            val alCustomizedKeys = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alCustomizedKeys += it.name
            }
            // Drops the IMEI key because that column was already added first, whatever the headers
            // say.
            alCustomizedKeys -= IMEI_NO

            // This local list shadows the companion property, so `this.alTitleItem` below is the
            // shared list being built.
            val alTitleItem = createTitleItem()

            val alTitleItemKey = arrayListOf<String>().apply {
                alTitleItem.forEach {
                    this += it.keyItem
                }
            }

            // Header names with no matching template key are skipped, and a name listed twice adds
            // its column twice.
            alCustomizedKeys.forEach {
                if (alTitleItemKey.contains(it)) {
                    this.alTitleItem += alTitleItem[alTitleItemKey.indexOf(it)]
                }
            }
            return this.alTitleItem
        }
    }

    @SerializedName(IMEI_NO)
    val imeiNo: String = ""

    @SerializedName(ASCII_STRING)
    val asciiString: String = ""

    @SerializedName(EVENT_TIME)
    val eventTime: String = ""

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(imeiNo, keyItem = IMEI_NO),
            TableRowData(asciiString, keyItem = ASCII_STRING),
            TableRowData(eventTime, keyItem = EVENT_TIME)
        )
    }

    /**
     * Cells follow the order of the shared title list, not the fixed order of createTableRowData,
     * so that each cell lines up under its column heading.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alFilterData = ArrayList<TableRowData>()

        val alTitleKey = arrayListOf<String>()
        alTitleItem.forEach {
            alTitleKey += it.keyItem
        }
        val alFilterKey = arrayListOf<String>()
        val alTableData = createTableRowData()
        alTableData.forEach {
            alFilterKey += it.keyItem
        }

        alTitleKey.forEach {
            if (alFilterKey.contains(it)) {
                alFilterData.add(alTableData[alFilterKey.indexOf(it)])
            }
        }
        return alFilterData
    }
}
