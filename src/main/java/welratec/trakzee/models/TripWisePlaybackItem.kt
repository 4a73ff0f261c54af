/*
 * Holds the response for one vehicle's trip-wise playback as a tree of Gson-mapped objects. A
 * TripWisePlaybackItem carries trip and vehicle summaries plus lists of stoppages, trips, inactive
 * periods and tolls, and each Trip in turn carries its alerts, load events, idle spells and path
 * points. Gson fills fields by the JSON key named in @SerializedName, and any key absent from the
 * JSON leaves the Kotlin initializer value in place, so lists start empty and numbers start at
 * zero. Each class with position() also has an untagged marker field of type Any?. Every class
 * except HeaderValues is Serializable.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root of the parsed response. Its nested classes are not inner classes and hold no reference to
 * an outer instance, so each can be built and serialized on its own.
 */
class TripWisePlaybackItem:Serializable {
    @SerializedName("trip_info")
    var tripInfo: TripInfo? = null
    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null
    @SerializedName("stoppages")
    var stoppages = arrayListOf<Stoppage>()
    @SerializedName("trips")
    var trips = arrayListOf<Trip>()
    /**
     * inactive and tollInfo are val, so Kotlin code cannot swap the list but can still add or
     * clear entries. Gson assigns the backing field by reflection when the key is present.
     */
    @SerializedName("inactive")
    val inactive = arrayListOf<Inactive>()
    @SerializedName("toll_info")
    val tollInfo = arrayListOf<TripWisePlaybackItem.TollInfo>()
    var markerType = ""
    /**
     * HeaderValues is a plain data class with a default for every field, so HeaderValues() builds
     * an all-empty header and copy(tripCount = 3) changes one field. It is not Serializable and
     * carries no JSON keys. distanceCount is a Float while TripInfo.distance is an Int, so copying
     * one into the other needs an explicit conversion.
     */
    data class HeaderValues(val tripDate: String = "",
                            val tripCount: Int =0 ,val distanceCount:Float =0F , val alertsCount: Int = 0,
                            val timeCount: String = "", val idleAlertCount: Int = 0, val totalAlert:Int = 0, val idleDuration: String = "")
    /**
     * Holds distance figures as preformatted strings, so no arithmetic is possible without
     * parsing. The JSON key from_last_stop lands in differenceDistance while last_distance lands
     * in fromLastStop, so the Kotlin names do not follow the keys.
     */
    class DistanceInfo : Serializable {
        @SerializedName("total_distance")
        val totalDistance = ""
        @SerializedName("from_last_stop")
        val differenceDistance = ""
        @SerializedName("last_distance")
        val fromLastStop = ""
    }

    /**
     * Same shape as DistanceInfo, for durations: from_last_stop fills differenceDuration and
     * last_run fills fromLastStop, and all values are kept as text.
     */
    class DurationInfo : Serializable {
        @SerializedName("total_duration")
        val totalDuration = ""

        @SerializedName("from_last_stop")
        val differenceDuration = ""

        @SerializedName("last_run")
        val fromLastStop = ""
    }

    /**
     * Day-level summary. trips, alerts and distance have private setters, so Kotlin callers can
     * only read them; Gson writes the fields directly, and a missing key leaves 0.
     */
    class TripInfo : Serializable {
        @SerializedName("trips")
        var trips = 0
            private set

        @SerializedName("alerts")
        var alerts = 0
            private set

        @SerializedName("distance")
        var distance = 0
            private set

        @SerializedName("time")
        val time = ""

        @SerializedName("running_duration")
        val runningDuration = ""

        @SerializedName("stop_duration")
        val stopDuration = ""

        @SerializedName("idle_duration")
        val idleDuration = ""
    }

    /**
     * One stop of the vehicle. distance and duration default to fresh DistanceInfo and
     * DurationInfo objects, so reading stoppage.distance.totalDistance gives an empty string
     * rather than failing when the JSON omits the block.
     */
    class Stoppage : Serializable {
        @SerializedName("halt")
        val halt = ""

        @SerializedName("stop_no")
        var stopNo: String = ""

        @SerializedName("arrival")
        val arrival = ""

        @SerializedName("departure")
        val departure = ""

