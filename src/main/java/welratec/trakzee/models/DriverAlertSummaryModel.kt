/*
 * Reads one per-driver alert summary record from JSON and turns it into a report table row whose
 * columns follow a chosen list of headers. getTitleItems fills the companion's shared alTitleItem
 * with the driver column first, then each other chosen header name that has a catalogue entry, in
 * the given order. getTableRowData reads that same list to emit one text cell per column in
 * matching order. Rows therefore reflect whichever column set getTitleItems built last, and are
 * empty before it runs.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class DriverAlertSummaryModel : Serializable, ITableData {
    /**
     * String fields default to "--" so a key absent from the JSON shows as a dash in its cell.
     */
    @Expose
    @SerializedName("driver")
    var driver: String = "--"

    @Expose
    @SerializedName("alert_type")
    var alertType: String = "--"

    @Expose
    @SerializedName("alert_duration")
    var alertDuration: String = "--"

    /**
     * The count goes to its cell as text, while its column declares FieldDataType.INT and right
     * alignment.
     */
    @Expose
    @SerializedName("driver_no_of_alerts")
    var noOfAlerts = 0

    @Expose
    @SerializedName("severity_id")
    var severityTypeId = 0

    @Expose
    @SerializedName("severity")
    var severity: String = ""

    @Expose
    @SerializedName("driver_id")
    var driverId = 0

    @Expose
    @SerializedName("company_id")
    var companyId = 0

    @Expose
    @SerializedName("categoey_id")
    var alarmCategoryId = 0

    @SerializedName("employee_number")
    var employeeNumber: String = "--"

    @SerializedName("mobile_number")
    var mobileNumber: String = "--"

    /**
     * Builds one cell per known column, each tagged with the column key used for matching.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {

        return arrayListOf(
            TableRowData(
                driver, keyItem = DRIVER
            ),
            TableRowData(
                alertType, keyItem = ALERT_TYPE
            ),
            TableRowData(
                alertDuration, keyItem = ALERT_DURATION
            ),
            TableRowData(
                noOfAlerts.toString(), keyItem = NO_OF_ALERTS
            ),
            TableRowData(
                severity, keyItem = SEVERITY
            ),
            TableRowData(
                employeeNumber,
                keyItem = EMPLOYEE_NUMBER
            ),
            TableRowData(
                mobileNumber, keyItem = MOBILE_NUMBER
            )
        )
    }

    /**
     * Emits cells in the stored column order by matching keyItem, and skips a stored key that has
     * no cell. Example: keys [driver, severity, mobile_number] give [driver, severity,
     * mobileNumber].
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val al = ArrayList<TableRowData>()
        val l1 = alTitleItem.map { it.keyItem }

        val tableRowData = createTableRowData()
        val l2 = tableRowData.map { it.keyItem }

        l1.forEach {
            if (l2.contains(it)) {
                al.add(tableRowData[l2.indexOf(it)])
            }
        }
        return al
    }

    /**
     * These keys are shared by the titles, the cells and the Header names passed to getTitleItems.
     */
    companion object {
        const val DRIVER = "driver"
        const val ALERT_TYPE = "alert_type"
        const val ALERT_DURATION = "alert_duration"
        const val NO_OF_ALERTS = "driver_no_of_alerts"
        const val SEVERITY = "severity"
        const val EMPLOYEE_NUMBER = "employee_number"
        const val MOBILE_NUMBER = "mobile_number"

        /**
         * Catalogue of every column; where fieldName is set, it spells the Kotlin property that
         * holds that column's value.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {

            val alCustomTitleItem = arrayListOf(
                TitleItem(context.getString(R.string.driver), keyItem = DRIVER)
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.alert_type),
                    200,
                    keyItem = ALERT_TYPE,
                    valueGravity = Gravity.LEFT,
                    sorting = true,
                    fieldName = "alertType")
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.alert_duration),
                    keyItem = ALERT_DURATION,
                    sorting = true,
                    fieldName = "alertDuration")
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.no_of_alerts),
                    keyItem = NO_OF_ALERTS,
                    valueGravity = Gravity.RIGHT,
                    fieldDataType = FieldDataType.INT)
            )
            alCustomTitleItem.add(
                TitleItem(context.getString(R.string.severity), keyItem = SEVERITY)
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.employee_id),
                    200,
                    keyItem = EMPLOYEE_NUMBER,
                    valueGravity = Gravity.START)
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.mobile_number),
                    200,
                    keyItem = MOBILE_NUMBER,
                    valueGravity = Gravity.START)
            )

            return alCustomTitleItem
        }

        /**
         * One list for all instances, written by getTitleItems and read by getTableRowData.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared so repeat calls rebuild instead of appending; the returned object is this
            // same shared list.
            alTitleItem.clear()
            // Pinned, sortable driver column, labelled with R.string.master_object rather than the
            // catalogue's driver label.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = DRIVER,
                    fieldName = "driver",
                    sorting = true
                )
            )
            val l1 = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes the driver key once so the pinned column is not repeated from the catalogue.
            l1.remove(DRIVER)

            val alCustomTitleItem = createTitleItem(context)
            val l2 = alCustomTitleItem.map { it.keyItem }

            // Follows the chosen order and skips unknown names. Example: [severity, driver, x,
            // alert_type] yields driver, severity, alert type.
            l1.forEach {
                if (l2.contains(it)) {
                    alTitleItem.add(alCustomTitleItem[l2.indexOf(it)])
                }
            }

            return alTitleItem
        }
    }
}
