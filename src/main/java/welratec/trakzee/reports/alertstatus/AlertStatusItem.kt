/*
 * Models one row of the alert status report: Gson fills the fields from the server's JSON keys,
 * and getTableRowData turns those fields into table cells. The columns shown, and their order,
 * come from a single title list in the companion object. That list is shared by all instances and
 * rebuilt by buildCustomTitleItems from the report's header names. Rows therefore have cells only
 * after the list is built, and each rebuild changes the columns of every item at once.
 */
package welratec.trakzee.reports.alertstatus

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.Header

/**
 * Serializable lets an instance be put into Intent and Bundle extras; ITableData requires the
 * getTableRowData method below.
 */
@Suppress("SpellCheckingInspection")
class AlertStatusItem : Serializable, ITableData {

    /**
     * Initial values stay in place for any key missing from the JSON; in that case employeeId and
     * mobileNumber show "--".
     */
    @SerializedName("alert_date_time") val alertTime: String = ""
    @SerializedName("vehicle") val vehicleNo: String = ""
    @SerializedName("alert") val alertType: String = ""
    @SerializedName("duration") val duration: String = ""
    @SerializedName("driver_name") val driver: String = ""
    @SerializedName("realtime_alarm_id") val alertId: String = ""
    @SerializedName("location") val location: String = ""
    /**
     * The JSON key "comment_hidden" fills comment, while the JSON key "comment" fills status,
     * which is the value shown under the COMMENT column.
     */
    @SerializedName("comment_hidden") val comment: String = ""
    @SerializedName("alert_closure_time") val alertClosureTime: String = ""
    @SerializedName("alert_info") val alertInfo: String = ""
    @SerializedName("comment") val status: String = ""
    @SerializedName("alert_closure_by") val alertClosureBy: String = ""
    @SerializedName("reason") val reason: String = ""
    @SerializedName("alert_reason_id") val reasonId: Int = -1
    @Expose
    @SerializedName("severity") var severity: String = ""
    @Expose
    @SerializedName("severity_type_id") var severityTypeId: Int = 0
    @SerializedName("company_id") var companyId: Int = 0
        private set
    @SerializedName("employee_number") var employeeId: String = "--"
    @SerializedName("mobile_number") var mobileNumber: String = "--"
    @SerializedName("sop") var sop: String = ""

