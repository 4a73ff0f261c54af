/*
 * Builds and posts the app's push alerts. A caller passes the alert fields to
 * getAndroidChannelNotification, which gets a channel id from createSoundChannel and fills an
 * Intent for BottomNavigationActivity according to the alert type. It also sends any matching
 * broadcast and returns a NotificationCompat.Builder for the caller to build and post. Parking
 * alerts (type 2) take a separate path that posts its own full-screen alert. The sound comes from
 * the passed sound name and the SessionHelper flags: it either sets a channel or notification
 * sound, or starts NotificationTextToSpeechService to speak the message. The NotificationManager
 * is fetched lazily and cached, and the bigPicture field carries an announcement image from the
 * download to the style step.
 */
package welratec.trakzee.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.extra.ELockRequestReceiver
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.parkingmode.ParkingViolationActivity
import welratec.trakzee.service.NotificationTextToSpeechService
import welratec.trakzee.util.WelratecEncoder
import java.net.URL
import java.util.Random

/**
 * Wrapping a Context lets system services, resources, startActivity, startService and
 * sendBroadcast be called on this object directly.
 */
class NotificationUtils(base: Context) : ContextWrapper(base) {
    private var notificationManager: NotificationManager? = null
    /**
     * Set only for announcement alerts and reset to null at the start of each one, so an
     * announcement without an image never shows an earlier picture.
     */
    private var bigPicture: Bitmap? = null

