/*
 * Holds one vehicle's row in an engine temperature summary: distance, running and idle values, max
 * and min temperature, and counts above and below ideal. It follows the same pattern as the detail
 * model. The companion's getTitleItems turns the caller's header names into a shared column list,
 * and getTableRowData on every instance filters and orders its cells by that list. getTitleItems
 * must therefore run before rows are built. Column keys are matched against header names and cell
 * keys, not against the JSON names, which is why the count keys differ from the serialized field
 * names.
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

import java.io.Serializable

import welratec.trakzee.R

class EngineTempretureSummaryModel : Serializable, ITableData {
    @Expose
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @Expose
    @SerializedName("object")
    var objectNumber = ""

    @Expose
    @SerializedName("distance")
    var distance = 0.0

    /**
     * Parsed but never placed in a table cell by this class.
     */
    @Expose
    @SerializedName("redirect_screen_id")
    var redirectScreenId = ""

    @Expose
    @SerializedName("max_temperature")
    var maxTemperature = 0.0

    @Expose
    @SerializedName("min_temperature")
    var minTemperature = 0.0

    @Expose
    @SerializedName("no_below_ideal")
    var noBelowIdeal = 0

    @Expose
    @SerializedName("no_above_ideal")
    var noAboveIdeal = 0

    /**
     * The "--" default is shown as-is in the idle and running cells when no value is set.
     */
    @Expose
    @SerializedName("idle")
    var idle = "--"

    @Expose
    @SerializedName("running")
    var running = "--"

    companion object {
        const val VEHICLE = "object"
        const val DISTANCE = "distance"
        const val IDLE = "idle"
        const val RUNNING = "running"
        const val MAX_TEMPERATURE = "max_temperature"
        const val MIN_TEMPERATURE = "min_temperature"
        const val NO_OF_TIMES_ABOVE_IDEAL = "no_of_times_above_ideal"
        const val NO_OF_TIMES_BELOW_IDEAL = "no_of_times_below_ideal"
        /**
         * Shared by all instances; it is written by getTitleItems and read by getTableRowData, so
         * it holds the columns from the most recent call.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Gives the full catalog of columns: distance and temperatures are typed DOUBLE, the two
         * counts are INT, and vehicle, running and idle carry no data type.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv), keyItem = VEHICLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    80,
                    valueGravity = Gravity.END, keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.NG),
                    80,
                    keyItem = RUNNING
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ru),
                    80,
                    keyItem = IDLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Ru),
                    120,
                    valueGravity = Gravity.END, keyItem = MAX_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Tu),
                    120,
                    valueGravity = Gravity.END, keyItem = MIN_TEMPERATURE, fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Wy),
                    120,
                    valueGravity = Gravity.END, keyItem = NO_OF_TIMES_ABOVE_IDEAL,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Xy),
                    120,
                    valueGravity = Gravity.END, keyItem = NO_OF_TIMES_BELOW_IDEAL, fieldDataType = FieldDataType.INT)
            )
            return alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Reuses and clears the shared list so that rows built afterwards see only the new
            // selection.
            alTitleItem.clear()
            // The vehicle column always leads, at default width, whatever headers are passed.
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            val idsShown = ArrayList<String>()
            for (item in alCustomizedReportItem) {
                idsShown.add(item.name)
            }
            // Prevents the catalog's vehicle entry from being added a second time.
            idsShown.remove(VEHICLE)
            val idsAll = createTitleItem(context)
            val idsAllID = ArrayList<String>()
            for (item in idsAll) {
                idsAllID.add(item.keyItem)
            }
            // Columns appear in the caller's header order, and unknown names are ignored; e.g.
            // headers [idle, bogus, distance] give columns [vehicle, idle, distance].
            for (item in idsShown) {
                if (idsAllID.contains(item)) {
                    alTitleItem.add(idsAll[idsAllID.indexOf(item)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Doubles render through toString, so 12.5 becomes "12.5" and an unset distance becomes "0.0";
     * running and idle pass through as they are.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf(
            TableRowData(objectNumber, keyItem = VEHICLE),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(running, keyItem = RUNNING),
            TableRowData(idle, keyItem = IDLE),
            TableRowData(maxTemperature.toString(), keyItem = MAX_TEMPERATURE),
            TableRowData(minTemperature.toString(), keyItem = MIN_TEMPERATURE),
            TableRowData(noAboveIdeal.toString(), keyItem = NO_OF_TIMES_ABOVE_IDEAL),
            TableRowData(noBelowIdeal.toString(), keyItem = NO_OF_TIMES_BELOW_IDEAL)
        )
        return alTableRowData
    }


    // Keeps only the cells whose key matches a shown title, in title order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val idsShownList = alTitleItem.map { it.keyItem }.toMutableList()
        val idsAll = createTableRowData()
        val idsAllList = idsAll.map { it.keyItem }.toMutableList()

        // For example, with shown keys [object, max_temperature], the row holds only the vehicle
        // name and max temperature, in that order.
        idsShownList.forEach {
            if (idsAllList.contains(it))
                alTableRowData.add(idsAll[idsAllList.indexOf(it)])
        }

        return alTableRowData
    }
}
