package welratec.trakzee.fragment

import android.app.Activity
import android.content.Intent
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.stoppage.StoppageDetailActivity
import welratec.trakzee.reports.stoppage.StoppageMapActivity
import welratec.trakzee.reports.stoppage.StoppageSummary

/**
 * Home's report drawer: it lists the reports the user's rights give, and a report opened from it
 * (the stoppage summary) takes its filter's range and vehicles, asks the stand-in and shows its
 * rows; a row opens the vehicle's stops and a stop its map.
 */
// A phone-sized screen: the stop's map needs a laid-out map view.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReportDrawerTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // The map's tile sources name outside tile servers: their downloads go to a closed local port.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDrawerListsTheReportsOfTheRightsAndAReportShowsItsRowsForTheFilter() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.drawerEntries(home, R.id.reportDrawerFragment)
        assertEquals(listOf(ReportActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        val entries = opened.map { it.getStringExtra("screenId") to it.getStringExtra("screenTag") }
        assertTrue(entries.containsAll(listOf("1228" to "TravelTag", "1217" to "StoppageTag")))
        // Forms are the settings drawer's, not reports.
        assertTrue(entries.none { it.first == "3193" })

        // The stoppage summary, filtered to two vehicles, then to the last two days.
        val report = Robolectric.buildActivity(ReportActivity::class.java, opened.first { it.getStringExtra("screenId") == "1217" })
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val summary = report.supportFragmentManager.findFragmentByTag("StoppageTag") as StoppageSummary
        assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
        summary.onFilterApplied("11", "21", "1001,1002")
        assertTrue("the vehicles' rows are shown", settle { rows(summary).size == 2 })
        assertEquals(setOf("GJ01 AB 1234", "GJ01 CD 5678"), rows(summary).map { it.vehicleNumber }.toSet())
        pickRange(report, summary, days(-2), Calendar.getInstance())
        assertTrue("the vehicles stopped in the range", settle { rows(summary).size == 2 && rows(summary).any { it.totalstop.toInt() > 0 } })

        // A vehicle's row opens its stops for the range, and a stop opens its map.
        val row = rows(summary).first { it.totalstop.toInt() > 0 }
        summary.onItemClick(row)
        val detailIntent = shadowOf(report).nextStartedActivity
        assertEquals(StoppageDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(StoppageDetailActivity::class.java, detailIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the stops are shown", settle { (detail.tableAdapter?.getDataList()?.size ?: 0) > 0 })
        assertEquals(row.vehicleNumber, detail.reportName)
        val stops = detail.tableAdapter!!.getDataList().map { it as StoppageDetailItem }
        assertEquals(row.totalstop.toInt(), stops.size)

        detail.onItemClick(stops[0])
        val mapIntent = shadowOf(detail).nextStartedActivity
        assertEquals(StoppageMapActivity::class.java.name, mapIntent.component!!.className)
        val map = Robolectric.buildActivity(StoppageMapActivity::class.java, mapIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        settle(2) { false }
        assertEquals(stops[0].location, map.binding.titleText.text.toString())
        assertEquals(stops[0].parking, map.binding.detailText.text.toString())

        // A range in which the vehicles sent nothing: the same vehicles, with no stops.
        pickRange(report, summary, days(-30), days(-20))
        assertTrue("the vehicles are shown without stops", settle { rows(summary).size == 2 && rows(summary).all { it.totalstop == "0" } })
    }

    private fun days(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    private fun rows(summary: StoppageSummary) = summary.tableAdapter?.getDataList().orEmpty().map { it as StopSummaryItem }

    /** Opens the report's date filter and answers it with the range, as the date screen does. */
    private fun pickRange(report: Activity, summary: StoppageSummary, from: Calendar, to: Calendar) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis).putExtra("to", to.timeInMillis).putExtra("datePosition", 6))
    }
}
