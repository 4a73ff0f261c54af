/*
 * Holds one vehicle's daily temperature summary as read from JSON by Gson, and hands it to the
 * report library as one table row whose cells follow the columns the user picked. The companion's
 * getTitleItems fills the shared alTitleItem from the chosen headers, and getTableRowData on each
 * item reads that same list to choose and order its cells. getTitleItems must therefore run before
 * rows are built; until then alTitleItem is empty and every row comes back empty. Because
 * alTitleItem lives in the companion, a later getTitleItems call changes the columns for all
 * items.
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

class TemperatureDailySummaryItem : Serializable, ITableData {

    @SerializedName(OBJECT)
    val vehicleNo: String = ""

    @SerializedName(DATE)
    val date: String = ""

    /**
     * The numeric fields have private setters, so outside code can only read them; Gson writes
     * them through reflection.
     */
    @SerializedName(AVG_TEMPERATURE)
    var avgTemperature: Double = 0.0
        private set

    @SerializedName(DISTANCE)
    var distance: Double = 0.0
        private set

    @SerializedName(START_LOCATION)
    val startLocation: String = ""

    @SerializedName(END_LOCATION)
    val endLocation: String = ""

    @SerializedName(MIN_TEMPERATURE)
    var minTemperature: Double = 0.0
        private set

    @SerializedName(MAX_TEMPERATURE)
    var maxTemperature: Double = 0.0
        private set

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
        private set

    @SerializedName("temprature_detail_summary_pk")
    val entityId: String = ""

    @SerializedName(PORT)
    val port: String = ""
    @SerializedName(TEMPERATURE_UNIT)
    val temperatureUnit: String = ""

    /**
     * Builds one cell for each of the ten key constants, so a column can be matched to its cell by
     * key alone. The order here does not matter, because getTableRowData reorders the cells.
     * Numbers are shown through Double.toString, so a distance of 12.5 becomes "12.5".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        alRowData.add(TableRowData(vehicleNo, keyItem = OBJECT))
        alRowData.add(TableRowData(port, keyItem = PORT))
        alRowData.add(TableRowData(date, keyItem = DATE))
        alRowData.add(TableRowData(distance.toString(), keyItem = DISTANCE))
        alRowData.add(TableRowData(startLocation, keyItem = START_LOCATION))
        alRowData.add(TableRowData(avgTemperature.toString(), keyItem = AVG_TEMPERATURE))
        alRowData.add(TableRowData(minTemperature.toString(), keyItem = MIN_TEMPERATURE))
        alRowData.add(TableRowData(maxTemperature.toString(), keyItem = MAX_TEMPERATURE))
        alRowData.add(TableRowData(endLocation, keyItem = END_LOCATION))
        alRowData.add(TableRowData(temperatureUnit, keyItem = TEMPERATURE_UNIT))
        return alRowData
    }

    /**
     * Puts the cells in the order of the shared title list and drops cells with no matching
     * column. For example, titles keyed [vehicle_number, date, distance] give the cells
     * [vehicleNo, date, "12.5"]. If a key appeared twice in the cells, indexOf would pick the
     * first.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val finalTableRowData = ArrayList<TableRowData>()
            val header = alTitleItem.map {
                it.keyItem
            }
            val alTableRowData =
                createTableRowData()
            val body = alTableRowData.map {
                it.keyItem
            }
            header.forEach {
                if (body.contains(it)) {
                    finalTableRowData.add(
                        alTableRowData[body.indexOf(it)])
                }
            }
            return finalTableRowData
        }

    companion object {
        const val OBJECT = "vehicle_number"
        const val DATE = "date"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val DISTANCE = "distance"
        const val AVG_TEMPERATURE = "average_temperature"
        const val MIN_TEMPERATURE = "min_temperature"
        const val MAX_TEMPERATURE = "max_temperature"
        const val PORT = "port"
        const val TEMPERATURE_UNIT = "temperature_unit"

        /**
         * Holds the current column layout for every item, because getTableRowData reads it. Each
         * getTitleItems call replaces its contents.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Lists all ten possible columns with their localized titles. The three temperature
         * columns have width 1 and share one fieldName. Distance and the temperatures are marked
         * DOUBLE.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = OBJECT))
            alTitleItem.add(TitleItem(context.getString(R.string.GE), keyItem = PORT))
            alTitleItem.add(TitleItem(context.getString(R.string.Bc), keyItem = DATE))
            alTitleItem.add(TitleItem(context.getString(R.string.ee), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.pw), keyItem = START_LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.aM), keyItem = AVG_TEMPERATURE, width = 1, fieldName = context.getString(R.string.iM), fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.dM), keyItem = MIN_TEMPERATURE, width = 1, fieldName = context.getString(R.string.iM), fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.cM), keyItem = MAX_TEMPERATURE, width = 1, fieldName = context.getString(R.string.iM), fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.Kt), keyItem = END_LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.yM), keyItem = TEMPERATURE_UNIT))
            return alTitleItem
        }

        /**
         * Rebuilds alTitleItem so that the vehicle-number column always comes first, followed by
         * the requested columns in request order. Names with no known column are skipped. For
         * example, the names [date, vehicle_number, distance, foo] give the titles
         * [vehicle_number, date, distance].
         */
        fun getTitleItems(context: Context,alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = OBJECT))

            val alHeaderKeyItems = alCustomizedReportItem.map {
                it.name
            }.toMutableList()
            // Only the first occurrence is removed, so that the vehicle-number column is not added
            // a second time after the fixed first column.
            alHeaderKeyItems.remove(OBJECT)

            val alTotalTitleItem = createTitleItem(context)
            val alTotalTitleKeyItem = alTotalTitleItem.map {
                it.keyItem
            }
            // A name listed twice adds the same title twice, and getTableRowData then repeats that
            // cell.
            alHeaderKeyItems.forEach {
                if (alTotalTitleKeyItem.contains(it))
                    alTitleItem.add(alTotalTitleItem[alTotalTitleKeyItem.indexOf(it)])
            }

            return alTitleItem

        }
    }
}
