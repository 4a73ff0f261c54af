/*
 * Holds one vehicle's digital-port fuel summary, filled by Gson from JSON keys, and turns it into
 * cells for a report table. The companion builds localized column titles, and getTitleItems stores
 * the chosen columns in the shared alTitleItem list. Every instance's getTableRowData reads that
 * shared list to pick and order its cells. So getTitleItems must run before rows are rendered;
 * until then alTitleItem is empty and each row has no cells. Because the list lives in the
 * companion, the last getTitleItems call applies to all rows.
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

class DigitalPortFuelSummaryItem : Serializable, ITableData {

    companion object {
        /**
         * Shared mutable column list: getTitleItems writes it and getTableRowData reads it for
         * every instance. It starts empty.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Builds a fresh catalogue of all twelve columns on each call. The local list shadows the
         * companion field, so shared state is left untouched.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = OBJECT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_driver),
                    keyItem = DRIVER_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.imei_no),
                    keyItem = IMEI_NO
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.distance),
                    valueGravity = android.view.Gravity.START,
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            // The three engine1 columns share groupId 1 and the engine1 group name, and the
            // engine2 columns below share groupId 2, so each engine's count, consumption and
            // duration carry the same group.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.no_of_times_on),
                    160,
                    keyItem = NO_OF_TIMES_ON_ENGINE1,
                    fieldDataType = FieldDataType.INT,
                    groupId = 1,
                    groupName = context.getString(R.string.engine1)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.consumption),
                    160,
                    keyItem = FUEL_CONSUMPTION_ENGINE1,
                    fieldDataType = FieldDataType.DOUBLE,
                    groupId = 1,
                    groupName = context.getString(R.string.engine1)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.duration),
                    160,
                    keyItem = DURATION_COST_ENGINE1,
                    groupId = 1,
                    groupName = context.getString(R.string.engine1)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.no_of_times_on),
                    160,
                    keyItem = NO_OF_TIMES_ON_ENGINE2,
                    fieldDataType = FieldDataType.INT,
                    groupId = 2,
                    groupName = context.getString(R.string.engine2)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.consumption),
                    160,
                    keyItem = FUEL_CONSUMPTION_ENGINE2,
                    fieldDataType = FieldDataType.DOUBLE,
                    groupId = 2,
                    groupName = context.getString(R.string.engine2)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.duration),
                    160,
                    keyItem = DURATION_COST_ENGINE2,
                    groupId = 2,
                    groupName = context.getString(R.string.engine2)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.total_duration),
                    160,
                    keyItem = TOTAL_DURATION
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.total_comsumption),
                    160,
                    valueGravity = android.view.Gravity.START,
                    keyItem = TOTAL_CONSUMPTION,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            return alTitleItem
        }

        /**
         * Rebuilds the shared list with OBJECT always first, then the customized header names in
         * their given order, skipping names that match no catalogue key. Example: headers
         * [imei_no, object, foo, running_km] give [object, imei_no, running_km]. An empty header
         * list leaves only the OBJECT column.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = OBJECT
                )
            )
            val customizedList =
                alCustomizedReportItem.map { it.name }.toMutableList()
            // Drops only the first OBJECT entry, since OBJECT was already added above; a second
            // OBJECT entry would add the column again.
            customizedList.remove(OBJECT)
            val fullList = createTitleItem(context)
            val fullKeys = fullList.map { it.keyItem }
            // Duplicate header names add the same column more than once. indexOf finds the first
            // match, and catalogue keys are unique.
            customizedList.forEach { key ->
                if (fullKeys.contains(key)) alTitleItem.add(
                    fullList[fullKeys.indexOf(
                        key
                    )]
                )
            }
            // Returns the shared instance itself, so a later call also changes the list a caller
            // is holding.
            return alTitleItem
        }

        //Column Name
        const val OBJECT = "object"
        /**
         * These keys equal the JSON names in the SerializedName annotations below, and each one
         * links a TitleItem to its TableRowData cell.
         */
        const val DRIVER_NAME = "driver_name"
        const val IMEI_NO = "imei_no"
        /**
         * The distance column's key is the JSON name running_km.
         */
        const val DISTANCE = "running_km"
        const val NO_OF_TIMES_ON_ENGINE1 = "no_of_times_on_engine1"
        const val FUEL_CONSUMPTION_ENGINE1 = "fuel_consumption_engine1"
        const val DURATION_COST_ENGINE1 = "duration_cost_engine1"
        const val NO_OF_TIMES_ON_ENGINE2 = "no_of_times_on_engine2"
        const val FUEL_CONSUMPTION_ENGINE2 = "fuel_consumption_engine2"
        const val DURATION_COST_ENGINE2 = "duration_cost_engine2"
        const val TOTAL_DURATION = "total_duration"
        const val TOTAL_CONSUMPTION = "total_consumption"
    }

    /**
     * Defaults to "0" when the JSON lacks the field, and it is never put into a table cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId: String = "0"

    @SerializedName("object")
    var vehicleNo: String = ""

    @SerializedName("driver_name")
    var driverName: String = ""

    @SerializedName("imei_no")
    var imeiNo: String = ""

    /**
     * Kept private and exposed only through getDistance as formatted text.
     */
    @SerializedName("running_km")
    private var distance: Double = 0.0

    @SerializedName("no_of_times_on_engine1")
    var onCountEngine1: Int = 0

    @SerializedName("fuel_consumption_engine1")
    var consumptionEngine1: Double = 0.0

    @SerializedName("duration_cost_engine1")
    var durationEngine1: String = ""

    @SerializedName("no_of_times_on_engine2")
    var onCountEngine2: Int = 0

    @SerializedName("fuel_consumption_engine2")
    var consumptionEngine2: Double = 0.0

    @SerializedName("duration_cost_engine2")
    var durationEngine2: String = ""

    @SerializedName("total_duration")
    var totalDuration: String = ""

    @SerializedName("total_consumption")
    var totalConsumption: Double = 0.0

    /**
     * Defaults to "km" and is not used in any table cell.
     */
    @SerializedName("output_scaling")
    var outputScaling: String = "km"

    /**
     * Always gives two decimals with a dot separator, whatever the device locale. For example,
     * 3.14159 becomes "3.14" and 0.0 becomes "0.00".
     */
    fun getDistance(): String {
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }

    /**
     * Builds every cell whatever the selection, and getTableRowData later reorders them. Doubles
     * other than distance use Double.toString, so there is no fixed decimal count: 2.5 gives "2.5"
     * and 1.0E7 shows in exponent form.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        val vehicleInfo: ArrayList<TableRowData> = arrayListOf(
            TableRowData(vehicleNo, keyItem = OBJECT),
            TableRowData(getDistance(), keyItem = DISTANCE),
            TableRowData(driverName, keyItem = DRIVER_NAME),
            TableRowData(imeiNo, keyItem = IMEI_NO),
            TableRowData(onCountEngine1.toString(), keyItem = NO_OF_TIMES_ON_ENGINE1),
            TableRowData(consumptionEngine1.toString(), keyItem = FUEL_CONSUMPTION_ENGINE1),
            TableRowData(durationEngine1, keyItem = DURATION_COST_ENGINE1),
            TableRowData(onCountEngine2.toString(), keyItem = NO_OF_TIMES_ON_ENGINE2),
            TableRowData(consumptionEngine2.toString(), keyItem = FUEL_CONSUMPTION_ENGINE2),
            TableRowData(durationEngine2, keyItem = DURATION_COST_ENGINE2),
            TableRowData(totalDuration, keyItem = TOTAL_DURATION),
            TableRowData(totalConsumption.toString(), keyItem = TOTAL_CONSUMPTION)
        )
        return vehicleInfo
    }

    // Orders the row cells by the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val filteredTableRowData = ArrayList<TableRowData>()
        // Reads the companion's shared list, so the result depends on the latest getTitleItems
        // call made anywhere.
        val validNames =
            alTitleItem.map {
                it.keyItem
            }
        val createTableRowData = createTableRowData()
        val createTableRowDataKeys = createTableRowData.map { it.keyItem }
        // Walks the titles in order and takes the cell with the same key, so the cells follow the
        // column order exactly. Titles without a matching cell are skipped. For example, titles
        // [object, imei_no] give the cells [vehicleNo, imeiNo].
        validNames.forEach { key ->
            if (createTableRowDataKeys.contains(key)) {
                filteredTableRowData.add(createTableRowData[createTableRowDataKeys.indexOf(key)])
            }
        }
        return filteredTableRowData
    }
}
