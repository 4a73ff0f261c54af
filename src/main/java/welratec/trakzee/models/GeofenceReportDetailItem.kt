/*
 * Represents one geofence visit in a report and turns it into titles and cells for the report
 * overview table. Gson fills most fields from the JSON keys named in `@SerializedName`.
 * `getTitleItems` rebuilds the shared companion list `alTitleItem` from the chosen headers. Every
 * instance's `getTableRowData` reads that same list to pick and order its cells. So
 * `getTitleItems` must run before rows are built, and its latest call sets the columns for all
 * instances.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class GeofenceReportDetailItem : Serializable, ITableData {
    companion object {
        /**
         * These keys join titles to cells, and a `Header.name` must equal one of them exactly for
         * its column to be offered.
         */
        const val NO = "geofence_no"
        const val ENTRY_TIME = "fence_entry_time"
        const val EXIT_TIME = "fence_exit_time"
        const val DISTANCE = "total_running_km"
        const val DURATION = "duration_in_fence"
        const val ENTRY_POSITION = "entry_position"
        const val EXIT_POSITION = "exit_position"

        /**
         * Shared by every instance and returned by reference from `getTitleItems`, so a caller
         * holding it sees it cleared and refilled by the next call.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Catalog of the columns a header may pick; the order here does not decide display order.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.Xu), keyItem = NO),
                TitleItem(context.getString(R.string.yl), width = 200, keyItem = ENTRY_TIME),
                TitleItem(
                    context.getString(R.string.sj),
                    width = 200,
                    keyItem = ENTRY_POSITION
                ),
                TitleItem(context.getString(R.string.Ht), keyItem = DURATION),
                TitleItem(context.getString(R.string.TO), width = 120, keyItem = DISTANCE),
                TitleItem(context.getString(R.string.Al), width = 200, keyItem = EXIT_TIME),
                TitleItem(
                    context.getString(R.string.Ik),
                    width = 200,
                    keyItem = EXIT_POSITION
                )
            )
        }

        /**
         * Display order follows the header list. For example, headers named `entry_position`,
         * `geofence_no`, `fence_entry_time` and `foo` give the columns NO, ENTRY_POSITION and
         * ENTRY_TIME, and `foo` is dropped. An empty header list leaves only the NO column.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The NO column is always first and uses the `fv` label, not the `Xu` label from the
            // catalog.
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = NO))
            val allowedItem =
                alCustomizedReportItem.map { it.name }
                    .toMutableList()
            // Only the first NO entry is removed, so a repeated `geofence_no` header adds a second
            // NO column.
            allowedItem.remove(NO)

            val itemList = createTitleItem(context)
            val itemListKey = itemList.map { it.keyItem }
            allowedItem.forEach { itemVehicle ->
                if (itemListKey.contains(itemVehicle))
                    // `indexOf` takes the first match, so a header name listed twice adds the same
                    // title object twice.
                    alTitleItem.add(itemList[itemListKey.indexOf(itemVehicle)])
            }

            return alTitleItem
        }
    }

    @SerializedName("arrival_time")
    @Expose
    lateinit var arrivalTime: String

    @SerializedName("departure_time")
    @Expose
    lateinit var departureTime: String

    @SerializedName("arrival_time_millies")
    @Expose
    var arrivalTimeMillies: Long = 0

    @SerializedName("departure_time_millies")
    @Expose
    var departureTimeMillies: Long = 0

    @SerializedName("duration")
    @Expose
    lateinit var duration: String

    @SerializedName("start_lat")
    @Expose
    var startLat: Double = 0.0

    @SerializedName("end_lat")
    @Expose
    var endLat: Double = 0.0

    @SerializedName("start_lng")
    @Expose
    var startLng: Double = 0.0

    @SerializedName("end_lng")
    @Expose
    var endLng: Double = 0.0

    @SerializedName("arrival_location")
    @Expose
    var arrivalLocation: String = ""

    @SerializedName("depart_location")
    @Expose
    var departLocation: String = ""

    @SerializedName("distance_unit")
    @Expose
    var distanceUnit: String = ""

    /**
     * Not mapped from JSON, so it must be assigned before `getTableRowData`, because reading an
     * unset lateinit property throws.
     */
    lateinit var geofenceNo: String

    @SerializedName("travelled_dist")
    @Expose
    var travelDist: Double = 0.0

    @SerializedName("driver_name")
    @Expose
    var driver_name: String = ""

    /**
     * `Locale.ENGLISH` keeps a dot as the decimal separator on any device locale; for example,
     * 3.14159 gives "3.14" and 0.0 gives "0.00".
     */
    val travelDistance get() = String.format(Locale.ENGLISH, "%.2f", travelDist)

    // Function to create the row data
    private fun createTableRowData(): ArrayList<TableRowData> {
        // Reads every lateinit text field, so each must be set even when its column is hidden.
        return arrayListOf(
            TableRowData(geofenceNo, keyItem = NO),
            TableRowData(arrivalTime, keyItem = ENTRY_TIME),
            TableRowData(
                arrivalLocation,
                Utility.buildMapsUrl(arrivalLocation, startLat, startLng),
                keyItem = ENTRY_POSITION
            ),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(travelDistance, keyItem = DISTANCE),
            TableRowData(departureTime, keyItem = EXIT_TIME),
            TableRowData(
                departLocation,
                Utility.buildMapsUrl(departLocation, endLat, endLng),
                keyItem = EXIT_POSITION
            )
        )
    }

    /**
     * Walks the current titles in order and keeps the cell whose key matches. For example, titles
     * NO and ENTRY_POSITION give the cells `geofenceNo` and `arrivalLocation`. If `getTitleItems`
     * has not run, the row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        val tableTitleKey = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val tableDataKey = tableRowData.map { it.keyItem }
        tableTitleKey.forEach { key ->
            if (tableDataKey.contains(key)) alRowData.add(tableRowData[tableDataKey.indexOf(key)])
        }
        return alRowData
    }
}
