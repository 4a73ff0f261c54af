/*
 * Holds one vehicle's trip and fuel summary, filled from JSON through the Gson field names, and
 * turns it into cells for a report table. The companion builds the column list: getTitleItems
 * always starts with the vehicle column, then takes columns from a full catalogue in the order of
 * the caller's Header names, and stores the result in the shared static alTitleItem.
 * getTableRowData reads that same static list to pick and order this item's cells by key. So
 * getTitleItems must run before rows are built, and every item rendered afterwards follows those
 * columns until the next call replaces them.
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

/**
 * Implementing Serializable lets an instance be written into a Bundle or Intent extra, and
 * ITableData is the contract the report table uses to ask each item for its row cells.
 */
class FuelTripSummaryItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0;
    @SerializedName("vehicle_no")
    var vehicleNo: String = ""
    @SerializedName("vehicle_type")
    var vehicleType: String = ""
    @SerializedName("driver")
    var driverName: String = ""
    @SerializedName("imei_no")
    var imeiNo: String = ""


    @SerializedName("total_trips")
    var noTrip: Int = 0


    @SerializedName("distance")
    var distance: String = ""


    @SerializedName("running_time")
    var running: String = ""


    /**
     * Because every property has an initializer, Kotlin gives the class a no-argument constructor,
     * which Gson calls, so "00:00" stays in place when the JSON omits the key.
     */
    @SerializedName("idle_time")
    var idle: String = "00:00"


    @SerializedName("stop_time")
    var stop: String = "00:00"


    /**
     * Rendered with toString, so 42.0 shows as "42.0" even though its column is declared INT.
     */
    @SerializedName("avg")
    var avgSpeed: Double = 0.0

    @SerializedName("max")
    var maxSpeed: Double = 0.0

    @SerializedName("sped_unit")
    var spedUnit: String = ""

    @SerializedName("overspeed")
    var overspeed: Double = 0.0

    @SerializedName("alerts")
    var alert: Int = 0

    @SerializedName("first_ignition")
    var firstIgnition: String = ""

    @SerializedName("last_ignition")
    var lastIgnition: String = ""

    @SerializedName("fuel_usage")
    var fuelUsage: String = ""

    @SerializedName("fuel_cost")
    var fuelCost: String = ""

    @SerializedName("mileage")
    var mileage: Double = 0.0

    @SerializedName("mileage_unit")
    var mileageUnit: String = ""

    @SerializedName("fuel_unit")
    var fuelUnit: String = "ltr"

    @SerializedName("distance_unit")
    var distanceUnit: String = "km"

    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"


    /**
     * "--" is what the location cell shows when the response has no first_location.
     */
    @SerializedName("first_location")
    var firstIgnitionOnLocation: String = "--"

    @SerializedName("last_location")
    var lastIgnitionOffLocation: String = "--"


    @SerializedName("from_millis")
    var fromMillis: Long = 0

    @SerializedName("to_millis")
    var toMillis: Long = 0


    /**
     * Builds one cell for every catalogue column, each tagged with the same key constant as its
     * title. The order here does not matter, because getTableRowData reorders the cells by title
     * key. Numeric fields are turned into text here.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val createTableRowData = ArrayList<TableRowData>()
        createTableRowData.add(TableRowData(vehicleNo, keyItem = VEHICLE))
        createTableRowData.add(TableRowData(driverName, keyItem = DRIVER_NAME))
        createTableRowData.add(TableRowData(imeiNo, keyItem = IMEI_NO))
        createTableRowData.add(TableRowData(distance, keyItem = DISTANCE))

        createTableRowData.add(TableRowData(running, keyItem = TOTAL_RUNNING_DURATION))
        createTableRowData.add(TableRowData(idle, keyItem = TOTAL_IDLE_DURATION))
        createTableRowData.add(TableRowData(stop, keyItem = TOTAL_STOP_DURATION))

        createTableRowData.add(TableRowData(firstIgnition, keyItem = FIRST_IGNITION_TIME))
        createTableRowData.add(TableRowData(firstIgnitionOnLocation, keyItem = FIRST_IGNITION_ON_LOCATION))

        createTableRowData.add(TableRowData(lastIgnition, keyItem = LAST_IGNITION_TIME))
        createTableRowData.add(TableRowData(lastIgnitionOffLocation, keyItem = LAST_IGNITION_OFF_LOCATION))

        createTableRowData.add(TableRowData(avgSpeed.toString(), keyItem = AVG_SPEED))
        createTableRowData.add(TableRowData(maxSpeed.toString(), keyItem = MAX_SPEED))

        createTableRowData.add(TableRowData(overspeed.toString(), keyItem = OVERSPEED))

        createTableRowData.add(TableRowData(alert.toString(), keyItem = ALERT))
        createTableRowData.add(TableRowData(fuelUsage, keyItem = FUEL_USAGE))
        createTableRowData.add(TableRowData(fuelCost, keyItem = FUELCOST))
        createTableRowData.add(TableRowData(noTrip.toString(), keyItem = NOOFTRIP))
        // PREVIEW and COMMENT still need a cell with a matching key, so that selecting those
        // columns yields a cell in the row. These cells carry empty text.
        createTableRowData.add(TableRowData("", keyItem = PREVIEW))
        createTableRowData.add(TableRowData("", keyItem = COMMENT))
        createTableRowData.add(TableRowData(mileage.toString(), keyItem = MILEAGE))
        return createTableRowData
    }


    companion object {
        /**
         * Shared mutable state for all instances: getTitleItems overwrites it, and getTableRowData
         * reads it. The list handed back to callers is this same object, so changes made to it by
         * the caller change which cells later rows contain.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList();
        /**
         * These key strings join three things: Header.name values from the customized report list,
         * TitleItem.keyItem and TableRowData.keyItem. Renaming one breaks the match silently, and
         * the column just disappears.
         */
        const val VEHICLE = "vehicle_id"
        const val DRIVER_NAME = "driver_name"
        const val IMEI_NO = "imei_no"
        const val DISTANCE = "distance"
        const val TOTAL_RUNNING_DURATION = "total_running_duration"
        const val TOTAL_IDLE_DURATION = "total_idle_duration"
        const val TOTAL_STOP_DURATION = "total_stop_duration"

        const val FIRST_IGNITION_TIME = "first_ignition_time"
        const val FIRST_IGNITION_ON_LOCATION = "first_ignition_on"
        const val LAST_IGNITION_TIME = "last_ignition_time"
        const val LAST_IGNITION_OFF_LOCATION = "last_ignition_off"

        const val AVG_SPEED = "avg_speed"
        const val MAX_SPEED = "max_speed"
        const val OVERSPEED = "overspeed"

        const val ALERT = "alert"
        const val FUEL_USAGE = "fuel_usage"
        const val FUELCOST = "fuel_cost"
        const val NOOFTRIP = "no_of_trip"
        const val PREVIEW = "preview"
        const val COMMENT = "comment"
        const val MILEAGE = "mileage"
        const val MILEAGE_UNIT = "mileage_unit"

        /**
         * Returns a fresh catalogue of every known column on each call. The local alTitleItem
         * shadows the companion field, so building the catalogue never touches the shared list.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem: ArrayList<TitleItem> = ArrayList()


            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            alTitleItem.add(TitleItem(context.getString(R.string.Et), width = 160, keyItem = DRIVER_NAME))
            alTitleItem.add(TitleItem(context.getString(R.string.zu), width = 200, keyItem = IMEI_NO))
            alTitleItem.add(TitleItem(context.getString(R.string.Bt), keyItem = DISTANCE,fieldDataType = FieldDataType.DOUBLE))


            alTitleItem.add(TitleItem(context.getString(R.string.NG), keyItem = TOTAL_RUNNING_DURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.Xo), keyItem = TOTAL_IDLE_DURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.SK), keyItem = TOTAL_STOP_DURATION))

            // groupId 1 and groupId 2 each pair a time column with a location column under one
            // group heading. The two groups reuse the same sub-titles, and only their group names
            // tell first ignition apart from last ignition.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.gN),
                    width = 200,
                    groupId = 1,
                    groupName = context.getString(R.string.op),
                    keyItem = FIRST_IGNITION_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Sr),
                    width = 200,
                    groupId = 1,
                    groupName = context.getString(R.string.op),
                    keyItem = FIRST_IGNITION_ON_LOCATION
                )
            )


            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.gN),
                    width = 200,
                    groupId = 2,
                    groupName = context.getString(R.string.np),
                    keyItem = LAST_IGNITION_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Sr),
                    width = 200,
                    groupId = 2,
                    groupName = context.getString(R.string.np),
                    keyItem = LAST_IGNITION_OFF_LOCATION
                )
            )


            // groupId 3 puts average speed and maximum speed under one shared heading.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.gt),
                    fieldDataType = FieldDataType.INT,
                    groupId = 3,
                    groupName = context.getString(R.string.kK),
                    keyItem = AVG_SPEED
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Pu),
                    fieldDataType = FieldDataType.INT,
                    groupId = 3,
                    groupName = context.getString(R.string.kK),
                    keyItem = MAX_SPEED
                )
            )

            alTitleItem.add(TitleItem(context.getString(R.string.PA), keyItem = OVERSPEED,fieldDataType = FieldDataType.DOUBLE))

            alTitleItem.add(TitleItem(context.getString(R.string.X6), fieldDataType = FieldDataType.INT, keyItem = ALERT))
            alTitleItem.add(TitleItem(context.getString(R.string.Ym), keyItem = FUEL_USAGE,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Gm), keyItem = FUELCOST,fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.dv), fieldDataType = FieldDataType.INT, keyItem = NOOFTRIP))

            alTitleItem.add(TitleItem(context.getString(R.string.oC), keyItem = PREVIEW))
            alTitleItem.add(TitleItem(context.getString(R.string.ab), keyItem = COMMENT))

            alTitleItem.add(TitleItem(context.getString(R.string.Sm), keyItem = MILEAGE))
            return alTitleItem
        }


        /**
         * Example: headers named "distance", "vehicle_id", "foo" and "driver_name" give VEHICLE,
         * DISTANCE and DRIVER_NAME. The vehicle key is dropped because it was already added first,
         * and "foo" matches no catalogue key. An empty header list leaves only the vehicle column.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops repeated calls from stacking columns onto the previous report's
            // list.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            val arrayList = ArrayList<String>()
            alCustomizedReportItem.forEach {
                arrayList.add(it.name)
            }
            // ArrayList.remove(Object) removes only the first "vehicle_id". A second occurrence
            // still matches the catalogue and adds the vehicle column again.
            arrayList.remove(VEHICLE);
            val enableTitltItems = createTitleItem(context);
            val enablArrayList = ArrayList<String>()
            enableTitltItems.forEach {
                enablArrayList.add(it.keyItem)
            }

            // The output follows the header order, not the catalogue order. A duplicated header
            // name adds its column twice.
            arrayList.forEach { enableIKey ->
                if (enablArrayList.contains(enableIKey)) {
                    // indexOf returns the first match. The catalogue keys are distinct, so that is
                    // the only match.
                    alTitleItem.add(enableTitltItems[enablArrayList.indexOf(enableIKey)])
                }
            }
            return alTitleItem;
        }

    }

    /**
     * For each column key, in column order, this finds the cell with the same key. A key with no
     * cell is skipped, so the row would be shorter than the title list. With titles VEHICLE and
     * DISTANCE, the row is the vehicleNo cell followed by the distance cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        // The static list is read at call time. If it is called before getTitleItems, the row is
        // empty when the list is still empty, or follows whatever columns were set last.
        val alTitle = alTitleItem
        val keyItem = ArrayList<String>(alTitle.size)
        alTitle.forEach {
            keyItem.add(it.keyItem)
        }
        val createTableRowData = createTableRowData()
        val keyItemData = ArrayList<String>(createTableRowData.size)
        createTableRowData.forEach {
            keyItemData.add(it.keyItem)
        }

        keyItem.forEach {
            if (keyItemData.contains(it)) {
                alRowData.add(createTableRowData[keyItemData.indexOf(it)])
            }
        }

        return alRowData
    }
}
