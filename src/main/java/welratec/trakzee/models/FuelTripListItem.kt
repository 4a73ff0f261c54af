/*
 * Models a fuel trip report that Gson fills from JSON: one day-level item holds a total distance
 * and a list of per-trip records, and each record can turn itself into a row of a report table.
 * The companion of TripData fills one shared static list, alTitleItem, with the table's columns,
 * filtered and ordered by a customized header list. Each trip's getTableRowData builds every cell
 * under the same string keys and keeps only the cells whose key appears in alTitleItem, in that
 * list's order. So getTitleItems must run before rows are requested; until then alTitleItem is
 * empty and every row comes out empty.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class FuelTripListItem {
    /**
     * lateinit, so reading it before deserialization has set it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("date")
    lateinit var date: String

    @SerializedName("total_travel_distance")
    var totalTravelDistance: Double = 0.0

    @SerializedName("m_date")
    var milliSecond: Long = 0

    /**
     * Math.round on a Double rounds half up to a Long, so 12.5 gives "13" and 12.4 gives "12".
     */
    fun getTotalRoundTravelDistance(): String {
        return Math.round(totalTravelDistance).toString()
    }

    @SerializedName("trip_data")
    lateinit var tripData: ArrayList<TripData>

    /**
     * One route point of a trip; Serializable because TripData, which is Serializable, holds a
     * list of these.
     */
    class Path(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double
    ) :
        Serializable {

        fun getPosition(): LatLng {
            return LatLng(lat, lon)
        }
    }

    /**
     * One trip, read from JSON and shown as one table row through ITableData.
     */
    class TripData : Serializable, ITableData {
        @SerializedName("start_location")
        lateinit var startLocation: String

        @SerializedName("end_location")
        lateinit var endLocation: String

        lateinit var tripDate: String

        @SerializedName("start_date")
        var startDate: String = ""

        @SerializedName("end_date")
        var endDate: String = ""

        @SerializedName("start_time")
        lateinit var startTime: String

        @SerializedName("end_time")
        lateinit var endTime: String

        @SerializedName("travel_distance")
        var travelDistance: Double = 0.0

        @SerializedName("over_speed")
        var overSpeed: Double = 0.0

        /**
         * Like the other lateinit strings here, createTableRowData reads this value, so a response
         * that leaves it out makes row building throw.
         */
        @SerializedName("travel_duration")
        lateinit var travelDuration: String

        @SerializedName("max_speed")
        lateinit var maxSpeed: String

        @SerializedName("mileage")
        var mileage: Double = 0.0

        @SerializedName("idle_time")
        lateinit var idleTime: String

        @SerializedName("running_time")
        lateinit var runningTime: String

        @SerializedName("stop_time")
        lateinit var stopTime: String

        @SerializedName("alerts")
        lateinit var alerts: String

        @SerializedName("avrage_speed")
        lateinit var avrageSpeed: String

        /**
         * The JSON names are day_start_odom and day_end_odom, but the column keys START_ODOMETER
         * and END_ODOMETER are separate constants, and END_ODOMETER does not equal the JSON name.
         */
        @SerializedName("day_start_odom")
        var startOdometer: Double = 0.0

        @SerializedName("day_end_odom")
        var endOdometer: Double = 0.0

        @SerializedName("driver_name")
        lateinit var driverName: String

        @SerializedName("start_lat")
        var startLat: Double = 0.0

        @SerializedName("start_lng")
        var startLng: Double = 0.0

        @SerializedName("end_lat")
        var endLat: Double = 0.0

        @SerializedName("end_lng")
        var endLng: Double = 0.0

        @SerializedName("driver_number1")
        var driverNumber1: String = ""

        @SerializedName("driver_number2")
        var driverNumber2: String = ""

        @SerializedName("driver_info")
        var driverInfo: ArrayList<DriverInfo> = arrayListOf()

        /**
         * Nullable so that an explicit JSON null can be stored; the empty-string default applies
         * only when the key is missing.
         */
        @SerializedName("distance_unit")
        var distanceUnit: String? = ""

        @SerializedName("duration_unit")
        var durationUnit: String? = ""

        @SerializedName("start_mtime")
        var startMillis: Long = 0

        @SerializedName("end_mtime")
        var endMillis: Long = 0

        @SerializedName("path")
        var path: ArrayList<Path> = arrayListOf()

        @SerializedName("fuel_usage")
        var fuelUsage: String = ""

        @SerializedName("fuel_cost")
        var fuelCost: String = ""

        /**
         * These defaults stay in place whenever the response omits the key, because Gson keeps
         * values set by the no-arg constructor.
         */
        @SerializedName("currency_unit")
        var currencyUnit: String = "INR"

        @SerializedName("fuel_unit")
        var fuelUnit: String = "ltr"

        @SerializedName("mileage_unit")
        var mileageUnit: String = ""

        @SerializedName("speed_unit")
        var speedUnit: String = "km/h"

        @SerializedName("total_fuel_usage")
        var totalFuelUsage: String = ""


        /**
         * Neither field has a JSON name, so the caller sets them; an unset tripNo shows as "0" in
         * the trip-number cell.
         */
        var isExpand: Boolean = false
        var tripNo: Int = 0

        companion object {

            /**
             * One list shared by every TripData. getTitleItems clears and refills it and returns
             * this same object, so a caller holding an earlier result sees it change on the next
             * call.
             */
            var alTitleItem: ArrayList<TitleItem> = arrayListOf()
            /**
             * These keys link each TitleItem column to its TableRowData cell, and getTitleItems
             * matches them against Header.name values.
             */
            const val TRIP_NO: String = "trip_no"
            const val TRIP_DISTANCE: String = "travel_km"
            const val DURATION: String = "travel_time"
            const val IDLE_TIME: String = "idle_time"
            const val PARK_DURATION: String = "park_duration"
            const val AVG_SPEED: String = "avg_speed"
            const val MAX_SPEED: String = "max_speed"
            const val OVERSPEED: String = "overspeed"
            const val START_ODOMETER: String = "day_start_odom"
            const val END_ODOMETER: String = "trip_wise_end_odom_reset"
            const val START_TIME: String = "start_time"
            const val REACH_TIME: String = "reach_time"
            const val START_LOCATION: String = "start_location"
            const val REACH_LOCATION: String = "reach_location"
            const val DRIVER: String = "driver_name"
            const val ALERT: String = "alert"
            const val FUELUSAGE: String = "fuel_usage"
            const val TOTAL_FUEL_USAGE: String = "total_fuel_usage"
            const val FUEL_COST: String = "fuel_cost"
            const val COMMENT: String = "comment"
            const val MILEAGE: String = "mileage"
            const val MILEAGE_UNIT:String = "mileage_unit"
            const val SPEED_UNIT:String = "speed_unit"



            /**
             * The trip-number column always comes first. Each customized header name then adds the
             * matching column from createTitleItem, in header order, and names with no matching
             * column are skipped. For example, headers [max_speed, trip_no, start_location, foo]
             * give columns trip_no, max_speed, start_location.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                alTitleItem.clear()
                // Built with only a title and key, so its width and data type are TitleItem's
                // defaults, not the 80 and INT set in createTitleItem.
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.Xu),
                        keyItem = TRIP_NO
                    )
                )
                val headerCustomize = arrayListOf<String>()
                for (item in alCustomizedReportItem) { headerCustomize.add(item.name) }
                // Drops the first trip_no entry because that column was added above. Every other
                // name is looked up separately, so a repeated name adds its column again.
                headerCustomize.remove(TRIP_NO)

                val titleItem = createTitleItem(context)
                val list = arrayListOf<String>()
                // This key list runs parallel to titleItem, so an index found here picks the
                // matching TitleItem; indexOf returns the first match.
                for (item in titleItem) { list.add(item.keyItem) }

                headerCustomize.forEach { if (list.contains(it)) alTitleItem.add(titleItem[list.indexOf(it)]) }

                return alTitleItem
            }

            /**
             * Builds a fresh catalog of every possible column on each call. The order here does
             * not set the display order, since getTitleItems reorders by header. Numeric columns
             * are 80 wide, while time, location, odometer and driver columns are 200; COMMENT and
             * MILEAGE use TitleItem defaults.
             */
            fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val titleItem = arrayListOf<TitleItem>()
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Xu),
                        keyItem = TRIP_NO,
                        width = 80,
                        fieldDataType = FieldDataType.INT
                    )
                )
                // END gravity aligns the distance values to the trailing edge of the cell.
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Bt),
                        keyItem = TRIP_DISTANCE,
                        valueGravity = Gravity.END,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.NG),
                        keyItem = DURATION,
                        width =80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Xo),
                        keyItem = IDLE_TIME,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.SK),
                        keyItem = PARK_DURATION,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.F8),
                        keyItem = AVG_SPEED,
                        width = 80, fieldDataType = FieldDataType.INT
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Ow),
                        keyItem = MAX_SPEED,
                        width = 80, fieldDataType = FieldDataType.INT
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.PA),
                        keyItem = OVERSPEED,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.EK),
                        keyItem = START_ODOMETER,
                        width = 200
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Pg),
                        keyItem = END_ODOMETER,
                        width = 200
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.qw),
                        keyItem = START_TIME,
                        width = 200
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.pw),
                        keyItem = START_LOCATION,
                        valueGravity = Gravity.START,
                        width = 200
                    )
                )

                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Tg),
                        keyItem = REACH_TIME,
                        width = 200
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Kt),
                        keyItem = REACH_LOCATION,
                        valueGravity = Gravity.START,
                        width = 200
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Vs),
                        keyItem = ALERT,
                        valueGravity = Gravity.END,
                        width = 80, fieldDataType = FieldDataType.INT
                    )
                )

                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Ym),
                        keyItem = FUELUSAGE,
                        valueGravity = Gravity.END,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.oO),
                        keyItem = TOTAL_FUEL_USAGE,
                        valueGravity = Gravity.END,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Gm),
                        keyItem = FUEL_COST,
                        valueGravity = Gravity.END,
                        width = 80
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.gf),
                        keyItem = DRIVER,
                        valueGravity = Gravity.CENTER,
                        width = 200
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.ab),
                        keyItem = COMMENT
                    )
                )
                titleItem.add(
                    TitleItem(
                        context.getString(R.string.Sm),
                        keyItem = MILEAGE
                    )
                )
                return titleItem
            }
        }

        /**
         * Makes one cell per known column key. Order does not matter here, because getTableRowData
         * picks cells by key. Doubles go through toString, so a distance of 12 shows as "12.0".
         */
        fun createTableRowData(): ArrayList<TableRowData> {
            val tableRowData: ArrayList<TableRowData> = arrayListOf()
            tableRowData.add(TableRowData(tripNo.toString(), keyItem = TRIP_NO))
            tableRowData.add(TableRowData(travelDistance.toString(), keyItem = TRIP_DISTANCE))
            tableRowData.add(TableRowData(travelDuration,keyItem = DURATION))
            // Joins the trip date and start time with one space, so "D" and "T" give "D T"; the
            // reach time below is built the same way.
            tableRowData.add(TableRowData("$tripDate $startTime",keyItem = START_TIME))
            tableRowData.add(
                TableRowData(
                    startLocation,
                    Utility.buildMapsUrl(startLocation, startLat, startLng),
                    keyItem = START_LOCATION
                )
            )
            tableRowData.add(TableRowData("$tripDate $endTime",keyItem = REACH_TIME))
            tableRowData.add(
                TableRowData(
                    endLocation,
                    Utility.buildMapsUrl(endLocation, endLat, endLng),
                    keyItem = REACH_LOCATION
                )
            )
            tableRowData.add(TableRowData(alerts,keyItem = ALERT))
            tableRowData.add(TableRowData(fuelUsage, keyItem = FUELUSAGE))
            tableRowData.add(TableRowData(maxSpeed, keyItem = MAX_SPEED))
            tableRowData.add(TableRowData(avrageSpeed,keyItem = AVG_SPEED))
            tableRowData.add(TableRowData(idleTime, keyItem = IDLE_TIME))
            tableRowData.add(TableRowData(stopTime, keyItem = PARK_DURATION))
            tableRowData.add(TableRowData(startOdometer.toString(), keyItem = START_ODOMETER))
            tableRowData.add(TableRowData(endOdometer.toString(), keyItem = END_ODOMETER))
            tableRowData.add(TableRowData(overSpeed.toString(),keyItem = OVERSPEED))
            tableRowData.add(TableRowData(totalFuelUsage,keyItem = TOTAL_FUEL_USAGE))
            tableRowData.add(TableRowData(fuelCost, keyItem = FUEL_COST))
            tableRowData.add(TableRowData(driverName, keyItem = DRIVER))
            // The comment cell is always empty, so the column exists but shows no text.
            tableRowData.add(TableRowData("", keyItem = COMMENT))
            tableRowData.add(TableRowData(mileage.toString(), keyItem = MILEAGE))

            return tableRowData
        }

        // Returns the row cells in the order of the current title columns
        override fun getTableRowData(): ArrayList<TableRowData> {
            // Looks up each header key in order in a key list parallel to the cells. A header with
            // no cell is skipped, and a cell with no header is dropped. With alTitleItem keys
            // [trip_no, max_speed], the result is the tripNo cell, then the maxSpeed cell.
            val finalData: ArrayList<TableRowData> = arrayListOf()
            val allHeaderKey = alTitleItem.map { it.keyItem }
            val tableRowData = createTableRowData()
            val tableRowDataKey = tableRowData.map { it.keyItem }
            for (key in allHeaderKey) {
                if (tableRowDataKey.contains(key)) {
                    finalData.add(tableRowData[tableRowDataKey.indexOf(key)])
                }
            }
            return finalData
        }
    }

    /**
     * Driver name and two numbers; the numbers default to "0" when the JSON omits them.
     */
    class DriverInfo : Serializable {
        @SerializedName("name")
        lateinit var name: String

        @SerializedName("no_1")
        var no1: String = "0"

        @SerializedName("no_2")
        var no2: String = "0"
    }
}
