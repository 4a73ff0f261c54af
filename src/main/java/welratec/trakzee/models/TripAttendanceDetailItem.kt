/*
 * One trip attendance record, filled from JSON through the Gson field names, supplies rows to a
 * report table through ITableData. The companion builds the column titles, and getTitleItems
 * stores the chosen columns in the shared alTitleItem list. getTableRowData then keeps only the
 * cells whose keys appear in that list, in the same order. getTitleItems must therefore run before
 * rows are read, and the chosen columns apply to every instance at once.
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

class TripAttendanceDetailItem : Serializable, ITableData {

    @SerializedName("no")
    var srNo: Int = 0

    @SerializedName("status_1")
    var status: String = ""

    @SerializedName("attendance_taken")
    var attendanceTaken: String = ""

    @SerializedName("student_name")
    var studentName: String = ""

    @SerializedName("class")
    var classs: String = ""

    @SerializedName("division")
    var division: String = ""

    @SerializedName("boared_time_into_bus")
    var boardedTimeIntoBus: String = ""

    @SerializedName("boared_location")
    var boardedLocation: String = ""

    @SerializedName("alighted_time_from_bus")
    var alightedTimeFromBus: String = ""

    @SerializedName("alighted_location")
    var alightedLocation: String = ""

    companion object {
        const val SR_NO: String = "no"
        const val STATUS: String = "status_1"
        const val ATTENDANCE_TAKEN: String = "attendance_taken"
        const val STUDENT_NAME: String = "student_name"
        const val CLASS: String = "class"
        const val DIVISION: String = "division"
        const val BOARDED_TIME_INTO_BUS: String = "boared_time_into_bus"
        const val BOARDED_LOCATION: String = "boared_location"
        const val ALIGHTED_TIME_FROM_BUS: String = "alighted_time_from_bus"
        const val ALIGHTED_LOCATION: String = "alighted_location"

         /**
          * Shared by all instances and replaced on each getTitleItems call. While it is empty,
          * getTableRowData returns no cells.
          */
         var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Lists every column in a fixed order. The keys match the companion constants, and some
         * columns get a set width.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(TitleItem(context.getString(R.string.sr_no), keyItem = SR_NO, fieldDataType = FieldDataType.INT))
            list.add(TitleItem(context.getString(R.string.status), keyItem = STATUS))
            list.add(TitleItem(context.getString(R.string.attendance_taken), keyItem = ATTENDANCE_TAKEN))
            list.add(TitleItem(context.getString(R.string.student_name), keyItem = STUDENT_NAME))
            list.add(TitleItem(context.getString(R.string.classs), keyItem = CLASS, width = 80))
            list.add(TitleItem(context.getString(R.string.division), keyItem = DIVISION, width = 80))
            list.add(TitleItem(context.getString(R.string.boarded_time_into_bus), keyItem = BOARDED_TIME_INTO_BUS))
            list.add(TitleItem(context.getString(R.string.boarded_location), keyItem = BOARDED_LOCATION, width = 200))
            list.add(TitleItem(context.getString(R.string.alighted_time_from_bus), keyItem = ALIGHTED_TIME_FROM_BUS))
            list.add(TitleItem(context.getString(R.string.alighted_location), keyItem = ALIGHTED_LOCATION, width = 200))

            return list
        }

        /**
         * Sr no is always the first column, and this copy has no INT data type. Each remaining
         * header name that matches a known key adds that column, in header order. Unknown names
         * are skipped, and a repeated name adds its column again. For example, names
         * [student_name, no, class] give [Sr no, Student name, Class].
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header> = arrayListOf()): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.sr_no), keyItem = SR_NO))
            val customizedColumn = alCustomizedReportItem.map { it.name }.toMutableList()
            // Only the first "no" is removed, so Sr no is not added a second time. If no "no" is
            // present, nothing changes.
            customizedColumn.remove(SR_NO)

            val totalColumn = createTitleItem(context)
            val totalColumnKey = totalColumn.map { it.keyItem }
            customizedColumn.forEach { key ->
                if (totalColumnKey.contains(key)) {
                    alTitleItem.add(totalColumn[totalColumnKey.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Gives one cell per column, with the same keys as createTitleItem, so getTableRowData can
     * pair each cell with its title. srNo is turned into text here.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(srNo.toString(), keyItem = SR_NO),
            TableRowData(status, keyItem = STATUS),
            TableRowData(attendanceTaken, keyItem = ATTENDANCE_TAKEN),
            TableRowData(studentName, keyItem = STUDENT_NAME),
            TableRowData(classs, keyItem = CLASS),
            TableRowData(division, keyItem = DIVISION),
            TableRowData(boardedTimeIntoBus, keyItem = BOARDED_TIME_INTO_BUS),
            TableRowData(boardedLocation, keyItem = BOARDED_LOCATION),
            TableRowData(alightedTimeFromBus, keyItem = ALIGHTED_TIME_FROM_BUS),
            TableRowData(alightedLocation, keyItem = ALIGHTED_LOCATION),
            )
    }

    /**
     * The match is exact and case-sensitive, so "absent" falls through to the default. The method
     * returns a color resource id, not a resolved color value.
     */
    fun getAttendanceStatusColor(): Int {
        return when (status) {
            "Absent" -> {
                R.color.attendance_absent
            }
            "Present" -> {
                R.color.attendance_present
            }
            else -> {
                R.color.attendance_default
            }
        }
    }

    /**
     * Walks the selected title keys in order and takes the matching cell for each one. With the
     * titles from the example above, this record yields [srNo, studentName, classs].
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val trackingSpeedKeyItems = alTitleItem.map { it.keyItem }
        val totalData = createTableRowData()
        val totalDataKey = totalData.map { it.keyItem }
        val temp = arrayListOf<TableRowData>()
        trackingSpeedKeyItems.forEach { key ->
            if (totalDataKey.contains(key)) {
                temp.add(totalData[totalDataKey.indexOf(key)])
            }
        }
        return temp
    }
}
