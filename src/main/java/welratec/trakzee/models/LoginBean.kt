/*
 * Holds the user and account settings that Gson reads from a login response into one mutable
 * object. Gson writes the backing fields directly, so Kotlin defaults apply only to keys missing
 * from the JSON, and an explicit JSON null leaves the field null. The custom getters run only when
 * Kotlin code reads a property, so several nullable values come back with a fallback, such as "0",
 * an empty string, a fixed URL, a time format or a time zone. Nested sections like projects, maps
 * and rights are kept as raw Gson JSON trees rather than typed objects.
 */
package welratec.trakzee.models

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import welratec.trakzee.extra.Constants
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

/**
 * Every property has a default, so Kotlin gives the class a no-argument constructor, and Gson uses
 * it to run these initializers before filling in the keys that are present.
 */
class LoginBean {
    @Expose
    @SerializedName("is_force_change_password")
    var isForceChangePassword: Boolean = false

    @Expose
    @SerializedName("is_mqtt_live_tracking_enable")
    var isMqttLiveTrackingEnable: Boolean = false

    @Expose
    @SerializedName("allow_check_category_old")
    var allowCheckCategoryOld: Boolean = false

    @Expose
    @SerializedName("is_load_marker_from_url")
    var isLoadMarkerFromUrl = false

    @Expose
    @SerializedName("is_elock_available")
    var isElockAvailable: Boolean = false

    @Expose
    @SerializedName("is_smooth")
    var isSmooth: Boolean = false

    /**
     * Kept as an unparsed JsonArray, so callers must read the element structure themselves.
     */
    @Expose
    @SerializedName("projects")
    var projects: JsonArray? = null

    @Expose
    @SerializedName("is_payment_expire")
    var isPaymentExpire: Boolean = false

    @Expose
    @SerializedName("payment_type")
    var paymentType: Int = 0

    @Expose
    @SerializedName("recharge_for")
    var rechargeFor: String = ""

    /**
     * Stays empty when the key is absent, because the initializer runs before Gson writes the
     * parsed list.
     */
    @Expose
    @SerializedName("report_view_mode")
    var reportViewMode: ArrayList<ReportViewMode> = arrayListOf()

    @Expose
    @SerializedName("report_view_option")
    var reportViewOption: Boolean = true

    @Expose
    @SerializedName("is_subscription_model")
    var isSubscriptionModel: Boolean = false

    /**
     * When the key is absent, this starts from Constants.defaultProjectId(), which is called once
     * for each new instance.
     */
    @Expose
    @SerializedName("selected_project")
    var selectedProject: Int = Constants.defaultProjectId()

    @Expose
    @SerializedName("restrict_change_password")
    var isShowChangePassword: Boolean = false

    @Expose
    @SerializedName("selected_screen")
    var selectedScreen: Int =  "2323".toInt()

    /**
     * Unlike projects and maps, this starts as an empty array, so a response without the key still
     * gives callers a non-null value.
     */
    @Expose
    @SerializedName("screen_rights")
    var screenRights: JsonArray? = JsonArray()

    @Expose
    @SerializedName("maps")
    var maps: JsonArray? = null

    @Expose
    @SerializedName("mqtt_info")
    var mqttInfo: MqttInfo? = null

    @Expose
    @SerializedName("is_mqtt_enable")
    var isMqttInfoEnable: Boolean = false

    @Expose
    @SerializedName("is_mqtt_camera_enable")
    var isMqttCameraEnable: Boolean = false

    @Expose
    @SerializedName("is_security_pin_enable")
    var enableSecurityPin: Boolean = false

    @Expose
    @SerializedName("currency_unit")
    var currencyUnit: String = ""

    @Expose
    @SerializedName("gateway_category_id")
    var gatewayCategoryId: String = ""

    @Expose
    @SerializedName("admin_entity_id")
    var adminEntityId: String ="0"

    @Expose
    @SerializedName("is_new_design")
    var isNewDesign: Boolean = false

    @Expose
    @SerializedName("payment_mode")
    var paymentMode: String = ""

    @Expose
    @SerializedName("show_crm")
    var showCrm: Boolean = true

    @Expose
    @SerializedName("show_chatbot")
    var showChatbot: Boolean = true

    @Expose
    @SerializedName("is_change_password")
    var isChangePassword: Boolean = false

    @Expose
    @SerializedName("show_today_path")
    var showTodayPath: Boolean = false

    @Expose
    @SerializedName("tariff_plan_id")
    var tariffPlanId: Int = 0

    @Expose
    @SerializedName("geofence_tooltip")
    var isGeofence: Boolean = false

    @Expose
    @SerializedName("verify_otp")
    var isOtp: Boolean = false

    @Expose
    @SerializedName("verify_announcement_otp")
    var verifyAnnouncementOtp: Boolean = true

    @Expose
    @SerializedName("subaccount_of")
    var subUserOf: String = ""