        @SerializedName("arrival_time")
        val arrivalTime = ""

        /**
         * arrivalMillis is read from the JSON key millis, not from arrival_time, and it stays a
         * public var so app code may overwrite it.
         */
        @SerializedName("millis")
        var arrivalMillis: Long = 0

        @SerializedName("departure_time")
        val departureTime = ""

        @SerializedName("avg_speed")
        var avgSpeed = 0
            private set

        @SerializedName("max_speed")
        var maxSpeed = 0
            private set

        @SerializedName("location")
        val location = ""

        @SerializedName("total_duration")
        val totalDuration = ""

        @SerializedName("from_last_stop")
        val fromLastStop = ""

        @SerializedName("lat")
        var lat = 0.0
            private set

        @SerializedName("lon")
        var lon = 0.0
            private set

        @SerializedName("no_of_alert")
        var noOfAlert = 0
            private set

        @SerializedName("total_alert")
        var totalAlerts = 0
            private set

        @SerializedName("distance")
        var distance = DistanceInfo()

        @SerializedName("duration")
        var duration = DurationInfo()

        @SerializedName("driver_info")
        val driverInfo = ""

        /**
         * Stop alerts reuse the Trip.Alert type, so a stop and a trip hold alerts in the same
         * shape.
         */
        @SerializedName("alerts")
        val alerts = arrayListOf<Trip.Alert>()

        /**
         * marker is typed Any? inside a Serializable class, so Java serialization of the whole
         * item succeeds only while this field holds null or a serializable object.
         */
        var marker: Any? = null

        /**
         * Builds a new LatLng on each call from lat and lon. When the JSON lacked coordinates, the
         * result is 0.0, 0.0. LatLng clamps latitude to the range -90 to 90 and wraps longitude,
         * so a stored lon of 190.0 comes back as -170.0.
         */
        fun position(): LatLng {
            return LatLng(lat, lon)
        }
    }

    /**
     * One trip between stops, with its own alert, load, idle and path lists that all start empty.
     */
    class Trip : Serializable {
        @SerializedName("no_of_alert")
        var noOfAlert = 0
            private set

        @SerializedName("no_of_idle")
        var noOfIdle = 0
            private set

        var tripCount = 0
        var alertsCount = 0
        var timeCount = ""
        var distanceCount = 0f

        @SerializedName("start_date")
        val startDate = ""

        @SerializedName("start_time")
        val startTime = ""

        @SerializedName("start_millis")
        var startMillis: Long = 0

        @SerializedName("date")
        val date = ""

        @SerializedName("driver_info")
        val driverInfo = ""

        @SerializedName("end_date")
        val endDate = ""

        @SerializedName("end_time")
        val endTime = ""

        @SerializedName("end_millis")
        var endMillis: Long = 0

        @SerializedName("start_lat")
        var startLat = 0.0
            private set

        @SerializedName("start_lon")
        var startLon = 0.0
            private set

        @SerializedName("start_location")
        val startLocation = ""

        @SerializedName("end_lat")
        var endLat = 0.0
            private set

        @SerializedName("end_lon")
        var endLon = 0.0
            private set

        @SerializedName("end_location")
        val endLocation = ""

        @SerializedName("avg_speed")
        var avgSpeed = 0
            private set

        @SerializedName("total_distance")
        var totalDistance = 0.0
            private set

        @SerializedName("total_duration")
        val totalDuration = ""

        @SerializedName("from_last_stop")
        val fromLastStop = ""

        @SerializedName("load_event")
        var loadEvent = arrayListOf<LoadEvent>()

        @SerializedName("alerts")
        val alerts = arrayListOf<Alert>()

        @SerializedName("path")
        val path = arrayListOf<Path>()

        @SerializedName("idle")
        val idle = arrayListOf<Idle>()

        @SerializedName("trip_id")
        var tripId = 0
            private set

        /**
         * isExpandable has no JSON key and starts false on every parsed trip.
         */
        var isExpandable = false

        /**
         * An alert tied to a start and an end coordinate pair. position() uses only the start
         * pair.
         */
        class Alert : Serializable {
            @SerializedName("alert_date")
            val alertDate = ""

            @SerializedName("alert_date_time")
            val alertDateTime = ""

