package welratec.trakzee.reports.school

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationSummaryReport
import welratec.trakzee.reports.school.tripattendance.TripAttendanceSummaryReport
import welratec.trakzee.reports.school.tripschedule.TripScheduleSummaryReport
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.reports.school.tripssummary.TripsSummaryReport

/**
 * The school reports (the companies are the schools), opened as the report drawer opens them, for
 * the last three days: the bus's trips worked out from its positions (on time or delayed, the
 * distance run), each pick-up's attendance, the trips' schedules with their students and stops,
 * and the parents' notifications per student.
 */
@RunWith(AppTestRunner::class)
class SchoolTripReportsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTripsSummaryCountsEachTripsRunsOnTimeAndLate() {
        val (report, summary) = open<TripsSummaryReport>("2002")
        lastThreeDays(report, summary)
        summary.onTripFilterApplied("11", "21", "1003", "All")
        val trips = rows<TripsSummaryItem>(summary, 2)
        // The pick-ups took 17 minutes of their 20, the drops 17 of their 15.
        assertEquals(listOf("Morning pick-up (Pickup) 2 0 2", "Afternoon drop (Drop) 0 2 2"),
            trips.map { "${it.tripNameType} ${it.onTime} ${it.delay} ${it.total}" })
        assertEquals(trips[0].totalDistance, trips[1].totalDistance, 0.01)
        assertTrue(trips[0].totalDistance > 0)
    }

    @Test
    fun theAttendanceSummaryGivesEachPickUpsPresentAndAbsent() {
        val (report, summary) = open<TripAttendanceSummaryReport>("1986")
        lastThreeDays(report, summary)
        summary.applyFilter("11", "21", "1003", "Pickup", "vehicle", "")
        val runs = rows<TripAttendanceItem>(summary, 2)
        assertEquals(listOf(1 to 1, 1 to 1), runs.map { it.totalPresentStudents to it.totalAbsentStudents })
        assertEquals(listOf("Maninagar, Ahmedabad, Gujarat" to "Navrangpura, Ahmedabad, Gujarat"), runs.map { it.startLocation to it.endLocation }.distinct())
    }

    @Test
    fun theTripScheduleSummaryListsTheChosenTripsSchedules() {
        val (_, summary) = open<TripScheduleSummaryReport>("4107")
        assertTrue("the school's trips are offered", settle(30) { summary.filterDialog?.getJobs()?.size == 2 })
        assertEquals(listOf("Morning pick-up", "Afternoon drop"), summary.filterDialog!!.getJobs().map { it.name })
        summary.onFilterApplied("11", "21", "0", "All", "", "job", "701")
        val schedules = rows<TripScheduleItem>(summary, 2)
        assertEquals(listOf("Mon-Fri pick-up 07:00 2 2", "Saturday pick-up 08:00 2 2"),
            schedules.map { "${it.schedule} ${it.startTime} ${it.students} ${it.checkpoints}" })
    }

    @Test
    fun theParentNotificationSummaryCountsEachStudentsNotifications() {
        val (report, summary) = open<ParentNotificationSummaryReport>("2006")
        lastThreeDays(report, summary)
        summary.onFilterSelected("11", "21", null)
        val students = rows<ParentNotificationItem>(summary, 2)
        assertEquals(listOf("Riya Shah Amit Shah 3", "Dev Mehta Nisha Mehta 1"),
            students.map { "${it.studentName} ${it.parentName} ${it.noOfNotification}" })
    }

    private inline fun <reified T : BaseReportFragment<*>> open(screenId: String): Pair<ReportActivity, T> {
        val report = ReportTestSupport.openReport(screenId, screenId)
        val summary = report.supportFragmentManager.findFragmentByTag(screenId) as T
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        // Its first answer, unless it asks for its filter first and loads nothing yet.
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE || summary.filterDialog?.isShowing == true }
        settle(2) { false }
        return report to summary
    }

    /** Picks the last three days in the report's date filter. */
    private fun lastThreeDays(report: ReportActivity, summary: BaseReportFragment<*>) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        loaded(summary)
    }

    private inline fun <reified T> rows(summary: BaseReportFragment<*>, count: Int): List<T> {
        assertTrue("the rows are given", settle(45) { summary.tableAdapter?.getDataList()?.size == count })
        return summary.tableAdapter!!.getDataList().map { it as T }
    }

    /** Waits until the report has its answer, and a moment more for any earlier one. */
    private fun loaded(summary: BaseReportFragment<*>) {
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE }
        settle(2) { false }
    }

}
