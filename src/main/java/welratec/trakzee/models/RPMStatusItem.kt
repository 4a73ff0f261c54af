/*
 * Represents one RPM status record read by Gson and turns it into report table cells, with columns
 * taken from the customized report settings. The companion's getTitleItems puts the status column
 * first and appends the other columns named in the settings. It keeps the result in the shared
 * alTitleItem, which getTableRowData reads to order each record's cells. Rows must be built after
 * the titles so the cells match the current columns.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Every field defaults to an empty string, so a key missing from the JSON gives a blank cell
 * rather than a null.
 */
class RPMStatusItem : Serializable, ITableData {

    @Expose
    @SerializedName("rpm_calibration_id")
    var rpmCalibrationId: String = ""

    @Expose
    @SerializedName("last_data_time")
    var lastDataTime: String = ""

    @Expose
    @SerializedName("port")
    var port: String = ""

    @Expose
    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @Expose
    @SerializedName("location")
    var location: String = ""

    @Expose
    @SerializedName("vehicle_status")
    var vehicleStatus: String = ""

    @Expose
    @SerializedName("rpm_value")
    var rpmValue: String = ""

    @Expose
    @SerializedName("vehicle")
    var vehicle: String = ""

    /**
     * vehicle fills the OBJECT column, whose key is "type". rpmValue is passed on as received text
     * and is not parsed as a number.
     */
    fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(vehicleStatus, keyItem = STATUS),
        TableRowData(vehicle, keyItem = OBJECT),
        TableRowData(location, keyItem = LOCATION),
        TableRowData(port, keyItem = PORT),
        TableRowData(lastDataTime, keyItem = LAST_DATA_TIME),
        TableRowData(rpmValue, keyItem = RPM_VALUE),
    )

    /**
     * Uses the same key matching as the detail summary rows. Titles [STATUS, PORT] give
     * [vehicleStatus cell, port cell], and an empty alTitleItem gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list: ArrayList<TableRowData> = ArrayList()
        val listKey = ArrayList<String>()
        for (item in alTitleItem) {
            listKey.add(item.keyItem)
        }

        val tableRowData = createTableRowData()
        val listTableDataKey = ArrayList<String>()
        for (item in tableRowData) {
            listTableDataKey.add(item.keyItem)
        }

        for (key in listKey) {
            if (listTableDataKey.contains(key)) {
                list.add(tableRowData[listTableDataKey.indexOf(key)])
            }
        }
        return list
    }

    companion object {
        const val STATUS = "vehicle_status"
        const val OBJECT = "type"
        const val LOCATION = "location"
        const val PORT = "port_no"
        const val LAST_DATA_TIME = "last_update_time"
        const val RPM_VALUE = "rpmvalue"

        /**
         * This list is shared by every RPMStatusItem and is separate from RPMDetailSummaryItem's
         * list, so each report keeps its own columns.
         */
        var alTitleItem = ArrayList<TitleItem>()

        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            // Status is centered at width 80 here, but getTitleItems builds its leading status
            // column with only text and key.
            titleItems.add(
                TitleItem(
                    context.getString(R.string.status),
                    width = 80,
                    valueGravity = Gravity.CENTER_HORIZONTAL,
                    keyItem = STATUS
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.`object`),
                    keyItem = OBJECT
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.location),
                    keyItem = LOCATION
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.port), width = 80,
                    keyItem = PORT
                )
            )

            titleItems.add(
                TitleItem(
                    context.getString(R.string.master_last_data_time),
                    width = 80,
                    keyItem = LAST_DATA_TIME
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.rpm_value),
                    width = 80,
                    valueGravity = Gravity.END,
                    keyItem = RPM_VALUE
                )
            )

            return titleItems
        }

        /**
         * Settings names ["rpmvalue", "vehicle_status", "port_no"] become [STATUS, RPM_VALUE,
         * PORT]. Status always leads, and the rest follow the settings order.
         */
        fun getTitleItems(
            context: Context, alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing makes each call start over. Callers get back the shared list itself, which
            // the next call overwrites.
            alTitleItem.clear()

            //First item for Row(which you have designed)
            alTitleItem.add(TitleItem(context.getString(R.string.status), keyItem = STATUS))

            //Added list of Key item which added into customized report in setting
            val listKeyFromSetting = ArrayList<String>()
            for (item in alCustomizedReportItem) {
                listKeyFromSetting.add(item.name)
            }
            // Removing the first STATUS keeps the fixed first column from being added again when
            // the settings name it too.
            listKeyFromSetting.remove(STATUS)

            //Added all list of TitleItem
            val listTitle = createTitleItem(context)
            val listTitleItemKey = ArrayList<String>()
            for (item in listTitle) {
                listTitleItemKey.add(item.keyItem)
            }


            //Finally combining above two list -
            // if whatever we print in setting then we will show in above design
            for (key in listKeyFromSetting) {
                // Header names that match no key here are dropped without error.
                if (listTitleItemKey.contains(key)) {
                    alTitleItem.add(listTitle[listTitleItemKey.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }
}
