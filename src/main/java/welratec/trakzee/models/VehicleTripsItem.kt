/*
 * Holds one vehicle trip row read from JSON by Gson and turns it into table cells for the report
 * overview. The companion keeps one shared title list. getTitleItems rebuilds it: vehicle always
 * comes first, then any known column named in the caller's header list, in that list's order. Each
 * instance's getTableRowData reads the same shared list to pick and order its cells. So
 * getTitleItems must run before rows are built; until then the list is empty and every row has no
 * cells.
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

class VehicleTripsItem : Serializable, ITableData {
    @SerializedName("actual_Trip_id_pk")
    var entityId: String = ""

    @SerializedName("vehicle")
    var vehicle: String = ""

    @SerializedName("plate_number")
    var plateNumber: String = "0"

    @SerializedName("on_time")
    var onTime: String = ""

    @SerializedName("delay")
    var delay: String = ""

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("total_distance")
    var totalDistance: Double = 0.0

    /**
     * Kept as text even though its title declares FieldDataType.INT, so the cell carries the raw
     * JSON string unchanged.
     */
    @SerializedName("total_alert")
    var totalAlerts: String = "0"

    @SerializedName("col1")
    var company: String = ""

    @SerializedName("locationName")
    var branch: String = ""

    @SerializedName("col4")
    var driver: String = ""

    @SerializedName("output_scaling")
    var outputScaling: String = ""

    companion object {
        const val VEHICLE: String = "vehicle"
        const val PLATE_NUMBER: String = "plate_number"
        const val ON_TIME: String = "on_time"
        const val DELAY: String = "delay"
        const val TOTAL: String = "total"
        const val TOTAL_DISTANCE: String = "total_distance"
        const val TOTAL_ALERT: String = "total_alert"
        /**
         * These keys equal the JSON names of company, branch and driver. createTitleItem builds no
         * title for them, so a header naming them adds no column.
         */
        const val COMPANY: String = "col1"
        const val BRANCH: String = "locationName"
        const val DRIVER: String = "col4"
        const val TRIP_SLOT: String = "trip_slot"

        /**
         * Shared by all instances: getTitleItems rewrites it and getTableRowData reads it, so
         * every row follows the column set chosen by the latest call.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList<TitleItem>()
        /**
         * Builds a fresh list of all seven candidate titles, localized through context; its order
         * is only for lookup and does not set the column order.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem: ArrayList<TitleItem> = ArrayList<TitleItem>()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.lC),
                    keyItem = PLATE_NUMBER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.nA),
                    keyItem = ON_TIME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Wc),
                    keyItem = DELAY
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.TN),
                    keyItem = TOTAL,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.dO),
                    keyItem = TOTAL_DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.VN),
                    keyItem = TOTAL_ALERT,
                    fieldDataType = FieldDataType.INT
                )
            )


            return alTitleItem
        }

        /**
         * Example: headers named delay, vehicle, total and col1 give the columns vehicle, delay,
         * total. col1 has no candidate title, and the first vehicle entry is dropped because
         * vehicle is already first. A second vehicle entry, or any repeated name, adds a repeated
         * column.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header> = ArrayList()
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from piling titles onto the previous result.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            val alNameTitle: ArrayList<String> = ArrayList(alCustomizedReportItem.size)
            for (index in alCustomizedReportItem.indices) {
                alNameTitle.add(alCustomizedReportItem[index].name)
            }
            alNameTitle.remove(VEHICLE)
            // This local list shadows the companion field, so the shared list below is reached
            // through this.alTitleItem.
            val alTitleItem = createTitleItem(context)
            val alKeyItem: ArrayList<String> = ArrayList(alTitleItem.size)
            for (i in alTitleItem.indices) {
                alKeyItem.add(alTitleItem[i].keyItem)
            }
            for (element in alNameTitle) {
                if (alKeyItem.contains(element)) {
                    this.alTitleItem.add(alTitleItem[alKeyItem.indexOf(element)])
                }
            }
            // Returns the shared list itself, so a later call changes what earlier callers hold.
            return this.alTitleItem
        }
    }

    /**
     * Keeps only cells whose key matches a current title, in title order. With titles vehicle,
     * delay, total, the row is vehicle, delay, total, even though the cells are built in another
     * order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData: ArrayList<TableRowData> = ArrayList()
        val alAccessKey: ArrayList<String> = ArrayList(alTitleItem.size)
        for (index in alTitleItem.indices) {
            alAccessKey.add(alTitleItem[index].keyItem)
        }
        val alCreatedRowData = createTableRowData()
        val alCreatedRowKey: ArrayList<String> = ArrayList(alCreatedRowData.size)
        for (index in alCreatedRowData.indices) {
            alCreatedRowKey.add(alCreatedRowData[index].keyItem)
        }
        for (element in alAccessKey) {
            if (alCreatedRowKey.contains(element)) {
                alTableRowData.add(alCreatedRowData[alCreatedRowKey.indexOf(element)])
            }
        }
        return alTableRowData
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData: ArrayList<TableRowData> = ArrayList<TableRowData>()
        alTableRowData.add(TableRowData(vehicle, keyItem = VEHICLE))
        alTableRowData.add(TableRowData(plateNumber, keyItem = PLATE_NUMBER))
        alTableRowData.add(TableRowData(onTime, keyItem = ON_TIME))
        alTableRowData.add(TableRowData(delay, keyItem = DELAY))
        // Numbers become cells via toString, so a distance of 12 shows as "12.0".
        alTableRowData.add(TableRowData(total.toString(), keyItem = TOTAL))
        alTableRowData.add(TableRowData(totalDistance.toString(), keyItem = TOTAL_DISTANCE))
        alTableRowData.add(TableRowData(totalAlerts, keyItem = TOTAL_ALERT))
        return alTableRowData
    }
}