            @SerializedName("information")
            val information = ""


            @SerializedName("start_lat")
            var startLat = 0.0
                private set

            @SerializedName("start_lon")
            var startLon = 0.0
                private set

            @SerializedName("end_lat")
            var endLat = 0.0
                private set

            @SerializedName("end_lon")
            var endLon = 0.0
                private set

            @SerializedName("category")
            var category = 0
                private set

            /**
             * The JSON key start_location fills location. No field holds an end location.
             */
            @SerializedName("start_location")
            val location = ""

            @SerializedName("type")
            val type = ""

            @SerializedName("millis")
            var alertMillis: Long = 0

            @SerializedName("driver_info")
            val driverInfo = ""

            /**
             * imageLink is a var list, so app code may replace it outright. A missing key leaves
             * an empty list.
             */
            @SerializedName("event_image_link")
            var imageLink = arrayListOf<DocumentItem>()

            @SerializedName("event_id")
            var eventId = ""

            @SerializedName("video_url")
            var videoUrl = ""

            /**
             * alertNo and index have no JSON key; they start as the empty string and 0 for app
             * code to assign.
             */
            var alertNo = ""
            var index = 0
            var marker: Any? = null

            fun position(): LatLng {
                return LatLng(startLat, startLon)
            }
        }

        /**
         * A load or unload event, with start and end weights, a unit string and its own
         * coordinates for position().
         */
        class LoadEvent : Serializable {
            @SerializedName("start_date")
            val startDate = ""
            @SerializedName("start_time")
            val startTime = ""
            @SerializedName("start_time_millis")
            var startTimeMillis: Long = 0
                private set
            @SerializedName("end_date")
            val endDate = ""
            @SerializedName("end_time")
            val endTime = ""
            @SerializedName("end_time_millis")
            var endTimeMillis: Long = 0
                private set
            @SerializedName("event")
            val event = ""
            @SerializedName("location")
            val location = ""
            @SerializedName("latitude")
            var latitude = 0.0
                private set
            @SerializedName("longitude")
            var longitude = 0.0
                private set
            @SerializedName("duration")
            val duration = ""
            @SerializedName("load_unit")
            val loadUnit = ""
            @SerializedName("driver_info")
            val driverInfo = ""
            @SerializedName("start_weight")
            var startWeight = 0
                private set
            @SerializedName("end_weight")
            var endWeight = 0
                private set
            /**
             * The annotation spells the key weight_differance. Gson matches keys exactly, so the
             * annotation must keep the same spelling as the incoming JSON.
             */
            @SerializedName("weight_differance")
            var weightDifference = 0
                private set

            @SerializedName("event_id")
            var eventId = 0
                private set

            /**
             * loadNo and marker are filled by app code, as no JSON key maps to them.
             */
            var loadNo = ""
            var marker: Any? = null

            fun position(): LatLng {
                return LatLng(latitude, longitude)
            }
        }

        /**
         * An idle spell inside a trip, carrying its own alerts and an isExpandable flag that
         * starts false. idleMillis comes from the key millis.
         */
        class Idle : Serializable {
            @SerializedName("start_time")
            val startTime = ""
            @SerializedName("end_time")
            val endTime = ""
            @SerializedName("duration")
            val duration = ""
            var isExpandable = false
            @SerializedName("millis")
            var idleMillis: Long = 0
            @SerializedName("start_date_time")
            val startDateTime = ""

            @SerializedName("end_date_time")
            val endDateTime = ""

            @SerializedName("total_alert")
            var totalAlerts = 0
                private set

            @SerializedName("location")
            val location = ""

            @SerializedName("lat")
            var lat = 0.0
                private set

            @SerializedName("lon")
            var lon = 0.0
                private set

            @SerializedName("driver_info")
            val driverInfo = ""

            @SerializedName("alerts")
            val alerts = arrayListOf<Alert>()

            var idleNo = ""
            var marker: Any? = null

            fun position(): LatLng {
                return LatLng(lat, lon)
            }
        }


        /**
         * One recorded point along the trip route. speed, odometer and fuel arrive as strings,
         * while km and angle are Doubles that default to 0.0 when missing.
         */
        class Path : Serializable {

            @SerializedName("time")
            val time = ""

