package welratec.trakzee.main

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.net.InetSocketAddress
import java.net.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.StartScreen
import welratec.trakzee.adapter.VehicleStatusFilterAdapter
import welratec.trakzee.databinding.ItemObjectStatusFilterBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.remote.MyRetrofit

/** Home after logging in to the backend stand-in: its tabs, and the live tracking map (OSM). */
// A phone-sized screen: the map frames the fleet with a 200 px border.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeLiveTrackingTest {

    private val server = BackendServer()
    private val session get() = SessionHelper.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server.start(BackendServer.configuredPort())
        session.clearPreferences()
        MyRetrofit.reset()
        StartScreen.prepareDevice()
        // The map's tile sources name outside tile servers: their downloads go to a closed local port.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun eachTabShowsItsScreen() {
        val home = loginToHome()
        // Each tab's screen as home_navigation names it; screens still listed out of the build
        // (excluded-sources.txt) are left out here.
        val tabs = listOf(
            R.id.nav_live_tracking to "welratec.trakzee.fragment.LiveTracking",
            R.id.objectStatus to "welratec.trakzee.reports.objectstatus.ObjectStatus",
            R.id.reportDrawerFragment to "welratec.trakzee.fragment.ReportDrawerFragment",
            R.id.settingDrawerFragment to "welratec.trakzee.fragment.SettingDrawerFragment",
            R.id.dashboardFragment to "welratec.trakzee.fragment.dashboard.DashboardFragment"
        ).filter { (_, screen) -> runCatching { Class.forName(screen) }.isSuccess }
        for ((tab, screen) in tabs) {
            home.binding.bottomNav.selectedItemId = tab
            settle(home) { shownScreen(home)?.javaClass?.name == screen }
            val shown = shownScreen(home)
            assertEquals(screen, shown?.javaClass?.name)
            assertTrue(shown!!.isResumed && shown.view?.isAttachedToWindow == true)
        }
    }

    @Test
    fun liveTrackingMapListsTheFleetAndTheStatusFilterNarrowsIt() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        // The status filter narrows the vehicle list that home loads for the filters (company,
        // branch, vehicle): that load is waited for too.
        settle(home) {
            ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 &&
                VTSApplication.getInstance().renameLabelMap[3] != null
        }
        val live = shownScreen(home) as LiveTracking
        // The demo user's fleet at the stand-in (fleet.json): company 11's four vehicles.
        val fleet = 4
        assertEquals(fleet, markerCount(live))
        assertEquals(fleet.toString(), live.binding.customTextView.text.toString())

        // The status list offers the other statuses, each with the count the server gave; pick one
        // that holds some of the fleet but not all of it (NODATA may also hold expired ones).
        val statuses = live.binding.recyclerView.adapter as VehicleStatusFilterAdapter
        val rows = (0 until live.binding.recyclerView.childCount).map { live.binding.recyclerView.getChildAt(it) }
        val (status, count) = rows.map { row ->
            statuses.getItem(live.binding.recyclerView.getChildAdapterPosition(row)) to
                ItemObjectStatusFilterBinding.bind(row).textFilterLabel.text.toString().toInt()
        }.first { it.first != EnumVehicleStatus.NODATA && it.second in 1 until fleet }
        statuses.getOnItemClick()!!.invoke(statuses.getItems().indexOf(status), status)
        settle(home) { markerCount(live) == count }

        assertEquals(count, markerCount(live))
        assertEquals(status.getStatusLabel(live.requireContext()), live.binding.textView.text.toString())
        assertEquals(count.toString(), live.binding.customTextView.text.toString())
    }

    private fun markerCount(live: LiveTracking) = live.osmClusterer?.items?.size ?: 0

    private fun shownScreen(home: BottomNavigationActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Logs in as the stand-in's demo user on the OSM map and opens home as login hands on to it. */
    private fun loginToHome(): BottomNavigationActivity {
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.autoCompleteTextView.setText("demo")
        login.binding.passwordEditText.setText("demo123")
        login.binding.firstButton.performClick()
        settle(login)
        val homeIntent = shadowOf(login).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, homeIntent?.component?.className)
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM)
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        settle(home) { shownScreen(home) is DashboardFragment }
        return home
    }

    /** Runs the main looper in real time (the stand-in answers on other threads) until [done], at most 15 s. */
    private fun settle(activity: Activity, done: () -> Boolean = { false }) {
        val end = System.nanoTime() + Duration.ofSeconds(15).toNanos()
        while (System.nanoTime() < end && shadowOf(activity).peekNextStartedActivity() == null && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
