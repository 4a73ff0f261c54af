/*
 * Holds one vehicle's stop summary, filled by Gson from the upper-case JSON keys, and turns it
 * into report table cells. The companion's getTitleItems builds the column header list and stores
 * it in the shared alTitleItem. getTableRowData reads that list to order each row's cells. So
 * getTitleItems must run before rows are built, or rows come back empty. Rebuilding the headers
 * changes the column set for every instance at once.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

class StopSummaryItem : Serializable, ITableData {
    @SerializedName("RUNNINGDISTANCE")
    var runningdistance = 0.0

    @SerializedName("VEHICLE_ID")
    var vehicleID = 0

    @SerializedName("COMPANY")
    var company = ""

    @SerializedName("VEHICLE_TYPE")
    var vehicleType = ""

    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber = ""

    @SerializedName("STOPTIME")
    var stoptime = ""

    @SerializedName("DURATION_UNIT")
    var durationUnit = ""

    @SerializedName("RUNNINGTIME")
    var runningtime = ""

    @SerializedName("AVGSPEED")
    var avgspeed = ""

    @SerializedName("MAXSPEED")
    var maxspeed = ""

    @SerializedName("IDELTIME")
    var ideltime = ""

    @SerializedName("INACTIVETIME")
    var inactivetime = ""

    @SerializedName("ALERT")
    var alert = ""

    @SerializedName("DATE")
    var date = ""

    @SerializedName("TOTALSTOP")
    var totalstop = ""

    @SerializedName("SPEEDUNIT")
    var speedunit = ""

    @SerializedName("max_stop")
    var maxStop = ""

    @SerializedName("MAX_STOP_LOCATION")
    var maxStoppageAddress = ""

    @SerializedName("MAX_STOP_START_TIME")
    var maxStoppageStartTime = ""

    @SerializedName("MAX_STOP_END_TIME")
    var maxStoppageEndTime = ""

    /**
     * Formats with two decimals in the device locale, e.g. 3.14159 gives "3.14", or "3,14" where
     * the comma is the decimal separator.
     */
    val roundRunningDistance: String
        get() {
            return String.format(Locale.getDefault(), "%.2f", runningdistance)
        }

    /**
     * One cell per known column key in a fixed order; getTableRowData reorders and filters these
     * to match the current headers.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNumber, keyItem = VEHICLE),
            TableRowData(totalstop, keyItem = STOP),
            TableRowData(stoptime, keyItem = STOPTIME),
            TableRowData(maxStop, keyItem = MAXSTOP),
            TableRowData(maxspeed, keyItem = MAXSPEED),
            TableRowData(alert, keyItem = ALERT),
            )
    }

    /**
     * Walks the header keys in order and takes the matching cell, skipping headers without one.
     * E.g. headers [VEHICLE, MAXSPEED, STOP] yield vehicleNumber, maxspeed, totalstop.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arrayList = ArrayList<TableRowData>()
        val headerList = alTitleItem.map {
            it.keyItem
        }
        val rowData = createTableRowData()
        val rowDataKeys = rowData.map { it.keyItem }
        headerList.forEach {
            if (rowDataKeys.contains(it)) {
                arrayList.add(rowData[rowDataKeys.indexOf(it)])
            }
        }
        return arrayList
    }

    companion object {
        const val VEHICLE = "vehicle_info"
        const val STOP = "no_of_stop"
        const val STOPTIME = "total_stop_duration"
        const val MAXSTOP = "max_stop_duration"
        const val MAXSPEED = "max_speed"
        const val ALERT = "alert"

        /**
         * Shared by all instances: written by getTitleItems, read by getTableRowData.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Sets each known column's display title from string resources, plus its width and data
         * type.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.fv), keyItem = VEHICLE),
                TitleItem(context.getString(R.string.Yu), fieldDataType = FieldDataType.INT, width = 80, keyItem = STOP),
                TitleItem(context.getString(R.string.tw), width = 80, keyItem = STOPTIME),
                TitleItem(context.getString(R.string.Vw), width = 120, keyItem = MAXSTOP),
                TitleItem(context.getString(R.string.Uw), fieldDataType = FieldDataType.INT, width = 120, keyItem = MAXSPEED),
                TitleItem(context.getString(R.string.Vs), fieldDataType = FieldDataType.INT, width = 80, keyItem = ALERT),
            )
        }


        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The vehicle column always comes first and is the only one marked searchable.
            alTitleItem.add(TitleItem(context.getString(R.string.fv), isSearchable = true, keyItem = VEHICLE))
            val headerList = ArrayList<String>()
            alCustomizedReportItem.forEach {
                headerList.add(it.name)
            }
            // Drops the vehicle key from the custom names so it is not added twice. remove takes
            // out only the first occurrence.
            headerList.remove(VEHICLE)
            val items = createTitleItem(context)
            val itemKey = items.map {
                it.keyItem
            }
            // Names with no known key are ignored. E.g. [alert, foo, no_of_stop] gives vehicle,
            // ALERT, STOP columns.
            headerList.forEach {
                if (itemKey.contains(it)) {
                    alTitleItem.add(items[itemKey.indexOf(it)])
                }
            }
            // Returns the shared list itself, so a later call clears and refills what earlier
            // callers hold.
            return alTitleItem
        }
    }
}
