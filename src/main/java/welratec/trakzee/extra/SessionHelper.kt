/*
 * Keeps the app's session data and settings in one private SharedPreferences file, "spTrack", and
 * hands them out through typed getters and setters, each with a fixed fallback when its key is
 * absent. One instance is shared through getInstance. Almost all writes go through a single Editor
 * created at construction, and most setters apply their change at once. JSON-valued entries are
 * turned into model objects through Gson. saveUserSession stores the logged-in user and then
 * reports that user to Crashlytics and Analytics, while logout and resetKeepingServerInfo empty
 * the file but first capture the server values they write back; each full wipe also empties
 * Constants.cache.
 */
package welratec.trakzee.extra

import welratec.trakzee.models.DefaultItem
import welratec.trakzee.BuildConfig
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.collection.ArraySet
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import welratec.trakzee.R
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.models.AppRule

/**
 * The context is kept only for getDeviceId's content resolver and for mapKey's string-resource
 * fallback.
 */
class SessionHelper(mContext: Context) {
    private val context: Context = mContext
    private val preferences: SharedPreferences = mContext.getSharedPreferences("spTrack", Context.MODE_PRIVATE)
    /**
     * One Editor serves every setter. Each put is followed by apply(), so edits do not linger
     * between calls. A batch such as saveServerConfig is committed as a unit by its final apply().
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    init {
        editor.apply()
    }

    companion object {
        /**
         * Once created, the instance lives for the rest of the process.
         */
        private var instance: SessionHelper? = null

