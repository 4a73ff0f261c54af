/*
 * Describes one fence-trip summary record, filled by Gson from JSON, and turns it into cells for a
 * report table through `ITableData`. The companion builds a single shared column list,
 * `alTitleItem`, from a list of `Header` names. Each instance's `getTableRowData` then reads that
 * same list to pick and order its cells. The constant keys link each `TitleItem` to its
 * `TableRowData`. So `getTitleItems` must run before any rows are built: until then the list is
 * empty and every row comes out with no cells, and all instances share whatever selection was made
 * last.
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

class FenceTripSummery : Serializable, ITableData {

    companion object {

        /**
         * These keys join a title column to its row cell by `keyItem`, and most of them match the
         * JSON names on the fields below.
         */
        const val VEHICLE = "vehicle_information"
        const val DRIVER_NAME = "driver_name"
        const val START_LOCATION = "start_location"
        const val START_FENCE = "start_fence"
        const val START_TIME = "start_time"
        const val START_TEMPERATURE = "start_temperature"
        const val END_LOCATION = "end_location"
        const val END_FENCE = "end_fence"
        const val END_TIME = "end_time"
        const val END_TEMPERATURE = "end_temperature"
        const val DISTANCE = "running_km"
        const val LAST_DISTANCE = "last_running_km"
        const val RUNNING_DURATION = "running_duration"
        const val IDLE_DURATION = "idle_duration"
        const val STOP_DURATION = "stop_duration"
        const val FUEL_CONSUMED = "fuel_consumed"
        const val PLAYBACK = "preview"
        const val FUEL_UNIT = "fuel_unit"
        const val INACTIVE_DURATION = "inactive_duration"

        /**
         * Shared by every instance and replaced on each `getTitleItems` call, so changing the
         * column selection changes the cells of all rows built afterwards.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Builds the full set of columns that a header may select, one per key. This list also
         * holds a vehicle entry, which `getTitleItems` never picks from here.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return ArrayList<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
                add(TitleItem(context.getString(R.string.gf), 160, keyItem = DRIVER_NAME))
                add(TitleItem(context.getString(R.string.bL), 160, keyItem = START_FENCE))
                add(
                    TitleItem(
                        context.getString(R.string.pw),
                        200,
                        keyItem = START_LOCATION
                    )
                )
                add(TitleItem(context.getString(R.string.HK), keyItem = START_TIME))
                add(TitleItem(context.getString(R.string.Gb), 200, keyItem = FUEL_CONSUMED))
                add(
                    TitleItem(
                        context.getString(R.string.GK),
                        keyItem = START_TEMPERATURE
                    )
                )
                add(TitleItem(context.getString(R.string.Lg), keyItem = END_FENCE))
                add(
                    TitleItem(
                        context.getString(R.string.Kt),
                        200,
                        keyItem = END_LOCATION
                    )
                )
                add(TitleItem(context.getString(R.string.Sg), keyItem = END_TEMPERATURE))
                add(TitleItem(context.getString(R.string.Tg), keyItem = END_TIME))
                // Both distance columns are marked `DOUBLE`, and their cells are produced with
                // `Double.toString`, for example `12.5`.
                add(
                    TitleItem(
                        context.getString(R.string.Bt),
                        keyItem = DISTANCE,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Pq),
                        keyItem = LAST_DISTANCE,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )

                add(TitleItem(context.getString(R.string.NG), keyItem = RUNNING_DURATION))
                add(TitleItem(context.getString(R.string.Xo), keyItem = IDLE_DURATION))
                add(TitleItem(context.getString(R.string.SK), keyItem = STOP_DURATION))
                add(TitleItem(context.getString(R.string.Ip), keyItem = INACTIVE_DURATION))
            }

        }


        /**
         * Example: headers named `end_time`, `vehicle_information`, `foo`, `driver_name` give the
         * vehicle, end time and driver columns in that order. The vehicle column always comes
         * first and `foo` is dropped because no column has that key.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {

            // Clears the shared list in place, so any list returned by an earlier call is emptied
            // and refilled as well.
            alTitleItem.clear()

            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            val alCustomizedReportItemIndexes = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes only the first `vehicle_information`, which stops the forced first column
            // from appearing twice. Any other name listed twice adds its column twice.
            alCustomizedReportItemIndexes.remove(VEHICLE)

            val listAllTitleItem = createTitleItem(context)
            val listAllTitleItemIndexes = listAllTitleItem.map { it.keyItem }

            alCustomizedReportItemIndexes.forEach {
                if (listAllTitleItemIndexes.contains(it)) {
                    // `indexOf` returns the first position whose key matches, which is the single
                    // catalogue entry for that key.
                    alTitleItem.add(listAllTitleItem[listAllTitleItemIndexes.indexOf(it)])
                }
            }

            // Returns the shared list itself, not a copy.
            return alTitleItem
        }
    }

    @SerializedName("running_km")
    var distance: Double = 0.0

    @SerializedName("last_running_km")
    var lastDistance: Double = 0.0

    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_information")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("driver_name")
    var driverName = ""

    @SerializedName("start_fence")
    var startFence = ""

    @SerializedName("start_location")
    var startLocation = ""

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("start_temperature")
    var startTemperature = ""

    @SerializedName("end_fence")
    var endFence = ""

    @SerializedName("end_location")
    var endLocation = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("end_temperature")
    var endTemperature = ""

    @SerializedName("running_duration")
    var runningTime = ""

    @SerializedName("idle_duration")
    var idleTime = ""

    @SerializedName("stop_duration")
    var stopTime = ""

    @SerializedName("output_scaling")
    var distanceUnit = "Km"

    @SerializedName("inactive_duration")
    var inactiveDuration = ""

    @SerializedName("fuel_consumed")
    var fuelConsumed: String = ""

    @SerializedName("fuel_unit")
    var fuelUnit: String = "ltr."

    /**
     * Lists every cell this record can show, each tagged with the same key as its title column.
     * The units in `distanceUnit` and `fuelUnit` are not added to any cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {

        return arrayListOf(
            TableRowData(vehicleName, keyItem = VEHICLE),
            TableRowData(driverName, keyItem = DRIVER_NAME),
            TableRowData(startFence, keyItem = START_FENCE),
            TableRowData(startLocation, keyItem = START_LOCATION),
            TableRowData(startTime, keyItem = START_TIME),
            TableRowData(startTemperature, keyItem = START_TEMPERATURE),
            TableRowData(endFence, keyItem = END_FENCE),
            TableRowData(endLocation, keyItem = END_LOCATION),
            TableRowData(endTime, keyItem = END_TIME),
            TableRowData(endTemperature, keyItem = END_TEMPERATURE),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(lastDistance.toString(), keyItem = LAST_DISTANCE),
            TableRowData(runningTime, keyItem = RUNNING_DURATION),
            TableRowData(idleTime, keyItem = IDLE_DURATION),
            TableRowData(stopTime, keyItem = STOP_DURATION),
            TableRowData(inactiveDuration, keyItem = INACTIVE_DURATION),
            TableRowData(fuelConsumed, keyItem = FUEL_CONSUMED)
        )
    }

    // Rows follow the order of the currently selected title items.
    override fun getTableRowData(): ArrayList<TableRowData> {

        val finalTableRowData = ArrayList<TableRowData>()

        // Empty until `getTitleItems` has filled the shared list, and then this method returns no
        // cells.
        val titleIndexList = alTitleItem.map { it.keyItem }

        val alTableRowDataOld = createTableRowData()

        val alTableRowDataOldIndexes = alTableRowDataOld.map { it.keyItem }

        // A selected key with no matching cell is skipped. For example, columns vehicle, end time
        // and driver give the cells `vehicleName`, `endTime` and `driverName` in that order.
        titleIndexList.onEach {
            if (alTableRowDataOldIndexes.contains(it)) {
                finalTableRowData.add(
                    alTableRowDataOld[alTableRowDataOldIndexes.indexOf(it)]
                )
            }
        }

        return finalTableRowData
    }
}
