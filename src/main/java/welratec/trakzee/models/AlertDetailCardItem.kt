/*
 * Holds one alert record read by Gson from server JSON and turns it into cells for a report table.
 * The companion's getTitleItems fills the shared alTitleItem column list from the server's header
 * list, always putting the event start column first. Each instance's getTableRowData then reads
 * that list to choose and order its own cells. Because alTitleItem lives in the companion,
 * getTitleItems must run before rows are built, and every instance shares the same columns.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class AlertDetailCardItem : Serializable, ITableData {

    @Expose
    @SerializedName("email")
    var email: Boolean = false

    @SerializedName("lat")
    var lat: Double = 0.0

    /**
     * The JSON key "lon" is stored in lng; with lat it feeds getPosition and the location cell.
     */
    @SerializedName("lon")
    var lng: Double = 0.0

    @Expose
    @SerializedName("sms")
    var sms: Boolean = false

    @SerializedName("location")
    var location: String = ""


    //alarm_datetime
    @SerializedName("alarm_datetime")
    var eventStartDateTime: String = ""

    //alarm_end_event
    @SerializedName("alarm_end_event")
    var eventEndDateTime: String = ""

    //comment
    @SerializedName("comment")
    var comment: String = ""

    //duration
    @SerializedName("duration")
    var totalDuration: String = ""

    //driver_name
    @SerializedName("driver_name")
    var driver: String = "--"

    //employee_number
    @SerializedName("employee_number")
    var employeeId: String = "--"

    //mobile_number
    @SerializedName("mobile_number")
    var mobileNumber: String = "--"

    /** End of Server keys*/


    private fun createTableRowData(): ArrayList<TableRowData> {
        // Builds one cell for each of the ten keys. The order here does not decide the display,
        // because getTableRowData reorders the cells by column key.
        val alTableRowData = ArrayList<TableRowData>()
        alTableRowData.add(TableRowData(eventStartDateTime, keyItem = ALARM_START_EVENT))
        alTableRowData.add(TableRowData(eventEndDateTime, keyItem = ALARM_END_EVENT))
        // Only the location cell gets a second value, computed by Utility.getLocationData from the
        // location text and the coordinates.
        alTableRowData.add(TableRowData(location, Utility.getLocationData(location, lat, lng), LOCATION))
        alTableRowData.add(TableRowData(driver, keyItem = DRIVER_NAME))
        alTableRowData.add(TableRowData(comment, keyItem = ALERT_INFO))
        alTableRowData.add(TableRowData(totalDuration, keyItem = ALERT_DURATION))
        // The Booleans become the text "true" or "false" for their cells.
        alTableRowData.add(TableRowData(sms.toString(), keyItem = SMS))
        alTableRowData.add(TableRowData(email.toString(), keyItem = EMAIL))
        alTableRowData.add(TableRowData(employeeId, keyItem = EMPLOYEE_ID))
        alTableRowData.add(TableRowData(mobileNumber, keyItem = MOBILE_NUMBER))
        return alTableRowData
    }

    /**
     * When lat and lon are missing from the JSON, both stay 0.0 and this returns (0.0, 0.0).
     */
    fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    // Rows whose key matches a selected column, in the columns' order
    override fun getTableRowData(): ArrayList<TableRowData> {
            val alTableRowData = ArrayList<TableRowData>()
            // Example: if the column keys are [alarm_datetime, comment, sms], the result holds
            // those three cells in that order. Keys that match none of the ten cells are skipped,
            // and an empty column list gives an empty result.
            val alHeaderKeyValue = alTitleItem.map { it.keyItem }
            val alReturnAttribute = createTableRowData()
            val alReturnAttributeKeyValue = alReturnAttribute.map { it.keyItem }
            for (headerValue in alHeaderKeyValue) {
                if (alReturnAttributeKeyValue.contains(headerValue)) {
                    // indexOf returns the first match, which is enough because each key occurs
                    // once in createTableRowData.
                    alTableRowData.add(alReturnAttribute[alReturnAttributeKeyValue.indexOf(headerValue)])
                }
            }
            return alTableRowData
        }

    companion object {
        /**
         * These values equal the JSON keys. They are matched against Header.name in getTitleItems
         * and against keyItem in both row builders.
         */
        const val ALARM_START_EVENT = "alarm_datetime"
        const val ALARM_END_EVENT = "alarm_end_event"
        const val ALERT_INFO = "comment"
        const val LOCATION = "location"
        const val DRIVER_NAME = "driver_name"
        const val ALERT_DURATION = "duration"
        const val SMS = "sms"
        const val EMAIL = "email"
        const val EMPLOYEE_ID = "employee_number"
        const val MOBILE_NUMBER = "mobile_number"

        /**
         * This list is shared by all instances. getTitleItems clears and refills this same object,
         * so any list it returned earlier changes as well.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Builds a new list of all ten columns. Widths are 160 or 200 where given; the driver,
         * duration, sms and email columns use TitleItem's defaults.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItemArrayList = ArrayList<TitleItem>()
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.master_event_start_time), 160,
                    keyItem = ALARM_START_EVENT
                )
            )
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.master_event_end_time), 160,
                    keyItem = ALARM_END_EVENT
                )
            )
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.location), 200,
                    valueGravity = Gravity.START, keyItem = LOCATION
                )
            )
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.driver),
                    valueGravity = Gravity.CENTER, keyItem = DRIVER_NAME
                )
            )
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.alert_info), 200,
                    valueGravity = Gravity.START, keyItem = ALERT_INFO
                )
            )
            titleItemArrayList.add(TitleItem(context.getString(R.string.alert_duration), keyItem = ALERT_DURATION))
            titleItemArrayList.add(TitleItem(context.getString(R.string.sms), keyItem = SMS))
            titleItemArrayList.add(TitleItem(context.getString(R.string.email), keyItem = EMAIL))
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.employee_id), 200,
                    valueGravity = Gravity.START, keyItem = EMPLOYEE_ID
                )
            )
            titleItemArrayList.add(
                TitleItem(
                    context.getString(R.string.mobile_number), 200,
                    valueGravity = Gravity.START, keyItem = MOBILE_NUMBER
                )
            )
            return titleItemArrayList
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clears the list first, then always adds the start column. That column is sortable
            // and searchable, and fieldName names the Kotlin property, not the JSON key.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_event_start_time),
                    keyItem = ALARM_START_EVENT,
                    sorting = true,
                    isSearchable = true,
                    fieldName = "eventStartDateTime"
                )
            )
            val alHeaderValue = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first "alarm_datetime" from the header names, so the start
            // column, already added above, is not added a second time from createTitleItem.
            alHeaderValue.remove(ALARM_START_EVENT)
            val alAllTitleItem = createTitleItem(context)
            val alTitleItemKey =
                alAllTitleItem.map { it.keyItem }
            for (headerValue in alHeaderValue) {
                if (alTitleItemKey.contains(headerValue)) {
                    alTitleItem.add(alAllTitleItem[alTitleItemKey.indexOf(headerValue)])
                }
            }
            return alTitleItem
        }
    }
}
