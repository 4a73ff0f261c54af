/*
 * Holds one vehicle's tire-pressure summary as read by Gson and turns it into cells for a report
 * table. The companion's getTitleItems fills the shared column list alTitleItem from the
 * customized report headers, and getTableRowData reads that same list so each item's cells line up
 * with those columns. So getTitleItems must run before rows are built: while alTitleItem is empty,
 * every row comes back empty. The companion key constants equal the SerializedName values and are
 * what link a title item to its cell.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class ObjectTirePressureSummaryItem : Serializable, ITableData {

    @SerializedName("imei_no")
    var imei: Long = 0

    @SerializedName("total_tires")
    var totalTires: Int = 0

    @SerializedName("pid")
    var pid: String = "0"

    @SerializedName("object")
    var vehicle: String = ""

    @SerializedName("object_type")
    var objectType: String = ""

    @SerializedName("total_tpms_sensor")
    var tpmsSensors: String = ""

    @SerializedName("low_pressure")
    var lowPressure: String = ""

    @SerializedName("high_pressure")
    var highPressure: String = ""

    @SerializedName("high_temperature")
    var highTemperature: String = ""

    @SerializedName("low_battery_voltage")
    var lowBatteryVoltage: String = ""

    /**
     * Builds all nine cells in a fixed master order, each tagged with its companion key so
     * getTableRowData can find it by key; the numeric fields are turned into text here.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = OBJECT),
            TableRowData(imei.toString(), keyItem = IMEI),
            TableRowData(objectType, keyItem = OBJECT_TYPE),
            TableRowData(totalTires.toString(), keyItem = TOTAL_TIRES),
            TableRowData(tpmsSensors.toString(), keyItem = TPMS_SENSORS),
            TableRowData(lowPressure.toString(), keyItem = LOW_PRESSURE),
            TableRowData(highPressure.toString(), keyItem = HIGH_PRESSURE),
            TableRowData(highTemperature.toString(), keyItem = HIGH_TEMPERATURE),
            TableRowData(lowBatteryVoltage.toString(), keyItem = LOW_BATTERY_VOLTAGE),
        )
    }

    // Rows follow the order of the currently visible title items
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Example: visible keys [object, low_pressure, imei_no] give cells vehicle, lowPressure,
        // imei, in that order.
        val visibleKey = alTitleItem.map { it.keyItem }
        return arrayListOf<TableRowData>().apply {
            val fullList = createTableRowData()
            val masterList = fullList.map { it.keyItem }
            // A visible key with no matching cell is skipped, so the row can be shorter than the
            // title list.
            visibleKey.forEach { key ->
                if (masterList.contains(key))
                    add(fullList[masterList.indexOf(key)])
            }
        }
    }

    companion object {
        const val OBJECT = "object"
        const val IMEI = "imei_no"
        const val OBJECT_TYPE = "object_type"
        const val TOTAL_TIRES = "total_tires"
        const val TPMS_SENSORS = "total_tpms_sensor"
        const val LOW_PRESSURE = "low_pressure"
        const val HIGH_PRESSURE = "high_pressure"
        const val HIGH_TEMPERATURE = "high_temperature"
        const val LOW_BATTERY_VOLTAGE = "low_battery_voltage"

        /**
         * Shared by every instance and rebuilt in place by getTitleItems. The returned reference
         * is this same list, so a caller holding it sees later rebuilds.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Master set of the nine columns with localized labels. Total tires is typed INT and the
         * five counts after it are STRING. The first three use TitleItem's default type.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.master_object), keyItem = OBJECT))
                add(TitleItem(context.getString(R.string.imei_no), keyItem = IMEI))
                add(TitleItem(context.getString(R.string.object_type), keyItem = OBJECT_TYPE))
                add(TitleItem(context.getString(R.string.total_tires), keyItem = TOTAL_TIRES, fieldDataType = FieldDataType.INT))
                add(TitleItem(context.getString(R.string.tpms_sensors), keyItem = TPMS_SENSORS, fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.low_pressure), keyItem = LOW_PRESSURE, fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.high_pressure), keyItem = HIGH_PRESSURE, fieldDataType = FieldDataType.STRING))
                add(TitleItem(context.getString(R.string.high_temperature), keyItem = HIGH_TEMPERATURE, fieldDataType = FieldDataType.STRING))
                add(
                    TitleItem(
                        context.getString(R.string.low_battery_voltage),
                        keyItem = LOW_BATTERY_VOLTAGE,
                        fieldDataType = FieldDataType.STRING
                    )
                )
            }
        }

        // The object column is always first and locked; the rest follow the customized report order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking columns.
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object), keyItem = OBJECT
                )
            )

            // Header names drive the column order. Names outside the nine master keys are dropped
            // below, and a name listed twice adds its column twice.
            val visibleList = alCustomizedReportItem.map { it.name }.toMutableList()
            // Keeps the forced first column from being added a second time. Only the first
            // "object" entry is removed. Example: headers [low_pressure, object, imei_no] give
            // columns [object, low_pressure, imei_no].
            visibleList.remove(OBJECT)

            val masterList = createTitleItem(context)
            val masterKey = masterList.map { it.keyItem }

            visibleList.forEach { key ->
                if (masterKey.contains(key))
                    alTitleItem.add(masterList[masterKey.indexOf(key)])
            }
            return alTitleItem
        }
    }
}
