/*
 * Models one idle event decoded from JSON via Gson and turns it into one report table row whose
 * cells follow the columns the user picked. getTitleItems builds the column list from header names
 * and stores it in the companion's alTitleItem, which every instance shares. getTableRowData reads
 * that list, so it must run after getTitleItems; before that the list is empty and every row comes
 * back empty. Because the list is static, a later getTitleItems call reorders the rows built
 * afterwards.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class IdleDetailItem : Serializable, ITableData {
    var isExpand: Boolean = false
    var idleNo: String = ""
    /**
     * Walks the shared column keys in order and, for each one, takes the value cell whose key
     * matches. Keys with no value cell are skipped, so the row is never longer than the column
     * list. Example: columns [idle_order, driver_name] give the cells [idleNo, driver] in that
     * order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val list = arrayListOf<TableRowData>()
            val alTitle = ArrayList<String>()
            for (item in alTitleItem) alTitle.add(item.keyItem)
            val alValue = createTableRowData()
            val alKey = ArrayList<String>()
            for (item in alValue) alKey.add(item.keyItem)
            for (item in alTitle) {
                // indexOf returns the first match, and value keys are unique here, so each column
                // maps to exactly one cell.
                if (alKey.contains(item))
                    list.add(alValue[alKey.indexOf(item)])
            }
            return list
        }
    @SerializedName("mstarttime")
    var millis: Long = 0

    @SerializedName("driver_name")
    var driver: String = ""

    @SerializedName("startdate")
    lateinit var startDate: String

    @SerializedName("starttime")
    lateinit var startTime: String

    @SerializedName("enddate")
    lateinit var endDate: String

    @SerializedName("endtime")
    lateinit var endTime: String

    @SerializedName("duration")
    lateinit var duration: String

    @SerializedName("location")
    var location: String = ""

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0
    /**
     * Builds a new LatLng on each read; with no coordinates in the JSON it is (0.0, 0.0).
     */
    val position get() = LatLng(lat, lon)

    @SerializedName("duration_unit")
    var durationUnit: String? = ""

    /**
     * Reads all five lateinit strings, so each must be set, by Gson or by assignment, before a row
     * is built.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alValueItem = arrayListOf<TableRowData>()
        alValueItem.add(TableRowData(idleNo, keyItem = IDLEORDER))
        alValueItem.add(TableRowData("$startDate $startTime", keyItem = IDLESTARTTIME))
        alValueItem.add(TableRowData("$endDate $endTime", keyItem = IDLEENDTIME))
        alValueItem.add(TableRowData(duration, keyItem = IDLEDURATION))
        alValueItem.add(TableRowData(location, Utility.getAddress(location, lat, lon), IDLELOCATION))
        alValueItem.add(TableRowData(this.driver, keyItem = DRIVER))
        return alValueItem
    }

    companion object {
        const val IDLEORDER = "idle_order"
        const val IDLESTARTTIME = "idle_start_time"
        const val IDLEENDTIME = "idle_end_time"
        const val IDLEDURATION = "idle_duration"
        const val IDLELOCATION = "idle_location"
        const val DRIVER = "driver_name"

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.tu), 80, keyItem = IDLEORDER, fieldDataType = FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.wu), 200, keyItem = IDLESTARTTIME))
            alTitleItem.add(TitleItem(context.getString(R.string.uu), 200, keyItem = IDLEENDTIME, valueGravity = Gravity.END))
            alTitleItem.add(TitleItem(context.getString(R.string.su), keyItem = IDLEDURATION, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.vu), 200, keyItem = IDLELOCATION, valueGravity = Gravity.START))
            alTitleItem.add(TitleItem(context.getString(R.string.gf), 160, keyItem = DRIVER, valueGravity = Gravity.START))
            return alTitleItem
        }

        /**
         * Always puts the sortable order column first, then adds columns in the order of the
         * header names. Unknown names are dropped. Example: headers [driver_name, idle_order,
         * idle_duration] give the columns idle_order, driver_name, idle_duration.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.tu), 80, keyItem = IDLEORDER, sorting = true, fieldDataType = FieldDataType.INT))
            val alKey = arrayListOf<String>()
            alCustomizedReportItem.forEach { alKey.add(it.name) }
            // ArrayList.remove drops only the first idle_order, so a second one would add that
            // column twice.
            alKey.remove(IDLEORDER)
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
         * Shared by all instances, and returned by reference, so callers holding it see it change
         * on the next getTitleItems call.
         */
        var alTitleItem = ArrayList<TitleItem>()

    }
}
