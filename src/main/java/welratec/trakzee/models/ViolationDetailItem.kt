/*
 * Holds one violation event parsed from JSON and turns it into a row of the report table. The
 * companion's getTitleItems fills the shared alTitleItem list with the columns chosen by a list of
 * Header entries. Each instance's getTableRowData then reads that same list to pick and order its
 * cells by key, so getTitleItems must run before any rows are built. Columns and cells are matched
 * only through the key constants, so a header name with no matching constant is dropped.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import java.io.Serializable

@Keep
class ViolationDetailItem : Serializable, ITableData {

    @SerializedName("date")
    var date = ""

    @SerializedName("time")
    var time = ""

    @SerializedName("location")
    var location = ""

    @SerializedName("event_name")
    var eventType = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("event_type_id")
    var eventId = 0

    @SerializedName("object_status")
    var objectStatus = ""

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0

    var isExpand = false

    /**
     * Built fresh from lat and lon on each read; both stay 0.0 when the JSON carries no
     * coordinates.
     */
    val position: LatLng
        get() = LatLng(lat, lon)

    companion object {
        const val DATETIME = "date_time"
        const val EVENT_TYPE = "event_type"
        const val LOCATION = "location"
        const val OBJECT_STATUS = "object_status"
        const val DURATION = "duration"

        // Shared by every instance and overwritten by each getTitleItems call; while it is empty,
        // getTableRowData returns no cells.
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        // The date/time column always comes first; the rest follow the customized report order.
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.tu), keyItem = DATETIME))
            val headerNames = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first date_time entry, because that column was already added
            // above. For example, headers [event_type, date_time, location, foo] give the columns
            // date/time, event type and location, and foo is skipped.
            headerNames.remove(DATETIME)
            val tempItem = createTitleItem(context)
            val check = tempItem.map { it.keyItem }
            for (item in headerNames) {
                if (check.contains(item)) {
                    // A header listed twice adds the same TitleItem twice.
                    val index = check.indexOf(item)
                    alTitleItem.add(tempItem[index])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val temp = arrayListOf<TitleItem>()
            // Each key here must also appear in createTableRowData, or that column gets no cell in
            // getTableRowData.
            temp.add(TitleItem(context.getString(R.string.st), width = 80, keyItem = DATETIME))
            temp.add(TitleItem(context.getString(R.string.wk), width = 200, keyItem = EVENT_TYPE))
            temp.add(TitleItem(context.getString(R.string.Sr), width = 200, valueGravity = Gravity.END, keyItem = LOCATION))
            temp.add(TitleItem(context.getString(R.string.Kf), keyItem = DURATION))
            temp.add(TitleItem(context.getString(R.string.Rz), valueGravity = Gravity.CENTER, keyItem = OBJECT_STATUS))
            return temp
        }
    }

    // Rows are returned in the order of the currently selected title columns.
    override fun getTableRowData(): ArrayList<TableRowData> {
        val temp = arrayListOf<TableRowData>()
        val titleKeys = alTitleItem.map { it.keyItem }
        val tempTableRowData = createTableRowData()
        val check = tempTableRowData.map { it.keyItem }
        for (item in titleKeys) {
            if (check.contains(item)) {
                val index = check.indexOf(item)
                temp.add(tempTableRowData[index])
            }
        }
        return temp
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData("$date $time", keyItem = DATETIME),
            TableRowData(rowValue = eventType, keyItem = EVENT_TYPE),
            TableRowData(rowValue = location, hyperlink = Utility.getLocationText(location, lat, lon), keyItem = LOCATION),
            TableRowData(rowValue = duration, keyItem = DURATION),
            TableRowData(rowValue = objectStatus, keyItem = OBJECT_STATUS)
        )
    }
}
