/*
 * Describes one tire reading and builds table rows from it for the report overview library, with
 * the columns chosen at run time. getTitleItems fills the shared companion list alTitleItem from
 * the requested header names, always starting with the NO column. getTableRowData then picks one
 * cell for each entry in that list. Before any call to getTitleItems, alTitleItem is empty and
 * every row comes back empty. Because the list is static, every instance sees the latest call.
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

class TireData : Serializable, ITableData {
    @SerializedName("militime")
    var militime: Long = 0

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("pressure")
    val pressure: String = ""

    @SerializedName("ignition")
    val ignition: String = ""

    @SerializedName("unit")
    val unit: String = ""

    @SerializedName("speed")
    var speed = 0.0

    /**
     * The JSON key temperature fills the field temperarture, which stays "0" when the key is
     * absent.
     */
    @SerializedName("temperature")
    val temperarture = "0"

    @SerializedName("dateTime")
    val dateTime: String = ""

    /**
     * Builds all five cells in a fixed order, each tagged with its column key so getTableRowData
     * can find it by key. Speed prints as a Double, so 42 becomes "42.0".
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().also {
            it.add(TableRowData(index.toString(), null, NO))
            it.add(TableRowData(dateTime, null, DATE_TIME))
            it.add(TableRowData(pressure.toString(), null, PRESSURE))
            it.add(TableRowData(speed.toString(), null, SPEED))
            it.add(TableRowData(temperarture.toString(), null, TEMPERATURE))
        }
    }

    companion object {
        /**
         * Shared by all instances: getTitleItems rewrites it and getTableRowData reads it.
         * getTitleItems returns this same object, so a later call clears the list an earlier
         * caller still holds.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        const val NO = "no"
        const val DATE_TIME = "date_time"
        const val PRESSURE = "pressure"
        const val SPEED = "speed"
        const val TEMPERATURE = "temperature"

        /**
         * Full catalogue of five columns, one for each key made by createTableRowData; only SPEED
         * passes FieldDataType.DOUBLE. A new list is built on every call.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().also {
                it.add(
                    TitleItem(
                        context.getString(R.string.Xu),
                        120,
                        false,
                        17,
                        NO
                    )
                )
                it.add(TitleItem(context.getString(R.string.st), 160, false, 0, DATE_TIME))
                it.add(TitleItem(context.getString(R.string.XE), 160, false, 0, PRESSURE))
                it.add(
                    TitleItem(
                        context.getString(R.string.dw),
                        160,
                        false,
                        0,
                        SPEED,
                        FieldDataType.DOUBLE
                    )
                )
                it.add(TitleItem(context.getString(R.string.iM), 160, false, 0, TEMPERATURE))
            }
        }


        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first stops columns from an earlier call from piling up.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.Xu), 0, false, 0, NO))
            // Removing NO stops a requested "no" from adding a second NO column after the one
            // added above. remove drops only the first match, so a duplicate "no" would still add
            // one.
            val getTitleKeys = alCustomizedReportItem.map { it.name }.toMutableList()
            getTitleKeys.remove(NO)
            val totalTitleItem = createTitleItem(context)
            val totalTitleKeys = totalTitleItem.map { it.keyItem }

            // Columns follow the order of the requested headers, not the catalogue, and unknown
            // names are skipped. Example: names speed, no, pressure, foo give columns NO, speed,
            // pressure.
            getTitleKeys.forEach {
                if (totalTitleKeys.contains(it)) {
                    alTitleItem.add(totalTitleItem[totalTitleKeys.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    // Row cells ordered by the currently selected title columns.
    override fun getTableRowData(): ArrayList<TableRowData> {
            // Cells follow alTitleItem's order, and a title key with no cell is skipped. Since all
            // five catalogue keys have cells, each column from getTitleItems gets exactly one
            // cell.
            val alTempTitleTableRowDataItem = arrayListOf<TableRowData>()
            val listOfTitleTableRowDataKeys = TireData.alTitleItem.map { it.keyItem }
            val defaultTableRowData = createTableRowData()
            val listOfDefaultTableRowDataKeys = defaultTableRowData.map { it.keyItem }
            // Example: with columns NO, speed, pressure and a reading with index 3 and speed 42,
            // the row is "3", "42.0", then the pressure text.
            listOfTitleTableRowDataKeys.forEach {
                if (listOfDefaultTableRowDataKeys.contains(it)) {
                    alTempTitleTableRowDataItem.add(
                        defaultTableRowData[listOfDefaultTableRowDataKeys.indexOf(it)]
                    )
                }
            }
            return alTempTitleTableRowDataItem
        }


}
