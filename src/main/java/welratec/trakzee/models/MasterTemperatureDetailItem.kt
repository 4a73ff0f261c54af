/*
 * Holds one trip row of a temperature report, filled from JSON by Gson field names, and turns it
 * into table cells for the report overview library. The companion's getTitleItems picks and orders
 * the columns from the customized headers and stores them in the shared alTitleItem list. Each
 * instance's getTableRowData then reads that same list to choose and order its cells.
 * getTitleItems therefore has to run before rows are read, and until it does, rows come back
 * empty. Because the list is a single static, every row follows the most recent call.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class MasterTemperatureDetailItem : Serializable, ITableData {
    companion object {
        const val DATE = "date"
        const val DISTANCE = "distance"
        const val AVG_TEMPERATURE = "average_temperature"
        const val MIN_TEMPERATURE = "min_temperature"
        const val MAX_TEMPERATURE = "max_temperature"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val MIN_HUMIDITY = "min_humidity"
        const val MAX_HUMIDITY = "max_humidity"
        const val AVERAGE_HUMIDITY = "average_humidity"
        const val TEMPERATURE_UNIT = "temperature_unit"
        /**
         * Shared column list that getTitleItems rewrites and every instance's getTableRowData
         * reads; it stays empty until getTitleItems first runs.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Full catalogue of possible columns, each tagged with a keyItem that matches the header
         * names and the keys in createTableRowData; the order of this list does not decide display
         * order.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val arrayList = ArrayList<TitleItem>()
            arrayList.add(TitleItem(name = context.getString(R.string.master_date), width = 160, keyItem = DATE))
            arrayList.add(TitleItem(name = context.getString(R.string.master_distance), valueGravity = Gravity.END, keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            arrayList.add(TitleItem(name = context.getString(R.string.master_average_temperature), width = 160, valueGravity = Gravity.END, keyItem = AVG_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE))
            arrayList.add(TitleItem(name = context.getString(R.string.master_min_temperature), width = 160, valueGravity = Gravity.END, keyItem = MIN_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE))
            arrayList.add(TitleItem(name = context.getString(R.string.master_max_temperature), width = 160, valueGravity = Gravity.END, keyItem = MAX_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE))
            arrayList.add(TitleItem(name = context.getString(R.string.master_start_location), width = 200, valueGravity = Gravity.START, keyItem = START_LOCATION))
            arrayList.add(TitleItem(name = context.getString(R.string.master_end_location), width = 200, valueGravity = Gravity.START, keyItem = END_LOCATION))
            arrayList.add(TitleItem(name = context.getString(R.string.avg_humidity), valueGravity = Gravity.END, keyItem = AVERAGE_HUMIDITY))
            arrayList.add(TitleItem(name = context.getString(R.string.min_humidity), valueGravity = Gravity.END, keyItem = MIN_HUMIDITY))
            arrayList.add(TitleItem(name = context.getString(R.string.max_humidity), valueGravity = Gravity.END, keyItem = MAX_HUMIDITY))
            arrayList.add(TitleItem(name = context.getString(R.string.temperature_unit_label), keyItem = TEMPERATURE_UNIT))
            return arrayList
        }

        // Builds the visible columns in the order of the customized report headers
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first keeps columns from an earlier call from piling up, and date is always
            // the first column whatever the headers say.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_date), keyItem = DATE))
            val alKeyItem = ArrayList<String>()
            for (headerItem in alCustomizedReportItem) {
                alKeyItem.add(headerItem.name)
            }
            // Drops a date header so the fixed date column is not added a second time; only the
            // first matching entry is removed.
            alKeyItem.remove(DATE)
            val alAllTitleItem = createTitleItem(context)
            val alAllKeyItem = ArrayList<String?>()
            for (titleItem in alAllTitleItem) {
                alAllKeyItem.add(titleItem.keyItem)
            }
            // Header order wins: for headers [distance, date, foo, min_temperature] the columns
            // become date, distance, min_temperature, and the unknown foo is skipped; indexOf
            // takes the first catalogue entry with that key.
            for (keyItem in alKeyItem) {
                if (alAllKeyItem.contains(keyItem)) {
                    alTitleItem.add(alAllTitleItem[alAllKeyItem.indexOf(keyItem)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Coordinates used only to build the maps links for the start and end location cells.
     */
    @SerializedName("end_lat")
    var endLat: Double = 0.0
    @SerializedName("end_lng")
    var endLng: Double = 0.0
    @SerializedName("start_lat")
    var startLat: Double = 0.0
    @SerializedName("start_lng")
    var startLng: Double = 0.0

    /**
     * Appended to each temperature cell and also shown as its own column.
     */
    @SerializedName("temperature_unit")
    val temperatureUnit: String = ""

    @Expose
    @SerializedName("temprature_detail_summary_pk")
    var entityId: String = ""

    @Expose
    @SerializedName("date")
    var date: String = ""

    @Expose
    @SerializedName("distance")
    var distance: Double = 0.0

    @Expose
    @SerializedName("distance_unit")
    var distanceUnit: String = ""

    @Expose
    @SerializedName("average_temperature")
    var avgTemp: Double = 0.0

    @Expose
    @SerializedName("min_temperature")
    var minTemp: Double = 0.0

    @Expose
    @SerializedName("max_temperature")
    var maxTemp: Double = 0.0

    @Expose
    @SerializedName("port_name")
    lateinit var portName: String

    @Expose
    @SerializedName("port_id")
    var portId: Int = 0

    @Expose
    @SerializedName("start_location")
    lateinit var startLocation: String

    @Expose
    @SerializedName("end_location")
    lateinit var endLocation: String

    /**
     * Humidity values are kept as text and shown unchanged, with no unit added.
     */
    @Expose
    @SerializedName("average_humidity")
    var avgHumidity: String = ""

    @Expose
    @SerializedName("min_humidity")
    var minHumidity: String = ""

    @Expose
    @SerializedName("max_humidity")
    var maxHumidity: String = ""

    /**
     * Builds every cell, each tagged with the same key as its column. Temperatures get the unit
     * with no space (4.5 and °C give 4.5°C), while distance gets a space (12.0 and km give 12.0
     * km). Location cells also carry a maps link built from the matching coordinates. Reading the
     * lateinit startLocation or endLocation before they are set throws
     * UninitializedPropertyAccessException.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(date, keyItem = DATE),
            TableRowData(distance.toString() + " " + distanceUnit, keyItem = DISTANCE),
            TableRowData(avgTemp.toString() + temperatureUnit, keyItem = AVG_TEMPERATURE),
            TableRowData(minTemp.toString() + temperatureUnit, keyItem = MIN_TEMPERATURE),
            TableRowData(maxTemp.toString() + temperatureUnit, keyItem = MAX_TEMPERATURE),
            TableRowData(startLocation, Utility.buildMapsUrl(startLocation, startLat, startLng), keyItem = START_LOCATION),
            TableRowData(endLocation, Utility.buildMapsUrl(endLocation, endLat, endLng), keyItem = END_LOCATION),
            TableRowData(minHumidity, keyItem = MIN_HUMIDITY),
            TableRowData(maxHumidity, keyItem = MAX_HUMIDITY),
            TableRowData(avgHumidity, keyItem = AVERAGE_HUMIDITY),
            TableRowData(temperatureUnit, keyItem = TEMPERATURE_UNIT)
        )
    }

    // Returns only the cells whose key matches a current title column, in column order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val result = ArrayList<TableRowData>()
        val alKeyItem = ArrayList<String?>()
        for (titleItem in alTitleItem) {
            alKeyItem.add(titleItem.keyItem)
        }
        // The cells are rebuilt on every call, so they always reflect the current field values.
        val alTableRowData = createTableRowData()
        val alKey = ArrayList<String?>()
        for (tableRowData in alTableRowData) {
            alKey.add(tableRowData.keyItem)
        }
        // Walking the title keys rather than the cells makes the row follow column order: with
        // columns date and min_temperature, the row is the date cell and then the minimum
        // temperature cell, and every other cell is left out.
        for (keyItem in alKeyItem) {
            if (alKey.contains(keyItem)) {
                result.add(alTableRowData[alKey.indexOf(keyItem)])
            }
        }
        return result
    }
}
