/*
 * Describes one vehicle's row in a parameter summary table, read from JSON by Gson, and builds
 * both the column titles and the matching cells. The companion's getTitleItems fills the shared
 * alTitleItem list, and each item's getTableRowData walks that same list. Titles must therefore be
 * built before rows are read, and every row follows the column set built last.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Hashtable
import welratec.trakzee.R

class EVParameterSummaryItem : Serializable, ITableData {

    companion object {
        const val DATETIME = "last_data"
        const val LOCATION = "location"
        const val IGN = "ignition_status"
        const val POWER = "power_status"
        const val GPS = "gps_status"
        const val SPEED = "speed"
        const val DEVICE_BATTERY = "battery_percentage"
        const val DEVICE_BATTERY_VOLTAGE = "battery_voltage"
        /**
         * Shared by all instances: getTitleItems overwrites it and getTableRowData reads it, so it
         * holds whichever column set was built most recently.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Master list of known columns; its keys match the row keys in createTableRowData, which
         * is how getTableRowData pairs a title with a field. Only the battery percentage column
         * sets a width.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val items = ArrayList<TitleItem>()
            items.add(TitleItem(context.getString(R.string.st), keyItem = DATETIME))
            items.add(TitleItem(context.getString(R.string.Sr), keyItem = LOCATION))
            items.add(TitleItem(context.getString(R.string.kp), keyItem = IGN))
            items.add(TitleItem(context.getString(R.string.OE), keyItem = POWER))
            items.add(TitleItem(context.getString(R.string.Vn), keyItem = GPS))
            items.add(TitleItem(context.getString(R.string.kK), keyItem = SPEED))
            items.add(TitleItem(context.getString(R.string.Cd), keyItem = DEVICE_BATTERY, width = 120))
            items.add(TitleItem(context.getString(R.string.Dd), keyItem = DEVICE_BATTERY_VOLTAGE))
            return items
        }

        /**
         * Builds the columns in three groups: date-time first, then the customized report names
         * that match a known key in the customized order, then one param_ plus id column per
         * alKeyList entry. Example: names speed, last_data, location, foo with one DefaultItem of
         * id 5 give last_data, speed, location, param_5, and foo is dropped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<welratec.trakzee.models.Header>,
            alKeyList: ArrayList<DefaultItem> = ArrayList()
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.st), keyItem = DATETIME))
            val alCustomizedTitle: MutableList<String?> = ArrayList(alCustomizedReportItem.map { it.name })
            // Date-time was already added first, so its name is removed here to keep it from
            // appearing twice; remove drops only the first match.
            alCustomizedTitle.remove(DATETIME)
            val alTitleItemTemp = createTitleItem(context)
            val titleKeys = alTitleItemTemp.map { it.keyItem }
            // Keep only the known columns, in the order chosen by the customized report
            alCustomizedTitle.forEach { key ->
                if (titleKeys.contains(key))
                    alTitleItem.add(alTitleItemTemp[titleKeys.indexOf(key)])
            }
            alKeyList.forEach {
                alTitleItem.add(TitleItem(it.name, keyItem = "param_${it.id}"))
            }
            return alTitleItem
        }
    }

    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle")
    var vehicleNo: String = ""

    @SerializedName("last_data")
    var dateTime: String = ""

    @SerializedName("location")
    var location: String = ""

    @SerializedName("ignition_status")
    var ign: String = ""

    @SerializedName("power_status")
    var power: String = ""

    @SerializedName("gps_status")
    var gps: String = ""

    @SerializedName("speed")
    var speed: String = ""

    @SerializedName("battery_percentage")
    var deviceBattery: String = ""

    @SerializedName("battery_voltage")
    var deviceBatteryVoltage: String = ""

    /**
     * Holds values for columns outside the fixed fields; an entry is shown only when its key
     * equals a generated title key such as param_5.
     */
    @SerializedName("parameter_data")
    var reportData: Hashtable<String, String> = Hashtable()

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().also {
            it.add(TableRowData(dateTime, keyItem = DATETIME))
            it.add(TableRowData(location, keyItem = LOCATION))
            it.add(TableRowData(ign, keyItem = IGN))
            it.add(TableRowData(power, keyItem = POWER))
            it.add(TableRowData(gps, keyItem = GPS))
            it.add(TableRowData(speed, keyItem = SPEED))
            it.add(TableRowData(deviceBattery, keyItem = DEVICE_BATTERY))
            it.add(TableRowData(deviceBatteryVoltage, keyItem = DEVICE_BATTERY_VOLTAGE))
        }
    }

    /**
     * Returns one cell per current title, in title order, so the cells line up with the headers. A
     * key with no fixed field and no reportData entry gives an empty cell, and an empty title list
     * gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRow = ArrayList<TableRowData>()
        val tableTitleKeys = alTitleItem.map { it.keyItem }
        val alTableItem = createTableRowData()
        val alTableRowKeys = alTableItem.map { it.keyItem }
        // Known columns come from the fixed fields, any other key from the parameter data
        tableTitleKeys.forEach { titleKey ->
            if (alTableRowKeys.contains(titleKey)) {
                alTableRow.add(alTableItem[alTableRowKeys.indexOf(titleKey)])
            } else {
                val value = reportData[titleKey] ?: ""
                alTableRow.add(TableRowData(value, keyItem = titleKey))
            }
        }
        return alTableRow
    }
}
