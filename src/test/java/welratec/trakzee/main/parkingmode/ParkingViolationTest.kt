package welratec.trakzee.main.parkingmode

import android.content.Intent
import android.media.RingtoneManager
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.databinding.LayParkingObjectItemBinding
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * A parking violation, opened as its notification opens it: a vehicle parked in parking mode moved.
 * Another vehicle's violation broadcast joins the list (a repeated one doesn't); viewing them opens
 * home on those vehicles and turns their parking mode off at the stand-in. On the parking screen, a
 * stopped vehicle's parking mode set on or off is there on the next visit.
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

    @Test
    fun theParkingModeSetOnTheParkingScreenIsThereOnTheNextVisit() {
        // The map's tile sources name outside tile servers: their downloads go to a closed local port.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
        val session = ReportTestSupport.session

        // The stopped vehicle's switch on, then off; each next visit shows what the stand-in kept.
        for (on in listOf(true, false)) {
            val row = parkingRow(ReportTestSupport.openReport("008800", "parkingTag"), "GJ01 EF 9012")
            assertEquals(!on, row.enableSwitch.isChecked)
            row.enableSwitch.performClick()
            assertTrue("the mode is sent", ReportTestSupport.settle { session.getParkingObjectIds() == if (on) setOf("1003") else emptySet<String>() })
            session.setParkingObjectIds(arrayListOf())
            val again = parkingRow(ReportTestSupport.openReport("008800", "parkingTag"), "GJ01 EF 9012")
            assertEquals(on, again.enableSwitch.isChecked)
            assertEquals(if (on) setOf("1003") else emptySet<String>(), session.getParkingObjectIds())
        }
    }

    /** The parking screen's row of [vehicle], once the vehicles are listed. */
    private fun parkingRow(report: welratec.trakzee.reports.ReportActivity, vehicle: String): LayParkingObjectItemBinding {
        val screen = report.supportFragmentManager.findFragmentByTag("parkingTag") as ParkingMapFragment
        var row: LayParkingObjectItemBinding? = null
        assertTrue("the vehicles are listed", ReportTestSupport.settle(30) {
            val list = screen.binding.recyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { LayParkingObjectItemBinding.bind(list.getChildAt(it)) }
                .firstOrNull { it.subtitleText.text.toString() == vehicle }
            row != null
        })
        return row!!
    }
}
