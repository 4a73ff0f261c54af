/*
 * Models one ADAS/DMS event record that Gson parses, and turns it into a row for a report table
 * whose columns can be configured. getTitleItems fills the shared companion list alTitleItem from
 * the header names chosen for the report. getTableRowData later reads that same list to pick and
 * order this item's cells. So the titles must be built before rows are requested; otherwise rows
 * follow whatever columns were set last, or come out empty. Columns and cells are matched only
 * through the string key constants in the companion.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class AdasDmsObjectDetailItem() : Serializable, ITableData {

    /**
     * Filled from either "vehicle_number" or "driver". Because it is lateinit, createTableRowData
     * throws when neither key was present in the JSON.
     */
    @SerializedName(value = "vehicle_number", alternate = ["driver"])
    lateinit var driver: String

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("event_time")
    var eventTime: String = ""

    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("event_name")
    var eventName: String = ""

    @SerializedName("video_url")
    var videoUrl: String = ""

    /**
     * The "--" default shows in the table when the JSON omits the key, since the no-arg
     * constructor runs before Gson sets the fields it finds.
     */
    @SerializedName("location")
    var location: String = "--"

    @SerializedName("event_id")
    var eventId: String = ""

    /**
     * Only the number of entries reaches the table, as the IMAGE_LINK cell.
     */
    @SerializedName("image_link")
    var imageList: ArrayList<DocumentItem> = arrayListOf()

    @SerializedName("file_size")
    var fileSize: String = "--"

    @SerializedName("file_format")
    var fileFormat: String = "--"

    var isExpand: Boolean = false

    /**
     * Rebuilt from lat and lon on every read. It is (0.0, 0.0) when neither coordinate was parsed.
     */
    val position: LatLng
        get() = LatLng(lat, lon)

    /**
     * Builds one cell for every known column key, whether or not that column is shown. PLAY_VIDEO
     * and DOWNLOAD_VIDEO both carry videoUrl and differ only by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(driver, keyItem = DRIVERID),
        TableRowData(eventName, keyItem = ACTUAL_EVENT_TYPE),
        TableRowData(eventType, keyItem = EVENT_TYPE),
        TableRowData(eventTime, keyItem = EVENT_TIME),
        TableRowData(location, keyItem = DATA_LOCATION),
        TableRowData(fileSize, keyItem = FILE_SIZE),
        TableRowData(fileFormat, keyItem = FILE_FORMAT),
        TableRowData(Utility.formatLocationForMap(location, lat, lon), keyItem = SHOW_MAP),
        TableRowData(videoUrl, keyItem = PLAY_VIDEO),
        TableRowData(videoUrl, keyItem = DOWNLOAD_VIDEO),
        TableRowData(imageList.size.toString(), keyItem = IMAGE_LINK)
    )

    // Returns only the cells whose columns are in alTitleItem, in that column order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        val alTitleKeyItem = ArrayList<String>()
        alTitleItem.forEach { data ->
            alTitleKeyItem.add(data.keyItem)
        }

        val alData = createTableRowData()
        val alKeyItem = ArrayList<String>()
        alData.forEach { data ->
            alKeyItem.add(data.keyItem)
        }

        // Example: if the title keys are [driver_id, image_link, event_type], the row becomes
        // driver, the image count, then eventType. A title key with no matching cell adds nothing.
        alTitleKeyItem.forEach { data ->
            if (alKeyItem.contains(data)) {
                // Each cell key appears once in alData, so indexOf finds the single matching cell.
                alRowData.add(alData[alKeyItem.indexOf(data)])
            }
        }

        return alRowData
    }

    companion object {
        const val DRIVERID = "driver_id"
        const val ACTUAL_EVENT_TYPE = "fault_code_for"
        const val EVENT_TYPE = "event_type"
        const val EVENT_TIME = "data_received_time"
        const val COORDINATES = "coordinates"
        const val SHOW_MAP = "show_map"
        const val PLAY_VIDEO = "play_video"
        const val DATA_LOCATION = "data_location"
        const val FILE_SIZE = "fileSize"
        const val FILE_FORMAT = "fileFormat"
        const val DOWNLOAD_VIDEO = "download"
        const val IMAGE_LINK = "image_link"
        /**
         * Shared by every instance and replaced in place by getTitleItems. It decides which cells
         * getTableRowData returns and in what order.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Catalog of every optional column with its width and alignment, rebuilt on each call.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()

            alTitleItem.add(TitleItem(context.getString(R.string.master_object), 80, keyItem = DRIVERID))
            alTitleItem.add(TitleItem(context.getString(R.string.event_type), keyItem = EVENT_TYPE))
            alTitleItem.add(
                TitleItem(context.getString(R.string.actual_event_type), 200, keyItem = ACTUAL_EVENT_TYPE)
            )
            alTitleItem.add(TitleItem(context.getString(R.string.adas_dms_event_date_time), 160, valueGravity = Gravity.CENTER, keyItem = EVENT_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.master_location), 200, keyItem = DATA_LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.size_lbl), 80, keyItem = FILE_SIZE))
            alTitleItem.add(TitleItem(context.getString(R.string.format_lbl), 80, keyItem = FILE_FORMAT))
            alTitleItem.add(TitleItem(context.getString(R.string.map), 120, valueGravity = Gravity.CENTER, keyItem = SHOW_MAP))
            alTitleItem.add(TitleItem(context.getString(R.string.label_play_video), 120, valueGravity = Gravity.CENTER, keyItem = PLAY_VIDEO))
            alTitleItem.add(TitleItem(context.getString(R.string.download), 120, valueGravity = Gravity.CENTER, keyItem = DOWNLOAD_VIDEO))
            alTitleItem.add(TitleItem(context.getString(R.string.image), 120, valueGravity = Gravity.CENTER, keyItem = IMAGE_LINK))
            return alTitleItem
        }

        /**
         * The result always starts with the object column. The header names follow in header
         * order, and names with no catalog entry are dropped. Example: headers [image_link,
         * driver_id, fileSize, foo] give [object, image, size]. The returned list is alTitleItem
         * itself, so a later call changes lists returned earlier.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // This first column is built without the 80 width that the catalog entry for the same
            // key has.
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = DRIVERID))

            val alKeyItem = ArrayList<String>()
            alCustomizedReportItem.forEach { item ->
                alKeyItem.add(item.name)
            }

            // Stops the fixed first column from being added a second time. Only the first
            // occurrence is removed, so a repeated header name adds its column twice.
            alKeyItem.remove(DRIVERID)

            val alTitleMoreItem = createTitleItem(context)
            val alMoreKeyItem = ArrayList<String>()
            alTitleMoreItem.forEach { item ->
                alMoreKeyItem.add(item.keyItem)
            }

            alKeyItem.forEach {
                if (alMoreKeyItem.contains(it)) {
                    alTitleItem.add(alTitleMoreItem[alMoreKeyItem.indexOf(it)])
                }
            }

            return alTitleItem
        }
    }
}
