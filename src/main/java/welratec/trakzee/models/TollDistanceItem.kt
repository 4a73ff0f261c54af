/*
 * Holds one vehicle's toll totals parsed from JSON by Gson and turns them into a report table row.
 * It follows the same two-step flow as TollDistanceDetailItem: the companion's getTitleItems fills
 * the shared alTitleItem from the chosen headers, and each instance's getTableRowData returns its
 * cells in that column order. If getTitleItems has not run, rows are empty, and calling it again
 * changes the columns of every instance.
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

class TollDistanceItem: Serializable, ITableData {

    @SerializedName("company")
    val company: String = ""
        get() = field

    @SerializedName("vehicle_no")
    val vehicleNo: String = ""

    @SerializedName("vehicle_id")
    val vehicleId: String = ""
        get() = field


    @SerializedName("driver")
    val driver: String = ""
        get() = field

    @SerializedName("distance_unit")
    val distanceUnit: String = ""
        get() = field

    @SerializedName("toll_station_visited")
    var tollStationVisited: Int = 0 // Toll Station Visited
        get() = field
        private set

    @SerializedName("toll_total_cost")
    val tollTotalCost: String = ""
        get() = field

    @SerializedName("cost_unit")
    val costUnit: String = ""
        get() = field

    @SerializedName("toll_distance")
    var tollTotalDistance: Double = 0.0
        get() = field
        private set


    companion object {
        /**
         * Keys that getTableRowData matches between columns and cells; TOTALDISTANCE and
         * TOLLTOTALCOST reuse the same strings as the detail item's distance and cost keys.
         */
        const val OBJECT = "vehicle_information"
        const val DRIVER = "driver"
        const val TOTALDISTANCE = "running_km"
        const val TOLLSTATIONVISITED = "toll_station_visited"
        const val TOLLTOTALCOST = "toll_cost"

        /**
         * Shared across all instances, so one getTitleItems call decides the columns of every row
         * built afterwards.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Lists every column this row type can show, in a fixed order. Only the distance column is
         * typed DOUBLE and only the station count is typed INT.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = OBJECT
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.driver),
                    keyItem = DRIVER
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.total_distance),
                    keyItem = TOTALDISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.toll_station_visited),
                    keyItem = TOLLSTATIONVISITED,
                    fieldDataType = FieldDataType.INT
                )
            )

            list.add(
                TitleItem(
                    name = context.getString(R.string.approx_toll_cost),
                    keyItem = TOLLTOTALCOST
                )
            )

            return list
        }

        /**
         * The searchable object column always comes first, followed by each header whose name
         * matches a key, in header order; unknown names are skipped. Example: headers toll_cost,
         * driver give the columns object, toll cost, driver.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = OBJECT,
                    isSearchable = true
                )
            )
            val alCustomizedKey = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alCustomizedKey.add(it.name)
            }
            // Removes only the first vehicle_information entry, so a repeated one adds the object
            // column a second time.
            alCustomizedKey.remove(OBJECT)
            val list = createTitleItem(context)
            val listKey = ArrayList<String>()
            list.forEach {
                listKey.add(it.keyItem)
            }
            alCustomizedKey.forEach {
                if (listKey.contains(it)) {
                    alTitleItem.add(list[listKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Keeps only cells whose key is among the current columns, in column order; with an empty
     * column list, the result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val listKey = ArrayList<String>()
        alTitleItem.forEach {
            listKey.add(it.keyItem)
        }
        val rowData = createTableRowData()
        val listRowKey = ArrayList<String>()
        rowData.forEach {
            listRowKey.add(it.keyItem)
        }
        listKey.forEach {
            if (listRowKey.contains(it)) {
                list.add(rowData[listRowKey.indexOf(it)])
            }
        }
        return list
    }

    /**
     * The object cell shows vehicleNo. The cost cell joins tollTotalCost and costUnit with a
     * space, so a cost of 120 with unit INR reads "120 INR"; a distance of 0.0 reads "0.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = vehicleNo, keyItem = OBJECT),
            TableRowData(rowValue = driver, keyItem = DRIVER),
            TableRowData(rowValue = tollTotalDistance.toString(), keyItem = TOTALDISTANCE),
            TableRowData(rowValue = tollStationVisited.toString(), keyItem = TOLLSTATIONVISITED),
            TableRowData(rowValue = tollTotalCost+" "+costUnit, keyItem = TOLLTOTALCOST)
        )
    }

}
