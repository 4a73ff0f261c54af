/*
 * Holds one unplanned-usage trip row that Gson fills from JSON, and turns it into report table
 * cells. The companion builds the column titles from the caller's chosen headers and stores them
 * in the shared alTitleItem. Each item's getTableRowData reads that list to pick and order its
 * cells, so getTitleItems must run before rows are read, and each new call changes the layout for
 * every item. The playback text also supplies the vehicle id, IMEI and vehicle number used for
 * trip playback.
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
import welratec.trakzee.interfaces.ITripPlayback

/**
 * Each serialized name is also used as a column key, which is how a field is matched to its
 * TitleItem and its TableRowData.
 */
class UnplannedUsageDetailItem : Serializable, ITableData, ITripPlayback {
    @SerializedName(TRIP_NO)
    var tripNo: Int = 0
    @SerializedName(TRIP_START_TIME)
    var tripStartTime: String = ""
    @SerializedName(TRIP_START_LOCATION)
    var tripStartLocation: String = ""
    @SerializedName(TRIP_END_TIME)
    var tripEndTime: String = ""
    @SerializedName(TRIP_END_LOCATION)
    var tripEndLocation: String = ""
    @SerializedName(DISTANCE)
    var distance: Double = 0.0
    @SerializedName(DURATION)
    var duration: String = ""
    /**
     * The two millis fields and outputScaling are read from JSON, but createTableRowData makes no
     * cells from them.
     */
    @SerializedName(TRIP_START_TIME_MILLIS)
    var startMillis: Long = 0L
    @SerializedName(TRIP_END_TIME_MILLIS)
    var endMillis: Long = 0L
    @SerializedName(PLAYBACK)
    var playback: String = ""
    @SerializedName("output_scaling")
    var outputScaling: String = ""

    companion object {
        const val TRIP_NO = "trip_no"
        const val TRIP_START_TIME = "trip_start_time"
        const val TRIP_START_LOCATION = "trip_start_location"
        const val TRIP_END_TIME = "trip_end_time"
        const val TRIP_END_LOCATION = "trip_end_location"
        const val DISTANCE = "distance"
        const val DURATION = "duration"
        const val PLAYBACK = "playback"
        const val TRIP_START_TIME_MILLIS = "trip_start_time_millis"
        const val TRIP_END_TIME_MILLIS = "trip_end_time_millis"
        /**
         * This list is shared by all instances. getTitleItems rewrites it and getTableRowData
         * reads it, so it holds the layout from the latest getTitleItems call and stays empty
         * until that call is made.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Builds every selectable column, one for each key. Both location columns get width 200,
         * and trip number and distance are typed INT and DOUBLE. getTitleItems picks its columns
         * from this list by key.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    name = context.getString(R.string.kP),
                    keyItem = TRIP_NO,
                    fieldDataType = FieldDataType.INT
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.rP),
                    keyItem = TRIP_START_TIME
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.qP),
                    width = 200,
                    keyItem = TRIP_START_LOCATION
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.gP),
                    keyItem = TRIP_END_TIME
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.fP),
                    width = 200,
                    keyItem = TRIP_END_LOCATION
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.ee),
                    fieldDataType = FieldDataType.DOUBLE,
                    keyItem = DISTANCE
                )
            )
            list.add(TitleItem(context.getString(R.string.Kf), keyItem = DURATION))
            list.add(
                TitleItem(
                    name = context.getString(R.string.oC),
                    keyItem = PLAYBACK)
            )
            return list
        }

        fun getTitleItems(
            context: Context, alCustomizedReportItem: List<Header> = arrayListOf()
        ): ArrayList<TitleItem> {
            // Clearing first makes each call replace the layout rather than add to it. The trip
            // number column always comes first, and here it lacks the INT type that
            // createTitleItem gives it.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.kP),
                    keyItem = TRIP_NO
                )
            )
            // The header names, in the caller's order, decide the order of the remaining columns.
            val listReportKey = alCustomizedReportItem.map {
                it.name
            } as ArrayList<String>
            // remove drops only the first TRIP_NO, so the fixed first column is not repeated; a
            // second TRIP_NO in the headers would still be added again below.
            listReportKey.remove(TRIP_NO)
            val list = createTitleItem(context)
            val listKey = list.map { it.keyItem }
            // A header that matches no known key is skipped. For example, the headers distance,
            // foo and trip_start_time give the columns trip number, distance and trip start time.
            listReportKey.forEach {
                if (listKey.contains(it)) {
                    alTitleItem.add(list[listKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Builds a cell for every column in a fixed order, keyed like the titles. Distance is written
     * with Double.toString, so 12.5 becomes "12.5" and 3.0 becomes "3.0".
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(tripNo.toString(), keyItem = TRIP_NO),
            TableRowData(tripStartTime, keyItem = TRIP_START_TIME),
            TableRowData(tripStartLocation, keyItem = TRIP_START_LOCATION),
            TableRowData(tripEndTime, keyItem = TRIP_END_TIME),
            TableRowData(tripEndLocation, keyItem = TRIP_END_LOCATION),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(duration.toString(), keyItem = DURATION),
            TableRowData(playback, keyItem = PLAYBACK)
        )
    }

    // Rows follow the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val listKeyExpect = alTitleItem.map { it.keyItem }
        val columnList = createTableRowData()
        val listKey = columnList.map { it.keyItem }
        // A title key that has no cell is skipped. If getTitleItems has not run yet, alTitleItem
        // is empty and the result is empty too.
        listKeyExpect.forEach {
            if (listKey.contains(it)) {
                list.add(columnList[listKey.indexOf(it)])
            }
        }
        return list
    }

    // playback is "~"-separated: vehicle id, IMEI, vehicle number
    override fun getActualTripId(): Int = 0
    /**
     * For example, playback "12~abc~xyz" gives vehicle id 12, imeiNo "abc" and vehicleNo "xyz". An
     * empty or non-numeric first part gives 0, and missing parts give empty strings.
     */
    override fun getVehicleId(): Int = playback.split("~").getOrNull(0)?.toIntOrNull() ?: 0
    val imeiNo: String
        get() = playback.split("~").getOrNull(1) ?: ""
    val vehicleNo: String
        get() = playback.split("~").getOrNull(2) ?: ""

}
