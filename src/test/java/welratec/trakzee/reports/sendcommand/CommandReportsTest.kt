/*
 * Exercises three command flows against the backend server, with the user logged in before each
 * test. The send command test first saves scheduled commands through the schedule screen, then
 * opens report 3544 and narrows it to one device model taken from the models the filter loaded.
 * The AIS-140 test fills in the command screen and waits for the device's reply in a dialog. The
 * immobilize test sends a command from the vehicle's immobilize screen with a PIN, closes that
 * screen, then opens report 2394 over a date range that includes the send and follows a vehicle's
 * row to its detail.
 */
package welratec.trakzee.reports.sendcommand

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.main.ImmobilizeActivity
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity
import welratec.trakzee.reports.immobilize.ImmobilizeSummary
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.reports.sendcommandais140.SendCommandDetailAis140Activity
import welratec.trakzee.viewmodel.AddObjectViewModel

/**
 * The commands sent to the vehicles and their reports: the send command report (3544) lists what
 * the scheduled commands sent, for the GPS device models its filter offers and chose; the AIS-140
 * send command shows the device's answer once it has applied the command; the immobilize report
 * (2394) counts the immobilize commands sent from the vehicle's immobilize screen and a vehicle's
 * row lists them.
 */
@RunWith(AppTestRunner::class)
class CommandReportsTest {

