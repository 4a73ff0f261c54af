/*
 * Holds one work-hour record whose fields Gson fills by name, and turns it into report table cells
 * whose columns follow a chosen header list. The companion's getTitleItems must run first: it
 * fills the shared alTitleItem with start date time, then each recognised header name in header
 * order. getTableRowData then reads that same list to pick only the matching cells from
 * createTableRowData, in the same order. Because alTitleItem lives in the companion, every
 * instance shares it, and a later getTitleItems call changes the columns for all of them.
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

class WorkHourDetailItem : Serializable, ITableData {

    /**
     * Only fields whose keys appear in createTableRowData can become table cells; the millis times
     * and coordinates are kept on the record but never shown there.
     */
    @SerializedName("start_millis")
    var startMillis: Long = 0

    @SerializedName("start_location")
    var startLocation: String = ""

    @SerializedName("start_lat")
    var startLat = 0.0

    @SerializedName("start_lon")
    var startLon = 0.0

    @SerializedName("end_millis")
    var endMillis: Long = 0

    @SerializedName("end_location")
    var endLocation: String = ""

    @SerializedName("end_lat")
    var endLat = 0.0

    @SerializedName("end_lon")
    var endLon = 0.0

    @SerializedName("work_hour")
    var workingDuration: String = ""

    @SerializedName("distance")
    var distance = 0.0

    @SerializedName("driver")
    var driver: String = ""

    @SerializedName("employee_no")
    var employeeNo: String = ""

    @SerializedName("start_datetime")
    var startDateTime: String = ""

    @SerializedName("end_datetime")
    var endDateTime: String = ""

    @SerializedName("show_path")
    var showPath: String = ""


    var isExpand: Boolean = false

    /**
     * Walks alTitleItem in order and takes the cell for each key that createTableRowData also has;
     * keys without a cell are dropped. Example: titles start_datetime, distance, driver give cells
     * startDateTime, distance as text such as "12.5", then driver. An empty alTitleItem yields an
     * empty list.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alReqTableColumns = mutableListOf<TableRowData>()
        val allRequiredColumns = createTableRowData()
        val alTitlekeyItems = alTitleItem.map { it.keyItem }
        val alTableKeyItems = allRequiredColumns.map { it.keyItem }

        for (titleKeyItem in alTitlekeyItems) {
            if (alTableKeyItems.contains(titleKeyItem)) {
                alReqTableColumns.add(allRequiredColumns[alTableKeyItems.indexOf(titleKeyItem)])
            }
        }
        return alReqTableColumns as ArrayList<TableRowData>
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = startDateTime, keyItem = START_DATE_TIME),
            TableRowData(rowValue = startLocation , keyItem = START_LOCATION),
            TableRowData(rowValue = endDateTime, keyItem = END_DATETIME),
            TableRowData(rowValue = endLocation, keyItem = END_LOCATION),
            TableRowData(rowValue = distance.toString(), keyItem = DISTANCE),
            TableRowData(rowValue = workingDuration, keyItem = WORKING_DURATION),
            TableRowData(rowValue = driver, keyItem = DRIVER),
            TableRowData(rowValue = employeeNo, keyItem = EMPLOYEE_NO),
            TableRowData(rowValue = showPath, keyItem = SHOW_PATH)
        )
    }

    companion object {
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        const val START_DATE_TIME = "start_datetime"
        const val START_LOCATION = "start_location"
        const val END_DATETIME = "end_datetime"
        const val END_LOCATION = "end_location"
        const val WORKING_DURATION = "work_hour"
        const val DISTANCE = "distance"
        const val DRIVER = "driver"
        const val EMPLOYEE_NO = "employee_no"
        const val SHOW_PATH = "show_path"

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first makes repeated calls replace the columns instead of appending to
            // them, and start date time is always the first column.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.start_date_time), keyItem = START_DATE_TIME))

            val alCustomizedHeaderFields = alCustomizedReportItem.map { it.name } as ArrayList
            // Removes only the first start_datetime name so that column is not added twice; a
            // second copy in the headers would still be added by the loop.
            alCustomizedHeaderFields.remove(START_DATE_TIME)

            val alTitles = createTitleItem(context)
            val alTitleKeyItems = alTitles.map { it.keyItem }

            // Header names with no matching key are skipped, and the column order follows the
            // headers, not createTitleItem.
            for (item in alCustomizedHeaderFields) {
                if (alTitleKeyItems.contains(item)) {
                    alTitleItem.add(alTitles[alTitleKeyItems.indexOf(item)])
                }
            }

            return alTitleItem
        }

        /**
         * Full catalogue of known columns with localized titles; the two location columns get
         * width 200 and START gravity, and distance is typed DOUBLE.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val arrayListOf = arrayListOf<TitleItem>()

            arrayListOf.add(TitleItem(context.getString(R.string.start_date_time),keyItem = START_DATE_TIME))
            arrayListOf.add(TitleItem(context.getString(R.string.master_start_location), keyItem = START_LOCATION,width = 200, valueGravity = Gravity.START))
            arrayListOf.add(TitleItem(context.getString(R.string.end_date_time), keyItem = END_DATETIME))
            arrayListOf.add(TitleItem(context.getString(R.string.master_end_location), keyItem = END_LOCATION, width = 200, valueGravity = Gravity.START))
            arrayListOf.add(TitleItem(context.getString(R.string.distance), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            arrayListOf.add(TitleItem(context.getString(R.string.work_duration), keyItem = WORKING_DURATION))
            arrayListOf.add(TitleItem(context.getString(R.string.show_path), keyItem = SHOW_PATH))
            arrayListOf.add(TitleItem(context.getString(R.string.driver), keyItem = DRIVER))
            arrayListOf.add(TitleItem(context.getString(R.string.employee_id), keyItem = EMPLOYEE_NO))

            return arrayListOf
        }
    }
}
