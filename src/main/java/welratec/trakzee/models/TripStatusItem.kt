/*
 * Holds one row of a trip status report, filled from JSON by Gson through the serialized keys, and
 * turns it into cells for a report table. The companion's getTitleItems builds the column list in
 * one shared static list: vehicle first, then each requested header name that matches a known
 * column, in the requested order. getTableRowData reads that same shared list, so each row's cells
 * follow the chosen column order. getTitleItems must run before rows are built, and a later call
 * changes the columns for every row. The playback and vehicleNameType strings are parsed for ids
 * and the trip type.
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
import welratec.trakzee.interfaces.ITripPlayback

class TripStatusItem : Serializable, ITableData, ITripPlayback {
    /**
     * Read from JSON but never turned into a table cell.
     */
    @SerializedName("pid")
    var entityId: String = ""

    @SerializedName(VEHICLE)
    var vehicle: String = ""

    @SerializedName(VEHICLE_NAME_TYPE)
    var vehicleNameType: String = ""

    @SerializedName(START_TIME)
    var startTime: String = ""

    @SerializedName(START_LOCATION)
    var startLocation: String = ""

    @SerializedName(END_TIME)
    var endTime: String = ""

    @SerializedName(END_LOCATION)
    var endLocation: String = ""

    @SerializedName(DELAY)
    var delay: String = ""

    @SerializedName(TRIP_STATUS)
    var tripStatus: String = ""

    @SerializedName(EMERGENCY_TRIPS)
    var emergencyTrips: String = ""

    @SerializedName(SCHOOL)
    var school: String = ""

    @SerializedName(BRANCH)
    var branch: String = ""

    @SerializedName(PLAYBACK)
    var playback: String = ""

    @SerializedName(TRIP_SLOT)
    var tripSlot: String = ""

    @SerializedName(TOTAL)
    var total: Int = 0

    @SerializedName(VISITED)
    var visited: Int = 0

    @SerializedName(MISSED)
    var missed: Int = 0

    @SerializedName(STUDENTMISSED)
    var missedStudent: Int = 0

    @SerializedName(UNWANTED_STOP)
    var unWantedStop: Int = 0

    @SerializedName(DISTANCE)
    var distance: Double = 0.0

    @SerializedName(TRIP_STATUS_ID)
    var tripStatusId: Int = 0

    // The trip id is the seventh "~"-separated part of the playback value
    override fun getActualTripId(): Int {
        // Falls back to 0 when there are fewer than seven parts or that part is not an integer:
        // "1~a~b~c~d~e~42" gives 42, and "1~2" gives 0.
        return playback.split("~").getOrNull(6)?.toIntOrNull() ?: 0
    }


    companion object {
        /**
         * Each constant is used three ways: as the Gson key of a field, as the key of a column
         * title, and as the key of a cell. Changing one value moves all three together.
         */
        const val VEHICLE: String = "vehicle"
        const val VEHICLE_NAME_TYPE: String = "col4"
        const val START_TIME: String = "col5"
        const val START_LOCATION: String = "col6"
        const val END_TIME: String = "col7"
        const val END_LOCATION: String = "col8"
        const val MISSED: String = "col9"
        const val STUDENTMISSED: String = "missed_student"
        const val VISITED: String = "col10"
        const val TOTAL: String = "col11"
        const val UNWANTED_STOP: String = "col12"
        const val DISTANCE: String = "col13"
        const val DELAY: String = "col14"
        const val TRIP_STATUS: String = "col15"
        const val EMERGENCY_TRIPS: String = "col16"
        const val PLAYBACK: String = "col18"
        const val SCHOOL: String = "school"
        const val BRANCH: String = "branch"
        const val TRIP_SLOT: String = "trip_slot"
        const val TRIP_STATUS_ID: String = "trip_status_id"
        /**
         * The column list shared by every row. getTableRowData reads it as its column order, so
         * until getTitleItems fills it, rows have no cells.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header> = arrayListOf()): ArrayList<TitleItem> {
            // The list is cleared in place rather than replaced, so any list returned by an
            // earlier call shows the new columns too.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE, sorting = true))
            val keyItemList = alCustomizedReportItem.map { it.name }.toMutableList()
            // Vehicle was already added first, so this removes it to avoid a second vehicle
            // column. remove drops only the first match, so a name listed twice still gives two
            // columns.
            keyItemList.remove(VEHICLE)
            val alAllTitleItem = context.createTitleItem()
            val alAllKeys = alAllTitleItem.map { it.keyItem }
            keyItemList.forEach {
                // Names with no known column are skipped. For example, headers ["col5", "foo",
                // "vehicle"] give the columns vehicle and start time.
                if (alAllKeys.contains(it)) {
                    alTitleItem.add(alAllTitleItem[alAllKeys.indexOf(it)])
                }
            }
            return alTitleItem
        }

        private fun Context.createTitleItem(): ArrayList<TitleItem> {
            // Builds a new catalogue on every call, with strings resolved from the given Context.
            // It is only a lookup source; its order is not the display order.
            val alTitleItem = arrayListOf(
                TitleItem(getString(R.string.fv), keyItem = VEHICLE, sorting = true),
                TitleItem(getString(R.string.jP), 230, keyItem = VEHICLE_NAME_TYPE, sorting = true),
                TitleItem(getString(R.string.qw), keyItem = START_TIME),
                TitleItem(getString(R.string.pw), keyItem = START_LOCATION),
                TitleItem(getString(R.string.Tg), keyItem = END_TIME),
                TitleItem(getString(R.string.Ng), keyItem = END_LOCATION),
                TitleItem(getString(R.string.rx), 80, keyItem = MISSED, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT),
                TitleItem(getString(R.string.ux), 80, keyItem = STUDENTMISSED, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT),
                TitleItem(getString(R.string.yR), 80, keyItem = VISITED, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT),
                TitleItem(getString(R.string.TN), 80, keyItem = TOTAL, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT),
                TitleItem(getString(R.string.dQ), keyItem = UNWANTED_STOP, fieldDataType = FieldDataType.INT),
                TitleItem(getString(R.string.ee), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(getString(R.string.Wc), keyItem = DELAY, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(getString(R.string.tP), keyItem = TRIP_STATUS, fieldDataType = FieldDataType.DOUBLE),
                TitleItem(getString(R.string.vg), keyItem = EMERGENCY_TRIPS),
                TitleItem(getString(R.string.oC), keyItem = PLAYBACK),
                TitleItem(getString(R.string.nP), keyItem = TRIP_SLOT)
            )
            return alTitleItem
        }
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTRD = arrayListOf<TableRowData>()
        // Cell order comes from the shared column list, not from createTableRowData. Cells with no
        // matching column are dropped.
        val alKeys = alTitleItem.map { it.keyItem }
        val alTempTRD = createTableRowData()
        val alTempTRDKey = alTempTRD.map { it.keyItem }
        alKeys.forEach { item ->
            if (alTempTRDKey.contains(item)) {
                alTRD.add(alTempTRD[alTempTRDKey.indexOf(item)])
            }
        }
        return alTRD
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        // Numbers become cells through toString, so a distance of 12.0 shows as "12.0".
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(vehicleNameType, keyItem = VEHICLE_NAME_TYPE),
            TableRowData(startTime, keyItem = START_TIME),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(endTime, keyItem = END_TIME),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData(missed.toString(), keyItem = MISSED),
            TableRowData(missedStudent.toString(), keyItem = STUDENTMISSED),
            TableRowData(visited.toString(), keyItem = VISITED),
            TableRowData(total.toString(), keyItem = TOTAL),
            TableRowData(unWantedStop.toString(), keyItem = UNWANTED_STOP),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(delay, keyItem = DELAY),
            TableRowData(emergencyTrips, keyItem = EMERGENCY_TRIPS),
            TableRowData(tripStatus, keyItem = TRIP_STATUS),
            TableRowData(playback, keyItem = PLAYBACK),
            TableRowData(tripSlot, keyItem = TRIP_SLOT)
        )
    }

    fun getTripStatusColor(): Int {
        // The status must match exactly, case included. Any other value, including an empty
        // string, gets the last color. The result is a color resource id, not a color value.
        return when (tripStatus) {
            "Running" -> R.color.K4
            "Force Complete" -> R.color.I4
            "Fail" -> R.color.G4
            "Auto Complete" -> R.color.L4
            else -> R.color.v1
        }
    }

    // The trip type is the part of vehicleNameType after the first "-"
    fun getTripType() = vehicleNameType.split("-").getOrNull(1)?.trim() ?: ""

    /**
     * The test is a case-sensitive substring match on the part after the first "-" only. "Bus 12 -
     * MORNING PICKUP" is a pickup, but in "A - B - PICKUP" the type is "B", so it is not.
     */
    fun isPickUp() = getTripType().contains("PICKUP")

    // The vehicle id is the first "~"-separated part of the playback value
    override fun getVehicleId() = playback.split("~").getOrNull(0)?.toIntOrNull() ?: 0
}

/**
 * Extension on any String that maps the same status strings used by getTripStatusColor to a
 * drawable resource id. Unmatched strings get the last drawable.
 */
fun String.getTripStatusImage(): Int {
    return when (this) {
        "Running" -> R.drawable.X9
        "Auto Complete" -> R.drawable.U9
        "Force Complete" -> R.drawable.W9
        "Fail" -> R.drawable.V9
        else -> R.drawable.G8
    }
}
