/*
 * Holds one driver's scoring row read from JSON through the Gson annotations and turns it into
 * report table cells. The companion's getTitleItems builds the column headers from a header list
 * and stores them in the shared alTitleItem. getTableRowData then reads that same list to choose
 * and order each row's cells, so titles must be built before rows are asked for, and every
 * instance follows one column layout. The companion string keys link each title to its cell.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class RagScoreDetailItem : Serializable, ITableData {

    @Expose
    @SerializedName("driver_name")
    var driverName: String = ""

    @Expose
    @SerializedName("distance")
    var distance: Double = 0.0

    @Expose
    @SerializedName("total_score")
    var totalScore: Double = 0.0

    @Expose
    @SerializedName("driving_time")
    var drivingTime: String = ""

    @Expose
    @SerializedName("harsh_break_o")
    var harshBreakOccurrences: Int = 0

    @Expose
    @SerializedName("harsh_accel_o")
    var harshAccelOccurrences: Int = 0

    @Expose
    @SerializedName("harsh_cornering_o")
    var harshCorneringOccurrences: Int = 0

    @Expose
    @SerializedName("deceleration_vs")
    var decelerationViolationScore: Double = 0.0

    @Expose
    @SerializedName("harsh_accel_vs")
    var harshAccelViolationScore: Double = 0.0

    @Expose
    @SerializedName("harsh_cornering_vs")
    var harshCorneringViolationScore : Double = 0.0

    @Expose
    @SerializedName("highest_speed")
    var highestSpeed: Int = 0

    @Expose
    @SerializedName("over_speeding_time")
    var overSpeedingTime: String = ""

    @Expose
    @SerializedName("overspeed")
    var overspeed: Double = 0.0

    @Expose
    @SerializedName("over_speeding_vs")
    var overSpeedingViolationScore: Double = 0.0

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber: String = ""
    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    var filterTitle: String = ""

    var filterValue: String = ""

    var isCheck: Boolean = true

    /**
     * Builds every cell, then walks the current title keys in order and appends the cell with the
     * matching key, dropping keys that have no cell. With titles DRIVER then DISTANCE, the row is
     * the driver name followed by the distance text. If alTitleItem is empty, the row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val output: ArrayList<TableRowData> = ArrayList()
            val arrKey: ArrayList<String> = ArrayList()

            for (x in alTitleItem) {
                arrKey.add(x.keyItem)
            }

            val orderedData = createTableRowData()
            val arrKeyOrder: ArrayList<String> = ArrayList()
            for (x in orderedData) {
                arrKeyOrder.add(x.keyItem)
            }

            // indexOf returns the first match, and the keys in createTableRowData are distinct, so
            // each title picks exactly one cell; a key repeated in the titles repeats its cell.
            for (item in arrKey) {
                if (arrKeyOrder.contains(item))
                    output.add(orderedData[arrKeyOrder.indexOf(item)])
            }
            return output
        }

    /**
     * One cell per scoring field, with numbers rendered by toString: a distance of 12.5 gives
     * "12.5" and an Int of 3 gives "3". The cornering fields sit under the SEATBELT keys, the same
     * keys createTitleItem gives the cornering titles, so each header still lines up with its
     * value.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(driverName, keyItem = DRIVER),
            TableRowData(totalScore.toString(), keyItem = TOTAL_SCORE),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(drivingTime, keyItem = DRIVING_TIME),
            TableRowData(harshAccelOccurrences.toString(), keyItem = HARSH_ACCEL),
            TableRowData(harshAccelViolationScore.toString(), keyItem = HARSH_ACCEL_SCORE),
            TableRowData(harshBreakOccurrences.toString(), keyItem = HARSH_BREAK),
            TableRowData(decelerationViolationScore.toString(), keyItem = HARSH_BREAK_SCORE),
            TableRowData(harshCorneringOccurrences.toString(), keyItem = SEATBELT_VIOLATION),
            TableRowData(harshCorneringViolationScore.toString(), keyItem = SEATBELT_VIOLATION_SCORE),
            TableRowData(highestSpeed.toString(), keyItem = HIGHEST_SPEED),
            TableRowData(overSpeedingTime, keyItem = OVER_SPEED_TIME),
            TableRowData(overspeed.toString(), keyItem = OVER_SPEED_PER),
            TableRowData(overSpeedingViolationScore.toString(), keyItem = OVER_SPEED_SCORE),
        ) as ArrayList<TableRowData>
    }

    /**
     * The same key strings appear in createTitleItem, createTableRowData and the incoming header
     * names, so renaming one must be done in all three for a column to keep appearing.
     */
    companion object {
        const val TOTAL_SCORE = "total_score"
        const val DRIVER = "driver_name"
        const val DISTANCE = "distance"
        const val DRIVING_TIME = "driving_time"
        const val HARSH_ACCEL = "harsh_accel"
        const val HARSH_ACCEL_SCORE = "harsh_accel_score"
        const val HARSH_BREAK = "harsh_break"
        const val HARSH_BREAK_SCORE = "harsh_break_score"
        const val SEATBELT_VIOLATION = "seatbelt_violation"
        const val SEATBELT_VIOLATION_SCORE = "seatbelt_violation_score"
        const val HIGHEST_SPEED = "highest_speed"
        const val OVER_SPEED_TIME = "over_speed_time"
        const val OVER_SPEED_PER = "overspeed_per"
        const val OVER_SPEED_SCORE = "over_speed_score"

        /**
         * Shared by all instances and emptied and refilled by getTitleItems. The list returned
         * from that call is this same object, so a later call also changes any list an earlier
         * caller kept.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * The full set of localized headers in a default order, each tied to a cell key;
         * getTitleItems picks from it by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.master_driver), keyItem = DRIVER),
                TitleItem(context.getString(R.string.master_total_score), keyItem = TOTAL_SCORE),
                TitleItem(context.getString(R.string.master_distance), keyItem = DISTANCE),
                TitleItem(context.getString(R.string.master_driving_time), keyItem = DRIVING_TIME),
                TitleItem(context.getString(R.string.master_harsh_accel_occurrences), keyItem = HARSH_ACCEL),
                TitleItem(context.getString(R.string.master_harsh_accel_violation_score), keyItem = HARSH_ACCEL_SCORE),
                TitleItem(context.getString(R.string.master_harsh_break_occurrences), keyItem = HARSH_BREAK),
                TitleItem(context.getString(R.string.master_deceleration_violation_score), keyItem = HARSH_BREAK_SCORE),
                TitleItem(context.getString(R.string.master_harsh_cornering_occurrences), keyItem = SEATBELT_VIOLATION),
                TitleItem(context.getString(R.string.master_harsh_cornering_violation_score), keyItem = SEATBELT_VIOLATION_SCORE),
                TitleItem(context.getString(R.string.master_highest_speed), keyItem = HIGHEST_SPEED),
                TitleItem(context.getString(R.string.master_over_speeding_time), keyItem = OVER_SPEED_TIME),
                TitleItem(context.getString(R.string.master_overspeed), keyItem = OVER_SPEED_PER),
                TitleItem(context.getString(R.string.master_over_speeding_violation_score), keyItem = OVER_SPEED_SCORE)
            )
        }

        /**
         * Clears the shared list and always starts with the driver column under the master_object
         * title, then adds a column for each header name that matches a known key, in the order of
         * alCustomizedReportItem; names with no match are skipped.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()

            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = DRIVER))

            val customList = ArrayList<String>()
            for (x in alCustomizedReportItem)
                customList.add(x.name)
            // Removes only the first driver_name entry, so that the driver column added above is
            // not added twice. Headers distance, driver_name, total_score give the columns driver,
            // distance, total score.
            customList.remove(DRIVER)
            val generic = createTitleItem(context)

            val genericKey = ArrayList<String>()
            for (x in generic) {
                genericKey.add(x.keyItem)
            }

            for (item in customList) {
                if (genericKey.contains(item))
                    alTitleItem.add(generic[genericKey.indexOf(item)])
            }
            return alTitleItem
        }
    }
}
