package welratec.trakzee.reports

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.adddriver.AddDriverOverviewFragment
import welratec.trakzee.reports.addgeofence.AddGeofenceSummary
import welratec.trakzee.reports.reminder.ReminderOverviewFragment
import welratec.trakzee.reports.PickerTestSupport.texts

/**
 * The settings drawer's lists, opened in ReportActivity with the extras the drawer sends: the
 * reminders of the user's vehicles (a row shows the vehicles it is set for), the drivers, and the
 * company's geofences once the filter names the company.
 */
@RunWith(AppTestRunner::class)
class MasterListsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * The theme is set before setup because setup runs onCreate, and a missing fragment under tag
     * throws at the double bang.
     */
    private fun open(screenId: String, tag: String): Fragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", screenId).putExtra("screenTag", tag)
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        return report.supportFragmentManager.findFragmentByTag(tag)!!
    }

    @Test
    fun theRemindersOfTheUsersVehiclesAreListed() {
        val reminders = open("3021", "reminderOverviewTag") as ReminderOverviewFragment
        fun rows() = reminders.tableAdapter?.getDataList().orEmpty().map { it as ReminderOverviewItem }
        assertTrue("the reminders are listed", settle { rows().isNotEmpty() })
        assertEquals(setOf("Insurance Renewal", "Service", "PUC Renewal", "Fitness Certificate"), rows().map { it.reminderType }.toSet())
        // Set equality alone would still pass if a type were repeated. Checking a size of 4
        // against 4 distinct types means each type appears exactly once.
        assertEquals(4, rows().size)

        val puc = rows().first { it.reminderType == "PUC Renewal" }
        reminders.onItemClick(puc)
        // The condition never holds, so settle waits out its whole span, which gives the click's
        // dialog time to show before the latest dialog is read.
        settle(1) { false }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // texts collects the text of every TextView under the dialog's decor view, so the vehicle
        // number may sit in any of them.
        assertTrue("the reminder's vehicle is shown", "GJ01 AB 1234" in texts(dialog.window!!.decorView))
    }

    @Test
    fun theDriversAreListed() {
        val drivers = open("2343", "addDriverTag") as AddDriverOverviewFragment
        fun rows() = drivers.tableAdapter?.getDataList().orEmpty().map { it as AddDriverItem }
        assertTrue("the drivers are listed", settle { rows().isNotEmpty() })
        // containsAll lets the server send more drivers than these four without failing the check.
        assertTrue(rows().map { it.employee }.containsAll(listOf("Ramesh Patel", "Suresh Kumar", "Amit Shah", "Imran Sheikh")))
    }

    @Test
    fun theCompanysGeofencesAreListedForTheFilter() {
        val geofences = open("3194", "GeoFenceTag") as AddGeofenceSummary
        // onGeofenceFilterApplied needs the adapter in place, so the test waits for the screen to
        // make it before applying the filter.
        assertTrue("the screen is made", settle { geofences.tableAdapter != null })
        geofences.onGeofenceFilterApplied(0, "11", "21")
        fun rows() = geofences.tableAdapter?.getDataList().orEmpty().map { it as GeofenceSummaryItem }
        assertTrue("the geofences are listed", settle { rows().isNotEmpty() })
        assertEquals(setOf("Naroda Depot", "Maninagar Bus Depot", "Navrangpura School Zone"), rows().map { it.name }.toSet())
    }

}
