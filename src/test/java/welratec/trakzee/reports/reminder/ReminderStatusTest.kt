package welratec.trakzee.reports.reminder

import android.app.Activity
import android.view.View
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
import welratec.trakzee.databinding.ToolbarBackBinding
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistory

/**
 * Reminder status (3026) and the acknowledgement history (3025), opened as the report drawer
 * opens them: each reminder of the filtered vehicles with its days left and status worked out
 * from its due date; one acknowledged from the list is completed, and the history counts it as
 * made after its due date.
 */
@RunWith(AppTestRunner::class)
class ReminderStatusTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRemindersStatusFollowsItsDueDateAndItsAcknowledgement() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("3026", "reminderStatusReport")
        val status = report.supportFragmentManager.findFragmentByTag("reminderStatusReport") as ReminderStatusReportFragment
        assertEquals(listOf("Service GJ01 EF 9012 -2 Overdue", "Insurance Renewal GJ01 CD 5678 12 Due"), reminders(status).map {
            "${it.reminderType} ${it.objectName} ${it.daysRemaining} ${it.status}"
        })
        acknowledge(report, status, "Service")
        assertTrue("the acknowledged reminder is completed", settle(30) { reminders(status).first { it.reminderType == "Service" }.status == "Completed" })
        assertEquals("Due", reminders(status).first { it.reminderType == "Insurance Renewal" }.status)
    }

    @Test
    fun theAcknowledgementHistoryCountsAnAcknowledgementAfterTheDueDate() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("3026", "reminderStatusReport")
        val status = report.supportFragmentManager.findFragmentByTag("reminderStatusReport") as ReminderStatusReportFragment
        reminders(status)
        acknowledge(report, status, "Service")

        val history = ReportTestSupport.openReport("3025", "acknowledgementhistoryTag")
        val summary = history.supportFragmentManager.findFragmentByTag("acknowledgementhistoryTag") as AcknowledgementHistory
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        summary.onFilterApplied("11", "21", "1002,1003")
        assertTrue("the acknowledgements are counted", settle(30) { (summary.tableAdapter?.getDataList()?.size ?: 0) == 1 })
        val row = summary.tableAdapter!!.getDataList().single() as AcknowledgementHistoryItem
        assertEquals(listOf("GJ01 EF 9012", "0", "0", "1", "Service"),
            listOf(row.vehicleNo, "${row.advanceCount}", "${row.onTimeCount}", "${row.lateCount}", row.description))
    }

    @Test
    fun theRemindersFilteredFromTheReportDrawerAreAcknowledgedFromTheirCells() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3026"))
        val status = report.supportFragmentManager.findFragmentByTag("reminderStatusReport") as ReminderStatusReportFragment
        assertTrue("the filter is shown", settle { status.filterDialog?.isShowing == true })
        val filter = status.filterDialog!!
        fun apply() = ToolbarBackBinding.bind(filter.findViewById<View>(R.id.Tw)!!).toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
        // With every vehicle unticked the filter asks for one; with all ticked again it applies.
        filter.findViewById<View>(R.id.rbVehicle)!!.performClick()
        val all = report.getString(R.string.all)
        ReportTestSupport.filterRow(filter.findViewById<RecyclerView>(R.id.uM)!!, all).performClick()
        apply()
        assertEquals(report.getString(R.string.please_select_vehicle), ShadowToast.getTextOfLatestToast())
        ReportTestSupport.filterRow(filter.findViewById<RecyclerView>(R.id.uM)!!, all).performClick()
        apply()
        assertTrue("the fleet's reminders are given", settle(30) { (status.tableAdapter?.getDataList()?.size ?: 0) == 4 })

        fun statusOf(type: String) = status.tableAdapter!!.getDataList().map { it as ReminderStatusReportItem }.firstOrNull { it.reminderType == type }?.status
        for (type in listOf("Service", "Fitness Certificate")) {
            acknowledge(report, status, type)
            assertTrue("the acknowledged $type is completed", settle(30) { statusOf(type) == "Completed" })
        }
        assertEquals("Upcoming", statusOf("PUC Renewal"))
    }

    /** The reminders of vehicles 1002 and 1003, all types and states (the filter applied once). */
    private fun reminders(status: ReminderStatusReportFragment): List<ReminderStatusReportItem> {
        assertTrue("the report is made", settle { status.tableAdapter != null })
        if (filtered.add(status)) status.onFilterApplied("11", "21", "1002,1003", "0", "0")
        assertTrue("the reminders are given", settle(30) { (status.tableAdapter?.getDataList()?.size ?: 0) == 2 })
        return status.tableAdapter!!.getDataList().map { it as ReminderStatusReportItem }
    }

    private val filtered = mutableSetOf<ReminderStatusReportFragment>()

    /** Acknowledges the reminder of [type] today: its row's acknowledge cell is tapped. */
    private fun acknowledge(report: Activity, status: ReminderStatusReportFragment, type: String) {
        val row = status.tableAdapter!!.getDataList().indexOfFirst { (it as ReminderStatusReportItem).reminderType == type }
        ReportTestSupport.cell(status, row, status.tableAdapter!!.indexOfTitle("ack_reminder")).performClick()
        val ackIntent = shadowOf(report).nextStartedActivity
        val ack = ReportTestSupport.build(ReminderStatusAcknowledgeActivity::class.java, ackIntent)
        shadowOf(ack).clickMenuItem(R.id.action_submit)
        assertTrue("the acknowledgement is taken", settle(30) { ack.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(ack).resultCode)
        shadowOf(report).receiveResult(ackIntent, Activity.RESULT_OK, null)
    }
}
