/*
 * Models one lock/unlock event row, filled by Gson from snake_case JSON keys, as a report table
 * row. The companion keeps one column list that all instances share. getTitleItems rebuilds that
 * list from a header list and must run before getTableRowData, which uses it to order this row's
 * cells. Before any columns are set, that list is empty, so every row comes back with no cells.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Each column is matched to a value by a string key, and a key constant has the same text as the
 * JSON field name.
 */
class LockUnlockDetailItem : Serializable, ITableData {

    @SerializedName("date_time")
    var dateTime: String = ""

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0

    @SerializedName("elock_status")
    var eLockStatus: String = ""

    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("location")
    var location: String = ""

    @SerializedName("duration")
    var duration: String = ""

    @SerializedName("platform")
    var platform: String = ""

    @SerializedName("rfid_no")
    var rfidNo: String = ""

    @SerializedName("battery")
    var battery: String = ""

    /**
     * Has no SerializedName and is not read by the table code below.
     */
    var isExpand = false

    /**
     * Builds a new LatLng from lat and lon each time it is read.
     */
    val position: LatLng get() = LatLng(lat, lon)

    /**
     * Walks the shared column keys in order and adds the cell with the same key, so cells line up
     * with headers. For example, columns [date_time, location] give [dateTime cell, location
     * cell]. A column key with no cell is skipped, and that row is one cell shorter.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return ArrayList<TableRowData>().apply {
            val list = alTitleItem.map {
                it.keyItem
            }
            val dataList = createTableRowData().map {
                it.keyItem
            }
            for (key in list) {
                if (key in dataList) {
                    // createTableRowData is called again here, so each added cell is a fresh
                    // object from a rebuilt list.
                    add(createTableRowData()[dataList.indexOf(key)])
                }
            }
        }

    }

    /**
     * Cell order here does not matter, because getTableRowData reorders cells by column key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(dateTime, keyItem = DATE_TIME),
            TableRowData(eLockStatus, keyItem = ELOCK_STATUS),
            TableRowData(eventType, keyItem = EVENT_TYPE),
            TableRowData(location, keyItem = LOCATION),
            TableRowData(battery, keyItem = BATTERY),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(lat.toString(), keyItem = LAT),
            TableRowData(lon.toString(), keyItem = LON),
            TableRowData(platform, keyItem = PLATFORM),
            TableRowData(rfidNo, keyItem = RFID_NO),
        )
    }

    companion object {
        const val DATE_TIME = "date_time"
        const val ELOCK_STATUS = "elock_status"
        const val EVENT_TYPE = "event_type"
        const val LOCATION = "location"
        const val DURATION = "duration"
        const val LAT = "lat"
        const val LON = "lon"
        const val PLATFORM = "platform"
        const val RFID_NO = "rfid_no"
        const val BATTERY = "battery"


        /**
         * One list shared by every LockUnlockDetailItem. getTitleItems clears it and fills it
         * again in place, so any list it returned before changes with it.
         */
        private var alTitleItem = arrayListOf<TitleItem>()

        fun getAlTitleItem() = alTitleItem

        /**
         * Replaces the shared list's reference instead of filling it. getTitleItems later clears
         * and refills whatever list was set here.
         */
        fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
            this.alTitleItem = alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // The date/time column always comes first, whatever the headers say. This title has no
            // width, unlike the date/time entry in createTitleItem.
            getAlTitleItem().clear()
            getAlTitleItem().add(
                TitleItem(
                    context.getString(R.string.master_date_time),
                    keyItem = DATE_TIME
                )
            )
            val keyList = alCustomizedReportItem.map { it.name } as ArrayList<String?>
            // Removes only the first "date_time" name so it is not added a second time. A header
            // name that appears twice still gives two columns.
            keyList.remove(DATE_TIME)
            val list = createTitleItem(context)
            val listItemType = list.map { it.keyItem }
            // Keeps the header order and drops names with no matching title. For example, headers
            // [battery, date_time, foo, location] give columns [date_time, battery, location].
            for (item in keyList) {
                if (item in listItemType) {
                    getAlTitleItem().add(list[listItemType.indexOf(item)])
                }
            }
            return getAlTitleItem()
        }

        /**
         * Holds every known column with its label and width. Columns left without a width use
         * TitleItem's default.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return ArrayList<TitleItem>().apply {
                this.add(
                    TitleItem(
                        name = context.getString(R.string.master_date_time),
                        width = 160,
                        keyItem = DATE_TIME
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.event_type),
                        width = 80,
                        keyItem = EVENT_TYPE
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.elock_status),
                        width = 80,
                        keyItem = ELOCK_STATUS
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.location),
                        width = 200,
                        keyItem = LOCATION
                    )
                )

                this.add(
                    TitleItem(
                        name = context.getString(R.string.battery),
                        width = 80,
                        keyItem = BATTERY
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.duration),
                        keyItem = DURATION
                    )
                )
                // LAT and LON share the latlng label and are both typed DOUBLE, so they appear as
                // two columns with the same heading.
                this.add(
                    TitleItem(
                        name = context.getString(R.string.latlng),
                        width = 80,
                        keyItem = LAT, fieldDataType = FieldDataType.DOUBLE)
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.latlng),
                        width = 80,
                        keyItem = LON,
                        fieldDataType = FieldDataType.DOUBLE)
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.platform),
                        keyItem = PLATFORM
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.rfid_no),
                        keyItem = RFID_NO
                    )
                )
            }
        }
    }
}
