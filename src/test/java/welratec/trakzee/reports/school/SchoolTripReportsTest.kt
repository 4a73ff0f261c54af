package welratec.trakzee.reports.school

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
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
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationSummaryReport
import welratec.trakzee.reports.school.tripattendance.TripAttendanceSummaryReport
import welratec.trakzee.reports.school.tripfailure.TripFailureSummaryReport
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.reports.school.tripschedule.TripScheduleSummaryReport
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.reports.school.tripssummary.TripsSummaryReport
import welratec.trakzee.reports.ReportTestSupport.views

/**
 * The school reports (the companies are the schools), opened as the report drawer opens them, for
 * the last three days: the bus's trips worked out from its positions (on time or delayed, the
 * distance run), each pick-up's attendance, the trips' schedules with their students and stops,
 * the runs that failed, and the parents' notifications per student.
 */
@RunWith(AppTestRunner::class)
class SchoolTripReportsTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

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
    fun theTripFailureSummaryCountsEachTripsFailedRuns() {
        val (report, summary) = fromDrawer<TripFailureSummaryReport>("3816")
        val filter = summary.filterDialog!!
        // Applied with no school picked, the filter asks for one and stays.
        apply(filter, R.id.action_apply)
        assertEquals(summary.getString(R.string.please_select_school), ShadowToast.getTextOfLatestToast())
        assertTrue(filter.isShowing)
        tick(filter, summary.getString(R.string.school), "Demo Logistics Pvt Ltd")
        apply(filter, R.id.action_apply)
        assertTrue("the filter is applied", settle { !filter.isShowing })
        lastThreeDays(report, summary)
        // Both drops took 17 minutes of their 15; the pick-ups (17 of 20) did not fail.
        val trips = rows<TripFailureItem>(summary, 1)
        assertEquals(listOf("Afternoon drop Drop GJ01 EF 9012 2"), trips.map { "${it.tripName} ${it.tripType} ${it.vehicle} ${it.noOfTimeFail}" })
    }

    @Test
    fun theParentNotificationSummaryCountsEachStudentsNotifications() {
        val (report, summary) = fromDrawer<ParentNotificationSummaryReport>("2006")
        val filter = summary.filterDialog!!
        tick(filter, summary.getString(R.string.cb), "Demo Logistics Pvt Ltd")
        apply(filter, R.id.cr)
        assertTrue("the filter is applied", settle { !filter.isShowing })
        // It opens on today, which holds only the notifications since midnight (the school's lie
        // 27 h and 7.6 h back); the last three days hold them all.
        loaded(summary)
        lastThreeDays(report, summary)
        val students = rows<ParentNotificationItem>(summary, 2)
        assertEquals(listOf("Riya Shah Amit Shah 3", "Dev Mehta Nisha Mehta 1"),
            students.map { "${it.studentName} ${it.parentName} ${it.noOfNotification}" })
    }

    private inline fun <reified T : BaseReportFragment<*>> open(screenId: String): Pair<ReportActivity, T> {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport(screenId, screenId)
        val summary = report.supportFragmentManager.findFragmentByTag(screenId) as T
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        // Its first answer, unless it asks for its filter first and loads nothing yet.
        settle(30) { ReportTestSupport.loaded(summary) || summary.filterDialog?.isShowing == true }
        settle(2) { false }
        return report to summary
    }

    /** Logs in and opens [screenId] from home's report drawer; gives it once its filter shows. */
    private inline fun <reified T : BaseReportFragment<*>> fromDrawer(screenId: String): Pair<ReportActivity, T> {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, screenId)
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as T
        assertTrue("the filter shows", settle(30) { summary.filterDialog?.isShowing == true })
        return report to summary
    }

    /** Opens the filter's tab named [tab] and ticks its row [row]. */
    private fun tick(filter: Dialog, tab: String, row: String) {
        val root = filter.window!!.decorView
        views(root).filterIsInstance<RadioButton>().first { it.text.startsWith(tab) }.performClick()
        settle(2) { false }
        val list = PickerTestSupport.rows(root)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val item = (0 until list.childCount).map { list.getChildAt(it) }.first { row in texts(it) }
        (views(item).firstOrNull { it.hasOnClickListeners() } ?: item).performClick()
        settle(2) { false }
    }

    /** Taps the filter's Apply ([id] in its toolbar's menu). */
    private fun apply(filter: Dialog, id: Int) {
        views(filter.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(id, 0)
        settle(2) { false }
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
        settle(30) { ReportTestSupport.loaded(summary) }
        settle(2) { false }
    }

}
