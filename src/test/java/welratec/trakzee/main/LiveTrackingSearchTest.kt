/*
 * Runs the live tracking search end to end under Robolectric against a BackendServer started and
 * logged into before the test. The test opens the home activity, switches to the live tracking tab
 * and waits until the map's clusterer holds vehicles. It then types a query into the toolbar's
 * search field and checks both the suggestion list and the activity a pick starts. Setup and
 * teardown share the one server field, so start runs before the test and stop after it.
 */
package welratec.trakzee.main

import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.NavHostFragment
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.widget.MySearchView

/**
 * The live tracking map's vehicle search: typing part of a number offers the fleet's vehicles that
 * hold it, and picking one opens that vehicle's own screen.
 */
@RunWith(AppTestRunner::class)
class LiveTrackingSearchTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Logs in against the server that has just started, so this step has to follow start.
        ReportTestSupport.login(server)
        // The map's tile sources name outside tile servers: their downloads go to a closed local port.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun searchOffersMatchingVehiclesAndOpensThePickedOne() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().visible().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        // Before LiveTracking is the primary navigation fragment, the as? cast and the ?: fallback
        // give 0, so settle keeps polling.
        assertTrue("the fleet is on the map", ReportTestSupport.settle {
            ((host.childFragmentManager.primaryNavigationFragment as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0
        })
        val search = home.binding.toolbar.toolbar.menu.findItem(R.id.menu_search).actionView as MySearchView
        val field = search.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
        field.setText("5678")
        // The query "5678" has to leave exactly one suggestion, which the next line reads as a
        // LiveTrackingModel.
        assertTrue("the matching vehicle is offered", ReportTestSupport.settle { field.adapter.count == 1 })
        assertEquals("GJ01 CD 5678", (field.adapter.getItem(0) as LiveTrackingModel).vehicleNumber)

        // Calls the field's click listener directly for position 0, with no parent or view, in
        // place of a tap on the first suggestion.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SingleVehicleActivity::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("GJ01 CD 5678", (opened.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleNumber)
    }
}
