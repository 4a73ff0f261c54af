/*
 * Model for one checkpoint visit of a job, filled by Gson from JSON and shown as one row of a
 * report table. The companion's getTitleItems builds the shared column list alTitleItem from the
 * server's header names, with the status column first. getTableRowData on each item then reads
 * that shared list, so getTitleItems must run first or rows come out empty. Column keys are
 * separate from the JSON names (for example the column "check_point" against the JSON
 * "checkpoint"). They are matched against Header.name values and pull each cell from the matching
 * field.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import org.osmdroid.util.GeoPoint
import welratec.trakzee.R

/**
 * Implements ITableData so the report table can ask each item for its cells; Serializable lets the
 * item be passed whole, including its geofence points.
 */
class TodaysJobDetailItem : ITableData, Serializable {

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0

    @SerializedName("weight")
    val weight: Double = 0.0


    @SerializedName("checkpoint")
    var checkpoint : String= ""

    @SerializedName("point_type")
    @Expose
    val pointType : String = ""

    @SerializedName("status")
    var status : String = ""

    @SerializedName("location")
    var location : String = ""

    /**
     * Defaults to an empty list, so an item whose JSON lacks "geofence_point" keeps this empty
     * list rather than null.
     */
    @SerializedName("geofence_point")
    val geofencePoint: List<GeofencePoint> = ArrayList()

    @SerializedName("permisable_halt")
    val plannedHalt : String = ""

    @SerializedName("actual_halt")
    val actualHalt : String = ""

    @SerializedName("vehicle_no")
    val vehicleNumber : String = ""

    @SerializedName("actual_arrival")
    val actualArrival :String = ""

    @SerializedName("actual_departure")
    val actualDeparture : String = ""

    @SerializedName("estimated_arrival")
    val plannedArrival :String = ""

    @SerializedName("proof_image_url")
    val proofImageUrl : String = ""

    @SerializedName("before_image_url")
    val beforeImageUrl : String = ""

    @SerializedName("qr_details")
    val qrDetails : String = ""

    @SerializedName("operation_type")
    val operationType : String = ""

    @SerializedName("weight_unit")
    val weightUnit : String = ""

    @SerializedName("collector_name")
    val collectorName : String = ""

    @SerializedName("visit_type")
    var visitType : String = ""

    /**
     * The constructor takes longitude before latitude, while both derived points below are built
     * latitude-first.
     */
    class GeofencePoint(longitude: Double, latitude: Double) : Serializable {

        @SerializedName("lon")
        @Expose
        var lon: Double = longitude

        @SerializedName("lat")
        @Expose
        var lat: Double = latitude
        /**
         * Builds a new Google Maps LatLng from the current lat and lon on every read, so it
         * follows later changes to either field.
         */
        val points: LatLng
            get() = LatLng(lat, lon)

        /**
         * Same pair as points, built as an osmdroid GeoPoint for OpenStreetMap views.
         */
        val pointsOsm: GeoPoint
            get() = GeoPoint(lat, lon)
    }

    var isExpand: Boolean = false


    // Returns this item's row values in the order of the current title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        // Column keys in display order, taken from the shared list that the last getTitleItems
        // call filled.
        val keyTitle = alTitleItem.map {
            it.keyItem
        }
        // All available cells for this item, keyed by column key; their order here does not affect
        // the output.
        val tableRowData = createTableRowData()
        val keyTableRow = tableRowData.map {
            it.keyItem
        }