    /**
     * Fetches NotificationManager on first access and reuses it afterwards; cancelAll,
     * cancelNotification and createSoundChannel all go through this getter.
     */
    val notificationManager2: NotificationManager?
        get() {
            if (notificationManager == null) {
                notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return notificationManager
        }

    /**
     * Builds the PendingIntent that opens ParkingViolationActivity with the vehicle id and number
     * as extras; it serves as the parking alert's full-screen intent.
     */
    private fun createParkingIntent(vehicleId: Int, vehicleNo: String): PendingIntent {
        val intent = Intent(this, ParkingViolationActivity::class.java).apply {
            putExtra("parking_vehicle_id", vehicleId)
            putExtra("parking_vehicle_number", vehicleNo)
        }

        // The vehicle id is the request code, so each vehicle's pending alert keeps its own
        // extras; FLAG_UPDATE_CURRENT only refreshes a repeated alert of the same vehicle.
        return PendingIntent.getActivity(
            this,
            vehicleId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * On Android 10 and up this posts a high-priority alert with a full-screen intent, so the
     * violation screen can open over the lock screen; on older versions it starts
     * ParkingViolationActivity directly and posts nothing.
     */
    private fun showParkingNotification(vehicleId: Int, vehicleNo: String, body: String) {
        val PARKING_CHANNEL_ID = "com.tracking.sampleapp_parking_notification_id"
        val PARKING_CHANNEL_NAME = "com.tracking.sampleapp_parking_notification_name"
        val uri: Uri =
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.b)
        val manager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var builder: NotificationCompat.Builder? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mAttrs = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                // The channel is created only if missing, and Android fixes a channel's sound once
                // it exists, so changing the sound here later does not reach devices that already
                // have this channel.
                if (manager.getNotificationChannel(PARKING_CHANNEL_ID) == null) {
                    val channel = NotificationChannel(
                        PARKING_CHANNEL_ID,
                        PARKING_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.setSound(uri, mAttrs)
                    manager.createNotificationChannel(channel)
                }
                builder = NotificationCompat.Builder(this, PARKING_CHANNEL_ID)
            } else {
                builder = NotificationCompat.Builder(this, "com.tracking.sampleapp.ANDROID")
            }
            val bm = BitmapFactory.decodeResource(this.resources, R.mipmap.b)
            builder.setSmallIcon(R.drawable.b1)
                .setContentTitle(applicationContext.getString(R.string.mB))
                .setLargeIcon(bm)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )
                .setContentText(body)
                .setPriority(1)
            // setOngoing keeps the alert from being swiped away, setAutoCancel removes it when
            // tapped, and the call category marks it as urgent.
            builder
                .setFullScreenIntent(
                    createParkingIntent(
                        vehicleId,
                        vehicleNo
                    ), true
                )
                .setCategory("call")
                .setAutoCancel(true)
                .setOngoing(true)
            val notification = builder.build()
            // Using the current time as the id usually gives each parking alert its own
            // notification instead of replacing the previous one.
            manager.notify(
                System.currentTimeMillis().toInt(),
                notification
            )
        } else {
            startActivity(
                Intent(this, ParkingViolationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("parking_vehicle_id", vehicleId)
                    .putExtra("parking_vehicle_number", vehicleNo)
            )
        }
    }

    fun cancelAll() {
        val notificationManager = notificationManager2
        notificationManager?.cancelAll()
    }

    fun cancelNotification(notificationId: Int) {
        val notificationManager = notificationManager2
        notificationManager?.cancel(notificationId)
    }

    /**
     * Creates a channel whose id depends on the sound settings, sets its sound, lights and
     * vibration, and returns the id for the builder. Android keeps a channel's sound fixed after
     * creation, so a new sound choice needs a new id.
     */
    fun createSoundChannel(
        sound: String,
        voiceMessage: String,
        helper: SessionHelper,
    ): String {
        // The channel id encodes the selected sound and whether sound is enabled
        val channelId: String =
            if (sound.isNotEmpty() && !sound.contains("no sound", true)) {
                // Example: sound "siren" with sound disabled gives "siren Off". With sound on and
                // a custom sound enabled it gives the custom sound string. A name containing Voice
                // Notification keeps the name itself.
                if (!helper.isSound()) {
                    sound + " Off"
                } else {
                    if (helper.isCustomSoundEnabled() && !sound.contains("Voice Notification", true)) {
                        helper.getCustomSound()
                    } else {
                        sound
                    }
                }
            } else {
                // An empty or no-sound name gives "no sound Off", the custom sound string, or "no
                // sound".
                if (!helper.isSound()) {
                    "no sound Off"
                } else {
                    if (helper.isCustomSoundEnabled()) {
                        helper.getCustomSound()
                    } else {
                        "no sound"
                    }
                }
            }
        // The name equals the id, so system settings show the same string.
        val channel: NotificationChannel = NotificationChannel(
            channelId,
            channelId, NotificationManager.IMPORTANCE_HIGH
        )
        var uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if ((sound.isNotEmpty() && !sound.contains("no sound", true)) || helper.isCustomSoundEnabled()) {
            if (!sound.contains("Voice Notification", true)) {
                val path: String
                if (helper.isCustomSoundEnabled()) {
                    path = helper.getCustomSound()
                } else {
                    path =
                        "android.resource://" + applicationContext.packageName + "/raw/" + sound
                }
                uri = Uri.parse(path)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAttrs = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // Voice alerts get a silent channel because the service started below speaks the
            // message; with sound disabled the channel is silent too.
            if (sound.contains("Voice Notification", true)) {
                channel.setSound(null, null)
            } else {
                if (helper.isSound()) {
                    channel.setSound(uri, mAttrs)
                } else channel.setSound(null, null)
            }
        }
        // Speech starts when the channel is created, so each call with a voice sound speaks
        // voiceMessage before the notification is built or posted.
        if (sound.contains("Voice Notification", true)) {
            val svc = Intent(this, NotificationTextToSpeechService::class.java)
            svc.putExtra("voiceSoundData",voiceMessage)
            startService(svc)

        }
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.lightColor = Color.GREEN
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = notificationManager2
        // Creating a channel that already exists only updates its name and description, so the
        // sound set above applies only the first time an id is seen.
        notificationManager?.createNotificationChannel(channel)
        return channelId
    }

    /**
     * Returns a builder for the caller to post and never calls notify itself. It does have side
     * effects: broadcasts per alert type, voice playback, and for type 2 a parking alert posted by
     * showParkingNotification.
     */
    fun getAndroidChannelNotification(
        helper: SessionHelper,
        title: String,
        body: String,
        sound: String,
        voiceMessage: String,
        alertType: Int,
        vehicleId: Int,
        vehicleNo: String,
        imageUrl: String,
        latitude: String,
        longitude: String,
        location: String,
        alertName: String,
        elockRequestId: Int,
        driverName: String,
        vehicleName: String,
    ): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        // Below Oreo there are no channels, so the sound name is passed as the id and the sound is
        // set on the builder further down.
        val channelId =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) sound else createSoundChannel(
                sound,
                voiceMessage,
                helper,
            )

        builder = NotificationCompat.Builder(
            applicationContext,
            channelId
        )
        val intent = Intent(this, BottomNavigationActivity::class.java)
        when (alertType) {
            // Project 48 skips the announcement handling and opens the app like a plain
            // notification.
            1 -> if (helper.selectedProjectId != 48) {
                intent.putExtra("isAnnouncementFromNotification", true)
                val bcIntent = Intent().apply {
                    action = "announcementData"
                }
                sendBroadcast(bcIntent)
                // Load the announcement image synchronously so it can be shown as a big picture;
                // one without an image shows none
                bigPicture = null
                // runBlocking holds the calling thread until the download ends. The network read
                // runs on the IO dispatcher, and a failure while opening or decoding the stream
                // yields null, so the alert falls back to text style.
                runBlocking {
                    if (imageUrl.isNotBlank() || imageUrl.isNotEmpty()) {
                        // Only http and https URLs are fetched; any other value leaves bigPicture
                        // null.
                        if (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl)) {
                            val bigPicture: Bitmap? = withContext(Dispatchers.IO) {
                                val url = URL(imageUrl)
                                try {
                                    url.openStream().use { BitmapFactory.decodeStream(it) }
                                } catch (e: Exception) {
                                    null
                                }
                            }

                            this@NotificationUtils.bigPicture = bigPicture
                        }
                    }

                }
            } else {
                intent.putExtra("isFromNotification", true)
            }

            2 -> {
                showParkingNotification(vehicleId, vehicleNo, body)

                val bcIntent = Intent().apply {
                    action = "parkingData"
                    putExtra("parking_vehicle_id", vehicleId)
                    putExtra("parking_vehicle_number", vehicleNo)
                }
                sendBroadcast(bcIntent)
                // Returns before the content intent, style and texts are set, so the caller gets
                // an empty builder for a parking alert; the visible alert is the one posted by
                // showParkingNotification.
                return builder
            }

            3 -> {
                intent.apply {
                    putExtra("isFromObjectExpiry", true)
                }
                val bcIntent = Intent().apply {
                    action = "objectExpiry"
                }
                sendBroadcast(bcIntent)
            }

            // Types 6 and 10 set the same extra: true for 6 and false for 10.
            6 -> {
                intent.apply {
                    putExtra("isFromReminderNotification",true)
                }
            }

            10 -> {
                intent.apply {
                    putExtra("isFromReminderNotification",false)
                }
            }
            8 -> {
                intent.apply {
                    putExtra("is_from_elock_request", true)
                }
            }

            9 -> {
                intent.apply {
                    putExtra("is_from_crm_notification", true)
                }
            }

            else -> {
                // Example: latitude 12.9, longitude 77.6, location Depot, vehicleNo AB12,
                // vehicleName Truck and driverName Driver give
                // "12.9,77.6---Depot---AB12---Truck---Driver", with the fields joined by --- in
                // this order.
                val data =
                    "$latitude,$longitude---$location---$vehicleNo---$vehicleName---$driverName"
                intent.apply {
                    putExtra("isFromNotification", true)
                    putExtra("reportMapData", data)
                    putExtra("reportMapTitle", alertName)
                }
            }
        }
        // The request code comes from WelratecEncoder.randomInt with bounds 1 and 1000. A repeated
        // code for this activity intent makes FLAG_UPDATE_CURRENT replace the extras of the
        // earlier pending alert.
        val contentIntent = PendingIntent.getActivity(
            this,
            WelratecEncoder.randomInt(1, 1000, Random()),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The pattern alternates off and on times in milliseconds, starting with a 500 ms delay;
        // it is applied only when SessionHelper enables vibration.
        val mVibratePattern = longArrayOf(500, 500, 500, 500, 500)
        val bm = BitmapFactory.decodeResource(this.resources, R.mipmap.b)
        builder.setLargeIcon(bm).setSmallIcon(R.drawable.b1)

        // The big picture is used only for announcements whose image downloaded; every other case
        // shows the full body as big text.
        builder.setStyle(
            if (alertType == 1 && bigPicture != null) {
                (NotificationCompat.BigPictureStyle().bigPicture(bigPicture))
            } else {
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            })
            .setSubText("" + applicationContext.getString(R.string.D7))
            .setWhen(System.currentTimeMillis())
            .setContentText(body)
            .setContentTitle(title)
            .setAutoCancel(true).apply {
                // Before Oreo the sound is set on the notification instead of the channel
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Same rule as createSoundChannel: the custom sound wins, then the raw
                    // resource named by sound, then the default notification sound.
                    var mUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        if ((sound.isNotEmpty() && !sound.contains("no sound", true)) || helper.isCustomSoundEnabled()) {
                            mUri = if (helper.isCustomSoundEnabled()) {
                                Uri.parse(helper.getCustomSound())
                            } else {
                                Uri.parse(
                                    "android.resource://" + applicationContext.packageName + "/raw/" + sound
                                )
                            }
                        }
                    // On old versions voice alerts start speech here and leave the builder's sound
                    // unset.
                    if (sound.contains("Voice Notification",true)) {
                        val svc = Intent(this@NotificationUtils, NotificationTextToSpeechService::class.java)
                        svc.putExtra("voiceSoundData",voiceMessage)
                        startService(svc)

                    }
                    else if (helper.isSound()){
                        // With sound on but a no-sound name and no custom sound, the builder's
                        // sound is left unset.
                        if (!sound.contains("no sound",true) || helper.isCustomSoundEnabled())
                        setSound(mUri)
                    }
                    else setSound(null)
                }
            }
            .apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Priority 1 is PRIORITY_HIGH, which controls heads-up display before Oreo;
                    // from Oreo on, the channel's IMPORTANCE_HIGH does that.
                    setPriority(1)
                }
            }
            .apply {
                if (helper.isVibrate()) {
                    setVibrate(mVibratePattern)
                }
            }
        // E-lock requests get approve and decline buttons that broadcast the request and vehicle
        // ids to ELockRequestReceiver. Both use elockRequestId as the request code, but their
        // different actions keep them as separate PendingIntents.
        if (alertType==8){
            var approveIntent = Intent(this, ELockRequestReceiver::class.java).apply {
                action = "com.welratec.app.action.approve_elock_request"
                putExtra("elock_request_id",elockRequestId)
                putExtra("vehicle_id", vehicleId)
            }
            var approvePendingIntent = PendingIntent.getBroadcast(this, elockRequestId, approveIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            var declinedIntent = Intent(this, ELockRequestReceiver::class.java).apply {
                action = "com.welratec.app.action.declined_elock_request"
                putExtra("elock_request_id",elockRequestId)
                putExtra("vehicle_id", vehicleId)
            }
            val declinedPendingIntent = PendingIntent.getBroadcast(this, elockRequestId, declinedIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            builder.addAction(R.drawable.L0,applicationContext.getString(R.string.G7), approvePendingIntent)
            builder.addAction(R.drawable.L1,applicationContext.getString(R.string.Sc), declinedPendingIntent)
        }
        // Set last, so each non-parking alert type opens BottomNavigationActivity with the extras
        // chosen above.
        builder.setContentIntent(contentIntent)
        builder.setGroupSummary(true)
        return builder
    }

    companion object
}
