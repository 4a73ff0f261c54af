/*
 * Holds one tire-pressure reading that Gson fills from JSON keys such as pressure and sensor_id,
 * and turns it into one report table row. The companion's getTitleItems fills the shared
 * alTitleItem list with the columns to show. Each instance's getTableRowData then picks and orders
 * its cells by those columns' keyItem strings. getTitleItems must run first: while alTitleItem is
 * empty, every row comes out empty.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

/**
 * The string fields default to empty or "0", so a JSON key that is absent leaves that default in
 * the cell.
 */
class TirePressureDetailItem : Serializable, ITableData {

    @SerializedName("pk")
    var pk = ""

    @SerializedName("tire_serial_number")
    var tireSerialNumber = "0"

    @SerializedName("axle_no")
    var axleNo: String = "0"

    @SerializedName("tire_position")
    var tirePosition = "0"

    @SerializedName("sensor_id")
    var sensorId = "0"

    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("battery_voltage")
    var batterVoltage = ""

    @SerializedName("temperature")
    var temperature = ""

    @SerializedName("pressure")
    var pressure = ""

    @SerializedName("speed")
    var speed = ""

    /**
     * Each cell is tagged with the key constant of its column; the order here does not set the
     * displayed order.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(tireSerialNumber, keyItem = TIRE_SERIAL_NUMBER),
        TableRowData(axleNo, keyItem = AXLE_NO),
        TableRowData(tirePosition, keyItem = TIRE_POSITION),
        TableRowData(sensorId, keyItem = SENSOR_ID),
        TableRowData(dateTime, keyItem = DATE_TIME),
        TableRowData(batterVoltage, keyItem = BATTERY_VOLTAGE),
        TableRowData(temperature, keyItem = TEMPERATURE),
        TableRowData(pressure, keyItem = PRESSURE),
        TableRowData(speed, keyItem = SPEED)
    )

    /**
     * Returns cells in alTitleItem order and drops fields that have no title. For example, titles
     * keyed axle_no, speed and pressure give [axleNo, speed, pressure].
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tableRowList = ArrayList<TableRowData>()
        // This reads the companion's shared list, so the result follows the latest getTitleItems
        // call made through any instance.
        val selectedTableKeyItem = alTitleItem.map { it.keyItem }
        val tableRowDataList = createTableRowData()
        val keyItemList =
            tableRowDataList.map { tableRowData -> tableRowData.keyItem }

        // indexOf takes the first match, so a key listed twice among the titles yields the same
        // cell twice.
        selectedTableKeyItem.forEach { key ->
            if (keyItemList.contains(key)) tableRowList.add(tableRowDataList[keyItemList.indexOf(key)])
        }
        return tableRowList
    }

    companion object {
        // for keyItem
        const val TIRE_SERIAL_NUMBER = "tire_serial_number"
        const val AXLE_NO = "axle_no"
        const val TIRE_POSITION = "tire_position"
        const val SENSOR_ID = "sensor_id"
        const val DATE_TIME = "date_time"
        const val BATTERY_VOLTAGE = "battery_voltage"
        const val TEMPERATURE = "temperature"
        const val PRESSURE = "pressure"
        const val SPEED = "speed"

        // title items to display all report items
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Builds the full catalog of optional columns as new TitleItem objects with localized
         * text; only tire position and sensor id set width 160.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.tire_serial_number),
                    keyItem = TIRE_SERIAL_NUMBER
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.axel),
                    keyItem = AXLE_NO
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.tire_position),
                    width = 160,
                    keyItem = TIRE_POSITION
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.sensor_id),
                    width = 160,
                    keyItem = SENSOR_ID
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.date),
                    keyItem = DATE_TIME
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.battery_voltage),
                    keyItem = BATTERY_VOLTAGE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.temperature),
                    keyItem = TEMPERATURE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.pressure),
                    keyItem = PRESSURE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.speed),
                    keyItem = SPEED
                )
            )
            return list
        }

        /**
         * Refills alTitleItem in place and returns that same object, so a list a caller keeps
         * changes on the next call. The sortable first column shows R.string.event text but is
         * keyed AXLE_NO, so its cells hold axleNo.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.event),
                    keyItem = AXLE_NO,
                    sorting = true
                )
            )
            // The names are copied so the axle key can be dropped without touching the caller's
            // list. remove drops only the first axle_no, so a second one would also add the Axel
            // column.
            val customItemsList = ArrayList(alCustomizedReportItem).map { it.name }.toMutableList()
            customItemsList.remove(AXLE_NO)

            val defaultList = createTitleItem(context)
            val defaultItemsList = defaultList.map { it.keyItem }

            // Columns follow the caller's header order, and names with no default title are
            // ignored. For example, the headers speed, axle_no, pressure and foo give columns
            // keyed axle_no, speed and pressure.
            customItemsList.forEach { name ->
                if (defaultItemsList.contains(name)) alTitleItem.add(defaultList[defaultItemsList.indexOf(
                    name
                )])
            }
            return alTitleItem
        }
    }
}
