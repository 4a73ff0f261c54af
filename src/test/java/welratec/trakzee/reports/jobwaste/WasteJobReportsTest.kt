/*
 * Drives two waste job report screens end to end against a local BackendServer, started before and
 * stopped after each test. Both tests go through lastWeek, which logs in, opens the drawer entry,
 * applies the filter and then a seven-day range, and returns the report activity with its summary
 * fragment. A summary row is tapped, and the detail activity the report started is built from that
 * intent. column reads a table column's texts only after layOut has measured and placed the
 * table's lists. tap does the same layout first, then touches a row of the fixed column to open
 * the next level.
 */
package welratec.trakzee.reports.jobwaste

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.objectsummary.ObjectCheckPointActivity
import welratec.trakzee.reports.objectsummary.ObjectDetailActivity

/**
 * The waste job reports over the last week, from home's report drawer: a job summary row opens
 * that job's runs with their planned bins, and an object summary row the vehicle's jobs, a job its
 * bins where they stand.
 */
@RunWith(AppTestRunner::class)
class WasteJobReportsTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun aJobRowListsItsRunsWithTheirPlannedBins() {
        val (report, summary) = lastWeek("3263")
        ReportTestSupport.tapRow(summary, 0)
        // The tapped row starts the detail screen; its intent is taken from the report's started
        // activities, and the detail activity is built from it.
        val runs = ReportTestSupport.build(JobWasteDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        assertEquals(listOf("Running", "Completed", "Completed with issues"), column(runs, "status"))
        assertEquals(listOf("4", "4", "4"), column(runs, "total_checkpoints"))
        assertEquals(listOf("2", "4", "3"), column(runs, "visited_checkpoints"))
        assertTrue("its app bar offers the export once its table is made", ReportTestSupport.appBar(runs).menu.findItem(R.id.action_export).isVisible)
    }

    @Test
    fun aVehiclesJobsOpenWithTheirBins() {
        val (report, summary) = lastWeek("3240")
        ReportTestSupport.tapRow(summary, 0)
        val jobs = ReportTestSupport.build(ObjectDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        assertEquals(listOf("Running", "Completed", "Completed with issues"), column(jobs, "status"))
        // Opening the first job starts the bins screen, so its intent is read from the jobs
        // activity and not from the report.
        tap(jobs, 0)
        val bins = ReportTestSupport.build(ObjectCheckPointActivity::class.java, shadowOf(jobs).nextStartedActivity)
        assertEquals(listOf("Visited", "Visited", "Missed", "Upcoming"), column(bins, "status"))
    }

    /** Opens [screenId] from the drawer, applies its filter from its app bar and picks the last seven days. */
    private fun lastWeek(screenId: String): Pair<ReportActivity, BaseReportFragment<*>> {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, screenId)
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        // The drawer entry's intent carries the tag under which the report added the summary
        // fragment.
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as BaseReportFragment<*>
        // settle's result is asserted, so the test fails here if the filter dialog and the table
        // adapter never both appear.
        assertTrue("the filter is made", settle(30) { summary.filterDialog != null && summary.tableAdapter != null })
        // The filter may already be showing as the report opens, so the menu is tapped only when
        // it is not.
        if (summary.filterDialog?.isShowing != true) ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val dialog = summary.filterDialog!!
        // Apply is sent again on every settle pass until the dialog has closed.
        assertTrue("the filter is applied", settle(45) {
            ReportTestSupport.views(dialog.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
            !dialog.isShowing
        })
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
        // The date filter starts a picker screen for a result; instead of running that screen, the
        // test answers its request directly with a range.
        summary.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        // from lies seven days back: 7 × 86,400,000 ms = 604,800,000 ms before now.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 7 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        assertTrue("the week is listed", settle(45) { ReportTestSupport.loaded(summary) && summary.tableAdapter!!.itemCount > 0 })
        return report to summary
    }

    /** The texts of a detail table's column [key], its rows laid out as on the phone. */
    private fun column(detail: BaseReportDetailActivity<*>, key: String): List<String> {
        // Waits for the shimmer placeholder to be gone and the adapter to hold rows before any row
        // view is read.
        assertTrue("${detail.javaClass.simpleName} lists its rows", settle(30) { detail.binding.shimmerLayout.visibility == View.GONE && (detail.tableAdapter?.itemCount ?: 0) > 0 })
        val rows = layOut(detail).recyclerView
        // The cell's index within each row comes from the adapter's titles, so the column order
        // need not be known here; each cell's text sits in its android.R.id.text1 view.
        val index = detail.tableAdapter!!.indexOfTitle(key)
        // Only the rows that layOut placed are read, so a table taller than the measured height
        // gives fewer texts than its adapter holds.
        return (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(index).findViewById<TextView>(android.R.id.text1)).text.toString() }
    }

    /** Taps [row] of a detail table in its fixed first column, as a finger does. */
    private fun tap(detail: BaseReportDetailActivity<*>, row: Int) {
        val rows = layOut(detail).leftViews
        val view = rows.getChildAt(row)
        // A down and then an up at the centre of the row's view, dispatched to the container; left
        // and top are relative to that container, so the point lies in its coordinates.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            rows.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.left + view.width / 2f, view.top + view.height / 2f, 0))
        }
    }

    /**
     * A RecyclerView creates no row views until it is measured and laid out. Both lists are
     * therefore measured at most 1233 wide and exactly 2673 tall, then placed at the origin, and
     * the table binding is returned for the caller.
     */
    private fun layOut(detail: BaseReportDetailActivity<*>) = detail.binding.tableView.tableLayout.binding.also { table ->
        for (list in listOf(table.leftViews, table.recyclerView)) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, list.measuredWidth, 2673)
        }
    }
}
