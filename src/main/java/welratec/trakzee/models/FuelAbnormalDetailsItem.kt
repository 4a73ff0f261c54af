/*
 * Models one trip row of a fuel-abnormality report and renders it as a table row whose columns are
 * set by a customizable header list. Gson fills the fields from the JSON keys in the
 * SerializedName annotations. getTitleItems filters and orders the column titles into the shared
 * alTitleItem list. getTableRowData then uses that list to pick and order this item's cell values.
 * getTitleItems must run before rows are built, because an empty alTitleItem yields rows with no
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
import java.util.Locale
import welratec.trakzee.R

/**
 * Serializable lets an item be passed whole, for example in a Bundle. ITableData is the contract
 * the report table uses to pull a row of cells from each item.
 */
class FuelAbnormalDetailsItem : Serializable, ITableData {
    @SerializedName("trip_id")
    var tripId = 0

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("start_location")
    var startLocation = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("end_location")
    var endLocation = ""

    @SerializedName("mileage_distance")
    var mileageDistance = 0.0

    @SerializedName("mileage_duration")
    var mileageDuration = 0.0

    @SerializedName("driver")
    var driver = ""

    /**
     * Kept private so callers only read it through getDistance as a two-decimal string. It is
     * written through setDistance or by Gson.
     */
    @SerializedName("distance")
    private var distance = 0.0

    @SerializedName("running")
    var running = ""

    @SerializedName("idle")
    var idle = ""

    @SerializedName("stop")
    var stop = ""

    @SerializedName("mileage_distance_variation")
    var mileageDistanceVariation = 0.0

    @SerializedName("mileage_duration_variation")
    var mileageDurationVariation = 0.0

    @SerializedName("consumption")
    var consumption = 0.0

    @SerializedName("from_millis")
    var fromMillis = 0L

    @SerializedName("to_millis")
    var toMillis = 0L

    /**
     * The property name differs from its JSON key "work_duration". Its cell uses the WORK_DURATION
     * column key.
     */
    @SerializedName("work_duration")
    var workHours = ""

    /**
     * These defaults remain whenever the JSON omits the key, since Gson fills fields after the
     * no-argument constructor has set them.
     */
    @SerializedName("fuel_unit")
    var fuelUnit = "ltr"

    @SerializedName("distance_unit")
    var distanceUnit = "km"

    @SerializedName("total_load")
    var load = 0.0

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is. For
     * example, 3.14159 becomes "3.14" and 0.0 becomes "0.00".
     */
    fun getDistance(): String {
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }

