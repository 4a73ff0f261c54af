/*
 * Holds one per-vehicle unplanned-usage summary that Gson fills from JSON, and lays it out as
 * report table cells. The companion builds the column titles from the chosen headers into the
 * shared alTitleItem, with the vehicle column always first. getTableRowData then orders each
 * item's cells by that list, so getTitleItems must be called before rows are read, and each new
 * call changes the layout for every item.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class UnplannedUsageSummaryItem : Serializable, ITableData {
    /**
     * entityId and outputScaling are only deserialized; no column key maps to them, so they never
     * appear in the table.
     */
    @SerializedName("actual_Trip_id_pk")
    var entityId: String = ""
    @SerializedName(VEHICLE)
    var vehicle: String = ""
    @SerializedName(DRIVER)
    var driver: String = ""
    @SerializedName(DISTANCE)
    var distance: Double = 0.0
    @SerializedName(DURATION)
    var duration: String = ""
    @SerializedName(TOTAL_TRIPS)
    var totalTrips: Int = 0
    @SerializedName("output_scaling")
    var outputScaling: String = ""

    companion object {
        const val VEHICLE = "vehicle"
        const val DRIVER = "driver"
        const val DISTANCE = "distance"
        const val DURATION = "duration"
        const val TOTAL_TRIPS = "total_trips"
        /**
         * This list is shared by all instances. It holds the layout from the latest getTitleItems
         * call and is empty until that call.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * This method is private, so callers get titles only through getTitleItems. Distance and
         * duration are typed DOUBLE and total trips INT.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.gf),
                    keyItem = DRIVER
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.ee),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.Kf),
                    keyItem = DURATION,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.qC),
                    keyItem = TOTAL_TRIPS,
                    fieldDataType = FieldDataType.INT)
            )
            return list
        }


        fun getTitleItems(
            context: Context, alCustomizedReportItem: List<Header> = arrayListOf()
        ): ArrayList<TitleItem> {
            // Clearing makes each call replace the previous layout, and the vehicle column is
            // always placed first.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            val listReportKey = alCustomizedReportItem.map {
                it.name
            } as ArrayList<String>
            // Only the first VEHICLE entry is removed, so the fixed first column is not repeated;
            // a second VEHICLE header would still be added again.
            listReportKey.remove(VEHICLE)
            val list = createTitleItem(context)
            val listKey = list.map { it.keyItem }
            // Unknown header names are skipped. For example, the headers total_trips, x and driver
            // give vehicle, total trips and driver.
            listReportKey.forEach {
                if (listKey.contains(it)) {
                    alTitleItem.add(list[listKey.indexOf(it)])
                }
            }
            return alTitleItem
        }


    }

    /**
     * Makes one cell per column in a fixed order; totalTrips 4 becomes "4", and distance uses
     * Double.toString, so 7.0 becomes "7.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(totalTrips.toString(), keyItem = TOTAL_TRIPS)
        )
    }

    // Rows follow the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val listKeyExpect = alTitleItem.map { it.keyItem }
        val columnList = createTableRowData()
        val listKey = columnList.map { it.keyItem }
        // Cells follow the shared title order. With alTitleItem empty, the result is an empty
        // list.
        listKeyExpect.forEach {
            if (listKey.contains(it)) {
                list.add(columnList[listKey.indexOf(it)])
            }
        }
        return list
    }
}
