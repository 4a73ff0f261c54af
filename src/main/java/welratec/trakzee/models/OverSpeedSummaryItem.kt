/*
 * Holds one vehicle's over-speed totals read from JSON by the Gson names on its fields, and turns
 * them into a table row for the report overview. getTitleItems rebuilds the shared companion list
 * alTitleItem, pinning the vehicle column first and then adding the requested headers in order.
 * getTableRowData uses that list to choose and order this item's cells by key, so it gives nothing
 * until the titles have been built. Because the list lives in the companion, every instance shares
 * one column layout.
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

class OverSpeedSummaryItem : Serializable, ITableData {
    /**
     * Read from JSON but not used as a table column.
     */
    @SerializedName("vehicle_Id")
    var vehicleId = 0

    @SerializedName(OBJECT)
    var vehicleNo = "--"

    @SerializedName(DRIVER)
    var driver = ""

    @SerializedName(NOOFTIME)
    var noOfTimes = 0

    @SerializedName(DURATION)
    var duration = "--"

    @SerializedName(MAX)
    var maxSpeed = 0

    @SerializedName(AVG)
    var avgSpeed = 0

    /**
     * The JSON key and the table key are the same running_km constant here; the cell shows
     * Double's text form, so 8.0 renders as "8.0".
     */
    @SerializedName(DISTANCE)
    var distance = 0.0

    @SerializedName("speed_unit")
    var speedUnit = ""

    @SerializedName("distance_unit")
    var distanceUnit = "--"

    /**
     * Matches each title key in alTitleItem to the cell with the same key and keeps the title
     * order. Keys with no cell are skipped. An empty alTitleItem yields no cells, and a repeated
     * title key repeats its cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val lTableRowData = ArrayList<TableRowData>()
        val lTitleItems = ArrayList<String>(alTitleItem.size)

        for (item in alTitleItem) {
            lTitleItems.add(item.keyItem)
        }

        val createTableRowData = createTableRowData()
        val lCreateTableRowData = ArrayList<String>(createTableRowData.size)
        for (tableRowData in createTableRowData) {
            lCreateTableRowData.add(tableRowData.keyItem)
        }


        for (index in lTitleItems) {
            if (lCreateTableRowData.contains(index)) {
                lTableRowData.add(createTableRowData[lCreateTableRowData.indexOf(index)])
            }
        }
        return lTableRowData
    }


    /**
     * Lists every cell this class can show, each tagged with its column key. The numbers are
     * turned into text here, so the table gets strings only.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = OBJECT),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(noOfTimes.toString(), keyItem = NOOFTIME),
            TableRowData(duration, keyItem = DURATION),
            TableRowData("$maxSpeed", keyItem = MAX),
            TableRowData("$avgSpeed", keyItem = AVG),
            TableRowData("$distance", keyItem = DISTANCE),
        )
    }

    companion object {
        /**
         * One list for all instances, written by getTitleItems and read by getTableRowData.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val NOOFTIME = "no_of_time"
        const val AVG = "avg_speed"
        const val MAX = "max_speed"
        const val DURATION = "duration"
        const val OBJECT = "vehicle_information"
        const val DISTANCE = "running_km"

        const val DRIVER = "driver_name"

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object), keyItem = OBJECT
                )
            )
            val lCustomizedReportItem = ArrayList<String>()
            for (index in alCustomizedReportItem) {
                lCustomizedReportItem.add(index.name)
            }
            // The vehicle column is already first, so its name is dropped from the request; only
            // the first occurrence is removed, so a repeated name would add the column again.
            lCustomizedReportItem.remove(OBJECT)

            val lTitleItems = createTitleItem(context)
            val lTitleItem = ArrayList<String>(lTitleItems.size)
            for (titleItem in lTitleItems) {
                lTitleItem.add(titleItem.keyItem)
            }
            // Follows the request order and ignores names with no known column. For example,
            // headers running_km, vehicle_information, no_of_time give the columns vehicle,
            // distance, no. of times.
            for (index in lCustomizedReportItem) {
                if (lTitleItem.contains(index)) {
                    alTitleItem.add(lTitleItems[lTitleItem.indexOf(index)])
                }
            }
            return alTitleItem

        }

        /**
         * Defines every available column. The driver column gets width 200, and the count and
         * speed columns are typed INT while distance is DOUBLE.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.master_object), keyItem = OBJECT),
                TitleItem(
                    context.getString(R.string.driver), keyItem = DRIVER,
                    width = 200
                ),
                TitleItem(
                    context.getString(R.string.no_of_times),
                    keyItem = NOOFTIME,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(context.getString(R.string.duration), keyItem = DURATION),
                TitleItem(
                    context.getString(R.string.max),
                    keyItem = MAX,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.average),
                    keyItem = AVG,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    context.getString(R.string.distance),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
        }
    }
}
