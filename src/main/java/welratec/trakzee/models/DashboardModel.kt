/*
 * Holds the dashboard JSON response as one Gson-mapped object graph: the outer class holds
 * nullable references to nested summary classes, lists of ranked vehicle rows and two plain
 * counters. Gson fills each field by reflection, matching the JSON key named in its
 * @SerializedName. The nested classes only hold data and do not call one another. Because every
 * field has an initializer, each class has a no-argument constructor, so a key missing from the
 * response leaves its field at null, zero or an empty list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Readers must null-check each nested object and list, since any section absent from the JSON
 * stays null; only alerts, unreadAnnouncementCount and todayAlertData are declared non-null.
 */
class DashboardModel {

    @Expose
    @SerializedName("object_status")
    var objectStatus: ObjectStatusEntity? = null

    @Expose
    @SerializedName("activity")
    var activity: ActivityEntity? = null

    /**
     * Unlike the other summary sections, this one arrives as a JSON array, where each entry pairs
     * a vehicle name and number with an alert count.
     */
    @Expose
    @SerializedName("alert")
    var alert: ArrayList<AlertEntity>? = null

    @Expose
    @SerializedName("dtc")
    var dtc: DtcEntity? = null

    @Expose
    @SerializedName("object_health")
    var objectHealth: ObjectHealthEntity? = null

    @Expose
    @SerializedName("renewal_reminder")
    var renewalReminder: RenewalReminderEntity? = null

    @Expose
    @SerializedName("service_reminder")
    var serviceReminder: ServiceReminderEntity? = null

    @Expose
    @SerializedName("expense")
    var expense: ExpenseEntity? = null

    var fuelRefillDrain: FuelRefillDrainEntity? = null
    var fuelConsumptionDistance: FuelConsumptionDistanceEntity? = null

    /**
     * Each top-10 list keeps the order of its JSON array; nothing here sorts the entries or caps
     * them at ten.
     */
    @Expose
    @SerializedName("top_10_running")
    var top10RunningData: ArrayList<Top10Running>? = null

    @Expose
    @SerializedName("top_10_idler")
    var top10Idler: ArrayList<Top10IdlerEntity>? = null

    @Expose
    @SerializedName("top_10_stoper")
    var top10Stoper: ArrayList<Top10StoperEntity>? = null

    @Expose
    @SerializedName("top_10_inactive")
    var top10Inactive: ArrayList<Top10InactiveEntity>? = null

    @Expose
    @SerializedName("top_10_speeder")
    var top10Speeder: ArrayList<Top10SpeederEntity>? = null

    @Expose
    @SerializedName("top_10_distance")
    var top10Distance: ArrayList<Top10DistanceEntity>? = null

    /**
     * Key matching is case-sensitive, so the upper-case ALERTS is a different key from the
     * lower-case alert list above; an absent key leaves 0.
     */
    @Expose
    @SerializedName("ALERTS")
    var alerts: Int = 0

    @Expose
    @SerializedName("unread_announcement_count")
    var unreadAnnouncementCount: Int = 0

    /**
     * The field starts as an empty list, so callers can iterate it without a null check when
     * alarm_data is missing.
     */
    @Expose
    @SerializedName("alarm_data")
    var todayAlertData: ArrayList<TodayAlertData> = arrayListOf()

    /**
     * Both values default to 0.0, so an absent key cannot be told apart from a real zero.
     */
    class FuelConsumptionDistanceEntity {
        @Expose
        @SerializedName("fuel_consume")
        var consumption: Double = 0.0

        @Expose
        @SerializedName("distance")
        var distance: Double = 0.0
    }

    /**
     * The JSON keys fill and drain map to refill and drain, and each defaults to 0.0.
     */
    class FuelRefillDrainEntity {
        @Expose
        @SerializedName("fill")
        var refill: Double = 0.0

        @Expose
        @SerializedName("drain")
        var drain: Double = 0.0
    }

    /**
     * totalExpense is read as sent, not computed from service, fuel and renewal, so nothing here
     * keeps it equal to their sum.
     */
    class ExpenseEntity {
        @Expose
        @SerializedName("total_expense")
        var totalExpense: Double = 0.0

        @Expose
        @SerializedName("service")
        var service: Double = 0.0

        @Expose
        @SerializedName("fuel")
        var fuel: Double = 0.0

        @Expose
        @SerializedName("renewal")
        var renewal: Double = 0.0
    }

    /**
     * Same shape and keys as RenewalReminderEntity, but a separate type, so a change to one does
     * not reach the other.
     */
    class ServiceReminderEntity {
        @Expose
        @SerializedName("over_due")
        var overDue: Int = 0

        @Expose
        @SerializedName("due_soon")
        var dueSoon: Int = 0
    }

    class RenewalReminderEntity {
        @Expose
        @SerializedName("over_due")
        var overDue: Int = 0

        @Expose
        @SerializedName("due_soon")
        var dueSoon: Int = 0
    }

    /**
     * Each severity level is its own nullable nested object holding a count and a type name; a
     * missing level stays null.
     */
    class ObjectHealthEntity {
        @Expose
        @SerializedName("critical")
        var critical: CriticalEntity? = null

        @Expose
        @SerializedName("major")
        var major: MajorEntity? = null

