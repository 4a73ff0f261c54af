/*
 * Checks that the driver job summary, opened from drawer entry 2969, shows its filter without
 * being asked. Applying the filter unchanged closes the dialog, and the report's load then gets an
 * answer.
 */
package welratec.trakzee.reports.driverjob

import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ReportTestSupport.views

/** The driver job summary, from home's report drawer: for a user of several vehicles it opens on its filter. */
@RunWith(AppTestRunner::class)
class DriverJobSummaryTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun itOpensOnItsFilterAndLoadsWhatItApplies() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2969")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        // The fragment's tag comes from the intent's "screenTag" extra, so the lookup follows
        // whatever tag the drawer passed.
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as DriverJobSummary
        assertTrue("its filter is shown as it opens", settle(30) { summary.filterDialog?.isShowing == true })
        val filter = summary.filterDialog!!
        // The toolbar is found by walking the dialog's decor view, and the first Toolbar is taken.
        // Its apply item is fired directly rather than through a drawn tap.
        views(filter.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.menu_apply, 0)
        // A closed dialog marks the apply as accepted. A refused apply leaves it shown, as the
        // other filters do.
        assertTrue("the filter is applied", settle { !filter.isShowing })
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
    }
}
