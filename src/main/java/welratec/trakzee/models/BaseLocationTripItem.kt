/*
 * Holds one row of a base-location trip report, filled by Gson from JSON keys that mostly reuse
 * the companion's key constants, and turns that row into table cells. The companion's
 * getTitleItems picks the columns and stores them in the shared alTitleItem. It puts the vehicle
 * column first, then each requested header name that matches a known column key, in header order.
 * getTableRowData reads that same shared list to pick and order this row's cells. So getTitleItems
 * must run first: until it does, rows come out empty, and every instance follows the columns of
 * the latest call.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class BaseLocationTripItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName(VEHICLE)
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName(START_FENCE)
    var startFence = ""

    @SerializedName(END_FENCE)
    var endFence = ""

    @SerializedName(UNAUTHORIZE_DURATION)
    var unauthorizedDuration = ""

    @SerializedName(DISTANCE)
    var distance = 0.0

    @SerializedName(NO_OF_TRIPS)
    var noOfTrip = 0

    @SerializedName(RUNNING_DURATION)
    var runningTime = ""

    @SerializedName(STOP_DURATION)
    var stopTime = ""

    @SerializedName(UNAUTORIZE_DISTANCE)
    var unauthorizedDistance = 0.0

    /**
     * Carries a unit label but goes into no cell; distance cells show only the bare number.
     */
    @SerializedName("output_scaling")
     var distanceUnit = "Km"

    @SerializedName("pid")
    var entityId = ""

    @SerializedName(VISIT_POINT_LOCATION)
    var visitPointLocation = ""
    /**
     * Builds every possible cell, each tagged with the same key as its column in createTitleItem
     * so getTableRowData can match them. Numbers become text through toString, so a distance of
     * 12.5 shows as 12.5 and zero as 0.0. The order of this list does not decide the shown order.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(vehicleName, keyItem = VEHICLE),
        TableRowData(startFence, keyItem = START_FENCE),
        TableRowData(endFence, keyItem = END_FENCE),
        TableRowData(
            noOfTrip.toString(),
            keyItem = NO_OF_TRIPS
        ),
        TableRowData(
            distance.toString(),
            keyItem = DISTANCE
        ),
        TableRowData(runningTime, keyItem = RUNNING_DURATION),
        TableRowData(stopTime, keyItem = STOP_DURATION),
        TableRowData(
            unauthorizedDistance.toString(),
            keyItem = UNAUTORIZE_DISTANCE
        ),
        TableRowData(
            unauthorizedDuration,
            keyItem = UNAUTHORIZE_DURATION
        ),
        TableRowData(
            visitPointLocation,
            keyItem = VISIT_POINT_LOCATION
        ),
    )

    /**
     * Each constant is both a JSON key and the keyItem that links a title to a cell; a header name
     * must equal one of these strings to select its column.
     */
    companion object {
        const val VEHICLE = "vehicle_no"
        const val START_FENCE = "start_geofence"
        const val END_FENCE = "end_geofence"
        const val UNAUTHORIZE_DURATION = "unauthorize_duration"
        const val DISTANCE = "distance"
        const val NO_OF_TRIPS = "no_of_trips"
        const val RUNNING_DURATION="running_duration"
        const val STOP_DURATION="stop_duration"
        const val UNAUTORIZE_DISTANCE="unautorize_distance"
        const val VISIT_POINT_LOCATION="visit_point_location"

        // Shared by all instances and refilled by every getTitleItems call; getTableRowData reads
        // it to decide which cells each row returns.
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        // Full set of known columns, built fresh on each call from string resources. Columns
        // sharing a groupId carry the same fieldName: group 1 the authorized label, group 2 the
        // unauthorized label. Columns given no width keep TitleItem's default.
        private fun createTitleItem(context: Context) = ArrayList<TitleItem>()
            .apply {
                add(
                    TitleItem(
                        name = context.getString(R.string.master_object),
                        keyItem = VEHICLE
                    )
                )
                add(
                    TitleItem(
                        name = context.getString(R.string.base_location_start),
                        width = 160,
                        keyItem = START_FENCE
                    )
                )
                add(
                    TitleItem(
                        name = context.getString(R.string.base_location_end),
                        keyItem = END_FENCE
                    )
                )

                add(
                    TitleItem(
                        name = context.getString(R.string.master_no_trip), keyItem = NO_OF_TRIPS
                    )
                )


                add(
                    TitleItem(
                        name = context.getString(R.string.distance),
                        width = 200,
                        groupId = 1,
                        fieldName = context.getString(R.string.authorized), keyItem = DISTANCE
                    )
                )


                add(TitleItem(
                    name = context.getString(R.string.running),
                    groupId = 1,
                    fieldName = context.getString(R.string.authorized), keyItem = RUNNING_DURATION
                ))
                add(TitleItem(
                    name = context.getString(R.string.stop),
                    groupId = 1,
                    fieldName = context.getString(R.string.authorized), keyItem = STOP_DURATION
                ))

                add(
                    TitleItem(
                        name = context.getString(R.string.duraion),
                        width = 200,
                        groupId = 2,
                        fieldName = context.getString(R.string.unauthorized),keyItem = UNAUTHORIZE_DURATION
                    )
                )

                add(
                    TitleItem(
                        name = context.getString(R.string.distance),
                        width = 200,
                        groupId = 2,
                        fieldName = context.getString(R.string.unauthorized),keyItem = UNAUTORIZE_DISTANCE
                    )
                )

                add(
                    TitleItem(
                        name = context.getString(R.string.visit_point_location),
                        width = 200,
                        groupId = 0,
                        keyItem = VISIT_POINT_LOCATION
                    )
                )




            }

        // Example: headers named distance, vehicle_no, start_geofence and other give the columns
        // vehicle, distance and start geofence. The header other matches no key and is dropped,
        // and vehicle_no is removed so the vehicle column is not added twice.
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared first so columns from an earlier call do not pile up.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = VEHICLE
                )
            )
            val list = ArrayList<String>()
            alCustomizedReportItem.indices.forEach { i ->
                list.add((alCustomizedReportItem[i].name))
            }
            // remove drops only the first vehicle_no, so a second one would match and add the
            // vehicle column again; any repeated header likewise adds its column twice.
            list.remove(VEHICLE)
            val alDeviation = createTitleItem(context)
            val list1 = ArrayList<String>()
            alDeviation.indices.forEach { i ->
                list1.add((alDeviation[i].keyItem))
            }
            list.indices.forEach { i ->
                if (list1.contains(list[i])) {
                    alTitleItem.add(
                        alDeviation[list1.indexOf(
                            list[i]
                        )]
                    )
                }
            }
            return alTitleItem
        }


    }

    /**
     * Walks the shared columns in order and picks the cell whose key matches each one, so the
     * cells line up with the titles; an empty alTitleItem gives an empty list.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val list1 = ArrayList<String>()
        alTitleItem.indices.forEach { i ->
            list1.add((alTitleItem[i].keyItem))
        }
        val alTableRowData = createTableRowData()
        val list3 = ArrayList<String>()
        alTableRowData.indices.forEach { i ->
            list3.add((alTableRowData[i].keyItem))
        }

        list1.indices.forEach { i ->
            if (list3.contains(list1[i])) {
                list.add(alTableRowData[list3.indexOf(list1[i])])
            }
        }
        return list
    }
}
