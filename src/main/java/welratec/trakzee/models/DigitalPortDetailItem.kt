/*
 * Maps a per-date digital port report from JSON into a date plus a list of on/off events, and
 * turns each event into table cells for the report overview. The column choice lives in one list
 * on the Events companion. getTitleItems rebuilds that list from the user's customized headers,
 * and every Events instance then reads it in getTableRowData to emit cells in the same order and
 * count as the titles. Because the list is shared, getTitleItems must run before rows are built,
 * and a later call changes the columns for all events at once.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class DigitalPortDetailItem : Serializable {
    @SerializedName("DATE")
    var date: String = ""

    @SerializedName("EVENTS")
    var events: ArrayList<Events> = arrayListOf()

    /**
     * One on/off interval of a port. The SerializedName strings are the JSON keys Gson matches,
     * and the Kotlin defaults stay when a key is missing, so offTime and driver read "--" rather
     * than empty.
     */
    class Events : Serializable, ITableData {
        @Expose
        @SerializedName("is_off_event")
        var isOffEvent: Boolean=true

        @SerializedName("ON_TIME")
        var onTime: String = ""

        @SerializedName("ON_LOCATION")
        var onLocation: String = ""

        @SerializedName("OFF_TIME")
        var offTime: String = "--"

        @SerializedName("OFF_LOCATION")
        var offLocation: String = ""

        @SerializedName("DURATION")
        var duration: String = ""

        @SerializedName("inactive_time")
        var inactiveTime: String = ""

        @SerializedName("on_time")
        var onTimeDuration: String = ""

        @SerializedName("off_time")
        var offTimeDuration: String = ""

        @SerializedName("driver")
        var driver:String="--"

        @SerializedName("distance")
        @Expose
        var distance: Double = 0.0

        @SerializedName("PORT")
        @Expose
        var port: String = ""

        @SerializedName("port_status")
        @Expose
        var portStatus: String = ""

        @SerializedName("vehicle_type")
        val vehicleType: String = ""

        @SerializedName("speed_unit")
        val speedUnit: String = ""

        @SerializedName("distance_unit")
        @Expose
        var distanceUnit: String = ""

        @SerializedName("start_lat")
        var startLat: Double = 0.0

        @SerializedName("start_lng")
        var startLng: Double = 0.0

        @SerializedName("end_lat")
        var endLat: Double = 0.0

        @SerializedName("end_lng")
        var endLng: Double = 0.0

        @SerializedName("playback")
        var playback: String = ""

        @SerializedName(value = "playback_start_millis")
        var playbackStartMillis: Long = 0L

        @SerializedName(value = "playback_end_millis")
        var playbackEndMillis: Long= 0L

        @SerializedName("on_duration")
         var onDuration: String = ""

        @SerializedName("off_duration")
         var offDuration: String = ""

        // Walks the shared title keys in order and, for each key, copies the first built cell with
        // the same key, so the cells line up with the header columns. Keys with no cell are
        // skipped, and an empty title list gives no cells. For example, titles [port_status,
        // distance] with distance 12.5 yield the cells [portStatus, "12.5"].
        override fun getTableRowData(): ArrayList<TableRowData>{
            val selected = getAlTitleItem().map { it.keyItem }
            val all = createTableRowData()
            return ArrayList<TableRowData>().apply {
                selected.forEach { key ->
                    if (all.map { it.keyItem }.contains(key)) {
                        add(all[all.map { it.keyItem }.indexOf(key)])
                    }
                }
            }
        }
        // Builds every possible cell. Its keyItem strings must equal the companion constants used
        // by createTitleItem, or that column silently gets no cell. The address cells carry a maps
        // link built from the address and its start or end coordinates.
        private fun createTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(portStatus, keyItem = "port_status"),
                TableRowData(onTime, keyItem = "start_time"),
                TableRowData(onLocation,
                    hyperlink = Utility.buildMapsUrl(onLocation, startLat, startLng),
                    keyItem = "start_address"
                ),
                TableRowData(offTime, keyItem = "end_time"),
                TableRowData(offLocation,
                    hyperlink = Utility.buildMapsUrl(offLocation, endLat, endLng),
                    keyItem = "end_address"
                ),
                TableRowData(distance.toString(), keyItem = "distance"),
                TableRowData(onDuration, keyItem = "on_duration"),
                TableRowData(offDuration, keyItem = "off_duration"),
                TableRowData(inactiveTime, keyItem = "inactive_duration"),
                TableRowData(playback, keyItem = "playback"),
            )
        }
        companion object{
            /**
             * The current column list, shared by all Events. It stays empty until getTitleItems or
             * setAlTitleItem fills it.
             */
            private var alTitleItem = ArrayList<TitleItem>()
            const val PORT_STATUS = "port_status"
            const val START_TIME = "start_time"
            const val START_ADDRESS = "start_address"
            const val END_TIME = "end_time"
            const val END_ADDRESS = "end_address"
            const val INACTIVE = "inactive_duration"
            const val ON_DURATION = "on_duration"
            const val OFF_DURATION = "off_duration"
            const val DISTANCE_UNIT = "distance_unit"
            const val DISTANCE = "distance"
            const val PLAYBACK="playback"
            /**
             * The full catalogue of columns, with localized labels and widths. Its keys decide
             * which header names getTitleItems accepts.
             */
            fun createTitleItem(context: Context): ArrayList<TitleItem> {
                return arrayListOf(
                    TitleItem(context.getString(R.string.status), keyItem = PORT_STATUS),
                    TitleItem(context.getString(R.string.master_event_start_time), keyItem = START_TIME, width = 200),
                    TitleItem(context.getString(R.string.master_event_start_address), keyItem = START_ADDRESS, valueGravity = Gravity.START, width = 200),
                    TitleItem(context.getString(R.string.master_event_end_time), keyItem =END_TIME, width = 200),
                    TitleItem(context.getString(R.string.master_event_end_address), keyItem = END_ADDRESS, valueGravity = Gravity.START, width = 200),
                    TitleItem(context.getString(R.string.distance), keyItem = DISTANCE),
                    TitleItem(context.getString(R.string.inactive_time), keyItem = INACTIVE, width = 200),
                    TitleItem(context.getString(R.string.on_duration), keyItem = ON_DURATION, width = 160),
                    TitleItem(context.getString(R.string.off_duration), keyItem = OFF_DURATION, width = 160),
                    TitleItem(context.getString(R.string.playback), keyItem = PLAYBACK),
                )
            }
            /**
             * Rebuilds the shared column list: status always comes first, then each customized
             * header whose name is a known key, in the headers' order. For example, the names
             * [distance, port_status, start_time, foo] give the columns status, distance and start
             * time, and foo is dropped.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                // Clears the list in place, so any list returned by an earlier call is emptied and
                // refilled as well.
                getAlTitleItem().clear()
                getAlTitleItem().add(
                    TitleItem(
                        context.getString(R.string.status),
                        keyItem = PORT_STATUS
                    )
                )
                val selectedKey = alCustomizedReportItem.map { it.name }
                    .toMutableList()
                // Drops only the first port_status, so status is not added twice; a second
                // port_status in the headers would still add a duplicate column.
                selectedKey.remove(PORT_STATUS)
                val allTitles = createTitleItem(context)
                val keyItemsToDisplay = allTitles.map { it.keyItem }
                selectedKey.forEach {
                    if (keyItemsToDisplay.contains(it)) {
                        getAlTitleItem().add(allTitles[keyItemsToDisplay.indexOf(it)])
                    }
                }
                // Returns the shared list itself, not a copy.
                return getAlTitleItem()
            }

            fun getAlTitleItem(): ArrayList<TitleItem> {
                return alTitleItem
            }

            /**
             * Replaces the shared list, so later getTableRowData calls follow its keys, and a
             * later getTitleItems call clears and refills this new list.
             */
            fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
                this.alTitleItem = alTitleItem
            }
        }
    }
}
