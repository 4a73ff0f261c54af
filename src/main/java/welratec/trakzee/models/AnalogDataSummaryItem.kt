/*
 * Holds one analog-port summary for a vehicle, parsed from JSON by Gson, and turns it into cells
 * for a report table. The companion's getTitleItems builds the column list into the shared
 * alTitleItem. It always starts with a searchable vehicle column and then copies default columns
 * in the order the caller's headers list them. getTableRowData on any instance then uses that list
 * to choose which of its cells to return and in what order. Since the columns sit in the
 * companion, getTitleItems has to run before any row is built, and each call resets the columns
 * for every instance.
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

class AnalogDataSummaryItem : Serializable, ITableData {
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("ai_port_id")
    var aiPortId: Int = 0

    /**
     * Read from the JSON key object, but shown under the vehicle_no column key.
     */
    @SerializedName("object")
    var vehicleNo = "--"            //Vehicle No

    @SerializedName("imei_no")
    var imeiNo = "--"

    @SerializedName("device_type")
    var deviceType = "--"

    @SerializedName("ai_port_no")
    var aiPortNo = "--"

    @SerializedName("image")
    var image: Int = 0

    @SerializedName("max_val")
    var maxVal = "--"

    @SerializedName("min_val")
    var minVal = "--"

    @SerializedName("current_val")
    var currentVal = "--"

    @SerializedName("last_data_time")
    var lastDataTime = "--"


    companion object {
        /**
         * Shared by every instance; getTitleItems replaces its contents and getTableRowData reads
         * them, so nothing should build rows before the columns are set.
         */
        var alTitleItem = ArrayList<TitleItem>()

        //region Key Item
        const val VEHICLE = "vehicle_no"
        const val IMEI_NO = "imei_no"
        const val DEVICE_MODEL = "device_model"
        const val AI_PORT_NO = "ai_port_no"
        const val MAX_VALUE = "max_value"
        const val MIN_VALUE = "min_value"
        const val CURRENT_VALUE = "last_value1"
        const val LAST_DATA_TIME = "data_time"
        //endregion

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            // A fresh list on each call with one default column per key constant, used by
            // getTitleItems only to look columns up by key.
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.wp),
                    keyItem = IMEI_NO, width = 160, valueGravity = Gravity.START
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Id),
                    keyItem = DEVICE_MODEL, valueGravity = Gravity.START
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.F6),
                    keyItem = AI_PORT_NO, valueGravity = Gravity.START
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Ww),
                    keyItem = MAX_VALUE, fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.hx),
                    keyItem = MIN_VALUE, fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.nc),
                    keyItem = CURRENT_VALUE, fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Iu),
                    keyItem = LAST_DATA_TIME, width = 200
                )
            )
            return alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {

            alTitleItem.clear()
            // The vehicle column goes in first and searchable even when the headers do not name
            // it.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    isSearchable = true,
                    keyItem = VEHICLE
                )
            )

            val keyItems = alCustomizedReportItem.map { it.name } as ArrayList<String?>
            // Keeps the vehicle column from being added a second time; only the first vehicle_no
            // entry is removed.
            keyItems.remove(VEHICLE)

            val defaultTable = createTitleItem(context)
            val defaultItems = defaultTable.map { it.keyItem }
            // Names with no default column are ignored, and repeats add the column again; for
            // headers max_value, vehicle_no, imei_no the columns become vehicle, max value, IMEI.
            keyItems.forEach {
                if (defaultItems.contains(it)) {
                    alTitleItem.add(defaultTable[defaultItems.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * All values are already text and are passed as they are; a field missing from the JSON keeps
     * its "--" default here.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowItem = arrayListOf(
            TableRowData(rowValue = vehicleNo, keyItem = VEHICLE),
            TableRowData(rowValue = imeiNo, keyItem = IMEI_NO),
            TableRowData(rowValue = deviceType, keyItem = DEVICE_MODEL),
            TableRowData(rowValue = aiPortNo, keyItem = AI_PORT_NO),
            TableRowData(rowValue = maxVal, keyItem = MAX_VALUE),
            TableRowData(rowValue = minVal, keyItem = MIN_VALUE),
            TableRowData(rowValue = currentVal, keyItem = CURRENT_VALUE),
            TableRowData(rowValue = lastDataTime, keyItem = LAST_DATA_TIME),
        )
        return alTableRowItem
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowItem = arrayListOf<TableRowData>()

        // Cells follow the column order, and a column key with no cell is skipped, so the row
        // stays aligned with the titles.
        val keyItemsTitle = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        val keyItemsRow = rowData.map { it.keyItem }
        keyItemsTitle.forEach {
            if (keyItemsRow.contains(it)) {
                alTableRowItem.add(rowData[keyItemsRow.indexOf(it)])
            }
        }
        return alTableRowItem
    }
}
