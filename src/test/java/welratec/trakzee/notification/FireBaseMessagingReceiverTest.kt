/*
 * Robolectric tests for how FireBaseMessagingReceiver and NotificationUtils turn pushed data
 * messages into notifications. Two tests push a RECEIVE intent through the service's handleIntent,
 * then read the shadow NotificationManager for title, text, the intent each notification opens and
 * its action buttons. The picture test skips the service and builds notifications with one shared
 * NotificationUtils through the alert helper, with a generated PNG served over local HTTP. Tests
 * that need a session start BackendServer and log in first, and stopServer runs after every test.
 */
package welratec.trakzee.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extra.ELockRequestReceiver
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.parkingmode.ParkingViolationActivity
import welratec.trakzee.reports.ReportTestSupport

@RunWith(AppTestRunner::class)
class FireBaseMessagingReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    /** Logs demo in on the stand-in through the login screen, as before a push reaches the app. */
    private fun loginOnTheStandIn() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @Test
    fun eLockRequestPushShowsItsNotificationWithApproveAndDecline() {
        // Sets the logged-in flag straight in preferences, without starting the backend; commit
        // writes synchronously, so the flag is stored before the push arrives.
        context.getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit()
            .putBoolean("IsLoggedIn", true).commit()

        // Firebase finds the app's messaging service by this action.
        val declared = context.packageManager.resolveService(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
        )
        // If no service is declared, the safe calls give null and the assertion fails instead of
        // throwing.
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

        // The extras arrive as strings, yet the notification is looked up under the integer 77,
        // the same value as elock_request_id.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(77)
        assertEquals("E-Lock request", shadowOf(notification).contentTitle)
        assertEquals("Unlock requested for AB12", shadowOf(notification).contentText)

        // savedIntent is the intent the PendingIntent wraps, so its target and extras can be
        // checked.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(BottomNavigationActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra("is_from_elock_request", false))

        assertEquals(2, notification.actions.size)
        // The destructuring relies on order: the first action must be approve and the second
        // decline.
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
            // The ids were pushed as strings but are read as ints here, so a string extra would
            // fall back to 0 and fail.
            assertEquals(77, sent.getIntExtra("elock_request_id", 0))
            assertEquals(1002, sent.getIntExtra("vehicle_id", 0))
        }
    }

    @Test
    fun anAnnouncementWithoutAPictureShowsNoneOfTheLastOnes() {
        loginOnTheStandIn()
        // The picture is served as a web address would serve it.
        val png = ByteArrayOutputStream().also {
            // A 40 by 20 blank RGB image is encoded to PNG bytes in memory.
            ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back from pictures.address.port
        // when the URL is built.
        val pictures = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/notice.png") { exchange ->
                exchange.sendResponseHeaders(200, png.size.toLong())
                // The declared length equals the byte count, and use closes the body, which ends
                // the exchange.
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        // One NotificationUtils for every message, as the messaging service keeps it.
        val notifications = NotificationUtils(context)
        // map builds the picture alert first and then the one without, on the same
        // NotificationUtils; finally stops the HTTP server even if building throws.
        val (first, second) = try {
            listOf("Depot closed" to "http://127.0.0.1:${pictures.address.port}/notice.png", "Holiday on Friday" to "").map { (title, picture) ->
                alert(notifications, 1, title, imageUrl = picture).build()
            }
        } finally {
            pictures.stop(0)
        }
        assertTrue("the first shows its picture", first.extras.containsKey(Notification.EXTRA_PICTURE))
        assertFalse("the second has none", second.extras.containsKey(Notification.EXTRA_PICTURE))
        // The helper's body is the title plus " text", so this shows that the second alert falls
        // back to its text once the picture is gone.
        assertEquals("Holiday on Friday text", second.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun eachParkingPushPostsItsOwnAlertThatOpensItsVehicle() {
        loginOnTheStandIn()
        val service = Robolectric.buildService(FireBaseMessagingReceiver::class.java).create().get()
        // Two vehicles with alert_type "2"; each push gets its own message id so they count as
        // separate messages.
        for ((id, number) in listOf(1001 to "GJ01 AB 1234", 1002 to "GJ01 CD 5678")) {
            service.handleIntent(
                Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "0:$id").putExtra("from", "1234")
                    .putExtra("title", "Parking").putExtra("body", "$number parked too long").putExtra("alert_type", "2")
                    .putExtra("vehicle_id", "$id").putExtra("vehicle_no", number)
            )
            // Each alert is posted under the time of day in milliseconds.
            Thread.sleep(2)
        }

        // The two alerts, each with its text and its own vehicle's violation screen, and no blank one.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.map {
            // A notification without a full-screen intent yields nulls for class and extras, so
            // its row cannot match.
            val opens = it.fullScreenIntent?.let { intent -> shadowOf(intent).savedIntent }
            listOf(shadowOf(it).contentText, opens?.component?.className, opens?.getIntExtra("parking_vehicle_id", 0), opens?.getStringExtra("parking_vehicle_number"))
        }
        // Sorting by text makes post order irrelevant, and any extra or blank notification adds a
        // row that breaks equality.
        assertEquals(listOf(
            listOf("GJ01 AB 1234 parked too long", ParkingViolationActivity::class.java.name, 1001, "GJ01 AB 1234"),
            listOf("GJ01 CD 5678 parked too long", ParkingViolationActivity::class.java.name, 1002, "GJ01 CD 5678"),
        ), posted.sortedBy { it[0].toString() })
    }

    /** A pushed alert of [type] as the messaging service hands it to NotificationUtils. */
    private fun alert(notifications: NotificationUtils, type: Int, title: String, vehicleId: Int = 0, vehicleNo: String = "", imageUrl: String = "") =
        notifications.getAndroidChannelNotification(
            ReportTestSupport.session, title, "$title text", "no sound", "", type, vehicleId, vehicleNo, imageUrl,
            "0", "0", "", "", 0, "", ""
        )
}
