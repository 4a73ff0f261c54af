package welratec.trakzee.main

import android.app.Activity
import android.os.Looper
import android.widget.AutoCompleteTextView
import com.google.android.gms.maps.SupportMapFragment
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
import welratec.trakzee.adapter.AutoCompleteLiveTrackingAdapter
import welratec.trakzee.adapter.VehicleStatusFilterAdapter
import welratec.trakzee.databinding.ItemObjectStatusFilterBinding
import welratec.trakzee.databinding.LayMapTypeListItemBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.BaseGoogleMapFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.shownScreen

/** Home after logging in to the backend stand-in: its tabs, and the live tracking map (OSM, Google). */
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
        settle(home) { ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 }
        val live = shownScreen(home) as LiveTracking
        // The demo user's fleet at the stand-in (fleet.json): company 11's four vehicles.
        val fleet = 4
        assertEquals(fleet, markerCount(live))
        assertEquals(fleet.toString(), live.binding.customTextView.text.toString())

        val (status, count) = pickStatus(home, live, fleet)
        settle(home) { markerCount(live) == count }

        assertEquals(count, markerCount(live))
        assertEquals(status.getStatusLabel(live.requireContext()), live.binding.textView.text.toString())
        assertEquals(count.toString(), live.binding.customTextView.text.toString())
    }

    @Test
    fun liveTrackingOnTheGoogleMapListsTheFleetAndTheStatusFilterNarrowsIt() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        settle(home) { shownScreen(home) is LiveTracking }
        // The login's map is OSM; the live screen's map button offers the login's maps, and Google
        // is chosen there.
        val osm = shownScreen(home) as LiveTracking
        assertEquals(MapProvider.MAP_PROVIDER_OSM, session.getSelectedMapProvider())
        osm.binding.cardFifth.performClick()
        var sheet: MapChangeSheet? = null
        settle(home) {
            sheet = osm.childFragmentManager.findFragmentByTag("MapChange") as? MapChangeSheet
            sheet?.view != null && (sheet!!.binding.recyclerView.adapter?.itemCount ?: 0) > 0
        }
        val maps = sheet!!.binding.recyclerView
        maps.measure(0, 0)
        maps.layout(0, 0, 1080, 1920)
        val rows = (0 until maps.childCount).map { LayMapTypeListItemBinding.bind(maps.getChildAt(it)) }
        assertEquals(listOf("OSM", "GOOGLE"), rows.map { it.textviewTitle.text.toString() })
        rows.first { it.textviewTitle.text.toString() == "GOOGLE" }.root.performClick()
        settle(home) { (shownScreen(home) as? LiveTracking)?.takeIf { it !== osm }?.binding?.customTextView?.text?.toString() == "4" }
        val live = shownScreen(home) as LiveTracking
        assertEquals(MapProvider.MAP_PROVIDER_GOOGLE, session.getSelectedMapProvider())
        // The live map is Google's: the Maps library's map fragment in the screen's map.
        val map = live.childFragmentManager.findFragmentById(R.id.Zq) as BaseGoogleMapFragment
        assertTrue(map.childFragmentManager.findFragmentById(map.binding.mapContainer.id) is SupportMapFragment)
        // Without Play services here the library never hands over its GoogleMap (getMapAsync does
        // not call back), so no markers: the fleet shows in the screen's vehicle search list.
        val fleet = 4
        assertEquals(fleet.toString(), live.binding.customTextView.text.toString())
        assertEquals(fleet, searchList(home).count)

        val (status, count) = pickStatus(home, live, fleet)
        settle(home) { searchList(home).count == count }

        assertEquals(count, searchList(home).count)
        assertTrue((0 until count).all { (searchList(home).getItemAt(it) as LiveTrackingModel).vehicleStatus == status.statusName })
        assertEquals(status.getStatusLabel(live.requireContext()), live.binding.textView.text.toString())
        assertEquals(count.toString(), live.binding.customTextView.text.toString())
    }

    /**
     * Picks from the status list (the other statuses, each with the count the server gave) one
     * that holds some of the [fleet] but not all of it (NODATA may also hold expired ones), and
     * none that the driving vehicle 1001 holds (its status changes as it goes), and applies it.
     */
    private fun pickStatus(home: BottomNavigationActivity, live: LiveTracking, fleet: Int): Pair<EnumVehicleStatus, Int> {
        val driving = (0 until searchList(home).count).map { searchList(home).getItemAt(it) as LiveTrackingModel }
            .filter { it.vehicleId == 1001 }.map { it.vehicleStatus }
        val statuses = live.binding.recyclerView.adapter as VehicleStatusFilterAdapter
        val rows = (0 until live.binding.recyclerView.childCount).map { live.binding.recyclerView.getChildAt(it) }
        val (status, count) = rows.map { row ->
            statuses.getItem(live.binding.recyclerView.getChildAdapterPosition(row)) to
                ItemObjectStatusFilterBinding.bind(row).textFilterLabel.text.toString().toInt()
        }.first { it.first != EnumVehicleStatus.NODATA && it.second in 1 until fleet && it.first.statusName !in driving }
        statuses.getOnItemClick()!!.invoke(statuses.getItems().indexOf(status), status)
        return status to count
    }

    /** The vehicles the live screen's search (in home's toolbar) offers. */
    private fun searchList(home: BottomNavigationActivity): AutoCompleteLiveTrackingAdapter {
        val search = home.binding.toolbar.toolbar.menu.findItem(R.id.menu_search).actionView as MySearchView
        return search.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text).adapter as AutoCompleteLiveTrackingAdapter
    }

    private fun markerCount(live: LiveTracking) = live.osmClusterer?.items?.size ?: 0

    /** Logs in as the stand-in's demo user and opens home as login hands on to it. */
    private fun loginToHome(): BottomNavigationActivity {
        val homeIntent = shadowOf(ReportTestSupport.login(server)).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, homeIntent?.component?.className)
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        // Home loads the filter lists (the user's vehicles) that the live screen's filter is built
        // from when its first data comes; the live screen is opened once they are in.
        settle(home) { shownScreen(home) is DashboardFragment && VTSApplication.getInstance().renameLabelMap[3] != null }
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
