/*
 * Covers scheduled commands against a local BackendServer, logged in before each test. The first
 * test opens ScheduleCommandDetailActivity straight from an intent for one vehicle, saves the
 * loaded first command, and then queries the backend service directly to see the schedule. The
 * second test opens the overview (2745), adds a schedule for vehicles and a command picked in the
 * form, returns RESULT_OK and expects the new row. find() searches a dialog's view tree for its
 * Toolbar.
 */
package welratec.trakzee.reports.schedulecommand

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.widget.MultiSelectionDialog

/**
 * A scheduled command, opened from a vehicle: the device type's commands come from the backend,
 * the first GPRS command is scheduled for the vehicle, and the schedule is then in the scheduled
 * commands overview of the vehicle's company. One added from the overview's add action, for the
 * vehicles and command picked, is listed there.
 */
@RunWith(AppTestRunner::class)
class ScheduleCommandTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aVehiclesCommandIsScheduledAndListed() {
        // The extras open the screen for one vehicle of company 11, so no company or vehicle is
        // picked in the form.
        val intent = Intent(RuntimeEnvironment.getApplication(), ScheduleCommandDetailActivity::class.java)
            .putExtra("isFromSingleVehicle", true)
            .putExtra("companyId", 11)
            .putExtra("vehicleId", 1001)
            .putExtra("gpsDeviceModelTypeId ", 1)
        val screen = Robolectric.buildActivity(ScheduleCommandDetailActivity::class.java, intent).setup().get()
        ReportTestSupport.appBar(screen).let { assertEquals("its app bar: title, up arrow", screen.getString(R.string.send_command) to true, it.title.toString() to (it.navigationIcon != null)) }
        // The command field fills in only after the device type's commands arrive from the
        // backend, so it is polled.
        assertTrue("the device type's commands are loaded", ReportTestSupport.settle { screen.binding.detailValue4.getValueText() == "Immobilize" })
        // The command text follows the command chosen: "setdigout 1" for Immobilize here, and
        // "setdigout 0" for Mobilize below.
        assertEquals("setdigout 1", screen.binding.commandEditText.getValueText())

        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        assertTrue("the schedule is saved", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The service call suspends, so runBlocking waits for it on the test thread.
        val list = runBlocking {
            // The 11 and 1 passed here are the same values as the screen's company and device-type
            // extras.
            screen.vtsService.getScheduleCommandSummaryData(ReportTestSupport.session.userId, "11", "1", 1, "", "", "")
        }
        assertTrue(list.isSuccess)
        assertEquals(listOf("Immobilize"), list.data!!.map { it.command })
        assertEquals("Demo Logistics Pvt Ltd", list.data!![0].company)
    }

    @Test
    fun aScheduleAddedFromTheOverviewIsListedThere() {
        // The overview is opened from report 2745 and found under its "scheduleCommandTag"
        // fragment tag.
        val report = ReportTestSupport.openReport("2745", "scheduleCommandTag")
        val overview = report.supportFragmentManager.findFragmentByTag("scheduleCommandTag") as ScheduleCommandFragment
        fun rows() = overview.tableAdapter?.getDataList().orEmpty().map { it as ScheduleCommandItem }
        // Waits only for the table adapter to exist, not for rows, since the overview may hold
        // none yet.
        assertTrue("the overview is shown", ReportTestSupport.settle { overview.tableAdapter != null })

        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        // The theme is set on the activity before setup() runs onCreate, so the form inflates
        // under AppTheme.
        val form = Robolectric.buildActivity(ScheduleCommandDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        with(form.binding) {
            // The user's one company and its one device type come chosen.
            assertTrue("the company and device type are chosen", ReportTestSupport.settle {
                detailValue1.getValueText() == "Demo Logistics Pvt Ltd" && detailValue2.getValueText() == "GPS tracker"
            })
            var vehicles: MultiSelectionDialog? = null
            // The vehicle field is clicked again on each poll until a showing MultiSelectionDialog
            // lists at least one vehicle.
            assertTrue("the device type's vehicles are offered", ReportTestSupport.settle {
                detailValue3.onValueTextViewClick!!.invoke()
                vehicles = ShadowDialog.getLatestDialog() as? MultiSelectionDialog
                vehicles?.isShowing == true && (vehicles!!.getAdapter()?.itemCount ?: 0) > 0
            })
            // The selection is given as a comma-separated id string, here 1002 and 1003, and the
            // done action confirms it.
            vehicles!!.setSelection("1002,1003")
            (find(vehicles!!.window!!.decorView) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_done, 0)
            // choose() opens the command field and picks "Mobilize" from the dialog that it opens.
            choose("Mobilize") { detailValue4.onValueTextViewClick!!.invoke() }
            assertEquals("setdigout 0", commandEditText.getValueText())
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue("the schedule is saved", ReportTestSupport.settle { form.isFinishing })
        // The overview started the form for a result, so handing it RESULT_OK makes it load the
        // schedules again.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)

        // Listed with the company, device type and command picked, and who made it.
        assertTrue("the schedule is listed", ReportTestSupport.settle { rows().any { it.command == "Mobilize" } })
        val row = rows().first { it.command == "Mobilize" }
        assertEquals(listOf("Demo Logistics Pvt Ltd", "GPS tracker", "demo"), listOf(row.company, row.deviceType, row.createdBy))
        // The row's table data must begin with these four keys in this order.
        assertEquals(listOf("company_id", "type", "gps_device_model_id", "gps_device_command_iframe_id"), row.getTableRowData().map { it.keyItem }.take(4))
    }

    /**
     * Depth-first in child order: the view itself is tested first, then each child's subtree,
     * returning the first match or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
