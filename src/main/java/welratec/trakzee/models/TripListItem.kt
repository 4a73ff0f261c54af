/*
 * Holds trip report data that Gson fills from JSON: one day's entry has a total distance and a
 * list of trips, and each trip has its locations, times, driver data and route points. TripData
 * also supplies rows for a report table. The companion's getTitleItems writes the chosen columns
 * into the static list alTitleItem, and getTableRowData puts each trip's cells in the order of
 * that list. getTitleItems must run before rows are read, or rows come back empty or follow an
 * older column set. Because alTitleItem is shared by every TripData, building titles again changes
 * the columns for all rows.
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
import kotlin.math.roundToLong
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

/**
 * One dated group of trips. date and tripData are lateinit, so reading either before Gson or other
 * code sets it throws UninitializedPropertyAccessException.
 */
class TripListItem {
    @SerializedName("m_date")
    var milliSecond: Long = 0

    @SerializedName("total_travel_distance")
    var totalTravelDistance = 0.0

    @SerializedName("date")
    lateinit var date: String

    @SerializedName("trip_data")
    lateinit var tripData: ArrayList<TripData>

    /**
     * roundToLong rounds to the nearest whole number and breaks ties upward, so 12.5 gives "13"
     * and 12.49 gives "12". No unit is added. A NaN distance makes roundToLong throw.
     */
    val totalRoundTravelDistance: String
        get() = totalTravelDistance.roundToLong().toString()


    /**
     * Driver entry. The two numbers stay "0" if nothing assigns them, while name is lateinit and
     * throws if read before it is set.
     */
    class DriverInfo : Serializable {
        @SerializedName("no_1")
        var no1 = "0"

        @SerializedName("no_2")
        var no2 = "0"

        @SerializedName("name")
        lateinit var name: String
    }

    /**
     * One trip. It is both a Gson model and, through ITableData, a source of table cells keyed by
     * the companion constants.
     */
    class TripData : Serializable, ITableData {
        @SerializedName("toll_cost")
        var tollCost: Int = 0

        @SerializedName("start_time")
        var startTime = "0"

        @SerializedName("start_date")
        var startDate = ""

        @SerializedName("start_lng")
        var startLng: Double = 0.0

        @SerializedName("start_lat")
        var startLat: Double = 0.0

        @SerializedName("end_time")
        var endTime = "0"

        @SerializedName("end_date")
        var endDate = ""

        @SerializedName("end_lng")
        var endLng: Double = 0.0

        @SerializedName("end_lat")
        var endLat: Double = 0.0

        @SerializedName("start_location")
        var startLocation = ""

        @SerializedName("end_location")
        var endLocation = ""

        @SerializedName("travel_distance")
        var travelDistance: Double = 0.0

        @SerializedName("max_speed")
        var maxSpeed = ""

        @SerializedName("avrage_speed")
        var avrageSpeed = "0"

        @SerializedName("travel_duration")
        var travelDuration = ""

        @SerializedName("alerts")
        var alerts = ""

        @SerializedName("start_mtime")
        var startMillis: Long = 0

        @SerializedName("end_mtime")
        var endMillis: Long = 0

        @SerializedName("running_time")
        var runningTime = ""

        @SerializedName("idle_time")
        var idleTime = ""


        @SerializedName("driver_name")
        var driverName = ""

        @SerializedName("driver_number1")
        var driverNumber1 = ""

        @SerializedName("driver_number2")
        var driverNumber2 = ""

        @SerializedName("driver_info")
        var driverInfo = ArrayList<DriverInfo>()

        @SerializedName("distance_unit")
        var distanceUnit = ""

        @SerializedName("duration_unit")
        var durationUnit = ""

        @SerializedName("path")
        var path = ArrayList<Path>()

        /**
         * These three fields have no annotation, so Gson can only match them by their field names.
         * createTableRowData reads tripDate, so tripDate must be set before any row is built.
         */
        var isExpand = false

        lateinit var tripDate: String

        var tripNo = 0

        @SerializedName("immobilize_value")
        var immobilizeValue = ""

        @SerializedName("total_distance")
        var totalDistance = ""

