/*
 * Holds a vehicle's load chart report as read by Gson: header values plus a list of LoadData rows.
 * LoadData also serves as table data. The companion's getTitleItems fills a single static column
 * list, alTitleItem, and each row's getTableRowData returns its cells in that same column order.
 * getTitleItems must therefore run before rows are shown, and calling it again with other headers
 * changes the columns for every row.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class LoadChartReportItem : Serializable {
    @SerializedName("vehicle_no")
    val vehicleNo: String = ""

    @SerializedName("speed_unit")
    val speedUnit: String = ""

    @SerializedName("load_capacity")
    var loadCapacity: Double = 0.0

    /**
     * The private setter leaves Gson, which sets fields reflectively, as the only writer outside
     * the class.
     */
    @SerializedName("max_speed")
    var maxSpeed: Int = 0
        private set

    @SerializedName("min_load")
    var mindLoad: Double = 0.0

    @SerializedName("load_data")
    var loadData: ArrayList<LoadData> = ArrayList()

    class LoadData : ITableData, Serializable {
        @SerializedName("user_date_time")
        val userDateTime: String = ""

        @SerializedName("date_time")
        val dateTime: String = ""

        @SerializedName("speed")
        var speed: Int = 0
            private set

        @SerializedName("unit")
        val unit: String = ""

        @SerializedName("ignition")
        val ignition: String = ""

        @SerializedName("index")
        var index: Int = 0
            private set

        @SerializedName("millis")
        var millis: Long = 0
            private set

        @SerializedName("location")
        val location: String = ""

        @SerializedName("actual_load")
        var actualLoad: Double = 0.0

        companion object {
            const val USER_DATE_TIME: String = "user_date_time"
            const val DATE_TIME: String = "date_time"
            const val INDEX: String = "index"
            const val SPEED: String = "speed"
            const val UNIT: String = "unit"
            const val IGNITION: String = "ignition"
            const val MILLIS: String = "millis"
            const val LOCATION: String = "location"
            const val ACTUAL_LOAD: String = "actual_load"

            /**
             * Shared by all LoadData instances; getTitleItems clears and refills it, and
             * getTableRowData reads it.
             */
            var alTitleItem: ArrayList<TitleItem> = ArrayList()

            /**
             * Example: headers [date_time, actual_load, speed] give reportNameList [actual_load,
             * speed]. actual_load matches a known column and is added after date-time, while speed
             * has none and is skipped. The result is [date-time, load].
             */
            fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
                alTitleItem.clear()
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.Bc),
                        keyItem = DATE_TIME
                    )
                )
                val reportNameList = ArrayList<String>()
                alCustomizedReportItem.forEach {
                    reportNameList.add(it.name)
                }
                // The date-time column is already first, so its header name is dropped to avoid a
                // second copy; remove drops only the first occurrence.
                reportNameList.remove(DATE_TIME)
                val alTitle = createTitleItem(context)
                val titleNameList = ArrayList<String>()
                alTitle.forEach {
                    titleNameList.add(it.keyItem)
                }
                // return@label only moves on to the next header, like continue. A header that
                // appears twice adds its column twice.
                reportNameList.forEach label@{
                    if (titleNameList.contains(it)) {
                        alTitleItem.add(alTitle[titleNameList.indexOf(it)])
                    } else return@label
                }
                return alTitleItem
            }

            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val alTitleItem = ArrayList<TitleItem>()
                alTitleItem.add(TitleItem(context.getString(R.string.Bc), keyItem = DATE_TIME))
                alTitleItem.add(TitleItem(context.getString(R.string.Hr), keyItem = ACTUAL_LOAD))

                return alTitleItem;
            }
        }

        // For each column key in alTitleItem, this picks the cell with the same key and skips keys
        // that have no cell. With no prior getTitleItems call the list is empty and no cells are
        // returned.
        override fun getTableRowData(): ArrayList<TableRowData> {
                val tableRowData = ArrayList<TableRowData>()
                val titleList = alTitleItem.map { it.keyItem }
                val records = createTableRowData().map { it.keyItem }
                titleList.forEach { titleKey ->
                    if (records.contains(titleKey))
                        tableRowData.add(createTableRowData()[records.indexOf(titleKey)])
                }
                return tableRowData
            }

        private fun createTableRowData(): ArrayList<TableRowData> {
            val tableRowData = ArrayList<TableRowData>()
            tableRowData.add(TableRowData(dateTime, keyItem = DATE_TIME))
            // The load is shown with Double.toString, so 12.5 becomes "12.5" and 3.0 becomes
            // "3.0".
            tableRowData.add(TableRowData(actualLoad.toString(), keyItem = ACTUAL_LOAD))
            return tableRowData
        }

    }
}
