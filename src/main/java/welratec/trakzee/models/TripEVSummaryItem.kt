/*
 * Holds one vehicle's trip and EV summary totals read from JSON through Gson keys, and turns them
 * into report column titles and cells. Call getTitleItems first: it fills the shared companion
 * list alTitleItem with the vehicle column and then the customized header columns. getTableRowData
 * then orders each item's cells to match that list by keyItem, so a title and its cell pair up
 * only through equal key strings. Because alTitleItem is a single static list, the rows of every
 * instance follow the latest getTitleItems call.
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
import java.util.Locale

import welratec.trakzee.R

class TripEVSummaryItem(): Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_info")
    var vehicleNo = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    /**
     * Private raw value: the distance property gives it as two-decimal text, while table cells use
     * its plain toString.
     */
    @SerializedName("total_running_km")
    private var distanceKm: Double = 0.0

    @SerializedName("total_running_duration")
    var running = ""

    @SerializedName("total_idle_duration")
    var idle = ""

    @SerializedName("total_stop_duration")
    var stop = ""

    @SerializedName("inactive")
    var inactive = ""

    @SerializedName("avg_speed")
    var avgSpeed = 0.0

    @SerializedName("max_speed")
    var maxSpeed = 0.0

    @SerializedName("no_of_trip")
    var noOfTrip = 0

    @SerializedName("no_of_charging")
    var noOfChargingTime = 0

    @SerializedName("charging_duration")
    var chargingDuration = ""

    @SerializedName("alert_hidden")
    var alerts = ""

    val distance: String
        get() {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so
            // 12.3 gives "12.30".
            return String.format(Locale.ENGLISH, "%.2f", distanceKm)
        }

    // Rows in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
            val finalName = ArrayList<TableRowData>()
            // If getTitleItems has not run yet, alTitleItem is empty and the result is an empty
            // list.
            val tempListKey = alTitleItem.map { it.keyItem }
            val originalList = createTableRowData()
            val tempOriginalKey = originalList.map { it.keyItem }
            tempListKey.forEach {
                // Each title key is looked up among the cell keys, and keys with no cell are
                // skipped. Titles [vehicle_info, max_speed, no_of_trip] yield the vehicle, max
                // speed and trip count cells in that order.
                if (tempOriginalKey.contains(it))
                    finalName.add(originalList[tempOriginalKey.indexOf(it)])
            }
            return finalName
        }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return ArrayList<TableRowData>().also {
            it.add(TableRowData(vehicleNo, keyItem = VEHICLE))
            // Uses Double.toString, not the formatted distance, so 5.0 shows as "5.0".
            it.add(TableRowData(distanceKm.toString(), keyItem = DISTANCE))
            it.add(TableRowData(running, keyItem = RUNNING))
            it.add(TableRowData(idle, keyItem = IDLE))
            it.add(TableRowData(stop, keyItem = STOP))
            it.add(TableRowData(inactive, keyItem = INACTIVE))
            it.add(TableRowData(avgSpeed.toString(), keyItem = AVG_SPEED))
            it.add(TableRowData(maxSpeed.toString(), keyItem = MAX_SPEED))
            it.add(TableRowData(noOfTrip.toString(), keyItem = NO_OF_TRIP))
            it.add(TableRowData(noOfChargingTime.toString(), keyItem = NO_OF_CHARGING_TIMES))
            it.add(TableRowData(chargingDuration, keyItem = CHARGING_DURATION))
            it.add(TableRowData(alerts.toString(), keyItem = ALERTS))
        }
    }

    companion object {
        /**
         * Each key here must equal the key used in createTitleItem, or the column gets no cell.
         */
        const val VEHICLE = "vehicle_info"

        const val DISTANCE = "total_running_km"
        const val RUNNING = "total_running_duration"
        const val IDLE = "total_idle_duration"
        const val STOP = "total_stop_duration"
        const val INACTIVE = "inactive"
        const val AVG_SPEED = "avg_speed"
        const val MAX_SPEED = "max_speed"

        const val NO_OF_TRIP = "no_of_trip"
        const val NO_OF_CHARGING_TIMES = "no_of_charging"
        const val CHARGING_DURATION = "charging_duration"
        const val ALERTS = "alert"

        /**
         * Builds every selectable column with its width, gravity, data type and group, reading the
         * string resources again on each call.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return ArrayList<TitleItem>().also {
                it.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
                it.add(TitleItem(context.getString(R.string.Bt), 80, valueGravity = Gravity.END, fieldDataType = FieldDataType.DOUBLE,keyItem = DISTANCE))
                it.add(TitleItem(context.getString(R.string.NG), keyItem = RUNNING))
                it.add(TitleItem(context.getString(R.string.Xo), keyItem = IDLE))
                it.add(TitleItem(context.getString(R.string.SK), 120,keyItem = STOP))
                it.add(TitleItem(context.getString(R.string.Gp), keyItem = INACTIVE))
                // Average and max speed share groupId 1 and the same fieldName resource, so they
                // carry the same group settings.
                it.add(TitleItem(context.getString(R.string.gt), 120, groupId = 1, fieldName = context.getString(R.string.kK),fieldDataType = FieldDataType.DOUBLE,keyItem = AVG_SPEED))
                it.add(TitleItem(context.getString(R.string.Pu), 120, groupId = 1, fieldName = context.getString(R.string.kK),fieldDataType = FieldDataType.DOUBLE,keyItem = MAX_SPEED))
                it.add(TitleItem(context.getString(R.string.dv), keyItem = NO_OF_TRIP, fieldDataType = FieldDataType.INT))
                it.add(TitleItem(context.getString(R.string.Iy), keyItem = NO_OF_CHARGING_TIMES, fieldDataType = FieldDataType.INT))
                it.add(TitleItem(context.getString(R.string.ha), keyItem = CHARGING_DURATION))
                it.add(TitleItem(context.getString(R.string.Vs), 80, valueGravity = Gravity.CENTER, keyItem = ALERTS, fieldDataType = FieldDataType.INT ))
            }
           }

        // Vehicle column first, then the customized columns in the given order
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first replaces the previous selection rather than appending to it.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            var tempHeader = alCustomizedReportItem.map { it.name }.toMutableList()
            // The vehicle column was already added, so its header name is removed here to avoid a
            // second vehicle column. remove drops only the first match.
            tempHeader.remove(VEHICLE)
            val originalList = createTitleItem(context)
            val tempOriginalItem = originalList.map { it.keyItem }
            // Header order sets column order. Unknown names are skipped, and a name repeated in
            // the headers adds its column twice.
            tempHeader.forEach {
                if (tempOriginalItem.contains(it)) {
                    alTitleItem.add(originalList[tempOriginalItem.indexOf(it)])
                }
            }
            return alTitleItem
        }

        /**
         * Mutable state shared by all instances, written by getTitleItems and read by
         * getTableRowData.
         */
        var alTitleItem = ArrayList<TitleItem>()
    }
}
