/*
 * Describes one vehicle's fuel expense summary, read from JSON through Gson SerializedName keys,
 * and turns it into titles and cells for the report overview table. The companion's getTitleItems
 * fills the shared alTitleItem list with a fixed vehicle column followed by the columns requested
 * in the customized header list. Each instance's getTableRowData then reads that same list to emit
 * its cells in matching order. getTitleItems must therefore run before any row is built, and a
 * later call changes the columns for every row built afterwards, since the list lives in the
 * companion.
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

class FuelExpenseSummaryItem : Serializable, ITableData {

    companion object {
        /**
         * Shared by all instances and refilled in place by getTitleItems; it stays empty until
         * getTitleItems has run once, and until then getTableRowData returns no cells.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Most of these keys are both a column keyItem and a JSON name; COST_PER_MILE is only a
         * column key, while VEHICLE_ID and the three unit keys are only JSON names and never
         * become columns.
         */
        const val VEHICLE = "vehicle_info"
        const val FUEL_EXPENSE = "fuel_expense"
        const val FILLED_QTY = "filled_qty"
        const val TRAVELLED_DISTANCE = "travelled_distance"
        const val APPROX_MILEAGE = "approx_mileage"
        const val COST_PER_MILE = "cost_per"
        const val TOTAL_TRAVEL_DURATION = "total_travel_duration"
        const val TOTAL_IDLE_DURATION = "total_idle_duration"
        const val VEHICLE_ID = "vehicle_id"
        const val FUEL_UNIT = "fuel_unit"
        const val DISTANCE_UNIT = "distance_unit"
        const val CURRENCY_UNIT = "currency_unit"
        const val APPROX_CONSUMPTION = "distance_base_fuel_consm"

        /**
         * Catalogue of every selectable column, one per cell made by createTableRowData; the
         * quantity, distance, mileage and cost columns are tagged FieldDataType.DOUBLE.
         * getTitleItems picks from it by key, so the order here does not decide column order.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()

            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Nm), keyItem = FUEL_EXPENSE))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.bu),
                    keyItem = FILLED_QTY,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ee),
                    keyItem = TRAVELLED_DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.L7),
                    keyItem = APPROX_MILEAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Yb),
                    keyItem = COST_PER_MILE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.NG), keyItem = TOTAL_TRAVEL_DURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.Xo), keyItem = TOTAL_IDLE_DURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.I7), keyItem = APPROX_CONSUMPTION))
            return alTitleItem
        }


        /**
         * Column order follows alCustomizedReportItem: headers [filled_qty, vehicle_info,
         * fuel_expense] give vehicle, filled quantity, fuel expense, because vehicle_info is
         * forced first and then removed from the requested names. Names with no match in the
         * catalogue are skipped, a name listed twice yields its column twice, and an empty header
         * list leaves only the vehicle column.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops repeated calls from stacking columns; the same list object is
            // returned each time, so a result kept from an earlier call changes too.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE,
                    isSearchable = true
                )
            )

            val alCustomizedReportItemKey = arrayListOf<String>()
            for (customizeReport in alCustomizedReportItem) {
                alCustomizedReportItemKey.add(customizeReport.name)
            }
            alCustomizedReportItemKey.remove(VEHICLE)
            val alKey = arrayListOf<String>()
            val alTitleReportItem = createTitleItem(context)
            for (value in alTitleReportItem) {
                alKey.add(value.keyItem)
            }
            // indexOf finds the right title because createTitleItem uses each key once.
            for (titleKey in alCustomizedReportItemKey) {
                if (alKey.contains(titleKey)) {
                    alTitleItem.add(alTitleReportItem[alKey.indexOf(titleKey)])
                }
            }
            return alTitleItem
        }
    }


    @SerializedName(VEHICLE)
    var vehicle: String = ""

    @SerializedName("pid")
    var pId: String = ""

    @SerializedName(FUEL_EXPENSE)
    var fuelExpense: Double = 0.0

    @SerializedName(FILLED_QTY)
    var filledQty: Double = 0.0

    @SerializedName(TRAVELLED_DISTANCE)
    var distance: Double = 0.0

    /**
     * Kept as the received text even though its column is tagged DOUBLE.
     */
    @SerializedName(APPROX_MILEAGE)
    var approxMileage: String = ""

    /**
     * Its JSON name differs from COST_PER_MILE, which only links this cell to its column.
     */
    @SerializedName("cost_Per_Mile_Or_Kilometer")
    var costPerMile: Double = 0.0

    @SerializedName(TOTAL_TRAVEL_DURATION)
    var running: String = ""

    @SerializedName(TOTAL_IDLE_DURATION)
    var idle: String = ""

    @SerializedName(VEHICLE_ID)
    var vehicleID: Int = 0

    /**
     * The unit fields never reach a table cell; these initial values stay whenever deserialization
     * leaves the field unset.
     */
    @SerializedName(FUEL_UNIT)
    var fuelUnit : String = "ltr"

    @SerializedName(DISTANCE_UNIT)
    var distanceUnit : String = "km"

    @SerializedName(CURRENCY_UNIT)
    var currencyUnit : String = "INR"

    @SerializedName(APPROX_CONSUMPTION)
    var approxConsumption: String = ""

    /**
     * One cell per catalogue column, keyed like createTitleItem; Double values go through
     * toString, so 12.0 shows as "12.0" and 1.5e7 as "1.5E7".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()

        alTableRowData.add(TableRowData(vehicle,keyItem = VEHICLE))
        alTableRowData.add(TableRowData(fuelExpense.toString(),keyItem = FUEL_EXPENSE))
        alTableRowData.add(TableRowData(filledQty.toString(),keyItem = FILLED_QTY))
        alTableRowData.add(TableRowData(distance.toString(),keyItem = TRAVELLED_DISTANCE))
        alTableRowData.add(TableRowData(approxMileage,keyItem = APPROX_MILEAGE))
        alTableRowData.add(TableRowData(costPerMile.toString(),keyItem = COST_PER_MILE))
        alTableRowData.add(TableRowData(running,keyItem = TOTAL_TRAVEL_DURATION))
        alTableRowData.add(TableRowData(idle,keyItem = TOTAL_IDLE_DURATION))
        alTableRowData.add(TableRowData(approxConsumption,keyItem = APPROX_CONSUMPTION))

        return alTableRowData
    }

    /**
     * Filters and reorders the cells to follow alTitleItem: with titles [vehicle_info, cost_per]
     * the row is vehicle then costPerMile. Title keys with no cell are dropped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        val tableRowDataKey = arrayListOf<String>()
        val alTableRowDataValue = arrayListOf<String>()

        for (value in alTitleItem) {
            tableRowDataKey.add(value.keyItem)
        }

        val alTableRowData1 = createTableRowData()
        for (value in alTableRowData1) {
            alTableRowDataValue.add(value.keyItem)
        }

        for (titleKey in tableRowDataKey) {
            if (alTableRowDataValue.contains(titleKey)) {
                alTableRowData.add(alTableRowData1[alTableRowDataValue.indexOf(titleKey)])
            }
        }

        return alTableRowData
    }
}
