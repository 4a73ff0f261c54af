/*
 * Maps one vehicle's per-day work hour row from JSON and turns it into table cells, ordered by a
 * column list that is shared by every row. getTitleItems must run first. It rebuilds the
 * companion's alTitleItem with the object column, day_1 to day_31, then any requested header that
 * matches total_work_hour. getTableRowData then follows that list's keys and picks the matching
 * cell from those built from the vehicle, the total and the day values. Unlike the distance row,
 * an empty day list still yields a cell for every day column.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class DayWiseWorkHourItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    val vehicleId: String = ""

    @SerializedName(value = OBJECT)
    val vehicleNo: String = ""

    /**
     * Holds the total_work_hour value as text and places it in the cell unchanged.
     */
    @SerializedName(value = TOTAL_WORK_HOUR)
    val totalDistance: String = ""

    /**
     * The per-day work hour values are read from the day_wise_distance JSON key.
     */
    @SerializedName("day_wise_distance")
    val dayWiseWorkHour: ArrayList<String> = ArrayList()

    @SerializedName("distance_unit")
    val distanceUnit: String = ""

    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        list.add(TableRowData(vehicleNo, keyItem = OBJECT))
        list.add(TableRowData(totalDistance.toString(), keyItem = TOTAL_WORK_HOUR))

        // With no values, every day column gets NA, day_1 to day_31, matching the title columns.
        if (dayWiseWorkHour.isEmpty()) {
            for (index in 1..31) {
                list.add(TableRowData("NA", keyItem = "day_${index}"))
            }
        } else {
            // A non-empty list maps by position: index 0 becomes day_1. A list of 28 values leaves
            // day_29 to day_31 with no cells, so getTableRowData skips those titles.
            dayWiseWorkHour.forEachIndexed { index, s ->
                val data = TableRowData(s, keyItem = "day_${index + 1}")
                list.add(data)
            }
        }

        return list
    }

    /**
     * Cells come out in alTitleItem order. Titles with no cell are skipped, so the row length can
     * differ from the title count.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val keyList = alTitleItem.map { it.keyItem }
        val masterList = createTableRowData()
        val masterKeyList = masterList.map { it.keyItem }
        keyList.forEach { key ->
            if (masterKeyList.contains(key))
                list.add(masterList[masterKeyList.indexOf(key)])
        }
        return list
    }


    companion object {
        const val OBJECT = "object"
        const val TOTAL_WORK_HOUR = "total_work_hour"
        /**
         * Static state shared by all rows and written by getTitleItems; rows read it, so calling
         * getTableRowData before titles are built yields no cells.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Returns only the object and total_work_hour columns as lookup candidates for the
         * requested headers.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = "${OBJECT}"
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.FO),
                    keyItem = "${TOTAL_WORK_HOUR}"
                )
            )
            // Day columns go straight into alTitleItem, not into the returned list
            for (index in 1..31) {
                alTitleItem.add(
                    TitleItem(
                        "${index}",
                        keyItem = "day_${index}"
                    )
                )
            }
            return list
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking duplicate columns.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = OBJECT, isSearchable = true
                )
            )
            val keyList = ArrayList<String>()
            alCustomizedReportItem.forEach {
                keyList.add(it.name)
            }
            // The searchable object column is already in place, so the first header named object
            // is removed to avoid a copy.
            keyList.remove(OBJECT)
            // This call also appends day_1..day_31 to alTitleItem. So the day columns sit after
            // the object column and before the chosen columns.
            val masterList = createTitleItem(context)
            val masterKeyList = masterList.map { it.keyItem }
            // For example, headers object and total_work_hour give object, day_1 to day_31, then
            // total_work_hour. Names other than total_work_hour are ignored, and a duplicated
            // total_work_hour header adds its column twice.
            keyList.forEach {
                if (masterKeyList.contains(it))
                    alTitleItem.add(masterList[masterKeyList.indexOf(it)])
            }
            return alTitleItem
        }
    }
}
