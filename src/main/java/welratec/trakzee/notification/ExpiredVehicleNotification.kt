/*
 * Builds and posts one high-priority local notification about an expired vehicle object, with up
 * to three action buttons that each send a broadcast to ExpiredVehicleNotificationReceiver.
 * Tapping the notification body opens BottomNavigationActivity with a flag marking it as coming
 * from this notification. All three action buttons share one Intent whose extras change between
 * PendingIntent creations, so the order of the three blocks decides what each button carries. The
 * notification is always posted under id 100, so a new call replaces the previous one instead of
 * adding another.
 */
package welratec.trakzee.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.receiver.ExpiredVehicleNotificationReceiver

class ExpiredVehicleNotification {
    companion object {

    }

    fun showNotification(
        context: Context,
        title: String,
        message: String,
        isCall: Boolean,
        isEmail: Boolean,
        callNumber: String,
        email: String
    ) {
        val main = Intent(context, BottomNavigationActivity::class.java)
        main.putExtra("isFromObjectExpiryLocalNotification", true)

        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call reuse this PendingIntent and
        // refresh its extras.
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            main,
            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var builder: NotificationCompat.Builder
        // Channels exist only from Android O. The channel is created once, and later calls find it
        // by id, so changing its name or importance here would not alter a channel that already
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("com.tracking.afaqyomanexpired_vehicle_notification_channel_id") == null) {
                val notificationChannel = NotificationChannel(
                    "com.tracking.afaqyomanexpired_vehicle_notification_channel_id",
                    "com.tracking.exampleappexpired_vehicle_notification_channel_name",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder = NotificationCompat.Builder(context, "com.tracking.afaqyomanexpired_vehicle_notification_channel_id")
        } else {
            // Below O the platform does not use the channel id, so this different id has no
            // effect.
            builder =
                NotificationCompat.Builder(context, "com.tracking.afaqyoman.expired_vehicle_notification_channel")
        }
        builder.setSmallIcon(R.mipmap.a)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        builder.setAutoCancel(true)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)

        builder.setContentIntent(contentIntent)
        // Before O, this priority and the defaults control heads-up display and sound. From O
        // onward, the channel's IMPORTANCE_HIGH controls them instead.
        builder.priority = NotificationCompat.PRIORITY_HIGH

        //for custom button
        val callIntent = Intent(context, ExpiredVehicleNotificationReceiver::class.java)
        callIntent.putExtra("supportCallData", callNumber)
        callIntent.putExtra("supportEmailData", email)
        // This is the same value as the id passed to notify below, so the receiver gets the id of
        // the posted notification.
        callIntent.putExtra("objectExpiryLocalNotificationId", 100)
        //add call button
        if (isCall) {
            callIntent.putExtra("isSupportCall", true)
            // The PendingIntent copies the extras as they are at this point, so this button
            // carries isSupportCall=true and no isWhatsapp extra.
            val callPendingIntent = PendingIntent.getBroadcast(
                context,
                101,
                callIntent,
                PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.S6,
                context.getString(R.string.F9),
                callPendingIntent
            )
        }

        // This button is added under the same isCall flag as the call button. Request code 103
        // differs from 101, so it gets its own PendingIntent, which carries isSupportCall=false
        // and isWhatsapp=true.
        if (isCall) {
            //add whatsapp button
            callIntent.putExtra("isSupportCall", false)
            callIntent.putExtra("isWhatsapp", true)
            val whatsAppPendingIntent = PendingIntent.getBroadcast(
                context,
                103,
                callIntent,
                PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.g4,
                context.getString(R.string.nS),
                whatsAppPendingIntent
            )
        }

        // Both flags are cleared so the email button carries false for each. If isCall and isEmail
        // are both false, only the content intent is attached.
        if (isEmail) {
            //add email button
            callIntent.putExtra("isSupportCall", false)
            callIntent.putExtra("isWhatsapp", false)
            val emailPendingIntent = PendingIntent.getBroadcast(
                context,
                102,
                callIntent,
                PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.n8,
                context.getString(R.string.ng),
                emailPendingIntent
            )
        }

        notificationManager.notify(100, builder.build())
    }
}
