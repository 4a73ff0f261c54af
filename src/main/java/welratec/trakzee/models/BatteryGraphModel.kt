/*
 * Holds one battery graph sample read from JSON and turns it into a report table row whose columns
 * follow a user-chosen header list. The companion's getTitleItems fills the shared alTitleItem
 * list with the serial-number column plus the known columns named by the headers. Each instance's
 * getTableRowData then reads that list and returns its cells in the same order. Titles must
 * therefore be built before rows are requested.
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

class BatteryGraphModel : Serializable, ITableData {

    @SerializedName("index")val index = 0

    @SerializedName("date_time_milis")val militime   = 0L

    @SerializedName("temperature_value")val temperarture = "0"

    @SerializedName("speed") val speed   = 0.0

    @SerializedName("location") val location   = ""

    @SerializedName("ign_status") val ignition   = ""

    @SerializedName("date_and_time") val dateTime   = ""

    @SerializedName("speed_unit") val speedUnit   = ""

    @SerializedName("temperature_unit") val temperatureUnit   = ""

    /**
     * Creates the table rows based on Title Items for Report
     */
    fun createTableRowData(): java.util.ArrayList<TableRowData> {
        // Builds one cell per known key. The speed double becomes text, so 42.5 gives "42.5", and
        // the index cell comes from getIndexNew.
        return arrayListOf(
            TableRowData(getIndexNew(), keyItem = NO),
            TableRowData(dateTime, keyItem = DATE_TIME),
            TableRowData(location, keyItem = LOCATION),
            TableRowData(ignition, keyItem = IGNITION),
            TableRowData(speed.toString() , keyItem = SPEED),
            TableRowData(temperarture , keyItem = TEMPERATURE)
        )
    }

    fun getIndexNew(): String {
        return index.toString()
    }

    /**
     * Returns the table rows of BatteryGraphModel
     */
    override fun getTableRowData(): java.util.ArrayList<TableRowData> {
        // Walks the titles in order and takes the cell with the same key, so titles [no, speed,
        // location] give the row [index, speed, location]. A title without a matching cell is
        // skipped.
        val arrayList = arrayListOf<TableRowData>()
        val titleKeys = alTitleItem.map { it.keyItem }
        val dataItems = createTableRowData()
        val dataKeys = dataItems.map { it.keyItem }

        // checking titles with data items and adding data where titles are present
        for (key in titleKeys) {
            if (dataKeys.contains(key)) {
                arrayList.add(dataItems[dataKeys.indexOf(key)])
            }
        }

        return arrayList
    }

    companion object {
        const val NO = "no"
        const val DATE_TIME = "time"
        const val LOCATION = "location"
        const val IGNITION = "ignition"
        const val SPEED = "speed"
        const val TEMPERATURE = "temperature"
        /**
         * Shared by every instance and rebuilt by each getTitleItems call, so the last call
         * decides the columns of all rows.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Creates the Title Items of BatteryGraphModel for Report
         */
        fun createTitleItem(context: Context): java.util.ArrayList<TitleItem> {
            // Lists every selectable column with its width and data type. getTitleItems only looks
            // entries up here by key, so the order of this list does not set the column order.
            val arrayList = arrayListOf<TitleItem>()
            arrayList.add(TitleItem(context.getString(R.string.Xu), 120, valueGravity = 17, keyItem = NO , fieldDataType = FieldDataType.DOUBLE))
            arrayList.add(TitleItem(context.getString(R.string.st), keyItem = DATE_TIME))
            arrayList.add(TitleItem(context.getString(R.string.xu), 160, keyItem = IGNITION))
            arrayList.add(TitleItem(context.getString(R.string.dw), 160, keyItem = SPEED , fieldDataType = FieldDataType.DOUBLE))
            arrayList.add(TitleItem(context.getString(R.string.iM), 160, keyItem = TEMPERATURE))
            arrayList.add(TitleItem(context.getString(R.string.Mu), 200, keyItem = LOCATION))
            return arrayList
        }

        /**
         * Return the Title Items for BatteryGraphModel for Report
         */
        fun getTitleItems(context: Context,alCustomizedReportItem: List<Header>): java.util.ArrayList<TitleItem> {
            alTitleItem.clear()
            // Clearing stops repeated calls from stacking titles. The serial-number column always
            // comes first and is built the same way as its entry in createTitleItem.
            alTitleItem.add(TitleItem(context.getString(R.string.Xu), 120, valueGravity = 17, keyItem = NO , fieldDataType = FieldDataType.DOUBLE))
            val customizedItemIds = alCustomizedReportItem.map { it.name }.toCollection(java.util.ArrayList())
            // Removes only the first "no" header so the leading column stays single. Unknown names
            // are skipped, so headers [location, speed] give [no, location, speed].
            customizedItemIds.remove(NO)
            val vehicleItem = createTitleItem(context)
            val vehicleIds = vehicleItem.map { it.keyItem }
            for (id in customizedItemIds) {
                if (vehicleIds.contains(id)) {
                    alTitleItem.add(vehicleItem[vehicleIds.indexOf(id)])
                }
            }
            return alTitleItem
        }
    }

}
