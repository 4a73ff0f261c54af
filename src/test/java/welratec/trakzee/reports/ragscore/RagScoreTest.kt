/*
 * Logs in against a local BackendServer, opens report 2205 from home's report drawer, waits for
 * its filter dialog and applies it, then answers the date filter as if its picker had returned a
 * range. The reload for that range must leave the score's table with no shown rows, and the report
 * activity must not be finishing.
 */
package welratec.trakzee.reports.ragscore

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

/** The RAG score, from home's report drawer: a period in which nobody drove scores no driver. */
@RunWith(AppTestRunner::class)
class RagScoreTest {

    /**
     * JUnit builds a new test-class instance for each test, so each test gets its own server,
     * started on the configured port before it and stopped after it.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun aPeriodWithoutDrivingListsNoDriver() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2205")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        // The fragment is looked up by the tag that the drawer entry's intent carries in its
        // "screenTag" extra; the cast throws if the screen under that tag is not a RagScore.
        val score = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as RagScore
        assertTrue("its filter is shown", settle(30) { score.filterDialog?.isShowing == true })
        val filter = score.filterDialog!!
        // The filter applies once its drivers are listed.
        assertTrue("the filter is applied", settle(30) {
            // The apply tap is repeated on every poll until the dialog closes, so an early tap
            // that leaves it open is simply tried again.
            views(filter.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
            !filter.isShowing
        })
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(score) })

        // Ten to nine days ago, before the fleet's positions.
        score.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        // Answers the activity that the date filter's click started, as its picker would:
        // 86_400_000 ms is one day, so from is now minus 864,000,000 ms and to is now minus
        // 777,600,000 ms, a one-day window.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 10 * 86_400_000L).putExtra("to", now - 9 * 86_400_000L).putExtra("datePosition", 6))
        assertTrue("the period's load is answered", settle(45) { ReportTestSupport.loaded(score) })
        // Only the table's shown rows are counted, so an empty period must show none at all.
        assertEquals("no driver is listed", 0, ReportTestSupport.shownRows(score.binding.reportTableView.tableLayout).size)
        assertTrue("the report stays open", !report.isFinishing)
    }
}
