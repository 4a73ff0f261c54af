/*
 * Holds one checkpoint record of a report, filled by Gson from JSON, along with geofence points
 * that can be turned into map positions for two map libraries. The companion's getTitleItems fills
 * the shared alTitleItem from the chosen headers, and getTableRowData on each instance picks cells
 * in that column order. The titles must therefore be built before any rows. The checkpoint name
 * column always comes first.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import org.osmdroid.util.GeoPoint
import welratec.trakzee.R

class ObjectCheckPointItem : Serializable, ITableData {

    @SerializedName("lat")
    var lat: Double = 0.00

    @SerializedName("lon")
    var lon: Double = 0.00

    @SerializedName("vehicle_id")
    var vehicleId: Long = 0

    @SerializedName("check_point")
    var checkpoint: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("actual_arrival")
    var visitedTime: String = ""

    @SerializedName("point_address")
    var address: String = ""

    @SerializedName("zone_name")
    var zone: String = ""

    @SerializedName("ward_name")
    var ward: String = ""

    /**
     * Read-only; it keeps whichever list it receives at construction or from deserialization.
     */
    @SerializedName("geofence_point")
    val geofencePoint: List<GeofencePoint> = ArrayList()

    @SerializedName("point_type")
    var pointType: String = ""

    @SerializedName("entity_id")
    var entityId: String = ""

    var isExpand: Boolean = false

    /**
     * A single point whose constructor takes longitude first, then latitude. The init block copies
     * both arguments into the lon and lat fields, and the two map getters build a new position
     * object from those fields on every access.
     */
    class GeofencePoint(
        longitude: Double,
        latitude: Double
    ) : Serializable {
        @Expose
        @SerializedName("lon")
        var lon: Double = 0.0

        @Expose
        @SerializedName("lat")
        var lat: Double = 0.0

        // position for Google Maps
        val points: LatLng
            get() = LatLng(lat, lon)

        // position for OpenStreetMap
        val pointsOsm: GeoPoint
            get() = GeoPoint(lat, lon)

        init {
            lon = longitude
            lat = latitude
        }
    }

    /**
     * Lists every cell the table can show. The LOCATION cell also carries the address text, while
     * lat, lon, zone and ward get no cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowDataList = arrayListOf(
            TableRowData(checkpoint, keyItem = CHECKPOINT),
            TableRowData(status, keyItem = STATUS),
            TableRowData(visitedTime, keyItem = VISITEDTIME),
            TableRowData(address, keyItem = ADDRESS),
            TableRowData(address, keyItem = LOCATION)
        )
        return tableRowDataList
    }

    /**
     * Uses the same key lookup as the charging report. For titles check_point and show_map, the
     * row is checkpoint followed by the address text; column keys with no matching cell are
     * skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val newList = arrayListOf<TableRowData>()
        val alKeyItems = arrayListOf<String>()
        alTitleItem.forEach { alKeyItems.add(it.keyItem) }
        val tableRowData = createTableRowData()
        val tableRowDataKeys = arrayListOf<String>()
        tableRowData.forEach { tableRowDataKeys.add(it.keyItem) }

        // keep the rows in the order of the selected columns
        alKeyItems.forEach { key ->
            if (tableRowDataKeys.contains(key)) {
                newList.add(tableRowData[tableRowDataKeys.indexOf(key)])
            }
        }
        return newList
    }

    companion object {
        const val CHECKPOINT = "check_point"
        const val STATUS = "status"
        const val VISITEDTIME = "estimated_arrival"
        const val ADDRESS = "address_id"
        const val LOCATION = "show_map"
        /**
         * Shared by all instances and cleared and refilled in place by getTitleItems, which
         * returns this same object.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.Aa), keyItem = CHECKPOINT),
                TitleItem(context.getString(R.string.OK), keyItem = STATUS),
                TitleItem(context.getString(R.string.ER), keyItem = VISITEDTIME),
                TitleItem(context.getString(R.string.r6), keyItem = ADDRESS),
                TitleItem(context.getString(R.string.Sr), keyItem = LOCATION),
            )
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The checkpoint column always comes first. Its key is removed from the header names
            // below, so it appears only once unless the headers name it twice.
            alTitleItem.add(TitleItem(context.getString(R.string.Aa), keyItem = CHECKPOINT))
            val alKeyItem = arrayListOf<String>()
            for (item in alCustomizedReportItem) {
                alKeyItem.add(item.name)
            }
            alKeyItem.remove(CHECKPOINT)

            val alTItems = createTitleItem(context)
            val alKeyItems = arrayListOf<String>()
            alTItems.forEach { alKeyItems.add(it.keyItem) }

            // Header order decides column order, and names with no matching title are ignored.
            alKeyItem.forEach { keyItem ->
                if (alKeyItems.contains(keyItem)) {
                    val item = alTItems[alKeyItems.indexOf(keyItem)]
                    alTitleItem.add(item)
                }
            }
            return alTitleItem
        }
    }
}
