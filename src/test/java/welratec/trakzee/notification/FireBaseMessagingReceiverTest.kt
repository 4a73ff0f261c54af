package welratec.trakzee.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extra.ELockRequestReceiver
import welratec.trakzee.main.BottomNavigationActivity

@RunWith(AppTestRunner::class)
class FireBaseMessagingReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eLockRequestPushShowsItsNotificationWithApproveAndDecline() {
        context.getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit()
            .putBoolean("IsLoggedIn", true).commit()

        // Firebase finds the app's messaging service by this action.
        val declared = context.packageManager.resolveService(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
        )
        assertEquals(FireBaseMessagingReceiver::class.java.name, declared?.serviceInfo?.name)

        // A data message as Google Play services delivers it; Firebase hands it to that service
        // through handleIntent.
        val service = Robolectric.buildService(FireBaseMessagingReceiver::class.java).create().get()
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:1")
                .putExtra("from", "1234")
                .putExtra("title", "E-Lock request")
                .putExtra("body", "Unlock requested for AB12")
                .putExtra("alert_type", "8")
                .putExtra("elock_request_id", "77")
                .putExtra("vehicle_id", "1002")
                .putExtra("vehicle_no", "AB12")
        )

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(77)
        assertEquals("E-Lock request", shadowOf(notification).contentTitle)
        assertEquals("Unlock requested for AB12", shadowOf(notification).contentText)

        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(BottomNavigationActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra("is_from_elock_request", false))

        assertEquals(2, notification.actions.size)
        val (approve, decline) = notification.actions.toList()
        assertEquals(context.getString(R.string.G7), approve.title)
        assertEquals(context.getString(R.string.Sc), decline.title)
        for ((action, name) in listOf(
            approve to "com.welratec.app.action.approve_elock_request",
            decline to "com.welratec.app.action.declined_elock_request",
        )) {
            val sent = shadowOf(action.actionIntent).savedIntent
            assertEquals(ELockRequestReceiver::class.java.name, sent.component?.className)
            assertEquals(name, sent.action)
            assertEquals(77, sent.getIntExtra("elock_request_id", 0))
            assertEquals(1002, sent.getIntExtra("vehicle_id", 0))
        }
    }
}
