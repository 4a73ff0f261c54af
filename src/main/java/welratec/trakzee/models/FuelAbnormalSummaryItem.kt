/*
 * Describes one vehicle's row in the fuel abnormal summary report, filled from JSON by Gson field
 * names and turned into report table cells. The companion builds every possible column, then
 * `getTitleItems` keeps only the columns named by the customized headers, with the vehicle column
 * first, and stores them in the shared `alTitleItem`. Each instance's `getTableRowData` then reads
 * that shared list, so it must be filled before rows are built. On that path cells come out in the
 * same order as the columns.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable
import java.util.Locale

import welratec.trakzee.R

class FuelAbnormalSummaryItem : Serializable, ITableData {
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
    @SerializedName("vehicle_no")
    var vehicleNo: String = ""
    @SerializedName("vehicle_type")
    var vehicleType: String = ""
    @SerializedName("distance")
    private var distance: Double = 0.0
    @SerializedName("speed_unit")
    var spedUnit: String = ""
    @SerializedName("work_hours")
    var workHours: String = ""
    @SerializedName("consumption")
    var consumption: Double = 0.0
    @SerializedName("fuel_unit")
    var fuelUnit: String = "ltr"
    @SerializedName("distance_unit")
    var distanceUnit: String = "km"
    @SerializedName("predefine_mileage_duration")
    var predefineMileageDuration: Double = 0.0
    @SerializedName("predefine_mileage_distance")
    var predefineMileageDistance: Double = 0.0
    @SerializedName("actual_duration_mileage")
    var actualDurationMileage: Double = 0.0
    @SerializedName("actual_distance_mileage")
    var actualDistanceMileage: Double = 0.0
    @SerializedName("no_variation")
    var noVariation: Int = 0
    @SerializedName("distance_variation_percentage")
    var distanceVariationPercentage: Double = 0.0
    @SerializedName("duration_variation_percentage")
    var durationVariationPercentage: Double = 0.0
    @SerializedName("total_load")
    var totalLoad: Double = 0.0

    /**
     * Uses `Locale.ENGLISH` so the decimal separator is always a dot whatever the device locale.
     * For example, 3.14159 becomes "3.14".
     */
    fun getDistance(): String {
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }

    /**
     * Returns cells in the order of the shared `alTitleItem`. If `getTitleItems` has not run, or
     * it cleared the list and matched nothing, the result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val lst = ArrayList<TableRowData>()
        val keys = alTitleItem.map { it.keyItem }
        val list = createTableRowData()
        val rowKeys = list.map { it.keyItem }
        // A column key with no matching cell is skipped rather than left blank. With duplicate
        // keys, `indexOf` always picks the first match.
        for (key in keys) {
            if (rowKeys.contains(key)) {
                lst.add(list[rowKeys.indexOf(key)])
            }
        }
        return lst
    }

    /**
     * Every cell is built here and then filtered by `getTableRowData`. Only distance is rounded,
     * while the other numbers use `toString`, so 2.0 shows as "2.0".
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(getDistance(), keyItem = DISTANCE),
            TableRowData(workHours, keyItem = WORK_HOURS),
            TableRowData(consumption.toString(), keyItem = CONSUMPTION),
            TableRowData(predefineMileageDistance.toString(), keyItem = PREDEFINE_MILEAGE_DISTANCE),
            TableRowData(predefineMileageDuration.toString(), keyItem = PREDEFINE_MILEAGE_DURATION),
            TableRowData(actualDistanceMileage.toString(), keyItem = ACTUAL_DISTANCE_MILEAGE),
            TableRowData(actualDurationMileage.toString(), keyItem = ACTUAL_DURATION_MILEAGE),
            TableRowData(noVariation.toString(), keyItem = NO_OF_VARIATION),
            TableRowData(distanceVariationPercentage.toString(), keyItem = DISTANCE_VARIATION_PERCENTAGE),
            TableRowData(durationVariationPercentage.toString(), keyItem = DURATION_VARIATION_PERCENTAGE),
            TableRowData(totalLoad.toString(), keyItem = TOTAL_LOAD),
        )
    }

    companion object {
        const val VEHICLE = "vehicle_no"
        const val DISTANCE = "distance"
        const val WORK_HOURS = "work_hour"
        const val CONSUMPTION = "consumption"
        const val PREDEFINE_MILEAGE_DISTANCE = "distance_mileage"
        const val PREDEFINE_MILEAGE_DURATION = "predefined_duration_mileage"
        const val ACTUAL_DISTANCE_MILEAGE = "actual_distance_mileage"
        const val ACTUAL_DURATION_MILEAGE = "actual_duration_mileage"
        const val NO_OF_VARIATION = "no_of_variation"
        const val DISTANCE_VARIATION_PERCENTAGE = "distance_variation_percentage"
        const val DURATION_VARIATION_PERCENTAGE = "duration_variation_percentage"
        const val TOTAL_LOAD = "total_load"


        /**
         * Shared by all instances and rebuilt in place by `getTitleItems`, which both defines the
         * visible columns and sets their order.
         */
        var alTitleItem = arrayListOf<TitleItem>()
        /**
         * Builds the full set of twelve columns, one for each key. The indices run 0 to 11 in
         * sequence, so each `add` appends in that order.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val lstTitleItem = arrayListOf<TitleItem>()
            lstTitleItem.add(0, TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE))
            // Columns that carry a `fieldDataType` are tagged `DOUBLE` or `INT` to match the
            // numbers in their cells.
            lstTitleItem.add(
                1,
                TitleItem(
                    context.getString(R.string.master_distance),
                    160,
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                2,
                TitleItem(
                    context.getString(R.string.master_work_hour),
                    80,
                    keyItem = WORK_HOURS
                )
            )
            lstTitleItem.add(
                3,
                TitleItem(
                    context.getString(R.string.consumption),
                    160,
                    keyItem = CONSUMPTION,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                4,
                TitleItem(
                    context.getString(R.string.distance),
                    200,
                    keyItem = PREDEFINE_MILEAGE_DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                5,
                TitleItem(
                    context.getString(R.string.duraion),
                    200,
                    keyItem = PREDEFINE_MILEAGE_DURATION,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                6,
                TitleItem(
                    context.getString(R.string.table_actual_mileage_distance),
                    200,
                    keyItem = ACTUAL_DISTANCE_MILEAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                7,
                TitleItem(
                    context.getString(R.string.table_actual_mileage_duration),
                    200,
                    keyItem = ACTUAL_DURATION_MILEAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                8,
                TitleItem(
                    context.getString(R.string.table_no_variation),
                    80,
                    keyItem = NO_OF_VARIATION,
                    fieldDataType = FieldDataType.INT
                )
            )
            lstTitleItem.add(
                9,
                TitleItem(
                    context.getString(R.string.table_variation_distance),
                    200,
                    keyItem = DISTANCE_VARIATION_PERCENTAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            lstTitleItem.add(
                10,
                TitleItem(
                    context.getString(R.string.table_variation_duration),
                    200,
                    keyItem = DURATION_VARIATION_PERCENTAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            // Unlike most other columns, this one passes no numeric argument, so `TitleItem`'s
            // default applies.
            lstTitleItem.add(11,
                TitleItem(
                    context.getString(R.string.total_load_label),
                    keyItem = TOTAL_LOAD, fieldDataType = FieldDataType.DOUBLE
                )
            )
            return lstTitleItem
        }

        /*
        * Orders the columns by the customized report headers, vehicle column first.
        * */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared and refilled in place, so any caller still holding the list returned earlier
            // sees the new columns.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = VEHICLE
                )
            )
            // `remove` drops only the first `vehicle_no` header so the vehicle column is not added
            // twice. A second copy of that header would still add it again.
            val keys =
                alCustomizedReportItem.map { it.name }.toMutableList().apply { remove(VEHICLE) }
            val list = createTitleItem(context)
            val rowKeys = list.map { it.keyItem }
            // Follows the header order and drops names that match no column. For example, headers
            // ["consumption", "vehicle_no", "distance"] give columns vehicle, consumption,
            // distance.
            for (key in keys) {
                if (rowKeys.contains(key)) {
                    alTitleItem.add(list[rowKeys.indexOf(key)])
                }
            }
            // Returns the shared list itself, not a copy.
            return alTitleItem
        }
    }
}
