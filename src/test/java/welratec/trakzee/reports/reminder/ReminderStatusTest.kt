/*
 * Runs the reminder status report (3026) and the acknowledgement history (3025) against a local
 * BackendServer. reminderStatus() opens 3026 from the drawer and waits for its filter; apply()
 * taps the filter's apply action; rows() reads the report's table as ReminderStatusReportItem.
 * acknowledge() goes from a row's "ack_reminder" cell to ReminderStatusAcknowledgeActivity, picks
 * yesterday, submits, and returns the result to the report so that it reloads. The history test
 * then checks that this acknowledgement is counted as late and listed in the vehicle's detail.
 * Dates are compared as text in the session's user date format.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.databinding.ToolbarBackBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistory
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistoryDetailActivity
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Reminder status (3026) and the acknowledgement history (3025), opened from home's report drawer:
 * each reminder of the filtered vehicles with its days left and status worked out from its due
 * date; one acknowledged from its cell, dated yesterday on the acknowledge screen (which fetches
 * the vehicle's readings at that date), is completed, and the history counts it as made after its
 * due date and lists it in its detail. The filter opens on the maintenance types, one of which
 * picked keeps its reminders.
 */
@RunWith(AppTestRunner::class)
class ReminderStatusTest {

    /**
     * A new instance is made for each test, so each test has its own server, started before it and
     * stopped after it.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theRemindersFilteredFromTheReportDrawerAreAcknowledgedFromTheirCells() {
        val (report, status) = reminderStatus(ReportTestSupport.loginToHome(server))
        val filter = status.filterDialog!!
        // With every vehicle unticked the filter asks for one; with all ticked again it applies.
        filter.findViewById<View>(R.id.rbVehicle)!!.performClick()
        // The "All" row is found by the app's own string, so the lookup follows the locale's text.
        val all = report.getString(R.string.all)
        ReportTestSupport.filterRow(filter.findViewById<RecyclerView>(R.id.uM)!!, all).performClick()
        apply(filter)
        // One apply with nothing ticked must raise the "please select vehicle" toast instead of
        // loading.
        assertEquals(report.getString(R.string.please_select_vehicle), ShadowToast.getTextOfLatestToast())
        ReportTestSupport.filterRow(filter.findViewById<RecyclerView>(R.id.uM)!!, all).performClick()
        apply(filter)
        // Four is the number of reminders the backend holds for the whole fleet; the wait ends
        // only when all four are in the table.
        assertTrue("the fleet's reminders are given", settle(30) { rows(status).size == 4 })
        // Each row is reduced to its type, vehicle, days remaining and status, so both the order
        // and the worked-out values are checked at once.
        assertEquals(listOf("Service GJ01 EF 9012 -2 Overdue", "Insurance Renewal GJ01 CD 5678 12 Due",
            "Fitness Certificate GJ01 GH 3456 3 Due", "PUC Renewal GJ01 AB 1234 45 Upcoming"),
            rows(status).map { "${it.reminderType} ${it.objectName} ${it.daysRemaining} ${it.status}" })

        // Each acknowledge call waits until its reminder shows Completed before the next one
        // starts.
        for (type in listOf("Service", "Fitness Certificate")) acknowledge(report, status, type)
        // The reminder left unacknowledged keeps its Upcoming status.
        assertEquals("Upcoming", rows(status).first { it.reminderType == "PUC Renewal" }.status)
    }

    @Test
    fun theFilterOpensOnTheMaintenanceTypesAndOnePickedKeepsItsReminders() {
        val home = ReportTestSupport.loginToHome(server)
        // The filter builds its maintenance list from the application's cached types, so they must
        // be loaded before the report opens.
        assertTrue("home has the maintenance types", settle(30) { VTSApplication.getInstance().maintenanceData.isNotEmpty() })
        val (report, status) = reminderStatus(home)
        val filter = status.filterDialog!!
        assertTrue(filter.findViewById<RadioButton>(R.id.rbMaintenance)!!.isChecked)
        val list = filter.findViewById<RecyclerView>(R.id.uM)!!
        // Exact specs of 1080 by 4000 give the list room to lay out all five type rows; a
        // RecyclerView has no children until it is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Each laid-out child is bound as a radio row, whose textView2 holds the label that is
        // checked and tapped.
        val types = (0 until list.childCount).map { LayFilterRadioBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf(report.getString(R.string.all), "Insurance Renewal", "Service", "PUC Renewal", "Fitness Certificate"),
            types.map { it.textView2.text.toString() })
        // Picking one type and applying must leave only that type's reminders, here the single
        // Service row.
        types.first { it.textView2.text.toString() == "Service" }.root.performClick()
        apply(filter)
        assertTrue("only the service reminders are given", settle(30) {
            rows(status).map { "${it.reminderType} ${it.objectName}" } == listOf("Service GJ01 EF 9012")
        })
    }

    @Test
    fun theAcknowledgementHistoryCountsAndDetailsAnAcknowledgementAfterTheDueDate() {
        val home = ReportTestSupport.loginToHome(server)
        val (report, status) = reminderStatus(home)
        apply(status.filterDialog!!)
        assertTrue("the fleet's reminders are given", settle(30) { rows(status).size == 4 })
        val acknowledged = acknowledge(report, status, "Service")

        // The history screen is opened from the same home activity, after the acknowledgement, so
        // it sees the new data.
        val historyScreen = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3025"))
        val history = historyScreen.supportFragmentManager.findFragmentByTag("acknowledgementhistoryTag") as AcknowledgementHistory
        assertTrue("the filter is shown", settle { history.filterDialog?.isShowing == true })
        // Unlike the status filter, this filter's apply is reached through a Toolbar found by
        // R.id.toolbar.
        history.filterDialog!!.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_apply, 0)
        // With the earlier rounds' acknowledgements of the other vehicles.
        fun rows() = history.tableAdapter?.getDataList().orEmpty().map { it as AcknowledgementHistoryItem }
        // Polls until the acknowledged vehicle's row appears, since the table also holds rows for
        // other vehicles.
        assertTrue("the acknowledgements are counted", settle(30) { rows().any { it.vehicleNo == "GJ01 EF 9012" } })
        val row = rows().single { it.vehicleNo == "GJ01 EF 9012" }
        // Acknowledging on yesterday's date, after the due date, must count as 0 in advance, 0 on
        // time and 1 late.
        assertEquals(listOf("GJ01 EF 9012", "0", "0", "1", "Service"),
            listOf(row.vehicleNo, "${row.advanceCount}", "${row.onTimeCount}", "${row.lateCount}", row.description))

        ReportTestSupport.tapRow(history, rows().indexOf(row))
        // Tapping the row starts the detail activity, which is built from the intent that the
        // history screen started.
        val detail = ReportTestSupport.build(AcknowledgementHistoryDetailActivity::class.java, shadowOf(historyScreen).nextStartedActivity)
        assertTrue("the vehicle's acknowledgement is listed", settle(30) { (detail.tableAdapter?.getDataList()?.size ?: 0) == 1 })
        val ack = detail.tableAdapter!!.getDataList().single() as AcknowledgementHistoryDetailItem
        // The date shown in the detail must equal the date that acknowledge() returned, in the
        // same user format.
        assertEquals(listOf("Service", acknowledged, "After Due"), listOf(ack.serviceName, ack.acknowledgeDate, ack.acknowledgeStatus))
    }

    @Test
    fun aDateRefusedOnTheAcknowledgeScreenIsNotSubmitted() {
        val (report, status) = reminderStatus(ReportTestSupport.loginToHome(server))
        apply(status.filterDialog!!)
        assertTrue("the fleet's reminders are given", settle(30) { rows(status).size == 4 })
        val item = rows(status).first { it.reminderType == "Service" }
        // The cell is found by the row's index in the table and the column index of the
        // "ack_reminder" title.
        ReportTestSupport.cell(status, rows(status).indexOf(item), status.tableAdapter!!.indexOfTitle("ack_reminder")).performClick()
        val ackIntent = shadowOf(report).nextStartedActivity
        val ack = ReportTestSupport.build(ReminderStatusAcknowledgeActivity::class.java, ackIntent)
        // The session's date pattern is used both to read the row's dates and to write the
        // expected ones.
        val format = DateTimeFormatter.ofPattern(ReportTestSupport.session.getUserDateFormat())
        val today = LocalDate.now()
        assertTrue("the screen opens on today", settle(30) { ack.binding.firstTextView.valueText?.startsWith(today.format(format)) == true })

        // The day before the date the reminder counts from is refused, so the submit keeps today.
        val refused = LocalDate.parse(item.lastAcknowledgeDate.substringBefore(' '), format).minusDays(1)
        ack.binding.firstTextView.valueTextView!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, hence monthValue - 1.
        picker.datePicker.updateDate(refused.year, refused.monthValue - 1, refused.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ReportTestSupport.tapMenuItem(ack, R.id.action_submit)
        // Submitting must still work, with the field left on today's date.
        assertTrue("the acknowledgement is taken", settle(30) { ack.isFinishing })
        shadowOf(report).receiveResult(ackIntent, Activity.RESULT_OK, null)
        // firstOrNull with == true keeps the poll false while the table is reloading and has no
        // Service row yet.
        assertTrue("the Service is completed, acknowledged today", settle(30) {
            rows(status).firstOrNull { it.reminderType == "Service" }?.let { it.status == "Completed" && it.lastAcknowledgeDate.startsWith(today.format(format)) } == true
        })
    }

    /** 3026 from home's report drawer, its filter shown. */
    private fun reminderStatus(home: BottomNavigationActivity): Pair<ReportActivity, ReminderStatusReportFragment> {
        // The screen is built from the intent that the drawer entry started, and its fragment is
        // found under the "reminderStatusReport" tag.
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3026"))
        val status = report.supportFragmentManager.findFragmentByTag("reminderStatusReport") as ReminderStatusReportFragment
        assertTrue("the filter is shown", settle { status.filterDialog?.isShowing == true })
        return report to status
    }

