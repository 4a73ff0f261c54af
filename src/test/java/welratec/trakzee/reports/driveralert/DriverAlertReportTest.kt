/*
 * Runs the driver alert report end to end against a backend server that each test starts and
 * stops. The steps go in order: log in, open the drawer entry, answer the report's date screen,
 * set alert types and severity in the filter dialog, then read the summary's table rows. A row tap
 * starts the detail screen, which is built from the started intent. The filter binding is made
 * once and used again after the filter is reopened from the app bar, so the test expects the
 * reopened filter to be the same dialog.
 */
package welratec.trakzee.reports.driveralert

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentDriverTypeAlertBinding
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.databinding.LaySeverityFilterRadioBinding
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The driver alert report (2329), opened from home's report drawer, for the last three days: each
 * driver's alerts of the types and severity its filter chose (the drivers of the vehicles that
 * raised them), counted per type; a row opens that driver's alerts of its type.
 */
@RunWith(AppTestRunner::class)
class DriverAlertReportTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in start
     * and stopped in stop.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        // Started before any login, because loginToHome talks to this server.
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun eachDriversAlertsOfTheChosenTypesAndSeverityAreCounted() {
        val home = ReportTestSupport.loginToHome(server)
        // openDrawerEntry returns the intent that the drawer started for entry 2329. Building
        // ReportActivity from that intent adds the summary fragment that the next line finds by
        // tag.
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2329"))
        val summary = report.supportFragmentManager.findFragmentByTag("DriverAlertReportTag") as DriverAlertSummary
        // Both the adapter and the dialog are awaited so that the date click and the filter lookup
        // below never reach them before they exist.
        assertTrue("the report and its filter are made", settle { summary.tableAdapter != null && summary.filterDialog != null })
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        // Answers the date screen as if a range were picked: from is 3 × 86,400,000 = 259,200,000
        // ms before now, and to is now.
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        // Not asserted, because this only lets the new range's load finish before the filter is
        // opened.
        settle(30) { ReportTestSupport.loaded(summary) }

        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val dialog = summary.filterDialog!!
        // The first child of the dialog's content view is the root of the filter layout, so
        // binding it gives typed access to its tabs, list and toolbar.
        val filter = FilterFragmentDriverTypeAlertBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        fun apply() = filter.toolbarBack.toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
        // Each list, as it comes, switches the filter to its tab: the filter is used once both are in.
        assertTrue("the filter's alert types and severities are in", settle(30) {
            // The type tab's label ends in "( 0 )" until the alert types have arrived. Both lists
            // are needed before the filter is used.
            summary.reportViewModel.severityTypes.value != null && !filter.radioFive.text.endsWith("( 0 )")
        })
        // No alert type ticked: the filter says so and stays open.
        filter.radioFive.performClick()
        // Tapping the "All" row here leaves no type ticked, so the apply that follows must be
        // refused.
        row(filter.recyclerView, report.getString(R.string.all)).performClick()
        apply()
        assertEquals(report.getString(R.string.please_select_alert_type), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Overspeed (3) and idle (4), every severity ("All", the severity tab's first row).
        row(filter.recyclerView, "Overspeed").performClick()
        row(filter.recyclerView, "Idle").performClick()
        // The severity tab's label is the bare severity string, with no count suffix, unlike the
        // type tab.
        filter.radioFour.performClick()
        assertEquals(report.getString(R.string.severity), filter.radioFour.text.toString())
        // Severity rows use another item layout than type rows, so their names are read from
        // LaySeverityFilterRadioBinding's secondary text.
        assertEquals(listOf(report.getString(R.string.all), "Low", "Medium", "High"), severities(filter.recyclerView).map { it.secondaryText.text.toString() })
        apply()
        // Two drivers with two types each gives four rows.
        assertTrue("the drivers' alerts are counted", settle(45) { rows(summary).size == 4 })
        assertEquals(listOf("Ramesh Patel Overspeed 2", "Ramesh Patel Idle 2", "Suresh Kumar Overspeed 1", "Suresh Kumar Idle 1"),
            rows(summary).map { "${it.driver} ${it.alertType} ${it.noOfAlerts}" })
        // Both rows of a driver carry the same employee number, so counts are split by type within
        // each driver.
        assertEquals(listOf("EMP-501", "EMP-501", "EMP-502", "EMP-502"), rows(summary).map { it.employeeNumber })

        // A row's tap lists that driver's alerts of its type, with their columns.
        ReportTestSupport.tapRow(summary, 0)
        // The intent started by the row tap is built into the detail activity, because nothing
        // starts it on its own in the test.
        val detail = ReportTestSupport.build(DriverAlertDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        fun alerts() = detail.tableAdapter?.getDataList().orEmpty().map { it as DriverAlertDetailModel }
        // Row 0 is Ramesh Patel's Overspeed with a count of 2, so the detail list must hold
        // exactly two alerts.
        assertTrue("the row's count of overspeeds is listed", settle(45) { alerts().size == rows(summary)[0].noOfAlerts })
        assertEquals(listOf("GJ01 AB 1234 Speed 92 km/h, limit 80 km/h", "GJ01 AB 1234 Speed 92 km/h, limit 80 km/h"),
            alerts().map { "${it.objectNumber} ${it.alertInfo}" })
        // One entry per detail column, in display order, keyed by the column's title key.
        assertEquals(listOf("alert_generation_time", "location", "vehicle_info", "alert_info", "alert_duration", "sms", "email"),
            alerts()[0].getTableRowData().map { it.keyItem })

        // The high ones only: the overspeeds.
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        // The types are left as they were (Overspeed and Idle). Only the severity is changed.
        filter.radioFour.performClick()
        severities(filter.recyclerView).first { it.secondaryText.text == "High" }.root.performClick()
        apply()
        // Two rows remain, one per driver, and each keeps the Overspeed count it had before: 2 and
        // 1.
        assertTrue("the high alerts are counted", settle(45) { rows(summary).size == 2 })
        assertEquals(listOf("Ramesh Patel Overspeed 2", "Suresh Kumar Overspeed 1"), rows(summary).map { "${it.driver} ${it.alertType} ${it.noOfAlerts}" })
    }

    /**
     * Gives an empty list while the adapter is not made yet. A row of any other type fails the
     * cast.
     */
    private fun rows(summary: DriverAlertSummary) = summary.tableAdapter?.getDataList().orEmpty().map { it as DriverAlertSummaryModel }

    /** The filter [list]'s rows, laid out, once it shows some. */
    private fun laidOut(list: RecyclerView): List<View> {
        // A RecyclerView creates its child views only during layout. The list is therefore
        // measured and laid out at a fixed 1080 × 4000 on every poll, until some rows exist.
        settle(15) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.childCount > 0
        }
        // If the list never fills, this is empty, and first() in the callers then throws
        // NoSuchElementException.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun severities(list: RecyclerView) = laidOut(list).map { LaySeverityFilterRadioBinding.bind(it) }

    private fun row(list: RecyclerView, name: String): View =
        laidOut(list).first { LayFilterBinding.bind(it).label.text == name }
}