    /**
     * Makes one cell for each column the row can show, tagged with the same key its title item
     * carries, so getTableRowData can match cells to titles by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(alertTime, keyItem = ALERTDATETIME),
        TableRowData(vehicleNo, keyItem = VEHICLE),
        TableRowData(driver, keyItem = DRIVERNAME),
        TableRowData(alertType, keyItem = ALERTTYPE),
        TableRowData(alertInfo, keyItem = ALERTINFO),
        TableRowData(duration, keyItem = DURATION),
        TableRowData(location, keyItem = LOCATION),
        TableRowData(alertClosureBy, keyItem = ALERTCLOSUREBY),
        TableRowData(alertClosureTime, keyItem = ALERTCLOSURETIME),
        TableRowData(status, keyItem = COMMENT),
        TableRowData(reason, keyItem = REASON),
        TableRowData(severity, keyItem = SEVERITY),
        TableRowData(employeeId, keyItem = EMPLOYEE_ID),
        TableRowData(mobileNumber, keyItem = MOBILE_NUMBER),
        TableRowData(sop, keyItem = SOP)
    )

    // Only the cells whose key is among the current title items, in the title items' order.
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Reads the companion's shared title list, so the result is empty if buildCustomTitleItems
        // has not run. For titles alert_date_time, vehicle, severity, the cells come out as
        // alertTime, vehicleNo, severity in that order; a title key with no cell is skipped.
        val list = ArrayList<TableRowData>()
        val titleKeys = alTitleItem.map { it.keyItem }
        val rows = createTableRowData()
        val rowKeys = rows.map { it.keyItem }
        titleKeys.forEach {
            if (rowKeys.contains(it))
                list.add(rows[rowKeys.indexOf(it)])
        }
        return list
    }

    companion object {
        const val ALERTDATETIME = "alert_date_time"

        const val VEHICLE = "vehicle"
        const val DRIVERNAME = "driver_name"
        const val ALERTTYPE = "alert"
        const val ALERTINFO = "alert_info"
        const val DURATION = "duration"
        const val LOCATION = "location"
        const val ALERTCLOSUREBY = "alert_closure_by"
        const val ALERTCLOSURETIME = "alert_closure_time"
        const val COMMENT = "comment"
        const val SEVERITY = "severity"
        const val REASON = "reason"
        const val EMPLOYEE_ID = "employee_number"
        const val MOBILE_NUMBER = "mobile_number"
        const val SOP = "sop"

        /**
         * Shared by every AlertStatusItem. alTitleItems returns this same list, not a copy, so
         * clearing or adding through it changes what all rows render.
         */
        private var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        val alTitleItems get() = alTitleItem
        /**
         * Holds every possible column with its label. The vehicle and alert type columns sort on
         * the field named in fieldName, and the employee and mobile columns also pass 200 and
         * start-aligned values.
         */
        private fun buildTitleItems(context: Context) = arrayListOf<TitleItem>().apply {
            var titleItem = TitleItem(context.getString(R.string.alert_date_time), keyItem = ALERTDATETIME)
            add(titleItem)
            add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE, fieldName = "vehicleNo", sorting = true))
            add(TitleItem(context.getString(R.string.driver), keyItem = DRIVERNAME))
            add(TitleItem(context.getString(R.string.alert), keyItem = ALERTTYPE, fieldName = "alertType", sorting = true) )
            add(TitleItem(context.getString(R.string.alert_info), keyItem = ALERTINFO))
            add(TitleItem(context.getString(R.string.duraion), keyItem = DURATION))
            add(TitleItem(context.getString(R.string.location), keyItem = LOCATION))
            add(TitleItem(context.getString(R.string.alert_closure_by), keyItem = ALERTCLOSUREBY))
            add(TitleItem(context.getString(R.string.alert_closure_time), keyItem = ALERTCLOSURETIME))
            add(TitleItem(context.getString(R.string.comment), keyItem = COMMENT))
            add(TitleItem(context.getString(R.string.reason), keyItem = REASON))
            add(TitleItem(context.getString(R.string.severity), keyItem = SEVERITY))
            add(TitleItem(context.getString(R.string.employee_id), 200, valueGravity = Gravity.START, keyItem = EMPLOYEE_ID))
            add(TitleItem(context.getString(R.string.mobile_number), 200, valueGravity = Gravity.START, keyItem = MOBILE_NUMBER))
            add(TitleItem(context.getString(R.string.sop), keyItem = SOP))
        }

        fun buildCustomTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItems.clear()
            // The date column always comes first and sorts on alertTime. The header's own
            // alert_date_time entry is removed below so it is not added twice, which means the
            // unsortable date entry in buildTitleItems is never used.
            alTitleItems.add(TitleItem(context.getString(R.string.alert_date_time), keyItem = ALERTDATETIME, fieldName = "alertTime", sorting = true))
            val keys: ArrayList<String> = arrayListOf()
            // Header names keep their order, so the columns follow it. Headers vehicle,
            // alert_date_time, foo, severity give date, vehicle, severity; foo has no entry in
            // buildTitleItems and is dropped.
            alCustomizedReportItem.forEach{ keys += it.name }
            // Removes only the first occurrence of the key.
            keys -= ALERTDATETIME
            val titles: ArrayList<TitleItem> = buildTitleItems(context)
            val titleKeys = titles.map { it.keyItem }
            keys.forEach {
                if (titleKeys.contains(it))
                    alTitleItems += titles[titleKeys.indexOf(it)]
            }
            // Returns the shared list itself, so the caller's reference also sees later rebuilds.
            return alTitleItems
        }
    }

    /**
     * Gson can fill lat and lng by reflection; both are lateinit, so reading either one before
     * that throws.
     */
    class Latlng {
        @SerializedName("lat")
        private lateinit var lat: String
        @SerializedName("lng")
        private lateinit var lng: String
    }

}
