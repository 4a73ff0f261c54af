/*
 * Handles Firebase push messages and token refreshes for a logged-in session. Each message's data
 * map is turned into typed fields with fallbacks. The message is then checked for a
 * server-configuration type and handed to NotificationUtils to build and post an alert. A
 * refreshed token is stored in the session and, when the user is logged in, sent to the backend on
 * a background coroutine. Both callbacks depend on the fields set in onCreate, which the service
 * lifecycle runs first.
 */
package welratec.trakzee.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.base.RequestParam
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.roomdatabase.AppDatabase

class FireBaseMessagingReceiver : FirebaseMessagingService() {

    companion object

    /**
     * This field is null until onCreate sets it. While it is null, showAlertNotification builds
     * and posts nothing.
     */
    private var notificationUtils: NotificationUtils? = null
    private lateinit var sessionHelper: SessionHelper

    /**
     * Messages are dropped unless the user is logged in with notifications enabled. Any exception
     * is printed and swallowed, so one bad payload ends only its own handling.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            if (sessionHelper.isLoggedIn) {
                if (!sessionHelper.isNotificationEnabled) return

                val data = remoteMessage.data
                val title = data["title"] ?: ""
                val body = data["body"] ?: ""
                val sound = data["sound"] ?: "no sound"
                // Numeric fields fall back to 0 when missing or not an integer. For example,
                // alert_type "abc" gives 0, which matches none of the special types below.
                val alertType = data["alert_type"]?.toIntOrNull() ?: 0
                val vehicleId = data["vehicle_id"]?.toIntOrNull() ?: 0
                val vehicleNo = data["vehicle_no"] ?: ""
                val imageUrl = data["attachment_url"] ?: ""
                val voiceMessage = data["voice_msg"] ?: ""
                val latitude = data["latitude"] ?: "0"
                val longitude = data["longitude"] ?: "0"
                val alertAddress = data["alert_address"] ?: ""
                val alertName = data["alert_name"] ?: ""
                val elockRequestId = data["elock_request_id"]?.toIntOrNull() ?: 0
                val driverName = data["driver_name"] ?: ""
                val vehicleName = data["vehicle_name"] ?: ""

                // Dynamic IP/server config push
                applyServerConfig(data, alertType)

                showAlertNotification(
                    title = title,
                    body = body,
                    sound = sound.lowercase(Locale.ROOT),
                    voiceMessage = voiceMessage,
                    alertType = alertType,
                    vehicleId = vehicleId,
                    vehicleNo = vehicleNo,
                    imageUrl = imageUrl,
                    latitude = latitude,
                    longitude = longitude,
                    alertAddress = alertAddress,
                    alertName = alertName,
                    elockRequestId = elockRequestId,
                    driverName = driverName,
                    vehicleName = vehicleName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored first because updateTokenOnServer takes no token argument and reads
        // fcm_key back from the session.
        sessionHelper.setFcmToken(token)
        if (sessionHelper.isLoggedIn) {
            updateTokenOnServer()
        }
    }

    private fun updateTokenOnServer() {
        // The request runs on an unscoped IO coroutine, so this returns at once. A failed request
        // is only printed, not retried.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // These values are read through SessionHelper.getInstance, not the sessionHelper
                // field set in onCreate.
                val userId = getSessionHelper().userId
                val projectId = getSessionHelper().selectedProjectId
                val actionData = JsonObject().apply {
                    addProperty("package", "com.tracking.afaqyoman")
                    addProperty("imei_no", getSessionHelper().getDeviceId())
                    addProperty("device_type", "android")
                    addProperty("fcm_key", getSessionHelper().getFcmToken())
                    addProperty("app_version", "2.92.2")
                }
                val param = RequestParam(userId, projectId, extraFilter = actionData)
                val response = createVtsService().updateFcmToken(param)
                response.getData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // DYNAMIC SERVER CONFIG — Push IP/URL via Firebase
    // ═══════════════════════════════════════════════════════════════

    private fun applyServerConfig(data: Map<String, String>, alertType: Int) {
        // Only types -1 and 4 act here. Every other type leaves the session and the database
        // untouched.
        when (alertType) {
            -1 -> {
                val baseUrl = data["base_url"] ?: ""
                if (baseUrl.isNotBlank()) {
                    // This runs only for a non-blank base_url, and before the new URL is stored.
                    // createVtsService reads getBaseUrl() on each call, so the next request uses
                    // the stored value.
                    MyRetrofit.reset()
                    sessionHelper.setBaseUrl(baseUrl)
                }
                val ip = data["ip_address"] ?: ""
                // ip_address and server_name are each stored only when non-empty, so a push can
                // update one without clearing the others.
                if (ip.isNotEmpty()) sessionHelper.setIpAddress(ip)
                val serverName = data["server_name"] ?: ""
                if (serverName.isNotEmpty()) sessionHelper.setServerName(serverName)
            }
            4 -> {
                val screenId = data["screen_id"]?.toIntOrNull() ?: 0
                CoroutineScope(Dispatchers.Main).launch {
                    // The Room query runs on the IO dispatcher inside a coroutine launched on
                    // Main. screen_id falls back to 0 when missing.
                    withContext(Dispatchers.IO) {
                        AppDatabase.getDatabase(VTSApplication.getInstance())
                            .reportCustomizationDao().getByScreenId(screenId)
                    }
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // SHOW ALERT NOTIFICATION — delegate to NotificationUtils
    // ═══════════════════════════════════════════════════════════════

    private fun showAlertNotification(
        title: String, body: String, sound: String, voiceMessage: String,
        alertType: Int, vehicleId: Int, vehicleNo: String, imageUrl: String,
        latitude: String, longitude: String, alertAddress: String,
        alertName: String, elockRequestId: Int, driverName: String,
        vehicleName: String
    ) {
        try {
            val notificationBuilder = notificationUtils?.getAndroidChannelNotification(
                sessionHelper, title, body, sound, voiceMessage,
                alertType, vehicleId, vehicleNo, imageUrl,
                latitude, longitude, alertAddress, alertName,
                elockRequestId, driverName, vehicleName
            )

            // A parking alert (type 2) is posted by NotificationUtils.showParkingNotification, which
            // hands back a bare builder; posting that too gave a blank notification, which replaced
            // the alert when both fell in the same millisecond.
            if (alertType == 2) return

            // For ELock requests, the request id is used as the notification id
            val notificationId = if (alertType == 8) {
                // A later push with the same elock_request_id replaces this notification. A
                // missing or non-numeric id gives 0.
                elockRequestId
            } else {
                // toInt keeps only the low 32 bits of the epoch milliseconds, so the id may be
                // negative. Two alerts in the same millisecond share an id, and the later one
                // replaces the earlier.
                System.currentTimeMillis().toInt()
            }

            notificationUtils?.notificationManager2?.notify(notificationId, notificationBuilder?.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // HELPERS
    // ═══════════════════════════════════════════════════════════════

    private fun getSessionHelper(): SessionHelper = SessionHelper.getInstance(this)

    /**
     * A new VtsService is built on each call from the session's current base URL, user id and
     * project id.
     */
    private fun createVtsService(): VtsService = MyRetrofit.getInstance(
        getSessionHelper().getBaseUrl(), getSessionHelper().userId, getSessionHelper().selectedProjectId
    ).create(VtsService::class.java)

    /**
     * The helpers are created here so that onMessageReceived and onNewToken can use them.
     * SessionHelper is constructed directly rather than through getInstance.
     */
    override fun onCreate() {
        super.onCreate()
        sessionHelper = SessionHelper(this)
        notificationUtils = NotificationUtils(this)
    }
}
