/*
 * Tests two travel tables end to end. Each opens ReportActivity from home's report drawer and
 * applies the filter dialog as it opens. The date screen is then given a seven-day range before
 * the table is read. A row tap opens a detail activity built from the report's next started
 * intent. The travel detail is checked for its day rows and for where its parts sit on screen,
 * while the toll detail is switched to card view through the session's default view before its row
 * is tapped. firstColumn accepts only rows drawn below the table's header.
 */
package welratec.trakzee.reports.travelsummary

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.welratec.report.overview.FixTableLayout
import java.text.SimpleDateFormat
import java.util.Locale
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
import welratec.trakzee.databinding.LayTollDetailCardItemBinding
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity
import welratec.trakzee.reports.tolldistance.TollDistanceSummary

/**
 * The travel summary's table, from home's report drawer, shows its rows on the screen below its
 * header; a row opens the vehicle's days, whose rows are shown too, below the detail's other parts.
 * The toll distance summary's row opens the vehicle's legs between tolls, numbered from 1 as cards.
 */
@RunWith(AppTestRunner::class)
class TravelTablesTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theSummaryAndItsDetailShowTheirRowsOnTheScreen() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "1228"))
        val summary = report.supportFragmentManager.findFragmentByTag("TravelTag") as TravelSummary
        // Both the filter dialog and the adapter are used right after this, and both appear
        // asynchronously.
        assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
        // Every vehicle (the filter as it opens), then the last seven days.
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val dialog = summary.filterDialog!!
        // Apply is pressed on every poll until the dialog closes, so a press that does not close
        // it is simply repeated.
        assertTrue("the filter is applied", settle(45) {
            ReportTestSupport.views(dialog.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
            !dialog.isShowing
        })
        // Waiting for the filter's own load first keeps its answer from being taken for the
        // seven-day one.
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
        summary.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        // 86,400,000 ms is one day, so "from" is exactly seven days before now.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 7 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        val table = summary.binding.reportTableView.tableLayout
        assertTrue("the vehicles' rows are shown", settle(45) { ReportTestSupport.loaded(summary) && ReportTestSupport.shownRows(table).size == 4 })
        // All four vehicles, in this order, read from the rows on screen.
        assertEquals(listOf("GJ01 AB 1234", "GJ01 CD 5678", "GJ01 EF 9012", "GJ01 GH 3456"), firstColumn(table))

        ReportTestSupport.tapRow(summary, 0)
        val detail = ReportTestSupport.build(TravelDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        val days = detail.binding.tableView.tableLayout
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        // (7 downTo 0) gives eight dates, seven days ago through today, oldest first, because a
        // seven-day span touches eight calendar days.
        val week = (7 downTo 0).map { format.format(now - it * 86_400_000L) }
        assertTrue("the vehicle's days are shown", settle(45) { firstColumn(days) == week })
        // The app bar, then each part the detail shows, one below another within the screen.
        val content = detail.binding.tableView.root.parent as ViewGroup
        // The detail's parts are its app bar plus the shown children of the table's parent; hidden
        // children take no space and are left out.
        val parts = listOf<View>(detail.binding.appBar) + (0 until content.childCount).map { content.getChildAt(it) }.filter { it.isShown }
        // Each span runs from the part's top y on screen to that top plus its height.
        val spans = parts.map { part -> IntArray(2).also { part.getLocationOnScreen(it) }[1].let { it to it + part.height } }
        // zipWithNext pairs neighbours, so each part must start at or below the end of the one
        // above: (0,168),(168,400) passes, (0,168),(150,400) fails.
        assertTrue("the detail's parts stand one below another: $spans", spans.zipWithNext().all { (above, below) -> below.first >= above.second })
        // The last part must end within the display's height.
        assertTrue(spans.last().second <= detail.resources.displayMetrics.heightPixels)
    }

    @Test
    fun theTollDetailsCardsNumberItsTollsFromOne() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3465")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        // The fragment's tag is taken from the drawer intent's screenTag extra instead of being
        // written out.
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as TollDistanceSummary
        assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val dialog = summary.filterDialog!!
        assertTrue("the filter is applied", settle(45) {
            ReportTestSupport.views(dialog.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
            !dialog.isShowing
        })
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
        summary.binding.reportDateFilter.root.performClick()
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 7 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        val table = summary.binding.reportTableView.tableLayout
        assertTrue("the vehicles' rows are shown", settle(45) { ReportTestSupport.loaded(summary) && ReportTestSupport.shownRows(table).isNotEmpty() })

        // The detail opens as cards, the user's default view: the first leg starts at toll 1.
        ReportTestSupport.session.setDefaultReportView(1)
        ReportTestSupport.tapRow(summary, 0)
        val detail = ReportTestSupport.build(TollDistanceDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        val cards = detail.binding.cardView.recyclerView
        // Waits until the recycler is shown and position 0 has a bound view holder.
        assertTrue("the legs are shown as cards", settle(45) { cards.isShown && cards.findViewHolderForAdapterPosition(0) != null })
        val first = LayTollDetailCardItemBinding.bind(cards.findViewHolderForAdapterPosition(0)!!.itemView).eighthText.text.toString()
        // The trailing space in "Toll 1 " keeps a first leg labelled "Toll 10" from passing.
        assertTrue(first, first.startsWith("Toll 1 "))
    }

    /** The first column's texts of the rows that [table] shows, top to bottom, below its header. */
    private fun firstColumn(table: FixTableLayout): List<String> {
        // headerBottom is the header's top on screen plus its height: top 200 and height 56 give
        // 256.
        val headerBottom = IntArray(2).also { table.binding.titleView.getLocationOnScreen(it) }[1] + table.binding.titleView.height
        return ReportTestSupport.shownRows(table).map { row ->
            assertTrue("the row is below the header", IntArray(2).also { row.getLocationOnScreen(it) }[1] >= headerBottom)
            // The first column's text is read from each row's android.R.id.text1 view.
            row.findViewById<TextView>(android.R.id.text1).text.toString()
        }
    }
}
