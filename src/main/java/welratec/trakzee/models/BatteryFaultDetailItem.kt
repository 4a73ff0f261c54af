/*
 * Holds one battery fault event as read from JSON through Gson field names, and turns it into
 * report table cells. The companion's getTitleItems builds the columns from header names into the
 * shared alTitleItem. getTableRowData reads that list to pick and order each item's cells, so the
 * titles must be built first. The date column is always placed first.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class BatteryFaultDetailItem : Serializable, ITableData {
    /**
     * The coordinates have no table cell, and getTableRowData never reads them.
     */
    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lng: Double = 0.0

    @SerializedName("date_and_time")
    var date: String = ""

    @SerializedName("event_name")
    var eventName: String = ""

    @SerializedName("fault_name")
    var faultName: String = ""

    @SerializedName("location")
    var location: String = ""

    /**
     * The map cell carries an empty value, and only its key tells the table which column it fills.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(
                date, keyItem = DATE
            ), TableRowData(
                eventName, keyItem = EVENT_NAME
            ), TableRowData(
                faultName, keyItem = FAULT_NAME
            ), TableRowData(
                location, keyItem = LOCATION
            ), TableRowData(
                "", keyItem = MAP
            )
        )
    }

    /**
     * Follows the order of the shared alTitleItem and skips titles without a cell. An empty title
     * list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val titleKeyItems = alTitleItem.map { it.keyItem }
        val keyItemList = createTableRowData()
        val keys1 = keyItemList.map { it.keyItem }
        for (keyItem in titleKeyItems) {
            if (keys1.contains(keyItem)) {
                alTableRowData.add(keyItemList[keys1.indexOf(keyItem)])
            }
        }
        return alTableRowData
    }

    companion object {
        const val DATE = "date_and_time"
        const val EVENT_NAME = "event_name"
        const val FAULT_NAME = "fault_name"
        const val LOCATION = "location"
        const val MAP = "show_map"

        /**
         * Shared by all instances, so each getTitleItems call replaces the columns for every item.
         */
        var alTitleItem = ArrayList<TitleItem>()
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bc),
                    keyItem = DATE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.tk),
                    keyItem = EVENT_NAME
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ul),
                    keyItem = FAULT_NAME
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Sr),
                    230,
                    keyItem = LOCATION
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Ls),
                    keyItem = MAP
                )
            )



            return alTitleItem
        }

        /**
         * Clears alTitleItem and puts the date column first, then the requested columns in header
         * order, dropping unknown names. Example: names [location, date_and_time, show_map] give
         * date, location, map.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bc),
                    keyItem = DATE
                )
            )

            val reportItems = arrayListOf<String>()
            for (i in alCustomizedReportItem) {
                reportItems.add(i.name)
            }
            // Removes only the first date entry, so in the usual case the date column does not
            // appear twice.
            reportItems.remove(DATE)

            val alReportItems = createTitleItem(context)
            val keyItems = alReportItems.map { it.keyItem }
            for (keyItem in reportItems) {
                // A name listed twice in the headers adds the same TitleItem twice.
                if (keyItems.contains(keyItem)) {
                    alTitleItem.add(alReportItems[keyItems.indexOf(keyItem)])
                }
            }

            return alTitleItem
        }
    }
}
