/*
 * Models one fuel fill or drain event read from JSON through SerializedName keys and presents it
 * as a row of the report overview table. As in the summary model, the companion's getTitleItems
 * fills a shared alTitleItem list with a fixed port name column plus the header-selected columns.
 * Each instance's getTableRowData reads that list to build its cells in the same order, so titles
 * must be built first. getEventColor picks a color resource from the event type.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.util.Locale
import welratec.trakzee.R

class FuelFillDrainDetailItem : ITableData {

    companion object {
        /**
         * Separate from FuelExpenseSummaryItem's list; shared by every instance of this class and
         * empty until getTitleItems runs, in which case rows have no cells.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * These keys link titles to cells; PORT_NAME, DISTANCE and MILEAGE are column keys only,
         * because their fields read other JSON names.
         */
        const val PORT_NAME = "port_name"
        const val EVENT_TYPE = "event_type"
        const val EVENT_START_DATE_TIME = "date_time"
        const val EVENT_END_DATE_TIME = "end_time"
        const val BEFORE_EVENT = "before_event_fuel_level"
        const val AFTER_EVENT = "after_event_fuel_level"
        const val DIFF = "diff"
        const val ODOMETER = "event_odometer_value"
        const val MILEAGE = "mileage"
        const val DISTANCE = "distance_covered"
        const val LOCATION = "location"

        /**
         * Catalogue of selectable columns with layout hints: wider time and location columns,
         * location text aligned to the start, and the fuel level and difference values aligned to
         * the end. Columns given no width or valueGravity take TitleItem's parameter defaults.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()

            alTitleItem.add(TitleItem(context.getString(R.string.IE), width = 120, keyItem = PORT_NAME, isSearchable = true))
            alTitleItem.add(TitleItem(context.getString(R.string.AK), width = 160, keyItem = EVENT_START_DATE_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.Kg), width = 160, keyItem = EVENT_END_DATE_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.aA), keyItem = ODOMETER))
            alTitleItem.add(TitleItem(context.getString(R.string.cx), keyItem = MILEAGE))
            alTitleItem.add(TitleItem(context.getString(R.string.Mu), width = 200, valueGravity = Gravity.START, keyItem = LOCATION))
            alTitleItem.add(TitleItem(context.getString(R.string.ht), valueGravity = Gravity.END, keyItem = BEFORE_EVENT))
            alTitleItem.add(TitleItem(context.getString(R.string.Us), valueGravity = Gravity.END, keyItem = AFTER_EVENT))
            alTitleItem.add(TitleItem(context.getString(R.string.zt), width = 80, valueGravity = Gravity.END, keyItem = DIFF))
            alTitleItem.add(TitleItem(context.getString(R.string.Qt), width = 80, keyItem = EVENT_TYPE))
            alTitleItem.add(TitleItem(context.getString(R.string.je), keyItem = DISTANCE))

            return alTitleItem
        }

        /**
         * Port name is always first and is removed from the requested names; the rest follow
         * header order, so [diff, port_name, location] gives port name, difference, location.
         * Unknown names are skipped, a repeated name repeats its column, and an empty list leaves
         * only port name.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clears the shared list in place, so a list returned by an earlier call changes as
            // well.
            alTitleItem.clear()
            // The fixed first column is built here with the width and searchable flag set in
            // createTitleItem.
            alTitleItem.add(TitleItem(context.getString(R.string.IE), width = 120, keyItem = PORT_NAME, isSearchable = true))

            val alCustomizedReportItemKey = arrayListOf<String>()
            for (customizeReport in alCustomizedReportItem) {
                alCustomizedReportItemKey.add(customizeReport.name)
            }
            alCustomizedReportItemKey.remove(PORT_NAME)
            val alKey = arrayListOf<String>()
            val alTitleReportItem = createTitleItem(context)
            for (value in alTitleReportItem) {
                alKey.add(value.keyItem)
            }
            // indexOf is exact here because createTitleItem uses each key once.
            for (titleKey in alCustomizedReportItemKey) {
                if (alKey.contains(titleKey)) {
                    alTitleItem.add(alTitleReportItem[alKey.indexOf(titleKey)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Shown under the PORT_NAME column although its JSON name is fuel_port_name.
     */
    @SerializedName("fuel_port_name")
    val fuelPortName: String = ""

    @SerializedName(EVENT_TYPE)
    val eventType: String = ""

    @SerializedName(EVENT_START_DATE_TIME)
    val eventStartDateTime: String = ""

    @SerializedName(EVENT_END_DATE_TIME)
    val eventEndDateTime: String = ""

    /**
     * Read from the JSON name distance but shown in the distance_covered column; kept as text, so
     * the cell reads "0.0" when deserialization leaves it unset.
     */
    @SerializedName("distance")
    val distance: String = "0.0"

    @SerializedName(ODOMETER)
    val odometer: String = "0.0"

    /**
     * Read from refill_mileage and shown in the MILEAGE column.
     */
    @SerializedName("refill_mileage")
    val mileage: String = "0.0"

    /**
     * idle, fuelConsumed and eventDateTime are held on the item but produce no table cell.
     */
    @SerializedName("idle")
    val idle: String = ""

    @SerializedName(LOCATION)
    val location: String = ""

    /**
     * The fuel levels and difference have private setters and no code here writes them, so their
     * values come only from deserialization; each cell uses Double.toString, so 45.0 shows as
     * "45.0".
     */
    @SerializedName(BEFORE_EVENT)
    var beforeFuelEvent: Double = 0.0
        private set

    @SerializedName(AFTER_EVENT)
    var afterFuelEvent: Double = 0.0
        private set

    @SerializedName(DIFF)
    var diff: Double = 0.0
        private set

    @SerializedName("fuel_consumed")
    var fuelConsumed: Double = 0.0
        private set

    @SerializedName("event_date_time")
    val eventDateTime: FuelEventDateTime = FuelEventDateTime()

    /**
     * Cell order here differs from createTitleItem, which does not matter because getTableRowData
     * matches cells to titles by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()

        alTableRowData.add(TableRowData(fuelPortName, keyItem = PORT_NAME))
        alTableRowData.add(TableRowData(eventStartDateTime, keyItem = EVENT_START_DATE_TIME))
        alTableRowData.add(TableRowData(eventEndDateTime, keyItem = EVENT_END_DATE_TIME))
        alTableRowData.add(TableRowData(location,keyItem = LOCATION))
        alTableRowData.add(TableRowData(beforeFuelEvent.toString(),keyItem = BEFORE_EVENT))
        alTableRowData.add(TableRowData(afterFuelEvent.toString(),keyItem = AFTER_EVENT))
        alTableRowData.add(TableRowData(diff.toString(),keyItem = DIFF))
        alTableRowData.add(TableRowData(odometer,keyItem = ODOMETER))
        alTableRowData.add(TableRowData(distance,keyItem = DISTANCE))
        alTableRowData.add(TableRowData(mileage, keyItem = MILEAGE))
        alTableRowData.add(TableRowData(eventType,keyItem = EVENT_TYPE))

        return alTableRowData
    }

    /**
     * Lowercasing with Locale.ROOT makes FILL, Fill and fill all match whatever the device locale;
     * any other type, including an empty one, gets R.color.D5. The result is a color resource id,
     * not a resolved color.
     */
    fun getEventColor() : Int {
        return when (eventType.lowercase(Locale.ROOT)) {
            "fill" -> R.color.E5
            else -> R.color.D5
        }
    }

    /**
     * Keeps only cells whose key appears in alTitleItem, in title order: titles [port_name,
     * event_type] yield fuelPortName then eventType. Title keys with no cell are dropped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        val tableRowDataKey = arrayListOf<String>()
        val alTableRowDataValue = arrayListOf<String>()

        for (value in alTitleItem) {
            tableRowDataKey.add(value.keyItem)
        }

        val alTableRowData1 = createTableRowData()
        for (value in alTableRowData1) {
            alTableRowDataValue.add(value.keyItem)
        }

        for (titleKey in tableRowDataKey) {
            if (alTableRowDataValue.contains(titleKey)) {
                alTableRowData.add(alTableRowData1[alTableRowDataValue.indexOf(titleKey)])
            }
        }

        return alTableRowData
    }
}
