package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlaybackTimelineTripItemBinding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * Trip playback, opened as a running event of the timeline opens it: the screen asks the stand-in
 * for the vehicle's replay, lays its route points on the seek bar, and playing moves the vehicle
 * along them. On a phone-sized screen, so the OSM map is larger than the route's 150 px camera
 * padding.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PlaybackTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // Frames come as the looper's clock passes them, one each 50 ms. Robolectric's default
        // runs each frame at once and moves the clock itself, so while the map keeps animating
        // (playing starts a 1 s camera move every 250 ms) idling the looper never returns.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun loadsTheTripsRouteAndPlaysIt() {
        val screen = openPlayback()
        val seekBar = screen.binding.playbackController.seekBar

        assertTrue("the trips are listed", (screen.binding.bottomSheet.rvTrips.adapter?.itemCount ?: 0) > 0)
        assertTrue("the route is laid on the seek bar", seekBar.max in 2 until 137)

        screen.binding.bottomSheet.cardPlaybackOptions.performClick()
        assertEquals(View.VISIBLE, screen.binding.playbackController.root.visibility)
        assertTrue("playing moves along the route", ReportTestSupport.settle { seekBar.progress >= 3 })
        assertTrue(screen.binding.playbackController.speedText.text.isNotEmpty())
        assertEquals("km/h", screen.binding.playbackController.startTime.text.toString())
        assertTrue(screen.binding.playbackController.checkBox.isChecked)
    }

    @Test
    fun theVideoEntryOpensTheRangesVideoChannels() {
        val screen = openPlayback()
        screen.findViewById<View>(R.id.wx).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PlaybackVideoChannelListActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun aMarkerShownStepsToTheNextAndBack() {
        val screen = openPlayback()
        val rows = screen.binding.bottomSheet.rvTrips
        layOut(rows)
        // The first trip with alerts shows them; the first alert shows its marker.
        val trip = (0 until rows.childCount).map { LayPlaybackTimelineTripItemBinding.bind(rows.getChildAt(it)) }
            .first { (it.recyclerView.adapter?.itemCount ?: 0) > 0 }
        trip.fourthImage.performClick()
        layOut(trip.recyclerView)
        clickable(trip.recyclerView.getChildAt(0))!!.performClick()
        val stoppage = screen.binding.stoppage
        assertTrue("the marker is shown", ReportTestSupport.settle { stoppage.root.isVisible && stoppage.titleText.text.isNotEmpty() })
        fun shown() = listOf(stoppage.titleText.text.toString(), stoppage.tvCount.text.toString(), stoppage.startText.text.toString())
        val first = shown()

        stoppage.nextIcon.performClick()
        ReportTestSupport.settle(1) { false }
        val next = shown()
        assertNotEquals("next shows the following marker", first, next)
        stoppage.previousIcon.performClick()
        ReportTestSupport.settle(1) { false }
        assertEquals("previous shows the first again", first, shown())
    }

    private fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else when (view) {
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /** Playback of vehicle 1001's last two days, opened as a running event of the timeline opens it. */
    private fun openPlayback(): PlaybackActivity {
        val now = System.currentTimeMillis()
        val playbackClass = ReportTestSupport.session.isNewDesign.getPlaybackClass()
        assertEquals(PlaybackActivity::class.java, playbackClass)
        val intent = Intent(RuntimeEnvironment.getApplication(), playbackClass)
            .putExtra("vehicleId", 1001)
            .putExtra("vehicleNo", "GJ01AB1001")
            .putExtra("speedUnit", "km/h")
            .putExtra("vehicleType", "car")
            .putExtra("fromTripDetail", true)
            .putExtra("from", now - 2 * 24 * 3600_000L)
            .putExtra("to", now)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(playbackClass as Class<PlaybackActivity>, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        assertTrue("the replay is loaded", ReportTestSupport.settle { screen.binding.bottomSheet.tabs.tabCount == 4 })
        return screen
    }

}
