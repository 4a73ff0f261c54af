/*
 * Holds one vehicle's timeline summary as Gson reads it from JSON: each @SerializedName names the
 * JSON key a property is filled from, and a key absent from the JSON leaves the initializer value
 * in place. Every class here implements Serializable and both lists are ArrayLists, so a parsed
 * item, with its nested events and summary rows, can be passed whole through Java serialization.
 * Most measures are kept as text. Only distances, ids, coordinates and millisecond times are typed
 * as numbers.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TimeLineChartItem : Serializable {
    @SerializedName("total_distance")
    @Expose
    var totalDistance: Double = 0.0

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int = 0

    @SerializedName("fuel_cost")
    @Expose
    var fuelCost: String = ""

    @SerializedName("odometer")
    @Expose
    var odometer: String = ""

    @SerializedName("vehicle_no")
    @Expose
    var vehicleNo: String = ""

    @SerializedName("speed_unit")
    @Expose
    var speedUnit: String = ""

    @SerializedName("vehicle_type")
    @Expose
    var vehicleType: String = ""

    @SerializedName("total_inactive_duration")
    @Expose
    var totalInactiveDuration: String = ""

    @SerializedName("max_speed")
    @Expose
    var maxSpeed: String = ""

    @SerializedName("currency_unit")
    @Expose
    var currencyUnit: String = ""

    @SerializedName("total_duration")
    @Expose
    var totalDuration: String = ""

    @SerializedName("total_stop_duration")
    @Expose
    var totalStopDuration: String = ""

    @SerializedName("total_idle_duration")
    @Expose
    var totalIdleDuration: String = ""

    @SerializedName("total_work_hours")
    @Expose
    var totalWorkHours: String = ""

    @SerializedName("fuel_consumed")
    @Expose
    var fuelConsumed: String = ""

    @SerializedName("total_runing_duration")
    @Expose
    var totalRunningDuration: String = ""

    @SerializedName("distance_unit")
    @Expose
    var distanceUnit: String = ""

    @SerializedName("mileage")
    @Expose
    var mileage: String = ""

    @SerializedName("mileage_duration")
    @Expose
    var mileageDuration: String = ""

    /**
     * Starts as an empty list rather than null, so callers can iterate events when the JSON has no
     * events key.
     */
    @SerializedName("events")
    @Expose
    var events: ArrayList<Events> = arrayListOf()

    /**
     * These three fuel figures default to "--", so a missing key shows a dash. fuelUnit and the
     * other strings default to empty text instead.
     */
    @Expose
    @SerializedName("can_fuel_consumed")
    var canFuelConsumed: String = "--"

    @Expose
    @SerializedName("avg_consumption_per_hour")
    var avgConsumptionPerHour: String = "--"

    @Expose
    @SerializedName("avg_consumption_per_100_km")
    var avgConsumptionPer100km: String = "--"

    @Expose
    @SerializedName("fuel_unit")
    var fuelUnit: String = ""

    /**
     * Empty by default, like events; each entry is one key, label, value and unit row.
     */
    @Expose
    @SerializedName("timeline_summary")
    var timelineSummary: ArrayList<TimeLineSummaryItem> = arrayListOf()

    /**
     * One timeline event. Its start and end moments come both as display strings and as
     * millisecond Long values in eventStartTimeMillis and eventEndTimeMillis.
     */
    class Events : Serializable {
        @SerializedName("event_duration")
        val eventDuration: String = ""

        @SerializedName("max_speed")
        val maxSpeed: String = ""

        @SerializedName("event_end_time")
        val eventEndTime: String = ""

        @SerializedName("event_type")
        val eventType: String = ""

        @SerializedName("playback_event_start_time")
        val playbackEventStartTime: String = ""

        @SerializedName("event_date")
        val eventDate: String = ""

        @SerializedName("playback_event_end_time")
        val playbackEventEndTime: String = ""

        @SerializedName("event_start_time")
        val eventStartTime: String = ""

        // Unlike the val fields, which only Gson's reflection fills, startTime is a var, so code
        // can reassign it after parsing.
        @SerializedName("start_time")
        var startTime: String = ""

        @SerializedName("location")
        val location: String = ""

        @SerializedName("event_driver")
        val eventDriver: String = ""

        @SerializedName("distance_unit")
        val distanceUnit: String = ""

        @Expose
        @SerializedName("fuel_consumed")
        var fuelConsumed: String = ""

        @SerializedName("event_distance")
        var eventDistance: Double = 0.0

        @SerializedName("event_start_time_millis")
        var eventStartTimeMillis: Long = 0

        @SerializedName("event_end_time_millis")
        var eventEndTimeMillis: Long = 0

        @SerializedName("distance")
        var distance: Double = 0.0

        @SerializedName("latitude")
        var latitude: Double = 0.0

        @SerializedName("longitude")
        var longitude: Double = 0.0

        // Has no @SerializedName, so Gson matches it by the field name startTimeNew; with no such
        // key it stays empty.
        var startTimeNew: String = ""
    }

    /**
     * Every field defaults to "--", so a summary row missing any key still shows a dash for it.
     */
    class TimeLineSummaryItem : Serializable {
        @SerializedName("key")
        var key: String = "--"

        @SerializedName("label_text")
        var label: String = "--"

        @SerializedName("value")
        var value: String = "--"

        @SerializedName("unit")
        var unit: String = "--"
    }
}
