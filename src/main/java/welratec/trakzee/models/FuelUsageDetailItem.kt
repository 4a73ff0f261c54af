/*
 * Holds one fuel-usage segment read from JSON through Gson's SerializedName keys and turns it into
 * a twelve-cell report row, while the companion's getTitleItems builds the twelve matching headers
 * from string resources. The two lists are written in the same order, so reordering one without
 * the other misaligns headers and cells. The two location cells also take a second value built
 * from their text and coordinates.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class FuelUsageDetailItem : Serializable, ITableData {
    @SerializedName("end_lat")
    var endLat = 0.0

    @SerializedName("end_lng")
    var endLng = 0.0

    @SerializedName("start_lat")
    var startLat = 0.0

    @SerializedName("start_lng")
    var startLng = 0.0

    /**
     * Shown through Double.toString, so 12.5 becomes "12.5" and an absent key gives "0.0".
     */
    @SerializedName("distance")
    @Expose
    var distance = 0.0

    @SerializedName("show_path")
    @Expose
    var isShowPath = false

    @SerializedName("reach_millis")
    @Expose
    var reachMillis: Long = 0

    @SerializedName("start_millis")
    @Expose
    var startMillis: Long = 0

    /**
     * Text fields default to an empty string, so an absent key gives an empty cell instead of
     * null.
     */
    @SerializedName("reach_time")
    @Expose
    var reachTime: String = ""

    @SerializedName("reach_location")
    @Expose
    var reachLocation: String = ""

    @SerializedName("idle")
    @Expose
    var idle: String = ""

    @SerializedName("start_fuel")
    @Expose
    var startFuel: String = ""

    @SerializedName("fuel_used")
    @Expose
    var fuelUsed: String = ""

    @SerializedName("fuel_mileage")
    @Expose
    var fuelMileage: String = ""

    @SerializedName("start_time")
    @Expose
    var startTime: String = ""

    @SerializedName("start_location")
    @Expose
    var startLocation: String = ""

    @SerializedName("ending_fuel")
    @Expose
    var endingFuel: String = ""

    @SerializedName("fuel_hour")
    @Expose
    var fuelHour: String = ""

    override fun getTableRowData(): ArrayList<TableRowData> {
        // Cell order is start time, start place, start fuel, reach time, reach place, ending fuel,
        // distance, idle, fuel used, mileage, fuel hour, then the path flag, which prints as
        // "true" or "false"; toString on the String fields returns the same text.
        return arrayListOf(
            TableRowData(startTime),
            TableRowData(
                startLocation,
                Utility.buildMapsUrl(startLocation, startLat, startLng)
            ),
            TableRowData(startFuel),
            TableRowData(reachTime),
            TableRowData(
                reachLocation,
                Utility.buildMapsUrl(reachLocation, endLat, endLng)
            ),
            TableRowData(endingFuel),
            TableRowData(distance.toString()),
            TableRowData(idle),
            TableRowData(fuelUsed.toString()),
            TableRowData(fuelMileage.toString()),
            TableRowData(fuelHour),
            TableRowData(isShowPath.toString()),
        )
    }

    companion object {
        /**
         * Returns twelve headers in the cell order of getTableRowData, and any header without a
         * width keeps TitleItem's default.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            titleItems.add(TitleItem(name = context.getString(R.string.qw)))
            // Width 200 here and at the fifth header falls on the two location cells.
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.pw),
                    width = 200
                )
            )
            titleItems.add(TitleItem(name = context.getString(R.string.ow)))
            titleItems.add(TitleItem(name = context.getString(R.string.Uv)))
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.Tv),
                    width = 200
                )
            )
            titleItems.add(TitleItem(name = context.getString(R.string.Jt)))
            // The 80-wide headers fall on distance, idle, fuel used and mileage, and the last one
            // falls on the path flag.
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.Bt),
                    width = 80
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.ru),
                    width = 80
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.gu),
                    width = 80
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.fu),
                    width = 80
                )
            )
            titleItems.add(TitleItem(name = context.getString(R.string.du)))
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.FJ),
                    width = 80
                )
            )
            return titleItems
        }
    }
}
