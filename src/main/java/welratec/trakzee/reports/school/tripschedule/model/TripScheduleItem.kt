/*
 * TripScheduleItem holds one trip schedule record that Gson fills from JSON and turns it into
 * table cells for a report. The companion keeps one title-column list shared by every instance,
 * which populateTitleItems rebuilds from the user's customized headers. getTableRowData on each
 * item reads that shared list to pick and order its cells. populateTitleItems must therefore run
 * before rows are rendered, or every row comes back empty, and each call changes the columns of
 * all items at once.
 */
package welratec.trakzee.reports.school.tripschedule.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.Header

class TripScheduleItem : Serializable, ITableData {
    @SerializedName("pid")
    var pid: String = ""
    @SerializedName("school")
    var school: String = ""
    @SerializedName("branch")
    var branch: String = ""
    @SerializedName("trip_name")
    var tripName: String = ""
    @SerializedName("trip_type")
    var tripType: String = ""
    @SerializedName("vehicle")
    var vehicle: String = ""
    @SerializedName("schedule_type")
    var scheduleType: String = ""
    @SerializedName("start_time")
    var startTime: String = ""
    @SerializedName("end_time")
    var endTime: String = ""
    @SerializedName("schedule")
    var schedule: String = ""
    @SerializedName("valid_from")
    var validFrom: String = ""
    @SerializedName("valid_to")
    var validTo: String = ""
    @SerializedName("students")
    var students: Int = 0
    @SerializedName("checkpoints")
    var checkpoints: Int = 0
    /**
     * Nullable, and like pid it has no cell in createTableRowData, so it never shows in the table.
     */
    @SerializedName("time_difference")
    var timeDifference: String? = null

    /**
     * Builds one cell for every displayable field, tagged with the same key as its title column,
     * with the counts turned into text; the order here does not matter because getTableRowData
     * reorders the cells.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alDaTableRowData = arrayListOf(
            TableRowData(school, keyItem = SCHOOL),
            TableRowData(branch, keyItem = BRANCH),
            TableRowData(tripName, keyItem = TRIP_NAME),
            TableRowData(tripType, keyItem = TRIP_TYPE),
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(scheduleType, keyItem = SCHEDULE_TYPE),
            TableRowData(startTime, keyItem = START_TIME),
            TableRowData(endTime, keyItem = END_TIME),
            TableRowData(schedule, keyItem = SCHEDULE),
            TableRowData(validFrom, keyItem = VALID_FROM),
            TableRowData(validTo, keyItem = VALID_TO),
            TableRowData(students.toString(), keyItem = STUDENTS),
            TableRowData(checkpoints.toString(), keyItem = CHECKPOINTS)
            )
        return alDaTableRowData
    }

    // Returns the row cells in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val alTitleItemKey = ArrayList<String?>()
        for (item in alTitleItem) {
            alTitleItemKey.add(item.keyItem)
        }
        // Cells are built fresh on each call, so they always show the current field values.
        val alDaTableRowData = createTableRowData()
        val alDaTableRowDataKey = ArrayList<String?>()
        for (item in alDaTableRowData) {
            alDaTableRowDataKey.add(item.keyItem)
        }
        // Follows the title order and looks up each key with indexOf; title keys with no cell are
        // skipped, so titles [school, vehicle, students] give the school, vehicle and
        // student-count cells in that order.
        for (item in alTitleItemKey) {
            if (alDaTableRowDataKey.contains(item)) {
                alTableRowData.add(alDaTableRowData[alDaTableRowDataKey.indexOf(item)])
            }
        }
        return alTableRowData
    }

    /**
     * Each key equals its JSON field name and links a title column to the matching cell.
     */
    companion object {
        const val PID = "pid"
        const val SCHOOL = "school"
        const val VALID_TO = "valid_to"
        const val VALID_FROM = "valid_from"
        const val SCHEDULE = "schedule"
        const val END_TIME = "end_time"
        const val START_TIME = "start_time"
        const val SCHEDULE_TYPE = "schedule_type"
        const val VEHICLE = "vehicle"
        const val TRIP_TYPE = "trip_type"
        const val TRIP_NAME = "trip_name"
        const val BRANCH = "branch"
        const val STUDENTS = "students"
        const val CHECKPOINTS = "checkpoints"
        const val TIME_DIFFERENCE = "time_difference"


        /**
         * Builds the full set of selectable columns with localized labels; populateTitleItems uses
         * it only as a lookup by key.
         */
        private fun createTitleItems(context: Context): ArrayList<TitleItem> {
            val alDaTitleItem = ArrayList<TitleItem>()
            alDaTitleItem.add(TitleItem(context.getString(R.string.eH), keyItem = SCHOOL))
            alDaTitleItem.add(TitleItem(context.getString(R.string.x9), keyItem = BRANCH))
            alDaTitleItem.add(TitleItem(context.getString(R.string.iP), keyItem = TRIP_NAME))
            alDaTitleItem.add(TitleItem(context.getString(R.string.WO), keyItem = TRIP_TYPE))
            alDaTitleItem.add(TitleItem(context.getString(R.string.KQ), keyItem = VEHICLE))
            alDaTitleItem.add(TitleItem(context.getString(R.string.ZG), keyItem = SCHEDULE_TYPE))
            alDaTitleItem.add(TitleItem(context.getString(R.string.rK), keyItem = START_TIME))
            alDaTitleItem.add(TitleItem(context.getString(R.string.Bg), keyItem = END_TIME))
            alDaTitleItem.add(TitleItem(context.getString(R.string.UG), keyItem = SCHEDULE))
            alDaTitleItem.add(TitleItem(context.getString(R.string.tQ), keyItem = VALID_FROM))
            alDaTitleItem.add(TitleItem(context.getString(R.string.yQ), keyItem = VALID_TO))
            alDaTitleItem.add(TitleItem(context.getString(R.string.gL), keyItem = STUDENTS))
            alDaTitleItem.add(TitleItem(context.getString(R.string.Aa), keyItem = CHECKPOINTS))
            return alDaTitleItem
        }
        /**
         * Lives in the companion, so all instances share it; it stays empty until
         * populateTitleItems runs.
         */
        private var alTitleItem: ArrayList<TitleItem> = ArrayList()
        /**
         * Returns the list itself, not a copy, so a caller that changes it changes the columns of
         * every row.
         */
        fun getAlTitleItem(): ArrayList<TitleItem> {
            return alTitleItem
        }

        // Rebuilds the title columns: school is always first, then the customized columns in their order
        fun populateTitleItems(
            context: Context, alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first stops repeated calls from adding to the columns left by the last
            // call.
            getAlTitleItem().clear()
            getAlTitleItem().add(TitleItem(context.getString(R.string.eH), keyItem = SCHOOL))
            val alCustomizedReportItemKey = ArrayList<String?>()
            for (item in alCustomizedReportItem) {
                alCustomizedReportItemKey.add(item.name)
            }
            // School was already added first, so it is removed here to keep it from appearing
            // again.
            alCustomizedReportItemKey.remove(SCHOOL)
            val alDaTitleItem = createTitleItems(context)
            val alDaTitleItemKey = ArrayList<String?>()
            for (item in alDaTitleItem) {
                alDaTitleItemKey.add(item.keyItem)
            }
            // Keeps the header order and drops names with no known column; headers [vehicle,
            // school, foo, students] give school, vehicle, students.
            for (item in alCustomizedReportItemKey) {
                if (alDaTitleItemKey.contains(item)) {
                    getAlTitleItem().add(alDaTitleItem[alDaTitleItemKey.indexOf(item)])
                }
            }
            return getAlTitleItem()
        }
    }
}
