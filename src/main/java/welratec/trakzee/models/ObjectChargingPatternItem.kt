/*
 * Holds one vehicle's row of a charging-pattern report and turns it into table cells for the
 * report overview library. Gson fills it from JSON keys that match the companion constants. The
 * companion's getTitleItems builds the column list from the chosen headers and stores it in the
 * shared alTitleItem. Every instance's getTableRowData then reads that same list, so the columns
 * must be built before any rows are asked for, and each row's cells come out in the order of the
 * titles.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class ObjectChargingPatternItem : Serializable, ITableData {

    /**
     * vehicleId is read from JSON but is never placed in a table cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_info")
    var vehicleNo: String = ""

    /**
     * The ten range values stay as the strings the JSON gives and go into cells unchanged, so
     * nothing here parses or formats them as numbers.
     */
    @SerializedName("zero_to_ten")
    var charging_0_10: String = ""

    @SerializedName("ten_to_twenty")
    var charging_10_20: String = ""

    @SerializedName("twenty_to_thirty")
    var charging_20_30: String = ""

    @SerializedName("thirty_to_foruty")
    var charging_30_40: String = ""

    @SerializedName("forty_to_fifty")
    var charging_40_50: String = ""

    @SerializedName("fifty_to_sixty")
    var charging_50_60: String = ""

    @SerializedName("sixty_to_seventy")
    var charging_60_70: String = ""

    @SerializedName("seventy_to_eighty")
    var charging_70_80: String = ""

    @SerializedName("eighty_to_ninety")
    var charging_80_90: String = ""

    @SerializedName("ninety_to_hundred")
    var charging_90_100: String = ""

    /**
     * Lists every possible cell in a fixed order, each tagged with the key its matching title
     * uses; getTableRowData picks cells from this list and reorders them.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowDataList = arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(charging_0_10, keyItem = NO_OF_CHARGING_TIMES_0_10),
            TableRowData(charging_10_20, keyItem = NO_OF_CHARGING_TIMES_10_20),
            TableRowData(charging_20_30, keyItem = NO_OF_CHARGING_TIMES_20_30),
            TableRowData(charging_30_40, keyItem = NO_OF_CHARGING_TIMES_30_40),
            TableRowData(charging_40_50, keyItem = NO_OF_CHARGING_TIMES_40_50),
            TableRowData(charging_50_60, keyItem = NO_OF_CHARGING_TIMES_50_60),
            TableRowData(charging_60_70, keyItem = NO_OF_CHARGING_TIMES_60_70),
            TableRowData(charging_70_80, keyItem = NO_OF_CHARGING_TIMES_70_80),
            TableRowData(charging_80_90, keyItem = NO_OF_CHARGING_TIMES_80_90),
            TableRowData(charging_90_100, keyItem = NO_OF_CHARGING_TIMES_90_100)
        )
        return tableRowDataList
    }

    /**
     * Walks the current columns and, for each key, takes the cell with that key, found by its
     * index in the parallel key list. For example, if alTitleItem holds vehicle_info,
     * ten_to_twenty and zero_to_ten, the row is vehicleNo, charging_10_20, charging_0_10. A column
     * key with no matching cell is skipped, and an empty alTitleItem gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val newList = arrayListOf<TableRowData>()
        val alKeyItems = arrayListOf<String>()
        alTitleItem.forEach { alKeyItems.add(it.keyItem) }
        val tableRowData = createTableRowData()
        val tableRowDataKeys = arrayListOf<String>()
        tableRowData.forEach { tableRowDataKeys.add(it.keyItem) }

        // keep the rows in the order of the selected columns
        alKeyItems.forEach { key ->
            if (tableRowDataKeys.contains(key)) {
                newList.add(tableRowData[tableRowDataKeys.indexOf(key)])
            }
        }
        return newList
    }

    companion object {
        const val VEHICLE = "vehicle_info"
        const val NO_OF_CHARGING_TIMES_0_10 = "zero_to_ten"
        const val NO_OF_CHARGING_TIMES_10_20 = "ten_to_twenty"
        const val NO_OF_CHARGING_TIMES_20_30 = "twenty_to_thirty"
        const val NO_OF_CHARGING_TIMES_30_40 = "thirty_to_foruty"
        const val NO_OF_CHARGING_TIMES_40_50 = "forty_to_fifty"
        const val NO_OF_CHARGING_TIMES_50_60 = "fifty_to_sixty"
        const val NO_OF_CHARGING_TIMES_60_70 = "sixty_to_seventy"
        const val NO_OF_CHARGING_TIMES_70_80 = "seventy_to_eighty"
        const val NO_OF_CHARGING_TIMES_80_90 = "eighty_to_ninety"
        const val NO_OF_CHARGING_TIMES_90_100 = "ninety_to_hundred"

        /**
         * Shared by all instances and rebuilt by each getTitleItems call; as a companion field it
         * is not part of the instance state that Serializable writes.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * All ten range titles share the same fieldName string, while the vehicle title has none.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.fv), keyItem = VEHICLE),
                TitleItem(context.getString(R.string.ja), keyItem = NO_OF_CHARGING_TIMES_0_10, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.ka), keyItem = NO_OF_CHARGING_TIMES_10_20, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.la), keyItem = NO_OF_CHARGING_TIMES_20_30, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.ma), keyItem = NO_OF_CHARGING_TIMES_30_40, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.na), keyItem = NO_OF_CHARGING_TIMES_40_50, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.oa), keyItem = NO_OF_CHARGING_TIMES_50_60, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.pa), keyItem = NO_OF_CHARGING_TIMES_60_70, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.qa), keyItem = NO_OF_CHARGING_TIMES_70_80, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.ra), keyItem = NO_OF_CHARGING_TIMES_80_90, fieldName = context.getString(R.string.Sy)),
                TitleItem(context.getString(R.string.sa), keyItem = NO_OF_CHARGING_TIMES_90_100, fieldName = context.getString(R.string.Sy)),
            )
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // getTitleItems returns this same list object each time, so clearing it here also
            // empties any list an earlier call returned before refilling it.
            alTitleItem.clear()
            // Vehicle is always the first column, whatever the headers hold.
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            val alKeyItem = arrayListOf<String>()
            for (item in alCustomizedReportItem) {
                alKeyItem.add(item.name)
            }
            // Drops the vehicle key from the header names so that it is not added twice. remove
            // takes only the first match, so a header list that names it twice still adds a second
            // vehicle column.
            alKeyItem.remove(VEHICLE)

            val alTItems = createTitleItem(context)
            val alKeyItems = arrayListOf<String>()
            alTItems.forEach { alKeyItems.add(it.keyItem) }

            // Column order follows the header order, not the fixed order of createTitleItem. Names
            // with no matching title are ignored, and a repeated name adds its column again.
            alKeyItem.forEach { keyItem ->
                if (alKeyItems.contains(keyItem)) {
                    val item = alTItems[alKeyItems.indexOf(keyItem)]
                    alTitleItem.add(item)
                }
            }
            return alTitleItem
        }
    }
}
