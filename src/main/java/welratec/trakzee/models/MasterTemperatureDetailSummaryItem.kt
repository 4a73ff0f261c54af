/*
 * Holds one timed temperature reading, filled from JSON by Gson field names, and shows it as a
 * fixed seven-column table row. The titles from getTitleItems carry no keys, so cells are matched
 * to columns purely by position. getTableRowData must therefore list its cells in the same order
 * as the titles.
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

class MasterTemperatureDetailSummaryItem:Serializable, ITableData {
    companion object {
        /**
         * Only the time column is marked sortable and typed as date-time; the others are plain
         * text columns.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val arrayList = ArrayList<TitleItem>()
            arrayList.add(TitleItem(name = context.getString(R.string.master_time), sorting = true, fieldDataType = FieldDataType.DATE_TIME))
            arrayList.add(TitleItem(name = context.getString(R.string.master_temperature_value), valueGravity = Gravity.END))
            arrayList.add(TitleItem(name = context.getString(R.string.master_ac_status)))
            arrayList.add(TitleItem(name = context.getString(R.string.master_ignition_status)))
            arrayList.add(TitleItem(name = context.getString(R.string.master_speed), valueGravity = Gravity.END))
            arrayList.add(TitleItem(name = context.getString(R.string.master_location), width = 200, valueGravity = Gravity.START))
            arrayList.add(TitleItem(name = context.getString(R.string.temperature_unit_label), valueGravity = Gravity.START))
            return arrayList
        }
    }

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lng: Double = 0.0

    @Expose
    @SerializedName("ac_status")
    lateinit var acStatus: String

    @Expose
    @SerializedName("speed")
    var speed: Double = 0.0

    @Expose
    @SerializedName("temperature_value")
    var temperatureValue: Double = 0.0

    /**
     * Filled from the start_location JSON field and paired with lat and lng to build the maps
     * link.
     */
    @Expose
    @SerializedName("start_location")
    var location: String = ""


    @Expose
    @SerializedName("ignition_status")
    var ignitionStatus: String = ""


    /**
     * Private, so it is read only through the first cell of getTableRowData.
     */
    @Expose
    @SerializedName("date_n_time")
    private var dateTime: String = ""


    @Expose
    @SerializedName("temperature_unit")
    var temperatureUnit: String = ""

    /**
     * Cell order mirrors getTitleItems one to one. A temperature of 3.2 with unit °C shows as
     * 3.2°C, and the unit also gets its own last column. acStatus is lateinit, so a reading
     * without it throws here.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(dateTime),
            TableRowData(temperatureValue.toString()+temperatureUnit),
            TableRowData(acStatus),
            TableRowData(ignitionStatus),
            TableRowData(speed.toString()),
            TableRowData(location, Utility.buildMapsUrl(location, lat, lng)),
            TableRowData(temperatureUnit)
        )
    }
}
