/*
 * Covers the job temperature summary from drawer entry 3699. One test applies the filter that
 * shows as the report opens. The other opens the filter from the app bar, applies it, widens the
 * range to a week and reads three rows by column title key. Each apply is fired on the first
 * Toolbar found in the dialog's views, and a closed dialog marks it as accepted before the load is
 * awaited.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ReportTestSupport.views

/**
 * The job temperature summary, from home's report drawer, its filter applied as it opens, over the
 * last week: the reefer truck's jobs with the temperatures its sensor read at their start and end, in
 * the columns of the report's own screen.
 */
@RunWith(AppTestRunner::class)
class JobTemperatureSummaryTest {

    /**
     * Each test instance gets its own server, started and stopped around that test.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    /** For a user of several vehicles it opens on its filter, and loads what the filter applies. */
    @Test
    fun itOpensOnItsFilterAndLoadsWhatItApplies() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3699")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        // The fragment's tag is read from the intent's "screenTag" extra.
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as JobTemperatureSummary
        assertTrue("its filter is shown as it opens", settle(30) { summary.filterDialog?.isShowing == true })
        val filter = summary.filterDialog!!
        // The apply item is fired directly on the dialog's first Toolbar, found by walking its
        // decor view.
        views(filter.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.menu_apply, 0)
        assertTrue("the filter is applied", settle { !filter.isShowing })
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
    }

    @Test
    fun theReefersJobsShowTheirTemperatures() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3699")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as JobTemperatureSummary
        // Here the dialog only has to exist. It is opened through the app bar's filter item just
        // below.
        assertTrue("the filter is made", settle(30) { summary.filterDialog != null && summary.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val filter = summary.filterDialog!!
        views(filter.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.menu_apply, 0)
        assertTrue("the filter is applied", settle { !filter.isShowing })
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
        summary.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        // from is 7 × 86,400,000 = 604,800,000 ms before now.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 7 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        // Waits for both the answer and exactly three rows, so a partly filled table is not read.
        assertTrue("the week is listed", settle(45) { ReportTestSupport.loaded(summary) && summary.tableAdapter!!.itemCount == 3 })

        // Reads rows 0 to 2 of the column with the given title key, in table order.
        fun column(key: String) = (0 until 3).map { ReportTestSupport.cell(summary, it, summary.tableAdapter!!.indexOfTitle(key)).text.toString() }
        assertEquals(listOf("Completed Without Error", "Completed With Error", "Completed Without Error"), column("status"))
        // Every job ends warmer than it starts: 5.6 − 4.2 = 1.4, 8.4 − 7.9 = 0.5 and 4.6 − 3.9 =
        // 0.7. The job completed with an error has the highest readings.
        assertEquals(listOf("4.2", "7.9", "3.9"), column("start_temperature"))
        assertEquals(listOf("5.6", "8.4", "4.6"), column("end_temperature"))
    }

}
