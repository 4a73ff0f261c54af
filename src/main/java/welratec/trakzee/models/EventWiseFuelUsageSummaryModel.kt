/*
 * Describes one vehicle's fuel totals for a summary report table. Gson fills the numeric fields
 * from JSON, getTableRowData turns the object number and seven doubles into eight text cells, and
 * getTitleItems builds eight headers in the same order. The class is also Serializable, so an
 * instance can pass through Java serialization.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class EventWiseFuelUsageSummaryModel : Serializable, ITableData {
    /**
     * vehicleId is read from JSON but is not shown in the table row.
     */
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId = 0

    /**
     * The JSON key is object; the value fills the first column, titled as master object.
     */
    @SerializedName("object")
    @Expose
    var objectNumber = ""

    @SerializedName("start_fuel")
    @Expose
    var startFuel = 0.0

    @SerializedName("refill_volume")
    @Expose
    var refillVolume = 0.0

    @SerializedName("pilfrage_volume")
    @Expose
    var pilfrageVolume = 0.0

    @SerializedName("ending_volume")
    @Expose
    var endingVolume = 0.0

    @SerializedName("fuel_usage")
    @Expose
    var fuelUsage = 0.0

    @SerializedName("distance_covered")
    @Expose
    var distanceCovered = 0.0

    /**
     * fuelMileage is taken as sent and is not computed here from fuelUsage and distanceCovered.
     */
    @SerializedName("fuel_mileage")
    @Expose
    var fuelMileage = 0.0

    /**
     * Doubles are turned into text with toString, so 12.0 shows as "12.0" and values of ten
     * million or more use exponent form, such as 1.0E7; fields missing from JSON show as 0.0.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(objectNumber),
            TableRowData(startFuel.toString()),
            TableRowData(refillVolume.toString()),
            TableRowData(pilfrageVolume.toString()),
            TableRowData(endingVolume.toString()),
            TableRowData(fuelUsage.toString()),
            TableRowData(distanceCovered.toString()),
            TableRowData(fuelMileage.toString()),
        )
    }

    companion object {
        /**
         * Every numeric header is right-aligned and marked FieldDataType.DOUBLE to match the
         * double values behind its cells; the first header keeps the TitleItem defaults and sets
         * no width.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList: ArrayList<TitleItem> = ArrayList()
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.master_object))
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.start_fuel),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.refill_volume),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.pilferage_volume),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.ending_volume),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.fuel_usage),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.distance_covered),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.fuel_mileage),
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            return titleList
        }
    }
}
