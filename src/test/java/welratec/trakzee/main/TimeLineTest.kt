package welratec.trakzee.main

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.highlight.Highlight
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
import welratec.trakzee.extension.getTimeLineWidgetClass
import welratec.trakzee.reports.ReportTestSupport

/**
 * The vehicle's timeline, opened as the object status list opens it: the day's events from the
 * stand-in are charted one slot per time step, and tapping a running slot shows that event.
 */
@RunWith(AppTestRunner::class)
class TimeLineTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun chartsTheDaysEventsAndShowsATappedOne() {
        val timeLineClass = ReportTestSupport.session.isNewDesign.getTimeLineWidgetClass()
        assertEquals(TimeLineWidgetActivity::class.java, timeLineClass)
        val intent = Intent(RuntimeEnvironment.getApplication(), timeLineClass).putExtra("vehicleId", "1001")
            .putExtra("vehicleNo", "GJ01 AB 1234")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(timeLineClass as Class<TimeLineWidgetActivity>, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val chart = screen.binding.bcTimelineWidget

        assertTrue("the day's events are charted", ReportTestSupport.settle { (chart.data?.dataSets?.size ?: 0) > 0 })
        val sets = chart.data.dataSets
        val running = ContextCompat.getColor(screen, R.color.running_event)
        val stop = ContextCompat.getColor(screen, R.color.stop_event)
        val slot = sets.indexOfFirst { it.color == running && it.getEntryForIndex(0).y == 10f }
        assertTrue("a running event is charted", slot >= 0)
        assertTrue("a stop is charted", sets.any { it.color == stop && it.getEntryForIndex(0).y == 10f })

        val entry = sets[slot].getEntryForIndex(0)
        chart.onChartValueSelectedListener.onValueSelected(entry, Highlight(entry.x, entry.y, slot))
        val shown = ShadowDialog.getLatestDialog()
        assertTrue("the tapped event is shown", shown != null && shown.isShowing)
        assertEquals("Running", shown.findViewById<TextView>(R.id.txtIgnitionStatus).text.toString())
    }
}
