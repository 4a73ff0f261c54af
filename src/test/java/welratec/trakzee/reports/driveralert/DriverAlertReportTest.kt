package welratec.trakzee.reports.driveralert

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The driver alert report (2329), opened as the report drawer opens it, for the last three days:
 * each driver's alerts of the types its filter chose (the drivers of the vehicles that raised them),
 * counted per type.
 */
@RunWith(AppTestRunner::class)
class DriverAlertReportTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun eachDriversAlertsOfTheChosenTypesAreCounted() {
        val report = ReportTestSupport.openReport("2329", "DriverAlertReportTag")
        val summary = report.supportFragmentManager.findFragmentByTag("DriverAlertReportTag") as DriverAlertSummary
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))

        // Overspeed (3) and idle (4) alerts, all drivers and severities.
        summary.onFilterApplied("11", "21", "0", "3,4", "0")
        assertTrue("the drivers' alerts are counted", settle(45) { (summary.tableAdapter?.getDataList()?.size ?: 0) == 4 })
        val rows = summary.tableAdapter!!.getDataList().map { it as DriverAlertSummaryModel }
        assertEquals(listOf("Ramesh Patel Overspeed 2", "Ramesh Patel Idle 2", "Suresh Kumar Overspeed 1", "Suresh Kumar Idle 1"),
            rows.map { "${it.driver} ${it.alertType} ${it.noOfAlerts}" })
        assertEquals(listOf("EMP-501", "EMP-501", "EMP-502", "EMP-502"), rows.map { it.employeeNumber })
    }
}
