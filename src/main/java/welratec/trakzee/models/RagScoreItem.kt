/*
 * Holds one driver's driving-score record, read from JSON by Gson, and turns it into cells for a
 * report table. getTitleItems builds the column list from a caller's Header list and stores it in
 * the shared companion list alTitleItem. getTableRowData reads that same list to choose and order
 * each record's cells, so titles must be built before any row is requested, and every row follows
 * the most recent title build. Columns and cells are matched by the key constants, and the driver
 * column always comes first.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class RagScoreItem : Serializable, ITableData {
    @Expose
    @SerializedName("driver_name")
    var driverName: String = ""

    @Expose
    @SerializedName("rag_config_data")
    var ragConfigData: RagConfigData = RagConfigData()

    @Expose
    @SerializedName("total_score")
    var totalScore: Double = 0.0

    @Expose
    @SerializedName("deceleration_vs")
    var decelerationViolationScore: Double = 0.0

    @Expose
    @SerializedName("harsh_accel_o")
    var harshAccelOccurrences: Int = 0

    @Expose
    @SerializedName("harsh_accel_vs")
    var harshAccelViolationScore: Double = 0.0

    @Expose
    @SerializedName("harsh_cornering_o")
    var harshCorneringOccurrences: Int = 0

    @Expose
    @SerializedName("harsh_cornering_vs")
    var harshCorneringViolationScore: Double = 0.0

    @Expose
    @SerializedName("over_speeding_vs")
    var overSpeedingViolationScore: Double = 0.0

    @Expose
    @SerializedName("harsh_break_o")
    var harshBreakOccurrences: Int = 0

    @Expose
    @SerializedName("distance")
    var distance: Double = 0.0

    @Expose
    @SerializedName("overspeed")
    var overspeed: Double = 0.0

    @Expose
    @SerializedName("highest_speed")
    var highestSpeed: Int = 0

    @Expose
    @SerializedName("over_speeding_time")
    var overSpeedingTime: String = ""

    @Expose
    @SerializedName("driving_time")
    var drivingTime: String = ""

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber: String = ""

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    var filterTitle: String = ""

    var filterValue: String = ""

    var label: String = ""

    @SerializedName(value = "value")
    var value: String = ""

    var isCheck = true

    companion object {
        const val DRIVER = "driver_name"
        const val TOTAL_SCORE = "total_score"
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
         * Shared by every instance and rewritten by each getTitleItems call. It is empty until the
         * first call, and afterwards every getTableRowData call sees only the columns from the
         * latest call.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Builds the full catalogue of 14 titles with localized labels, in the same key order as
         * createTableRowData. Numeric columns set fieldDataType, and text columns keep TitleItem's
         * default. It serves only as a lookup table for getTitleItems and is rebuilt on each call.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val ragScoreItems = ArrayList<TitleItem>()
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.pf),
                    keyItem = DRIVER
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.Cw),
                    keyItem = TOTAL_SCORE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.Ft),
                    keyItem = DRIVING_TIME
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.lu),
                    keyItem = HARSH_ACCEL,
                    fieldDataType = FieldDataType.INT
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.mu),
                    keyItem = HARSH_ACCEL_SCORE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.nu),
                    keyItem = HARSH_BREAK,
                    fieldDataType = FieldDataType.INT
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.ut),
                    keyItem = HARSH_BREAK_SCORE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.ou),
                    keyItem = SEATBELT_VIOLATION,
                    fieldDataType = FieldDataType.INT
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.pu),
                    keyItem = SEATBELT_VIOLATION_SCORE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.qu),
                    keyItem = HIGHEST_SPEED,
                    fieldDataType = FieldDataType.INT
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.Av),
                    keyItem = OVER_SPEED_TIME
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.Cv),
                    keyItem = OVER_SPEED_PER,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            ragScoreItems.add(
                TitleItem(
                    context.getString(R.string.Bv),
                    keyItem = OVER_SPEED_SCORE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            return ragScoreItems
        }

        /**
         * Puts the driver title first, then walks the Header names in their given order and keeps
         * only those with a catalogue entry. For example, Header names [distance, driver_name,
         * total_score, fuel] give titles [driver, distance, total score]; fuel is dropped because
         * no key matches it.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing in place keeps the same list object, so any caller holding an earlier
            // returned reference sees the new columns too.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.pf), keyItem = DRIVER))
            val alListKey = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first driver_name, which stops a second driver column being
            // added for it. A repeated driver_name would still add one more.
            alListKey.remove(DRIVER)
            val alTitleItem1 = createTitleItem(context)
            val alItemKey = alTitleItem1.map { it.keyItem }
            alListKey.forEach {
                if (alItemKey.contains(it)) {
                    // indexOf returns the first catalogue match. Each listed name adds one title,
                    // so a Header name that appears twice produces two identical columns.
                    alTitleItem.add(alTitleItem1[alItemKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Gson fills this nested threshold and configuration block from rag_config_data; nothing in
     * this class's table code reads it.
     */
    data class RagConfigData(
        @SerializedName("is_Error")
        var isError: Boolean = false,
        @SerializedName("error_tag")
        var errorTag: String = "",
        @SerializedName("green_threshold")
        var greenThreshold: Int = 0,
        @SerializedName("amber_threshold")
        var amberThreshold: Int = 0,
        @SerializedName("red_threshold")
        var redThreshold: Int = 0,
        @SerializedName("distance_operator")
        var distanceOperator: String = "",
        @SerializedName("distance")
        var distance: Int = 0,
        @SerializedName("is_rag_configuration_found")
        var isRagConfigurationFound: Boolean = false
    ) : Serializable

    /**
     * Builds all 14 cells. Numbers use Kotlin's default toString, so a totalScore of 80.0 becomes
     * "80.0", 72.35 stays "72.35" and an Int of 3 becomes "3". String fields pass through as they
     * are and stay empty when absent from the JSON.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val ragScoreItems = ArrayList<TableRowData>()
        ragScoreItems.add(TableRowData(driverName, keyItem = DRIVER))
        ragScoreItems.add(TableRowData("$totalScore", keyItem = TOTAL_SCORE))
        ragScoreItems.add(TableRowData("$distance", keyItem = DISTANCE))
        ragScoreItems.add(TableRowData(drivingTime, keyItem = DRIVING_TIME))
        ragScoreItems.add(TableRowData("$harshAccelOccurrences", keyItem = HARSH_ACCEL))
        ragScoreItems.add(TableRowData("$harshAccelViolationScore", keyItem = HARSH_ACCEL_SCORE))
        ragScoreItems.add(TableRowData("$harshBreakOccurrences", keyItem = HARSH_BREAK))
        ragScoreItems.add(TableRowData("$decelerationViolationScore", keyItem = HARSH_BREAK_SCORE))
        ragScoreItems.add(TableRowData("$harshCorneringOccurrences", keyItem = SEATBELT_VIOLATION))
        ragScoreItems.add(
            TableRowData(
                "$harshCorneringViolationScore",
                keyItem = SEATBELT_VIOLATION_SCORE
            )
        )
        ragScoreItems.add(TableRowData("$highestSpeed", keyItem = HIGHEST_SPEED))
        ragScoreItems.add(TableRowData(overSpeedingTime, keyItem = OVER_SPEED_TIME))
        ragScoreItems.add(TableRowData("$overspeed", keyItem = OVER_SPEED_PER))
        ragScoreItems.add(TableRowData("$overSpeedingViolationScore", keyItem = OVER_SPEED_SCORE))
        return ragScoreItems
    }

    /**
     * Filters and orders this record's cells by the shared title list so each cell lines up under
     * its column. With titles [driver, distance, total score], the row is [driverName,
     * "$distance", "$totalScore"]. If getTitleItems has never run, alTitleItem is empty and the
     * row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alData = arrayListOf<TableRowData>()
        val alKey = alTitleItem.map { it.keyItem }
        val alCustomTableRowData = createTableRowData()
        val alCustomKey = alCustomTableRowData.map { it.keyItem }
        // Titles whose key has no cell are skipped. Because both lists come from the same key
        // constants, every title from getTitleItems finds its cell here.
        alKey.forEach {
            if (alCustomKey.contains(it)) {
                alData.add(alCustomTableRowData[alCustomKey.indexOf(it)])
            }
        }
        return alData
    }
}