        @Expose
        @SerializedName("minor")
        var minor: MinorEntity? = null
    }

    /**
     * Only the open count is read from the dtc object; Gson ignores any other keys in it.
     */
    class DtcEntity {
        @Expose
        @SerializedName("open")
        var open: Int = 0
    }

    class AlertEntity {
        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null

        @Expose
        @SerializedName("alert")
        var alert: Int = 0
    }

    /**
     * Each state (running, idle, stop, inactive) comes in three forms: a duration string, a
     * percentage and a millisecond Long. The string is never parsed here, so arithmetic should use
     * the millis field.
     */
    class ActivityEntity {
        @Expose
        @SerializedName("running_duration")
        var runningDuration: String? = null

        @Expose
        @SerializedName("running_percentage")
        var runningPercentage: Double = 0.0

        @Expose
        @SerializedName("idle_duration")
        var idleDuration: String? = null

        @Expose
        @SerializedName("idle_percentage")
        var idlePercentage: Double = 0.0

        @Expose
        @SerializedName("idle_duration_millis")
        var idleDurationMillis: Long = 0

        @Expose
        @SerializedName("stop_duration")
        var stopDuration: String? = null

        @Expose
        @SerializedName("stop_percentage")
        var stopPercentage: Double = 0.0

        /**
         * This key is spelled running_dura_millis, unlike the other *_duration_millis keys, and
         * must stay as is to match the response.
         */
        @Expose
        @SerializedName("running_dura_millis")
        var runningDuraMillis: Long = 0

        @Expose
        @SerializedName("inactive_duration")
        var inactiveDuration: String? = null

        @Expose
        @SerializedName("inactive_percentage")
        var inactivePercentage: Double = 0.0

        @Expose
        @SerializedName("stop_duration_millis")
        var stopDurationMillis: Long = 0

        @Expose
        @SerializedName("inactive_duration_millis")
        var inactiveDurationMillis: Long = 0
    }

    /**
     * The total is sent separately from the per-state counts, and nothing here checks that the
     * counts add up to it.
     */
    class ObjectStatusEntity {
        @Expose
        @SerializedName("total")
        var total: Int = 0

        @Expose
        @SerializedName("running")
        var running: Int = 0

        @Expose
        @SerializedName("idle")
        var idle: Int = 0

        @Expose
        @SerializedName("stop")
        var stop: Int = 0

        @Expose
        @SerializedName("inactive")
        var inactive: Int = 0

        @Expose
        @SerializedName("nodata")
        var nodata: Int = 0
    }

    /**
     * MinorEntity, MajorEntity and CriticalEntity have identical fields and keys but are distinct
     * types, so code written for one level cannot take another.
     */
    class MinorEntity {
        @Expose
        @SerializedName("value")
        var value: Int = 0

        @Expose
        @SerializedName("type_name")
        var typeName: String? = null
    }

    class MajorEntity {
        @Expose
        @SerializedName("value")
        var value: Int = 0

        @Expose
        @SerializedName("type_name")
        var typeName: String? = null
    }

    class CriticalEntity {
        @Expose
        @SerializedName("value")
        var value: Int = 0

        @Expose
        @SerializedName("type_name")
        var typeName: String? = null
    }

    /**
     * The four duration-ranked row types share duration, time, vehicleName and vehicleNo; time is
     * a raw Long whose unit this code does not fix.
     */
    class Top10Running {
        @Expose
        @SerializedName("duration")
        var duration: String? = null

        @Expose
        @SerializedName("time")
        var time: Long = 0

        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null
    }

    class Top10IdlerEntity {
        @Expose
        @SerializedName("duration")
        var duration: String? = null

        @Expose
        @SerializedName("time")
        var time: Long = 0

        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null
    }

    class Top10StoperEntity {
        @Expose
        @SerializedName("duration")
        var duration: String? = null

        @Expose
        @SerializedName("time")
        var time: Long = 0

        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null
    }

    class Top10InactiveEntity {
        @Expose
        @SerializedName("duration")
        var duration: String? = null

        @Expose
        @SerializedName("time")
        var time: Long = 0

        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null
    }

    /**
     * Speeder rows rank by a Double speed instead of a duration and have no time field.
     */
    class Top10SpeederEntity {
        @Expose
        @SerializedName("speed")
        var speed: Double = 0.0

        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null
    }

    /**
     * Distance rows hold a Double distance and no duration or time.
     */
    class Top10DistanceEntity {

        @Expose
        @SerializedName("distance")
        var distance: Double = 0.0

        @Expose
        @SerializedName("vehicle_name")
        var vehicleName: String? = null

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String? = null
    }

    class TodayAlertData {
        /**
         * Because it is a val, Kotlin code cannot assign it, but Gson still writes the backing
         * field by reflection while parsing.
         */
        @Expose
        @SerializedName("alert_name")
        val alertName: String = ""

        @Expose
        @SerializedName("count")
        var alertCount: Int = 0
            /**
             * The private setter only stops Kotlin callers from changing the count; Gson sets the
             * backing field directly, so parsing still fills it.
             */
            private set

        @Expose
        @SerializedName("alarm_category_id")
        var alertId: Int = 0
            /**
             * alertId is filled from alarm_category_id; like alertCount it is read-only to callers
             * and stays 0 when the key is absent.
             */
            private set
    }
}
