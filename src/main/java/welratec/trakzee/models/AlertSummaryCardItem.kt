/*
 * Maps alert summary JSON into table rows whose columns are picked and ordered at runtime from a
 * list of headers. getTitleItems rebuilds the shared companion list alTitleItem: the vehicle
 * column always comes first, then each header name that matches a known key, in header order.
 * getTableRowData reads that same shared list to put each row's cells in the title order. So
 * getTitleItems must run before any rows are read, and because the list is static, the latest call
 * sets the columns for every instance.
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
import java.io.Serializable
import welratec.trakzee.R

class AlertSummaryCardItem : Serializable, ITableData {

    companion object {
        /**
         * Shared by all instances and empty until the first getTitleItems call, so rows read
         * before that get no cells.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Each key is both the JSON name of the matching field and the Header.name value that
         * selects the column; titles and cells are paired only through these keys.
         */
        const val VEHICLE = "vehicle_info"
        const val ALERT_TYPE = "alarm"
        const val DURATION = "comment"
        const val NO_OF_ALERTS = "no_of_alerts_vehicle"
        const val SEVERITY = "severity"


        /**
         * Example: headers [alarm, vehicle_info, severity, foo] give columns vehicle, alarm,
         * severity; foo has no catalogue entry and is dropped.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE,
                    fieldName = "vehicleNo",
                    sorting = true
                )
            )
            val keys = ArrayList<String>()
            alCustomizedReportItem.forEach { keys.add(it.name) }
            // remove drops only the first match, so a repeated vehicle_info header would also add
            // the plain vehicle entry from the catalogue, giving two vehicle columns.
            keys.remove(VEHICLE)

            // The catalogue is built fresh on each call, so titles are re-read from the given
            // Context's resources every time.
            val items = createTitleItem(context)
            val itemKeyList = items.map { it.keyItem }
            for (key in keys) {
                // indexOf returns the first match. A header name that appears twice adds the same
                // TitleItem twice, and getTableRowData then repeats that cell.
                if (itemKeyList.contains(key)) {
                    alTitleItem.add(items[itemKeyList.indexOf(key)])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitle = ArrayList<TitleItem>()
            // This entry has no fieldName or sorting, unlike the vehicle title added first, and is
            // only reached through a repeated vehicle_info header.
            alTitle.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            alTitle.add(
                TitleItem(
                    context.getString(R.string.Z6),
                    160,
                    keyItem = ALERT_TYPE,
                    fieldName = "alertType",
                    sorting = true
                )
            )
            alTitle.add(
                TitleItem(
                    context.getString(R.string.P6),
                    160,
                    keyItem = DURATION,
                    fieldName = "alertDuration",
                    sorting = true
                )
            )
            // Count column: start gravity and INT field type, with no sorting flag.
            alTitle.add(
                TitleItem(
                    context.getString(R.string.Gy),
                    valueGravity = Gravity.START,
                    keyItem = NO_OF_ALERTS,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitle.add(TitleItem(context.getString(R.string.vJ), keyItem = SEVERITY))
            return alTitle
        }
    }

    /**
     * These three ids come from JSON only and never appear as table cells.
     */
    @SerializedName("categoey_id")
    @Expose
    var alertTypeId: Int = 0

    @SerializedName("severity_id")
    @Expose
    var severityTypeId: Int = 0


    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int = 0

    // for duration
    @SerializedName("comment")
    @Expose
    var alertDuration: String = ""


    @SerializedName("no_of_alerts_vehicle")
    @Expose
    var totalAlert: String = ""

    @SerializedName("vehicle_info")
    @Expose
    var vehicleNo: String = ""

    @SerializedName("alarm")
    @Expose
    var alertType: String = ""

    @SerializedName("severity")
    @Expose
    var severity: String = ""


    /**
     * One cell per known key in a fixed order; getTableRowData reorders and filters these cells.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {

        val list = arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(alertType, keyItem = ALERT_TYPE),
            TableRowData(alertDuration, keyItem = DURATION),
            TableRowData(totalAlert, keyItem = NO_OF_ALERTS),
            TableRowData(severity, keyItem = SEVERITY),
        )
        return list
    }

    /**
     * Example: alTitleItem keys [vehicle_info, severity, alarm] give the cells vehicleNo,
     * severity, alertType. If alTitleItem is empty, the result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val dataList = ArrayList<TableRowData>()
        val itemsKeyList = alTitleItem.map { it.keyItem }
        val trDataList = createTableRowData()
        val trDataKeyList = trDataList.map { it.keyItem }
        for (itemKey in itemsKeyList) {
            if (trDataKeyList.contains(itemKey)) {
                dataList.add(trDataList[trDataKeyList.indexOf(itemKey)])// keep the order of the title columns
            }
        }
        return dataList
    }
}
