/*
 * Holds many independent values as one flat object that Gson reads and writes. Each property's
 * @SerializedName sets its JSON key, and @Expose keeps it when Gson is built to require that
 * annotation. Callers set properties directly, and nothing here checks or links them. A default
 * Gson leaves null properties out of its output, while non-null properties with a "" or "0"
 * default are always written.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddAlertSaveBean {
    /**
     * The Kotlin name differs from the JSON key here, as it also does for alertName, text, poiId
     * and alertBasedOn, so match server fields by key.
     */
    @SerializedName("geofence_data_id")
    @Expose
    var geofenceId: String? = null

    @SerializedName("vehicle_no")
    @Expose
    var vehicleNo: String? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: String? = null

    @SerializedName("branch")
    @Expose
    var branch: String? = null

    @SerializedName("branch_id")
    @Expose
    var branchId: String? = null

    @SerializedName("country_id")
    @Expose
    var countryId: String? = null

    @SerializedName("company")
    @Expose
    var company: String? = null

    @SerializedName("company_id")
    @Expose
    var companyId: String? = null

    @SerializedName("specification_name")
    @Expose
    var alertName: String? = null

    @SerializedName("mobile_no")
    @Expose
    var mobileNo: String? = null

    @SerializedName("userid")
    @Expose
    var userId: String? = null

    @SerializedName("digital_type")
    @Expose
    var digitalType: String? = null

    /**
     * Int and Boolean properties such as this one cannot be null, so they are always serialized,
     * with 0 or false unless a caller sets them.
     */
    @SerializedName("send_command_type")
    @Expose
    var sendCommandType: Int = 0

    @SerializedName("queue_duration")
    @Expose
    var queueDuration: Int = 0

    @SerializedName("sound_id")
    @Expose
    var soundId: String? = null

    @SerializedName("sound_name")
    @Expose
    var soundName: String? = null

    @SerializedName("max_limit")
    @Expose
    var maxLimit: String? = null

    @SerializedName("min_limit")
    @Expose
    var minLimit: String? = null

    @SerializedName("min_limit_2")
    @Expose
    var minLimit2: String? = null

    @SerializedName("alarm_content")
    @Expose
    var text: String? = null

    @SerializedName("address_book")
    @Expose
    var addressBook: String? = null

    @SerializedName("address_book_id")
    @Expose
    var poiId: String? = null

    @SerializedName("limit_type")
    @Expose
    var limitType: String? = null

    @SerializedName("limit_type_2")
    @Expose
    var limitType2: String? = null

    @SerializedName("limit_value")
    @Expose
    var limitValue: String? = null

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("night_driving_speed")
    @Expose
    var nightDrivingSpeed: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("is_speed_limit_from_api")
    @Expose
    var isSpeedLimitFromApi: Boolean = false

    @SerializedName("alarm_category_id")
    @Expose
    var alarmCategoryId: String? = null

    @SerializedName("alertpertrip")
    @Expose
    var alertPerTrip: String? = null

    @SerializedName("is_ivr_available")
    @Expose
    var isIvrAvailable: Boolean = false

    @SerializedName("ivr_mobile_no")
    @Expose
    var ivrMobileNo: String? = null

    @SerializedName("deviation_based_on")
    @Expose
    var deviationBasedOn: String? = null

    @SerializedName("alarm_priority")
    @Expose
    var alarmPriority: String? = null

    /**
     * Declared non-null with a default. The class has a no-arg constructor that Gson can call, so
     * the default stays when the key is missing from the JSON.
     */
    @SerializedName("alarm_category")
    @Expose
    var alarmCategory: String = ""

    /**
     * Kotlin code cannot set this val after construction, so an instance built in code always
     * sends the empty string.
     */
    @SerializedName("sub_category_id")
    @Expose
    val subCategoryId: String = ""

    /**
     * With a "0" default this key is sent as "0" when untouched, as are eyeSensorsIds,
     * digitalType2, digitalType3, durationValue, geofenceDataBaseOn and checkPointValue.
     */
    @SerializedName("valid_day")
    @Expose
    var validDay: String = "0"

    @SerializedName("valid_start_time")
    @Expose
    var validStartTime: String = ""

    @SerializedName("valid_end_time")
    @Expose
    var validEndTime: String = ""

    @SerializedName("consider_break")
    @Expose
    var considerBreak: String = ""

    @SerializedName("alert_generation_on")
    @Expose
    var alertGenerationOn: String = ""

    @SerializedName("based_on")
    @Expose
    var alertBasedOn: String = ""

    @SerializedName("vehicle_type_ids")
    @Expose
    var vehicleTypeIds: String = ""

    @SerializedName("vehicle_group_ids")
    @Expose
    var vehicleGroupIds: String = ""

    @SerializedName("eye_sensors_ids")
    @Expose
    var eyeSensorsIds: String = "0"

    @SerializedName("digital_type_2")
    @Expose
    var digitalType2: String = "0"

    @SerializedName("digital_type_3")
    @Expose
    var digitalType3: String = "0"

    @SerializedName("duration_value")
    @Expose
    var durationValue: String = "0"

    @SerializedName("g_sensor")
    @Expose
    var gSensor: String = ""

    @SerializedName("area_type")
    @Expose
    var areaType: String = ""

    /**
     * Unlike its neighbours this one is nullable, so an unset name is dropped from default Gson
     * output instead of being sent empty.
     */
    @SerializedName("geofence_name")
    @Expose
    var geofenceName: String? = null

    @SerializedName("geofence_data_base_on")
    @Expose
    var geofenceDataBaseOn: String = "0"

    @SerializedName("severity_type_id")
    @Expose
    var severityTypeId: String = ""

    @SerializedName("severity_type_name")
    @Expose
    var severityTypeName: String = ""

    @SerializedName("overspeed_from_api")
    @Expose
    var overSpeedFromApi: String = ""

    @SerializedName("send_command_message")
    @Expose
    var sendCommandMessage: String = ""

    @SerializedName("immobilize_command")
    @Expose
    var immobilizeCommand: String = ""

    @SerializedName("buzzer_command")
    @Expose
    var buzzerCommand: String = ""

    /**
     * Both provider properties are val, so Kotlin code cannot change their empty defaults.
     */
    @SerializedName("ivr_provider_id")
    @Expose
    val ivrProviderId: String = ""

    @SerializedName("ivr_provider")
    @Expose
    val ivrProvider: String = ""

    @SerializedName("checkpoint_value")
    @Expose
    var checkPointValue: String = "0"

    @SerializedName("alert_mode")
    @Expose
    var alertMode: String = ""
}
