package welratec.trakzee.main

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.highlight.Highlight
import java.util.Calendar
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
import welratec.trakzee.databinding.LayTimelineTextviewBinding
import welratec.trakzee.extension.getTimeLineWidgetClass
import welratec.trakzee.reports.ReportTestSupport

/**
 * The vehicle's timeline, opened as the object status list opens it: the day's events from the
 * stand-in are charted one slot per time step, and tapping a running slot shows that event. Its
 * summary gives the range picked as the total duration, its parts adding up to it.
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
        // The design flag picks the screen class, and the assert pins it to
        // TimeLineWidgetActivity, so the unchecked cast below holds.
        val timeLineClass = ReportTestSupport.session.isNewDesign.getTimeLineWidgetClass()
        assertEquals(TimeLineWidgetActivity::class.java, timeLineClass)
        val intent = Intent(RuntimeEnvironment.getApplication(), timeLineClass).putExtra("vehicleId", "1001")
            .putExtra("vehicleNo", "GJ01 AB 1234")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(timeLineClass as Class<TimeLineWidgetActivity>, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val chart = screen.binding.bcTimelineWidget
        // The data or its sets are null before the first answer arrives, so a missing set counts
        // as zero.
        assertTrue("the day's events are charted", ReportTestSupport.settle { (chart.data?.dataSets?.size ?: 0) > 0 })

        // The last 26 hours, which hold the vehicle's last stop whatever the time of day.
        screen.binding.tvEstimateDuration.performClick()
        // The duration field is tapped as a user would tap it, and then the picker's callback is
        // called directly with now minus 26 hours to now.
        screen.onDateRangeSelected(Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -26) }, Calendar.getInstance())
        val running = ContextCompat.getColor(screen, R.color.running_event)
        val stop = ContextCompat.getColor(screen, R.color.stop_event)
        // A slot counts as charted when its first entry's y is 10; sets are matched by the running
        // and stop color resources.
        fun charted(color: Int) = chart.data?.dataSets.orEmpty().any { it.color == color && it.getEntryForIndex(0).y == 10f }
        assertTrue("a running event and a stop are charted", ReportTestSupport.settle { charted(running) && charted(stop) })
        val sets = chart.data.dataSets
        // slot is the index of the data set and is passed as Highlight's dataSetIndex, so the
        // listener resolves the same set.
        val slot = sets.indexOfFirst { it.color == running && it.getEntryForIndex(0).y == 10f }

        val entry = sets[slot].getEntryForIndex(0)
        // The listener is invoked directly instead of through a touch, so no hit test on the chart
        // is involved.
        chart.onChartValueSelectedListener.onValueSelected(entry, Highlight(entry.x, entry.y, slot))
        val shown = ShadowDialog.getLatestDialog()
        assertTrue("the tapped event is shown", shown != null && shown.isShowing)
        assertEquals("Running", shown.findViewById<TextView>(R.id.txtIgnitionStatus).text.toString())
    }

    @Test
    fun theSummaryGivesTheRangesWholeDurationAndItsParts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TimeLineWidgetActivity::class.java).putExtra("vehicleId", "1002")
            .putExtra("vehicleNo", "GJ01 CD 5678")
        val controller = Robolectric.buildActivity(TimeLineWidgetActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        // The day's summary comes first, so that its late answer can't overwrite a range picked after it.
        assertTrue("the day's summary is shown", ReportTestSupport.settle { value(screen.binding.tvEstimateDurationValueTwo).isNotEmpty() })

        // Yesterday 06:00 to 18:00, then 08:00 to 09:30: the total is the range, the parts add up to it.
        for ((range, total) in listOf(Pair(6 to 18 * 60, "12:00:00"), Pair(8 to 9 * 60 + 30, "01:30:00"))) {
            // range.second is minutes of the day: 18 × 60 = 1080 is 18:00 and 9 × 60 + 30 = 570 is
            // 09:30, so the totals are 12 hours and 1.5 hours. Seconds are zeroed so the range is
            // whole minutes, and to is cloned from from, so both share the same milliseconds.
            val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, range.first); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
            // Dividing by 60 and taking the remainder splits the minutes into hour and minute; for
            // example, 570 gives 9 and 30.
            val to = (from.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, range.second / 60); set(Calendar.MINUTE, range.second % 60) }
            screen.binding.tvEstimateDuration.performClick()
            screen.onDateRangeSelected(from, to)
            val hours = screen.getString(R.string.hours_unit)
            assertTrue("the range's total is shown", ReportTestSupport.settle { value(screen.binding.tvEstimateDurationValueTwo) == "$total $hours" })
            // Each part drops the hours suffix and splits into H:M:S seconds; for example,
            // 01:30:00 gives 3600 + 1800 = 5400. A value without three colon-separated fields
            // fails the destructuring.
            val parts = listOf(screen.binding.tvDriverBehavious, screen.binding.tvEstimateDurationValue, screen.binding.tvAdjustmentValue, screen.binding.tvCloseTime)
                .map { value(it).removeSuffix(" $hours").split(":").let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toInt() } }
            // The totals come to 43200 seconds for 12:00:00 and 5400 seconds for 01:30:00, and the
            // four parts must add up to exactly that.
            assertEquals(total.split(":").let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toInt() }, parts.sum())
        }
    }

    /**
     * Each field is a ViewGroup whose first child is a LayTimelineTextview layout, and the value
     * is that layout's secondTextView.
     */
    private fun value(field: android.view.ViewGroup) = LayTimelineTextviewBinding.bind(field.getChildAt(0)).secondTextView.text.toString()
}
