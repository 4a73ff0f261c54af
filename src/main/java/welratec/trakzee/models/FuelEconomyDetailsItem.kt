/*
 * Holds one row of a fuel economy report as parsed by Gson, and turns it into table cells and
 * column headers that share the companion's string constants as keys. getTitleItems fills the
 * shared companion list alTitleItem with the columns a caller picked, always starting with the
 * date column. getTableRowData then uses that list's key order to pick and order this row's cells,
 * so getTitleItems must run first or every row comes out empty. createTitleItem and
 * createTableRowData each build a full fixed list that the other two methods filter by key.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Java serialization carries only the instance fields; the column list in the companion is static
 * and does not travel with a row.
 */
class FuelEconomyDetailsItem : Serializable, ITableData {
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Ordering logic
        val arrangedList: ArrayList<TableRowData> = ArrayList()
        // Snapshot of the shared column keys in display order; before getTitleItems has run this
        // list is empty, so no cells are returned.
        val arrangedTitle = ArrayList<String>().apply { alTitleItem.forEach { add(it.keyItem) } }
        val listData = createTableRowData()
        val listDataTitle = ArrayList<String>().apply { listData.forEach { add(it.keyItem) } }
        // Walks columns rather than cells, so output follows header order and cells whose key has
        // no column are dropped. Example: keys [for_date, drain, start_location] give date, drain,
        // then startLocation. A repeated key repeats the same cell, since indexOf finds the first
        // match.
        arrangedTitle.forEach { key ->
            if (listDataTitle.contains(key)) {
                arrangedList.add(listData[listDataTitle.indexOf(key)])
            }
        }
        return arrangedList
    }

    /**
     * Gson can use the implicit no-arg constructor, so a key missing from the JSON leaves the
     * initializer shown, such as "ltr" for fuelUnit or 0.0 for the levels.
     */
    @SerializedName("date")
    var date: String = ""

    @SerializedName("start_location")
    var startLocation: String = ""

    @SerializedName("end_location")
    var endLocation: String = ""

    @SerializedName("start_level")
    var startLevel: Double = 0.0

    @SerializedName("end_level")
    var endLevel: Double = 0.0

    @SerializedName("running")
    var running: String = ""

    @SerializedName("idle")
    var idle: String = ""

    @SerializedName("work_hours")
    var workHours: String = ""

    /**
     * JSON name day_load fills approxLoad, whose table cell uses the APPROX_LOAD key.
     */
    @SerializedName("day_load")
    var approxLoad: Double = 0.0

    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("drain")
    var drain: Double = 0.0

    @SerializedName("fill")
    var fill: Double = 0.0

    @SerializedName("consumption")
    var consumption: Double = 0.0

    @SerializedName("mileage_distance")
    var mileageDistance: Double = 0.0

    @SerializedName("mileage_duration")
    var mileageDuration: Double = 0.0

    @SerializedName("mileage_distance_variation")
    var mileageDistanceVariation: String = ""

    @SerializedName("mileage_duration_variation")
    var mileageDurationVariation: String = ""

    @SerializedName("fuel_unit")
    var fuelUnit: String = "ltr"

    @SerializedName("distance_unit")
    var distanceUnit: String = "km"

    @SerializedName("mileage_unit")
    var mileageUnit: String = ""

    @SerializedName("duration_mileage_unit")
    var durationMileageUnit: String = "L/h"

    /**
     * fromMillis, toMillis and the unit fields above feed no cell built by createTableRowData.
     */
    @SerializedName("from_millis")
    var fromMillis: Long= 0

    @SerializedName("to_millis")
    var toMillis: Long = 0

    /**
     * These constants are column keys pairing a TitleItem with a TableRowData and are separate
     * from the JSON names; START_TIME and DURATION are used by no column or cell in this class.
     */
    companion object {
        const val DATE = "for_date"
        const val START_TIME = "start_time"
        const val DURATION = "travel_time"
        const val APPROX_LOAD = "day_load"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val RUNNING = "running"
        const val IDLE = "idle"
        const val WORK_HOURS = "work_hour"
        const val START_FUEL = "start_fuel"
        const val DISTANCE = "distance"
        const val FILL = "refill"
        const val DRAIN = "drain"
        const val CONSUMPTION = "consumption"
        const val END_FUEL = "end_fuel"
        const val MILEAGE = "mileage"
        const val MILEAGE_VARIATION = "mileage_var"
        const val MILEAGE_DURATION = "mileage_hour"
        const val MILEAGE_DURATION_VARIATION = "mileage_var_hour"
        /**
         * Shared by every instance: getTitleItems clears and refills this same list and returns
         * it, so a caller keeping the returned reference sees each later refill.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Ordering logic
            alTitleItem.clear()
            // The date column leads no matter what the headers contain.
            alTitleItem.add(TitleItem(context.getString(R.string.rt), keyItem = DATE))
            val listAllItemName: ArrayList<String> = ArrayList()
            for (item in alCustomizedReportItem) {
                listAllItemName.add(item.name)
            }
            // remove drops only the first for_date name, so a header naming the date does not add
            // it twice; a second for_date name would still add the full date definition.
            listAllItemName.remove(DATE)
            val originalTitleItems = createTitleItem(context)
            val listOriginalTitle = ArrayList<String>().apply { originalTitleItems.forEach { add(it.keyItem) } }
            // Header order decides column order, and names without a definition in createTitleItem
            // are skipped. Example: names [drain, x, for_date, start_location] give date, drain,
            // start_location.
            listAllItemName.forEach { key ->
                if (listOriginalTitle.contains(key)) {
                    alTitleItem.add(originalTitleItems[listOriginalTitle.indexOf(key)])
                }
            }
            return alTitleItem
        }

        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            // This local list shadows the companion property, so the method builds a fresh list
            // and leaves the shared selection untouched.
            val alTitleItem = ArrayList<TitleItem>()
            // Each entry sets header text, a width and optionally alignment and data type;
            // parameters left out take the TitleItem defaults.
            alTitleItem.add(TitleItem(context.getString(R.string.rt), 80, keyItem = DATE))
            alTitleItem.add(TitleItem(context.getString(R.string.pw), 200, valueGravity = Gravity.START, keyItem = START_LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.CK), 160,keyItem = START_FUEL, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Hl), 80,keyItem = FILL,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Ge), 160,keyItem = DRAIN,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Mg), 160,keyItem = END_FUEL,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Kt), 200, valueGravity = Gravity.START, keyItem = END_LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.Bt), 160, valueGravity = Gravity.END, keyItem = DISTANCE))
            alTitleItem.add(TitleItem(context.getString(R.string.NG), 80, fieldDataType = FieldDataType.STRING,keyItem = RUNNING))
            alTitleItem.add(TitleItem(context.getString(R.string.Xo), 80, fieldDataType = FieldDataType.STRING,keyItem = IDLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Mw), 80, fieldDataType = FieldDataType.STRING,keyItem = WORK_HOURS))
            alTitleItem.add(TitleItem(context.getString(R.string.Hb), 160,keyItem = CONSUMPTION,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.dx), 200,keyItem = MILEAGE,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.DL), 200,keyItem = MILEAGE_VARIATION,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.ex), 200,keyItem = MILEAGE_DURATION,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.EL), 200,keyItem = MILEAGE_DURATION_VARIATION,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.K7), keyItem = APPROX_LOAD,fieldDataType = FieldDataType.DOUBLE))

            return alTitleItem
        }
    }

    /**
     * Builds one cell for each column key defined in createTitleItem. Double fields go through
     * toString, so 12.5 becomes "12.5" and an unset level "0.0".
     */
    fun createTableRowData(): ArrayList<TableRowData>{
        val alTableRowData: ArrayList<TableRowData> = ArrayList()
        alTableRowData.add(TableRowData(rowValue = date, keyItem = DATE))
        alTableRowData.add(TableRowData(rowValue = startLocation, keyItem = START_LOCATION))
        alTableRowData.add(TableRowData(rowValue = startLevel.toString(), keyItem = START_FUEL))
        alTableRowData.add(TableRowData(rowValue = fill.toString(), keyItem = FILL))
        alTableRowData.add(TableRowData(rowValue = drain.toString(), keyItem = DRAIN))
        alTableRowData.add(TableRowData(rowValue = endLevel.toString(), keyItem = END_FUEL))
        alTableRowData.add(TableRowData(rowValue = endLocation, keyItem = END_LOCATION))
        alTableRowData.add(TableRowData(rowValue = distance.toString(), keyItem = DISTANCE))
        alTableRowData.add(TableRowData(rowValue = running, keyItem = RUNNING))
        alTableRowData.add(TableRowData(rowValue = idle, keyItem = IDLE))
        alTableRowData.add(TableRowData(rowValue = workHours, keyItem = WORK_HOURS))
        alTableRowData.add(TableRowData(rowValue = consumption.toString(), keyItem = CONSUMPTION))
        alTableRowData.add(TableRowData(rowValue = mileageDistance.toString(), keyItem = MILEAGE))
        // The variation values arrive as strings from the JSON and are passed through without
        // formatting.
        alTableRowData.add(TableRowData(rowValue = mileageDistanceVariation, keyItem = MILEAGE_VARIATION))
        alTableRowData.add(TableRowData(rowValue = mileageDuration.toString(), keyItem = MILEAGE_DURATION))
        alTableRowData.add(TableRowData(rowValue = mileageDurationVariation, keyItem = MILEAGE_DURATION_VARIATION))
        alTableRowData.add(TableRowData(rowValue = approxLoad.toString(), keyItem = APPROX_LOAD))
        return alTableRowData
    }

}