            @SerializedName("millis")
            var millis: Long = 0
                private set

            /**
             * isPrivateMode is a public var that stays false when the key is absent.
             */
            @SerializedName("is_private_mode")
            var isPrivateMode = false

            @SerializedName("location")
            val location = ""

            @SerializedName("lat")
            var lat = 0.0
                private set

            @SerializedName("lon")
            var lon = 0.0
                private set

            @SerializedName("km")
            var km = 0.0
                private set

            @SerializedName("odometer")
            val odometer = ""

            @SerializedName("speed")
            val speed = ""

            @SerializedName("speed_unit")
            val speedUnit = ""

            @SerializedName("angle")
            var angle = 0.0
                private set

            @SerializedName("status")
            val status = ""

            @SerializedName("fuel")
            val fuel = ""

            /**
             * Each point carries a list of SensorInfo entries, each holding an id, a name and a
             * Boolean value.
             */
            @SerializedName("sensors")
            val sensorInfo = arrayListOf<SensorInfo>()

            @SerializedName("driver_info")
            val driverInfo = ""

            var dataPointNo = ""
            var marker: Any? = null

            fun position(): LatLng {
                return LatLng(lat, lon)
            }
        }
    }

    /**
     * A period when the vehicle was inactive. Start and end timestamps and locations are kept as
     * text, and one coordinate pair feeds position().
     */
    class Inactive : Serializable {
        @SerializedName("inactive_date_time")
        val inactiveDateTime = ""

        @SerializedName("inactive_location")
        val inactiveLocation = ""

        @SerializedName("active_date_time")
        val activeDateTime = ""

        @SerializedName("active_location")
        val activeLocation = ""

        @SerializedName("duration")
        val duration = ""

        @SerializedName("lat")
        var lat = 0.0
            private set

        @SerializedName("lon")
        var lon = 0.0
            private set

        @SerializedName("millis")
        var inactiveMillis = 0L

        @SerializedName("driver_info")
        val driverInfo = ""

        var inactiveNo = ""

        var marker: Any? = null

        fun position(): LatLng {
            return LatLng(lat, lon)
        }
    }

    /**
     * id and sensorValue have private setters, so they are read-only for Kotlin code after
     * parsing. A missing sensor_value reads as false.
     */
    class SensorInfo : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""

        @SerializedName("sensor_value")
        var sensorValue = false
            private set
    }

    class VehicleInfo : Serializable {
        @SerializedName("vehicle_number")
        val vehicleNumber = ""

        @SerializedName("speed_unit")
        val speedUnit = ""

        @SerializedName("distance_unit")
        val distanceUnit = ""

        @SerializedName("vehicle_id")
        var vehicleId = 0
            private set

        @SerializedName("vehicle_type")
        val vehicleType = ""

        /**
         * speedLimit falls back to 60 only when the key is missing from the JSON; any value
         * present replaces it.
         */
        @SerializedName("speed_limit")
        val speedLimit: Int = 60

        @SerializedName("is_load_attached")
        var isLoadAttached: Boolean = false

        @SerializedName("load_unit")
        var loadUnit: String = ""
    }

    /**
     * A toll passed on the route. tollNo is a public var, so app code can renumber it, unlike lat,
     * lon and tollCost, which have private setters.
     */
    class TollInfo : Serializable {
        @SerializedName("toll_no")
        var tollNo: String = ""

        @SerializedName("location")
        val location = ""

        @SerializedName("lat")
        var lat = 0.0
            private set

        @SerializedName("lon")
        var lon = 0.0
            private set

        @SerializedName("toll_name")
        val tollName = ""

        @SerializedName("millis")
        var arrivalMillis = 0L

        @SerializedName("toll_cost")
        var tollCost = 0.0
            private set

        /**
         * currencyUnit keeps the initializer value INR when the JSON has no currency_unit key.
         */
        @SerializedName("currency_unit")
        val currencyUnit: String = "INR"

        var marker: Any? = null

        /**
         * Same conversion as the other position() methods: a fresh LatLng from lat and lon, or
         * 0.0, 0.0 when the keys were missing.
         */
        fun position(): LatLng {
            return LatLng(lat, lon)
        }
    }
}
