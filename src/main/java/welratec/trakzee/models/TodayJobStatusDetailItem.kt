/*
 * Models one checkpoint record of a job's status, read from JSON through Gson's field names, and
 * supplies its cells to a report table. The companion object keeps a shared list of column titles,
 * `alTitleItem`, filled by `getTitleItems` from a header list and always led by the checkpoint
 * column. `getTableRowData` reads that same shared list to put this record's cells in column
 * order. `getTitleItems` must therefore run before rows are built; until then the shared list is
 * empty and every row comes back with no cells.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TodayJobStatusDetailItem : Serializable, ITableData {

    @SerializedName("check_point")
    var checkPoint: String = ""

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lon: Double = 0.0

    @SerializedName("location_name")
    var location: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("estimated_arrival")
    var estimatedArrival: String = ""

    @SerializedName("actual_arrival")
    var actualArrival: String = ""

    @SerializedName("arrival_difference")
    var arrivalDifference: String = ""

    @SerializedName("estimated_departure")
    var estimatedDeparture: String = ""

    @SerializedName("actual_departure")
    var actualDeparture: String = ""

    @SerializedName("departure_difference")
    var departureDifference: String = ""

    @SerializedName("permisable_halt")
    var permissibleHalt: String = ""

    @SerializedName("actual_halt")
    var actualHalt: String = ""

    @SerializedName("halt_difference")
    var haltDifference: String = ""

    /**
     * Computed on each read from `lat` and `lon`; when the JSON lacks them both stay 0.0, so the
     * point falls at 0,0.
     */
    val position: LatLng
        get() = LatLng(lat, lon)

    @SerializedName("event")
    var event: String = ""

    @SerializedName("checkpoint_qr_code")
    var qrCode: String = ""

    @SerializedName("driver_name")
    var driverName: String = ""

    @SerializedName("arrival")
    var arrival: Double = 0.0

    @SerializedName("departure")
    var departure: Double = 0.0

    @SerializedName("difference")
    var difference: Double = 0.0
    
    var isExpand: Boolean = false

    /**
     * Returns one cell per column in the shared title list, in that list's order, dropping any
     * title key this record has no cell for.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val headers = mutableListOf<String>()
        // Reads the companion's shared list, so the result depends on the most recent
        // `getTitleItems` call.
        alTitleItem.forEach { item -> headers.add(item.keyItem) }

        val listTableData = createTableRowData()
        val listDataKey = mutableListOf<String>()
        listTableData.forEach { item -> listDataKey.add(item.keyItem) }

        val data = arrayListOf<TableRowData>()
        for (item in headers) {
            // Keys in `createTableRowData` are distinct, so `indexOf` finds the single matching
            // cell. For example, title keys [check_point, status, show_map] give cells
            // [checkPoint, status, ""].
            if (listDataKey.contains(item)) data.add(listTableData[listDataKey.indexOf(item)])
        }
        return data
    }

    /**
     * Builds every possible cell, one per key. A new column needs an entry here and in
     * `createTitleItem` under the same key, or `getTableRowData` filters it out.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(checkPoint, keyItem = CHECKPOINT),
            TableRowData(location, keyItem = LOCATION),
            TableRowData(status, keyItem = STATUS),
            TableRowData(estimatedArrival, keyItem = ESTIMATED_ARRIVAL),
            TableRowData(actualArrival, keyItem = ACTUAL_ARRIVAL),
            TableRowData(arrivalDifference, keyItem = ARRIVAL_DIFFERENCE),
            TableRowData(estimatedDeparture, keyItem = ESTIMATED_DEPARTURE),
            TableRowData(actualDeparture, keyItem = ACTUAL_DEPARTURE),
            TableRowData(departureDifference, keyItem = DEPARTURE_DIFFERENCE),
            TableRowData(permissibleHalt, keyItem = PERMISSIBLE_HALT),
            TableRowData(actualHalt, keyItem = ACTUAL_HALT),
            TableRowData(haltDifference, keyItem = HALT_DIFFERENCE),
            TableRowData("", keyItem = SHOW_MAP),
            TableRowData(arrival.toString(), keyItem = ARRIVAL),
            TableRowData(departure.toString(), keyItem = DEPARTURE),
            TableRowData(difference.toString(), keyItem = DIFFERENCE),
            TableRowData(event, keyItem = EVENT),
            TableRowData(qrCode, keyItem = QR_CODE),
            TableRowData(driverName, keyItem = DRIVER_NAME),
        )
    }

    companion object {
        const val CHECKPOINT = "check_point"
        const val LOCATION = "location_name"
        const val STATUS = "status"
        const val ESTIMATED_ARRIVAL = "estimated_arrival"
        const val ACTUAL_ARRIVAL = "actual_arrival"
        const val ARRIVAL_DIFFERENCE = "arrival_difference"
        const val ESTIMATED_DEPARTURE = "estimated_departure"
        const val ACTUAL_DEPARTURE = "actual_departure"
        const val DEPARTURE_DIFFERENCE = "departure_difference"
        const val PERMISSIBLE_HALT = "permisable_halt"
        const val ACTUAL_HALT = "actual_halt"
        const val HALT_DIFFERENCE = "halt_difference"
        const val SHOW_MAP = "show_map"
        const val ARRIVAL = "arrival"
        const val DEPARTURE = "departure"
        const val DIFFERENCE = "difference"
        const val EVENT = "event"
        const val QR_CODE = "qr_code"
        const val DRIVER_NAME = "driver_name"

        /**
         * Shared across all instances. It is cleared and refilled by `getTitleItems` and read by
         * every row's `getTableRowData`.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Returns the shared list itself rather than a new one, so a later call also changes any
         * list returned earlier.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>,
        ): ArrayList<TitleItem> {
            // Cleared first so that repeated calls do not stack titles from earlier calls.
            alTitleItem.clear()

            // The checkpoint column is always first, whether or not the header list names it.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.check_points),
                    keyItem = CHECKPOINT
                )
            )

            val headers = mutableListOf<String?>()
            alCustomizedReportItem.forEach { item -> headers.add(item.name) }
            // `remove` deletes only the first "check_point" entry, which keeps the forced first
            // column from being added twice. A second such entry would still add it again.
            headers.remove(CHECKPOINT)

            // A fresh catalog of every known title is built on each call and used as the lookup
            // table for header names.
            val data = createTitleItem(context)
            val listDataKey = mutableListOf<String?>()
            data.forEach { item -> listDataKey.add(item.keyItem) }

            // Column order follows the header list, not the catalog. A null or unknown name
            // matches no key and is skipped. For example, names [status, check_point, driver_name,
            // foo] yield [check_point, status, driver_name].
            for (item in headers) {
                if (listDataKey.contains(item)) {
                    data[listDataKey.indexOf(item)].let {
                        alTitleItem.add(it)
                    }
                }
            }

            return alTitleItem
        }

        /**
         * Creates new TitleItem objects on each call, with labels taken from the context's string
         * resources. Both the arrival and departure difference columns use the same
         * `R.string.difference` label, so only their keys tell them apart. The three load columns
         * are marked `FieldDataType.DOUBLE`, matching the Double fields whose text
         * `createTableRowData` supplies.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    name = context.getString(R.string.check_points),
                    keyItem = CHECKPOINT
                ),
                TitleItem(
                    name = context.getString(R.string.location),
                    keyItem = LOCATION
                ),
                TitleItem(
                    name = context.getString(R.string.status),
                    keyItem = STATUS
                ),
                TitleItem(
                    name = context.getString(R.string.estimated_arrival),
                    keyItem = ESTIMATED_ARRIVAL
                ),
                TitleItem(
                    name = context.getString(R.string.actual_arrival),
                    keyItem = ACTUAL_ARRIVAL
                ),
                TitleItem(
                    name = context.getString(R.string.difference),
                    keyItem = ARRIVAL_DIFFERENCE
                ),
                TitleItem(
                    name = context.getString(R.string.estimated_departure),
                    keyItem = ESTIMATED_DEPARTURE
                ),
                TitleItem(
                    name = context.getString(R.string.actual_departure),
                    keyItem = ACTUAL_DEPARTURE
                ),
                TitleItem(
                    name = context.getString(R.string.difference),
                    keyItem = DEPARTURE_DIFFERENCE
                ),
                TitleItem(
                    name = context.getString(R.string.permissible_halt),
                    keyItem = PERMISSIBLE_HALT
                ),
                TitleItem(
                    name = context.getString(R.string.actual_halt),
                    keyItem = ACTUAL_HALT
                ),
                TitleItem(
                    name = context.getString(R.string.halt_difference),
                    keyItem = HALT_DIFFERENCE
                ),
                TitleItem(
                    name = context.getString(R.string.map),
                    keyItem = SHOW_MAP
                ),
                TitleItem(
                    name = context.getString(R.string.load_arrival_label),
                    keyItem = ARRIVAL,
                    fieldDataType = FieldDataType.DOUBLE
                ),
                TitleItem(
                    name = context.getString(R.string.load_departure_label),
                    keyItem = DEPARTURE,
                    fieldDataType = FieldDataType.DOUBLE
                ),
                TitleItem(
                    name = context.getString(R.string.load_difference_label),
                    keyItem = DIFFERENCE,
                    fieldDataType = FieldDataType.DOUBLE
                ),
                TitleItem(
                    name = context.getString(R.string.event_label),
                    keyItem = EVENT
                ),
                TitleItem(
                    name = context.getString(R.string.qr_code),
                    keyItem = QR_CODE
                ),
                TitleItem(
                    name = context.getString(R.string.driver),
                    keyItem = DRIVER_NAME
                ),
            )
        }
    }
}
