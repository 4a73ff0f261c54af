/*
 * Turns one trailer attach/detach record, filled by Gson from snake_case JSON keys, into cells for
 * a report table. getTitleItems fills the companion list alTitleItem with the OBJECT column first,
 * then every known column named in the caller's header list, in that list's order. getTableRowData
 * reads that same list to order each row's cells. So getTitleItems must run before rows are built,
 * or rows come out empty. Because the list lives in the companion, all instances share one column
 * layout.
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

class TrailerActivityDetailItem : Serializable, ITableData {
    companion object {
        /**
         * These keys equal the JSON names below and are the column keys that link each TitleItem
         * to its TableRowData.
         */
        const val TRAILER_ID = "trailer_id"
        const val OBJECT = "object"
        const val DRIVER = "driver"
        const val SHIFT_NAME = "shift_name"
        const val ALLOCATION_VIA = "allocation_via"
        const val ATTACHMENT_TIME = "attach_time"
        const val ATTACH_LOCATION = "attach_location"
        const val DETACH_TIME = "detach_time"
        const val DETACH_LOCATION = "detach_location"
        const val DISTANCE_UNIT = "distance_unit"
        const val SPEED_UNIT = "speed_unit"
        const val DISTANCE = "distance"
        const val RUNNING = "running"
        const val IDLE = "idle"
        const val STOP = "stop"
        const val AVG = "avg"
        const val MAX = "max"
        const val OVER_SPEED = "over_speed"
        const val TOTAL_ALERT = "total_alert"

        /**
         * Shared mutable column layout: getTitleItems clears and refills it, and getTableRowData
         * reads it on every instance.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Example: headers [driver, object, distance, foo] give columns OBJECT, DRIVER, DISTANCE.
         * foo has no known title, so it is dropped, and a key listed twice yields two columns.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from piling up columns from earlier reports.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.xz), keyItem = OBJECT)
            )

            val alCustomizedKeyItem = arrayListOf<String>()
            alCustomizedReportItem.forEach {
                alCustomizedKeyItem.add(it.name)
            }
            // remove drops only the first "object" entry, so OBJECT is not listed twice when the
            // header list names it once.
            alCustomizedKeyItem.remove(OBJECT)//Already added on title

            //Now get title item in sorted order
            val alTitles = createTitleItem(context)
            val alTmpKeyItem = arrayListOf<String>()
            alTitles.forEach {
                alTmpKeyItem.add(it.keyItem)
            }

            // The output order follows the caller's header list, not the catalog order in
            // createTitleItem.
            alCustomizedKeyItem.forEach {
                // The contains check keeps indexOf from returning -1. indexOf takes the first
                // match, which is unique here because the catalog keys are distinct.
                if (alTmpKeyItem.contains(it)) {
                    val index = alTmpKeyItem.indexOf(it)
                    alTitleItem.add(alTitles[index])
                }
            }
            return alTitleItem
        }

        /**
         * Catalog of every column the report knows, built fresh on each call. Location columns get
         * width 230 and the four count columns width 80. Distance is typed DOUBLE and the counts
         * INT, while the rest keep TitleItem's defaults.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitles: ArrayList<TitleItem> = arrayListOf()
            alTitles.add(TitleItem(context.getString(R.string.xz), keyItem = OBJECT))
            alTitles.add(TitleItem(context.getString(R.string.gf), keyItem = DRIVER))
            alTitles.add(TitleItem(context.getString(R.string.CJ), keyItem = SHIFT_NAME))
            alTitles.add(TitleItem(context.getString(R.string.k7), keyItem = ALLOCATION_VIA))
            alTitles.add(TitleItem(context.getString(R.string.g8), keyItem = ATTACHMENT_TIME))
            alTitles.add(TitleItem(context.getString(R.string.f8), keyItem = ATTACH_LOCATION, width = 230))
            alTitles.add(TitleItem(context.getString(R.string.yd), keyItem = DETACH_TIME))
            alTitles.add(TitleItem(context.getString(R.string.xd), keyItem = DETACH_LOCATION, width = 230))
            alTitles.add(TitleItem(context.getString(R.string.ee), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE))
            alTitles.add(TitleItem(context.getString(R.string.NG), keyItem = RUNNING))
            alTitles.add(TitleItem(context.getString(R.string.Xo), keyItem = IDLE))
            alTitles.add(TitleItem(context.getString(R.string.SK), keyItem = STOP))
            alTitles.add(TitleItem(context.getString(R.string.gt), keyItem = AVG, fieldDataType = FieldDataType.INT, width = 80))
            alTitles.add(TitleItem(context.getString(R.string.Pu), keyItem = MAX, fieldDataType = FieldDataType.INT, width = 80))
            alTitles.add(TitleItem(context.getString(R.string.PA), keyItem = OVER_SPEED, fieldDataType = FieldDataType.INT, width = 80))
            alTitles.add(TitleItem(context.getString(R.string.I6), keyItem = TOTAL_ALERT, fieldDataType = FieldDataType.INT, width = 80))
            return alTitles
        }
    }

    /**
     * Gson fills these through the no-arg constructor, so a key missing from the JSON leaves the
     * default shown here.
     */
    @SerializedName("trailer_id")
    var trailerId: String = ""

    @SerializedName("object")
    var vehicle: String = ""

    @SerializedName("driver")
    var driver: String = ""

    @SerializedName("shift_name")
    var shiftName: String = ""

    @SerializedName("allocation_via")
    var allocationVia: String = ""

    @SerializedName("attach_time")
    var attachmentTime: String = ""

    @SerializedName("attach_location")
    var attachLocation: String = ""

    @SerializedName("detach_time")
    var detachTime: String = ""

    @SerializedName("detach_location")
    var detachLocation: String = ""

    @SerializedName("distance_unit")
    var distanceUnit: String = ""

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("running")
    var running: String = ""

    @SerializedName("idle")
    var idle: String = ""

    @SerializedName("stop")
    var stop: String = ""

    @SerializedName("avg")
    var avg: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("over_speed")
    var overSpeed: Int = 0

    @SerializedName("total_alert")
    var totalAlert: Int = 0

    /**
     * Makes one cell per catalog column. Numbers become text, so a distance of 12.5 gives "12.5"
     * and the default gives "0.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf<TableRowData>().apply {
        add(TableRowData(vehicle, keyItem = OBJECT))
        add(TableRowData(driver, keyItem = DRIVER))
        add(TableRowData(shiftName, keyItem = SHIFT_NAME))
        add(TableRowData(allocationVia, keyItem = ALLOCATION_VIA))
        add(TableRowData(attachmentTime, keyItem = ATTACHMENT_TIME))
        add(TableRowData(attachLocation, keyItem = ATTACH_LOCATION))
        add(TableRowData(detachTime, keyItem = DETACH_TIME))
        add(TableRowData(detachLocation, keyItem = DETACH_LOCATION))
        add(TableRowData(distance.toString(), keyItem = DISTANCE))
        add(TableRowData(running, keyItem = RUNNING))
        add(TableRowData(idle, keyItem = IDLE))
        add(TableRowData(stop, keyItem = STOP))
        add(TableRowData(avg.toString(), keyItem = AVG))
        add(TableRowData(max.toString(), keyItem = MAX))
        add(TableRowData(overSpeed.toString(), keyItem = OVER_SPEED))
        add(TableRowData(totalAlert.toString(), keyItem = TOTAL_ALERT))
    }

    /**
     * Example: if alTitleItem keys are [object, driver, distance], the row is vehicle, driver,
     * "12.5". Cells whose key is not a column are left out, so every row lines up with the titles.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        //Sort acc to alTitleItem
        val alData = arrayListOf<TableRowData>()
        val sortedKeys = arrayListOf<String>()
        alTitleItem.forEach {
            sortedKeys.add(it.keyItem)
        }
        val list = createTableRowData()
        //Create temp keyItem in list
        val alTmpKeyItem = arrayListOf<String>()
        list.forEach {
            alTmpKeyItem.add(it.keyItem)
        }

        // If alTitleItem is empty because getTitleItems was never called, no cell is added and an
        // empty row is returned.
        sortedKeys.forEach {
            if (alTmpKeyItem.contains(it)) {
                val index = alTmpKeyItem.indexOf(it)
                alData.add(list[index])
            }
        }
        return alData
    }
}
