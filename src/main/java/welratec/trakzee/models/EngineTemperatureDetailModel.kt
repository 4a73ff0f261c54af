/*
 * Holds a parsed engine temperature detail response: overall max and min values plus a list of
 * timed readings, each of which renders itself as a report table row. The companion of
 * ReportGraphData builds the visible column list from the caller's header selection and stores it
 * in one shared list. getTableRowData on every reading then reads that same list to choose and
 * order its cells. So getTitleItems must run before rows are rendered, and all readings share one
 * column set at a time.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class EngineTemperatureDetailModel : Serializable {
    @Expose
    @SerializedName("report_graph_data")
    var reportGraphData: java.util.ArrayList<ReportGraphData>? = null

    @Expose
    @SerializedName("max")
    var max = 0

    @Expose
    @SerializedName("min")
    var min = 0

    class ReportGraphData : ITableData, Serializable {
        @Expose
        @SerializedName("time_milli")
        var timeMilli: Long = 0

        @Expose
        @SerializedName("temperature")
        var temperature = 0

        @Expose
        @SerializedName("time")
        var time = ""

        @Expose
        @SerializedName("load")
        var load = 0

        companion object {
            const val TIME = "time"
            const val ENGINE_LOAD = "engine_load"
            const val ENGINE_TEMPERATURE = "engine_temperature"
            /**
             * Shared by every ReportGraphData instance: getTitleItems fills it and getTableRowData
             * reads it, so until getTitleItems has run, rows produce no cells.
             */
            var alTitleItem = ArrayList<TitleItem>()

            /**
             * Builds the full catalog of selectable columns with their widths and alignment; the
             * load column passes no width, so TitleItem's default applies.
             */
            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val alTitleItem = ArrayList<TitleItem>()
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.gN),
                        160,
                        valueGravity = Gravity.CENTER,
                        keyItem = TIME
                    )
                )
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.hh),
                        160,
                        valueGravity = Gravity.END,
                        keyItem = ENGINE_TEMPERATURE
                    )
                )
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.ch),
                        valueGravity = Gravity.END,
                        keyItem = ENGINE_LOAD
                    )
                )
                return alTitleItem
            }

            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                // Clears before rebuilding so repeated calls do not pile up columns, and it keeps
                // the same list object that getTableRowData reads.
                alTitleItem.clear()
                // The time column is always first, with default width and alignment, whatever the
                // caller selected.
                alTitleItem.add(TitleItem(context.getString(R.string.gN), keyItem = TIME))
                val idsShown = ArrayList<String>()
                for (item in alCustomizedReportItem) {
                    idsShown.add(item.name)
                }
                // Dropping TIME here keeps the catalog's time entry from adding a second time
                // column after the one already added.
                idsShown.remove(TIME)
                val idsAll = createTitleItem(context)
                val idsAllID = ArrayList<String>()
                for (item in idsAll) {
                    idsAllID.add(item.keyItem)
                }
                // Output order follows the caller's headers, not the catalog, and names with no
                // catalog entry are skipped; e.g. headers [engine_load, time, engine_temperature]
                // give columns [time, load, temperature].
                for (item in idsShown) {
                    if (idsAllID.contains(item)) {
                        alTitleItem.add(idsAll[idsAllID.indexOf(item)])
                    }
                }
                return alTitleItem
            }
        }

        /**
         * Builds every cell for this reading, keyed like the title items; the ints become plain
         * decimal strings.
         */
        private fun createTableRowData(): java.util.ArrayList<TableRowData> {
            val alTableRowData = arrayListOf(
                TableRowData(time, keyItem = TIME),
                TableRowData(temperature.toString(), keyItem = ENGINE_TEMPERATURE),
                TableRowData(load.toString(), keyItem = ENGINE_LOAD),
            )
            return alTableRowData
        }


        // Keeps only the cells whose key matches a shown title, in title order
        override fun getTableRowData(): java.util.ArrayList<TableRowData> {
            val alTableRowData = ArrayList<TableRowData>()
            val idsShownList =
                alTitleItem.map { it.keyItem }.toMutableList()
            val idsAll = createTableRowData()
            val idsAllList = idsAll.map { it.keyItem }.toMutableList()

            // For example, titles [time, engine_load] yield cells [time, load], and the
            // temperature cell is dropped; title keys with no matching cell are skipped.
            idsShownList.forEach {
                if (idsAllList.contains(it))
                    alTableRowData.add(idsAll[idsAllList.indexOf(it)])
            }

            return alTableRowData
        }
    }
}
