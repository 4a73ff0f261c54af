/*
 * Holds one fuel-consumption detail record read from JSON through Gson and turns it into table
 * rows for a report table. The companion keeps one shared list of selected column titles.
 * getTitleItems builds that list from a list of Header objects. getTableRowData reads the same
 * list to choose and order this item's row values, so getTitleItems has to run first, or the
 * shared list is empty and no rows come back. Titles and rows are matched by key strings that
 * equal the JSON field names, so one constant ties a column title, its row value and its JSON
 * field together.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Implements ITableData by returning only the rows whose keys appear in the shared title
 * selection. Serializable lets an instance be passed whole, for example inside an Android Bundle.
 */
class CanFuelConsumptionDetailItem: Serializable, ITableData {

    /**
     * Every property has a default, so the class has a no-argument constructor that Gson can call,
     * and a key missing from the JSON leaves these initial values in place.
     */
    @SerializedName("start_time")
    var startTime: String = "--"
    @SerializedName("end_time")
    var endTime: String = "--"

    /**
     * Numeric fields are shown through toString, so a distance of 12 is displayed as "12.0" with
     * no rounding or unit.
     */
    @SerializedName("distance_km")
    var distance: Double = 0.0

    @SerializedName("running_duration")
    var running: String = "00:00"

    @SerializedName("idle_duration")
    var idle: String = "00:00"

    @SerializedName("start_fuel")
    var startFuel: String = ""

    @SerializedName("start_location")
    var startLocation: String = "--"

    @SerializedName("end_fuel")
    var endFuel: String = ""

    @SerializedName("end_location")
    var endLocation: String = "--"

    @SerializedName("running_fuel_consumption")
    var runningFuel: Double = 0.0

    @SerializedName("theoratical_fuel_wastage")
    var theoreticalFuelWastage: Double = 0.0

    @SerializedName("idle_fuel_consumption")
    var idleFuelWastage: Double = 0.0

    @SerializedName("total_fuel_consumed")
    var totalFuel: Double = 0.0

    @SerializedName("avg_consumption_per_hour")
    var avgConsumptionPerHour: Double = 0.0

    @SerializedName("avg_consumption_per_100_km")
    var avgConsumptionPer100km: Double = 0.0

    @SerializedName("running_cost")
    var runningCost: Double = 0.0

    @SerializedName("idle_cost")
    var idleFuelWastageCost: Double = 0.0

    @SerializedName("total_cost")
    var totalCost: Double = 0.0

    @SerializedName("mileage")
    var mileage: Double = 0.0

    @SerializedName("avg_fuel_flow_rate")
    var avgFuelFlowRate: String = ""

    @SerializedName("avg_eng_rpm")
    var avgEngineRPM: String = ""

    /**
     * Integer, so toString gives "80" with no decimal part, unlike the Double fields.
     */
    @SerializedName("max_speed")
    var maxSpeed: Int = 0

    @SerializedName("driver_name")
    var driver: String = ""

    @SerializedName("graph11")
    var graph: String = ""

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    @SerializedName("distance_unit")
    var distanceUnit: String = "km"

    @SerializedName("fuel_unit")
    var volumeUnit: String = ""

    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"

    /**
     * Has no SerializedName, so it keeps false unless the JSON has a key spelled exactly isExpand.
     * It is not one of the table rows.
     */
    var isExpand: Boolean = false

