/*
 * Holds one vehicle's cost figures as parsed by Gson and turns them into the columns and cells of
 * a report table. The companion builds the header columns into the shared alTitleItem list. It
 * keeps only the columns whose keys appear in the given headers, in the headers' order.
 * getTableRowData then reads that same list to pick and order this item's cells. So getTitleItems
 * or getTitles must run before any rows are built, and every item's row follows whichever of those
 * two calls ran last.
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

class VehicleCostSummaryItem : Serializable, ITableData {
    @SerializedName("cost_per_dist_1")
    var costPerDistance1: String = ""
        get() = field

    @SerializedName("cost_per_day_1")
    var costPerDay1: String = ""
        get() = field

    @SerializedName("cost_per_hour_1")
    var costPerHour1: String = ""
        get() = field

    @SerializedName("cost_per_dist_2")
    var costPerDistance2: String = ""
        get() = field

    @SerializedName("cost_per_day_2")
    var costPerDay2: String = ""
        get() = field

    @SerializedName("cost_per_hour_2")
    var costPerHour2: String = ""
        get() = field

    @SerializedName("cost_per_dist_3")
    var costPerDistance3: String = ""
        get() = field

    @SerializedName("cost_per_day_3")
    var costPerDay3: String = ""
        get() = field

    @SerializedName("cost_per_hour_3")
    var costPerHour3: String = ""
        get() = field

    @SerializedName("vehicle_info")
    var vehicleInfo: String = ""
        get() = field

    /**
     * Stays "INR" unless the parsed JSON sets currency_unit; it never becomes a table cell.
     */
    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"
        get() = field

    companion object {
        const val VEHICLE:String = "vehicle_info"
        const val DIST_COST_1:String = "cost_per_dist_1"
        const val DAY_COST_1:String = "cost_per_day_1"
        const val HOUR_COST_1:String = "cost_per_hour_1"
        const val DIST_COST_2:String = "cost_per_dist_2"
        const val DAY_COST_2:String = "cost_per_day_2"
        const val HOUR_COST_2:String = "cost_per_hour_2"
        const val DIST_COST_3:String = "cost_per_dist_3"
        const val HOUR_COST_3:String = "cost_per_hour_3"
        const val DAY_COST_3:String = "cost_per_day_3"
        /**
         * Column list shared by all instances: getTitleItems or getTitles fill it, and
         * getTableRowData reads it, so the last fill decides every item's columns.
         */
        var alTitleItem = java.util.ArrayList<TitleItem>()

        /**
         * Builds every cost column with groupId 1 to 3, three per group, and distance columns are
         * 160 wide; order here does not matter because getTitleItems looks columns up by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {

            val titleItem = java.util.ArrayList<TitleItem>()

            titleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))


            titleItem.add(TitleItem(context.getString(R.string.Vb), fieldDataType = FieldDataType.DOUBLE, groupId = 1, keyItem = DAY_COST_1))
            titleItem.add(TitleItem(context.getString(R.string.Wb), width = 160, fieldDataType = FieldDataType.DOUBLE, groupId = 1, keyItem = DIST_COST_1))
            titleItem.add(TitleItem(context.getString(R.string.Xb), fieldDataType = FieldDataType.DOUBLE, groupId = 1, keyItem = HOUR_COST_1))
            titleItem.add(TitleItem(context.getString(R.string.Wb), width = 160, fieldDataType = FieldDataType.DOUBLE, groupId = 2, keyItem = DIST_COST_2))
            titleItem.add(TitleItem(context.getString(R.string.Vb), fieldDataType = FieldDataType.DOUBLE, groupId = 2, keyItem = DAY_COST_2))
            titleItem.add(TitleItem(context.getString(R.string.Xb), fieldDataType = FieldDataType.DOUBLE, groupId = 2, keyItem = HOUR_COST_2))
            titleItem.add(TitleItem(context.getString(R.string.Wb), width = 160, fieldDataType = FieldDataType.DOUBLE, groupId = 3, keyItem = DIST_COST_3))
            titleItem.add(TitleItem(context.getString(R.string.Vb), fieldDataType = FieldDataType.DOUBLE, groupId = 3, keyItem = DAY_COST_3))
            titleItem.add(TitleItem(context.getString(R.string.Xb), fieldDataType = FieldDataType.DOUBLE, groupId = 3, keyItem = HOUR_COST_3))
            return titleItem
        }

        /**
         * Rebuilds alTitleItem with the vehicle column first, then one column per header name that
         * matches a known key, in header order. For example, headers vehicle_info,
         * cost_per_hour_2, cost_per_dist_1 and other give vehicle, hour-2 and distance-1 columns,
         * and other is skipped.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {

            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            val customOptions = ArrayList<String>()
            for (item in alCustomizedReportItem) {
                customOptions.add(item.name)
            }
            // Dropped so the vehicle column added above is not added twice; remove drops only the
            // first match.
            customOptions.remove(VEHICLE)

            val titles = createTitleItem(context)
            // Keys sit at the same indices as titles, so indexOf on a key finds its TitleItem; a
            // name listed twice adds that TitleItem twice.
            val titleItems = ArrayList(titles.map { it.keyItem })


            for (i in customOptions) {
                if (titleItems.contains(i)) {
                    alTitleItem.add(titles[titleItems.indexOf(i)])
                }
            }
            return alTitleItem
        }

        /**
         * Selects columns the same way as getTitleItems, but each column text joins two string
         * resources around duration and a line break, and no groupId is set. With duration "Week",
         * the first distance column reads RM's text, " Week", a newline, then Wb's text. With the
         * default empty header list, only the vehicle column is kept.
         */
        fun getTitles(context: Context, mHeaders: List<Header> = arrayListOf(), duration: String): ArrayList<TitleItem> {
            val titleItem = java.util.ArrayList<TitleItem>()

            titleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            titleItem.add(TitleItem(context.getString(R.string.RM) + " " + duration + "\n" + context.getString(R.string.Wb), fieldDataType = FieldDataType.DOUBLE, keyItem = DIST_COST_1, width = 160))
            titleItem.add(TitleItem(context.getString(R.string.RM) + " " + duration + "\n" + context.getString(R.string.Vb), fieldDataType = FieldDataType.DOUBLE, keyItem = DAY_COST_1))
            titleItem.add(TitleItem(context.getString(R.string.RM) + " " + duration + "\n" + context.getString(R.string.Xb), fieldDataType = FieldDataType.DOUBLE, keyItem = HOUR_COST_1))


            titleItem.add(TitleItem(context.getString(R.string.Wq) + " " + duration + "\n" + context.getString(R.string.Wb), fieldDataType = FieldDataType.DOUBLE, keyItem = DIST_COST_2, width = 160))
            titleItem.add(TitleItem(context.getString(R.string.Wq) + " " + duration + "\n" + context.getString(R.string.Vb), fieldDataType = FieldDataType.DOUBLE, keyItem = DAY_COST_2))
            titleItem.add(TitleItem(context.getString(R.string.Wq) + " " + duration + "\n" + context.getString(R.string.Xb), fieldDataType = FieldDataType.DOUBLE, keyItem = HOUR_COST_2))

            // The third set reuses the Wq prefix and differs from the second only by " - 1" after
            // duration.
            titleItem.add(TitleItem(context.getString(R.string.Wq) + " " + duration + " - 1" + "\n" + context.getString(R.string.Wb), fieldDataType = FieldDataType.DOUBLE, keyItem = DIST_COST_3, width = 160))
            titleItem.add(TitleItem(context.getString(R.string.Wq) + " " + duration + " - 1" + "\n" + context.getString(R.string.Vb), fieldDataType = FieldDataType.DOUBLE, keyItem = DAY_COST_3))
            titleItem.add(TitleItem(context.getString(R.string.Wq) + " " + duration + " - 1" + "\n" + context.getString(R.string.Xb), fieldDataType = FieldDataType.DOUBLE, keyItem = HOUR_COST_3))


            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            val customOptions = ArrayList<String>()
            for (item in mHeaders) {
                customOptions.add(item.name)
            }
            customOptions.remove(VEHICLE)

            val titleItems = ArrayList(titleItem.map { it.keyItem })


            for (i in customOptions) {
                if (titleItems.contains(i)) {
                    alTitleItem.add(titleItem[titleItems.indexOf(i)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Returns this item's cells in alTitleItem order, one for each column that has a matching
     * cell, so cells line up with the header row. If no companion builder has run, the row is
     * empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val selected = java.util.ArrayList<TableRowData>()
        val alHeader = java.util.ArrayList<String>()
        for (i in alTitleItem) {
            alHeader.add(i.keyItem)
        }
        val allHeaders = createTableRowData()
        val tableRowKeys = java.util.ArrayList<String>()
        for (i in allHeaders) {
            tableRowKeys.add(i.keyItem)
        }
        for (i in alHeader) {
            if (tableRowKeys.contains(i)) {
                selected.add(allHeaders[tableRowKeys.indexOf(i)])
            }
        }

        return selected
    }

   /**
    * Gives one cell per field, tagged with its column's key; values stay the raw JSON strings.
    */
   private fun createTableRowData(): ArrayList<TableRowData> {
        val items = arrayListOf(
            TableRowData(vehicleInfo, keyItem = VEHICLE),
            TableRowData(costPerDistance1, keyItem = DIST_COST_1),
            TableRowData(costPerDay1, keyItem = DAY_COST_1),
            TableRowData(costPerHour1, keyItem = HOUR_COST_1),
            TableRowData(costPerDistance2, keyItem = DIST_COST_2),
            TableRowData(costPerDay2, keyItem = DAY_COST_2),
            TableRowData(costPerHour2, keyItem = HOUR_COST_2),
            TableRowData(costPerDistance3, keyItem = DIST_COST_3),
            TableRowData(costPerDay3, keyItem = DAY_COST_3),
            TableRowData(costPerHour3, keyItem = HOUR_COST_3)
        )

        return items
    }
}
