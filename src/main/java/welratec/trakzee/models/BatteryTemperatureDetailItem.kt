/*
 * Maps one Gson-parsed battery temperature reading to a table row for the report library.
 * getTitleItems builds the column list from the chosen headers and stores it in the companion's
 * shared alTitleItem. getTableRowData later reads that same list to pick and order this item's
 * cells, so titles must be built before any rows are built, or every row comes back empty. Cells
 * and titles are matched only by a shared string key.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class BatteryTemperatureDetailItem : ITableData, Serializable {
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @SerializedName("speed")
    var speed = 0

    @SerializedName("date_and_time")
    var dateTime = ""

    @SerializedName("temperature_value")
    var temperatureValue = ""

    @SerializedName("ign_status")
    var ignStatus = ""

    /**
     * Defaults to "--" rather than an empty string, so a reading parsed without a location key
     * still shows a placeholder cell.
     */
    @SerializedName("location")
    var location = "--"

    /**
     * Holds expand state only and has no SerializedName, unlike the fields above.
     */
    var isExpand: Boolean = false


    /**
     * Builds a new LatLng on every read, so it always follows the current lat and lng; both start
     * at 0.0.
     */
    val position: LatLng
        get() = LatLng(lat, lng)

    // Row cells ordered by the keys of the current title items
    override fun getTableRowData(): ArrayList<TableRowData> {
            // Cells follow title order, and a title with no matching cell key is skipped; for
            // titles [date_and_time, speed] the result is [dateTime, speed as text].
            val alTableRowData = ArrayList<TableRowData>()
            val alTitleItemTemp: ArrayList<String> = ArrayList()
            for (s in alTitleItem) {
                alTitleItemTemp.add(s.keyItem)
            }
            val alRowData: ArrayList<TableRowData> = createTableRowData()
            val alTableRawDataTemp: ArrayList<String> = ArrayList()
            for (rowData in alRowData) {
                alTableRawDataTemp.add(rowData.keyItem)
            }

            for (tempItem in alTitleItemTemp) {
                if (alTableRawDataTemp.contains(tempItem)) {
                    alTableRowData.add(alRowData[alTableRawDataTemp.indexOf(tempItem)])
                }
            }
            return alTableRowData
        }

    /**
     * Lists every possible cell in a fixed order, with the show_map cell holding empty text; speed
     * is turned into text, so 45 becomes "45".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(dateTime, keyItem = DATE_TIME),
            TableRowData(temperatureValue, keyItem = TEMPERATURE_VALUE),
            TableRowData(ignStatus, keyItem = IGN_STATUS),
            TableRowData(speed.toString(), keyItem = SPEED),
            TableRowData(location, keyItem = LOCATION),
            TableRowData("", keyItem = MAP),
        )
    }

    companion object {
        const val DATE_TIME = "date_and_time"
        const val TEMPERATURE_VALUE = "temperature_value"
        const val IGN_STATUS = "ign_status"
        const val SPEED = "speed"
        const val LOCATION = "location"
        const val MAP = "show_map"

        /**
         * Shared by every instance and refilled in place by getTitleItems, so all rows built
         * afterwards follow the last header set.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Catalogue of possible columns: getTitleItems only picks from it, so a header name not
         * listed here never becomes a column. The speed column is marked as integer data.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.st), 200, keyItem = DATE_TIME))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.yw),
                    keyItem = TEMPERATURE_VALUE
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.yu), keyItem = IGN_STATUS))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.kK),
                    keyItem = SPEED,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Sr),
                    230,
                    keyItem = LOCATION
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.Ls), 80, keyItem = MAP))
            return alTitleItem
        }

        // Fixed date/time column first, then the customized columns in their given order
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing rather than reassigning keeps the same list object, so any holder of an
            // earlier returned reference sees the new columns.
            alTitleItem.clear()
            // This leading date column is built fresh here and lacks the 200 argument that
            // createTitleItem gives its own date column.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.st),
                    keyItem = DATE_TIME
                )
            )

            val alCustomizedReportTemp = ArrayList<String>()
            for (customizedReport in alCustomizedReportItem) {
                alCustomizedReportTemp.add(customizedReport.name)
            }
            // Drops only the first date_and_time header, so the fixed column is not added twice;
            // headers [speed, date_and_time, foo] give titles [date_and_time, speed], since foo
            // matches no key.
            alCustomizedReportTemp.remove(DATE_TIME)
            val alTitleItemTemp = createTitleItem(context)
            val alTitleItemTempKey = ArrayList<String>()
            for (item in alTitleItemTemp) {
                alTitleItemTempKey.add(item.keyItem)
            }

            for (customizedReport in alCustomizedReportTemp) {
                if (alTitleItemTempKey.contains(customizedReport)) {
                    alTitleItem.add(alTitleItemTemp[alTitleItemTempKey.indexOf(customizedReport)])
                }
            }
            return alTitleItem
        }
    }
}