    /**
     * Builds one row per column key in a fixed order that matches createTitleItem. A new column
     * needs a constant, a row here and a title there, all using the same key, or the row-to-title
     * matching silently drops it.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = startTime, keyItem = START_TIME),
            TableRowData(rowValue = endTime,keyItem = END_TIME),
            TableRowData(rowValue = distance.toString(),keyItem = DISTANCE),
            TableRowData(rowValue = running,keyItem = RUNNING_DURATION),
            TableRowData(rowValue = idle,keyItem = IDLE_DURATION),
            TableRowData(rowValue = startFuel,keyItem = START_FUEL),
            TableRowData(rowValue = startLocation,keyItem = START_LOCATION),
            TableRowData(rowValue = endFuel,keyItem = END_FUEL),
            TableRowData(rowValue = endLocation,keyItem = END_LOCATION),
            TableRowData(rowValue = runningFuel.toString(),keyItem = RUNNING_FUEL),
            TableRowData(rowValue = theoreticalFuelWastage.toString(),keyItem = THEORETICAL_FUEL_WASTAGE),
            TableRowData(rowValue = idleFuelWastage.toString(),keyItem = IDLE_FUEL_WASTAGE),
            TableRowData(rowValue = totalFuel.toString(),keyItem = TOTAL_FUEL),
            TableRowData(rowValue = avgConsumptionPerHour.toString(),keyItem =AVG_CONSUMPTION_PER_HOUR ),
            TableRowData(rowValue = avgConsumptionPer100km.toString(),keyItem = AVG_CONSUMPTION_PER_100),
            TableRowData(rowValue = runningCost.toString(),keyItem = RUNNING_COST),
            TableRowData(rowValue = idleFuelWastageCost.toString(),keyItem = IDLE_COST),
            TableRowData(rowValue = totalCost.toString(),keyItem = TOTAL_COST),
            TableRowData(rowValue = mileage.toString(),keyItem=MILEAGE),
            TableRowData(rowValue =  avgFuelFlowRate,keyItem=AVG_FUEL_FLOW_RATE),
            TableRowData(rowValue =  avgEngineRPM,keyItem=AVG_ENGINE_RPM),
            TableRowData(rowValue = maxSpeed.toString(),keyItem =MAX_SPEED),
            TableRowData(rowValue = driver,keyItem = DRIVER),
            TableRowData(rowValue = graph,keyItem = GRAPH),

            )
    }

    // Rows follow the order of the currently selected title items
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Starts empty, so an item rendered before any title selection exists yields no rows.
        val filteredTableRowData = ArrayList<TableRowData>()
        // Reads the companion's shared list, so every instance is laid out by the selection that
        // getTitleItems built most recently.
        val filteredKeys = alTitleItem.map { it.keyItem }

        val allTableRowData = createTableRowData()
        val allKeys = allTableRowData.map { it.keyItem }

        // Example: titles keyed [start_time, total_cost, distance_km] give rows for start time,
        // total cost and distance, in that order. A title key with no matching row is skipped, and
        // a key listed twice produces the row twice.
        for (key in filteredKeys) {
            if(allKeys.contains(key))
            {
                // indexOf returns the first match, which is exact here because each key appears
                // once in createTableRowData.
                val index = allKeys.indexOf(key)
                val data = allTableRowData[index]
                filteredTableRowData.add(data)
            }
        }
        return filteredTableRowData
    }

    /**
     * Each constant equals the matching SerializedName string, so Header names and JSON field
     * names can be used directly as column keys.
     */
    companion object {
        const val DISTANCE = "distance_km"
        const val RUNNING_DURATION = "running_duration"
        const val IDLE_DURATION = "idle_duration"
        const val MILEAGE = "mileage"
        const val RUNNING_COST = "running_cost"
        const val MAX_SPEED = "max_speed"
        const val AVG_ENGINE_RPM = "avg_eng_rpm"
        const val DRIVER = "driver_name"
        const val GRAPH = "graph11"
        const val IDLE_COST = "idle_cost"
        const val TOTAL_COST = "total_cost"
        const val AVG_FUEL_FLOW_RATE = "avg_fuel_flow_rate"
        const val AVG_CONSUMPTION_PER_100 = "avg_consumption_per_100_km"
        const val AVG_CONSUMPTION_PER_HOUR = "avg_consumption_per_hour"
        const val TOTAL_FUEL = "total_fuel_consumed"
        const val IDLE_FUEL_WASTAGE = "idle_fuel_consumption"
        const val THEORETICAL_FUEL_WASTAGE = "theoratical_fuel_wastage"
        const val RUNNING_FUEL = "running_fuel_consumption"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val END_LOCATION = "end_location"
        const val END_FUEL = "end_fuel"
        const val START_LOCATION = "start_location"
        const val START_FUEL = "start_fuel"
        const val SPEED_UNIT = "speed_unit"
        const val DISTANCE_UNIT = "distance_unit"
        const val FUEL_UNIT = "fuel_unit"
        const val CURRENCY_UNIT = "currency_unit"

        /**
         * Shared by all instances and overwritten by each call to getTitleItems. Because the same
         * list object is returned, a caller holding an earlier result sees it change on the next
         * call.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

       /**
        * Resolves localized column names through the context. The list order matches
        * createTableRowData, but the output order is set by the caller's headers, not by this
        * list.
        */
       private fun createTitleItem(context: Context) : ArrayList<TitleItem> {
             return arrayListOf(
                 TitleItem(name = context.getString(R.string.start_time),keyItem = START_TIME),
                 TitleItem(name = context.getString(R.string.end_time), keyItem = END_TIME),
                 TitleItem(name = context.getString(R.string.distance), keyItem = DISTANCE),
                 TitleItem(name = context.getString(R.string.running), keyItem = RUNNING_DURATION),
                 TitleItem(name = context.getString(R.string.idle), keyItem = IDLE_DURATION),
                 TitleItem(name = context.getString(R.string.start), keyItem = START_FUEL),
                 TitleItem(name = context.getString(R.string.start_location_report), keyItem = START_LOCATION),
                 TitleItem(name = context.getString(R.string.end), keyItem = END_FUEL),
                 TitleItem(name = context.getString(R.string.end_location_report), keyItem = END_LOCATION),
                 TitleItem(name = context.getString(R.string.running_fuel_consumption), keyItem = RUNNING_FUEL),
                 TitleItem(name = context.getString(R.string.theoretical_fuel_wastage), keyItem = THEORETICAL_FUEL_WASTAGE),
                 TitleItem(name = context.getString(R.string.idle_fuel_wastage), keyItem = IDLE_FUEL_WASTAGE),
                 TitleItem(name = context.getString(R.string.total_fuel_consumed), keyItem = TOTAL_FUEL),
                 TitleItem(name = context.getString(R.string.avg_consumption_per_hour), keyItem = AVG_CONSUMPTION_PER_HOUR),
                 TitleItem(name = context.getString(R.string.avg_consumption_per_100_km), keyItem = AVG_CONSUMPTION_PER_100),
                 TitleItem(name = context.getString(R.string.running_cost), keyItem = RUNNING_COST),
                 TitleItem(name = context.getString(R.string.idle_cost), keyItem = IDLE_COST),
                 TitleItem(name = context.getString(R.string.total_cost), keyItem = TOTAL_COST),
                 TitleItem(name = context.getString(R.string.mileage), keyItem = MILEAGE),
                 TitleItem(name = context.getString(R.string.avg_fuel_flow_rate_l_h), keyItem=AVG_FUEL_FLOW_RATE),
                 TitleItem(name = context.getString(R.string.avg_engine_rpm), keyItem=AVG_ENGINE_RPM),
                 TitleItem(name = context.getString(R.string.max_speed), keyItem = MAX_SPEED),
                 TitleItem(name = context.getString(R.string.driver), keyItem = DRIVER),
                 TitleItem(name = context.getString(R.string.graph), keyItem = GRAPH),

                 )
            }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>) : ArrayList<TitleItem> {
            // Clearing first prevents titles from an earlier call from piling up.
            alTitleItem.clear()
            // The first column is always keyed START_TIME and labeled with the master_object
            // string, so the start-time value leads every row under that label.
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_object), keyItem = START_TIME))

            // Header names are taken as column keys, keeping the caller's order.
            val filteredKeys = alCustomizedReportItem.map { header -> header.name }.toMutableList()
            // Drops START_TIME because the first column already holds it. remove deletes only the
            // first occurrence, so a second start_time header would still add a start-time title.
            filteredKeys.remove(START_TIME)

            val horizontalTitleItems = createTitleItem(context)
            val allKeys = horizontalTitleItems.map { titleItem -> titleItem.keyItem }

            // Example: headers [distance_km, start_time, mileage, foo] become keys [distance_km,
            // mileage, foo], giving titles [master_object, distance, mileage]. The unknown foo is
            // skipped.
            for (key in filteredKeys) {
                if(allKeys.contains(key))
                {
                    val index = allKeys.indexOf(key)
                    val data = horizontalTitleItems[index]
                    alTitleItem.add(data)
                }
            }
            // Returns the shared companion list itself rather than a copy, so getTableRowData
            // reads this same selection.
            return alTitleItem
        }
    }

}