        /**
         * The first call fixes the Context the instance keeps. Later calls return that same
         * instance and ignore their argument.
         */
        fun getInstance(mContext: Context): SessionHelper {
            if (instance == null) {
                instance = SessionHelper(mContext)
            }
            return instance!!
        }
    }

    /**
     * Writes the five server keys with one apply(), so readers of the in-memory preferences see
     * them together. logout passes its captured values back through here.
     */
    fun saveServerConfig(
        activationKey: String?,
        serverName: String?,
        serverIp: String?,
        baseUrl: String?,
        loginType: String
    ) {
        editor.putString("activationKey", activationKey)
        editor.putString("SERVERNAME", serverName)
        editor.putString("IPADDRESS", serverIp)
        editor.putString("baseUrl", baseUrl)
        editor.putString("login_type", loginType)
        editor.apply()
    }

    /**
     * Tests only that the key is present. An empty string written by saveServerConfig or logout
     * still counts.
     */
    fun hasActivationKey(): Boolean {
        return preferences.contains("activationKey")
    }

    fun setPortInfo(sPortInfo: String?) {
        editor.putString("portInfo", sPortInfo).apply()
    }

    fun setScreenRights(alScreens: List<String?>?) {
        // Screen 1228 also grants access to screen 6666
        val newScreens = ArraySet<String?>(alScreens).apply {
            if (contains("1228")){
                add("6666")
            }
        }
        editor.putStringSet("screenRights", newScreens).apply()
    }

    fun getScreenRights(): Set<String> {
        // Falls back to an empty set when nothing is stored. The returned set comes from
        // SharedPreferences and must not be changed in place.
        return preferences.getStringSet("screenRights", ArraySet<String>())?: ArraySet<String>()
    }

    fun setScheduleScreen(alScreens: List<String?>?) {
        // Building an ArraySet from the list drops duplicate ids before storing.
        val hs = ArraySet<String?>(alScreens)
        editor.putStringSet("scheduleScreen", hs).apply()
    }

    fun getScheduleScreen(): Set<String> {
        return preferences.getStringSet("scheduleScreen", ArraySet<String>())?: ArraySet<String>()
    }

    fun setParkingObjectIds(alScreens: ArrayList<String?>) {
        editor.putStringSet("parkingObjectIds", ArraySet<String?>(alScreens)).apply()
    }

    fun getParkingObjectIds(): Set<String> {
        return preferences.getStringSet("parkingObjectIds", ArraySet<String>())?: ArraySet<String>()
    }

    fun setDashboardWidgetArrangementJson(dashboardWidgetData: String) {
        editor.putString("dashboardWidgetArrangementJson", dashboardWidgetData).apply()
    }

    fun setTooltipConfigJson(tooltipConfigJson: String) {
        editor.putString("tooltip_config_json", tooltipConfigJson).apply()
    }

    fun getTooltipConfigJson(): String {
        return preferences.getString("tooltip_config_json", "")?:""
    }

    fun getDashboardWidgetArrangementJson(): String {
        return preferences.getString("dashboardWidgetArrangementJson", "")?:""
    }

    fun setDashboardWidgetRightsMode(dashboardWidgetRightsMode: Int) {
        editor.putInt("dashboardWidgetRightsMode", dashboardWidgetRightsMode).apply()
    }

    fun setHeaderData(headerData: String) {
        editor.putString("header_data", headerData).apply()
    }

    fun getHeaderData(): String {
        return preferences.getString("header_data", "")?:""
    }

    fun getDashboardWidgetRightsMode(): Int {
        // Stays 0 until setDashboardWidgetRightsMode stores a value.
        return preferences.getInt("dashboardWidgetRightsMode", 0)
    }

    fun setBaseUrl(baseUrl: String) {
        editor.putString("baseUrl", baseUrl).apply()
    }

    fun getSsoLoginToken(): String {
        return preferences.getString("sso_login_token", "")?:""
    }

    fun setSsoLoginToken(baseUrl: String) {
        editor.putString("sso_login_token", baseUrl).apply()
    }

    fun getBaseUrl(): String {
        // Until a server is configured, requests go to the build's first server address.
        val defaultUrl = BuildConfig.SERVER_URL_ARRAY[0]
        // A stored value wins over the build default whenever the key exists, even if it is an
        // empty string. resetKeepingServerInfo can leave exactly that.
        return preferences.getString("baseUrl", defaultUrl) ?: defaultUrl
    }

    fun getLoginType(): String {
        return preferences.getString("login_type", "")?:""
    }

    fun setTooltipWidgetSequence(tooltipWidgetSequence: String) {
        editor.putString("tooltip_widget_sequence", tooltipWidgetSequence).apply()
    }

    fun getTooltipWidgetSequence(): String {
        return preferences.getString("tooltip_widget_sequence", "")?:""
    }

    fun setTooltipWidgetRights(tooltipWidgetRights: String) {
        editor.putString("tooltip_widget_rights", tooltipWidgetRights).apply()
    }

    fun getTooltipWidgetRights(): String  {
        return preferences.getString("tooltip_widget_rights", "")?:""
    }

    fun clearUserId() {
        // Writes 0, the same value userId returns for a missing key, so the user reads as unset
        // either way.
        editor.putInt("userId", 0).apply()
    }

    fun getActivationKey(): String {
        // Returns "" both when the key is unset and when it is stored empty. hasActivationKey
        // tells the two cases apart.
        return  preferences.getString("activationKey", null)?:""
    }

    /**
     * Defaults to true, so a fresh install or a wiped file reads as a first login until
     * setFirstTimeLogin(false) is called.
     */
    val isFirstTimeLogin: Boolean
        get() = preferences.getBoolean("firstTimeLogin", true)

    fun setFirstTimeLogin(ftl: Boolean) {
        editor.putBoolean("firstTimeLogin", ftl).apply()
    }

    /**
     * Counts down from 0. On a fresh file the first call stores and returns -1, the next call -2,
     * and so on. Each result is one below the previous stored value.
     */
    fun decrementAttachmentId(): Int {
        val atc_id: Int = preferences.getInt("attachmentId", 0)
        editor.putInt("attachmentId", atc_id - 1).apply()
        return atc_id - 1
    }

    /**
     * Uses a fresh Editor instead of the shared one and keeps nothing, unlike logout and
     * resetKeepingServerInfo, which restore some keys.
     */
    fun clearPreferences() {
        Constants.cache.clear()
        preferences.edit().clear().apply()
    }

    fun logout() {
        // These reads must come before the clear below, because afterwards every getter would
        // return its fallback. The getters apply their own defaults here. With no server stored,
        // getServerName gives "VTS24" and getBaseUrl gives the build default, and those are the
        // values written back.
        val activationKey: String = getActivationKey()
        val server: String = getServerName()
        val serverIp: String = getIpAddress()
        val baseUrl: String = getBaseUrl()
        val connectedTo: String = getConnectedTo()
        val loginType: String = getLoginType()

        Constants.cache.clear()
        // clear() followed by apply() empties both the file and the in-memory map. The restore
        // calls below therefore write into an empty store.
        editor.clear().apply()

        setConnectedTo(connectedTo)
        // saveServerConfig writes all five keys even when some came back empty. After logout,
        // hasActivationKey is therefore true even if no key was ever saved.
        saveServerConfig(activationKey, server, serverIp, baseUrl, loginType)
    }

    fun resetKeepingServerInfo() {
        // Unlike logout, these reads use empty-string fallbacks. A missing server name or base URL
        // is written back as "", and getBaseUrl then returns "" instead of the build default.
        val SERVERNAME: String =
            preferences.getString("SERVERNAME", "")?:""
        val IPADDRESS: String = preferences.getString("IPADDRESS", "")?:""
        val activationKey: String =
            preferences.getString("activationKey", "")?:""
        val imei: String = preferences.getString("imeiN0", "")?:""
        // userId and imeiN0 survive this reset, whereas logout keeps connected_to and login_type
        // instead.
        val userId: Int = this.userId
        val baseUrl: String = preferences.getString("baseUrl", "")?:""

        // The puts below go to the same editor after the clear has been applied. The final apply()
        // lands them in the emptied file.
        editor.clear().apply()
        Constants.cache.clear()
        editor.putString("SERVERNAME", SERVERNAME)
        editor.putString("IPADDRESS", IPADDRESS)
        editor.putInt("userId", userId)
        editor.putString("activationKey", activationKey)
        editor.putString("imeiN0", imei)
        editor.putString("baseUrl", baseUrl)
        // Besides the kept values, the map type position is set to 1, not left at
        // getMapTypePosition's fallback of 0.
        editor.putInt("mapTypePosition", 1)
        editor.apply()
    }

    fun getServerName(): String  {
        return preferences.getString("SERVERNAME", "VTS24")?:"VTS24"
    }

    fun setServerName(server: String) {
        editor.putString("SERVERNAME", server).apply()
    }

    fun getIpAddress(): String {
        return preferences.getString("IPADDRESS", "")?:""
    }

    fun setIpAddress(ip: String) {
        editor.putString("IPADDRESS", ip).apply()
    }

    val userId: Int
        get() = preferences.getInt("userId", 0)

    fun setUserId(userId: Int) {
        editor.putInt("userId", userId).apply()
    }

    fun saveUserSession(
        userId: Int,
        uName: String?,
        pwd: String?,
        timeZone: String?,
        timeFormate: String?,
        userLevel: Int,
        showSupportDetail: Boolean,
        supportName: String?,
        supportEmail: String?,
        supportMobile: String?,
        supportWhatsAppNumber: String?, supportLogoId: Int, enableSecurityPin: Boolean, adminId: String, subUserOf: String,
        isLogin: Boolean
    ) {

        // Every session key here joins one batch, which the apply() at the end commits together.
        editor.putBoolean("IsLoggedIn", isLogin)
        editor.putInt("userId", userId)
        editor.putString("userName", uName)
        editor.putString("Password", pwd)
        editor.putString("timeZone", timeZone)
        editor.putString("serverTimeFormate", timeFormate)
        editor.putInt("userLevel", userLevel)
        // Re-stores the traffic-layer flag already saved (false if none), so the login batch
        // leaves it as it was.
        editor.putBoolean("trafficLayer", isTrafficLayer)
        editor.putBoolean("showSupportDetail", showSupportDetail)
        editor.putString("supportName", supportName)
        editor.putString("supportMail", supportEmail)
        editor.putString("supportCall", supportMobile)
        editor.putString("supportWhatsAppNumber", supportWhatsAppNumber)
        editor.putInt("supportLogo", supportLogoId)
        editor.putBoolean("enableSecurityPin", enableSecurityPin)
        editor.putString("adminId", adminId)
        editor.putString("subUserOf", subUserOf)
        editor.apply()

        // Runs after apply(), which updates the in-memory map at once. getLoggedUserName and the
        // analytics calls therefore read the user just saved.
        FirebaseCrashlytics.getInstance().log("$userId:${getLoggedUserName()}")
        setAnalyticsUserProperties()
    }

    private fun setAnalyticsUserProperties() {
        // Reads userId and userLevel back from preferences, so it reports whatever saveUserSession
        // last stored.
        FirebaseAnalytics.getInstance(VTSApplication.getInstance()).setUserId(userId.toString())

        Bundle().apply {
            putString("username", getLoggedUserName())
            putString("user_level", userLevel.toString())
        }.also {
            // As default event parameters, the name and level are attached to the Analytics events
            // the app logs afterwards.
            Firebase.analytics.setDefaultEventParameters(it)
        }
    }

    val isLoggedIn: Boolean
        get() = preferences.getBoolean("IsLoggedIn", false)

    /** A demo account: the profile screen hides its account actions. */
    val isDemoUser: Boolean
        get() = preferences.getBoolean("isDemoUser", false)

    /**
     * Generic read for boolean keys that have no dedicated getter here. The fallback is false
     * unless the caller gives one.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
    fun getPassword(): String {
        return preferences.getString("Password", "")?:""
    }

    fun getLoggedUserName(): String  {
        return preferences.getString("userName", "")?:""
    }

    /**
     * Reads the same "userName" key as getLoggedUserName, so the two always return the same value.
     */
    fun getUserName(): String  {
        return preferences.getString("userName", "")?:""
    }

    /**
     * This property compiles to a JVM getter named getUserLevel. That is why the function form
     * that follows carries a different JVM name.
     */
    val userLevel: Int
        get() = preferences.getInt("userLevel", 0)

    /** [userLevel] in the getter form some screens call. */
    @JvmName("readUserLevel")
    fun getUserLevel(): Int = userLevel

    /** The user's level id that announcements are saved with: the same stored level. */
    fun getUserLevelId(): Int = userLevel

    /** Whom a sub user belongs to (admin, reseller, company), as the geofence screens ask it. */
    fun getUserType(): String = getSubUserOf()

    public val isCompanyUser: Boolean
        get() = (preferences.getInt("userLevel", 0) == 5 && getSubUserOf().equals("company", ignoreCase = true))

    public val isReseller: Boolean
        get() = (preferences.getInt("userLevel", 0) == 5 && getSubUserOf().equals("reseller", ignoreCase = true))

    public val isAdminUser: Boolean
        get() = (preferences.getInt("userLevel", 0) == 5 && getSubUserOf().equals("admin", ignoreCase = true))

    val timeZone: String
        get() = preferences.getString("timeZone", "Asia/Kolkata")?:"Asia/Kolkata"

    fun getUserDateFormat(): String  {
        return preferences.getString("userDateFormate", "")?:""
    }

    fun setUserDateFormat(value: String) {
        editor.putString("userDateFormate", value).apply()
    }

    fun getDocumentTypes(): ArrayList<DefaultItem> {
        val gson = Gson()
        // A missing or empty entry makes Gson return null, which becomes an empty list. Malformed
        // JSON is not caught here, so Gson's exception reaches the caller.
        return gson.fromJson<ArrayList<DefaultItem>>(preferences.getString("documentTypes", "")?:"", object : TypeToken<ArrayList<DefaultItem>>() {}.type) ?: arrayListOf()
    }

    fun setDocumentTypes(value: ArrayList<DefaultItem>) {
        // Serialised with Gson so getDocumentTypes can read it back with the same element type.
        editor.putString("documentTypes", Gson().toJson(value)).apply()
    }

    fun getDataStorageDays(): Int {
        return preferences.getInt("dataStorageDays", 0)
    }

    fun setDataStorageDays(value: Int) {
        editor.putInt("dataStorageDays", value).apply()
    }

    fun getStartDayOfWeek(): Int {
        return preferences.getInt("startDayOfWeek", 0)
    }

    fun setStartDayOfWeek(count: Int) {
        editor.putInt("startDayOfWeek", count).apply()
    }

    fun setStartUpPosition(screenId: String) {
        editor.putString("startUpPosition", screenId).apply()
    }

    fun getStartUpPosition(): String {
        return preferences.getString("startUpPosition", "2323")?:"2323"
    }

    fun setConnectedTo(connectedTo: String) {
        editor.putString("connected_to", connectedTo).apply()
    }

    fun getConnectedTo(): String {
        return preferences.getString("connected_to", "")?:""
    }

    /** The user's date followed by the time with seconds, on the user's clock. */
    fun getDateTimeSecondFormat(): String = getUserDateFormat() + " " + Utility.getTimeFormatFull()

    fun getTimeFormatPattern(): String {
        // Chooses the pattern by prefix. A stored "12 hour", or the fallback "12", gives "hh:mm:ss
        // a", as in 03:05:09 PM. Anything else, such as "24 hour", gives "HH:mm:ss", as in
        // 15:05:09.
        val timeFormat = preferences.getString("serverTimeFormate", "12")
        return if (timeFormat!=null&& timeFormat.startsWith("12")) {
            "hh:mm:ss a"
        } else {
            "HH:mm:ss"
        }
    }

    val serverTimeFormat: String
        get() {
            // Uses the same key as getTimeFormatPattern but a different fallback, "12 hour"
            // against "12". Both start with "12", so the two agree when nothing is stored.
            val value = preferences.getString("serverTimeFormate", "12 hour")
            return value?:"12 hour"
        }

    fun getSupportMail(): String {
        return preferences.getString("supportMail", "")?:""
    }

    fun getSupportCall(): String {
        return preferences.getString("supportCall", "")?:""
    }

    fun getSupportName(): String {
        return preferences.getString("supportName", "")?:""
    }

    fun getSupportWhatsAppNumber(): String {
        return preferences.getString("supportWhatsAppNumber", "")?:""
    }

    fun getSupportLogo(): Int {
        return preferences.getInt("supportLogo",0)
    }

    val isShowSupportDetail: Boolean
        get() = preferences.getBoolean("showSupportDetail", false)

    val isSmooth: Boolean
        get() =
            preferences.getBoolean("isSmooth", false)


    fun setCluster(isCluster: Boolean) {
        editor.putBoolean("isCluster", isCluster).apply()
    }

    /**
     * Clustering, sound, vibration and notifications all default to on when never set; custom
     * sound and marker labels default to off.
     */
    fun isCluster(): Boolean {
        return preferences.getBoolean("isCluster", true)
    }


    fun setSound(sound: Boolean) {
        editor.putBoolean("sound", sound).apply()
    }

    fun isSound(): Boolean {
        return preferences.getBoolean("sound", true)
    }

    fun setVibrate(vibrate: Boolean) {
        editor.putBoolean("vibrate", vibrate).apply()
    }

    fun isVibrate(): Boolean {
        return preferences.getBoolean("vibrate", true)
    }

    fun setCustomSound(sound: String) {
        editor.putString("customSound", sound).apply()
    }

    fun setCustomSoundEnabled(sound: Boolean) {
        editor.putBoolean("isCustomSound", sound).apply()
    }

    fun isCustomSoundEnabled(): Boolean {
        return preferences.getBoolean("isCustomSound", false)
    }

    fun setShowMarkerLabel(isChecked: Boolean) {
        editor.putBoolean("showMarkerLabel", isChecked).apply()
    }

    val isNotificationEnabled: Boolean
        get() = preferences.getBoolean("swState", true)

    fun setNotificationEnabled(isChecked: Boolean) {
        editor.putBoolean("swState", isChecked).apply()
    }

    fun setMapTypePosition(mapyType: Int) {
        editor.putInt("mapTypePosition", mapyType).apply()
    }

    fun getMapTypePosition(): Int {
        // Reads 0 when unset, though resetKeepingServerInfo stores 1.
        return preferences.getInt("mapTypePosition", 0)
    }

    /** The map type the map screens show: the same stored value as the map type position (1 normal ... 4 hybrid). */
    fun getMapType(): Int = getMapTypePosition()

    /**
     * Shares storage with setMapTypePosition, so either setter changes what both getMapType and
     * getMapTypePosition return.
     */
    fun setMapType(mapType: Int) = setMapTypePosition(mapType)

    fun setShareButton(value: Boolean) {
        editor.putBoolean("is_show_share_button", value).apply()
    }


    fun setSubscriptionModel(value: Boolean) {
        editor.putBoolean("is_subscription_model", value).apply()
    }

    val isSubscriptionModel: Boolean
        get() = preferences.getBoolean("is_subscription_model", false)

    fun setSubAction(subAction: String) {
        editor.putString("subAction", subAction).apply()
    }
    fun getSubAction(): String {
        return preferences.getString("subAction", "")?:""
    }
    fun setNewDesign(value: Boolean) {
        editor.putBoolean("is_new_design", value).apply()
    }

    val isNewDesign: Boolean
        get() = preferences.getBoolean("is_new_design", true)

    fun setTrafficLayer(status: Boolean) {
        editor.putBoolean("trafficLayer", status).apply()
    }

    val isTrafficLayer: Boolean
        get() = preferences.getBoolean("trafficLayer", false)

    fun getSubUserOf(): String {
        return preferences.getString("subUserOf", "")?:""
    }
    /**
     * When no admin id is stored, returns the string "0", not an empty string.
     */
    fun getAdminId(): String {
        return preferences.getString("adminId", "0")?:"0"
    }

    fun getDeviceId(): String  {
        // On API 26 and above returns the ANDROID_ID secure setting; below that it returns
        // Build.SERIAL.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            Build.SERIAL
        }
    }

    fun setAdminShortName(adminShortName: String) {
        editor.putString("admin_short_name", adminShortName).apply()
    }

    fun getAdminShortName(): String {
        return preferences.getString("admin_short_name", "")?:""
    }

    fun setSelectedMapProvider(value: MapProvider) {
        // Stores the enum's ordinal. A value read back maps to the same constant only while the
        // order of MapProvider's constants stays the same.
        editor.putInt("selectedMapProvider", value.ordinal).apply()
    }

    fun getSelectedMapProvider(): MapProvider {
        val value = preferences.getInt("selectedMapProvider", 0)
        // Indexes values() with the stored ordinal. An unset key gives 0 and so the first
        // constant; a number outside the range throws.
        return MapProvider.values()[value]
    }

    fun setAppReviewCount(value: Int) {
        editor.putInt("appReviewCount", value).apply()
    }

    fun getAppReviewCount(): Int {
        return preferences.getInt("appReviewCount", 0)
    }

    fun setRemindMeCount(count: Int) {
        editor.putInt("remindMeCount", count).apply()
    }

    fun getRemindMeCount(): Int {
        // Returns -1 when unset, as getPaymentType and getHubspotId also do, which keeps "never
        // stored" apart from a stored 0.
        return preferences.getInt("remindMeCount", -1)
    }

    fun setLiveTrackingInterval(value: Long) {
        editor.putLong("live_tracking_interval", value).apply()
    }

    fun getLiveTrackingInterval(): Long {
        return preferences.getLong("live_tracking_interval", 30000L)
    }

    fun setVerifyOtp(otp: Boolean) {
        editor.putBoolean("verifyOtp", otp).apply()
    }

    fun setVerifyAnnouncementOtp(otp: Boolean) {
        editor.putBoolean("verifyAnnouncementOtp", otp).apply()
    }

    fun isVerifyOtp(): Boolean {
        return preferences.getBoolean("verifyOtp", false)
    }
    fun isVerifyAnnouncementOtp(): Boolean {
        return preferences.getBoolean("verifyAnnouncementOtp", false)
    }

    fun setOtpLength(otpLength: Int) {
        editor.putInt("otp_length", otpLength).apply()
    }

    fun getOtpLength(): Int {
        return preferences.getInt("otp_length", 4)
    }

    fun setElockAvailable(support: Boolean) {
        editor.putBoolean("isElockAvailable", support).apply()
    }

    fun isElockAvailable(): Boolean {
        return preferences.getBoolean("isElockAvailable", false)
    }
    fun getWebSocketUrl(): String {
        return preferences.getString("web_socket_url", "")?:""
    }

    fun setWebSocketUrl(value: String) {
        editor.putString("web_socket_url", value).apply()
    }

    fun setChangePassword(isChangePassword: Boolean) {
        editor.putBoolean("isChangePassword", isChangePassword).apply()
    }

    fun isChangePassword(): Boolean {
        return preferences.getBoolean("isChangePassword", false)
    }

    fun setForceChangePassword(value: Boolean) {
        editor.putBoolean("isForceChangePassword", value).apply()
    }

    fun isForceChangePassword(): Boolean {
        return preferences.getBoolean("isForceChangePassword", false)
    }

    fun setShowChangePassword(value: Boolean) {
        editor.putBoolean("isShowChangePassword", value).apply()
    }

    fun isShowChangePassword(): Boolean {
        return preferences.getBoolean("isShowChangePassword", false)
    }

    fun setUserAccessId(value: Int) {
        editor.putInt("user_access_id", value).apply()
    }

    fun getUserAccessId(): Int {
        return preferences.getInt("user_access_id", 0)
    }

    fun setPaymentExpire(isInactive: Boolean) {
        editor.putBoolean("is_payment_expire", isInactive).apply()
    }

    fun isPaymentExpire(): Boolean {
        return preferences.getBoolean("is_payment_expire", false)
    }

    fun setDefaultReportView(value: Int) {
        editor.putInt("default_report_view", value).apply()
    }

    fun getDefaultReportView(): Int {
        return preferences.getInt("default_report_view", 0)
    }

    fun setReportViewOption(value: Boolean) {
        editor.putBoolean("report_view_option", value).apply()
    }

    fun isReportViewOption(): Boolean {
        return preferences.getBoolean("report_view_option", false)
    }

    fun setShowTodayPath(value: Boolean) {
        editor.putBoolean("showTodayPath", value).apply()
    }

    fun isShowTodayPath(): Boolean {
        return preferences.getBoolean("showTodayPath", false)
    }

    var isShareLocationEnabled: Boolean
        get() = preferences.getBoolean("isShareLocationEnabled", false)
        set(value) = editor.putBoolean("isShareLocationEnabled", value).apply()

    fun setRestrictScreenRights(value: String) {
        editor.putString("restrictScreenRights", value).apply()
    }

    fun getRestrictScreenRights(): String {
        return preferences.getString("restrictScreenRights", "")?:""
    }

    fun setGatewayCategoryId(gatewayCategoryId: String) {
        editor.putString("gateway_category_id", gatewayCategoryId).apply()
    }

    fun getGatewayCategoryId(): String {
        return preferences.getString("gateway_category_id", "")?:""
    }
    fun setAllowCheckCategoryOld(value: Boolean) {
        editor.putBoolean("allow_check_category_old", value).apply()
    }

    fun isAllowCheckCategoryOld(): Boolean {
        return preferences.getBoolean("allow_check_category_old", false)
    }

    fun setShowChatbot(support: Boolean) {
        editor.putBoolean("showChatbot", support).apply()
    }

    fun isShowChatbot(): Boolean {
        return preferences.getBoolean("showChatbot", true)
    }

    /**
     * Falls back to a string resource when no key is stored. setMapKey(null) removes the entry,
     * because putString with null acts as remove, so the fallback applies again.
     */
    val mapKey: String
        get() = preferences.getString("mapKey", context.getString(
            R.string.e_2022_Q)) ?: context.getString(R.string.e_2022_Q)

    fun setMapKey(key: String?) {
        editor.putString("mapKey", key).apply()
    }

    fun setCompanyRights(companyRights: String) {
        editor.putString("companyRights", companyRights).apply()
    }

    fun getCurrencyUnit(): String {
        return preferences.getString("currency_unit", "")?:""
    }

    fun setCurrencyUnit(currencyUnit: String) {
        editor.putString("currency_unit",currencyUnit).apply()
    }

    /** Whether the payment screens let the user pick the currency instead of the session's unit. */
    fun isCurrencySelectable(): Boolean = preferences.getBoolean("is_currency_selectable", false)

    fun getFcmToken(): String  {
        return preferences.getString("fcmToken", "")?:""
    }

    fun setFcmToken(token: String) {
        editor.putString("fcmToken", token).apply()
    }

    fun setUserTheme(value: String) {
        editor.putString("user_theme", value).apply()
    }

    fun getUserTheme(): String {
        return preferences.getString("user_theme","3")?:"3"
    }

    fun setAppRule(value: AppRule) {
        editor.putString(
            "app_rule",
            Gson().toJson(value)
        ).apply()
    }

    fun getAppRule(): AppRule {
        // The "{}" fallback gives an AppRule with no fields set from JSON, so a missing entry
        // never makes this return null.
        val data = Gson().fromJson(
            preferences.getString(
                "app_rule",
                "{}"
            ) ?: "{}", AppRule::class.java
        )
        return data
    }

    fun setAppLanguage(languageCode: String) {
        editor.putString("appLanguage", languageCode).apply()
    }

    fun getAppLanguage(): String {
        // Falls back to "en" until a language code is saved.
        return preferences.getString("appLanguage","en")?:"en"
    }

    fun setShowSupportButton(support: Boolean) {
        editor.putBoolean("showSupportButton", support).apply()
    }

    fun isShowSupportButton(): Boolean {
        return preferences.getBoolean("showSupportButton", true)
    }

    fun setShowShowCrm(support: Boolean) {
        editor.putBoolean("showShowCrm", support).apply()
    }

    fun isShowShowCrm(): Boolean {
        return preferences.getBoolean("showShowCrm", true)
    }

    fun setAuthenticationVia(authVia: String) {
        editor.putString("authentication_via",authVia).apply()
    }
    fun getAuthenticationVia(): String {
        return preferences.getString("authentication_via","")?:""
    }

    /**
     * Reads the key that setShareButton writes; defaults to false.
     */
    fun isShowShareButton(): Boolean  {
        return preferences.getBoolean("is_show_share_button", false)
    }

    fun setMapProvider(provider: String) {
        editor.putString("mapProvider", provider).apply()
    }

    fun getMapProvider(): String {
        return preferences.getString("mapProvider", "")?:""
    }

    fun setMapProviderData(provider: String) {
        editor.putString("mapProviderData", provider).apply()
    }

    fun  getMapProviderData(): String {
        return preferences.getString("mapProviderData", "")?:""
    }

    /**
     * Writes the key that isSmooth reads.
     */
    fun setSmooth(smooth: Boolean) {
        editor.putBoolean("isSmooth", smooth).apply()
    }

    fun getPlayBackSettings(): String {
        // A missing entry reads as "{}", an empty JSON object, rather than "".
        return preferences.getString("playBackSettings", null) ?:"{}"
    }

    fun setPlayBackSettings(fcm: String) {
        editor.putString("playBackSettings", fcm).apply()
    }

    fun setPortsData(ports: String) {
        editor.putString("ports_data", ports).apply()
    }

    fun getPortsData(): String {
        return preferences.getString("ports_data", "")?:""
    }

    fun getHubspotId(): Long {
        return preferences.getLong("hubspot_id", -1)
    }

    /** Ticket rights of a sub-user (level 5): tickets assigned to them, and their own tickets. */
    fun canViewAssignedTickets(): Boolean = preferences.getBoolean("viewAssignedTickets", false)

    fun canViewOwnTickets(): Boolean = preferences.getBoolean("viewOwnTickets", false)

    fun setHubspotId(hubspotId: Long) {
        editor.putLong("hubspot_id", hubspotId).apply()
    }

    fun isShowMarkerLabel(): Boolean {
        return preferences.getBoolean("showMarkerLabel", false)
    }

    fun getCustomSound(): String  {
        return preferences.getString("customSound", "")?:""
    }

    fun setRabbitMqttInfo(value: String) {
        editor.putString("rabbitMqttInfo", value).apply()
    }

    fun getRabbitMqttInfo(): String  {
        return preferences.getString("rabbitMqttInfo", "")?:""
    }

    fun setMqttEnable(value: Boolean) {
        editor.putBoolean("isMqttEnable", value).apply()
    }

    /**
     * The three MQTT switches each default to off until their setter stores true.
     */
    fun isMqttEnable(): Boolean {
        return preferences.getBoolean("isMqttEnable", false)
    }

    fun setMqttLiveTrackingEnable(value: Boolean) {
        editor.putBoolean("isMqttLiveTrackingEnable", value).apply()
    }

    fun isMqttLiveTrackingEnable(): Boolean {
        return preferences.getBoolean("isMqttLiveTrackingEnable", false)
    }

    fun setMqttCameraEnable(value: Boolean) {
        editor.putBoolean("isMqttCameraEnable", value).apply()
    }

    fun isMqttCameraEnable(): Boolean {
        return preferences.getBoolean("isMqttCameraEnable", false)
    }

    fun setPaymentType(paymentType: Int) {
        editor.putInt("paymentType", paymentType).apply()
    }

    fun getPaymentType(): Int {
        return preferences.getInt("paymentType", -1)
    }

    fun getPaymentMode(): String  {
        return preferences.getString("payment_mode", "")?:""
    }

    fun setPaymentMode(paymentMode: String) {
        editor.putString("payment_mode", paymentMode).apply()
    }

    fun getTariffPlanId(): Int {
        return preferences.getInt("tariff_plan_id", 0)
    }

    fun setTariffPlanId(tariffPlanId: Int) {
        editor.putInt("tariff_plan_id", tariffPlanId).apply()
    }

    fun getRechargeFor(): String  {
        return preferences.getString("recharge_for", "")?:""
    }

    fun setRechargeFor(rechargeFor: String) {
        editor.putString("recharge_for", rechargeFor).apply()
    }

    var selectedProjectId: Int
        get() = preferences.getInt("selectedProjectId", Constants.appProjectId)
        set(projectId) = editor.putInt("selectedProjectId", projectId).apply()

    var projects: String
        get() = preferences.getString("projects", defaultProjectsJson()) ?: defaultProjectsJson()
        set(projects) = editor.putString("projects", projects).apply()

    private fun defaultProjectsJson(): String {
        val arr = JSONArray()
        val obj = JSONObject()
        obj.put("project_id", Constants.appProjectId)
        obj.put("name", "trakzee")
        arr.put(obj)
        return arr.toString()
    }

    /**
     * Compares against the currently selected project, so it follows selectedProjectId's fallback
     * when nothing has been selected.
     */
    val isProject72: Boolean get() = selectedProjectId == 72

    /** Set when the account has no job module; the forms then hide their job options. */
    fun isJobModuleDisabled(): Boolean = preferences.getBoolean("isJobModuleDisabled", false)

    var widgetDateFilter: ArrayList<WidgetRightsItem.WidgetDateFilter>
        get() {
            // A blank or missing entry gives an empty list without calling Gson. Otherwise the
            // stored JSON is parsed into WidgetDateFilter items.
            return if (preferences.getString("widgetDateFilter","").isNullOrBlank()){
                arrayListOf()
            }else {
                return Gson().fromJson(
                    preferences.getString("widgetDateFilter", "") ?: "",object : TypeToken<ArrayList<WidgetRightsItem.WidgetDateFilter>>() {}.type)
            }
        }
        set(value) = editor.putString("widgetDateFilter",Gson().toJson(value)).apply()

    /** The filter the share form last applied; cleared once its lists load. */
    var savedFilter: String
        get() = preferences.getString("savedFilter", "") ?: ""
        set(value) = editor.putString("savedFilter", value).apply()

    fun setIsMarkerAdded(isLoadMarkerFromUrl: Boolean) {
        editor.putBoolean("is_marker_added", isLoadMarkerFromUrl).apply()
    }

    fun isMarkerAdded(): Boolean {
        return preferences.getBoolean("is_marker_added", false)
    }

    fun setLoadMarkerFromUrl(isLoadMarkerFromUrl: Boolean) {
        editor.putBoolean("isLoadMarkerFromUrl", isLoadMarkerFromUrl).apply()
    }

    fun isLoadMarkerFromUrl(): Boolean {
        // Defaults to true, whereas isMarkerAdded defaults to false.
        return preferences.getBoolean("isLoadMarkerFromUrl", true)
    }
}
