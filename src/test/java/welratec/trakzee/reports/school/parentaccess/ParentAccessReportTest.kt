package welratec.trakzee.reports.school.parentaccess

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The school's parent access report, opened from home's report drawer: for the school and branch
 * its filter gives, it lists the parents with their children and app use, and a parent's row
 * opens that parent's app logins.
 */
@RunWith(AppTestRunner::class)
class ParentAccessReportTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theFilteredSchoolsParentsAreListedAndAParentOpensItsAppLogins() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3751")
        assertEquals(ReportActivity::class.java.name, opened.component!!.className)

        val report = Robolectric.buildActivity(ReportActivity::class.java, opened)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val summary = report.supportFragmentManager.findFragmentByTag(opened.getStringExtra("screenTag")) as ParentAccessSummaryReport
        assertTrue("the report's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
        summary.onFilterApplied("11", "21", "")
        assertTrue("the school's parents are shown", settle(30) { parents(summary).size == 3 })
        assertEquals(listOf("Amit Shah", "Nisha Mehta", "Rahul Joshi"), parents(summary).map { it.parentName })
        val parent = parents(summary)[0]
        assertEquals("Riya Shah", parent.studentName)
        assertEquals(2, parent.devicesRegistered)
        assertEquals(1, parent.loginDevices)
        assertEquals("14-12-2026 06:58 AM", parent.login)

        // The parent's row opens its logins, latest first, with the devices they came from.
        summary.onItemSelected(parent)
        val detailIntent = shadowOf(report).nextStartedActivity
        assertEquals(ParentAppUsageDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(ParentAppUsageDetailActivity::class.java, detailIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the parent's logins are shown", settle(30) { (detail.tableAdapter?.getDataList()?.size ?: 0) > 0 })
        val logins = detail.tableAdapter!!.getDataList().map { it as ParentAppUsageItem }
        assertEquals(listOf("Samsung SM-A515F", "iPhone 12", "Samsung SM-A515F"), logins.map { it.model })
        assertTrue(logins.all { it.pid == 951 })
        assertEquals(listOf("", "13-12-2026 08:40 PM", "12-12-2026 09:15 PM"), logins.map { it.logout })
    }

    private fun parents(summary: ParentAccessSummaryReport) =
        summary.tableAdapter?.getDataList().orEmpty().map { it as ParentAccessItem }
}
