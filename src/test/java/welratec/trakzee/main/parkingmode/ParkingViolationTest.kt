package welratec.trakzee.main.parkingmode

import android.content.Intent
import android.media.RingtoneManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * A parking violation, opened as its notification opens it: a vehicle parked in parking mode moved.
 * Another vehicle's violation broadcast joins the list (a repeated one doesn't); viewing them opens
 * home on those vehicles and turns their parking mode off at the stand-in.
 */
@RunWith(AppTestRunner::class)
class ParkingViolationTest {

    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheViolationsAndViewingThemEndsTheirParkingMode() {
        val session = ReportTestSupport.session
        // The alarm tone the screen plays, as the device's media player would find it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), ShadowMediaPlayer.MediaInfo(3000, 0)
        )
        session.setParkingObjectIds(arrayListOf("1001", "1002", "1003"))
        val intent = Intent(app, ParkingViolationActivity::class.java)
            .putExtra("parking_vehicle_id", 1001)
            .putExtra("parking_vehicle_number", "GJ01 AB 1234")
        val controller = Robolectric.buildActivity(ParkingViolationActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val list = screen.binding.recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue("the alarm can be acknowledged", screen.binding.checkBox.isEnabled)

        for ((id, number) in listOf(1002 to "GJ01 CD 5678", 1001 to "GJ01 AB 1234")) {
            app.sendBroadcast(Intent("parkingData").setPackage(app.packageName)
                .putExtra("parking_vehicle_id", id).putExtra("parking_vehicle_number", number))
            ReportTestSupport.settle(1) { false }
        }
        assertEquals(2, list.adapter!!.itemCount)

        screen.binding.primaryButton.performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("isFromViolation", false))
        assertArrayEquals(intArrayOf(1001, 1002), home.getIntArrayExtra("violationObjectId"))
        assertTrue(screen.isFinishing)
        assertTrue("their parking mode is off", ReportTestSupport.settle { session.getParkingObjectIds() == setOf("1003") })

        // Home hands them on to the reports screen's parking map.
        val report = shadowOf(Robolectric.buildActivity(BottomNavigationActivity::class.java, home).setup().get()).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report?.component?.className)
        assertTrue(report!!.getBooleanExtra("isFromViolation", false))
        assertArrayEquals(intArrayOf(1001, 1002), report.getIntArrayExtra("violationObjectId"))
    }
}
