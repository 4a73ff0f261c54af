/*
 * Holds one vehicle's latest temperature status, read from JSON by its Gson names, and presents it
 * as a table row. getTitleItems must run first: it fills the shared alTitleItem from the user's
 * header list, always starting with the vehicle column. getTableRowData then returns this item's
 * cells in that column order. Columns are matched by key, so a header name with no matching key is
 * ignored.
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

class TemperatureStatusItem : Serializable, ITableData {

    @SerializedName("vehicle_information")
    val vehicleNo: String = ""

    @SerializedName("vehicle_id")
    var vehicleId = 0
        private set

    @SerializedName("location")
    val location: String = ""

    @SerializedName("port")
    val port: String = ""

    /**
     * Read from the key "temprature_value", which is spelled the same as the TEMPERATURE_VALUE
     * column key.
     */
    @SerializedName("temprature_value")
    var temperatureValue = 0.0
        private set

    @SerializedName("last_update_time")
    val lastUpdatedTime: String = ""

    @SerializedName("temperature_unit")
    val temperatureUnit: String = ""

    companion object {
        const val OBJECT = "vehicle_information"
        const val LOCATION = "location"
        const val PORT = "port"
        const val TEMPERATURE_VALUE = "temprature_value"
        const val LAST_UPDATETIME = "last_update_time"
        const val TEMPERATURE_UNIT = "temperature_unit"
        /**
         * Shared by all status items: one getTitleItems call sets the columns every row uses until
         * the next call clears and refills the list.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Catalogue of selectable columns. Only the temperature value is given the DOUBLE type;
         * the rest are built without a type argument.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()

            list.add(TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT))
            list.add(TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION))
            list.add(TitleItem(context.getString(R.string.port), 0, false, 0, PORT))
            list.add(
                TitleItem(
                    context.getString(R.string.master_temperature_value),
                    0,
                    false,
                    0,
                    TEMPERATURE_VALUE,
                    FieldDataType.DOUBLE
                )
            )
            list.add(TitleItem(context.getString(R.string.last_updated_time), 0, false, 0, LAST_UPDATETIME))
            list.add(TitleItem(context.getString(R.string.temperature_unit_label), 0, false, 0, TEMPERATURE_UNIT))
            return list
        }

        /**
         * Same selection as for the graph readings: the vehicle column comes first, then catalogue
         * columns in header order. Example: names ["port","vehicle_information","location"] give
         * vehicle, port, location. Returns the shared list, which the next call clears.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT, FieldDataType.STRING, true))
            val alFieldName = ArrayList<String?>()
            for (mData in alCustomizedReportItem) {
                alFieldName.add(mData.name)
            }
            // Removes only the first vehicle name, so that column is not added a second time.
            alFieldName.remove(OBJECT)
            val alResultTitle = createTitleItem(context)
            val alFilterKey = arrayListOf<String?>().also {
                alResultTitle.forEach { titleItem ->
                    it.add(titleItem.keyItem)
                }
            }
            for (field in alFieldName) {
                if (alFilterKey.contains(field)) {
                    alTitleItem.add(alResultTitle[alFilterKey.indexOf(field)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Each cell's keyItem equals a column key from the companion object, which is how
     * getTableRowData pairs cells with titles.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()

        list.add(TableRowData(vehicleNo, keyItem = OBJECT))
        list.add(TableRowData(location, keyItem = LOCATION))
        list.add(TableRowData(port, keyItem = PORT))
        // Uses the Double text form, so 23.5 gives "23.5" and the default value gives "0.0".
        list.add(TableRowData(temperatureValue.toString(), keyItem = TEMPERATURE_VALUE))
        list.add(TableRowData(lastUpdatedTime, keyItem = LAST_UPDATETIME))
        list.add(TableRowData(temperatureUnit, keyItem = TEMPERATURE_UNIT))
        return list
    }

    /**
     * Keeps only cells whose key is a current column, in column order. An empty alTitleItem yields
     * no cells.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val alTitleKeyItemName = arrayListOf<String?>().also { alTempTitle ->
            alTitleItem.forEach { titleItem ->
                alTempTitle.add(titleItem.keyItem)
            }
        }
        val alTempRowData: ArrayList<TableRowData> = createTableRowData()
        val alRowDataName = arrayListOf<String?>().also {
            alTempRowData.forEach { tableRowData ->
                it.add(tableRowData.keyItem)
            }
        }
        alTitleKeyItemName.forEach { name ->
            if (alRowDataName.contains(name)) {
                list.add(
                    alTempRowData[alRowDataName.indexOf(name)]
                )
            }
        }
        return list
    }
}
