/*
 * Holds one trip attendance record read from JSON and turns it into the cells of a configurable
 * report table. The companion's getTitleItems builds the shared column list alTitleItem. Vehicle
 * always comes first, followed by the remaining columns in the order of the given headers, keeping
 * only keys that have a known title. getTableRowData reads that same shared list so each record's
 * cells line up with the columns, which means getTitleItems must run before any rows are built.
 * The playback string also carries IDs that the ITripPlayback methods pick out by position.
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
import welratec.trakzee.interfaces.ITripPlayback

/**
 * Gson fills the fields from the serialized keys, and the same key constants tag each cell and
 * each column so the two can be matched.
 */
class TripAttendanceItem : Serializable, ITableData, ITripPlayback {

    @SerializedName("trip_atttendance_id")
    var entityId = ""

    @SerializedName(VEHICLE)
    var vehicle = ""

    @SerializedName(TRIP_NAME_TYPE)
    var tripNameType = ""

    @SerializedName(ACTUAL_START_DATE)
    var actualStartDate = ""

    @SerializedName(START_LOCATION)
    var startLocation = ""

    @SerializedName(ACTUAL_END_DATE)
    var actualEndDate = ""

    @SerializedName(END_LOCATION)
    var endLocation = ""

    @SerializedName(DRIVER)
    var driver = ""

    /**
     * Counts default to 0 when the key is absent and are turned into strings only when the row is
     * built.
     */
    @SerializedName(TOTAL_PRESENT_STUDENTS)
    var totalPresentStudents = 0

    @SerializedName(TOTAL_ABSENT_STUDENTS)
    var totalAbsentStudents = 0

    @SerializedName(TOTAL_ALLOCATED_STUDENTS)
    var totalAllocatedStudents = 0

    /**
     * A tilde-separated string whose parts 0 and 6 are read below as the vehicle and trip IDs.
     */
    @SerializedName(PLAYBACK)
    var playback = ""

    /**
     * Neither school nor branch has a cell or a title, so they never reach the table.
     */
    @SerializedName(SCHOOL)
    var school = ""

    @SerializedName(BRANCH)
    var branch = ""

    @SerializedName(TRIP_SLOT)
    var tripSlot = ""

    /**
     * Builds every cell this record can show, in a fixed order; getTableRowData then picks and
     * reorders them to match the current columns.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(tripNameType, keyItem = TRIP_NAME_TYPE),
            TableRowData(actualStartDate, keyItem = ACTUAL_START_DATE),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(actualEndDate, keyItem = ACTUAL_END_DATE),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(totalPresentStudents.toString(), keyItem = TOTAL_PRESENT_STUDENTS),
            TableRowData(totalAbsentStudents.toString(), keyItem = TOTAL_ABSENT_STUDENTS),
            TableRowData(totalAllocatedStudents.toString(), keyItem = TOTAL_ALLOCATED_STUDENTS),
            TableRowData(playback, keyItem = PLAYBACK),
            TableRowData(tripSlot, keyItem = TRIP_SLOT)
        )
    }

    companion object {
        /**
         * Shared by all instances and rebuilt by getTitleItems; getTableRowData reads it, so while
         * it is empty every row comes out empty.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val VEHICLE = "vehicle"
        const val TRIP_NAME_TYPE = "trip_type"
        const val ACTUAL_START_DATE = "attendence_trip_start"
        const val START_LOCATION = "start_location"
        const val ACTUAL_END_DATE = "attendence_trip_end"
        const val END_LOCATION = "end_location"
        const val DRIVER = "driver"
        const val TOTAL_PRESENT_STUDENTS = "total_present"
        const val TOTAL_ABSENT_STUDENTS = "total_absent"
        const val TOTAL_ALLOCATED_STUDENTS = "attendance"
        const val PLAYBACK = "playback"
        const val SCHOOL = "school"
        const val BRANCH = "branch"
        const val TRIP_SLOT = "trip_slot"


        /**
         * Returns a fresh title for each of the twelve cell keys; the trip type and location
         * columns get width 200, and the three counts are typed INT.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.jP),
                    keyItem = TRIP_NAME_TYPE, width = 200
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.J0),
                    keyItem = ACTUAL_START_DATE
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.pw),
                    keyItem = START_LOCATION,
                    width = 200
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.D0),
                    keyItem = ACTUAL_END_DATE
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.Ng),
                    keyItem = END_LOCATION,
                    width = 200
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.gf),
                    keyItem = DRIVER
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.xO),
                    keyItem = TOTAL_PRESENT_STUDENTS,
                    fieldDataType = FieldDataType.INT
                )
            )

            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.UN),
                    keyItem = TOTAL_ABSENT_STUDENTS,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.XN),
                    keyItem = TOTAL_ALLOCATED_STUDENTS,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.oC),
                    keyItem = PLAYBACK
                )
            )
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.nP),
                    keyItem = TRIP_SLOT
                )
            )
            return alTitleItem
        }

        /**
         * Rebuilds the shared column list. For example, headers [driver, vehicle, foo, trip_slot]
         * give the columns vehicle, driver, trip_slot: vehicle is dropped from the headers so it
         * is not added twice, and foo has no title so it is skipped. A header named twice yields a
         * duplicate column, and the default empty list leaves only vehicle.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header> = ArrayList()
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            // Mapping makes a new list, so removing vehicle here leaves the caller's headers
            // untouched.
            val alHeader = alCustomizedReportItem.map { it.name } as ArrayList<String>
            alHeader.remove(VEHICLE)
            val createdTitleItems = createTitleItem(context)
            val alCreatedTitleItems = createdTitleItems.map { it.keyItem }
            for (header in alHeader) {
                if (alCreatedTitleItems.contains(header))
                    alTitleItem.add(createdTitleItems[alCreatedTitleItems.indexOf(header)])
            }
            return alTitleItem
        }
    }

    /**
     * Example: playback "12~a~b~c~d~e~345" gives 345; fewer than seven parts, or a non-numeric
     * seventh part, gives 0.
     */
    override fun getActualTripId(): Int {
        return playback.split("~").getOrNull(6)?.toIntOrNull() ?: 0
    }

    /**
     * Takes the text after the last hyphen, so "Morning-PICKUP" gives "PICKUP"; with no hyphen the
     * whole name is returned.
     */
    fun getTripType(): String {
        return tripNameType.split("-").last()
    }

    /**
     * Reads the first tilde part, so "12~..." gives 12; an empty or non-numeric playback gives 0.
     */
    override fun getVehicleId(): Int {
        return playback.split("~").getOrNull(0)?.toIntOrNull() ?: 0
    }

    /**
     * A case-sensitive substring check on the trip type suffix, so "pickup" yields false.
     */
    fun isPickUp(): Boolean {
        return getTripType().contains("PICKUP")
    }

    /**
     * Keeps only the cells whose key is a current column and emits them in column order, so each
     * row lines up with the titles from getTitleItems.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val alTitleItemKeys = alTitleItem.map { it.keyItem }
        val alRowData = createTableRowData()
        val alItemsKey = alRowData.map { it.keyItem }
        for (ky in alTitleItemKeys) {
            if (alItemsKey.contains(ky))
                alTableRowData.add(alRowData[alItemsKey.indexOf(ky)])
        }
        return alTableRowData
    }
}
