/*
 * Runs when an action of the expiry notice is tapped. The notice whose id is in the extras is
 * cancelled first. Then one contact intent is picked from the flags: dial first, WhatsApp second,
 * e-mail otherwise. That intent is started.
 */
package welratec.trakzee.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat

/**
 * Handles the call, WhatsApp and email buttons of the object-expiry notification that
 * ExpiredVehicleNotification posts: the notice is dismissed and the chosen support contact opens,
 * as the support screen opens it.
 */
class ExpiredVehicleNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context)
            .cancel(intent.getIntExtra("objectExpiryLocalNotificationId", 100))
        val contact = when {
            intent.getBooleanExtra("isSupportCall", false) ->
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + intent.getStringExtra("supportCallData")))

            intent.getBooleanExtra("isWhatsapp", false) ->
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://api.whatsapp.com/send?phone=" + intent.getStringExtra("supportCallData"))
                )

            else -> Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    data = Uri.parse("mailto:")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(intent.getStringExtra("supportEmailData")))
                }, null
            )
        }
        // A receiver has no activity task of its own, so the started activity needs NEW_TASK.
        contact.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(contact)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
