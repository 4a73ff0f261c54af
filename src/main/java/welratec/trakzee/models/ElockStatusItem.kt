/*
 * Maps one e-lock status record from JSON through Gson and turns it into one row of a report
 * table. The companion's getTitleItems builds the shared column list alTitleItem from the report's
 * Header names, and getTableRowData then reads that list to emit cells in the same key order.
 * getTitleItems must run before rows are built, because alTitleItem starts empty and an empty list
 * makes every row empty. The key constants tie each column to its cell.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility.Companion.getLocationLink

class ElockStatusItem : Serializable, ITableData {

    @SerializedName("vehicle_name")
    var vehicleName: String = ""

    /**
     * lateinit, so reading date before Gson has set it throws
     * UninitializedPropertyAccessException; createTableRowData reads both date and time.
     */
    @SerializedName("date")
    lateinit var date: String

    @SerializedName("time")
    lateinit var time: String

    @SerializedName("location")
    var location: String = ""

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0

    @SerializedName("battery_status")
    var batteryStatus: String = ""

    @SerializedName("battery_status_percentage")
    var batteryStatusPercentage: String = ""

    @SerializedName("lock_status")
    var lockStatus: Int = 0

    var isExpand = false

    companion object {
        /**
         * Each key must equal both a TitleItem.keyItem and a TableRowData.keyItem, and a
         * Header.name, for that column to be shown.
         */
        const val VEHICLE = "object"
        const val TIME = "last_data_received_time"
        const val LOCATION = "current_location"
        const val BATTERY_STATUS = "battery_sts"
        const val LOCK_STATUS = "lock_status"

        /**
         * Shared by every instance and replaced in place by each getTitleItems call, so all rows
         * follow the last column set built.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()


        // Vehicle column first, then the supported columns in the customized report's order
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from piling up duplicate columns.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.`object`), keyItem = VEHICLE))

            val alCustomizeColumn = alCustomizedReportItem.map { it.name }.toMutableList()
            // Drops the vehicle entry, which was already added first; remove takes out only its
            // first occurrence.
            alCustomizeColumn.remove(VEHICLE)
            val alSupportedColumnItem = createTitleItem(context)
            val key = alSupportedColumnItem.map { it.keyItem }
            // For example, headers [object, lock_status, current_location] give columns vehicle,
            // lock status, location; unknown names are skipped and a repeated name repeats its
            // column.
            alCustomizeColumn.forEach {
                if (key.contains(it)) {
                    alTitleItem.add(alSupportedColumnItem[key.indexOf(it)])
                }
            }

            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.`object`), 80, keyItem = VEHICLE))
            alTitleItem.add(TitleItem(context.getString(R.string.last_data_received_time), 200, keyItem = TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.current_location), 200, valueGravity = Gravity.END, keyItem = LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.battery_status), keyItem = BATTERY_STATUS))
            alTitleItem.add(TitleItem(context.getString(R.string.lock_status), 80, valueGravity = Gravity.CENTER, keyItem = LOCK_STATUS, fieldDataType = FieldDataType.INT))
            return alTitleItem
        }
    }

    /**
     * Builds every cell, then keeps only those whose key appears in alTitleItem, in that order, so
     * cell i lines up with column i.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alSupportedRowItem = ArrayList<TableRowData>()
        val key = alTitleItem.map { it.keyItem }
        val alSupportedRowCellData = createTableRowData()
        val key1 = alSupportedRowCellData.map { it.keyItem }
        key.forEach {
            if (key1.contains(it)) {
                alSupportedRowItem.add(alSupportedRowCellData[key1.indexOf(it)])
            }
        }
        return alSupportedRowItem
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        alTableRowData.add(TableRowData(vehicleName, keyItem = VEHICLE))
        // Date and time are joined with one space into a single cell.
        alTableRowData.add(TableRowData("$date $time", keyItem = TIME))
        // The third argument is passed by position as the key; the link comes from getLocationLink
        // with lat and lon.
        alTableRowData.add(TableRowData(location, location.getLocationLink(lat, lon), LOCATION))
        // Adds a percent suffix, so "80" shows as "80 % ".
        alTableRowData.add(TableRowData("$batteryStatus % ", keyItem = BATTERY_STATUS))
        alTableRowData.add(TableRowData(lockStatus.toString(), keyItem = LOCK_STATUS))
        return alTableRowData
    }

    /**
     * Built anew on each read; it is 0.0, 0.0 until Gson sets lat and lon.
     */
    val position: LatLng
        get() = LatLng(lat, lon)

}
