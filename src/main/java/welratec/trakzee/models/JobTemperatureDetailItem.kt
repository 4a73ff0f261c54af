/*
 * Maps one checkpoint entry of a job's temperature and load report from JSON via Gson, and
 * supplies that entry as a row of a report table. The companion's getTitleItems turns a list of
 * report headers into the table's columns and stores them in the shared alTitleItem list.
 * getTableRowData then reads that same shared list to choose and order each row's cells, matching
 * columns to cells by keyItem. So getTitleItems must run before rows are built, because
 * alTitleItem starts empty and an empty column list yields empty rows. Each call to getTitleItems
 * replaces the columns for every instance at once.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class JobTemperatureDetailItem : Serializable, ITableData {

    @SerializedName("pid")
    var pid = ""

    @SerializedName("check_point")
    var checkPoint = ""

    @SerializedName("location_name")
    var location = ""

    @SerializedName("checkpoint_state")
    var checkPointState = ""

    @SerializedName("status")
    var status = ""

    /**
     * The "--" default is what the table shows when the JSON omits this key, since the class has a
     * no-argument constructor and Gson keeps initializer values for absent keys.
     */
    @SerializedName("estimated_arrival")
    var estimatedArrival = "--"

    @SerializedName("actual_arrival")
    var actualArrival = "--"

    @SerializedName("arrival_difference")
    var difference = ""

    @SerializedName("estimated_departure")
    var estimatedDeparture = "--"

    @SerializedName("actual_departure")
    var actualDeparture = "--"

    @SerializedName("departure_difference")
    var differenceDeparture = ""

    /**
     * Held as a String, unlike the Double load fields, so getTableRowData passes it to the cell
     * unchanged rather than through toString().
     */
    @SerializedName("arrival")
    var loadArrival = "0.0"

    @SerializedName("departure")
    var loadDeparture = 0.0

    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @SerializedName("difference")
    var loadDifference = 0.0

    /**
     * Kept as a String like loadArrival and shown verbatim, while the departure and difference
     * temperatures are Doubles formatted by toString().
     */
    @SerializedName("arrival_temperature")
    var temperatureArrival = "0.0"

    @SerializedName("departure_temperature")
    var temperatureDeparture = 0.0

    @SerializedName("difference_of_temperature")
    var temperatureDifference = 0.0

    @SerializedName("event")
    var event = ""

    @SerializedName("permisable_halt")
    var permissibleHalt = ""

    @SerializedName("actual_halt")
    var actualHalt = ""

    @SerializedName("halt_difference")
    var haltDifference = ""

    /**
     * Its value fills the SHOW_ON_MAP cell, the last column in the catalog.
     */
    @SerializedName("show_map")
    var shoOnMap = ""

    @SerializedName("map")
    var map = ""

    @SerializedName("temperature_unit")
    var temperatureUnit = ""

    @SerializedName("load_unit")
    var loadUnit = ""

    companion object {
        /**
         * Shared by all instances: getTitleItems clears and refills it, and getTableRowData reads
         * it to decide which cells a row holds and in what order.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()
        /**
         * Each constant equals the JSON key of its field, and doubles as the keyItem that links a
         * TitleItem column to its TableRowData cell.
         */
        const val CHECKPOINT = "check_point"
        const val LOCATION = "location_name"
        const val CHECKPOINT_STATE = "checkpoint_state"
        const val STATUS = "status"
        const val ESTIMATED_ARRIVAL = "estimated_arrival"
        const val ACTUAL_ARRIVAL = "actual_arrival"
        const val DIFFERENCE = "arrival_difference"
        const val ESTIMATED_DEPARTURE = "estimated_departure"
        const val ACTUAL_DEPARTURE = "actual_departure"
        const val DIFFERENCE_DEPARTURE = "departure_difference"
        const val LOAD_ARRIVAL = "arrival"
        const val LOAD_DEPARTURE = "departure"
        const val LAT = "lat"
        const val LNG = "lng"
        const val LOAD_DIFFERENCE = "difference"
        const val TEMPERATURE_ARRIVAL = "arrival_temperature"
        const val TEMPERATURE_DEPARTURE = "departure_temperature"
        const val TEMPERATURE_DIFFERENCE = "difference_of_temperature"
        const val EVENT = "event"
        const val PERMISSIBLE_HALT = "permisable_halt"
        const val ACTUAL_HALT = "actual_halt"
        const val HALT_DIFFERENCE = "halt_difference"
        const val SHOW_ON_MAP = "show_map"
        const val MAP = "map"
        const val TEMPERATURE_UNIT = "temperature_unit"

        /**
         * Builds a fresh catalog of all 22 possible columns, with labels resolved from the given
         * context; getTitleItems only looks columns up in it by key, so its order does not set the
         * table's column order.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.check_point),
                    keyItem = CHECKPOINT
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.location),
                    keyItem = LOCATION
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.check_point_state),
                    keyItem = CHECKPOINT_STATE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.status),
                    keyItem = STATUS
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.estimated_arrival),
                    keyItem = ESTIMATED_ARRIVAL
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.actual_arrival),
                    keyItem = ACTUAL_ARRIVAL
                )
            )
            // This label is also used for the departure difference column; the two are told apart
            // only by keyItem.
            list.add(
                TitleItem(
                    context.getString(R.string.difference),
                    keyItem = DIFFERENCE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.estimated_departure),
                    keyItem = ESTIMATED_DEPARTURE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.actual_departure),
                    keyItem = ACTUAL_DEPARTURE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.difference),
                    keyItem = DIFFERENCE_DEPARTURE
                )
            )
            // Tagged DOUBLE like the departure load and all three temperature columns, while the
            // load difference column is left with the TitleItem default type.
            list.add(
                TitleItem(
                    context.getString(R.string.load_arrival_label),
                    keyItem = LOAD_ARRIVAL,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.load_departure_label),
                    keyItem = LOAD_DEPARTURE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.load_difference_label),
                    keyItem = LOAD_DIFFERENCE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.temperature_arrival),
                    keyItem = TEMPERATURE_ARRIVAL,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.temperature_departure),
                    keyItem = TEMPERATURE_DEPARTURE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.temperature_difference),
                    keyItem = TEMPERATURE_DIFFERENCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.event),
                    keyItem = EVENT
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.permissible_halt),
                    keyItem = PERMISSIBLE_HALT
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.actual_halt),
                    keyItem = ACTUAL_HALT
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.halt_difference),
                    keyItem = HALT_DIFFERENCE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.temperature_unit_label),
                    keyItem = TEMPERATURE_UNIT
                )
            )
            // The only column given an explicit width; all others keep the TitleItem default.
            list.add(
                TitleItem(
                    context.getString(R.string.map),
                    width = 80,
                    keyItem = SHOW_ON_MAP
                )
            )

            return list
        }

        /**
         * Returns the columns in header order, always starting with the checkpoint column, and
         * keeps only header names found in the catalog. For headers ["status", "check_point",
         * "foo", "location_name"] the result is [check_point, status, location_name]: check_point
         * is moved to the front and "foo" is dropped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first stops repeated calls from piling columns onto the shared list.
            alTitleItem.clear()
            // The checkpoint column is added whether or not the headers name it.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.check_point),
                    keyItem = CHECKPOINT
                )
            )
            // Header names may be null; a null never matches a catalog key, so it adds no column.
            val alCusomizedItems: MutableList<String?> = mutableListOf()
            for (header in alCustomizedReportItem) {
                alCusomizedItems.add(header.name)
            }
            // Removes only the first "check_point" so the fixed first column is not repeated; any
            // later duplicate of a name would still add that column again.
            alCusomizedItems.remove(CHECKPOINT)

            val tempList = createTitleItem(context)
            val alAllItems: MutableList<String> = ArrayList()
            for (item in tempList) {
                alAllItems.add(item.keyItem)
            }
            // indexOf returns the first catalog entry for the key, and each catalog key is unique,
            // so the lookup is exact.
            for (item in alCusomizedItems) {
                if (alAllItems.contains(item)) {
                    alTitleItem.add(tempList[alAllItems.indexOf(item)])
                }
            }

            return alTitleItem
        }
    }

    /**
     * Builds a cell for every field, then keeps those whose key appears in alTitleItem, in that
     * list's order. For columns built by getTitleItems every key has a cell, so the row has
     * exactly one cell per column and lines up with the header. With columns [check_point, status]
     * the row is [checkPoint, status].
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tableRowDataList: ArrayList<TableRowData> = ArrayList()
        // Reads the shared column list at call time, so rows built after getTitleItems runs again
        // follow the new columns.
        val alKeys: MutableList<String> = ArrayList()
        for (titleItem in alTitleItem) {
            alKeys.add(titleItem.keyItem)
        }
        val tempRowList: ArrayList<TableRowData> = ArrayList()
        tempRowList.add(
            TableRowData(
                checkPoint,
                keyItem = CHECKPOINT
            )
        )
        tempRowList.add(
            TableRowData(
                location,
                keyItem = LOCATION
            )
        )
        tempRowList.add(
            TableRowData(
                checkPointState,
                keyItem = CHECKPOINT_STATE
            )
        )
        tempRowList.add(
            TableRowData(
                status,
                keyItem = STATUS
            )
        )
        tempRowList.add(
            TableRowData(
                estimatedArrival,
                keyItem = ESTIMATED_ARRIVAL
            )
        )
        tempRowList.add(
            TableRowData(
                actualArrival,
                keyItem = ACTUAL_ARRIVAL
            )
        )
        tempRowList.add(
            TableRowData(
                difference,
                keyItem = DIFFERENCE
            )
        )
        tempRowList.add(
            TableRowData(
                estimatedDeparture,
                keyItem = ESTIMATED_DEPARTURE
            )
        )
        tempRowList.add(
            TableRowData(
                actualDeparture,
                keyItem = ACTUAL_DEPARTURE
            )
        )
        tempRowList.add(
            TableRowData(
                differenceDeparture,
                keyItem = DIFFERENCE_DEPARTURE
            )
        )
        tempRowList.add(
            TableRowData(
                loadArrival,
                keyItem = LOAD_ARRIVAL
            )
        )
        // Double.toString renders whole numbers with a trailing ".0", so 12 becomes "12.0" and 4.5
        // becomes "4.5".
        tempRowList.add(
            TableRowData(
                loadDeparture.toString(),
                keyItem = LOAD_DEPARTURE
            )
        )
        tempRowList.add(
            TableRowData(
                loadDifference.toString(),
                keyItem = LOAD_DIFFERENCE
            )
        )
        tempRowList.add(
            TableRowData(
                temperatureArrival,
                keyItem = TEMPERATURE_ARRIVAL
            )
        )
        tempRowList.add(
            TableRowData(
                temperatureDeparture.toString(),
                keyItem = TEMPERATURE_DEPARTURE
            )
        )
        tempRowList.add(
            TableRowData(
                temperatureDifference.toString(),
                keyItem = TEMPERATURE_DIFFERENCE
            )
        )
        tempRowList.add(
            TableRowData(
                event,
                keyItem = EVENT
            )
        )
        tempRowList.add(
            TableRowData(
                permissibleHalt,
                keyItem = PERMISSIBLE_HALT
            )
        )
        tempRowList.add(
            TableRowData(
                actualHalt,
                keyItem = ACTUAL_HALT
            )
        )
        tempRowList.add(
            TableRowData(
                haltDifference,
                keyItem = HALT_DIFFERENCE
            )
        )
        tempRowList.add(
            TableRowData(
                temperatureUnit,
                keyItem = TEMPERATURE_UNIT
            )
        )
        tempRowList.add(
            TableRowData(
                shoOnMap,
                keyItem = SHOW_ON_MAP
            )
        )
        // Cell keys are gathered into a parallel list so each column key can be found by indexOf,
        // which returns the first match.
        val tempRowKeys: MutableList<String> = ArrayList()
        for (rowData in tempRowList) {
            tempRowKeys.add(rowData.keyItem)
        }
        // Keys that have no cell are skipped rather than given an empty cell, which would shift
        // later cells out of line with their columns.
        for (item in alKeys) {
            if (tempRowKeys.contains(item)) {
                tableRowDataList.add(tempRowList[tempRowKeys.indexOf(item)])
            }
        }

        return tableRowDataList
    }
}
