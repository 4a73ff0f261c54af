/*
 * Turns one JSON record of a misuse interval (times, duration, limit and location) into table rows
 * for a report with configurable columns. getTitleItems in the companion fills the shared
 * alTitleItem from a header list. Each instance's getTableRowData then selects and orders its
 * cells by those column keys, so the columns must be set up before rows are read.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class AcMisusedDetailItem : ITableData, Serializable {

    @SerializedName("no")
    var no: Int = 0

    @SerializedName("from_time")
    var fromTime: String = "--"

    @SerializedName("to_time")
    var toTime: String = "--"

    @SerializedName("duration")
    var duration: String = "--"

    @SerializedName("MISUSE_LIMIT")
    var misuseLimit: String = "--"


   @SerializedName("location")
    var location: String = "--"

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lng: Double = 0.0

    @SerializedName("map")
    var map: String = "--"

    /**
     * Built anew on each read from lat and lng, which are 0.0 when the JSON omits them.
     */
    val position get() = LatLng(lat, lng)

    var isExpand = false

    /**
     * The row follows alTitleItem's order and leaves out any keys that have no cell here; an empty
     * shared list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>()

        val files = alTitleItem.map { it.keyItem }
        val dataList = createTableRowData()
        val keys = dataList.map { it.keyItem }
        for (file in files) {
            if (keys.contains(file)) {
                list.add(dataList[keys.indexOf(file)])
            }
        }
        return list
    }

    /**
     * The number is converted to text, and the location cell links to a map built from its text
     * and coordinates; map is shown as received.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return  arrayListOf<TableRowData>(
            TableRowData(no.toString(), keyItem = NO),
            TableRowData(fromTime, keyItem = FROM_TIME),
            TableRowData(toTime, keyItem = TO_TIME),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(misuseLimit, keyItem = MISUSE_LIMIT),
            TableRowData(location, Utility.buildMapsUrl(location,lat ,lng), keyItem = LOCATION),
            TableRowData(map, keyItem = MAP),
        )
    }

    companion object {
        /**
         * These are column keys matched against Header.name; FROM_TIME and TO_TIME end in "1", so
         * they differ from the JSON names from_time and to_time.
         */
        const val NO = "number"
        const val FROM_TIME = "from_time1"
        const val TO_TIME = "to_time1"
        const val DURATION = "duration"
        const val MISUSE_LIMIT = "misuse_limit"
        const val LOCATION = "location"
        const val MAP = "preview"


        /**
         * The number column always comes first, labelled with R.string.master_object. Because the
         * first listed NO is removed from the requested names, the catalog's R.string.no entry is
         * not picked for it. The remaining names follow in header order and unknown ones are
         * skipped, so headers [duration, number, location] give [number, duration, location].
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = NO
                )
            )
            val finalFileList = ArrayList<String>()
            finalFileList += alCustomizedReportItem.map { it.name }
            finalFileList.remove(NO)


            val dataList = createTitleItem(context = context)
            val keys = dataList.map { it.keyItem }
            for (file in finalFileList) {
                if (keys.contains(file)) {
                    alTitleItem.add(dataList[keys.indexOf(file)])
                }
            }

            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    name = context.getString(R.string.no),
                    keyItem = NO
                ),
                TitleItem(
                    name = context.getString(R.string.from_time),
                    keyItem = FROM_TIME,
                    width = 200
                ),
                TitleItem(
                    name = context.getString(R.string.to_time),
                    keyItem = TO_TIME,
                    width = 200
                ),
                TitleItem(
                    name = context.getString(R.string.duration),
                    keyItem = DURATION
                ),
                TitleItem(
                    name = context.getString(R.string.misuse_limit),
                    keyItem = MISUSE_LIMIT,
                    width = 200
                ),
                TitleItem(
                    name = context.getString(R.string.location),
                    keyItem = LOCATION,
                    width = 230
                ),
                TitleItem(
                    name = context.getString(R.string.map),
                    keyItem = MAP,
                    width = 80
                )
            )
        }

        /**
         * Shared by all instances and rebuilt in place on each getTitleItems call, which returns
         * this same list.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
    }
}
