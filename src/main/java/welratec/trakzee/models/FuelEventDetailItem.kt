/*
 * Holds one fuel event parsed by Gson from the JSON keys named in the annotations, and turns it
 * into a ten-cell row for the report overview table. Every field starts with a default, "--" for
 * text and zero for numbers, and Gson keeps that default when a key is absent because the class
 * can be built with no arguments. The row from getTableRowData and the titles from the companion's
 * getTitleItems are matched by position, so cell n sits under title n. Any change to one list must
 * be made at the same place in the other.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class FuelEventDetailItem : Serializable, ITableData {
    @SerializedName("action")
    var action: String = "--"

    @SerializedName("date_time")
    var dateTime: String = "--"

    @SerializedName("location")
    var location: String = "--"

    @SerializedName("start_percentage")
    var startPercentage: Int = 0

    @SerializedName("end_percentage")
    var endPercentage: Int = 0

    @SerializedName("diff_percentage")
    var diffPercentage: Int = 0

    @SerializedName("start_val")
    var startVal: Double = 0.0

    @SerializedName("end_val")
    var endVal: Double = 0.0

    @SerializedName("difference")
    var difference: Double = 0.0

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lng: Double = 0.0

    /**
     * Builds a new list on each call. Numbers go through toString with no rounding or unit added,
     * so an Int 45 becomes "45" and a Double 12.5 becomes "12.5".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(action),
                TableRowData(dateTime),
                TableRowData(location, Utility.buildMapsUrl(location, lat, lng)),
                TableRowData(startPercentage.toString()),
                TableRowData(endPercentage.toString()),
                TableRowData(diffPercentage.toString()),
                TableRowData(startVal.toString()),
                TableRowData(endVal.toString()),
                TableRowData(difference.toString()),
                TableRowData(""),
            )
        }
    companion object {
        /**
         * Ten titles for the ten cells of tableRowData; the tenth, map, is an empty cell that the
         * adapter shows as an icon. Numeric columns are end-aligned.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList = ArrayList<TitleItem>()
            titleList.add(TitleItem(context.getString(R.string.action)))
            titleList.add(TitleItem(context.getString(R.string.master_date_time)))
            titleList.add(TitleItem(context.getString(R.string.location)))
            titleList.add(TitleItem(context.getString(R.string.start_values), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.end_values), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.difference_percentage), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.start_value), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.end_value), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.difference), valueGravity = Gravity.END))
            titleList.add(TitleItem(context.getString(R.string.map)))
            return titleList
        }
    }
}
