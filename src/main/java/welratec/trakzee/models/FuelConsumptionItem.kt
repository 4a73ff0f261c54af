/*
 * Holds one vehicle's fuel consumption figures, filled from JSON by Gson through the
 * SerializedName keys, and turns them into table cells for a report. The companion keeps a
 * catalogue of column titles and a shared, mutable list `alTitleItem` that `getTitleItems`
 * rebuilds from the user's chosen headers, always with the vehicle column first. `getTableRowData`
 * builds every cell and then keeps only those whose key appears in `alTitleItem`, in that list's
 * order. So `getTitleItems` must run before rows are requested: while `alTitleItem` is empty,
 * every item yields an empty row, and one call reshapes the rows of all items.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class FuelConsumptionItem : ITableData {

    /**
     * Fields with a private setter can be read from outside but are written only by Gson through
     * reflection.
     */
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
        private set

    @SerializedName("vehicle_number")
    val vehicleNumber: String = ""

    @SerializedName("distance")
    var distance: Double = 0.0
        private set

    @SerializedName("fuel_waste")
    var fuelWaste: Double = 0.0
        private set

    @SerializedName("consumption_based_on_duration_mileage")
    var consumptionBasedOnDurationMileage: Double = 0.0
        private set

    @SerializedName("consumption_based_on_distance_mileage")
    var consumptionBasedOnDistanceMileage: Double = 0.0
        private set

    @SerializedName("working_duration")
    val workingDuration: String = ""

    /**
     * The "--" defaults stay when the JSON omits the key, so the cell shows a placeholder instead
     * of an empty string.
     */
    @SerializedName("idle_duration")
    val idleDuration: String = "--"

    @SerializedName("fuel_waste_cost")
    val fuelWasteCost: String = "--"

    @SerializedName("fuel_waste_carbon_emission")
    val fuelWasteCarbonEmission: String = "--"

    @SerializedName("distance_based_fuel_cons_cost")
    val distanceBasedFuelConsumption: String = "--"

    @SerializedName("distance_based_carbon_emission")
    val distanceBasedCarbonEmission: String = "--"

    @SerializedName("duration_based_fuel_cons_cost")
    val durationBasedFuelConsumption: String = "--"

    @SerializedName("duration_based_carbon_emission")
    val durationBasedCarbonEmission: String = "--"

    @SerializedName("distance_based_mileage")
    var distanceBasedMileage: Double = 0.0
        private set

    @SerializedName("hour_based_mileage")
    var hourBasedMileage: Double = 0.0
        private set

    @SerializedName("total_cost")
    val totalCost: String = "--"

    @SerializedName("total_carbon_emission")
    val totalCarbonEmission: String = "--"

    @SerializedName("total_consuption")
    val totalConsumption: String = "--"

    @SerializedName("fuel_distance")
    var fuelDistance: Double = 0.0
        private set

    // Rows follow the order of the currently selected title items; unselected columns are skipped.
    override fun getTableRowData(): ArrayList<TableRowData> {
            // The result holds only cells that have a matching selected title. An unknown key or
            // an empty `alTitleItem` adds nothing.
            val list: ArrayList<TableRowData> = ArrayList()
            // Reads the companion's shared `alTitleItem`, so the row shape depends on the last
            // `getTitleItems` call made for any item.
            val propertyNameUser: ArrayList<String> = ArrayList(alTitleItem.map {
                it.keyItem
            })
            // All cells are rebuilt on each call, so new values set by Gson are always picked up.
            // The key list below is parallel to this list by index.
            val allTableRowData = createTableRowData()
            val allPropertyName: ArrayList<String> = ArrayList(allTableRowData.map { it.keyItem })
            propertyNameUser.forEach { name ->
                if (allPropertyName.contains(name)) {
                    // `indexOf` returns the first match. That is correct here because each key
                    // occurs once in `createTableRowData`. Example: title keys [vehicle_info,
                    // total_cost, fuel_waste] give the cells vehicleNumber, totalCost and
                    // fuelWaste, in that order.
                    list.add(allTableRowData[allPropertyName.indexOf(name)])
                }
            }

            return list
        }

    /**
     * Builds one cell per column key, each keyed by a companion constant and not by the JSON name;
     * for example, `distance` is keyed "total_running_km". The 16 keys here match the 16 keys in
     * `createTitleItem`, so every catalogue column has a cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowDataList: ArrayList<TableRowData> = arrayListOf()

        tableRowDataList.add(TableRowData(vehicleNumber, null, VEHICLE))
        // Numeric values are shown with `Double.toString`, so 12.5 shows as "12.5" and a whole 12
        // shows as "12.0".
        tableRowDataList.add(
            TableRowData(
                distance.toString(), null, DISTANCE
            )
        )
        tableRowDataList.add(TableRowData(workingDuration, null, WORKING_DURATION))
        tableRowDataList.add(TableRowData(idleDuration, null, IDLE_DURATION))
        tableRowDataList.add(
            TableRowData(
                fuelWaste.toString(), null, FUEL_WASTE
            )
        )

        tableRowDataList.add(
            TableRowData(
                consumptionBasedOnDistanceMileage.toString(),
                null,
                CONSUMPTION_BASED_ON_DISTANCE_MILEAGE
            )
        )

        tableRowDataList.add(
            TableRowData(
                consumptionBasedOnDurationMileage.toString(),
                null,
                CONSUMPTION_BASED_ON_DURATION_MILEAGE
            )
        )

        tableRowDataList.add(TableRowData(fuelWasteCost, null, FUEL_WASTE_COST))
        tableRowDataList.add(TableRowData(fuelWasteCarbonEmission, null, FUEL_WASTE_CARBON_EMISSION))
        tableRowDataList.add(
            TableRowData(
                distanceBasedFuelConsumption,
                null,
                DISTANCE_FUEL_CONSUMPTION_COST
            )
        )
        tableRowDataList.add(
            TableRowData(
                distanceBasedCarbonEmission,
                null,
                DISTANCE_BASED_CARBON_EMISSION
            )
        )
        tableRowDataList.add(
            TableRowData(
                durationBasedFuelConsumption,
                null,
                DURATION_FUEL_CONSUMPTION_COST
            )
        )
        tableRowDataList.add(
            TableRowData(
                durationBasedCarbonEmission,
                null,
                DURATION_BASED_CARBON_EMISSION
            )
        )
        tableRowDataList.add(TableRowData(totalCost, null, TOTAL_COST))
        tableRowDataList.add(TableRowData(totalConsumption, null, TOTAL_CONSUMPTION))
        tableRowDataList.add(TableRowData(totalCarbonEmission, null, TOTAL_CARBON_EMISSION))

        return tableRowDataList
    }

    companion object {
        /**
         * Column keys are matched against `Header.name` in `getTitleItems` and against
         * `TitleItem.keyItem`. Changing one changes which user headers select that column.
         */
        const val VEHICLE = "vehicle_info"
        const val DISTANCE = "total_running_km"
        const val WORKING_DURATION = "duration"
        const val IDLE_DURATION = "idle_duration"
        const val FUEL_WASTE = "fuel_waste"

        const val FUEL_WASTE_COST = "fuel_waste_cost"
        const val FUEL_WASTE_CARBON_EMISSION = "fuel_waste_carbon_emission"
        const val DISTANCE_FUEL_CONSUMPTION_COST = "distance_based_fuel_cons_cost"
        const val DISTANCE_BASED_CARBON_EMISSION = "distance_based_carbon_emission"
        const val DURATION_FUEL_CONSUMPTION_COST = "duration_based_fuel_cons_cost"
        const val DURATION_BASED_CARBON_EMISSION = "duration_based_carbon_emission"
        /**
         * These two keys differ from the JSON names of the fields they label, so they must match
         * the header names and not the response keys.
         */
        const val CONSUMPTION_BASED_ON_DISTANCE_MILEAGE = "fuel_distance_mileage"
        const val CONSUMPTION_BASED_ON_DURATION_MILEAGE = "duration_based_milage"
        const val TOTAL_CONSUMPTION = "total_consuption"
        const val TOTAL_COST = "total_cost"
        const val TOTAL_CARBON_EMISSION = "total_carbon_emission"

        /**
         * Returns a new catalogue on each call, with localised names resolved through `context`.
         * Items that share a `groupId` (1, 2 or 3) also share one `fieldName` string.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val allSelectedTitleItem: ArrayList<TitleItem> = ArrayList()

            allSelectedTitleItem.add(TitleItem(name = context.getString(R.string.xz), keyItem = VEHICLE))

            // Positional arguments depend on TitleItem's parameter order: the key must be fifth
            // and the data type sixth, as the named calls below show.
            allSelectedTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    80,
                    false,
                    Gravity.END,
                    DISTANCE,
                    FieldDataType.DOUBLE)
            )

            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.Nw),
                    keyItem = WORKING_DURATION,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.Xo),
                    keyItem = IDLE_DURATION
                )
            )

            allSelectedTitleItem.add(TitleItem(name = context.getString(R.string.an), keyItem = FUEL_WASTE))

            // The groupId and fieldName arguments are passed together, so the items of one group
            // carry the same field name.
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.Ub),
                    keyItem = FUEL_WASTE_COST,
                    groupId = 1,
                    fieldName = context.getString(R.string.an)
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.O9),
                    keyItem = FUEL_WASTE_CARBON_EMISSION,
                    groupId = 1,
                    fieldName = context.getString(R.string.an)
                )
            )
            // This column and the duration-based one below reuse the positional layout with 160 in
            // place of the 80 used for distance.
            allSelectedTitleItem.add(
                TitleItem(
                    context.getString(R.string.fe),
                    160,
                    false,
                    Gravity.END,
                    CONSUMPTION_BASED_ON_DISTANCE_MILEAGE,
                    FieldDataType.DOUBLE,
                    groupId = 2,
                    fieldName = context.getString(R.string.g)
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.lt),
                    keyItem = DISTANCE_FUEL_CONSUMPTION_COST,
                    groupId = 2,
                    fieldName = context.getString(R.string.g)
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.P9),
                    keyItem = DISTANCE_BASED_CARBON_EMISSION,
                    groupId = 2,
                    fieldName = context.getString(R.string.g)
                )
            )

            allSelectedTitleItem.add(
                TitleItem(
                    context.getString(R.string.Lf),
                    160,
                    false,
                    Gravity.END,
                    CONSUMPTION_BASED_ON_DURATION_MILEAGE,
                    FieldDataType.DOUBLE,
                    groupId = 2,
                    fieldName = context.getString(R.string.g)
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.lt),
                    keyItem = DURATION_FUEL_CONSUMPTION_COST,
                    groupId = 2,
                    fieldName = context.getString(R.string.g)
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.P9),
                    keyItem = DURATION_BASED_CARBON_EMISSION,
                    groupId = 2,
                    fieldName = context.getString(R.string.g)
                )
            )

            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.Ub),
                    keyItem = TOTAL_COST,
                    groupId = 3,
                    fieldName = context.getString(R.string.TN)
                )
            )
            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.Hb),
                    keyItem = TOTAL_CONSUMPTION,
                    groupId = 3,
                    fieldName = context.getString(R.string.TN)
                )
            )

            allSelectedTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.P9),
                    keyItem = TOTAL_CARBON_EMISSION,
                    groupId = 3,
                    fieldName = context.getString(R.string.TN)
                )
            )

            return allSelectedTitleItem
        }

        /**
         * Shared by every instance and by every caller of `getTitleItems`. `getTableRowData` reads
         * it to choose and order cells.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Rebuilds `alTitleItem` in the order of `alCustomizedReportItem`, skipping names that are
         * not in the catalogue. Example: headers [total_cost, vehicle_info, other, fuel_waste]
         * give vehicle, total_cost, fuel_waste. A header name that appears twice gives two
         * identical columns.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first means earlier selections never remain, and any list returned by an
            // earlier call changes too, because it is the same object.
            alTitleItem.clear()
            // The vehicle column is always first. It uses its own string resource and not the
            // catalogue's vehicle title.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.fv), keyItem = VEHICLE
                )
            )
            val propertyNameUser: ArrayList<String> = ArrayList(alCustomizedReportItem.map {
                it.name
            })
            // `ArrayList.remove` drops only the first "vehicle_info", which keeps the column added
            // above from being added again in the usual case.
            propertyNameUser.remove(VEHICLE)
            val allTitleItem = createTitleItem(context)
            val allPropertyName: ArrayList<String> =
                ArrayList(allTitleItem.map { it.keyItem })
            propertyNameUser.forEach { name ->
                if (allPropertyName.contains(name)) {
                    alTitleItem.add(allTitleItem[allPropertyName.indexOf(name)])
                }
            }
            // Returns the shared list itself, not a copy.
            return alTitleItem

        }
    }
}
