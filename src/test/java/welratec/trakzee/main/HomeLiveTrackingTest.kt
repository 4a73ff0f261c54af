/*
 * Exercises home (BottomNavigationActivity) after login against a local BackendServer. It covers
 * switching tabs, the OSM and Google live maps with their status filter, the locate button, the
 * new-design live map, the filter and map-settings dialogs, expiry notices and the expiry report,
 * notification taps and the status tab. Each test logs in through loginToHome or
 * ReportTestSupport.login; most then switch tabs through bottomNav.selectedItemId and wait with
 * the local settle, which steps the main looper while server threads answer. The helpers
 * pickStatus and searchList read the live screen's status list and the toolbar search's adapter,
 * whose count the Google-map tests use as the number of vehicles shown. Session preferences and
 * the Retrofit client are reset before each test, so no login state or chosen map carries over.
 */
package welratec.trakzee.main

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.widget.MapSettingsDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogLiveTracking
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
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.StartScreen
import welratec.trakzee.adapter.AutoCompleteLiveTrackingAdapter
import welratec.trakzee.adapter.VehicleStatusFilterAdapter
import welratec.trakzee.databinding.ItemObjectStatusFilterBinding
import welratec.trakzee.databinding.LayFilterTrackingBinding
import welratec.trakzee.databinding.LayMapTypeListItemBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.fragment.LiveTrackingV2
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.main.hubspot.SupportMainActivity
import welratec.trakzee.notification.NotificationUtils
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportMapActivity
import welratec.trakzee.reports.objectexpiry.ObjectExpirySummary
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.BaseGoogleMapFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.objectstatus.ObjectStatus
import welratec.trakzee.reports.ReportTestSupport.shownScreen

/**
 * Home after logging in to the backend stand-in: its tabs, the live tracking map (OSM, Google; the
 * new design's, whose vehicles open the new vehicle screen) and the status tab.
 */
@RunWith(AppTestRunner::class)
class HomeLiveTrackingTest {

