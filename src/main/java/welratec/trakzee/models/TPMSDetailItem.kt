/*
 * Turns TPMS detail records parsed by Gson into report-table rows whose columns follow a
 * user-chosen header list. getTitleItems rebuilds the shared companion list alTitleItem from that
 * header list. Every instance's getTableRowData then reads that list to pick and order its cells.
 * So getTitleItems must run before rows are built, and a later call changes the columns for all
 * items. Column keys tie titles to cells: each key is a companion constant equal to the field's
 * JSON name.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class TPMSDetailItem : ITableData {
    @SerializedName("no")
    var srNo: Int = 0

    @SerializedName("date_time")
    var dateTime: String = ""

    @SerializedName("ignition")
    var ignition: Boolean = false

    @SerializedName("pressure")
    var pressure: String = ""

    @SerializedName("speed")
    var speed: String = ""

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    @SerializedName("temperature")
    var temperature: Float = 0f

    companion object {
        const val NO = "no"
        const val DATE_TIME = "date_time"
        const val IGNITION = "ignition"
        const val PRESSURE = "pressure"
        const val SPEED = "speed"
        const val TEMPERATURE = "temperature"
        /**
         * Shared by all instances and overwritten on each getTitleItems call; it is empty until
         * then, so rows built earlier come out empty.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Builds the full set of six columns in a fixed order with localized titles; getTitleItems
         * picks from this set by key.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            var alTitleItems = ArrayList<TitleItem>()
            alTitleItems.add(
                TitleItem(
                    name = context.getString(R.string.master_no),
                    keyItem = NO)
            )
            alTitleItems.add(
                TitleItem(
                    name = context.getString(R.string.master_date_time),
                    keyItem = DATE_TIME)
            )
            alTitleItems.add(
                TitleItem(
                    name = context.getString(R.string.master_ign),
                    keyItem = IGNITION)
            )
            alTitleItems.add(
                TitleItem(
                    name = context.getString(R.string.pressure),
                    keyItem = PRESSURE)
            )
            alTitleItems.add(
                TitleItem(
                    name = context.getString(R.string.master_speed),
                    keyItem = SPEED)
            )
            alTitleItems.add(
                TitleItem(
                    name = context.getString(R.string.temperature),
                    keyItem = TEMPERATURE)
            )
            return alTitleItems
        }

        /**
         * Returns the "no" column first, then each Header name that matches a known key, in Header
         * order. Unknown names are skipped, and a repeated name gives a repeated column. Example:
         * names speed, no, ignition give the columns No, Speed, Ign.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_no),
                    keyItem = NO)
            )
            val customKey = ArrayList<String>()
            val colIndexMap = ArrayList<String>()
            val tripReportItems = createTitleItem(context)

            alCustomizedReportItem.forEach { customKey.add(it.name) }
            tripReportItems.forEach { colIndexMap.add(it.keyItem) }
            // Drops the first "no" so the serial column added above does not appear twice.
            customKey.remove(NO)

            customKey.forEach {
                if (colIndexMap.contains(it)) {
                    alTitleItem.add(tripReportItems[colIndexMap.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Selects cells in alTitleItem order by matching keys, so each cell lines up with its column
     * title; keys with no matching cell are skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()

        val alReportKey = alTitleItem.map { it.keyItem }

        val allTableRow = createTableRowData()
        val alItemKey = allTableRow.map { it.keyItem}

        alReportKey.forEach {
            if (alItemKey.contains(it)) {
                alTableRowData.add(allTableRow[alItemKey.indexOf(it)])
            }
        }

        return alTableRowData
    }

    /**
     * Makes one cell per column key, in the same order as createTitleItem; Boolean and Float
     * values become their Kotlin strings, such as "true" or "23.5".
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(srNo.toString(), keyItem = NO),
            TableRowData(dateTime.toString(), keyItem = DATE_TIME),
            TableRowData(ignition.toString(), keyItem = IGNITION),
            TableRowData(pressure.toString(), keyItem = PRESSURE),
            TableRowData(speed.toString(), keyItem = SPEED),
            TableRowData(temperature.toString(), keyItem = TEMPERATURE),
        )
    }
}
