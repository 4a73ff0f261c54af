/*
 * Holds the live detail of one school trip as mapped from JSON by Gson: trip counters and
 * durations, the vehicle with its driver and attendant, checkpoints, the planned and actual paths,
 * and the students. Every class implements Serializable, so a whole trip, including its nested
 * lists, can go through Java serialization. The derived properties are computed on each read and
 * are never stored. The trip's total checkpoint count is the sum of its four counters. Whether the
 * trip is finished comes from mapping jobStatusId through EnumTripStatus. Path and Checkpoint turn
 * their coordinates into map LatLng values.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.enums.EnumTripStatus

class SchoolLiveTripDetailItem : Serializable {

    @SerializedName("job_status_id")
    var jobStatusId: Int = 0

    @SerializedName("total_visited")
    var totalVisited: Int = 0

    @SerializedName("total_upcoming")
    var totalUpcoming: Int = 0

    @SerializedName("total_unwanted_point")
    var totalUnwantedPoint: Int = 0

    @SerializedName("total_missed")
    var totalMissed: Int = 0

    @SerializedName("vehicle_info")
    var vehicleDetail: VehicleDetail? = null

    /**
     * Gson writes fields by reflection, so the private setter does not stop deserialization, but
     * Kotlin callers can only read this value.
     */
    @SerializedName("widget_data")
    var widgetData: WidgetTooltipData? = null
        private set

    @SerializedName("checkpoints")
    var checkpoints: ArrayList<Checkpoint> = arrayListOf()

    @SerializedName("define_path")
    var definedPath: ArrayList<Path> = arrayListOf()

    @SerializedName("current_actual_path")
    var actualPath: ArrayList<Path> = arrayListOf()

    @SerializedName("student")
    var studentList: ArrayList<SchoolStudent> = arrayListOf()

    /**
     * These values are strings, not numbers; when the JSON omits the key, the "0" or empty default
     * set at construction is kept.
     */
    @SerializedName("est_duration")
    var estDuration: String = "0"

    @SerializedName("act_duration")
    var actDuration: String = "0"

    @SerializedName("job_name")
    var tripName: String = ""

    @SerializedName("total_alerts")
    var totalAlerts: String = "0"

    /**
     * Adds the four counters on every read and returns text, for example 3 visited + 2 upcoming +
     * 1 unwanted + 0 missed gives "6".
     */
    val totalCheckPoint: String
        get() = (totalVisited + totalUpcoming + totalUnwantedPoint + totalMissed).toString()

    @SerializedName("mob_est_start_time")
    var estStartTime: String = ""

    @SerializedName("mob_est_end_time")
    var estEndTime: String = ""

    @SerializedName("mob_actual_start_time")
    var actStartTime: String = ""

    @SerializedName("mob_actual_end_time")
    var actEndTime: String = ""

    /**
     * Maps jobStatusId again on each access rather than caching it.
     */
    val tripStatusEnum: EnumTripStatus
        get() = EnumTripStatus.fromStatusId(jobStatusId)

    /**
     * Forced-completed and failed trips count as finished along with completed ones; any other
     * status gives false.
     */
    val isTripCompleted: Boolean
        get() {
            val tripStatus = tripStatusEnum
            return tripStatus == EnumTripStatus.COMPLETED_TRIPS ||
                    tripStatus == EnumTripStatus.FORCED_COMPLETED_TRIPS ||
                    tripStatus == EnumTripStatus.FAILED_TRIPS
        }

    class VehicleDetail : Serializable {
        @SerializedName("vehicle_id")
        var vehicleId: Int = 0

        @SerializedName("angle")
        var angle: Float = 0f

        @SerializedName("lat")
        var lat: Double = 0.0

        @SerializedName("lng")
        var lng: Double = 0.0

        @SerializedName("vehicle_name")
        var vehicleName: String = ""

        @SerializedName("speed_unit")
        var speedUnit: String = ""

        @SerializedName("distance_unit")
        var distanceUnit: String = ""

        @SerializedName("vehicle_status")
        var vehicleStatus: String = ""

        @SerializedName("vehicle_type")
        var vehicleType: String = ""

        @SerializedName("last_update_time")
        var lastUpdateTime: String = ""

        @SerializedName("driver_info")
        var driverInfo: DriverAndAttendantInfo? = null

        @SerializedName("attendant_info")
        var attendantInfo: DriverAndAttendantInfo? = null
    }

    class DriverAndAttendantInfo : Serializable {
        @SerializedName("imageId")
        var imageId: Int = 0

        @SerializedName("firstName")
        var firstName: String = ""

        @SerializedName("lastName")
        var lastName: String = ""

        /**
         * Joins the two names with one space, so an empty lastName leaves a trailing space, as in
         * "Ann".
         */
        val fullName: String
            get() = "$firstName $lastName"

        @SerializedName("contactNo")
        var contactNo: String = ""
    }

    class Path : Serializable {
        @SerializedName("lat")
        var lat: Double = 0.0

        @SerializedName("lng")
        var lng: Double = 0.0

        @SerializedName("timeMillies")
        var timeMillies: Long = 0L

        @SerializedName("time")
        var time: String = ""

        @SerializedName("speed")
        var speed: String = ""

        @SerializedName("distance")
        var distance: String = ""

        @SerializedName("status")
        var vehicleStatus: String = ""

        @SerializedName("mob_time")
        var mobTime: String = ""

        /**
         * Builds a new LatLng from lat and lng on each call.
         */
        fun getPosition(): LatLng = LatLng(lat, lng)
    }

    class Checkpoint : Serializable {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("lat")
        var lat: Double = 0.0

        /**
         * Accepts the longitude under either "lon" or "lng".
         */
        @SerializedName("lon", alternate = ["lng"])
        var lng: Double = 0.0

        /**
         * Has no serialized name and is typed Any?; nothing in this class reads or writes it.
         */
        var marker: Any? = null

        @SerializedName("status_id")
        var statusId: Int = 0

        @SerializedName("total_student")
        var totalStudent: Int = 0

        @SerializedName("name")
        var name: String = ""

        @SerializedName("address")
        var location: String = ""

        @SerializedName("status")
        var status: String = ""

        @SerializedName("actual_arrival_time")
        var actArrTime: String = ""

        @SerializedName("est_arrival_time")
        var estArrTime: String = ""

        @SerializedName("student_info")
        var studentList: ArrayList<SchoolStudent> = arrayListOf()

        @SerializedName("seq_name")
        var seqName: String = "0"

        /**
         * Returns a color resource id, not a color value; status 1 and status 2 each have their
         * own resource, and every other id, including the default 0, falls back to R.color.K.
         */
        fun getPointStatusColor(): Int {
            return when (statusId) {
                1 -> R.color.P
                2 -> R.color.L4
                else -> R.color.K
            }
        }

        fun getPosition(): LatLng = LatLng(lat, lng)

        fun getStudentIds(): List<Int> =
            studentList.map { it.studentId }

        /**
         * Counts students with statusId 1, so an empty studentList gives 0.
         */
        fun getTotalPresent(): Int =
            studentList.count { it.statusId == 1 }

        // Visited and unauthorized points append the actual arrival time when known
        fun getTripStatusWithTime(): String {
            // Here "--" marks an unknown time, and only then is the bare status returned; for
            // example, status "Visited" with time "08:15" gives "Visited - 08:15". An empty
            // actArrTime is still appended, which gives "Visited - ".
            return if (statusId == 1  || statusId == 4) {
                if(actArrTime == "--"){
                    status
                }else {
                    "$status - $actArrTime"
                }
            } else {
                status
            }
        }

        /**
         * Uses the same ids as getTripStatusWithTime: 1 means visited and 4 means unauthorized.
         */
        val isPointVisited: Boolean
            get() = statusId == 1
        val isUnAuthorizedPoint: Boolean
            get() = statusId == 4
    }
}
