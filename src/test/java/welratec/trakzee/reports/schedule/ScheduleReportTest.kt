/*
 * Checks report scheduling against a local BackendServer, logged in before each test. The travel
 * summary (1228) must show its schedule menu item, which starts ScheduleReportDetailActivity
 * carrying the screen id. Each schedule is added through AddScheduleActivity, whose RESULT_OK is
 * handed back to the list so it reloads. The list starts empty and ends with both names, in the
 * order they were added.
 */
package welratec.trakzee.reports.schedule

import android.app.Activity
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
import welratec.trakzee.adapter.ScheduleReportDetailAdapter
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * Scheduling a report: the travel summary is among the screens the login lets schedule, so its
 * menu offers the schedule list; a schedule added there with its name and e-mail is listed.
 */
@RunWith(AppTestRunner::class)
class ScheduleReportTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login runs after the server starts, since it talks to that server.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aScheduleAddedToTheTravelSummaryIsListed() {
        val report = ReportTestSupport.openReport("1228", "TravelTag")
        // The menu item is polled because it becomes visible only after the screen has loaded what
        // the login allows.
        assertTrue("the report offers its schedules", settle { ReportTestSupport.appBar(report).menu.findItem(R.id.menu_schedule)?.isVisible == true })
        ReportTestSupport.tapMenuItem(report, R.id.menu_schedule)
        val listIntent = shadowOf(report).nextStartedActivity
        assertEquals(ScheduleReportDetailActivity::class.java.name, listIntent.component?.className)
        // The list is told which report it schedules through the "screenId" extra.
        assertEquals("1228", listIntent.getStringExtra("screenId"))
        val schedules = ReportTestSupport.build(ScheduleReportDetailActivity::class.java, listIntent)
        // Title and up arrow are paired so that a single assertEquals checks both.
        ReportTestSupport.appBar(schedules).let { assertEquals("its app bar: title, up arrow", schedules.getString(R.string.schedule_report) to true, it.title.toString() to (it.navigationIcon != null)) }
        fun listed() = (schedules.binding.recyclerView.adapter as ScheduleReportDetailAdapter).getItems().map { it.reportName }
        // An empty list cannot be waited for, since it is empty before loading too, so the test
        // waits out a fixed settle whose condition never holds and then checks.
        settle(2) { false }
        assertEquals(emptyList<String>(), listed())

        // Each pass opens a new form from the list's add action, fills in a name, a recipient and
        // a subject, and saves.
        for (name in listOf("Weekly travel", "Monthly travel")) {
            ReportTestSupport.tapMenuItem(schedules, R.id.action_add_schedule)
            val formIntent = shadowOf(schedules).nextStartedActivityForResult.intent
            val form = ReportTestSupport.build(AddScheduleActivity::class.java, formIntent)
            ReportTestSupport.appBar(form).let { assertEquals("its app bar: title, up arrow", form.getString(R.string.schedule_report) to true, it.title.toString() to (it.navigationIcon != null)) }
            form.binding.scheduleName.setValueText(name)
            form.binding.optionEmail.recipientEditText.setValueText("fleet@demo-logistics.local")
            form.binding.optionEmail.subjectEditText.setValueText(name)
            ReportTestSupport.tapMenuItem(form, R.id.action_save)
            assertTrue("the schedule is saved", settle(30) { form.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
            // The list started the form for a result, so this is what triggers its reload.
            shadowOf(schedules).receiveResult(formIntent, Activity.RESULT_OK, null)
            assertTrue("the schedule is listed", settle(30) { name in listed() })
        }
        // The schedules must be listed in the order they were added.
        assertEquals(listOf("Weekly travel", "Monthly travel"), listed())
    }
}
