/*
 * Maps one Gson-parsed per-vehicle temperature summary to a table row. getTitleItems picks columns
 * from the catalogue in createTitleItem according to the given headers. It stores them in the
 * companion's shared alTitleItem, always starting with the vehicle column. getTableRowData then
 * reads that list to choose and order this item's cells by key, so titles must be built first or
 * rows come back empty. The three temperature columns share one group and one field name.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class BatteryTemperatureSummaryItem : Serializable, ITableData {
    /**
     * Parsed from object_id but given no cell or column, so it never appears in the table.
     */
    @SerializedName("object_id")
    @Expose
    var vehicleId = 0

    @SerializedName("vehicle_info")
    @Expose
    var vehicle = ""

    @SerializedName("distance")
    @Expose
    var distance = 0.0

    @SerializedName("start_location")
    @Expose
    var startLocation = ""

    /**
     * Temperatures stay the strings received from parsing; no unit, rounding or numeric type is
     * applied to them here.
     */
    @SerializedName("max_temperature")
    @Expose
    var temperatureMax = ""

    @SerializedName("min_temperature")
    @Expose
    var temperatureMin = ""

    @SerializedName("avg_temperature")
    @Expose
    var temperatureAvg = ""

    @SerializedName("end_location")
    @Expose
    var endLocation = ""

    // Row cells ordered by the keys of the current title items
    override fun getTableRowData(): ArrayList<TableRowData> {
            // Keeps title order rather than cell order: titles [vehicle_info, max_temperature]
            // give the row [vehicle, temperatureMax]; a title with no matching cell key is
            // skipped.
            val alTableRowData = ArrayList<TableRowData>()
            val alTitleItemTemp: ArrayList<String> = ArrayList()
            for (s in alTitleItem) {
                alTitleItemTemp.add(s.keyItem)
            }
            val alRowData: ArrayList<TableRowData> = createTableRowData()
            val alTableRawDataTemp: ArrayList<String> = ArrayList()
            for (rowData in alRowData) {
                alTableRawDataTemp.add(rowData.keyItem)
            }

            for (tempItem in alTitleItemTemp) {
                if (alTableRawDataTemp.contains(tempItem)) {
                    alTableRowData.add(alRowData[alTableRawDataTemp.indexOf(tempItem)])
                }
            }
            return alTableRowData
        }

    /**
     * The graph cell carries empty text. Distance becomes text through toString, so 12.0 shows as
     * "12.0" and 3.25 as "3.25".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(temperatureAvg, keyItem = TEMPERATURE_AVG),
            TableRowData(temperatureMin, keyItem = TEMPERATURE_MIN),
            TableRowData(temperatureMax, keyItem = TEMPERATURE_MAX),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData("", keyItem = TEMPERATURE_GRAPH)
        )
    }

    companion object {
        const val VEHICLE = "vehicle_info"
        const val DISTANCE = "distance"
        const val START_LOCATION = "start_location"
        const val TEMPERATURE_MAX = "max_temperature"
        const val TEMPERATURE_AVG = "avg_temperature"
        const val TEMPERATURE_MIN = "min_temperature"
        const val END_LOCATION = "end_location"
        const val TEMPERATURE_GRAPH = "temperature_graph"

        /**
         * Shared by every instance and refilled in place by getTitleItems, so all rows built
         * afterwards follow the last header set.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Only the two location columns pass the numeric argument, and distance is marked as
         * double data. Any header name missing from this list never becomes a column.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ee),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.pw), 230, keyItem = START_LOCATION))
            // Average, minimum and maximum share groupId 1 and the same fieldName string, so the
            // report library receives them as one group. getTitleItems keeps them in header order,
            // not in the order listed here.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.x8),
                    keyItem = TEMPERATURE_AVG,
                    groupId = 1,
                    fieldName = context.getString(R.string.iM)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fx),
                    keyItem = TEMPERATURE_MIN,
                    groupId = 1,
                    fieldName = context.getString(R.string.iM)
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Ow),
                    keyItem = TEMPERATURE_MAX,
                    groupId = 1,
                    fieldName = context.getString(R.string.iM)
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.Kt), 230, keyItem = END_LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.qM), keyItem = TEMPERATURE_GRAPH))
            return alTitleItem
        }

        // Fixed vehicle column first, then the customized columns in their given order
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing in place keeps the same list object, so references handed out by earlier
            // calls see the new columns.
            alTitleItem.clear()
            // This leading vehicle column is built fresh, separate from the catalogue entry with
            // the same key.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            val alCustomizedReportTemp = ArrayList<String>()
            for (customizedReport in alCustomizedReportItem) {
                alCustomizedReportTemp.add(customizedReport.name)
            }
            // Only the first vehicle_info header is dropped, which keeps the fixed column from
            // appearing twice. A repeated header name adds its column again, since each name is
            // looked up on its own.
            alCustomizedReportTemp.remove(VEHICLE)
            val alTitleItemTemp = createTitleItem(context)
            val alTitleItemTempKey = ArrayList<String>()
            for (item in alTitleItemTemp) {
                alTitleItemTempKey.add(item.keyItem)
            }

            // Columns follow header order: headers [min_temperature, distance, vehicle_info] give
            // [vehicle_info, min_temperature, distance].
            for (customizedReport in alCustomizedReportTemp) {
                if (alTitleItemTempKey.contains(customizedReport)) {
                    alTitleItem.add(alTitleItemTemp[alTitleItemTempKey.indexOf(customizedReport)])
                }
            }
            return alTitleItem
        }
    }
}
