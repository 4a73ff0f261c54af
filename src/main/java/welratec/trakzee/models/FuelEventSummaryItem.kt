/*
 * Holds one per-tank fuel summary parsed by Gson and lays it out as eleven table cells for the
 * report overview. Fields default to "--" or zero, and these defaults stay in place when the JSON
 * omits a key. getTableRowData and the companion's getTitleItems pair cells with titles by index.
 * Both lists must keep the same eleven entries in the same order.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class FuelEventSummaryItem : Serializable, ITableData {
    /**
     * Filled from the JSON key "object", not from a key named after the property.
     */
    @SerializedName("object")
    var vehicleNo: String = "--"

    @SerializedName("tank_no")
    var tankNo: Int = 0

    @SerializedName("tank_capacity")
    var tankCapacity: String = "--"

    @SerializedName("starting_fuel")
    var startingFuel: Double = 0.0

    @SerializedName("ending_fuel")
    var endingFuel: Double = 0.0

    @SerializedName("refill")
    var refill: String = "--"

    @SerializedName("pilfrage")
    var pilfrage: String = "--"

    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("fuel_mileage")
    var fuelMileage: Double = 0.0

    @SerializedName("running")
    var running: String = "--"

    @SerializedName("idle")
    var idle: String = "--"

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    /**
     * Text fields such as refill, pilfrage, running and idle pass through unchanged. Doubles use
     * Kotlin's toString, so 250.0 shows as "250.0" and 12500000.0 shows as "1.25E7".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(vehicleNo),
                TableRowData(tankNo.toString()),
                TableRowData(tankCapacity),
                TableRowData(startingFuel.toString()),
                TableRowData(endingFuel.toString()),
                TableRowData(refill),
                TableRowData(pilfrage),
                TableRowData(distance.toString()),
                TableRowData(fuelMileage.toString()),
                TableRowData(running),
                TableRowData(idle),
            )
        }
    companion object {
        /**
         * Eleven titles that match the row's cells by index. The quantity columns from tank number
         * to fuel mileage are end-aligned, while object, running and idle keep the default gravity
         * of TitleItem.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList = ArrayList<TitleItem>()
            titleList.add(TitleItem(context.getString(R.string.master_object)))
            titleList.add(TitleItem(context.getString(R.string.master_tank_number), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.master_tank_capacity), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.starting_fuel), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.ending_fuel), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.re_fill), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.pilferage), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.distance), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.fuel_mileage), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.running)))
            titleList.add(TitleItem(context.getString(R.string.idle)))
            return titleList
        }
    }
}
