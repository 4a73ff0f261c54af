/*
 * Holds one analog-port reading parsed from JSON by Gson and turns it into cells for a report
 * table. The companion's getTitleItems fills the shared alTitleItem with the columns. A searchable
 * port column always comes first, then the default columns in the order the caller's headers name
 * them. getTableRowData on any instance reads that same list to pick and order its cells by key.
 * Because the column list lives in the companion, getTitleItems must run before rows are built,
 * and calling it again changes the columns for every instance at once.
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

class AnalogDataDetailItem : ITableData, Serializable {
    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("speed")
    var speed: Int = 0

    /**
     * Gson fills this from either ap_port_no or ai_port_no in the incoming JSON.
     */
    @SerializedName(value = "ap_port_no", alternate = ["ai_port_no"])
    var aiPortNo = ""

    @SerializedName("current_val")
    var currentVal = "0"

    @SerializedName("data_time")
    var dataTime = "--"

    @SerializedName("ign")
    var ign = "--"

    @SerializedName("SPEEDUNIT")
    var speedUnit = ""

    @SerializedName("distance_unit")
    var distanceUnit = ""


    companion object {
        /**
         * Shared by all instances: getTitleItems clears and refills it and getTableRowData reads
         * it, so while it is empty every row comes out empty.
         */
        var alTitleItem = ArrayList<TitleItem>()

        //region Key Item
        const val AI_PORT_NO = "ai_port_no"
        const val CURRENT_VALUE = "last_value1"
        const val DATA_TIME = "data_time"
        const val SPEED = "speed"
        const val DISTANCE = "distance"
        const val IGN = "igntion_status_value"

        //endregion

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            // A new list on each call holding the default column for each key constant;
            // getTitleItems uses it only as a lookup table to copy columns from.
            val alTitleItem = ArrayList<TitleItem>()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.F6),
                    keyItem = AI_PORT_NO
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.nc),
                    keyItem = CURRENT_VALUE, valueGravity = Gravity.START
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Ac),
                    keyItem = DATA_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.kK),
                    keyItem = SPEED, valueGravity = Gravity.START, fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ee),
                    keyItem = DISTANCE,
                    valueGravity = Gravity.START, fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.kp),
                    keyItem = IGN, valueGravity = Gravity.CENTER
                )
            )
            return alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.F6),
                    isSearchable = true,
                    keyItem = AI_PORT_NO
                )
            )

            val keyItems = alCustomizedReportItem.map { it.name } as ArrayList<String?>
            // The port column was already added above, so this drops the first port name from the
            // headers; any later repeat of it is not removed.
            keyItems.remove(AI_PORT_NO)
            val defaultTable = createTitleItem(context)
            val defaultItems = defaultTable.map { it.keyItem }
            // Header names with no default column are skipped, and a name repeated in the headers
            // adds its column twice; for headers speed, ai_port_no, data_time the columns become
            // port, speed, data time.
            keyItems.forEach {
                if (defaultItems.contains(it)) {
                    alTitleItem.add(defaultTable[defaultItems.indexOf(it)])
                }
            }

            return alTitleItem
        }
    }

    /**
     * Builds a cell for every field, tagged with the same keys the columns use; speed and distance
     * become text through toString, so a distance of 12.0 shows as 12.0.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowItem = arrayListOf(
            TableRowData(rowValue = aiPortNo, keyItem = AI_PORT_NO),
            TableRowData(rowValue = currentVal.toString(), keyItem = CURRENT_VALUE),
            TableRowData(rowValue = dataTime, keyItem = DATA_TIME),
            TableRowData(rowValue = speed.toString(), keyItem = SPEED),
            TableRowData(rowValue = distance.toString(), keyItem = DISTANCE),
            TableRowData(rowValue = ign, keyItem = IGN),
        )
        return alTableRowItem
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowItem = arrayListOf<TableRowData>()

        val keyItemsTitle = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        val keyItemsRow = rowData.map { it.keyItem }
        // Walks the columns rather than the cells, so cells come out in column order and a column
        // with no matching cell simply has none, keeping the row aligned with the titles.
        keyItemsTitle.forEach {
            if (keyItemsRow.contains(it)) {
                alTableRowItem.add(rowData[keyItemsRow.indexOf(it)])
            }
        }
        return alTableRowItem
    }
}
