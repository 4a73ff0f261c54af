/*
 * Holds one geofence visit parsed by Gson from the JSON keys on its fields, and turns it into
 * table cells whose order follows a column list shared by every instance. The companion's
 * getTitleItems rebuilds that shared list from the requested headers, and getTableRowData reads
 * it. So getTitleItems must run before rows are built. Calling it again changes the columns for
 * all items at once.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class GeofenceVisitDetailItem : Serializable, ITableData {
    @SerializedName("geofence_name")
    var geofenceName: String = ""
    @SerializedName("reach_time")
    var reachTime: String = ""
    @SerializedName("departure_time")
    var departureTime: String = ""
    @SerializedName("geofence_duration")
    var geofenceDuration: String = ""

    /**
     * Cells come out in a fixed order here. getTableRowData reorders them by key, so this order
     * does not decide the displayed order.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(geofenceName, keyItem = GEOFENCE_NAME),
            TableRowData(geofenceDuration, keyItem = GEOFENCE_DURATION),
            TableRowData(reachTime, keyItem = REACH_TIME),
            TableRowData(departureTime, keyItem = DEPARTURE_TIME),
        )
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowData = arrayListOf<TableRowData>()
        // The column keys decide both which cells appear and their order. For example, keys
        // [geofence_name, departure_time] yield the name cell and then the departure cell, and the
        // reach and duration cells are dropped. An empty column list gives an empty row.
        val keys1 = alTitleItem.map { it.keyItem }
        val rowItems = createTableRowData()
        val keys2 = rowItems.map { it.keyItem }
        keys1.forEach { key ->
            if (keys2.contains(key))
                rowData.add(rowItems[keys2.indexOf(key)])
        }
        return rowData
    }

    companion object {
        /**
         * Static and mutable, shared by every instance and filled only by getTitleItems.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.xn), keyItem = GEOFENCE_NAME),
                TitleItem(context.getString(R.string.Uv), keyItem = REACH_TIME, width = 200),
                TitleItem(context.getString(R.string.vt), keyItem = DEPARTURE_TIME, width = 160),
                TitleItem(context.getString(R.string.sn), keyItem = GEOFENCE_DURATION, width = 160),
            )
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The geofence name column is added unconditionally, so it always comes first.
            alTitleItem.add(TitleItem(context.getString(R.string.xn), keyItem = GEOFENCE_NAME))
            val keys1 = alCustomizedReportItem.map { it.name }
            val keys2 = keys1.toMutableList()
            // Removes only the first matching name, so the name column is not added twice. Header
            // names with no entry in createTitleItem are skipped. The header order sets the column
            // order.
            keys2.remove(GEOFENCE_NAME)

            val titleItems = createTitleItem(context)
            val keys = titleItems.map { it.keyItem }
            keys2.forEach { key ->
                if (keys.contains(key))
                    alTitleItem.add(titleItems[keys.indexOf(key)])
            }
            return alTitleItem
        }

        /**
         * These match the JSON keys and are compared against Header names and cell keys.
         */
        const val GEOFENCE_NAME: String = "geofence_name"
        const val REACH_TIME: String = "reach_time"
        const val DEPARTURE_TIME: String = "departure_time"
        const val GEOFENCE_DURATION: String = "geofence_duration"
    }

}
