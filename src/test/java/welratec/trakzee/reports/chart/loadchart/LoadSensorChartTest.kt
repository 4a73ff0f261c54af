package welratec.trakzee.reports.chart.loadchart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentLoadSensorChartBinding
import welratec.trakzee.fragment.ReportDrawerFragment
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.chart.temperature.TemperatureChartActivity
import welratec.trakzee.widget.filter.FilterDialogTemperatureChart

/**
 * The load sensor chart from home's report drawer: its filter asks for a vehicle first; for a truck
 * with a load sensor the stand-in gives the load weighed at its positions, one an interval. The
 * temperature chart, from the same list, opens its filter again from its app bar.
 */
@RunWith(AppTestRunner::class)
class LoadSensorChartTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aTrucksLoadIsChartedAtItsPositionsOneAnHour() {
        val report = ReportTestSupport.build(ReportActivity::class.java, chartEntry("3547"))
        val chart = report.supportFragmentManager.fragments.filterIsInstance<LoadSensorChart>().first()
        assertTrue("the chart asks for its filter", settle { chart.filterDialog?.isShowing == true })
        // The last three days, from the report's date screen.
        chart.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        settle(2) { false }
        if (chart.filterDialog?.isShowing != true) ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val filter = FilterFragmentLoadSensorChartBinding.bind(
            chart.filterDialog!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        fun apply() = filter.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)

        // Applied with no vehicle picked, it says so and stays open.
        apply()
        assertEquals(report.getString(R.string.please_select_vehicle), ShadowToast.getTextOfLatestToast())
        assertTrue(chart.filterDialog!!.isShowing)

        filter.radioGroup.findViewById<RadioButton>(R.id.rbVehicle).performClick()
        row(filter.recyclerView, "GJ01 CD 5678").performClick()
        filter.radioGroup.findViewById<RadioButton>(R.id.rbDataInterval).performClick()
        row(filter.recyclerView, report.getString(R.string.onehour)).performClick()
        apply()
        fun rows() = chart.tableAdapter?.getDataList().orEmpty().map { it as LoadChartReportItem.LoadData }
        assertTrue("the loads are charted", settle(30) { rows().size > 1 })
        // Loaded to 8200 kg, down to 1200, up to 7600, down to 900; an hour or more between positions.
        assertEquals(listOf(650.0, 8200.0, 1200.0, 7600.0, 900.0), rows().map { it.actualLoad }.distinct())
        assertTrue(rows().zipWithNext().all { (a, b) -> b.millis - a.millis >= 3_600_000L })
        val line = find(chart.reportChart as View)!!
        // The chart's axis reaches the sensor's capacity, above every load.
        assertEquals(9000f, line.axisLeft.axisMaximum)
        assertEquals(rows().size, line.data.entryCount)
        // Applied again from the app bar, the chart holds one capacity and one minimum line, not four.
        val first = line.data
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        apply()
        assertTrue("the loads are charted again", settle(30) { line.data != null && line.data !== first })
        assertEquals(2, line.axisLeft.limitLines.size)
    }

    @Test
    fun theTemperatureChartsAppBarOpensItsFilterAgain() {
        val report = ReportTestSupport.build(ReportActivity::class.java, chartEntry("3157"))
        val chartIntent = shadowOf(report).nextStartedActivity
        assertEquals(TemperatureChartActivity::class.java.name, chartIntent.component?.className)
        val chart = ReportTestSupport.build(TemperatureChartActivity::class.java, chartIntent)
        ReportTestSupport.appBar(chart).let { assertEquals("its app bar: title, up arrow", chart.getString(R.string.iM) to true, it.title.toString() to (it.navigationIcon != null)) }
        val filter = ShadowDialog.getShownDialogs().filterIsInstance<FilterDialogTemperatureChart>().last()
        assertTrue("the chart asks for its filter", filter.isShowing)
        filter.dismiss()
        ReportTestSupport.tapMenuItem(chart, R.id.sr)
        assertTrue("its app bar's filter opens it again", filter.isShowing)
    }

    /** Logs in and taps the entry [screenId] of the report drawer's charts, by its toggle. */
    private fun chartEntry(screenId: String): Intent {
        val home = ReportTestSupport.loginToHome(server)
        home.binding.bottomNav.selectedItemId = R.id.reportDrawerFragment
        settle { ReportTestSupport.shownScreen(home) is ReportDrawerFragment }
        val drawer = ReportTestSupport.shownScreen(home) as ReportDrawerFragment
        drawer.binding.secondButton.performClick()
        val entries = drawer.binding.list
        entries.measure(0, 0)
        entries.layout(0, 0, 1080, 1920)
        return (0 until entries.childCount).map { entries.getChildAt(it) }.firstNotNullOf { row ->
            row.performClick()
            shadowOf(home).nextStartedActivity?.takeIf { it.getStringExtra("screenId") == screenId }
        }
    }

    /** The row of a filter's [list] that shows [name]. */
    private fun row(list: RecyclerView, name: String): View {
        var found: View? = null
        assertTrue("the filter lists $name", settle {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { LayFilterBinding.bind(it).label.text == name }
            found != null
        })
        return found!!
    }

    private fun find(view: View): LineChart? = when (view) {
        is LineChart -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
