/*
 * Holds one vehicle's geofence visit summary parsed by Gson, and turns it into table cells ordered
 * by a column list shared by every instance. The companion's getTitleItems rebuilds that list from
 * the requested headers, always placing the vehicle column first. getTableRowData then keeps only
 * the cells whose keys appear in that list, in its order, so getTitleItems must be called first.
 * The vehicleId and vehicleType fields feed no cell.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class GeofenceVisitSummeryItem : Serializable, ITableData {
    @SerializedName("no_of_visits")
    var noOfVisit: Int = 0
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
    @SerializedName("vehicle_information")
    var vehicleName: String = ""
    @SerializedName("vehicle_type")
    var vehicleType: String = ""
    @SerializedName("geofence_duration")
    var geofenceDuration: String = ""

    /**
     * The visit count is turned into text here, since cells hold strings.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleName, keyItem = VEHICLE),
            TableRowData(geofenceDuration, keyItem = GEOFENCE_DURATION),
            TableRowData(noOfVisit.toString(), keyItem = NO_OF_VISITS),
        )
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowData = arrayListOf<TableRowData>()
        // For example, columns [vehicle_information, no_of_visits] produce the vehicle-name cell
        // and the count cell, and the duration cell is omitted. With no columns the row is empty.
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
         * Static and shared across all instances, so a later getTitleItems call changes every row
         * built afterwards.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.fv), keyItem = VEHICLE),
                TitleItem(context.getString(R.string.sn), keyItem = GEOFENCE_DURATION, width = 200),
                TitleItem(context.getString(R.string.dv), keyItem = NO_OF_VISITS, width = 160),
            )
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            val keys1 = alCustomizedReportItem.map { it.name }
            val keys2 = keys1.toMutableList()
            // Removes the first VEHICLE entry so that column is not repeated. Unknown header names
            // are ignored.
            keys2.remove(VEHICLE)
            val titleItems = createTitleItem(context)
            val keys = titleItems.map { it.keyItem }
            keys2.forEach { key ->
                if (keys.contains(key))
                    alTitleItem.add(titleItems[keys.indexOf(key)])
            }
            return alTitleItem
        }


        /**
         * This key matches the vehicleName field's JSON key rather than a name of its own.
         */
        const val VEHICLE: String = "vehicle_information"
        const val GEOFENCE_DURATION: String = "geofence_duration"
        const val NO_OF_VISITS: String = "no_of_visits"
    }

}
