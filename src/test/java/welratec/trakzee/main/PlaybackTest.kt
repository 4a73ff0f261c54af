package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.databinding.LayPlaybackChannelListItemBinding
import welratec.trakzee.databinding.LayPlaybackVideoItemBinding
import welratec.trakzee.databinding.ItemObjectStatusCardBinding
import welratec.trakzee.databinding.LaySpeedBinding
import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoActivity
import welratec.trakzee.main.tooltip.NewDesignVehicle
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.drag
import welratec.trakzee.reports.ReportTestSupport.shownScreen
import welratec.trakzee.reports.ReportTestSupport.top
import welratec.trakzee.reports.objectstatus.ObjectStatus
import welratec.trakzee.reports.ReportTestSupport.views
import welratec.trakzee.widget.DialogPlaybackSpeed

/**
 * Trip playback, opened as a user opens it: home's status tab, a vehicle's card, its signal icon
 * (the timeline), since yesterday, the timeline's playback card. The screen asks the stand-in
 * for the vehicle's replay, lays its route points on the seek bar, and playing moves the vehicle
 * along them to the trip's end, where it stops.
 */
@RunWith(AppTestRunner::class)
class PlaybackTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // Frames come as the looper's clock passes them, one each 50 ms. Robolectric's default
        // runs each frame at once and moves the clock itself, so while the map keeps animating
        // (playing starts a 1 s camera move every 250 ms) idling the looper returns only once the
        // trip has played.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun loadsTheTripsRouteAndPlaysIt() {
        val screen = openPlayback()
        val seekBar = screen.binding.playbackController.seekBar

        assertTrue("the trips are listed", (screen.binding.bottomSheet.rvTrips.adapter?.itemCount ?: 0) > 0)
        assertTrue("the route is laid on the seek bar", seekBar.max in 2 until 137)

        ReportTestSupport.tapDrawn(screen.binding.bottomSheet.cardPlaybackOptions)
        assertTrue("the controller shows", ReportTestSupport.settle(2) { screen.binding.playbackController.root.visibility == View.VISIBLE })
        assertTrue("playing moves along the route", ReportTestSupport.settle { seekBar.progress >= 3 })
        assertTrue(screen.binding.playbackController.speedText.text.isNotEmpty())
        assertEquals("km/h", screen.binding.playbackController.startTime.text.toString())
        assertTrue(screen.binding.playbackController.checkBox.isChecked)
        assertTrue("the trip plays to its end", ReportTestSupport.settle(30) { !screen.binding.playbackController.checkBox.isChecked })
        ReportTestSupport.settle(2) { false }
        assertEquals("playing stops at the trip's end", 0, seekBar.progress)
    }

    @Test
    fun aMarkerShownStepsToTheNextAndBack() {
        val screen = openPlayback()
        val stoppage = screen.binding.stoppage
        // The route's markers on the map, tapped in turn until one shows its detail.
        val map = BaseMapActivity::class.java.getDeclaredField("mapView").also { it.isAccessible = true }.get(screen) as MapView
        assertTrue("a marker is shown", map.overlays.filterIsInstance<Marker>().any { marker ->
            tap(marker, map)
            stoppage.root.isVisible && stoppage.endText.text.isNotEmpty()
        })
        fun shown() = listOf(stoppage.titleText, stoppage.startText, stoppage.endText, stoppage.locationText).map { it.text.toString() }
        val first = shown()

        ReportTestSupport.tapDrawn(stoppage.nextIcon)
        ReportTestSupport.settle(1) { false }
        val next = shown()
        assertNotEquals("next shows the following marker", first, next)
        ReportTestSupport.tapDrawn(stoppage.previousIcon)
        ReportTestSupport.settle(1) { false }
        assertEquals("previous shows the first again", first, shown())
    }

    @Test
    fun seekingBackKeepsThePlayedRouteUpToTheBar() {
        val screen = openPlayback()
        val seekBar = screen.binding.playbackController.seekBar
        seekBar.progress = seekBar.max - 1
        seekBar.progress = 1
        val played = PlaybackActivity::class.java.getDeclaredField("routeSegmentPolyline").also { it.isAccessible = true }
            .get(screen) as Polyline
        assertEquals("the route played up to the bar stays drawn", 1, played.actualPoints.size)
    }

    /** Hands [marker] the tap the map gives it. */
    private fun tap(marker: Marker, map: MapView) {
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").also { it.isAccessible = true }.get(marker)
        (listener as? Marker.OnMarkerClickListener)?.onMarkerClick(marker, map)
        ReportTestSupport.settle(1) { false }
    }

    /** Playback of vehicle 1001 since yesterday, opened from home's status tab through its timeline. */
    private fun openPlayback(): PlaybackActivity {
        val home = ReportTestSupport.loginToHome(server)
        home.binding.bottomNav.selectedItemId = R.id.objectStatus
        assertTrue("the fleet is listed", ReportTestSupport.settle(30) { ((shownScreen(home) as? ObjectStatus)?.tableAdapter?.getDataList()?.size ?: 0) > 0 })
        val tab = shownScreen(home) as ObjectStatus
        // Home's menu shows the tab's vehicles as cards; vehicle 1001's signal icon opens its timeline.
        assertTrue("the tab offers its views", ReportTestSupport.settle { ReportTestSupport.appBar(home).menu.findItem(R.id.menu_view_type).isVisible })
        ReportTestSupport.tapMenuItem(home, R.id.menu_card_view)
        val cards = tab.binding.reportCardView.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        val card = (0 until cards.childCount).map { ItemObjectStatusCardBinding.bind(cards.getChildAt(it)) }
            .first { it.textVehicle.text.toString() == "GJ01 AB 1234" }
        card.iconSignal.performClick()
        val timeline = ReportTestSupport.build(TimeLineWidgetActivity::class.java, shadowOf(home).nextStartedActivity)

        // From yesterday 00:00: the picker's day, hour and minute wheels, then its "to" tab as it is.
        timeline.binding.tvEstimateDuration.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val (day, hour, minute) = views(picker).filterIsInstance<NumberPicker>()
        day.value = day.value - 1
        hour.value = 0
        minute.value = 0
        repeat(2) { views(picker).filterIsInstance<Button>().single().performClick() }
        assertTrue("the timeline is loaded", ReportTestSupport.settle { (timeline.binding.bcTimelineWidget.data?.dataSets?.size ?: 0) > 0 })
        ReportTestSupport.tapDrawn(timeline.binding.llFirst)
        assertTrue("the playback opens", ReportTestSupport.settle(2) { shadowOf(timeline).peekNextStartedActivity() != null })
        val intent = shadowOf(timeline).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, intent.component?.className)
        val screen = ReportTestSupport.build(PlaybackActivity::class.java, intent)
        assertTrue("the replay is loaded", ReportTestSupport.settle { screen.binding.bottomSheet.tabs.tabCount == 4 })
        with(ReportTestSupport.appBar(screen)) { assertEquals(screen.getString(R.string.route_preview), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        return screen
    }

    @Test
    fun theVideoOfThePlayedVehicleIsAsked() {
        ReportTestSupport.login(server)
        val app = RuntimeEnvironment.getApplication()
        val session = ReportTestSupport.session
        // The vehicle's options (its camera) as the single-vehicle screen gets them and hands them on.
        val options = runBlocking {
            MyRetrofit.getInstance(session.getBaseUrl(), session.userId, session.selectedProjectId).create(VtsService::class.java)
                .fetchActivityList(JsonObject().apply { addProperty("user_id", session.userId); addProperty("vehicle_id", 1001) })
        }.data!!
        val now = System.currentTimeMillis()
        val intent = Intent(app, PlaybackActivity::class.java)
            .putExtra("toolTipModel", options)
            .putExtra("vehicleId", 1001)
            .putExtra("vehicleNo", "GJ01 AB 1234")
            .putExtra("imeiNo", 358735070012341L)
            .putExtra("speedUnit", "km/h")
            .putExtra("vehicleType", "car")
            .putExtra("from", now - 6 * 3600_000L)
            .putExtra("to", now)
        val screen = ReportTestSupport.build(PlaybackActivity::class.java, intent)
        assertTrue("the replay is loaded", ReportTestSupport.settle { screen.binding.bottomSheet.tabs.tabCount == 4 })

        // The video entry opens the range's video channels.
        screen.findViewById<View>(R.id.wx).performClick()
        val channels = ReportTestSupport.build(PlaybackVideoChannelListActivity::class.java, shadowOf(screen).nextStartedActivity)
        val channelRows = channels.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        LayPlaybackChannelListItemBinding.bind(channelRows.getChildAt(0)).channelName.performClick()

        val video = ReportTestSupport.build(PlaybackVideoActivity::class.java, shadowOf(channels).nextStartedActivity)
        assertTrue("the road camera's recordings of the played vehicle are listed", ReportTestSupport.settle(30) {
            (video.binding.recyclerView.adapter?.itemCount ?: 0) > 0
        })
        val files = video.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        LayPlaybackVideoItemBinding.bind(files.getChildAt(0)).layout.performClick()
        assertTrue("its stream opens", ReportTestSupport.settle(30) {
            shadowOf(video).peekNextStartedActivity()?.component?.className == LiveVideoLandscapeActivity::class.java.name
        })
        assertEquals(1001, shadowOf(video).nextStartedActivity.getIntExtra("vehicle_id", 0))
    }

    /** The new design's user's playback, opened with the same extras. */
    @Test
    fun theNewDesignsPlaybackOpensAndLoadsTheReplay() {
        ReportTestSupport.login(server, "newdesign", "newdesign123")
        val now = System.currentTimeMillis()
        val playbackClass = ReportTestSupport.session.isNewDesign.getPlaybackClass()
        assertEquals(PlaybackActivityV3::class.java, playbackClass)
        val intent = Intent(RuntimeEnvironment.getApplication(), playbackClass)
            .putExtra("vehicleId", 1001)
            .putExtra("vehicleNo", "GJ01AB1001")
            .putExtra("speedUnit", "km/h")
            .putExtra("vehicleType", "car")
            .putExtra("fromTripDetail", true)
            .putExtra("from", now - 2 * 24 * 3600_000L)
            .putExtra("to", now)
        val controller = Robolectric.buildActivity(PlaybackActivityV3::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        assertTrue("the replay is loaded", ReportTestSupport.settle { screen.binding.bottomSheet.tabLayout.tabCount == 4 })
        assertTrue(!screen.isFinishing)
        // Each of the sheet's tabs, tapped, heads its trips with its own header.
        for (i in listOf(1, 2, 3, 0)) {
            screen.binding.bottomSheet.tabLayout.getTabAt(i)!!.view.performClick()
            assertEquals(i, screen.binding.bottomSheet.tabLayout.selectedTabPosition)
        }
        // Its video entry opens the range's video channels, its share entry the share screen.
        fun opened() = shadowOf(screen).peekNextStartedActivity()?.component?.className
        ReportTestSupport.tapDrawn(screen.findViewById(R.id.wx))
        assertTrue("the video channels open", ReportTestSupport.settle(2) { opened() == PlaybackVideoChannelListActivity::class.java.name })
        ReportTestSupport.tapDrawn(screen.binding.bottomSheet.secondaryCard)
        assertTrue("the share screen opens", ReportTestSupport.settle(2) { opened() == SharePlaybackActivity::class.java.name })
        // Played from the sheet, the replay runs to the trip's end and stops there; its stop
        // leaves the controller for the screen's buttons again.
        val controls = screen.binding.playbackController
        assertTrue("the controller waits for play", !controls.root.isShown)
        ReportTestSupport.tapDrawn(screen.binding.bottomSheet.imageView)
        assertTrue("it plays", ReportTestSupport.settle(2) { controls.root.isShown && controls.checkBox.isChecked })
        assertTrue("the trip plays to its end", ReportTestSupport.settle(60) { !controls.checkBox.isChecked })
        ReportTestSupport.settle(2) { false }
        assertEquals("playing stops at the trip's end", 0, controls.seekBar.progress)
        assertTrue("the controller shows its replay", ReportTestSupport.drawn(controls.iconSecond) != null)
        ReportTestSupport.tapDrawn(controls.iconFirst)
        assertTrue("stop closes the controller", ReportTestSupport.settle(2) { !controls.root.isShown && screen.binding.secondCard.isShown })
    }

    /**
     * The new design's playback, reached as its user reaches it (home's status tab, the vehicle's
     * timeline, its playback item): the sheet dragged up opens, and its trip list scrolled up
     * collapses the sheet's header, whose share the app bar then offers; it opens the share screen.
     */
    @Test
    fun theNewDesignsSheetScrolledUpOffersShare() {
        val home = NewDesignVehicle.home(server, "GJ01 AB 1234")
        val cards = (shownScreen(home) as ObjectStatus).binding.reportCardView.recyclerView
        fun card() = (0 until cards.childCount).map { ItemObjectStatusCardBinding.bind(cards.getChildAt(it)) }
            .firstOrNull { it.textVehicle.text.toString() == "GJ01 AB 1234" }
        assertTrue("the vehicle's card is shown", ReportTestSupport.settle { card() != null })
        card()!!.iconSignal.performClick()
        val timeline = ReportTestSupport.build(TimeLineWidgetActivityV2::class.java, shadowOf(home).nextStartedActivity)
        assertTrue("the timeline is loaded", ReportTestSupport.settle { timeline.binding.barChart.data != null })
        ReportTestSupport.tapMenuItem(timeline, R.id.action_playback)
        val screen = ReportTestSupport.build(PlaybackActivityV3::class.java, shadowOf(timeline).nextStartedActivity)
        val sheet = screen.binding.bottomSheet
        assertTrue("the replay is loaded", ReportTestSupport.settle { sheet.tabLayout.tabCount == 4 })
        fun share() = ReportTestSupport.appBar(screen).menu.findItem(R.id.action_share)?.isVisible == true
        assertTrue("share waits for the header to collapse", !share())

        // The sheet's header, at the screen's foot, dragged to the top; then its trip list.
        drag(screen, top(sheet.constraintLayoutOne) + 20f, 300f)
        assertEquals("the sheet opens to the top", top(sheet.root.parent as View), top(sheet.root))
        val rows = (0 until sheet.recyclerView.childCount).map { sheet.recyclerView.getChildAt(it) }
        assertTrue("its list shows the trips", rows.any { it.height > 0 && top(it) in top(sheet.recyclerView) until screen.window.decorView.height })
        drag(screen, top(sheet.recyclerView) + 600f, top(sheet.recyclerView) - 600f)
        assertEquals("its header is collapsed", -sheet.appBarLayout.totalScrollRange, top(sheet.appBarLayout) - top(sheet.root))
        assertTrue("the app bar offers share", share())
        ReportTestSupport.tapMenuItem(screen, R.id.action_share)
        assertEquals(SharePlaybackActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        // The open sheet's up arrow, drawn in its bar, closes it.
        val up = views(sheet.toolbar).filterIsInstance<ImageButton>().first()
        assertTrue("the sheet's up arrow is drawn", ReportTestSupport.drawn(up) != null)
        ReportTestSupport.tap(sheet.toolbar, up)
        assertTrue("it closes the sheet", ReportTestSupport.settle(2) { BottomSheetBehavior.from(sheet.root).state == BottomSheetBehavior.STATE_COLLAPSED })
    }

    /** The speed picker keeps the speed chosen marked when a search narrows its list. */
    @Test
    fun theSpeedChosenStaysMarkedInASearch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = DialogPlaybackSpeed(activity, R.style.DialogTheme, "km/h")
        // 60, marked as the playback settings mark a speed: by its place in the speed list.
        dialog.setCheckValue(activity.resources.getStringArray(R.array.speed).indexOf("60"))
        dialog.show()
        views(dialog.window!!.decorView).filterIsInstance<SearchView>().single().setQuery("6", false)
        val list = views(dialog.window!!.decorView).filterIsInstance<RecyclerView>().single()
        fun rows(): List<Pair<String, Boolean>> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { LaySpeedBinding.bind(list.getChildAt(it)) }.map { it.txtValue.text.toString() to it.ivIcon.isEnabled }
        }
        assertTrue("the search leaves 60 alone", ReportTestSupport.settle(5) { rows().size == 1 })
        assertEquals(listOf("60km/h" to true), rows())
    }
}
