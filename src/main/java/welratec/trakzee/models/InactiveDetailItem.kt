/*
 * Maps one inactive-period record, filled from JSON by the @SerializedName keys, onto report table
 * rows, while the companion holds the column list. getTitleItems rebuilds the shared alTitleItem
 * from a header list. getTableRowData then builds every possible row and keeps only those whose
 * key matches a column, in column order. Both the list and the reference getTitleItems returns are
 * shared by every instance, so getTitleItems must run before rows are requested; otherwise each
 * instance yields an empty list.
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
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class InactiveDetailItem : Serializable, ITableData {
    @SerializedName("LAT")
    var lat = 0.0

    @SerializedName("LNG")
    var lng = 0.0

    @SerializedName("start_lat")
    var startLat = 0.0

    @SerializedName("start_lng")
    var startLng: Double = 0.0

    @SerializedName("VEHICLE_ID")
    var vehicleId: Int = 0

    @SerializedName("START_DATE")
    var startDate: String = ""

    @SerializedName("END_DATE")
    var endDate: String = ""

    @SerializedName("START_TIME")
    var startTime: String = ""

    /**
     * An empty end time reads as "--", so an empty endDate and endTime give the active-time row
     * the text " --"; any other value is returned unchanged.
     */
    @SerializedName("END_TIME")
    var endTime: String = ""
        get() = if (field.equals("", ignoreCase = true)) "--" else field

    @SerializedName("LOCATION")
    var location: String = "--"

    @SerializedName("INACTIVE_DURATION")
    var incativeDuration: String = ""

    @SerializedName("active_location")
    var activeLocation: String = ""

    @SerializedName("pwr")
    var pwr: String = ""

    @SerializedName("gps")
    var gps: String = ""

    var isExpand: Boolean = false

    var inactiveNo: String = ""

    @SerializedName("Path")
    var pathPoly: String? = ""

    @SerializedName("driver")
    var driver: String? = ""

    @SerializedName("from_lat")
    var fromLat: String? = ""

    @SerializedName("from_lon")
    var fromLon: String? = ""

    @SerializedName("to_lat")
    var toLat: String? = ""

    @SerializedName("to_lon")
    var toLon: String? = ""
    /**
     * Builds one row for every column key, whatever the current columns are. The two location rows
     * also get a link from Utility.buildMapsUrl: location uses lat/lng, while activeLocation uses
     * startLat/startLng. The inactive-time text starts with a space.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(inactiveNo, keyItem = INACTIVEORDER),
            TableRowData(incativeDuration, keyItem = INACTIVEDURATION),
            TableRowData(" $startDate $startTime", keyItem = INACTIVETIME),
            TableRowData(location, Utility.buildMapsUrl(location, lat, lng), INACTIVELOCATION),
            TableRowData("$endDate $endTime", keyItem = ACTIVETIME),
            TableRowData(
                activeLocation,
                Utility.buildMapsUrl(activeLocation, startLat, startLng),
                ACTIVELOCATION
            ),
            TableRowData(pwr, keyItem = POWER),
            TableRowData(gps, keyItem = GPS)
        )
    }

    /**
     * The result depends on the last getTitleItems call made through any instance; if alTitleItem
     * is empty, this returns an empty list. indexOf picks the first row carrying each key.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        var list = ArrayList<TableRowData>()
        // Keeps only the rows whose key is among the current title items, in title order
        val identifiers = alTitleItem.map { it.keyItem }
        val filteredItems = createTableRowData()
        val map = filteredItems.map { it.keyItem }
        for (identifier in identifiers) {
            if (map.contains(identifier)) {
                list.add(filteredItems[map.indexOf(identifier)])
            }
        }
        return list
    }

    companion object {
        const val INACTIVEORDER: String = "inactive_order"
        const val INACTIVEDURATION: String = "inactive_duration"
        const val INACTIVETIME: String = "inactive_time"
        const val INACTIVELOCATION: String = "inactive_location"
        const val ACTIVETIME: String = "active_time"
        const val ACTIVELOCATION: String = "active_location"
        const val POWER: String = "power_status"
        const val GPS: String = "gps_status"
        /**
         * Shared by all instances; getTitleItems clears and refills it in place, and
         * getTableRowData filters against it.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            var alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.Cu), 80, keyItem = INACTIVEORDER))
            alTitleItem.add(TitleItem(context.getString(R.string.Au), 120, keyItem = INACTIVEDURATION))
            alTitleItem.add(TitleItem(context.getString(R.string.Du), keyItem = INACTIVETIME))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bu),
                    200,
                    valueGravity = Gravity.START,
                    keyItem = INACTIVELOCATION
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.Ts), keyItem = ACTIVETIME))
            alTitleItem.add(TitleItem(context.getString(R.string.z0), keyItem = ACTIVELOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.Sv), keyItem = POWER))
            alTitleItem.add(TitleItem(context.getString(R.string.Vn), keyItem = GPS))
            return alTitleItem
        }

        /**
         * Clears and refills the shared list and returns that same list. The order column always
         * comes first and is typed INT; remove drops only the first "inactive_order" from the
         * header names. Example: headers gps_status, inactive_order, power_status, xyz give the
         * columns order, gps, power, and xyz is skipped because it has no title. A name repeated
         * in the headers adds its title twice.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Cu),
                    80,
                    keyItem = INACTIVEORDER,
                    fieldDataType = FieldDataType.INT
                )
            )
            // Adds the remaining columns in the order of alCustomizedReportItem
            val identifiers = alCustomizedReportItem.map { it.name }.toMutableList()
            identifiers.remove(INACTIVEORDER)
            val filteredItems = createTitleItem(context)
            val map = filteredItems.map { it.keyItem }
            for (identifier in identifiers) {
                if (map.contains(identifier)) {
                    alTitleItem.add(filteredItems[map.indexOf(identifier)])
                }
            }
            return alTitleItem
        }
    }
}
