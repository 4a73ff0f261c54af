/*
 * Holds one vehicle's fuel-usage totals read from JSON through Gson and turns them into an
 * eight-cell report row, while the companion's getTitleItems builds the eight matching headers in
 * the same order. Most header resources are the ones the detail table uses for the same fields,
 * such as ow for start fuel and du for fuel hour, so both tables share those labels.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class FuelUsageSummaryItem : Serializable, ITableData {
    /**
     * The fuel and distance totals are Doubles shown through toString, so 0.0 appears as "0.0" and
     * 35.25 as "35.25".
     */
    @SerializedName("distance")
    @Expose
    var distance = 0.0

    @SerializedName("ending_fuel")
    @Expose
    var endingFuel = 0.0

    @SerializedName("fuel_mileage")
    @Expose
    var fuelMileage = 0.0

    @SerializedName("fuel_used")
    @Expose
    var fuelUsed = 0.0

    @SerializedName("start_fuel")
    @Expose
    var startFuel = 0.0

    @SerializedName("idle")
    @Expose
    var idle = ""

    @SerializedName("vehicle_number")
    @Expose
    var vehicleNumber = ""

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId = ""

    @SerializedName("fuel_hour")
    @Expose
    var fuelHour = ""

    /**
     * Cells follow the header order: vehicle number, start fuel, ending fuel, fuel used, distance,
     * idle, mileage, fuel hour.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNumber),
            TableRowData(startFuel.toString()),
            TableRowData(endingFuel.toString()),
            TableRowData(fuelUsed.toString()),
            TableRowData(distance.toString()),
            TableRowData(idle),
            TableRowData(fuelMileage.toString()),
            TableRowData(fuelHour),
        )
    }

    companion object {
        /**
         * Every header except the vehicle number and idle ones sets valueGravity to Gravity.END,
         * so values in those columns sit at the end side of their cells. No header sets a width,
         * unlike in the detail table.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            titleItems.add(TitleItem(name = context.getString(R.string.fv)))
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.ow),
                    valueGravity = Gravity.END
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.Jt),
                    valueGravity = Gravity.END
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.gu),
                    valueGravity = Gravity.END
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.Bt),
                    valueGravity = Gravity.END
                )
            )
            titleItems.add(TitleItem(name = context.getString(R.string.ru)))
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.fu),
                    valueGravity = Gravity.END
                )
            )
            titleItems.add(
                TitleItem(
                    name = context.getString(R.string.du),
                    valueGravity = Gravity.END
                )
            )
            return titleItems
        }
    }
}
