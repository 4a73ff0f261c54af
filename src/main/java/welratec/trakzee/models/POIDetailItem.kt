/*
 * Describes one stay at a point of interest, filled from JSON by Gson and Serializable so it can
 * be passed whole. As ITableData it gives a four-cell row that lines up with the four headers
 * built by getTitleItem.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class POIDetailItem : Serializable, ITableData {
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lon")
    var lon = 0.0

    @Expose
    @SerializedName("arrival_time_millies")
    var arrivalTimeMillies: Long = 0

    @Expose
    @SerializedName("departure_time_millies")
    var departureTimeMillies: Long = 0

    var isExpand: Boolean = false

    var poiNo = ""

    @Expose
    @SerializedName("start_date")
    var startDate = ""

    @Expose
    @SerializedName("end_date")
    var endDate = ""

    /**
     * If this is never set, for example when the JSON has no "duration", it stays an empty
     * string. getTableRowData always reads it.
     */
    @Expose
    @SerializedName("duration")
    var duration: String = ""

    @Expose
    @SerializedName("arrival_time")
    var arrivalTime = ""

    /**
     * Reading departureTime before anything assigns it throws
     * UninitializedPropertyAccessException; getTableRowData never reads it.
     */
    @Expose
    @SerializedName("departure_time")
    lateinit var departureTime: String

    @Expose
    @SerializedName("location")
    var location = ""

    @Expose
    @SerializedName("driver_name")
    var driver = ""

    /**
     * Cells go poi number, start, end, duration; adding or reordering one needs the same change in
     * getTitleItem, or cells land under the wrong headers.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        list.add(TableRowData(poiNo))
        list.add(TableRowData(startDate))
        list.add(TableRowData(endDate))
        list.add(TableRowData(duration))
        return list
    }

    companion object {
        /**
         * Builds a fresh list on each call, with widths 80, 200 and 200, and the last column on
         * TitleItem's default width.
         */
        fun getTitleItem(c: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(TitleItem(c.getString(R.string.Ov), 80))
            list.add(TitleItem(c.getString(R.string.Kv), 200))
            list.add(TitleItem(c.getString(R.string.Lv), 200))
            list.add(TitleItem(c.getString(R.string.Mv)))
            return list
        }
    }
}