        // Walks the title keys so the cells come out in column order. For example, titles [status,
        // vehicle_name] give [status, vehicleNumber].
        for (key in keyTitle) {
            // A title key with no matching cell is skipped, so that row is one cell shorter than
            // the title list.
            if (keyTableRow.contains(key)) {
                alTableRowData.add(tableRowData[keyTableRow.indexOf(key)])
            }
        }
        return alTableRowData
    }

    companion object {

        const val STATUS = "status"
        const val CHECKPOINT = "check_point"
        const val VEHICLE = "vehicle_name"
        const val PLANNEDARRIVAL = "estimated_arrival"
        const val ACTUALARRIVAL = "actual_arrival_show"
        const val ACTUALDEPARTED = "actual_departed_time"
        const val PLANNEDHALT = "estimated_departure"
        const val ACTUALHALT = "actual_halt"
        const val LOCATION = "point_address"
        const val SHOW_MAP = "show_map"
        const val BEFORE_IMAGE_URL = "before_image_url"
        const val PROOF_IMAGE_URL = "proof_image_url"
        const val QR_DETAILS = "qr_details"
        const val OPERATION_TYPE = "operation_type"
        const val WEIGHT = "weight"
        const val WEIGHT_UNIT = "weight_unit"
        const val COLLECTOR_NAME = "collector_name"
        const val VISIT_TYPE = "visit_type"

        /**
         * One list shared by every item and reset by each getTitleItems call. Callers holding the
         * returned list see it change when the columns are rebuilt.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        // Status column always comes first, followed by the customized columns in their given order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first stops columns from an earlier call from piling up, because the list
            // lives in the companion and outlives any single report.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.status),
                    keyItem = STATUS
                )
            )
            // The server's header names act as column keys and set the column order after status.
            val keyTitle = alCustomizedReportItem.map {
                it.name
            }.toMutableList()
            // Status was already added first, so its header entry is dropped to keep it from
            // appearing a second time in the middle.
            keyTitle.remove(STATUS)

            val titleMeaning = createTitleItem(context)
            val keyItem = titleMeaning.map {
                it.keyItem
            }
            // Header names with no known TitleItem are left out. For example, headers
            // [vehicle_name, status, unknown, check_point] give the columns [status, vehicle,
            // check points].
            for (key in keyTitle) {
                // indexOf returns the first TitleItem with this key, so that entry's name and
                // width are used.
                if (keyItem.contains(key)) {
                    alTitleItem.add(titleMeaning[keyItem.indexOf(key)])
                }
            }
            return alTitleItem
        }

        /**
         * Table of every known column: its localized heading, its key and any set width. Only the
         * entries named by the headers end up on screen.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().apply {
                add(TitleItem(name = context.getString(R.string.status), keyItem = STATUS))
                add(TitleItem(name = context.getString(R.string.check_points), keyItem = CHECKPOINT))
                add(TitleItem(name = context.getString(R.string.vehicle), keyItem = VEHICLE))
                add(
                    TitleItem(
                        name = context.getString(R.string.address),
                        keyItem = LOCATION,
                        width = 200
                    )
                )

                add(TitleItem(name = context.getString(R.string.planned_arrival_time), keyItem = PLANNEDARRIVAL, width = 200))
                add(TitleItem(name = context.getString(R.string.actual_arrival), keyItem = ACTUALARRIVAL))
                add(TitleItem(name = context.getString(R.string.actual_departure), keyItem = ACTUALDEPARTED))

                add(TitleItem(name = context.getString(R.string.planned_halt), keyItem = PLANNEDHALT))
                add(TitleItem(name = context.getString(R.string.actual_halt_time), keyItem = ACTUALHALT))

                add(
                    TitleItem(
                        name = context.getString(R.string.address),
                        keyItem = LOCATION,
                        width = 200
                    )
                )
                // The map column has its own key but, in createTableRowData, takes the same
                // location text as the address column.
                add(
                    TitleItem(
                        name = context.getString(R.string.location),
                        keyItem = SHOW_MAP
                    )
                )
                add(TitleItem(name = context.getString(R.string.before), keyItem = BEFORE_IMAGE_URL))


                add(TitleItem(name = context.getString(R.string.after), keyItem = PROOF_IMAGE_URL))
                add(TitleItem(name = context.getString(R.string.collector_name), keyItem = COLLECTOR_NAME))
                add(TitleItem(name = context.getString(R.string.weight), keyItem = WEIGHT))
                add(TitleItem(name = context.getString(R.string.operation), keyItem = OPERATION_TYPE))
                add(TitleItem(name = context.getString(R.string.visit_type), keyItem = VISIT_TYPE))
            }
        }
    }


    /**
     * Cells for this item under each column key, read from the current field values on every call.
     * getTableRowData keeps only the cells whose keys are in the title list.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().apply {
            add(
                TableRowData(keyItem = STATUS, rowValue = status)
            )
            add(
                TableRowData(keyItem = CHECKPOINT, rowValue = checkpoint)
            )
            add(
                TableRowData(keyItem = VEHICLE, rowValue = vehicleNumber)
            )
            add(
                TableRowData(keyItem = LOCATION, rowValue = location)
            )
            add(
                TableRowData(keyItem = PLANNEDARRIVAL, rowValue = plannedArrival)
            )
            add(
                TableRowData(keyItem = ACTUALARRIVAL, rowValue = actualArrival)
            )
            add(
                TableRowData(keyItem = ACTUALDEPARTED, rowValue = actualDeparture)
            )
            add(
                TableRowData(keyItem = PLANNEDHALT, rowValue = plannedHalt)
            )
            add(
                TableRowData(keyItem = ACTUALHALT, rowValue = actualHalt)
            )
            // The map cell's value is the location string, not the geofence coordinates.
            add(
                TableRowData(keyItem = SHOW_MAP, rowValue = location)
            )
            add(
                TableRowData(keyItem = BEFORE_IMAGE_URL, rowValue = beforeImageUrl)
            )
            add(
                TableRowData(keyItem = PROOF_IMAGE_URL, rowValue = proofImageUrl)
            )
            add(
                TableRowData(keyItem = COLLECTOR_NAME, rowValue = collectorName)
            )
            add(
                TableRowData(keyItem = OPERATION_TYPE, rowValue = operationType)
            )
            // The numeric weight becomes text through Double.toString, so 12.5 shows as "12.5" and
            // a missing weight as "0.0".
            add(
                TableRowData(keyItem = WEIGHT, rowValue = weight.toString())
            )
            add(
                TableRowData(keyItem = VISIT_TYPE, rowValue = visitType)
            )
        }
    }
}
