/*
 * Parses alternator voltage detail JSON with Gson into an integer min/max pair and a nullable list
 * of timed readings, each of which can turn itself into a table row. The nested class's companion
 * builds a column list through getTitleItems and stores it in alTitleItem. Each reading's
 * getTableRowData then orders its cells by that stored list. getTitleItems must run first; until
 * then alTitleItem is empty and every row comes back empty, and a later call reorders the columns
 * for all readings at once.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class AlternateVoltageDetailModel {
    @SerializedName("min")
    @Expose
    var min = 0

    @SerializedName("max")
    @Expose
    var max = 0

    @SerializedName("report_graph_data")
    @Expose
    var reportGraphData: ArrayList<ReportGraphData>? = null

    class ReportGraphData : ITableData {
        @SerializedName("time_milli")
        @Expose
        var timeMilli: Long = 0

        @SerializedName("time")
        @Expose
        var time: String = ""

        @SerializedName("rpm")
        @Expose
        var rpm = 0

        @SerializedName("voltage")
        @Expose
        var voltage = 0.0

        /**
         * Builds the cells in a fixed order keyed by the companion constants; numbers go through
         * toString, so a voltage of 12.0 shows as "12.0".
         */
        private fun createTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(keyItem = TIME, rowValue = time),
                TableRowData(keyItem = BATTERY_VOLTAGE, rowValue = voltage.toString()),
                TableRowData(keyItem = RPM, rowValue = rpm.toString()),
            )
        }

        /**
         * Return sorted row item list
         * with accordingly alTitleItem index
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            // Walks the column keys in their stored order and takes the cell with the same key, so
            // cells follow the columns, not createTableRowData's order; a column without a cell is
            // skipped and a cell without a column is dropped.
            val rowList = ArrayList<TableRowData>()
            val sortedKeyList = alTitleItem.map { it.keyItem }
            val tableRowData = createTableRowData()
            val keyItems = tableRowData.map { it.keyItem }

            sortedKeyList.forEach { sortedKey ->
                if (keyItems.contains(sortedKey)) {
                    val index = keyItems.indexOf(sortedKey)
                    rowList.add(tableRowData[index])
                }
            }
            return rowList
        }

        companion object {
            const val TIME = "time"
            const val RPM = "rpm"
            const val BATTERY_VOLTAGE = "battery_voltage"

           /**
            * Column list shared by every reading: getTitleItems clears and refills it,
            * getTableRowData only reads it.
            */
           var alTitleItem: ArrayList<TitleItem> = ArrayList()

            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val titleItemList = ArrayList<TitleItem>()
                titleItemList.add(
                    TitleItem(
                        context.getString(R.string.gN),
                        160,
                        keyItem = TIME,
                        valueGravity = Gravity.CENTER
                    )
                )
                titleItemList.add(
                    TitleItem(
                        context.getString(R.string.m7),
                        160,
                        keyItem = BATTERY_VOLTAGE,
                        valueGravity = Gravity.END
                    )
                )
                titleItemList.add(
                    TitleItem(
                        name = context.getString(R.string.BG),
                        keyItem = RPM,
                        valueGravity = Gravity.END
                    )
                )

                return titleItemList
            }

            /**
             * Return sorted title lists
             * according to api customised header list.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                // Always starts with a plain time column, built without the settings
                // createTitleItem gives it, and removes the first "time" header so that column is
                // not added twice. Example: headers rpm, time, x, battery_voltage give columns
                // time, rpm, battery_voltage, and the unknown x is ignored.
                alTitleItem.clear()
                alTitleItem.add(
                    TitleItem(
                        name = context.getString(R.string.gN),
                        keyItem = TIME
                    )
                )

                val customizedHeaderList = alCustomizedReportItem.map { it.name }.toMutableList()
                customizedHeaderList.remove(TIME)

                val titleItem = createTitleItem(context)
                val titleItemName = titleItem.map { it.keyItem }

                customizedHeaderList.forEach { customizedHeader ->
                    if (titleItemName.contains(customizedHeader)) {
                        val index = titleItemName.indexOf(customizedHeader)
                        alTitleItem.add(titleItem[index])
                    }
                }
                return alTitleItem
            }
        }
    }
}