    private val server = BackendServer()
    /**
     * A getter, so the application is looked up each time it is used rather than stored when the
     * instance is made.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSendCommandReportListsTheChosenModelsCommands() {
        // Two saved schedules provide the commands the report lists once it is opened.
        schedule(1001)
        schedule(1002)
        val report = ReportTestSupport.openReport("3544", "sendCommandReport")
        val summary = report.supportFragmentManager.findFragmentByTag("sendCommandReport") as SendCommandSummary
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        loaded(summary)
        // Reads the activity-scoped AddObjectViewModel and waits for its device model data to
        // reach Success.
        val models = ViewModelProvider(report)[AddObjectViewModel::class.java].gpsDeviceModelData
        assertTrue("the filter offers the fleet's device models", settle(30) { models.value is Result.Success })
        @Suppress("UNCHECKED_CAST")
        val offered = (models.value as Result.Success<List<DeviceTypeItem>>).data
        // Sorting by model name makes the check independent of the order the answer comes in.
        assertEquals(listOf("FMB125" to 9, "FMB920" to 7), offered.map { it.deviceModel to it.deviceModelId }.sortedBy { it.first })

        // 7 is the id offered above for FMB920, and the single row returned is that model's
        // command.
        summary.onSelectionConfirmed("0", "7")
        assertTrue("the model's commands are listed", settle(45) { (summary.tableAdapter?.getDataList()?.size ?: 0) == 1 })
        val sent = summary.tableAdapter!!.getDataList().single() as SendCommandSummaryItem
        assertEquals(listOf("GJ01 AB 1234", "FMB920", "Immobilize (setdigout 1)"), listOf(sent.vehicleNo, sent.deviceType, sent.deviceCommand))
    }

    @Test
    fun anAis140CommandShowsTheDevicesAnswerOnceApplied() {
        val screen = build(SendCommandDetailAis140Activity::class.java, Intent(app, SendCommandDetailAis140Activity::class.java))
        // The first detail field shows the command name only after the device type's commands have
        // loaded, so the fields are filled only after that.
        assertTrue("the device type's commands are loaded", settle(30) { screen.binding.firstDetailTextView.getValueText() == "Immobilize" })
        screen.binding.firstEditText.setValueText("358735070012342")
        screen.binding.secondEditText.setValueText("getgps")
        ReportTestSupport.tapDrawn(screen.binding.firstTextView)
        // Searches the text of the latest dialog's whole view tree, because the reply is shown in
        // a dialog, not on the screen.
        assertTrue("the device's answer is shown", settle(45) {
            ShadowDialog.getLatestDialog()?.let { "getgps OK" in texts(it.window!!.decorView) } == true
        })
    }

    @Test
    fun theImmobilizeReportCountsTheCommandsSentFromTheApp() {
        // Immobilized from the vehicle's immobilize screen, with the user's security PIN.
        val intent = Intent(app, ImmobilizeActivity::class.java)
            .putExtra("vehicleId", 1001).putExtra("imeiNo", "358735070012341").putExtra("vehicleNumber", "GJ01 AB 1234")
            .putExtra("isImmobilize", true).putExtra("isSecurity", false)
        val controller = Robolectric.buildActivity(ImmobilizeActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        // Unlike the other screens built here, this one is also made visible before it is tapped.
        val immobilize = controller.setup().visible().get()
        assertTrue("the status is loaded", settle { immobilize.binding.text2.text.isNotEmpty() })
        ReportTestSupport.tapDrawn(immobilize.binding.rowView11)
        // Tapping the row opens a PIN dialog; it is cast to the framework AlertDialog to reach its
        // field and its positive button.
        val pin = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        pin.findViewById<EditText>(R.id.I8)!!.setText("2580")
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The status text ends with the waiting message once the command has been sent.
        assertTrue("the command is sent", settle { immobilize.binding.text1.text.toString().endsWith("Waiting for the device") })
        // The immobilize screen is torn down before the report is opened.
        controller.pause().stop().destroy()

        val report = ReportTestSupport.openReport("2394", "immobilizesummeryTag")
        val summary = report.supportFragmentManager.findFragmentByTag("immobilizesummeryTag") as ImmobilizeSummary
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        loaded(summary)
        // The last day, up to now.
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        // From 86,400,000 ms (one day) back to 60,000 ms (one minute) ahead, so the command just
        // sent falls inside the range.
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 86_400_000L).putExtra("to", now + 60_000L).putExtra("datePosition", 6))
        loaded(summary)
        summary.onFilterApplied("11", "21", "1001,1002")
        assertTrue("the vehicles are counted", settle(45) { (summary.tableAdapter?.getDataList()?.size ?: 0) == 2 })
        val rows = summary.tableAdapter!!.getDataList().map { it as ImmobilizeItem }
        // The vehicle without a command is still listed, with a count of 0.
        assertEquals(listOf("GJ01 AB 1234" to 1, "GJ01 CD 5678" to 0), rows.map { it.vehicleNo to it.totalEvent })

        summary.onItemClick(rows[0])
        // The detail activity is only recorded by onItemClick, so it is built from the next
        // started intent.
        val detail = build(ImmobilizeDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        ReportTestSupport.appBar(detail).let { assertEquals("its app bar: title, up arrow", detail.getString(R.string.immobilize_detail) to true, it.title.toString() to (it.navigationIcon != null)) }
        assertTrue("the commands are listed", settle(45) { (detail.tableAdapter?.getDataList()?.size ?: 0) == 1 })
        val command = detail.tableAdapter!!.getDataList().single() as ImmobilizeDetailItem
        // The detail's action matches the summary row's status for the same vehicle.
        assertEquals(listOf(rows[0].status, "demo"), listOf(command.immobilizeAction, command.eventBy))
        assertTrue(command.immobilizeAction.isNotEmpty())
    }

    /** Schedules the device's first command for [vehicle], as its single-vehicle screen does. */
    private fun schedule(vehicle: Int) {
        val intent = Intent(app, ScheduleCommandDetailActivity::class.java)
            .putExtra("isFromSingleVehicle", true).putExtra("companyId", 11).putExtra("vehicleId", vehicle)
            .putExtra("gpsDeviceModelTypeId ", 1)
        val screen = Robolectric.buildActivity(ScheduleCommandDetailActivity::class.java, intent).setup().get()
        assertTrue("the device type's commands are loaded", settle { screen.binding.detailValue4.getValueText() == "Immobilize" })
        // Saves through the toolbar's save menu item; the screen should finish with RESULT_OK.
        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        assertTrue("the schedule is saved", settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** Waits until the report has its answer, and a moment more for any earlier one. */
    private fun loaded(summary: BaseReportFragment<*>) {
        // A hidden linearLayout2 is taken as the answered request. The following settle never
        // succeeds and runs its full bound, so a late earlier answer lands before any check.
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE }
        settle(2) { false }
    }

}
