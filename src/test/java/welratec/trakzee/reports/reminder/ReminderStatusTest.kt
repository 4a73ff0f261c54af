package welratec.trakzee.reports.reminder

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
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.ReminderStatusReportItem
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
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRemindersStatusFollowsItsDueDateAndItsAcknowledgement() {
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

    /** The reminders of vehicles 1002 and 1003, all types and states (the filter applied once). */
    private fun reminders(status: ReminderStatusReportFragment): List<ReminderStatusReportItem> {
        assertTrue("the report is made", settle { status.tableAdapter != null })
        if (filtered.add(status)) status.onFilterApplied("11", "21", "1002,1003", "0", "0")
        assertTrue("the reminders are given", settle(30) { (status.tableAdapter?.getDataList()?.size ?: 0) == 2 })
        return status.tableAdapter!!.getDataList().map { it as ReminderStatusReportItem }
    }

    private val filtered = mutableSetOf<ReminderStatusReportFragment>()

    /** Acknowledges the reminder of [type] today, as its row's acknowledge does. */
    private fun acknowledge(report: Activity, status: ReminderStatusReportFragment, type: String) {
        status.onAcknowledgeClick(reminders(status).first { it.reminderType == type })
        val ackIntent = shadowOf(report).nextStartedActivityForResult.intent
        val ack = ReportTestSupport.build(ReminderStatusAcknowledgeActivity::class.java, ackIntent)
        shadowOf(ack).clickMenuItem(R.id.action_submit)
        assertTrue("the acknowledgement is taken", settle(30) { ack.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(ack).resultCode)
        shadowOf(report).receiveResult(ackIntent, Activity.RESULT_OK, null)
    }
}
