/*
 * Wraps a JSON payload of alerts as a list of AlertData records, each of which renders itself as a
 * five-cell report row. AlertData.getTitleItems gives the five matching column titles. The cells
 * carry no keys, so titles and cells are paired by position only.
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
import welratec.trakzee.extra.Utility

class TodayAlertItem {

    @Expose
    @SerializedName("alert_data")
    val alertData = ArrayList<AlertData>()

    class AlertData : ITableData {

        @Expose
        @SerializedName("object")
        val vehicleName: String = ""

        // lat and lng carry no @Expose, unlike the other fields, so a Gson built to read only
        // exposed fields leaves them at 0.0.
        @SerializedName("lat")
        var lat: Double = 0.0

        @SerializedName("lng")
        var lng: Double = 0.0

        // With a private setter, nothing outside the class can assign millis; only deserialization
        // fills it.
        @Expose
        @SerializedName("milis")
        var millis: Long = 0
            private set

        @Expose
        @SerializedName("date_time")
        val dateTime: String = ""

        @Expose
        @SerializedName("location")
        val location: String = ""

        @Expose
        @SerializedName("comment")
        val comment: String = ""

        @Expose
        @SerializedName("alert_name")
        val alertName: String = ""

        // Cell order must match getTitleItems (object, alert, information, time, location), so
        // adding or moving a cell needs the same change there. The location cell also gets the
        // result of Utility.getLocationDetails, called with the location text and the coordinates.
        override fun getTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(vehicleName),
                TableRowData(alertName),
                TableRowData(comment),
                TableRowData(dateTime),
                TableRowData(location, Utility.getLocationDetails(location, lat, lng))
            )
        }

        companion object {
            fun getTitleItems(context: Context): ArrayList<TitleItem> {
                val titleItem = ArrayList<TitleItem>()
                titleItem.add(TitleItem(context.getString(R.string.master_object)))
                // The alert, information and location titles pass Gravity.START as valueGravity;
                // the information, time and location titles also pass a second argument of 160,
                // 160 and 200.
                titleItem.add(TitleItem(context.getString(R.string.alert), valueGravity = Gravity.START))
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.master_alert_information),
                        160,
                        valueGravity = Gravity.START
                    )
                )
                titleItem.add(TitleItem(context.getString(R.string.master_alert_time), 160))
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.master_location), 200,
                        valueGravity = Gravity.START
                    )
                )
                return titleItem
            }
        }
    }
}
