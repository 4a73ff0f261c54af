/*
 * Holds one vehicle's alternator voltage summary, parsed from JSON by Gson, and lays it out as a
 * table row whose cells follow a column list chosen from API headers. getTitleItems in the
 * companion builds that list and stores it in alTitleItem, which every instance shares.
 * getTableRowData on each instance then reads the list to order its cells. getTitleItems has to be
 * called first or every row is empty, and calling it again changes the column order for all
 * summaries. The class is Serializable, so instances can go wherever java.io.Serializable is
 * required.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class AlternatorVoltageSummaryModel : Serializable, ITableData {
    @SerializedName("redirect_screen_id")
    @Expose
    var redirectScreenId: String = ""

    @SerializedName("object")
    @Expose
    var objectNumber = ""

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId = 0

    @SerializedName("distance")
    @Expose
    var distance = 0.0

    /**
     * Running and idle arrive as ready-made text; the "--" defaults stay when the JSON omits them,
     * because every property has an initializer and so Gson can use the no-arg constructor.
     */
    @SerializedName("running")
    @Expose
    var running = "--"

    @SerializedName("idle")
    @Expose
    var idle = "--"

    @SerializedName("max_voltage")
    @Expose
    var maxVoltage = 0.0

    @SerializedName("min_voltage")
    @Expose
    var minVoltage = 0.0

    @SerializedName("no_above_ideal")
    @Expose
    var noAboveIdeal = 0

    @SerializedName("no_below_ideal")
    @Expose
    var noBelowIdeal = 0

    /**
     * Creates one cell per column key in a fixed order, with numbers turned into text by toString,
     * so a distance of 15.0 becomes "15.0". The keys are header names, not JSON field names, so
     * for example the no_of_times_above_ideal cell holds noAboveIdeal.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(keyItem = VEHICLE, rowValue = objectNumber),
            TableRowData(keyItem = DISTANCE, rowValue = distance.toString()),
            TableRowData(keyItem = RUNNING, rowValue = running),
            TableRowData(keyItem = IDLE, rowValue = idle),
            TableRowData(keyItem = MAX_VOLTAGE, rowValue = maxVoltage.toString()),
            TableRowData(keyItem = MIN_VOLTAGE, rowValue = minVoltage.toString()),
            TableRowData(keyItem = NO_OF_TIMES_ABOVE_IDEAL, rowValue = noAboveIdeal.toString()),
            TableRowData(keyItem = NO_OF_TIMES_BELOW_IDEAL, rowValue = noBelowIdeal.toString())
        )
    }

    companion object {
        const val VEHICLE = "object"
        const val DISTANCE = "distance"
        const val RUNNING = "running"
        const val IDLE = "idle"
        const val MAX_VOLTAGE = "max_voltage"
        const val MIN_VOLTAGE = "min_voltage"
        const val NO_OF_TIMES_ABOVE_IDEAL = "no_of_times_above_ideal"
        const val NO_OF_TIMES_BELOW_IDEAL = "no_of_times_below_ideal"

        /**
         * Shared column list, empty until getTitleItems fills it and then read by getTableRowData
         * on every summary.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Candidate columns, one per cell key, of which getTitleItems copies only those named by
         * the headers. The numeric columns carry END gravity and a FieldDataType, while vehicle,
         * running and idle use the defaults.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItemList = ArrayList<TitleItem>()
            titleItemList.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    80,
                    valueGravity = Gravity.END,
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.NG),
                    80,
                    keyItem = RUNNING
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.ru),
                    80,
                    keyItem = IDLE
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.Xw),
                    80,
                    valueGravity = Gravity.END,
                    keyItem = MAX_VOLTAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.ix),
                    120,
                    valueGravity = Gravity.END,
                    keyItem = MIN_VOLTAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.Wy),
                    120,
                    valueGravity = Gravity.END,
                    keyItem = NO_OF_TIMES_ABOVE_IDEAL,
                    fieldDataType = FieldDataType.INT
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.Xy),
                    120,
                    valueGravity = Gravity.END,
                    keyItem = NO_OF_TIMES_BELOW_IDEAL,
                    fieldDataType = FieldDataType.INT
                )
            )

            return titleItemList
        }

        /**
         * Return sorted title lists
         * according to api customised header list.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Puts a plain vehicle column first whatever the headers say, then removes the first
            // "object" header so that column appears once. The remaining headers add their
            // matching candidate in header order, and unknown names are skipped. Example: headers
            // idle, object, max_voltage give columns object, idle, max_voltage.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )

            val customizedHeaderList = alCustomizedReportItem.map { it.name }.toMutableList()
            customizedHeaderList.remove(VEHICLE)

            val titleItem = createTitleItem(context)
            val titleItemName = titleItem.map { it.keyItem }

            customizedHeaderList.forEach { customizedHeader ->
                if (titleItemName.contains(customizedHeader)) {
                    val index = titleItemName.indexOf(customizedHeader)
                    alTitleItem.add(titleItem[index])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Return sorted row item list
     * with accordingly alTitleItem index
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Finds each stored column key's cell by its first matching key, so the row takes the
        // columns' order and length: with columns object, idle, max_voltage the row holds
        // objectNumber, idle and maxVoltage as text.
        val rowList = ArrayList<TableRowData>()
        val sortedKeyList = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val keyItems = tableRowData.map { it.keyItem }

        sortedKeyList.forEach { sortedKey ->
            if (keyItems.contains(sortedKey)) {
                val index = keyItems.indexOf(sortedKey)
                rowList.add(tableRowData[index])
            }
        }

        return rowList
    }
}
