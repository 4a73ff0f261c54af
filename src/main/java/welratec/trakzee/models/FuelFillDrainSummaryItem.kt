/*
 * Holds one vehicle's fuel fill/drain summary as Gson reads it from JSON, and turns it into the
 * cells of one report table row. The companion builds the column headers: getTitleItems resets the
 * shared alTitleItem list, puts the vehicle column first, then adds columns from a full catalog in
 * the order the customized report items name them. getTableRowData reads that same shared list, so
 * getTitleItems must run first; until then the list is empty and every row comes out empty. Cells
 * are matched to columns only by key string, so a catalog key and the key used for its cell must
 * be spelled the same.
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

class FuelFillDrainSummaryItem : ITableData, Serializable {

    /**
     * Set only by deserialization; the vehicle column's cell shows vehicleNumber, not this id.
     */
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
        private set

    /**
     * String fields keep their empty default when the JSON lacks the key.
     */
    @SerializedName("running")
    val running = ""

    @SerializedName("idle")
    val idle = ""

    @SerializedName("vehicle_number")
    val vehicleNumber = ""

    @SerializedName("fill")
    val fill = ""

    @SerializedName("drain")
    val drain = ""

    @SerializedName("last_fuel_level")
    val lastFuelLevel = ""

    @SerializedName("sensor_brand")
    val sensorBrand = ""

    @SerializedName("sensor_model")
    val sensorModel = ""

    @SerializedName("sensor_model_type")
    val sensorType = ""

    @SerializedName("sensor_imei")
    val sensor = ""

    @SerializedName("pin")
    val pin = ""

    @SerializedName("date_of_installation")
    val dateOfInstallation = ""

    /**
     * Unlike the other string fields, this one defaults to "0.0", so a missing value still reads
     * as a number.
     */
    @SerializedName("start_fuel_lit")
    val startFuelLiter = "0.0"

    @SerializedName("stop")
    val stop = ""

    @SerializedName("inactive")
    val inactive = ""

    @SerializedName("distance")
    var distance = 0.0
        private set

    @SerializedName("max_stoppage")
    val maxStoppage = ""

    @SerializedName("fuel_consumed")
    var totalFuelConsumed = 0.0
        private set

    @SerializedName("total_fuel_cost")
    var totalFuelCost = 0.0
        private set

    /**
     * Defaults to "INR" and fuelUnit to "ltr" when absent; getTableRowData puts neither into the
     * row.
     */
    @SerializedName("currency_unit")
    var currencyUnit = "INR"

    @SerializedName("fuel_unit")
    var fuelUnit = "ltr"

    @SerializedName("mileage_unit")
    var mileageUnit = ""

    @SerializedName("fuel_mileage")
    var fuelMileage = 0.0
        private set

    @SerializedName("idle_fuel_consumed")
    var idleFuelConsumed = 0.0
        private set

    @SerializedName("idle_fuel_cost")
    var idleFuelCost = 0.0
        private set

    @SerializedName("avg_consumption_per_100_km")
    var avgConsumptionPer100km = 0.0

    /**
     * Builds a cell for every known key, then keeps only those whose key appears in alTitleItem,
     * in that list's order. For example, if alTitleItem keys are [vehicle_id, distance, fill] and
     * distance is 12.5, the result is [vehicleNumber, "12.5", fill]. Double fields go through
     * toString, so 0.0 shows as "0.0".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {

        val data = arrayListOf<TableRowData>()
        val mainKeys = alTitleItem.map { it.keyItem }

        val tableRowData = ArrayList<TableRowData>()
        // The vehicle column is keyed "vehicle_id" but shows vehicleNumber.
        tableRowData.add(TableRowData(vehicleNumber, null, "vehicle_id"))
        tableRowData.add(TableRowData(running, null, "running"))
        tableRowData.add(TableRowData(idle, null, "idle"))
        tableRowData.add(TableRowData(stop, null, "stop"))
        tableRowData.add(TableRowData(inactive, null, "inactive"))
        tableRowData.add(TableRowData(distance.toString(), null, "distance"))
        tableRowData.add(TableRowData(maxStoppage, null, "max_stoppage"))
        tableRowData.add(TableRowData(totalFuelConsumed.toString(), null, "fuel_consumed"))
        tableRowData.add(TableRowData(totalFuelCost.toString(), null, "total_fuel_cost"))
        tableRowData.add(TableRowData(fill, null, "fill"))
        tableRowData.add(TableRowData(drain, null, "drain"))
        tableRowData.add(TableRowData(lastFuelLevel, null, "last_fuel_level"))
        tableRowData.add(TableRowData(sensorBrand, null, "sensor_brand"))
        tableRowData.add(TableRowData(sensorModel, null, "sensor_model"))
        // The cell key is "sensor_type", matching SENSOR_TYPE, although the JSON name is
        // "sensor_model_type".
        tableRowData.add(TableRowData(sensorType, null, "sensor_type"))
        tableRowData.add(TableRowData(sensor, null, "sensor_imei"))
        tableRowData.add(TableRowData(pin, null, "pin"))
        tableRowData.add(TableRowData(dateOfInstallation, null, "date_of_installation"))
        tableRowData.add(TableRowData(fuelMileage.toString(), null, "fuel_mileage"))
        tableRowData.add(TableRowData(startFuelLiter, null, "start_fuel_lit"))
        tableRowData.add(TableRowData(idleFuelConsumed.toString(), null, "idle_fuel_consumed"))
        tableRowData.add(TableRowData(idleFuelCost.toString(), null, "idle_fuel_cost"))
        tableRowData.add(
            TableRowData(
                avgConsumptionPer100km.toString(),
                null,
                "avg_consumption_per_100_km"
            )
        )

        // A column whose key has no cell here gets nothing, so the row has fewer cells than there
        // are headers. indexOf takes the first match.
        val tableKey = tableRowData.map { it.keyItem }
        mainKeys.forEach {
            if (tableKey.contains(it))
                data.add(tableRowData[tableKey.indexOf(it)])
        }
        return data
    }

    /**
     * These keys are shared by the title catalog and the row cells.
     */
    companion object {

        const val VEHICLE = "vehicle_id"
        const val RUNNING = "running"
        const val IDLE = "idle"
        const val STOP = "stop"
        const val INACTIVE = "inactive"
        const val DISTANCE = "distance"
        const val MAX_STOPPAGE = "max_stoppage"
        const val TOTAL_FUEL_CONSUMED = "fuel_consumed"
        const val TOTAL_FUEL_COST = "total_fuel_cost"
        const val FILL = "fill"
        const val DRAIN = "drain"
        const val LAST_FUEL_LEVEL = "last_fuel_level"
        const val SENSOR_BRAND = "sensor_brand"
        const val SENSOR_MODEL = "sensor_model"
        const val SENSOR_TYPE = "sensor_type"
        const val SENSOR = "sensor_imei"
        const val PIN = "pin"
        const val DATE_OF_INSTALLATION = "date_of_installation"
        const val FUEL_MILEAGE = "fuel_mileage"
        const val FUEL_UNIT = "fuel_unit"
        const val START_FUEL_LITER = "start_fuel_lit"
        const val IDLE_FUEL_CONSUMED = "idle_fuel_consumed"
        const val IDLE_FUEL_COST = "idle_fuel_cost"
        const val AVG_CONS_PER_100KM = "avg_consumption_per_100_km"

        /**
         * Shared by every instance. getTitleItems clears and refills it, and each getTableRowData
         * reads it.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * A fresh full catalog with localized titles on each call. Its vehicle entry is never
         * picked, because getTitleItems removes VEHICLE from the requested names.
         */
        private fun createTitleItem(context: Context) = ArrayList<TitleItem>().apply {
            add(TitleItem(context.getString(R.string.`object`), keyItem = VEHICLE, fieldName = "vehicleNumber"))
            add(TitleItem(context.getString(R.string.running), width = 80, keyItem = RUNNING))
            add(TitleItem(context.getString(R.string.master_idle), width = 80, keyItem = IDLE))
            add(TitleItem(context.getString(R.string.stop), width = 80, keyItem = STOP))
            add(TitleItem(context.getString(R.string.inactive), width = 80, keyItem = INACTIVE))
            add(TitleItem(
                context.getString(R.string.master_distance),
                width = 80,
                keyItem = DISTANCE,
                fieldDataType = FieldDataType.DOUBLE,
                valueGravity = Gravity.END
            ))
            add(TitleItem(context.getString(R.string.max_stoppage), width = 80, keyItem = MAX_STOPPAGE))
            add(TitleItem(context.getString(R.string.fuel_consumed_total), keyItem = TOTAL_FUEL_CONSUMED, fieldDataType = FieldDataType.DOUBLE))
            add(TitleItem(context.getString(R.string.total), keyItem = TOTAL_FUEL_COST, fieldDataType = FieldDataType.DOUBLE, fieldName = context.getString(R.string.fuel_cost)))
            add(TitleItem(context.getString(R.string.master_fill), keyItem = FILL, fieldDataType = FieldDataType.DOUBLE, valueGravity = Gravity.END))
            add(TitleItem(context.getString(R.string.master_drain), keyItem = DRAIN, fieldDataType = FieldDataType.DOUBLE, valueGravity = Gravity.END))
            add(TitleItem(context.getString(R.string.last_fuel_level), keyItem = LAST_FUEL_LEVEL, fieldDataType = FieldDataType.DOUBLE, valueGravity = Gravity.END))
            add(TitleItem(context.getString(R.string.sensor_brand), keyItem = SENSOR_BRAND))
            add(TitleItem(context.getString(R.string.sensor_model), keyItem = SENSOR_MODEL))
            add(TitleItem(context.getString(R.string.sensor_type), keyItem = SENSOR_TYPE))
            add(TitleItem(context.getString(R.string.sensor_imei), keyItem = SENSOR, width = 160))
            add(TitleItem(context.getString(R.string.pin), keyItem = PIN))
            add(TitleItem(context.getString(R.string.date_of_installation), keyItem = DATE_OF_INSTALLATION))
            add(TitleItem(context.getString(R.string.mileage), keyItem = FUEL_MILEAGE))
            add(TitleItem(context.getString(R.string.start_fuel_level), keyItem = START_FUEL_LITER, fieldDataType = FieldDataType.DOUBLE))
            add(TitleItem(context.getString(R.string.fuel_consumed_idle), keyItem = IDLE_FUEL_CONSUMED, fieldDataType = FieldDataType.DOUBLE))
            add(TitleItem(context.getString(R.string.idle), keyItem = IDLE_FUEL_COST, fieldDataType = FieldDataType.DOUBLE, fieldName = context.getString(R.string.fuel_cost)))
            add(TitleItem(context.getString(R.string.avg_consumption_per_100_km_fuel_fill), keyItem = AVG_CONS_PER_100KM))
        }

        /**
         * Example: requested names [distance, vehicle_id, fill, foo] give [vehicle, distance,
         * fill]. Names not in the catalog are skipped. It returns the shared list itself, so a
         * later call clears what an earlier caller holds.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE, fieldName = "vehicleNumber"))

            // Each Header's name must equal a catalog key to select that column.
            val customData = alCustomizedReportItem.map { it.name }.toMutableList()
            // The vehicle column is always added first above. remove drops only the first
            // occurrence.
            customData.remove(VEHICLE)

            // Columns follow the order of the customized report items
            val titleItems = createTitleItem(context)
            val mainKeys = titleItems.map { it.keyItem }
            // A name listed twice adds its column twice.
            customData.forEach {
                if (mainKeys.contains(it))
                    alTitleItem.add(titleItems[mainKeys.indexOf(it)])
            }

            return alTitleItem
        }
    }
}
