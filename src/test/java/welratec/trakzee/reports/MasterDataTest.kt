package welratec.trakzee.reports

import android.content.Intent
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.addobject.AddObjectOverviewFragment
import welratec.trakzee.reports.vehicleactivation.VehicleActivationOverviewFragment

/**
 * The settings drawer's master data, opened in ReportActivity with the extras the drawer sends:
 * the objects (the user's vehicles) and their activations.
 */
@RunWith(AppTestRunner::class)
class MasterDataTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // The server has to be running before login, which talks to it, so every test starts
        // already signed in.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    private fun open(screenId: String, tag: String): Fragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", screenId).putExtra("screenTag", tag)
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The double bang throws if the screen id did not lead ReportActivity to add a fragment
        // under this tag.
        return report.supportFragmentManager.findFragmentByTag(tag)!!
    }

    @Test
    fun theObjectsAreListed() {
        val objects = open("2253", "addObjectTag") as AddObjectOverviewFragment
        // tableAdapter stays null until the screen makes it. orEmpty turns that null into an empty
        // list, so settle keeps polling, and a row of any other type would fail the cast.
        fun rows() = objects.tableAdapter?.getDataList().orEmpty().map { it as AddObjectOverview }
        assertTrue("the objects are listed", settle { rows().isNotEmpty() })
        assertTrue(rows().any { it.vehicleNumber == "GJ01 AB 1234" && it.imeiNumber == "358735070012341" })
    }

    @Test
    fun theVehicleActivationsAreListed() {
        val activations = open("3948", "vehicleActivationTag") as VehicleActivationOverviewFragment
        fun rows() = activations.tableAdapter?.getDataList().orEmpty().map { it as VehicleActivationOverviewItem }
        assertTrue("the activations are listed", settle { rows().isNotEmpty() })
        assertTrue(rows().any { it.registrationNumber == "GJ01 AB 1234" && it.imeiNo == "358735070012341" })
    }
}
