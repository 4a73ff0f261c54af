/*
 * Parsed eco-driving violation records are turned into report table columns and rows that share
 * one key order. The companion's getTitleItems builds the column list from the header names it is
 * given and stores it in the shared alTitleItem. Each record's getTableRowData then reads that
 * list and returns only the cells whose keys match, in the same order. getTitleItems must
 * therefore run before rows are built, and because every record reads the same list, calling it
 * again with other headers changes rows built afterwards.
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

class EcoDrivingDetailItem: Serializable {
    /**
     * Gson fills this from the "eco_driving_detail" array; the list starts empty, so a response
     * without that key leaves no records.
     */
    @SerializedName("eco_driving_detail")
    val ecoDrivingDetails = ArrayList<EcoDrivingDetail>()

    class EcoDrivingDetail : ITableData, Serializable{
        var isExpand: Boolean = false

        @SerializedName("violation_timemillis")
        var timemillis: Long = 0

        @SerializedName("date_time")
        var dateTime: String = ""
        @SerializedName("object_name")
        var objectName: String = ""
        @SerializedName("location")
        var location: String = ""
        @SerializedName("violation")
        var violation: String = ""
        @SerializedName("type")
        var type: String = ""
        @SerializedName("duration")
        var duration: String = ""
        @SerializedName("penalty_point")
        var penalty: Double = 0.0

        @SerializedName("lat")
        var lat: Double = 0.0
        @SerializedName("lng")
        var lng: Double = 0.0

        // Builds one cell for every possible column, each tagged with the key of its matching
        // TitleItem. The location cell also carries what Utility.getLocationName returns for the
        // stored text and coordinates.
        private fun createTableRowData(): ArrayList<TableRowData> {
            val title = java.util.ArrayList<TableRowData>()
            title.add(TableRowData(dateTime, keyItem = "data_time"))
            title.add(TableRowData(objectName, keyItem = "object_name"))
            title.add(TableRowData(location, Utility.getLocationName(location, lat, lng), keyItem = "location"))
            title.add(TableRowData(violation, keyItem = "violation"))
            title.add(TableRowData(type, keyItem = "type"))
            title.add(TableRowData(duration, keyItem = "duration"))
            // The map cell's text is the two coordinates joined by a comma: lat 12.5 and lng 77.25
            // give "12.5, 77.25".
            title.add(TableRowData("$lat, $lng", keyItem = SHOW_MAP))
            title.add(TableRowData(penalty.toString(), keyItem = "penalty_points"))
            return title
        }

        // Rows follow alTitleItem's order, not creation order: for title keys [data_time,
        // location], only those two cells come back, in that order. Title keys with no cell are
        // skipped, and if alTitleItem is empty the result is empty.
        override fun getTableRowData(): ArrayList<TableRowData> {
            val alTableRow = ArrayList<TableRowData>()
            val validKeyList = ArrayList<String>()
            alTitleItem.forEach {
                validKeyList.add(it.keyItem)
            }
            val createdTableRowData: ArrayList<TableRowData> = createTableRowData()
            val tableDeviceList = ArrayList<String>()
            createdTableRowData.forEach {
                tableDeviceList.add(it.keyItem)
            }
            validKeyList.forEach {
                if (tableDeviceList.contains(it)) {
                    // indexOf finds the first cell with the key, so each title key yields one
                    // cell.
                    alTableRow.add(createdTableRowData[tableDeviceList.indexOf(it)])
                }
            }
            return alTableRow
        }

        // Built fresh on each read from the current lat and lng.
        val position: LatLng
            get() = LatLng(lat, lng)

        companion object {
            // Shared by every record and rewritten by getTitleItems; getTableRowData filters and
            // orders its cells against it.
            var alTitleItem = java.util.ArrayList<TitleItem>()
            const val DATE_TIME = "data_time"
            const val OBJECT_NAME = "object_name"
            const val LOCATION = "location"
            const val VIOLATION = "violation"
            const val TYPE = "type"
            const val DURATION = "duration"
            const val PENALTY_POINTS = "penalty_points"
            const val SHOW_MAP = "show_map"

            // Lists every available column with its display name and width in a fixed order, and
            // getTitleItems picks from it by key. Entries given no width take TitleItem's default.
            private fun createTitleItem(context: Context): java.util.ArrayList<TitleItem> {
                val title = java.util.ArrayList<TitleItem>()
                title.add(
                    TitleItem(
                        name = context.getString(R.string.st),
                        width = 160,
                        keyItem = DATE_TIME
                    )
                )
                title.add(
                    TitleItem(
                        name = context.getString(R.string.fv),
                        width = 160,
                        keyItem = OBJECT_NAME
                    )
                )
                title.add(
                    TitleItem(
                        name = context.getString(R.string.Mu),
                        width = 200,
                        keyItem = LOCATION
                    )
                )
                title.add(TitleItem(name = context.getString(R.string.qR), keyItem = VIOLATION))
                title.add(
                    TitleItem(
                        name = context.getString(R.string.Ew),
                        width = 160,
                        keyItem = TYPE
                    )
                )
                title.add(
                    TitleItem(
                        name = context.getString(R.string.Gt),
                        keyItem = DURATION
                    )
                )
                title.add(
                    TitleItem(
                        name = context.getString(R.string.OB),
                        keyItem = PENALTY_POINTS
                    )
                )
                title.add(
                    TitleItem(
                        name = context.getString(R.string.Ls),
                        keyItem = SHOW_MAP
                    )
                )
                return title
            }

            // Clears and refills alTitleItem, then returns that same list, so a caller holding an
            // earlier result sees it change. The date column always comes first; the rest follow
            // the order of the headers' names.
            fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
                alTitleItem.clear()
                // This date entry sets no width, unlike the one createTitleItem builds.
                alTitleItem.add(
                    TitleItem(
                        name = context.getString(R.string.st),
                        keyItem = DATE_TIME
                    )
                )
                val validKeyList = ArrayList<String>()
                alCustomizedReportItem.forEach {
                    validKeyList.add(it.name)
                }
                // Only the first "data_time" name is removed, so the date column is not added
                // twice from a single listing. Unknown names are ignored, and a name listed twice
                // adds its column twice. For example, headers named [violation, data_time, zzz]
                // give columns [data_time, violation].
                validKeyList.remove(DATE_TIME)
                val createdTableTitleList: java.util.ArrayList<TitleItem> = createTitleItem(context)
                val tableDeviceTitleList = ArrayList<String>()
                createdTableTitleList.forEach {
                    tableDeviceTitleList.add(it.keyItem)
                }
                validKeyList.forEach {
                    if (tableDeviceTitleList.contains(it)) {
                        alTitleItem.add(createdTableTitleList[tableDeviceTitleList.indexOf(it)])
                    }
                }
                return alTitleItem
            }
        }
    }
}
