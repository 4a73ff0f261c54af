/*
 * Models one trip record of a base-location trip report, filled by Gson from the snake_case JSON
 * keys, and turns it into cells for the report overview table. The column layout lives in the
 * companion's shared, mutable alTitleItem. getTitleItems rebuilds that list from the customized
 * header list, with the trip number always first. getTableRowData then filters this item's full
 * cell list down to those keys, in that order. getTitleItems must therefore run before rows are
 * built, and a later call changes the columns seen by every item built afterwards.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class BaseLocationTripDetailItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_no")
    var vehicleName: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    var tripNo: Int = 0

    @SerializedName("start_location")
    var startAddress: String = ""

    @SerializedName("end_location")
    var endAddress: String = ""

    @SerializedName("start_time")
    var startTime: String = ""

    @SerializedName("end_time")
    var endTime: String = ""

    @SerializedName("running_duration")
    var runningTime: String = ""

    @SerializedName("stop_duration")
    var stopTime: String = ""

    @SerializedName("start_geofence")
    var startFence: String = ""

    @SerializedName("end_geofence")
    var endFence: String = ""

    @SerializedName("from_millis")
    var fromMillis: Long = 0

    @SerializedName("to_millis")
    var toMillis: Long = 0

    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("avg_speed")
    var avgSpeed: String = ""

    @SerializedName("max_speed")
    var maxSpeed: String = ""

    @SerializedName("unautorize_distance")
    var unauthorizedDistance: Double = 0.0

    @SerializedName("unauthorize_duration")
    var unauthorizedDuration: String = ""

    @SerializedName("output_scaling")
    var distanceUnit: String = "Km"

    @SerializedName("visit_point_time")
    var visitPointTime: String = ""

    @SerializedName("visit_point_location")
    var visitPointLocation: String = ""

    @SerializedName("visit_point_address")
    var visitPointAddress: String = ""

    companion object {

        /**
         * These keys match the JSON names and also identify columns: they are compared with
         * Header.name and with TitleItem/TableRowData keyItem. The spelling of UNAUTORIZE_DISTANCE
         * has to stay as it is to match "unautorize_distance".
         */
        const val TRIP_NO = "trip_no"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val START_LOCATION = "start_location"
        const val START_FENCE = "start_geofence"
        const val END_LOCATION = "end_location"
        const val END_FENCE = "end_geofence"
        const val DISTANCE = "distance"
        const val RUNNING_DURATION = "running_duration"
        const val STOP_DURATION = "stop_duration"
        const val AVG_SPEED = "avg_speed"
        const val MAX_SPEED = "max_speed"
        const val UNAUTORIZE_DISTANCE = "unautorize_distance"
        const val UNAUTHORIZE_DURATION = "unauthorize_duration"
        const val VISIT_POINT_TIME = "visit_point_time"
        const val VISIT_POINT_LOCATION = "visit_point_location"
        const val VISIT_POINT_ADDRESS = "visit_point_address"

        /**
         * Shared by all instances and rewritten in place by getTitleItems; it starts empty, so
         * rows built before the first getTitleItems call have no cells.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Full catalog of possible columns with localized titles; some set a width of 160 or 200,
         * the rest use TitleItem's default. The order here does not affect the output, because
         * getTitleItems reorders by the header list.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.apply {
                add(TitleItem(context.getString(R.string.Xu), keyItem = TRIP_NO))
                add(TitleItem(context.getString(R.string.qw), 160, keyItem = START_TIME))
                add(TitleItem(context.getString(R.string.Tg), keyItem = END_TIME))
                add(TitleItem(context.getString(R.string.tK), keyItem = START_LOCATION))
                add(TitleItem(context.getString(R.string.K8), 200, keyItem = START_FENCE))
                add(TitleItem(context.getString(R.string.Dg), 200, keyItem = END_LOCATION))
                add(TitleItem(context.getString(R.string.J8), 200, keyItem = END_FENCE))
                add(TitleItem(context.getString(R.string.ee), 200, keyItem = DISTANCE))
                add(TitleItem(context.getString(R.string.NG), keyItem = RUNNING_DURATION))
                add(TitleItem(context.getString(R.string.SK), keyItem = STOP_DURATION))
                add(TitleItem(context.getString(R.string.x8), keyItem = AVG_SPEED))
                add(TitleItem(context.getString(R.string.Ow), keyItem = MAX_SPEED))
                add(TitleItem(context.getString(R.string.RP), 200, keyItem = UNAUTHORIZE_DURATION))
                add(TitleItem(context.getString(R.string.QP), 200, keyItem = UNAUTORIZE_DISTANCE))
                add(TitleItem(context.getString(R.string.wR), keyItem = VISIT_POINT_TIME))
                add(TitleItem(context.getString(R.string.vR), keyItem = VISIT_POINT_LOCATION))
                add(TitleItem(context.getString(R.string.uR), keyItem = VISIT_POINT_ADDRESS))
            }
            return alTitleItem
        }

        /**
         * Example: headers [distance, trip_no, start_time, foo] give [trip_no, distance,
         * start_time]. trip_no is forced to the front, and foo is dropped because it has no
         * catalog entry. A header name that appears twice adds the same TitleItem twice. The list
         * returned is the shared instance itself, not a copy.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps columns from piling up across repeated calls.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.Xu), keyItem = TRIP_NO))

            val customizeItem = alCustomizedReportItem.map { it.name }
            val titleItem = customizeItem.toMutableList()
            // remove drops only the first trip_no, so a second trip_no header would add a
            // duplicate trip column.
            titleItem.remove(TRIP_NO)

            val alAllTitles = titleItem
            val alAllTitleItem = createTitleItem(context)
            // indexOf finds the first match, which is correct because each catalog key appears
            // once.
            val alTitle = alAllTitleItem.map { it.keyItem }.toMutableList()
            alAllTitles.forEach { key ->
                if (alTitle.contains(key)) {
                    alTitleItem.add(alAllTitleItem[alTitle.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Builds every cell, whatever the column selection; the filtering is done by getTableRowData.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        alTableRowData.apply {
            add(TableRowData(tripNo.toString(), keyItem = TRIP_NO))
            add(TableRowData(startTime, keyItem = START_TIME))
            add(TableRowData(endTime, keyItem = END_TIME))
            add(TableRowData(startAddress, keyItem = START_LOCATION))
            add(TableRowData(startFence, keyItem = START_FENCE))
            add(TableRowData(endAddress, keyItem = END_LOCATION))
            add(TableRowData(endFence, keyItem = END_FENCE))
            // Doubles are rendered with their default string form, with no unit or rounding, e.g.
            // 12.5 becomes "12.5" and 0.0 becomes "0.0"; the same applies to unauthorizedDistance.
            add(TableRowData("$distance", keyItem = DISTANCE))
            add(TableRowData(runningTime, keyItem = RUNNING_DURATION))
            add(TableRowData(stopTime, keyItem = STOP_DURATION))
            add(TableRowData(avgSpeed, keyItem = AVG_SPEED))
            add(TableRowData(maxSpeed, keyItem = MAX_SPEED))
            add(TableRowData(unauthorizedDistance.toString(), keyItem = UNAUTORIZE_DISTANCE))
            add(TableRowData(unauthorizedDuration, keyItem = UNAUTHORIZE_DURATION))
            add(TableRowData(visitPointTime, keyItem = VISIT_POINT_TIME))
            add(TableRowData(visitPointLocation, keyItem = VISIT_POINT_LOCATION))
            add(TableRowData(visitPointAddress, keyItem = VISIT_POINT_ADDRESS))
        }

        return alTableRowData
    }

    // Keeps only the rows whose key is among the current title columns, in column order.
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        // Reads the shared column list, so the result depends on the last getTitleItems call. A
        // key that is repeated there adds the same TableRowData instance twice.
        val alAllTitles = alTitleItem.map { it.keyItem }
        val alAllTableRowData = createTableRowData()
        val alAllTableData = alAllTableRowData.map { it.keyItem }
        alAllTitles.forEach { key ->
            if (alAllTableData.contains(key)) {
                alTableRowData.add(alAllTableRowData[alAllTableData.indexOf(key)])
            }
        }
        return alTableRowData
    }
}
