/*
 * Maps one vehicle's visit to an address from JSON and turns it into a table row whose columns
 * follow a user-chosen header list. getTitleItems must run first, because it refills the shared
 * companion list alTitleItem, and getTableRowData reads that list to pick and order its cells.
 * Every title and cell is matched by a key string equal to the field's JSON name. The vehicle
 * column always comes first, and header names with no matching key are dropped.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class AddressWiseDetailItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_info")
    var vehicleName: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName("driver_name")
    var driverName: String = ""

    @SerializedName("arrived_time1")
    var arrivedTime: String = ""

    @SerializedName("dep_time2")
    var departureTime: String = ""

    @SerializedName("tot_stop")
    var stopTime: String = ""

    /**
     * Builds one cell per field in a fixed order, each tagged with the key that getTableRowData
     * matches against the current titles.
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(vehicleName, keyItem = VEHICLE_INFO),
        TableRowData(driverName, keyItem = DRIVER_NAME),
        TableRowData(arrivedTime, keyItem = ARRIVED_TIME),
        TableRowData(departureTime, keyItem = DEP_TIME),
        TableRowData(stopTime, keyItem = TOT_STOP)
    )

    /**
     * Walks the current titles in order and copies the cell with the same key, so the row lines up
     * with the header; if getTitleItems has not filled alTitleItem yet, the row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowList = ArrayList<TableRowData>()
        val titleList = alTitleItem.map { it.keyItem }
        val originalList = createTableRowData()
        val originalKeyList = originalList.map { it.keyItem }
        for (headerName in titleList) {
            // A title whose key has no cell here is skipped rather than left as a blank cell.
            if (originalKeyList.contains(headerName)) {
                val index = originalKeyList.indexOf(headerName)
                rowList.add(originalList[index])
            }
        }
        return rowList
    }

    companion object {
        /**
         * Shared by every instance and mutated in place by getTitleItems, so a list returned
         * earlier changes when the titles are rebuilt.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val VEHICLE_INFO = "vehicle_info"
        const val DRIVER_NAME = "driver_name"
        const val ARRIVED_TIME = "arrived_time1"
        const val DEP_TIME = "dep_time2"
        const val TOT_STOP = "tot_stop"

        /**
         * Lists every column this report can show, with localized labels; only the driver column
         * sets a width of 160.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE_INFO))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_driver),
                    width = 160,
                    keyItem = DRIVER_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_arrival_time),
                    keyItem = ARRIVED_TIME
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.master_departure_time), keyItem = DEP_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.master_stop), keyItem = TOT_STOP))
            return alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking old titles onto the new ones.
            alTitleItem.clear()
            // Added Default Header
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = VEHICLE_INFO
                )
            )
            // Added ItemHeader
            val listItem = alCustomizedReportItem.map { it.name }
            val titles = listItem.toMutableList()
            // The vehicle column is already added above, so its first occurrence in the chosen
            // list is removed to avoid showing it twice.
            titles.remove("vehicle_info")

            val originalList = createTitleItem(context)
            val originalTitleList = originalList.map { it.keyItem }
            // Example: headers named tot_stop, vehicle_info and driver_name give vehicle_info,
            // tot_stop, driver_name, so a row then reads vehicleName, stopTime, driverName.
            for (title in titles) {
                if (originalTitleList.contains(title)) {
                    val index = originalTitleList.indexOf(title)
                    alTitleItem.add(originalList[index])
                }
            }
            return alTitleItem
        }
    }
}
