/*
 * Models one job's detail payload as parsed by Gson. The outer item holds the vehicle's latest
 * position, the checkpoint list, two point routes, the job summary, and the helper and collector
 * lists. Each field is bound to a JSON key through @SerializedName. Each class has a no-argument
 * constructor, so Gson can call it and the field initializers stay in place for any absent key.
 * All classes implement Serializable, so the tree can be written with Java serialization as long
 * as every object it holds is serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class JobDetailItem : Serializable {
    /**
     * Nullable, unlike the other fields, so callers must handle a payload without a "vehicles"
     * key.
     */
    @SerializedName("vehicles")
    var vehicleDetail: VehicleDetail? = null

    @SerializedName("checkpoints")
    var checkpoints: ArrayList<Checkpoint> = arrayListOf()

    /**
     * Both route lists share the Path type and keep the JSON order of their points; an absent key
     * leaves an empty list rather than null.
     */
    @SerializedName("path")
    var path: ArrayList<Path> = arrayListOf()

    @SerializedName("actual_path")
    var actualPath: ArrayList<Path> = arrayListOf()

    @SerializedName("job_detail")
    var jobDetail: JobDetail = JobDetail()

    @SerializedName("helpers")
    var helpersList: ArrayList<DefaultItem> = arrayListOf()

    @SerializedName("collectors")
    var collectorsList: ArrayList<DefaultItem> = arrayListOf()

    class VehicleDetail : Serializable {
        @SerializedName("angle")
        var angle: Float = 0F

        @SerializedName("job_actual_id")
        var jobActualId: Int = 0

        @SerializedName("job_id")
        var jobId: Int = 0

        @SerializedName("job_schedule_id")
        var jobScheduleId: Int = 0

        @SerializedName("lat")
        var lat: Double = 0.0

        @SerializedName("lng")
        var lng: Double = 0.0

        @SerializedName("vehicle_id")
        var vehicleId: Int = 0

        @SerializedName("checkpoint_visited")
        var visitedCount: Int = 0

        @SerializedName("vehicle_name")
        var vehicleName: String = ""

        @SerializedName("speed_unit")
        var speedUnit: String = ""

        @SerializedName("vehicle_status")
        var vehicleStatus: String = ""

        @SerializedName("vehicle_type")
        var vehicleType: String = ""

        @SerializedName("last_update_time")
        var lastUpdateTime: String = ""
    }

    class Checkpoint : Serializable {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("is_area_visited_through_map")
        var isAreaVisited: Boolean = false

        @SerializedName("lat")
        var lat: Double = 0.0

        /**
         * Checkpoints read longitude from "lon", while VehicleDetail and Path read it from "lng".
         */
        @SerializedName("lon")
        var lon: Double = 0.0

        var marker: Any? = null

        @SerializedName("seq_no")
        var seqNo: Int = 0

        @SerializedName("status")
        var status: Int = 0

        @SerializedName("location")
        var location: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("status_label")
        var statusLabel: String = ""

        @SerializedName("vehicle_number")
        var vehicleNumber: String = ""

        @SerializedName("permissible_halt")
        var permissibleHalt: String = ""

        @SerializedName("actual_halt")
        var actualHalt: String = ""

        /**
         * Keeps the "--" placeholder when the key is missing, as do operationType and weight; the
         * other text fields fall back to an empty string.
         */
        @SerializedName("collector_name")
        var collectorName: String = "--"

        @SerializedName("point_visited_via")
        var pointVisitedVia: String = ""

        @SerializedName("checkpoint_operation_type")
        var operationType: String = "--"

        @SerializedName("checkpoint_weight")
        var weight: String = "--"
    }

    class Path : Serializable {
        @SerializedName("lat")
        var lat: Double = 0.0
            /**
             * The private setter leaves assignment to Gson's reflection, so other code can only
             * read the coordinates.
             */
            private set

        @SerializedName("lng")
        var lng: Double = 0.0
            private set
    }

    class JobDetail : Serializable {
        @SerializedName("actual_end_time")
        var actualEndTime: Long = 0

        @SerializedName("actual_start_time")
        var actualStartTime: Long = 0

        @SerializedName("alert_count")
        var alertCount: Int = 0

        /**
         * A count bound to "checkpoint", separate from the outer checkpoints list bound to
         * "checkpoints".
         */
        @SerializedName("checkpoint")
        var checkpoints: Int = 0

        @SerializedName("end_time")
        var endTime: Long = 0

        @SerializedName("inspection_status")
        var inspectionStatus: Int = 0

        @SerializedName("is_incident")
        var isIncident: Boolean = false

        @SerializedName("missed")
        var missed: Int = 0

        @SerializedName("start_time")
        var startTime: Long = 0

        @SerializedName("status")
        var status: Int = 0

        @SerializedName("upcoming")
        var upcoming: Int = 0

        @SerializedName("visited")
        var visited: Int = 0

        @SerializedName("name")
        var name: String = ""

        @SerializedName("status_label")
        var statusLabel: String = ""

        /**
         * Percentages arrive as ready-formatted text, e.g. "0 %" until the payload supplies a
         * value.
         */
        @SerializedName("job_complete_percentage")
        var jobCompletePercentage: String = "0 %"

        @SerializedName("checkpoint_visited_percentage")
        var checkpointVisitedPercentage: String = "0 %"

        @SerializedName("checkpoints_label")
        var checkpointsLabel: String = ""

        @SerializedName("visited_label")
        var visitedLabel: String = ""

        @SerializedName("upcoming_label")
        var upcomingLabel: String = ""

        @SerializedName("missed_label")
        var missedLabel: String = ""

        @SerializedName("zone_label")
        var zoneLabel: String = ""

        @SerializedName("zone")
        var zone: String = ""

        @SerializedName("ward_label")
        var wardLabel: String = ""

        @SerializedName("ward")
        var ward: String = ""

        @SerializedName("job_category_label")
        var jobCategoryLabel: String = ""

        @SerializedName("job_category")
        var jobCategory: String = ""

        /**
         * Defaults to true, unlike isIncident, so a payload without this key counts as inspection
         * available.
         */
        @SerializedName("is_inspection_available")
        var isInspectionAvailable: Boolean = true
    }
}
