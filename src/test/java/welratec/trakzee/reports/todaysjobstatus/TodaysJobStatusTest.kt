/*
 * Checks that today's job status report lists the same jobs, in the same order, after a job's
 * playback is opened from its card and the report is refreshed. The report is reached through
 * home's report drawer after a full login and switched to card view. Job names are read from the
 * laid-out card bindings before the playback and again after the reload. Comparing two ordered
 * lists means both the jobs and their sequence must survive the refresh.
 */
package welratec.trakzee.reports.todaysjobstatus

import androidx.recyclerview.widget.RecyclerView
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
import welratec.trakzee.databinding.LayTodaysJobStatusSummaryCardBinding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * Today's job status (2971), from home's report drawer: a job's playback opens on that job's
 * window, and the report keeps today's jobs when it loads again.
 */
@RunWith(AppTestRunner::class)
class TodaysJobStatusTest {

    private val server = BackendServer()

    /**
     * Login happens inside the test through home, so setup only starts the server.
     */
    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun playingAJobKeepsTheReportOnTodaysJobs() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2971"))
        val summary = report.supportFragmentManager.fragments.filterIsInstance<TodaysJobStatusSummary>().first()
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_card_view)
        val cards = summary.binding.reportCardView.recyclerView
        // Cards exist only once the load is finished and the recycler has laid out at least one
        // child.
        assertTrue("today's jobs show as cards", settle(30) { ReportTestSupport.loaded(summary) && cards.childCount > 0 })
        val jobs = shownJobs(cards)

        ReportTestSupport.tapDrawn(LayTodaysJobStatusSummaryCardBinding.bind(cards.getChildAt(0)).containerThree)
        // The playback class depends on the session's design flag, so the expected name comes from
        // the same lookup the app uses.
        assertEquals(ReportTestSupport.session.isNewDesign.getPlaybackClass().name, shadowOf(report).nextStartedActivity?.component?.className)
        ReportTestSupport.tapMenuItem(report, R.id.menu_refresh)
        assertTrue("the report loads again", settle(30) { ReportTestSupport.loaded(summary) && cards.childCount > 0 })
        // Holds only for cards laid out on screen; rows scrolled out of view are not read by
        // shownJobs.
        assertEquals(jobs, shownJobs(cards))
    }

    /** The job names of the cards laid out, top to bottom. */
    private fun shownJobs(cards: RecyclerView) = (0 until cards.childCount)
        .map { LayTodaysJobStatusSummaryCardBinding.bind(cards.getChildAt(it)).textView12.text.toString() }
}
