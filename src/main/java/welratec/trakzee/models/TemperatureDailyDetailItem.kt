/*
 * Models one row of a daily temperature detail report and supplies that report's column layout.
 * getTitleItems must run first, because it fills the shared companion list alTitleItem with the
 * columns to show. Those columns are date and time first, then each known column that the
 * customised header list names, in the header list's order. getTableRowData later reads that same
 * shared list, so it picks and orders each row's cells to match the titles. A later call to
 * getTitleItems therefore changes the columns produced for every existing item.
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

class TemperatureDailyDetailItem : Serializable, ITableData {

    companion object {

        const val DATETIME = "date_n_time"
        const val MAP = "preview"
        const val SPEED = "speed"
        const val LOCATION = "start_location"
        const val TEMPERATURE_VALUE = "temperature_value"
        const val IGNITION_STATUS = "ignition_status"
        const val AC_STATUS = "ac_status"
        const val TEMPERATURE_UNIT = "temperature_unit"
        /**
         * This list is shared by all instances. getTitleItems overwrites it, and getTableRowData
         * reads it to choose and order cells.
         */
        var alTitleItem = ArrayList<TitleItem>()

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing the list first stops repeated calls from piling up columns.
            alTitleItem.clear()
            // Date and time is always the first column, and it is the only title marked
            // searchable.
            alTitleItem.add(TitleItem(context.getString(R.string.master_date_time), keyItem = DATETIME, isSearchable = true))
            val hKey = ArrayList<String>()
            for (header in alCustomizedReportItem) {
                hKey.add(header.name)
            }
            // The date key is dropped because that column was already added. remove drops only the
            // first matching name.
            hKey.remove(DATETIME)
            val titleItem = createTitleItem(context)
            val key = titleItem.map { it.keyItem }
            // Header names with no matching column are skipped, and the kept columns follow the
            // header order. For example, headers [speed, date_n_time, foo, ac_status] give
            // [date/time, speed, ac_status].
            hKey.forEach {
                if (key.contains(it)) {
                    alTitleItem.add(titleItem[key.indexOf(it)])
                }
            }
            return alTitleItem
        }

        /**
         * Lists the seven columns a row can show. Each key matches the JSON field name of the
         * corresponding property.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val title = ArrayList<TitleItem>()
            title.add(TitleItem(context.getString(R.string.master_date_time), keyItem = DATETIME))
            title.add(TitleItem(context.getString(R.string.master_temperature_value), keyItem = TEMPERATURE_VALUE, fieldDataType = FieldDataType.DOUBLE))
            title.add(TitleItem(context.getString(R.string.master_ac_status), keyItem = AC_STATUS))
            title.add(TitleItem(context.getString(R.string.master_ignition_status), keyItem = IGNITION_STATUS))
            title.add(TitleItem(context.getString(R.string.speed), keyItem = SPEED, fieldDataType = FieldDataType.DOUBLE))
            title.add(TitleItem(context.getString(R.string.location), keyItem = LOCATION))
            title.add(TitleItem(context.getString(R.string.temperature_unit_label), keyItem = TEMPERATURE_UNIT))
            return title
        }
    }

    /**
     * Gson fills these properties from the report JSON. Missing keys keep the defaults shown, such
     * as 0.0 or an empty string.
     */
    @SerializedName("lat")
    val lat = 0.0

    @SerializedName("lon")
    val lon = 0.0

    @SerializedName("speed")
    val speed = 0.0

    @SerializedName("temperature_value")
    val temperatureValue = 0.0

    @SerializedName("date_n_time")
    val dateTime = ""

    @SerializedName("ac_status")
    val acStatus = ""

    @SerializedName("ignition_status")
    val ignitionStatus = ""

    @SerializedName("start_location")
    val location = ""

    @SerializedName("temperature_unit")
    val temperatureUnit = ""

    /**
     * Builds all seven cells in a fixed order, turning numbers into text with toString, so a speed
     * of 42.0 becomes "42.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowItems = arrayListOf<TableRowData>()
        tableRowItems.add(
            TableRowData(
                dateTime,
                keyItem = DATETIME
            )
        )
        tableRowItems.add(
            TableRowData(
                rowValue = temperatureValue.toString(),
                keyItem = TEMPERATURE_VALUE
            )
        )
        tableRowItems.add(
            TableRowData(
                rowValue = acStatus,
                keyItem = AC_STATUS
            )
        )
        tableRowItems.add(
            TableRowData(
                rowValue = ignitionStatus,
                keyItem = IGNITION_STATUS
            )
        )
        tableRowItems.add(
            TableRowData(
                speed.toString(),
                keyItem = SPEED
            )
        )
        tableRowItems.add(
            TableRowData(
                location,
                keyItem = LOCATION
            )
        )
        tableRowItems.add(
            TableRowData(
                temperatureUnit,
                keyItem = TEMPERATURE_UNIT
            )
        )

        return tableRowItems
    }

    /**
     * Reorders and filters the cells to match alTitleItem. If getTitleItems has not been called,
     * that list is empty and so is the row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowRowItems = ArrayList<TableRowData>()
        val key = alTitleItem.map { it.keyItem }
        val sourceTableRowItems = createTableRowData()
        val sourceKey = sourceTableRowItems.map { it.keyItem }
        key.forEach {
            if (sourceKey.contains(it)) {
                rowRowItems.add(sourceTableRowItems[sourceKey.indexOf(it)])
            }
        }
        return rowRowItems
    }
}