    @Expose
    @SerializedName("admin_short_name")
    var adminShortName: String = ""

    @Expose
    @SerializedName("header_data")
    var headerData: String = ""

    @Expose
    @SerializedName("live_tracking_interval")
    var liveTrackingInterval: Long = 30000L

    @Expose
    @SerializedName("web_socket_url")
    var webSocketUrl: String = ""

    /**
     * The getter fills in a fixed URL only on read, and the field itself stays null, so
     * serializing this object back writes no value for it.
     */
    @Expose
    @SerializedName("ISPRIVACYPOLICYURL")
    var isprivacypolicyurl: String? = null
        get() {
            return field
                ?: "https://portal.example/privacy_policy.html"
        }

    /**
     * The private setter means only Gson's reflective field writes can change the support values,
     * and Kotlin callers can only read them.
     */
    @Expose
    @SerializedName("support_logo")
    var supportLogo: Int = 0
        private set

    @Expose
    @SerializedName("PORTINFO")
    var portinfo: String? = null

    @Expose
    @SerializedName("port_ids")
    var portIds: String = ""

    @Expose
    @SerializedName("PRIVACYPOLICYURL")
    var privacypolicyurl: String? = null

    /**
     * Reads "0" when the server sends null or leaves the key out.
     */
    @SerializedName("RESELLERID")
    @Expose
    var resellerid: String? = null
        get() {
            return if (field == null) "0" else field
        }

    /**
     * On null, each read returns a new empty list, so items added to that returned list are not
     * kept in this object.
     */
    @Expose
    @SerializedName("schedule_screen_list")
    var scheduleScreenList: ArrayList<String>? = null
        get() {
            return field ?: ArrayList()
        }

    @SerializedName("SCREENINFO")
    @Expose
    var screeninfo: java.util.ArrayList<String>? = null
        get() {
            return field ?: java.util.ArrayList()
        }

    /**
     * Both null and an empty string read as "0". For example, "" gives "0", and "5" gives "5".
     */
    @SerializedName("STARTUPSCREEN")
    @Expose
    var startupscreen: String? = null
        get() {
            if (field == null || field.equals("", ignoreCase = true)) return "0"
            return field
        }

    /**
     * These fallbacks apply only on read, so code that checks the raw field through serialization
     * still sees null.
     */
    @SerializedName("TIMEFORMAT")
    @Expose
    var timeformat: String? = null
        get() {
            return field ?: "12 hour"
        }


    @SerializedName("TIME_ZONE")
    @Expose
    var timeZone: String? = null
        get() {
            return field ?: "Asia/Kolkata"
        }

    @Expose
    @SerializedName("user_level")
    var userLevel: Int = 0


    @SerializedName("USERGROUPID")
    @Expose
    var usergroupid: Int = 0


    @SerializedName("USERID")
    @Expose
    var userid: Int = 0


    @SerializedName("USERNAME")
    @Expose
    var username: String? = null


    /**
     * Left as a generic JsonElement, so the rights can arrive as an object, an array or a
     * primitive without breaking parsing.
     */
    @SerializedName("USERRIGHTS")
    @Expose
    var userrights: JsonElement? = null

    @SerializedName("USERTYPE")
    @Expose
    var usertype: String? = null
        get() {
            return field ?: ""
        }

    @Expose
    @SerializedName("support_whatsapp_number")
    var supportWhatsAppNumber: String? = null
        private set

    @Expose
    @SerializedName("data_storage_days")
    var dataStorageDays: Int = 0


    /**
     * The "support_call" key fills a property named supportMobile.
     */
    @Expose
    @SerializedName("support_call")
    var supportMobile: String? = null
        private set

    @Expose
    @SerializedName("support_email")
    var supportEmail: String? = null
        private set

    @Expose
    @SerializedName("show_support_detail")
    var showSupportDetail: Boolean = false
        private set

    @Expose
    @SerializedName("support_name")
    var supportName: String? = null
        private set

    @Expose
    @SerializedName("remind_me_count")
    var remindMeCount: Int = 0

    @Expose
    @SerializedName("start_day_of_week")
    var startDayOfWeek: Int = 0

    @Expose
    @SerializedName("user_access_id")
    var userAccessId: Int = 0

    @Expose
    @SerializedName("default_report_view")
    var defaultReportView: Int = 0

    /**
     * A value of 0, whether missing or sent as 0, reads as the current device time. Each read
     * calls System.currentTimeMillis() again, so two reads can differ by however much time passed
     * between them.
     */
    @Expose
    @SerializedName("SERVER_TIME")
    var serverTime: Long = 0

        get() {
            return if (field == 0L) System.currentTimeMillis() else field
        }


    /**
     * Has no getter fallback, so callers get null when the key is absent.
     */
    @Expose
    @SerializedName("server_ip")
    var serverIp: String? = null


}
