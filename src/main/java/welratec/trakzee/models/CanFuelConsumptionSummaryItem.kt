/*
 * Holds one vehicle's CAN fuel consumption summary, filled by Gson through the SerializedName
 * keys, and turns it into the cells of a report table. The companion builds the column titles.
 * getTitleItems clears and refills the shared alTitleItem with the object column first, then the
 * columns named by the caller's header list, in that list's order. getTableRowData reads that same
 * shared list to order its cells, so getTitleItems must run first; until then the list is empty
 * and every row comes back empty. Titles, cells and JSON fields are all matched through the one
 * set of key constants.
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

class CanFuelConsumptionSummaryItem : Serializable, ITableData {
    /**
     * Each default stays in place when the JSON lacks the key, because the class has a no-argument
     * constructor that Gson can use. That is why durations show "00:00" and text fields show "--".
     */
    @SerializedName(RUNNING_DURATION)
    var running: String = "00:00"

    @SerializedName(IDLE_DURATION)
    var idle: String = "00:00"

    @SerializedName(DISTANCE)
    var distance = 0.0

    @SerializedName(IDLE_FUEL_WASTAGE)
    var idleFuelWastage: Double = 0.0

    @SerializedName(RUNNING_FUEL)
    var runningFuel: Double = 0.0

    @SerializedName(GRAPH)
    var graph: String = ""

    @SerializedName(TOTAL_FUEL)
    var totalFuel: Double = 0.0

    @SerializedName(MILEAGE)
    var mileage: Double = 0.0

    @SerializedName(OBJECT)
    var vehicleNo: String = "--"

    @SerializedName(OBJECT_TYPE)
    var vehicleType: String = "--"

    /**
     * Read from the "fuel_pk" key, but no title or cell uses it, so it never appears in the table.
     */
    @SerializedName(VEHICLE_ID)
    var vehicleId: Int = 0

    @SerializedName(START_LOCATION)
    var startLocation: String = "--"

    @SerializedName(END_LOCATION)
    var endLocation: String = "--"

    @SerializedName(START_FUEL)
    var startFuel: Double = 0.0

    @SerializedName(END_FUEL)
    var endFuel: Double = 0.0

    @SerializedName(AVG_CONSUMPTION_PER_100)
    var avgConsumptionPer100km: Double = 0.0

    @SerializedName(AVG_CONSUMPTION_PER_HOUR)
    var avgConsumptionPerHour: Double = 0.0

    @SerializedName(AVG_ENGINE_RPM)
    var avgEngineRPM: Double = 0.0

    @SerializedName(AVG_FUEL_FLOW_RATE)
    var avgFuelFlowRate: Double = 0.0

    @SerializedName(MAX_SPEED)
    var maxSpeed: Int = 0

    @SerializedName(PORT)
    var port: String = "--"

    /**
     * The unit fields are parsed but have no cell in createTableRowData, so values are shown
     * without units.
     */
    @SerializedName(SPEED_UNIT)
    var speedUnit: String = ""

    @SerializedName(DISTANCE_UNIT)
    var distanceUnit: String = "km"

    @SerializedName(FUEL_UNIT)
    var fuelUnit: String = ""

    @SerializedName(CURRENCY_UNIT)
    var currencyUnit: String = "INR"

    @SerializedName(THEORETICAL_FUEL_WASTAGE)
    var theoreticalFuelWastage: Double = 0.0

    @SerializedName(IDLE_COST)
    var idleFuelWastageCost: Double = 0.0

    @SerializedName(RUNNING_COST)
    var runningCost: Double = 0.0

    @SerializedName(TOTAL_COST)
    var totalCost: Double = 0.0

    var isExpand: Boolean = false

    // Rows are returned in the order of the currently selected title columns.
    override fun getTableRowData(): ArrayList<TableRowData> {
        // For each selected title key, the method finds the cell with that key and copies it
        // across. Keys with no matching cell are skipped, so the row can have fewer cells than
        // there are titles. Example: titles [object, distance_km, graph11] give cells [vehicleNo,
        // distance, graph].
        val alRowData = ArrayList<TableRowData>()
        val keySortedTitle =
            alTitleItem.map { it.keyItem }
        // The whole set of cells is rebuilt on every call, so the row always reflects the current
        // field values.
        val s = createTableRowData()
        val keySortedObj = s.map { it.keyItem }
        keySortedTitle.forEach {
            if (keySortedObj.contains(it))
                alRowData.add(s[keySortedObj.indexOf(it)])
        }
        return alRowData
    }

    /**
     * Builds one cell for every rendered field. The order here does not matter because
     * getTableRowData reorders the cells by title. Doubles go through plain toString with no
     * rounding, so 12.0 shows as "12.0" and 3.14159 keeps every digit.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        alRowData.add(TableRowData(vehicleNo, keyItem = OBJECT))
        alRowData.add(TableRowData(vehicleType, keyItem = OBJECT_TYPE))
        alRowData.add(TableRowData(distance.toString(), keyItem = DISTANCE))
        alRowData.add(TableRowData(running, keyItem = RUNNING_DURATION))
        alRowData.add(TableRowData(idle, keyItem = IDLE_DURATION))
        alRowData.add(TableRowData(startFuel.toString(), keyItem = START_FUEL))
        alRowData.add(TableRowData(startLocation, keyItem = START_LOCATION))
        alRowData.add(TableRowData(endFuel.toString(), keyItem = END_FUEL))
        alRowData.add(TableRowData(endLocation, keyItem = END_LOCATION))
        alRowData.add(TableRowData(runningFuel.toString(), keyItem = RUNNING_FUEL))
        alRowData.add(TableRowData(theoreticalFuelWastage.toString(), keyItem = THEORETICAL_FUEL_WASTAGE))
        alRowData.add(TableRowData(idleFuelWastage.toString(), keyItem = IDLE_FUEL_WASTAGE))
        alRowData.add(TableRowData(totalFuel.toString(), keyItem = TOTAL_FUEL))
        alRowData.add(TableRowData(avgConsumptionPerHour.toString(), keyItem = AVG_CONSUMPTION_PER_HOUR))
        alRowData.add(TableRowData(avgConsumptionPer100km.toString(), keyItem = AVG_CONSUMPTION_PER_100))
        alRowData.add(TableRowData(runningCost.toString(), keyItem = RUNNING_COST))
        alRowData.add(TableRowData(idleFuelWastageCost.toString(), keyItem = IDLE_COST))
        alRowData.add(TableRowData(totalCost.toString(), keyItem = TOTAL_COST))
        alRowData.add(TableRowData(mileage.toString(), keyItem = MILEAGE))
        alRowData.add(TableRowData(avgFuelFlowRate.toString(), keyItem = AVG_FUEL_FLOW_RATE))
        alRowData.add(TableRowData(avgEngineRPM.toString(), keyItem = AVG_ENGINE_RPM))
        alRowData.add(TableRowData(maxSpeed.toString(), keyItem = MAX_SPEED))
        // The graph and port cells hold the raw strings; their titles centre them.
        alRowData.add(TableRowData(graph, keyItem = GRAPH))
        alRowData.add(TableRowData(port, keyItem = PORT))
        return alRowData
    }

    companion object {
        const val OBJECT = "object"
        const val OBJECT_TYPE = "object_type"
        /**
         * The JSON key here differs from the constant's name, and no title or cell uses this
         * constant.
         */
        const val VEHICLE_ID = "fuel_pk"
        const val DISTANCE = "distance_km"
        const val MILEAGE = "mileage"
        const val TOTAL_FUEL = "total_fuel_consumed"
        const val RUNNING_FUEL = "running_fuel_consumption"
        /**
         * This string is both the JSON key and the column key, so changing it affects parsing and
         * column matching together.
         */
        const val GRAPH = "graph11"
        const val IDLE_FUEL_WASTAGE = "idle_fuel_consumption"
        const val RUNNING_DURATION = "running_duration"
        const val IDLE_DURATION = "idle_duration"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val START_FUEL = "start_fuel"
        const val END_FUEL = "end_fuel"
        const val AVG_CONSUMPTION_PER_100 = "avg_consumption_per_100_km"
        const val AVG_CONSUMPTION_PER_HOUR = "avg_consumption_per_hour"
        const val AVG_ENGINE_RPM = "avg_eng_rpm"
        const val AVG_FUEL_FLOW_RATE = "avg_fuel_flow_rate"
        const val MAX_SPEED = "max_speed"
        const val PORT = "port_name"
        const val SPEED_UNIT = "speed_unit"
        const val DISTANCE_UNIT = "distance_unit"
        const val FUEL_UNIT = "fuel_unit"
        const val CURRENCY_UNIT = "currency_unit"
        /**
         * The spelling must match the key sent by the server, and it also serves as the column
         * key.
         */
        const val THEORETICAL_FUEL_WASTAGE = "theoratical_fuel_wastage"

        const val RUNNING_COST = "running_cost"
        const val IDLE_COST = "idle_cost"
        const val TOTAL_COST = "total_cost"

        /**
         * One list is shared by every instance and every caller. getTitleItems clears it and
         * returns this same object, so anyone holding an earlier result sees it change on the next
         * call.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Builds the full catalog of columns that can be chosen. Columns with the same groupId and
         * groupName sit under one shared group header: 1 for the start and end fuel and location
         * columns, 2 for the consumed-fuel columns. The object entry here is never picked by
         * getTitleItems, because that method removes OBJECT from the requested names and adds its
         * own object title.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = OBJECT, valueGravity = Gravity.START))
            alTitleItem.add(TitleItem(context.getString(R.string.object_type), keyItem = OBJECT_TYPE))
            alTitleItem.add(TitleItem(context.getString(R.string.distance), keyItem = DISTANCE))
            alTitleItem.add(TitleItem(context.getString(R.string.running), keyItem = RUNNING_DURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.idle), keyItem = IDLE_DURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.start), groupId = 1, groupName = context.getString(R.string.consumption), keyItem = START_FUEL))
            // The location titles pass an extra positional value that the other titles leave at
            // its default.
            alTitleItem.add(TitleItem(context.getString(R.string.start_location_report), 160,
                keyItem = START_LOCATION, groupId = 1, groupName = context.getString(R.string.consumption)))
            alTitleItem.add(TitleItem(context.getString(R.string.end), groupId = 1, groupName = context.getString(R.string.consumption), keyItem = END_FUEL))
            alTitleItem.add(TitleItem(context.getString(R.string.end_location_report), 160,
                keyItem = END_LOCATION, groupId = 1, groupName = context.getString(R.string.consumption)))
            alTitleItem.add(TitleItem(context.getString(R.string.running), groupId = 2, groupName = context.getString(R.string.fuel_consumed), keyItem = RUNNING_FUEL))
            alTitleItem.add(TitleItem(context.getString(R.string.theoretical_fuel_wastage), groupId = 2, groupName = context.getString(R.string.fuel_consumed), keyItem = THEORETICAL_FUEL_WASTAGE))
            alTitleItem.add(TitleItem(context.getString(R.string.fuel_waste_due_to_idling), groupId = 2, groupName = context.getString(R.string.fuel_consumed), keyItem = IDLE_FUEL_WASTAGE))
            alTitleItem.add(TitleItem(context.getString(R.string.total), groupId = 2, groupName = context.getString(R.string.fuel_consumed), keyItem = TOTAL_FUEL))
            alTitleItem.add(TitleItem(context.getString(R.string.avg_consumption_per_hour), keyItem = AVG_CONSUMPTION_PER_HOUR))
            alTitleItem.add(TitleItem(context.getString(R.string.avg_consumption_per_100_km), keyItem = AVG_CONSUMPTION_PER_100))
            alTitleItem.add(TitleItem(context.getString(R.string.running_cost),  keyItem = RUNNING_COST))
            alTitleItem.add(TitleItem(context.getString(R.string.idle_cost),  keyItem = IDLE_COST))
            alTitleItem.add(TitleItem(context.getString(R.string.total_cost),  keyItem = TOTAL_COST))
            alTitleItem.add(TitleItem(context.getString(R.string.mileage),  keyItem = MILEAGE))
            alTitleItem.add(TitleItem(context.getString(R.string.avg_fuel_flow_rate_l_h),  keyItem = AVG_FUEL_FLOW_RATE))
            alTitleItem.add(TitleItem(context.getString(R.string.avg_engine_rpm),  keyItem = AVG_ENGINE_RPM))
            alTitleItem.add(TitleItem(context.getString(R.string.max_speed),  keyItem = MAX_SPEED))
            alTitleItem.add(TitleItem(context.getString(R.string.graph), valueGravity = Gravity.CENTER, keyItem = GRAPH))

            alTitleItem.add(TitleItem(context.getString(R.string.port), valueGravity = Gravity.CENTER, keyItem = PORT))

            return alTitleItem
        }

        /**
         * Returns the titles to show: the object column, then each requested name that the catalog
         * knows, in the order of the headers. Example: headers named [distance_km, object,
         * port_name, foo] give [object, distance, port]. foo has no catalog entry, so it is
         * dropped.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // The list is cleared first, so repeated calls do not pile up columns from earlier
            // calls.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = OBJECT))
            val sortedArrayString = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first "object" entry, which keeps the object column from being
            // added twice. A second "object" header would still match the catalog and add another
            // object column, and any other name listed twice is added twice.
            sortedArrayString.remove(OBJECT)
            // The catalog is rebuilt on each call, so its titles pick up the current locale's
            // strings from the context.
            val s = createTitleItem(context)
            val keySortedTitle = s.map { it.keyItem }
            sortedArrayString.forEach {
                if (keySortedTitle.contains(it)) {
                    alTitleItem.add(s[keySortedTitle.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
