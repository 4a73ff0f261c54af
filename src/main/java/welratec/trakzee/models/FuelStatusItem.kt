/*
 * Holds one vehicle tank's fuel status parsed from JSON and turns it into a row of a report table.
 * getTableRowData renders the fields as nine text cells. The companion's getTitleItems builds the
 * nine matching column headings from string resources, with fixed widths for three of them. The
 * two methods pair up only by the order of their entries.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class FuelStatusItem : ITableData {

    @Expose
    @SerializedName("approx_fuel")
    var approxFuel: Double = 0.0

    @Expose
    @SerializedName("fuel_level")
    var fuelLevel: Double = 0.0

    @Expose
    @SerializedName("last_data_time_milli")
    var lastDataTimeMilli: Long = 0

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lng: Double = 0.0

    @Expose
    @SerializedName("tank_capacity")
    var tankCapacity : Int = 0

    @Expose
    @SerializedName("tank_number")
    var tankNumber: Int = 0

    @Expose
    @SerializedName("last_data_time")
    var lastDataTime : String = ""

    @Expose
    @SerializedName("port")
    var port: String = ""

    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("location")
    var location: String = ""

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber: String = ""

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @Expose
    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    /**
     * Builds nine cells in the same order as the nine headings from getTitleItems, so adding,
     * dropping or moving a column here must be mirrored there. Only the location cell gets a
     * second argument, computed by Utility.getLocationValue from the location text and the
     * coordinates. Integers become plain digit strings, e.g. tankNumber 2 gives "2".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        // The last-data-time cell shows the lastDataTime string.
        // Doubles use default formatting with no rounding, e.g. 40.0 prints "40.0".
        return arrayListOf(
            TableRowData(vehicleNumber),
            TableRowData(status),
            TableRowData(location, Utility.getLocationValue(location, lat, lng)),
            TableRowData(port),
            TableRowData(tankNumber.toString()),
            TableRowData(tankCapacity.toString()),
            TableRowData(lastDataTime),
            TableRowData(fuelLevel.toString()),
            TableRowData(approxFuel.toString())
        )
    }

    companion object {
        /**
         * Needs a Context only to resolve the heading strings from resources, so the headings
         * follow the app's current locale. A new list is built on every call.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val mutArr = ArrayList<TitleItem>()
            mutArr.add(TitleItem(context.getString(R.string.master_object)))
            // Status, location and last data time get explicit widths of 80, 200 and 160. The
            // other six headings fall back to TitleItem's default width.
            mutArr.add(TitleItem(context.getString(R.string.master_status), width = 80))
            mutArr.add(TitleItem(context.getString(R.string.master_location), width = 200))
            mutArr.add(TitleItem(context.getString(R.string.master_port)))
            mutArr.add(TitleItem(context.getString(R.string.master_tank_number)))
            mutArr.add(TitleItem(context.getString(R.string.master_tank_capacity)))
            mutArr.add(TitleItem(context.getString(R.string.master_last_data_time), width = 160))
            mutArr.add(TitleItem(context.getString(R.string.master_fuel_level)))
            mutArr.add(TitleItem(context.getString(R.string.master_approx_fuel)))
            return mutArr
        }
    }
}
