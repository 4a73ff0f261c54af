/*
 * Models one vehicle's idle summary decoded from JSON via Gson and turns it into a report table
 * row. It uses the same two steps as the idle detail model: getTitleItems fills the companion's
 * shared alTitleItem from the header names, and then getTableRowData orders this item's cells by
 * that list. Calling getTableRowData first yields an empty row, because the list starts empty. The
 * distance cell is formatted text, not the raw double.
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
import java.util.Locale
import welratec.trakzee.R

class IdleSummaryItem : Serializable, ITableData {
    @SerializedName("VEHICLE_NO")
    lateinit var vehicleNo: String

    @SerializedName("TOTAL_NO_OF_IDLE")
    lateinit var totalNoOfIdle: String

    @SerializedName("TOTAL_IDLE_TIME")
    lateinit var totalIdleTime: String

    @SerializedName("MAX_IDLE_TIME")
    lateinit var maxIdleTime: String

    @SerializedName("duration_unit")
    var durationUnit: String? = ""

    /**
     * Same matching as the detail model: for each shared column key, add the value cell with that
     * key. Column keys with no cell are skipped. Example: columns [vehicle_info, total_running_km]
     * give [vehicleNo, distancePrecise].
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val list = arrayListOf<TableRowData>()
            val alTitle = ArrayList<String>()
            for (item in alTitleItem) alTitle.add(item.keyItem)
            val alValue = createTableRowData()
            val alKey = ArrayList<String>()
            for (item in alValue) alKey.add(item.keyItem)
            for (item in alTitle) {
                if (alKey.contains(item))
                    list.add(alValue[alKey.indexOf(item)])
            }
            return list
        }

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. The value is
     * rounded to two places, so 3.14159 gives "3.14" and 7.0 gives "7.00".
     */
    val distancePrecise: String
        get() {
            return String.format(Locale.ENGLISH, "%.2f", distance)
        }

    @SerializedName("distance")
    var distance: Double = 0.0

    /**
     * Reads the lateinit fields vehicleNo, totalNoOfIdle, totalIdleTime and maxIdleTime, so each
     * must be set before a row is built. The max-idle location and times and the vehicle type
     * never reach the table.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alValueItem = arrayListOf<TableRowData>()
        alValueItem.add(TableRowData(vehicleNo, keyItem = VEHICLE))

        alValueItem.add(TableRowData(totalNoOfIdle, keyItem = NOOFIDLE))
        alValueItem.add(TableRowData(totalIdleTime, keyItem = IDLETIME))
        alValueItem.add(TableRowData(maxIdleTime, keyItem = MAXIDLE))
        alValueItem.add(TableRowData(distancePrecise, keyItem = DISTANCE))
        return alValueItem
    }

    @SerializedName("MAX_IDLE_LOCATION")
    var maxIdleAddress: String = ""

    @SerializedName("MAX_IDLE_START_TIME")
    var maxIdleStartTime: String = ""

    @SerializedName("MAX_IDLE_END_TIME")
    var maxIdleEndTime: String = ""

    @SerializedName("VEHICLE_TYPE")
    lateinit var vehicleType: String

    @SerializedName("VEHICLE_ID")
    var vehicleID: Int = 0

    companion object {
        const val VEHICLE = "vehicle_info"
        const val NOOFIDLE = "no_of_times"
        const val IDLETIME = "total_idle_duration"
        const val MAXIDLE = "longest_idle"
        const val DISTANCE = "total_running_km"
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            alTitleItem.add(TitleItem(context.getString(R.string.bv), valueGravity = Gravity.END, keyItem = NOOFIDLE, fieldDataType = FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.ru), 80, keyItem = IDLETIME))
            alTitleItem.add(TitleItem(context.getString(R.string.Nu), keyItem = MAXIDLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Bt), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            return alTitleItem
        }

        /**
         * The vehicle column always comes first and is the only sortable one. The remaining
         * columns follow the header-name order, and names with no matching title are ignored.
         * Example: headers [longest_idle, vehicle_info, foo] give the columns vehicle_info,
         * longest_idle.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE, sorting = true))
            val alKey = arrayListOf<String>()
            alCustomizedReportItem.forEach { alKey.add(it.name) }
            // Only the first vehicle_info is removed; a repeated one would add that column again.
            alKey.remove(VEHICLE)
            val alTitle = createTitleItem(context)
            val alKeyItem = ArrayList<String>()
            for (item in alTitle) alKeyItem.add(item.keyItem)
            for (key in alKey) {
                if (alKeyItem.contains(key))
                    alTitleItem.add(alTitle[alKeyItem.indexOf(key)])
            }
            return alTitleItem
        }

        /**
         * This is separate from the detail model's list but is shared by every summary item, so
         * one getTitleItems call sets the columns for all rows built after it.
         */
        var alTitleItem = ArrayList<TitleItem>()

    }
}
