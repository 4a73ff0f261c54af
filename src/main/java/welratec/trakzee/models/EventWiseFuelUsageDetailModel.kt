/*
 * Describes one fuel event of a vehicle for a report table. Gson fills the fields from JSON, and
 * six fuel and distance fields pass through getters that replace missing values with "0.00".
 * getTableRowData turns the fields into nine cells in the order of the headers built by
 * getTitleItems. The location cell also gets lat and lng through Utility.getLocationData.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class EventWiseFuelUsageDetailModel : ITableData {

    /**
     * The coordinates have no column of their own; they only feed the location cell in
     * getTableRowData.
     */
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @SerializedName("distance_covered")
    @Expose
    var distanceCovered = ""
        get() {
            // An empty string or "--" in any letter case reads as "0.00", so "--" from the server
            // shows as 0.00 while "12.5" is returned unchanged; the five getters below repeat the
            // same rule.
            return if (field.isNotEmpty() && !field.equals("--", ignoreCase = true)) field else "0.00"
        }

    @SerializedName("fuel_usage")
    @Expose
    var fuelUsage = ""
        get() {
            return if (field.isNotEmpty() && !field.equals("--", ignoreCase = true)) field else "0.00"
        }

    @SerializedName("ending_fuel")
    @Expose
    var endingFuel = ""
        get() {
            return if (field.isNotEmpty() && !field.equals("--", ignoreCase = true)) field else "0.00"
        }

    @SerializedName("pilfrage_volume")
    @Expose
    var pilfrageVolume = ""
        get() {
            return if (field.isNotEmpty() && !field.equals("--", ignoreCase = true)) field else "0.00"
        }

    @SerializedName("refill_volume")
    @Expose
    var refillVolume = ""
        get() {
            return if (field.isNotEmpty() && !field.equals("--", ignoreCase = true)) field else "0.00"
        }

    @SerializedName("start_fuel")
    @Expose
    var startFuel = ""
        get() {
            return if (field.isNotEmpty() && !field.equals("--", ignoreCase = true)) field else "0.00"
        }

    /**
     * Location, time and event keep "--" as their default and have no getter, so an empty string
     * from JSON is shown as it is.
     */
    @SerializedName("location")
    @Expose
    var location = "--"

    @SerializedName("event_time")
    @Expose
    var eventTime = "--"

    @SerializedName("event")
    @Expose
    var event = "--"

    /**
     * Cell order must match getTitleItems: event, time, location, start, refill, pilferage,
     * ending, usage, distance.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(event),
            TableRowData(eventTime),
            TableRowData(location,Utility.getLocationData(location,lat,lng)),
            TableRowData(startFuel),
            TableRowData(refillVolume),
            TableRowData(pilfrageVolume),
            TableRowData(endingFuel),
            TableRowData(fuelUsage),
            TableRowData(distanceCovered),
        )
    }

    companion object {
        /**
         * Numeric columns are right-aligned and given fixed widths of 80 or 120; the first column
         * uses the TitleItem defaults.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList: ArrayList<TitleItem> = ArrayList()
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.event))
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.event_time),
                    width = 200)
            )
            // Location shares the width of 200 with event time and is left-aligned, unlike the
            // numeric columns after it.
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.location),
                    width = 200,
                    valueGravity = Gravity.START)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.start_fuel),
                    width = 80,
                    valueGravity = Gravity.END)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.refill_volume),
                    width = 80,
                    valueGravity = Gravity.END)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.pilferage_volume),
                    width = 120,
                    valueGravity = Gravity.END)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.ending_volume),
                    width = 120,
                    valueGravity = Gravity.END)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.fuel_usage),
                    width = 120,
                    valueGravity = Gravity.END)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.distance_covered),
                    width = 120,
                    valueGravity = Gravity.END)
            )
            return titleList
        }
    }
}
