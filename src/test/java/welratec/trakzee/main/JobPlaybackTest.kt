package welratec.trakzee.main

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import java.time.Duration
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
import welratec.trakzee.reports.ReportTestSupport

/**
 * Job playback, opened from a waste job's detail (as the waste live tracking opens a job's
 * vehicle) in the new design: the screen shows the job's bins on its planned route, and the
 * vehicle's replay over the job's time, with the stop it made on the way; its sheet, dragged up,
 * shows the job's counts apart from one another.
 */
@RunWith(AppTestRunner::class)
class JobPlaybackTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // Frames come as the looper's clock passes them (see PlaybackTest).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        server.start(BackendServer.configuredPort())
        // The stand-in's user on the new design.
        ReportTestSupport.login(server, "newdesign", "newdesign123")
        // The user's playback settings show stops of 5 minutes and more.
        ReportTestSupport.session.setPlayBackSettings("""{"show_stoppage": true, "stoppage": 5}""")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheJobsBinsRouteAndTheVehiclesReplay() {
        val screen = openJobPlayback()
        with(ReportTestSupport.appBar(screen)) { assertTrue("the app bar shows its title and goes back", !title.isNullOrEmpty() && navigationIcon != null) }
        val sheet = screen.binding.bottomSheetV2Binding
        assertTrue("the replay is loaded", ReportTestSupport.settle(45) { screen.binding.textViewT.text.isNotEmpty() })
        assertTrue("its route is laid on the seek bar", sheet.seekBar.max in 2 until 100)
        assertEquals("Ward 7 morning collection", screen.binding.textViewY.text.toString())
        assertEquals(listOf("4", "2", "1", "1", "West Zone", "Ward 7"),
            listOf(sheet.textView1, sheet.textView2, sheet.textView3, sheet.textView4, sheet.textView5, sheet.textView6)
                .map { it.text.toString() })

        // The sheet, dragged up by its peek, shows each of those labels and values whole on the
        // screen, none over another.
        ReportTestSupport.drag(screen, ReportTestSupport.top(sheet.constraintLayout2) + 20f, 300f)
        val texts = listOf(sheet.tooltipLabel1, sheet.textView1, sheet.tooltipLabel2, sheet.textView2, sheet.tooltipLabel3, sheet.textView3,
            sheet.tooltipLabel4, sheet.textView4, sheet.tooltipLabel5, sheet.textView5, sheet.tooltipLabel6, sheet.textView6)
        texts.forEach { assertTrue("${it.text} shows whole on the screen", ReportTestSupport.drawn(it) != null) }
        assertEquals("none lies over another", emptyList<String>(), ReportTestSupport.overlaps(texts.map { it.text to ReportTestSupport.drawn(it)!! }))

        // On the map: the job's planned route through its four bins and the bins where they stand;
        // at 23.03, 72.6 the stop the vehicle made with the two alerts it raised there; at its
        // depot the replay's start and end flags, its stop there, the vehicle itself and the three
        // alerts there.
        val overlays = mapView(screen.window.decorView)!!.overlays
        val bins = listOf(23.062 to 72.652, 23.05 to 72.632, 23.04 to 72.615, 23.024 to 72.571)
        assertTrue("the planned route", overlays.filterIsInstance<Polyline>().any { line ->
            line.actualPoints.map { it.latitude to it.longitude } == bins })
        val markers = overlays.filterIsInstance<Marker>().map { it.position.latitude to it.position.longitude }
        for (bin in bins) assertTrue("bin at $bin", markers.any { near(it, bin) })
        assertEquals("the stop and its alerts", 3, markers.count { near(it, 23.03 to 72.6) })
        assertEquals("flags, stop, vehicle and alerts at the depot", 7, markers.count { near(it, 23.07 to 72.665) })

        // The sheet closed by its foot, the labels' card turns the markers' labels over, its toggle showing it.
        ReportTestSupport.tapDrawn(sheet.footerView)
        val labels = screen.binding.toggleI.isChecked
        assertTrue("the labels' card is drawn", ReportTestSupport.settle(2) { ReportTestSupport.drawn(screen.binding.cardViewE) != null })
        ReportTestSupport.tapDrawn(screen.binding.cardViewE)
        assertTrue("the labels are turned over", ReportTestSupport.settle(2) { screen.binding.toggleI.isChecked == !labels })

        // The settings' alerts switch, turned each way, shows the stop with its same two alerts, or alone.
        fun shownAtTheStop() = mapView(screen.window.decorView)!!.overlays.filterIsInstance<Marker>()
            .count { it.alpha > 0f && near(it.position.latitude to it.position.longitude, 23.03 to 72.6) }
        ReportTestSupport.tapDrawn(screen.binding.cardViewJ)
        val alerts = ShadowDialog.getLatestDialog().findViewById<CompoundButton>(R.id.KP)
        repeat(2) {
            ReportTestSupport.tapScrolledTo(alerts)
            assertEquals("alerts shown: ${alerts.isChecked}", if (alerts.isChecked) 3 else 1, shownAtTheStop())
        }
    }

    @Test
    fun theSeekBarTappedAtItsEndShowsTheRoutesEnd() {
        val screen = openJobPlayback()
        assertTrue("the replay is loaded", ReportTestSupport.settle(45) { screen.binding.textViewT.text.isNotEmpty() })
        val start = screen.binding.textViewU.text.toString()
        // A finger taps the bar at its right end, where the route ends.
        val bar = screen.binding.bottomSheetV2Binding.seekBar
        val at = ReportTestSupport.drawn(bar)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            bar.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.right - 1f, at.exactCenterY(), 0))
        }
        ReportTestSupport.settle(1) { false }
        assertEquals("the bar is at its end", bar.max, bar.progress)
        assertNotEquals("the time shown is the route's end, not its start", start, screen.binding.textViewU.text.toString())
    }

    /** The job playback, opened from the waste job's detail by its first map button. */
    private fun openJobPlayback(): PlaybackJobActivityV2 {
        val jobIntent = Intent(RuntimeEnvironment.getApplication(), JobDetailWasteActivity::class.java)
            .putExtra("job_id", 9101).putExtra("job_schedule_id", 0).putExtra("job_actual_id", 0)
            .putExtra("vehicleId", 1002)
        val job = Robolectric.buildActivity(JobDetailWasteActivity::class.java, jobIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the job is loaded", ReportTestSupport.settle { job.binding.infoToolbar.textView1.text.isNotEmpty() })
        job.binding.mapButtons.cardView1.performClick()
        val intent = shadowOf(job).nextStartedActivity
        assertEquals(PlaybackJobActivityV2::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(PlaybackJobActivityV2::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().visible().get()
    }

    private fun near(a: Pair<Double, Double>, b: Pair<Double, Double>) =
        Math.abs(a.first - b.first) < 1e-4 && Math.abs(a.second - b.second) < 1e-4

    private fun mapView(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mapView(view.getChildAt(it)) }
        else -> null
    }
}