        /**
         * These keys link title columns to row cells. They are table keys, not JSON keys, so
         * TRIP_DISTANCE is "travel_km" while the JSON field is travel_distance.
         */
        companion object {
            const val TOLL_COST = "toll_cost"
            const val IMMOBILIZE_VALUE = "immobilize_value"
            const val TOTAL_DISTANCE = "total_distance"
            const val START_LOCATION = "start_location"
            const val START_TIME = "start_time"
            const val REACH_LOCATION = "reach_location"
            const val REACH_TIME = "reach_time"
            const val TRIP_NO = "trip_no"
            const val TRIP_DISTANCE = "travel_km"
            const val DURATION = "travel_time"
            const val ALERT = "alert"
            const val DRIVER = "driver_name"

            /**
             * Static and shared by all TripData instances. getTitleItems rewrites it and
             * getTableRowData reads it, so its contents at read time decide every row's cell
             * order.
             */
            var alTitleItem = ArrayList<TitleItem>()

            /**
             * Builds the visible columns. The trip number always comes first, followed by the
             * catalogue columns whose keys appear in the header names, in header order.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                // The list is shared, so it must be cleared here. Without this, each call would
                // append another full set of columns.
                alTitleItem.clear()

                // This first column uses the master_date label but the TRIP_NO key, so it is
                // filled with the trip number cell.
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.master_date),
                        fieldDataType = FieldDataType.INT,
                        keyItem = TRIP_NO
                    )
                )
                // remove drops only the first "trip_no", which stops the trip number column being
                // added twice. Example: headers travel_km, trip_no, alert, foo become travel_km,
                // alert, foo.
                val listHeaderKeys =
                    ArrayList<String>(alCustomizedReportItem.map { it.name }).apply {
                        remove(TRIP_NO)
                    }

                val createTitleItem = createTitleItem(context)
                val listCreatedKeys =
                    ArrayList<String>(createTitleItem.map { it.keyItem })
                // Header names with no matching catalogue key are skipped. A repeated name adds
                // the same TitleItem twice. Continuing the example, the columns are trip_no,
                // travel_km, alert, and foo is dropped.
                listHeaderKeys.forEach {
                    if (listCreatedKeys.contains(it))
                        alTitleItem.add(createTitleItem[listCreatedKeys.indexOf(it)])
                }
                return alTitleItem
            }

            /**
             * Returns a new list each call with all twelve possible columns, with labels read from
             * context resources. Each key here also appears among the cells from
             * createTableRowData.
             */
            fun createTitleItem(context: Context): ArrayList<TitleItem> {
                return ArrayList<TitleItem>().apply {
                    add(
                        TitleItem(
                            context.getString(R.string.master_no),
                            width = 80,
                            fieldDataType = FieldDataType.INT,
                            keyItem = TRIP_NO
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.master_distance),
                            width = 80,
                            valueGravity = Gravity.END,
                            fieldDataType = FieldDataType.DOUBLE,
                            keyItem = TRIP_DISTANCE
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.running),
                            width = 80,
                            keyItem = DURATION
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.master_start_time),
                            width = 200,
                            keyItem = START_TIME
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.master_start_location),
                            width = 200,
                            valueGravity = Gravity.START,
                            keyItem = START_LOCATION
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.master_reach_time),
                            width = 200,
                            keyItem = REACH_TIME
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.master_reach_location),
                            width = 200,
                            valueGravity = Gravity.START,
                            keyItem = REACH_LOCATION
                        )
                    )
                    // No width is given, so TitleItem's own default width applies. The same holds
                    // for total distance below.
                    add(
                        TitleItem(
                            context.getString(R.string.toll_cost),
                            fieldDataType = FieldDataType.DOUBLE,
                            keyItem = TOLL_COST
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.master_alert),
                            width = 80,
                            valueGravity = Gravity.END,
                            fieldDataType = FieldDataType.INT,
                            keyItem = ALERT
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.driver),
                            width = 200,
                            valueGravity = Gravity.CENTER,
                            keyItem = DRIVER
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.immobilize),
                            width = 120,
                            fieldDataType = FieldDataType.INT,
                            keyItem = IMMOBILIZE_VALUE
                        )
                    )
                    add(
                        TitleItem(
                            context.getString(R.string.total_distance),
                            fieldDataType = FieldDataType.DOUBLE,
                            keyItem = TOTAL_DISTANCE
                        )
                    )
                }
            }
        }

        /**
         * Builds all twelve cells in catalogue order, one for each key. The visible subset and its
         * order are chosen later by getTableRowData.
         */
        fun createTableRowData(): ArrayList<TableRowData> {
            return ArrayList<TableRowData>().apply {
                add(TableRowData(tripNo.toString(), keyItem = TRIP_NO))
                add(TableRowData(travelDistance.toString(), keyItem = TRIP_DISTANCE))
                add(
                    TableRowData(
                        travelDuration,
                        keyItem = DURATION
                    )
                )
                // The date part of both the start and reach cells comes from tripDate, joined to
                // the time with one space. startDate and endDate are not read here.
                add(
                    TableRowData(
                        "$tripDate $startTime",
                        keyItem = START_TIME
                    )
                )
                // The cell holds the location text, plus the value that Utility.buildMapsUrl
                // returns for that name and its coordinates.
                add(
                    TableRowData(
                        startLocation,
                        Utility.buildMapsUrl(startLocation, startLat, startLng),
                        keyItem = START_LOCATION
                    )
                )
                add(
                    TableRowData(
                        "$tripDate $endTime",
                        keyItem = REACH_TIME
                    )
                )
                add(
                    TableRowData(
                        endLocation,
                        Utility.buildMapsUrl(endLocation, endLat, endLng),
                        keyItem = REACH_LOCATION
                    )
                )
                add(TableRowData(tollCost.toString(), keyItem = TOLL_COST))
                add(TableRowData(alerts, keyItem = ALERT))
                add(TableRowData(driverName, keyItem = DRIVER))
                add(TableRowData(immobilizeValue, keyItem = IMMOBILIZE_VALUE))
                add(TableRowData(totalDistance.toString(), keyItem = TOTAL_DISTANCE))
            }
        }

        // Returns the row cells ordered like the current title columns.
        override fun getTableRowData(): ArrayList<TableRowData> {
            // For each title key in order, finds the cell with that key, so the row order matches
            // the columns. Keys with no cell are skipped. If getTitleItems has not run, the list
            // is empty and the row has no cells. Example: titles trip_no, travel_km, alert give
            // exactly those three cells. All twelve cells are rebuilt on each call.
            val listCreatedKeys =
                ArrayList<String>(alTitleItem.map { it.keyItem })
            val tableRowData = createTableRowData()
            val listTableKeys =
                ArrayList<String>(tableRowData.map { it.keyItem })
            return ArrayList<TableRowData>().apply {
                listCreatedKeys.forEach {
                    if (listTableKeys.contains(it)) {
                        add(tableRowData[listTableKeys.indexOf(it)])
                    }
                }
            }
        }

    }

    /**
     * One point on the trip route, read from the JSON keys lat and lon.
     */
    data class Path(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lon")
        val lon: Double
    ) : Serializable {
        /**
         * Returns a new LatLng on each access. LatLng clamps latitude to the range -90 to 90 and
         * wraps longitude into the range -180 to 180.
         */
        val position: LatLng
            get() = LatLng(lat, lon)
    }
}
