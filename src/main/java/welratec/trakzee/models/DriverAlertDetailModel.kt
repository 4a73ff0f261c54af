/*
 * Reads one driver alert record from JSON and turns it into a report table row whose columns
 * follow a chosen list of headers. getTitleItems builds the column list in the companion's
 * alTitleItem, which every instance shares: the alert time column first, then each other chosen
 * header name that matches a known key, in the given order. getTableRowData reads that same list
 * to emit cell values in matching key order, so it needs getTitleItems to have run for the current
 * report; before that the list is empty and rows come out empty.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class DriverAlertDetailModel : ITableData {
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @Expose
    @SerializedName("email")
    var email = false

    @Expose
    @SerializedName("sms")
    var sms = false

    /**
     * Text fields start as "--" so a key missing from the JSON shows as a dash, since Gson keeps
     * initializer values when it builds the object through the no-arg constructor.
     */
    @Expose
    @SerializedName("duration")
    var duration: String = "--"

    @Expose
    @SerializedName("alert_info")
    var alertInfo: String = "--"

    @Expose
    @SerializedName("object")
    var objectNumber = ""

    @Expose
    @SerializedName("location")
    var location: String = "--"

    @Expose
    @SerializedName("alert_time")
    var alertTime: String = "--"


    /**
     * Builds a cell for every known column, each tagged with that column's key; the two flags
     * become the text "true" or "false".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(
                alertTime, keyItem = ALERT_TIME
            ),
            TableRowData(
                location, keyItem = LOCATION
            ),
            TableRowData(
                objectNumber, keyItem = VEHICLE
            ),
            TableRowData(
                alertInfo, keyItem = ALERT_INFO
            ),
            TableRowData(
                duration, keyItem = ALERT_DURATION
            ),
            TableRowData(
                sms.toString(), keyItem = SMS
            ),
            TableRowData(
                email.toString(), keyItem = EMAIL
            )
        )
    }

    /**
     * Orders cells by the stored column keys, matching on keyItem and skipping keys that have no
     * cell. Example: stored keys [alert_generation_time, location, sms] give cells [alertTime,
     * location, sms as text].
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
     * These keys must equal the Header names given to getTitleItems, and they tie each title to
     * its cell.
     */
    companion object {
        const val ALERT_TIME = "alert_generation_time"
        const val EMAIL = "email"
        const val SMS = "sms"
        const val VEHICLE = "vehicle_info"
        const val ALERT_INFO = "alert_info"
        const val ALERT_DURATION = "alert_duration"
        const val LOCATION = "location"

        /**
         * Catalogue of every column with its label and optional width, alignment and sorting;
         * getTitleItems copies entries from it by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {

            val alCustomTitleItem = arrayListOf(
                TitleItem(
                    context.getString(R.string.alert_generation_time),
                    160,
                    keyItem = ALERT_TIME,
                    fieldName = "alertTime",
                    sorting = true
                )
            )
            alCustomTitleItem.add(
                TitleItem(context.getString(R.string.alert_location), 200, keyItem = LOCATION, valueGravity = Gravity.START)
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.`object`), 200, keyItem = VEHICLE, valueGravity = Gravity.START
                )
            )
            alCustomTitleItem.add(
                TitleItem(
                    context.getString(R.string.alert_info),
                    200,
                    keyItem = ALERT_INFO,
                    valueGravity = Gravity.START
                )
            )
            alCustomTitleItem.add(
                TitleItem(context.getString(R.string.alert_duration), keyItem = ALERT_DURATION)
            )
            alCustomTitleItem.add(
                TitleItem(context.getString(R.string.sms), keyItem = SMS)
            )
            alCustomTitleItem.add(
                TitleItem(context.getString(R.string.email), keyItem = EMAIL)
            )

            return alCustomTitleItem
        }

        /**
         * Written by getTitleItems and read by getTableRowData; because it lives in the companion,
         * one list serves every instance.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared first so a repeat call rebuilds rather than appends; the list itself is
            // returned, so earlier callers see it change.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.alert_generation_time),
                    keyItem = ALERT_TIME,
                    fieldName = "alertTime",
                    sorting = true
                )
            )
            val l1 = alCustomizedReportItem.map { it.name }.toMutableList()
            // Drops the alert time key from the chosen names so the pinned first column is not
            // added twice.
            l1.remove(ALERT_TIME)

            val alCustomTitleItem = createTitleItem(context)
            val l2 = alCustomTitleItem.map { it.keyItem }

            // Keeps the chosen order and drops names with no catalogue entry. Example: [sms,
            // alert_generation_time, foo, location] yields alert time, sms, location.
            l1.forEach {
                if (l2.contains(it)) {
                    alTitleItem.add(alCustomTitleItem[l2.indexOf(it)])
                }
            }

            return alTitleItem
        }
    }
}
