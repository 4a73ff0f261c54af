/*
 * Maps a temporary tracking record read by Gson into one row of a report table. getTitleItems
 * fills the shared companion list alTitleItem with the columns a caller asked for. getTableRowData
 * then reads that list to choose and order this item's cells, so titles must be built before rows
 * are requested. Because alTitleItem lives in the companion, every instance renders against
 * whichever title set was built last.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class TemporaryTrackingItem : Serializable, ITableData {

    @Expose
    @SerializedName("short_name")
    var schoolName = ""

    @Expose
    @SerializedName("location_name")
    var branchName = ""

    @Expose
    @SerializedName("temporary_tracking_name")
    var tempTrackingName = ""

    @Expose
    @SerializedName("no_of_vehicle")
    var vehicleCount = 0

    @Expose
    @SerializedName("no_of_students")
    var noOfStudent = 0

    @Expose
    @SerializedName("valid_from")
    var validFrom = ""

    @Expose
    @SerializedName("valid_to")
    var validTo = ""

    @Expose
    @SerializedName("is_valid")
    var isValid: Boolean = false

    @Expose
    @SerializedName("branch_id")
    var branchId: Int = 0

    @Expose
    @SerializedName("temporary_trip_allocation")
    var temporaryTripAllocation: Int = 0

    @Expose
    @SerializedName("tracking_duration")
    var trackingDuration: Int = 0

    @Expose
    @SerializedName("class_id")
    var classId: String = "0"

    @Expose
    @SerializedName("class_name")
    var className: String = ""

    @Expose
    @SerializedName("division_id")
    var divisionId: String = "0"

    @Expose
    @SerializedName("division_name")
    var divisionName: String = ""

    @Expose
    @SerializedName("students_id")
    var studentsId: String = "0"

    @Expose
    @SerializedName("students_name")
    var studentsName: String = ""

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @Expose
    @SerializedName("vehicle_name")
    var vehicleName: String = ""

    @Expose
    @SerializedName("trips_id")
    var tripsId: String = "0"

    @Expose
    @SerializedName("trips_name")
    var tripsName: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("valid_days")
    var validDays: String = ""

    @Expose
    @SerializedName("start_duration")
    var startDuration: String = ""

    @Expose
    @SerializedName("end_duration")
    var endDuration: String = ""

    @Expose
    @SerializedName("school_id")
    var schoolId: Int = 0

    @Expose
    @SerializedName("is_editable")
    var isEditable : Boolean = false

    @Expose
    @SerializedName("is_temp_tracking_announcement")
    var isTempTrackingAnnouncement : Boolean = false

    @Expose
    @SerializedName("announcement_message")
    var announcementMessage : String = ""

    @Expose
    @SerializedName("is_deletable")
    var isDeletable : Boolean = false

    @Expose
    @SerializedName("temp_track_id")
    var tempTrackId: Int = 0

    /**
     * createTableRowData() - Creating cell data items
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        // Each cell carries the same key as its column title, which is how getTableRowData matches
        // cells to columns.
        val trItems = arrayListOf<TableRowData>()
        trItems.add(TableRowData(schoolName, keyItem = SCHOOL_NAME))
        trItems.add(TableRowData(branchName, keyItem = BRANCH_NAME))
        trItems.add(TableRowData(tempTrackingName, keyItem = TEMPORARY_TRACKING_NAME))
        // The two counts are turned into text here, since every cell value is a string.
        trItems.add(TableRowData(vehicleCount.toString(), keyItem = VEHICLE_COUNT))
        trItems.add(TableRowData(noOfStudent.toString(), keyItem = NO_OF_STUDENT))
        trItems.add(TableRowData(validFrom, keyItem = VALID_FROM))
        trItems.add(TableRowData(validTo, keyItem = VALID_TO))
        return trItems
    }

    /**
     * getTableRowData() - Creating arrayList of Cell
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        //Generating cell data list respect to title items
        val trItems = arrayListOf<TableRowData>()
        // The cells are looked up by key from a freshly built list, so their order here does not
        // affect the row.
        val cellList = createTableRowData()
        val cellLabelList = cellList.map { it.keyItem }
        val titleLabelList = alTitleItem.map { it.keyItem }
        // Walks the titles rather than the cells, so the row follows column order and leaves out
        // fields that have no title. Example: titles short_name, valid_to, no_of_vehicle give the
        // cells schoolName, validTo and vehicleCount as text. If alTitleItem is empty, the row is
        // empty.
        titleLabelList.forEach {
            if (cellLabelList.contains(it)) {
                trItems.add(cellList[cellLabelList.indexOf(it)])
            }
        }
        return trItems
    }

    /**
     * The key constants equal the JSON names of the matching fields, so a header name such as
     * "no_of_vehicle" selects the same column for both title and cell.
     */
    companion object {
        const val SCHOOL_NAME = "short_name"
        const val BRANCH_NAME = "location_name"
        const val TEMPORARY_TRACKING_NAME = "temporary_tracking_name"
        const val VEHICLE_COUNT = "no_of_vehicle"
        const val NO_OF_STUDENT = "no_of_students"
        const val VALID_FROM = "valid_from"
        const val VALID_TO = "valid_to"

        /**
         * Shared by all instances and rebuilt by getTitleItems; getTableRowData depends on its
         * content at the moment it is called.
         */
        var alTitleItem : ArrayList<TitleItem> = ArrayList()

        private fun createTitleItem(): ArrayList<TitleItem> {
            // Labels come from the application's string resources through the app instance, not
            // from a passed context.
            val context = VTSApplication.getInstance()
            return ArrayList<TitleItem>().apply {
                // Only the school column is marked sortable; vehicle and student counts are typed
                // INT while the other columns are STRING.
                add(TitleItem(context.getString(R.string.school), keyItem = SCHOOL_NAME, fieldDataType = FieldDataType.STRING, sorting = true))
                add(TitleItem(context.getString(R.string.branch), keyItem = BRANCH_NAME, fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.temp_tracking_name), keyItem = TEMPORARY_TRACKING_NAME, fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.vehicle), keyItem = VEHICLE_COUNT,fieldDataType = FieldDataType.INT))
                add(TitleItem(context.getString(R.string.no_of_students), keyItem = NO_OF_STUDENT,fieldDataType = FieldDataType.INT))
                add(TitleItem(context.getString(R.string.valid_from), keyItem = VALID_FROM, fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.valid_to), keyItem = VALID_TO, fieldDataType = FieldDataType.STRING))
            }
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first means each call replaces the previous column set instead of adding to
            // it.
            alTitleItem.clear()
            // The school column always comes first, whatever the headers ask for; its key is then
            // dropped from the requested list so it is not added a second time.
            alTitleItem.add(TitleItem(VTSApplication.getInstance().getString(R.string.school), keyItem = SCHOOL_NAME, sorting = true))
            val customizedReportItemKeyList = mutableListOf<String?>()
            alCustomizedReportItem.forEach {
                customizedReportItemKeyList.add(it.name)
            }
            customizedReportItemKeyList.remove(SCHOOL_NAME)
            val titleItem = createTitleItem()
            val titleLabelList = titleItem.map { it.keyItem }
            // Requested keys keep their request order, and names with no matching title are
            // skipped. Example: headers valid_to, short_name, no_of_vehicle, foo give the columns
            // school, valid to and vehicle.
            customizedReportItemKeyList.forEach {
                if (titleLabelList.contains(it)) {
                    alTitleItem.add(titleItem[titleLabelList.indexOf(it)])
                }
            }
            // Returns the shared list itself, so the caller holds the same object that later calls
            // will clear and refill.
            return alTitleItem
        }
    }
}