    /**
     * The filter's app bar is the toolbar_back layout included under R.id.Tw, so it is bound to
     * reach its toolbar menu.
     */
    private fun apply(filter: BaseFilterDialog) =
        ToolbarBackBinding.bind(filter.findViewById<View>(R.id.Tw)!!).toolbar.menu.performIdentifierAction(R.id.action_apply, 0)

    /**
     * Empty while the report has no table adapter yet, so polls keep waiting instead of failing.
     */
    private fun rows(status: ReminderStatusReportFragment) =
        status.tableAdapter?.getDataList().orEmpty().map { it as ReminderStatusReportItem }

    /**
     * Acknowledges the reminder of [type] from its row's acknowledge cell: on the acknowledge
     * screen, yesterday picked in its date field fetches the vehicle's odometer and engine hours
     * and the days since the date the reminder counts from (the row's last acknowledgement), and
     * the app bar's save keeps it on that date. Gives the date, as the user's date format shows it.
     */
    private fun acknowledge(report: Activity, status: ReminderStatusReportFragment, type: String): String {
        // The first row of that type is taken, and its last acknowledgement date is used below.
        val item = rows(status).first { it.reminderType == type }
        ReportTestSupport.cell(status, rows(status).indexOf(item), status.tableAdapter!!.indexOfTitle("ack_reminder")).performClick()
        // The cell click starts an ordinary activity, not one for a result, so nextStartedActivity
        // gives its intent.
        val ackIntent = shadowOf(report).nextStartedActivity
        val ack = ReportTestSupport.build(ReminderStatusAcknowledgeActivity::class.java, ackIntent)
        val format = DateTimeFormatter.ofPattern(ReportTestSupport.session.getUserDateFormat())
        val today = LocalDate.now()
        assertTrue("the screen opens on today", settle(30) { ack.binding.firstTextView.valueText?.startsWith(today.format(format)) == true })

        val yesterday = today.minusDays(1)
        ack.binding.firstTextView.valueTextView!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The expected days-since value is counted from the row's last acknowledgement to
        // yesterday: a last acknowledgement ten days before today gives 9.
        val counted = ChronoUnit.DAYS.between(LocalDate.parse(item.lastAcknowledgeDate.substringBefore(' '), format), yesterday)
        assertTrue("the data at yesterday is fetched", settle(30) {
            ack.binding.firstTextView.valueText!!.startsWith(yesterday.format(format)) && ack.binding.thirdTextView.valueText == "$counted"
        })
        // Both readings must parse as whole numbers above zero; toInt() throws if the text is not
        // a number.
        assertTrue("the odometer and engine hours are read", ack.binding.fourthTextView.valueText!!.toInt() > 0 && ack.binding.secondTextView.valueText!!.toInt() > 0)

        ReportTestSupport.tapMenuItem(ack, R.id.action_submit)
        assertTrue("the acknowledgement is taken", settle(30) { ack.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(ack).resultCode)
        // The report started this screen, so handing it RESULT_OK makes it load its rows again.
        shadowOf(report).receiveResult(ackIntent, Activity.RESULT_OK, null)
        assertTrue("the $type is completed, acknowledged yesterday", settle(30) {
            rows(status).firstOrNull { it.reminderType == type }?.let { it.status == "Completed" && it.lastAcknowledgeDate.startsWith(yesterday.format(format)) } == true
        })
        // The date is returned in the user format so that callers can compare it with the history
        // detail.
        return yesterday.format(format)
    }
}
