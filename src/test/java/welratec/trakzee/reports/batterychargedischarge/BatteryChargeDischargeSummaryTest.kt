/*
 * Opens the battery charge/discharge summary through login and its drawer entry, applies its
 * filter, answers its date screen with the last seven days, then checks the table header's layout.
 * Each shown title equal to the ga string is paired with the group cell whose on-screen span
 * covers the title's left edge, and the pairs must read hO then sl, in header order.
 */
package welratec.trakzee.reports.batterychargedischarge

import android.app.Activity
import android.content.Intent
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
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ReportTestSupport.views

/**
 * The battery charge/discharge summary, from home's report drawer: its header tells the total
 * charging events from the charging faults, which share a title, by the group cell above each.
 */
@RunWith(AppTestRunner::class)
class BatteryChargeDischargeSummaryTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theTotalEventAndFaultColumnsAreHeadedApart() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3514")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        // The fragment is looked up by the tag the drawer entry's intent carries, so a different
        // tag makes this cast fail.
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as BatteryChargeDischargeSummary
        assertTrue("the filter is shown", settle(30) { summary.filterDialog?.isShowing == true })
        // Applying from the filter's toolbar lets the report load before the date filter is
        // opened.
        views(summary.filterDialog!!.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
        summary.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        // The date screen's result is faked: from is now minus 7 × 86,400,000 ms, which is seven
        // days.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 7 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        // Waits until the load ends and at least one row is shown, so the header cells are laid
        // out.
        assertTrue("the week is listed", settle(45) { ReportTestSupport.loaded(summary) && ReportTestSupport.shownRows(summary.binding.reportTableView.tableLayout).isNotEmpty() })
        val header = summary.binding.reportTableView.tableLayout.binding.titleView
        // The first child of the header's first child is taken as the row of group cells.
        val groupRow = (header.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        fun x(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]
        val shown = views(header).filterIsInstance<TextView>().filter { it.isShown }
        val groups = shown.filter { it.parent === groupRow }
        val over = shown.filter { it.text.toString() == report.getString(R.string.ga) }
            .map { title -> groups.firstOrNull { x(title) >= x(it) && x(title) < x(it) + it.width }?.text.toString() }
        assertEquals("the group cells over the two ${report.getString(R.string.ga)} columns, of ${shown.map { it.text }}", listOf(report.getString(R.string.hO), report.getString(R.string.sl)), over)
    }
}
