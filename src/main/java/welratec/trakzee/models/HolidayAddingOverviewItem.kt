/*
 * Models one holiday allocation record parsed from JSON and serves it as a row in a configurable
 * overview table. The companion builds the ordered column list from a header list and stores it in
 * the shared alTitleItem. Each instance builds all of its cells and keeps only those whose keys
 * appear in alTitleItem, in that order. getTitleItems must therefore run before getTableRowData,
 * or every row comes back empty.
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

class HolidayAddingOverviewItem :Serializable, ITableData {

    @Expose
    @SerializedName("branch_id")
    var branchId: Int = 0

    @Expose
    @SerializedName("holiday_allocation")
    var holidayAllocation: Int = 0

    @Expose
    @SerializedName("holiday_id")
    var holidayId: Int = 0

    @Expose
    @SerializedName("is_deletable")
    var isDeletable: Boolean = false

    @Expose
    @SerializedName("is_editable")
    var isEditable: Boolean = false

    @Expose
    @SerializedName("school_id")
    var schoolId: Int = 0

    @Expose
    @SerializedName("class_id")
    var classId: String = ""

    @Expose
    @SerializedName("class_name")
    var className: String = ""

    @Expose
    @SerializedName("division_id")
    var divisionId: String = ""

    @Expose
    @SerializedName("division_name")
    var divisionName: String = ""

    @Expose
    @SerializedName("trips_id")
    var tripsId: String = ""

    @Expose
    @SerializedName("trips_name")
    var tripsName: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

    /**
     * The JSON names of this field and branchName equal the SCHOOL_NAME and BRANCH_NAME column
     * keys, as do those of the other table fields.
     */
    @Expose
    @SerializedName("school")
    var schoolName: String = ""

    @Expose
    @SerializedName("branch")
    var branchName: String = ""

    @Expose
    @SerializedName("class_division")
    var classDivision: String = ""

    @Expose
    @SerializedName("total_trips")
    var totalTrips: String = ""

    @Expose
    @SerializedName("holiday_name")
    var holidayName: String = ""

    @Expose
    @SerializedName("holiday_start_date")
    var holidayStartFrom: String = ""

    @Expose
    @SerializedName("holiday_end_date")
    var holidayEndOn: String = ""

    @Expose
    @SerializedName("days")
    var noOfDays: String = ""

    /**
     * Builds every cell in a fixed order, each tagged with the key that links it to a column
     * title; this order does not set the display order.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val data = ArrayList<TableRowData>()
        data.add(TableRowData(schoolName, keyItem = SCHOOL_NAME))
        data.add(TableRowData(branchName, keyItem = BRANCH_NAME))
        data.add(TableRowData(classDivision, keyItem = CLASS_DIVISION))
        data.add(TableRowData(totalTrips, keyItem = TOTAL_TRIPS))
        data.add(TableRowData(holidayName, keyItem = HOLIDAY_NAME))
        data.add(TableRowData(holidayStartFrom, keyItem = HOLIDAY_STARTS_FROM))
        data.add(TableRowData(holidayEndOn, keyItem = HOLIDAY_END_ON))
        data.add(TableRowData(noOfDays, keyItem = NUMBER_OF_DAYS))
        return data
    }

    // Returns only the cells whose keys are among the selected title items, in title order.
    override fun getTableRowData(): ArrayList<TableRowData> {
        val updatedData = ArrayList<TableRowData>()
        // The title list drives the loop, so cells come out in column order rather than in
        // creation order.
        val titleKeys = alTitleItem.map { it.keyItem }
        val oldData = createTableRowData()
        // Lookup is by index into this key list, so a key repeated in createTableRowData would
        // only ever match its first cell.
        val dataKeys = oldData.map { it.keyItem }
        // A title key with no matching cell is skipped. For example, titles [school, days, branch]
        // give cells [schoolName, noOfDays, branchName].
        titleKeys.forEach { key ->
            if (dataKeys.contains(key)) {
                updatedData.add(oldData[dataKeys.indexOf(key)])
            }
        }
        return updatedData
    }

    companion object {
        /**
         * Shared by every instance: getTitleItems clears and refills it, so it holds the last
         * selection, and each getTableRowData call reads it.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Builds every possible column from string resources through the application instance,
         * each typed STRING; a new list is made on each call.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context: Context = VTSApplication.getInstance()
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.bH), keyItem = SCHOOL_NAME, fieldDataType = FieldDataType.STRING
                )
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.x9), keyItem = BRANCH_NAME, fieldDataType = FieldDataType.STRING)
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.Ha), keyItem = CLASS_DIVISION, fieldDataType = FieldDataType.STRING)
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.CO), keyItem = TOTAL_TRIPS, fieldDataType = FieldDataType.STRING)
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.Io), keyItem = HOLIDAY_NAME, fieldDataType = FieldDataType.STRING)
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.Ko), keyItem = HOLIDAY_STARTS_FROM, fieldDataType = FieldDataType.STRING)
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.Ho), keyItem = HOLIDAY_END_ON, fieldDataType = FieldDataType.STRING)
            )
            alTitleItem.add(
                TitleItem(context.getString(R.string.tz), keyItem = NUMBER_OF_DAYS, fieldDataType = FieldDataType.STRING)
            )
            return alTitleItem
        }

        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from appending a second set of columns.
            alTitleItem.clear()
            // The school column always comes first, whatever the headers hold, and unlike the
            // others it is built without an explicit data type.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.bH), keyItem = SCHOOL_NAME
                )
            )
            // Header names are matched against the column keys, so they must equal the constants
            // below.
            val updatedTitle = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removing school stops a second school column when the headers list it; remove drops
            // only the first occurrence.
            updatedTitle.remove(SCHOOL_NAME)
            val allTitleItems = createTitleItem()
            val titleKeys = allTitleItems.map { it.keyItem }
            // Header order sets column order, and names with no column are skipped. For example,
            // headers [days, branch, x] give [school, days, branch].
            updatedTitle.forEach { key ->
                if (titleKeys.contains(key)) {
                    alTitleItem.add(allTitleItems[titleKeys.indexOf(key)])
                }
            }
            return alTitleItem
        }

        /**
         * These keys tie each cell to its title and equal the JSON names of the fields they label.
         */
        const val SCHOOL_NAME = "school"
        const val BRANCH_NAME = "branch"
        const val CLASS_DIVISION = "class_division"
        const val TOTAL_TRIPS = "total_trips"
        const val HOLIDAY_NAME = "holiday_name"
        const val HOLIDAY_STARTS_FROM = "holiday_start_date"
        const val HOLIDAY_END_ON = "holiday_end_date"
        const val NUMBER_OF_DAYS = "days"
    }
}