    /**
     * Builds the row in the order of the shared alTitleItem headers. It looks up each header key
     * among the cells from createTableRowData. Keys with no matching cell are skipped, so the cell
     * count always matches the number of resolvable headers. For example, headers [start_time,
     * driver_name] give the startTime cell and then the driver cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowData = ArrayList<TableRowData>()

        val headerKeys = alTitleItem.map { it.keyItem }
        val tableRows = createTableRowData()
        val tableRowKeys = tableRows.map { it.keyItem }
        for (keyItem in headerKeys)
            // indexOf returns the first match, and each key appears once in createTableRowData, so
            // each header maps to exactly one cell.
            if (tableRowKeys.contains(keyItem)) rowData.add(tableRows[tableRowKeys.indexOf(keyItem)])
        return rowData
    }

    /**
     * Produces every available cell in a fixed order. getTableRowData reorders and filters them
     * afterwards. Each keyItem here must equal a keyItem in createTitleItem to be shown.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        val tableRows = ArrayList<TableRowData>()
        tableRows.add(TableRowData(rowValue = startTime, keyItem = START_TIME))
        tableRows.add(TableRowData(rowValue = startLocation, keyItem = START_LOCATION))
        tableRows.add(TableRowData(rowValue = endLocation, keyItem = END_LOCATION))
        tableRows.add(TableRowData(rowValue = endTime, keyItem = END_TIME))
        tableRows.add(TableRowData(rowValue = driver, keyItem = DRIVER_NAME))
        tableRows.add(TableRowData(rowValue = getDistance(), keyItem = DISTANCE))
        tableRows.add(TableRowData(rowValue = workHours, keyItem = WORK_DURATION))
        tableRows.add(TableRowData(rowValue = running, keyItem = RUNNING))
        tableRows.add(TableRowData(rowValue = idle, keyItem = IDLE))
        tableRows.add(TableRowData(rowValue = stop, keyItem = STOP))
        // Doubles use Kotlin's default toString rather than getDistance's formatting. For example,
        // 5.0 shows as "5.0" and 12.5 as "12.5".
        tableRows.add(TableRowData(rowValue = this.consumption.toString(), keyItem = CONSUMPTION))
        tableRows.add(TableRowData(rowValue = this.mileageDistance.toString(), keyItem = ACTUAL_DISTANCE_MILEAGE))
        tableRows.add(TableRowData(rowValue = this.mileageDuration.toString(), keyItem = ACTUAL_DURATION_MILEAGE))
        tableRows.add(TableRowData(rowValue = this.mileageDistanceVariation.toString(), keyItem = DISTANCE_VARIATION_PERCENTAGE))
        tableRows.add(TableRowData(rowValue = this.mileageDurationVariation.toString(), keyItem = DURATION_VARIATION_PERCENTAGE))
        // The PLAYBACK and CHART cells carry no text, only a key, so the table can place something
        // other than a value in those columns.
        tableRows.add(TableRowData(rowValue = "", keyItem = PLAYBACK))
        tableRows.add(TableRowData(rowValue = "", keyItem = CHART))
        tableRows.add(TableRowData(rowValue = this.load.toString(), keyItem = LOAD))
        return tableRows
    }

    /**
     * These constants are column keys, not JSON keys. They are compared with Header.name in
     * getTitleItems, so each one must match the name the server sends for that column.
     */
    companion object {
        const val START_TIME = "start_time"
        const val START_LOCATION = "start_location"
        const val END_TIME = "reach_time"
        const val END_LOCATION = "reach_location"
        const val DRIVER_NAME = "driver_name"
        const val DISTANCE = "travel_km"
        const val RUNNING = "travel_time"
        const val IDLE = "idle_time"
        const val STOP = "park_duration"
        const val CONSUMPTION = "avg_speed"
        const val ACTUAL_DISTANCE_MILEAGE = "actual_distance_mileage"
        const val ACTUAL_DURATION_MILEAGE = "actual_duration_mileage"
        const val DISTANCE_VARIATION_PERCENTAGE = "distance_mileage_variation"
        const val DURATION_VARIATION_PERCENTAGE = "duration_mileage_variation"
        const val WORK_DURATION = "work_duration"
        const val PLAYBACK = "preview"
        const val CHART = "fuel_chart_button"
        const val LOAD = "total_load"
        /**
         * Shared by every instance and overwritten by each getTitleItems call. All rows therefore
         * follow the most recent header selection.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Builds the full catalogue of possible columns with their localized titles and widths. A
         * fresh list is created on each call. LOAD passes no width, so it gets TitleItem's
         * default. DISTANCE is marked FieldDataType.DOUBLE, presumably so the table can treat that
         * column as a number.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titles = ArrayList<TitleItem>()

            titles.add(TitleItem("""${context.getString(R.string.qw)}""", keyItem = START_TIME, width = 120))
            titles.add(
                TitleItem(
                    "${context.getString(R.string.pw)}",
                    keyItem = START_LOCATION, width = 160
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.Tg)}",
                    keyItem = END_TIME, width = 120
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.Kt)}",
                    keyItem = END_LOCATION, width = 160
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.Et)}",
                    keyItem = DRIVER_NAME, width = 160
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.Bt)}",
                    keyItem = DISTANCE, width = 80,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.Nw)}",
                    keyItem = WORK_DURATION, width = 160)
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.NG)}",
                    keyItem = RUNNING, width = 80
                )
            )
            titles.add(TitleItem("${context.getString(R.string.ru)}", keyItem = IDLE, width = 80))
            titles.add(
                TitleItem(
                    "${context.getString(R.string.tw)}",
                    keyItem = STOP, width = 80
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.Hb)}",
                    keyItem = CONSUMPTION, width = 160
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.AL)}",
                    keyItem = ACTUAL_DISTANCE_MILEAGE, width = 200
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.BL)}",
                    keyItem = ACTUAL_DURATION_MILEAGE, width = 200
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.KL)}",
                    keyItem = DISTANCE_VARIATION_PERCENTAGE, width = 200
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.LL)}",
                    keyItem = DURATION_VARIATION_PERCENTAGE, width = 200
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.oC)}",
                    keyItem = PLAYBACK, width = 80
                )
            )
            titles.add(
                TitleItem(
                    "${context.getString(R.string.CL)}",
                    keyItem = CHART, width = 80
                )
            )
            titles.add(
                TitleItem("${context.getString(R.string.Hr)}", keyItem = LOAD)
            )
            return titles
        }

        /**
         * Rebuilds alTitleItem from the allowed headers and returns that same shared list, not a
         * copy. START_TIME always comes first, using TitleItem's default width. The other columns
         * follow in the order of alCustomizedReportItem. For example, names [driver_name,
         * start_time, travel_km, foo] give [START_TIME, DRIVER_NAME, DISTANCE], and foo is dropped
         * because it has no catalogue entry.
         */
        fun getTitleItems(context: Context,
                          alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops columns from a previous call from piling up in the shared list.
            alTitleItem.clear()
            alTitleItem.add(TitleItem("""${context.getString(R.string.qw)}""", keyItem = START_TIME))
            var mAllowedFields = alCustomizedReportItem.map { it.name }.toMutableList()
            // This removes only the first start_time entry, so START_TIME is not added a second
            // time after the fixed first column. A second duplicate in the input would still be
            // added.
            mAllowedFields.remove(START_TIME)
            val titles = createTitleItem(context)
            val mFields = titles.map { it.keyItem }
            for (keyItem in mAllowedFields) {
                // Names with no matching catalogue key are ignored, so unknown server columns
                // never reach the table.
                if (mFields.contains(keyItem)) {
                    alTitleItem.add(titles[mFields.indexOf(keyItem)])
                }
            }
            return alTitleItem
        }
    }
}