    /**
     * A new server per test method, stopped in stopServer.
     */
    private val server = BackendServer()
    /**
     * A getter rather than a stored value, so each use asks SessionHelper for the instance of the
     * current application; Robolectric creates a new application for each test.
     */
    private val session get() = SessionHelper.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server.start(BackendServer.configuredPort())
        // Cleared before login so that an earlier test's session, such as a chosen map provider,
        // cannot carry over; the Google test relies on starting with OSM.
        session.clearPreferences()
        // Reset together with the preferences, so that no client built in an earlier test is
        // reused.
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
            // settle itself asserts nothing; the asserts after it report what was shown if the
            // wait ran out. It also stops early if home started another activity.
            settle(home) { shownScreen(home)?.javaClass?.name == screen }
            val shown = shownScreen(home)
            assertEquals(screen, shown?.javaClass?.name)
            // Resumed and attached to a window, so the screen is actually on screen rather than
            // only added.
            assertTrue(shown!!.isResumed && shown.view?.isAttachedToWindow == true)
        }
    }

    @Test
    fun liveTrackingMapListsTheFleetAndTheStatusFilterNarrowsIt() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        // The ?. chain yields 0 until the fragment and its clusterer exist, so the wait only ends
        // once the fleet has been drawn.
        settle(home) { ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 }
        val live = shownScreen(home) as LiveTracking
        // The demo user's fleet at the stand-in (fleet.json): company 11's four vehicles.
        val fleet = 4
        assertEquals(fleet, markerCount(live))
        // The count label shows, as text, the number of vehicles in view.
        assertEquals(fleet.toString(), live.binding.customTextView.text.toString())

        // pickStatus applies a status and returns it with the count its filter row showed; the
        // marker count must then drop to that count.
        val (status, count) = pickStatus(home, live, fleet)
        settle(home) { markerCount(live) == count }

        assertEquals(count, markerCount(live))
        // The status label shows the applied status's label, resolved with the fragment's context.
        assertEquals(status.getStatusLabel(live.requireContext()), live.binding.textView.text.toString())
        assertEquals(count.toString(), live.binding.customTextView.text.toString())
    }

    @Test
    fun liveTrackingsLocateButtonCentresTheMapOnThePhone() {
        // The app may use the phone's location, which the host's start puts in Navrangpura.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        settle(home) { ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 }
        val live = shownScreen(home) as LiveTracking
        // The cast to osmdroid's MapView holds because the login's map provider is OSM.
        val map = live.mapObject as MapView
        // cardSecond is the button that centres the map on the phone.
        ReportTestSupport.tapDrawn(live.binding.cardSecond)
        // The wait is on latitude alone; both coordinates are then checked with a 0.0005 degree
        // tolerance, roughly 55 m of latitude.
        settle(home) { Math.abs(map.mapCenter.latitude - 23.0365) < 0.0005 }
        assertEquals(23.0365, map.mapCenter.latitude, 0.0005)
        assertEquals(72.5611, map.mapCenter.longitude, 0.0005)
    }

    @Test
    fun liveTrackingOnTheGoogleMapListsTheFleetAndTheStatusFilterNarrowsIt() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        settle(home) { shownScreen(home) is LiveTracking }
        // The login's map is OSM; the live screen's map button offers the login's maps, and Google
        // is chosen there.
        val osm = shownScreen(home) as LiveTracking
        // Checked first, so that Google below is a change rather than the starting state.
        assertEquals(MapProvider.MAP_PROVIDER_OSM, session.getSelectedMapProvider())
        // cardFifth opens the map-type sheet.
        ReportTestSupport.tapDrawn(osm.binding.cardFifth)
        var sheet: MapChangeSheet? = null
        // The sheet is looked up inside the poll because it is added after the tap; it is ready
        // once its list's adapter has rows.
        settle(home) {
            sheet = osm.childFragmentManager.findFragmentByTag("MapChange") as? MapChangeSheet
            sheet?.view != null && (sheet!!.binding.recyclerView.adapter?.itemCount ?: 0) > 0
        }
        val maps = sheet!!.binding.recyclerView
        // A RecyclerView makes no child views until it is measured and laid out, so this is done
        // by hand; measure(0, 0) passes UNSPECIFIED specs.
        maps.measure(0, 0)
        maps.layout(0, 0, 1080, 1920)
        val rows = (0 until maps.childCount).map { LayMapTypeListItemBinding.bind(maps.getChildAt(it)) }
        // The order is exact: the OSM row first, then GOOGLE.
        assertEquals(listOf("OSM", "GOOGLE"), rows.map { it.textviewTitle.text.toString() })
        rows.first { it.textviewTitle.text.toString() == "GOOGLE" }.root.performClick()
        // Choosing a provider replaces the LiveTracking fragment, so the wait is for a fragment
        // other than osm whose count label reads 4.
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
        // The search adapter's count takes the place of the marker count used on OSM.
        assertEquals(fleet, searchList(home).count)

        val (status, count) = pickStatus(home, live, fleet)
        settle(home) { searchList(home).count == count }

        assertEquals(count, searchList(home).count)
        // Every listed vehicle must carry the applied status's name, not merely the right number
        // of vehicles.
        assertTrue((0 until count).all { (searchList(home).getItemAt(it) as LiveTrackingModel).vehicleStatus == status.statusName })
        assertEquals(status.getStatusLabel(live.requireContext()), live.binding.textView.text.toString())
        assertEquals(count.toString(), live.binding.customTextView.text.toString())
    }

    @Test
    fun onTheNewDesignTheLiveMapOpensAVehicleOnTheNewVehicleScreen() {
        // login returns the login activity, and the next activity it started is home for the
        // newdesign account.
        val homeIntent = shadowOf(ReportTestSupport.login(server, "newdesign", "newdesign123")).nextStartedActivity
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().visible().get()
        // The same two conditions that loginToHome waits for.
        settle(home) { shownScreen(home) is DashboardFragment && VTSApplication.getInstance().renameLabelMap[3] != null }
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        // This account's live tab shows LiveTrackingV2, and the wait is for all four vehicles in
        // its clusterer rather than any at all.
        settle(home) { ((shownScreen(home) as? LiveTrackingV2)?.osmClusterer?.items?.size ?: 0) == 4 }
        val live = shownScreen(home) as LiveTrackingV2
        assertEquals(4, live.osmClusterer!!.items.size)

        // A tap on a vehicle's marker, where the map drew it.
        val opened = ReportTestSupport.tapMarkers(home, live.mapObject as MapView, live.osmClusterer!!.items).firstOrNull()
        assertEquals(SingleVehicleActivityV2::class.java.name, opened?.component?.className)
        @Suppress("DEPRECATION")
        val vehicle = opened!!.getSerializableExtra("openTooltipModel") as LiveTrackingModel
        // The id must be one of 1001 to 1004; the vehicle number is the failure message, so it
        // shows which vehicle failed.
        assertTrue(vehicle.vehicleNumber, vehicle.vehicleId in 1001..1004)

        val screen = ReportTestSupport.build(SingleVehicleActivityV2::class.java, opened)
        // settle is given 30 here, more than its other calls in this test.
        assertTrue("the vehicle is shown", ReportTestSupport.settle(30) { screen.binding.textFour.text.toString() == vehicle.vehicleNumber })
    }

    @Test
    fun liveMapFilterListsTheCompaniesBranchesAndVehiclesOnTheirTabs() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        settle(home) { ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 }

        // performIdentifierAction runs the toolbar's filter item as a tap would.
        home.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        // The most recently shown dialog; the cast fails if the filter appears as anything other
        // than FilterDialogLiveTracking.
        val filter = ShadowDialog.getLatestDialog() as FilterDialogLiveTracking
        assertTrue("the filter is shown", filter.isShowing)
        // demo's company (accounts.json) and its branch, then its four vehicles.
        val list = filter.findViewById<RecyclerView>(R.id.uM)!!
        // The radio buttons switch this one list between the branch, company and vehicle tabs, and
        // its texts are read after each switch.
        filter.findViewById<RadioButton>(R.id.Ny)!!.performClick()
        // rowTexts lays the list out on each poll, since new rows only become child views after a
        // layout pass.
        assertTrue("the branch tab lists the branch", ReportTestSupport.settle(10) { rowTexts(list).contains("Ahmedabad") })
        filter.findViewById<RadioButton>(R.id.Ry)!!.performClick()
        assertTrue("the company tab lists the company", ReportTestSupport.settle(10) { rowTexts(list).contains("Demo Logistics Pvt Ltd") })
        filter.findViewById<RadioButton>(R.id.tA)!!.performClick()
        assertTrue("the vehicle tab lists the vehicles", ReportTestSupport.settle(10) { rowTexts(list).contains("GJ01 AB 1234") })
    }

    @Test
    fun retickingAVehicleOfThePickedStatusTicksTheFiltersAllRow() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        settle(home) { ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 }
        val live = shownScreen(home) as LiveTracking
        // Only the count is kept; the status itself is not needed here.
        val (_, count) = pickStatus(home, live, 4)
        settle(home) { markerCount(live) == count }

        home.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        val filter = ShadowDialog.getLatestDialog() as FilterDialogLiveTracking
        val list = filter.findViewById<RecyclerView>(R.id.uM)!!
        filter.findViewById<RadioButton>(R.id.tA)!!.performClick()
        // "All" above the vehicles of that status, all ticked; one is unticked and ticked again.
        assertTrue("the vehicle tab lists that status", ReportTestSupport.settle(10) { rowTexts(list); list.childCount == count + 1 })
        fun row(at: Int) = LayFilterTrackingBinding.bind(list.getChildAt(at))
        assertTrue((0..count).all { row(it).checkBox.isChecked })
        // Row 1 is the first vehicle, and unticking it must untick All in row 0.
        row(1).root.performClick()
        // Laid out again after each click, so the rows' check boxes reflect the adapter's update.
        rowTexts(list)
        assertEquals(false, row(0).checkBox.isChecked)
        row(1).root.performClick()
        rowTexts(list)
        assertTrue("All is ticked again", row(0).checkBox.isChecked)
    }

    @Test
    fun mapSettingsStoreTheMapTypeAndTheTodayPathSwitch() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        settle(home) { ((shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) > 0 }

        // The menu_geofence_list item opens the map-settings dialog checked below.
        home.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_geofence_list, 0)
        settle(home) { ShadowDialog.getLatestDialog() is MapSettingsDialog && ShadowDialog.getLatestDialog().isShowing }
        val settings = ShadowDialog.getLatestDialog() as MapSettingsDialog
        // Read before any change, so it can be checked as untouched afterwards.
        val cluster = session.isCluster()
        val todayPath = settings.findViewById<SwitchCompat>(R.id.switchShowTodayPath)!!
        // The expected stored value is the switch's opposite state, so the test works whichever
        // way the switch started.
        val showTodayPath = !todayPath.isChecked
        settings.findViewById<RadioButton>(R.id.rbMapSatellite)!!.performClick()
        todayPath.performClick()
        // Idling runs any work the clicks posted before the session is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, session.getMapTypePosition())
        assertEquals("today's path is stored", showTodayPath, session.isShowTodayPath())
        assertEquals("the cluster setting is left", cluster, session.isCluster())
        settings.findViewById<RadioButton>(R.id.rbMapHybrid)!!.performClick()
        assertEquals(4, session.getMapTypePosition())
    }

    /** The texts of the rows that [list] shows, laid out on a tall screen. */
    private fun rowTexts(list: RecyclerView): List<String> {
        // Exact 1080 by 4000 specs let the list attach views for more rows than a phone-sized
        // screen would fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Collects every TextView's text depth first; other leaf views add nothing. Buttons and
        // check boxes extend TextView, so their labels are collected too.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    @Test
    fun anExpiredVehicleStandsAsExpiredOnTheMapAndInTheExpiryReportWithItsNotice() {
        // The unpaid account: vehicle 1005's subscription has expired, so the server keeps its data back.
        val homeIntent = shadowOf(ReportTestSupport.login(server, "unpaid", "unpaid123")).nextStartedActivity
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()

        // Home syncs the objects' expiry and tells of the expired one in the expiry notice.
        val notices = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Polls for the notification posted under id 100, since the sync answers on other threads.
        assertTrue("the expiry notice is posted", ReportTestSupport.settle(40) { notices.getNotification(100) != null })
        val notice = notices.getNotification(100)
        assertEquals(home.getString(R.string.OBJECT_EXPIRY_SUMMARY), shadowOf(notice).contentTitle)
        // Only the vehicle number is looked for in the text, not its exact wording.
        assertTrue("GJ18 JK 7890" in shadowOf(notice).contentText.toString())

        // The live map lists it as expired (a vehicle without data).
        settle(home) { VTSApplication.getInstance().renameLabelMap[3] != null }
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        // The adapter is read again on each call, so each poll sees the latest data.
        fun listed() = (0 until searchList(home).count).map { searchList(home).getItemAt(it) as LiveTrackingModel }
        assertTrue("the fleet is listed", ReportTestSupport.settle(40) { listed().any { it.vehicleId == 1005 } })
        // single fails if vehicle 1005 is listed twice.
        val expired = listed().single { it.vehicleId == 1005 }
        assertTrue(expired.isExpire)
        assertEquals("NODATA", expired.vehicleStatus)

        // Its notice opens the object expiry report, which lists it as expired.
        val tapped = shadowOf(notice.contentIntent).savedIntent
        val noticedHome = Robolectric.buildActivity(BottomNavigationActivity::class.java, tapped).setup().get()
        // That home hands straight on to the report screen, whose screenId and screenTag extras
        // pick the report.
        val reportIntent = shadowOf(noticedHome).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, reportIntent?.component?.className)
        assertEquals("0000", reportIntent.getStringExtra("screenId"))
        val report = ReportTestSupport.build(ReportActivity::class.java, reportIntent)
        // The report fragment is found by the screenTag extra.
        val summary = report.supportFragmentManager.findFragmentByTag(reportIntent.getStringExtra("screenTag")) as ObjectExpirySummary
        // tableAdapter may still be null before the data arrives, which gives an empty list.
        fun rows() = summary.tableAdapter?.getDataList().orEmpty().map { it as ObjectExpiryItem }
        assertTrue("the expiry report lists the objects", ReportTestSupport.settle(40) { rows().isNotEmpty() })
        assertEquals("Expired", rows().single { it.vehicleNumber == "GJ18 JK 7890" }.statusName)
    }

    @Test
    fun aTappedNotificationOpensItsScreenFromHome() {
        loginToHome()
        // The tap intents of the alert, e-lock request and CRM notifications, as NotificationUtils builds them.
        // Each is cancelled once read: their request codes are random (1-1000), and where two meet,
        // Robolectric adds the second's extras to the first's intent instead of replacing them.
        fun tapped(alertType: Int): Intent {
            // The arguments are positional and only alertType varies between the three calls, so
            // it alone decides which screen the tap opens.
            val notice = NotificationUtils(RuntimeEnvironment.getApplication()).getAndroidChannelNotification(
                session, "Overspeed", "GJ01 AB 1234 at 82 km/h", "no sound", "", alertType, 1001, "GJ01 AB 1234", "",
                "23.0225", "72.5714", "Navrangpura", "Overspeed", 77, "Ramesh Patel", "Tata Ace"
            ).build()
            // The pending intent is cancelled once read, so a later notice that draws the same
            // random request code cannot merge its extras into this one.
            return shadowOf(notice.contentIntent).savedIntent.also { notice.contentIntent.cancel() }
        }
        // Builds a fresh home with the tapped intent and returns what it started next, or null if
        // it started nothing.
        fun opened(intent: Intent): Intent? =
            shadowOf(Robolectric.buildActivity(BottomNavigationActivity::class.java, intent).setup().get()).nextStartedActivity

        val alert = opened(tapped(0))
        assertEquals(ReportMapActivity::class.java.name, alert?.component?.className)
        // The map data joins with --- the coordinates as lat,lng, then the place, the vehicle
        // number, the last argument and the second-to-last argument, in that order.
        assertEquals("23.0225,72.5714---Navrangpura---GJ01 AB 1234---Tata Ace---Ramesh Patel", alert!!.getStringExtra("reportMapData"))
        assertEquals("Overspeed", alert.getStringExtra("reportMapTitle"))

        val eLock = opened(tapped(8))
        assertEquals(ReportActivity::class.java.name, eLock?.component?.className)
        // Compared as a pair, so a mismatch shows both extras at once.
        assertEquals("4162" to "4162", eLock!!.getStringExtra("screenId") to eLock.getStringExtra("screenTag"))

        assertEquals(SupportMainActivity::class.java.name, opened(tapped(9))?.component?.className)
    }

    /**
     * Picks from the status list (the other statuses, each with the count the server gave) one
     * that holds some of the [fleet] but not all of it (NODATA may also hold expired ones), and
     * none that the driving vehicle 1001 holds (its status changes as it goes), and applies it.
     */
    private fun pickStatus(home: BottomNavigationActivity, live: LiveTracking, fleet: Int): Pair<EnumVehicleStatus, Int> {
        // Vehicle 1001's current statuses are excluded because its status can change while the
        // test runs, which would make the row's count wrong.
        val driving = (0 until searchList(home).count).map { searchList(home).getItemAt(it) as LiveTrackingModel }
            .filter { it.vehicleId == 1001 }.map { it.vehicleStatus }
        val statuses = live.binding.recyclerView.adapter as VehicleStatusFilterAdapter
        // Only rows the list has drawn are considered, so a status whose row is not laid out
        // cannot be picked.
        val rows = (0 until live.binding.recyclerView.childCount).map { live.binding.recyclerView.getChildAt(it) }
        // Each row's adapter position gives its status, and its label text, parsed as an Int,
        // gives its count. With a fleet of 4, a row reading 2 qualifies, while 0 or 4 does not.
        val (status, count) = rows.map { row ->
            statuses.getItem(live.binding.recyclerView.getChildAdapterPosition(row)) to
                ItemObjectStatusFilterBinding.bind(row).textFilterLabel.text.toString().toInt()
        }.first { it.first != EnumVehicleStatus.NODATA && it.second in 1 until fleet && it.first.statusName !in driving }
        // The adapter's click callback is called directly, with the status's index in the full
        // item list rather than its row position.
        statuses.getOnItemClick()!!.invoke(statuses.getItems().indexOf(status), status)
        return status to count
    }

    /** The vehicles the live screen's search (in home's toolbar) offers. */
    private fun searchList(home: BottomNavigationActivity): AutoCompleteLiveTrackingAdapter {
        // The search view lives in home's toolbar menu, and its text field's adapter holds the
        // vehicles it offers.
        val search = home.binding.toolbar.toolbar.menu.findItem(R.id.menu_search).actionView as MySearchView
        return search.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text).adapter as AutoCompleteLiveTrackingAdapter
    }

    @Test
    fun theStatusTabListsTheVehiclesAndStatusPicked() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.objectStatus
        settle(home) { shownScreen(home) is ObjectStatus }
        val tab = shownScreen(home) as ObjectStatus
        fun rows() = tab.tableAdapter?.getDataList().orEmpty().map { it as ObjectStatusItem }
        // Waits until exactly four rows are in the table.
        assertTrue("the fleet is listed", ReportTestSupport.settle(30) { rows().size == 4 })
        // Each vehicle's status at this first load is kept so that the second filter's expected
        // rows can be worked out from it.
        val statusOf = rows().associate { it.vehicleNumber to it.vehicleStatus }
        assertEquals(setOf("GJ01 AB 1234", "GJ01 CD 5678", "GJ01 EF 9012", "GJ01 GH 3456"), statusOf.keys)

        // Two vehicles picked in its filter, then only those of the first one's status.
        tab.onFilterApplied("11", "21", "1001,1003", EnumVehicleStatus.ALL, StatusSince.ALL, "", "")
        assertTrue("the vehicles picked are listed", ReportTestSupport.settle(30) {
            rows().map { it.vehicleNumber }.toSet() == setOf("GJ01 AB 1234", "GJ01 EF 9012")
        })
        // first throws if the vehicle's status name matches no EnumVehicleStatus.
        val status = EnumVehicleStatus.values().first { it.statusName == statusOf.getValue("GJ01 AB 1234") }
        tab.onFilterApplied("11", "21", "1001,1002,1003,1004", status, StatusSince.ALL, "", "")
        // Expected are the vehicles that had that status at the first load. If two of the four
        // shared it, both must be listed.
        val expected = statusOf.filterValues { it == status.statusName }.keys
        assertTrue("the vehicles of that status are listed", ReportTestSupport.settle(30) { rows().map { it.vehicleNumber }.toSet() == expected })
        // Each row has the tab's columns, the vehicle's name first.
        assertEquals(listOf("0bject_name", "status", "speed", "ignition_status"), rows()[0].getTableRowData().map { it.keyItem }.take(4))
    }

    @Test
    fun aVehiclesCardOnTheStatusTabOpensItsScreen() {
        val home = loginToHome()
        home.binding.bottomNav.selectedItemId = R.id.objectStatus
        settle(home) { shownScreen(home) is ObjectStatus }
        val tab = shownScreen(home) as ObjectStatus
        // recyclerAdapter feeds the card view, and its items are read as ObjectStatusItem.
        fun cards() = tab.recyclerAdapter?.getItems().orEmpty().map { it as ObjectStatusItem }
        assertTrue("the fleet is listed", ReportTestSupport.settle(30) { cards().size == 4 })
        // Switches the tab to its card view through home's menu.
        ReportTestSupport.tapMenuItem(home, R.id.menu_card_view)
        val list = tab.binding.reportCardView.recyclerView
        // Laid out by hand so that the view holders exist before findViewHolderForAdapterPosition
        // is called.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The card is found by its vehicle's index in the adapter, not by a fixed position.
        list.findViewHolderForAdapterPosition(cards().indexOfFirst { it.vehicleNumber == "GJ01 AB 1234" })!!.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SingleVehicleActivity::class.java.name, opened?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("GJ01 AB 1234", (opened!!.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleNumber)
    }

    /**
     * 0 until the clusterer exists.
     */
    private fun markerCount(live: LiveTracking) = live.osmClusterer?.items?.size ?: 0

    /** Logs in as the stand-in's demo user and opens home as login hands on to it. */
    private fun loginToHome(): BottomNavigationActivity {
        val homeIntent = shadowOf(ReportTestSupport.login(server)).nextStartedActivity
        // Fails at once if login started something other than home.
        assertEquals(BottomNavigationActivity::class.java.name, homeIntent?.component?.className)
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        // Home loads the filter lists (the user's vehicles) that the live screen's filter is built
        // from when its first data comes; the live screen is opened once they are in.
        settle(home) { shownScreen(home) is DashboardFragment && VTSApplication.getInstance().renameLabelMap[3] != null }
        return home
    }

    /** Runs the main looper in real time (the stand-in answers on other threads) until [done], at most 15 s. */
    private fun settle(activity: Activity, done: () -> Boolean = { false }) {
        // A 15 s wall-clock deadline; when it runs out, settle returns without failing.
        val end = System.nanoTime() + Duration.ofSeconds(15).toNanos()
        // It also stops as soon as the activity has started another one; peek leaves that intent
        // in place for nextStartedActivity to read.
        while (System.nanoTime() < end && shadowOf(activity).peekNextStartedActivity() == null && !done()) {
            // idleFor advances the paused main looper's clock by 100 ms and runs whatever is due,
            // while the sleep gives the server threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
