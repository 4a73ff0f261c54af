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
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.reports.ReportTestSupport

/**
 * A scheduled command, opened from a vehicle: the device type's commands come from the backend,
 * the first GPRS command is scheduled for the vehicle, and the schedule is then in the scheduled
 * commands overview of the vehicle's company. Added from that list's add action, the form starts on
 * the user's company and its device type, and the schedule for a vehicle picked is then listed.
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
        val intent = Intent(RuntimeEnvironment.getApplication(), ScheduleCommandDetailActivity::class.java)
            .putExtra("isFromSingleVehicle", true)
            .putExtra("companyId", 11)
            .putExtra("vehicleId", 1001)
            .putExtra("gpsDeviceModelTypeId ", 1)
        val screen = Robolectric.buildActivity(ScheduleCommandDetailActivity::class.java, intent).setup().get()
        assertTrue("the device type's commands are loaded", ReportTestSupport.settle { screen.binding.detailValue4.getValueText() == "Immobilize" })
        assertEquals("setdigout 1", screen.binding.commandEditText.getValueText())

        shadowOf(screen).clickMenuItem(R.id.action_save)
        assertTrue("the schedule is saved", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val list = runBlocking {
            screen.vtsService.getScheduleCommandSummaryData(ReportTestSupport.session.userId, "11", "1", 1, "", "", "")
        }
        assertTrue(list.isSuccess)
        assertEquals(listOf("Immobilize"), list.data!!.map { it.command })
        assertEquals("Demo Logistics Pvt Ltd", list.data!![0].company)
    }

    @Test
    fun aCommandScheduledFromTheListsAddIsListed() {
        val report = ReportTestSupport.openReport("2745", "addScheduleCommandTag")
        val list = report.supportFragmentManager.findFragmentByTag("addScheduleCommandTag") as ScheduleCommandFragment
        assertTrue("the list is shown", ReportTestSupport.settle { list.tableAdapter != null })
        val menu = shadowOf(report).optionsMenu
        assertTrue("the list offers adding", menu.findItem(R.id.action_add).isVisible)
        menu.performIdentifierAction(R.id.action_add, 0)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(ScheduleCommandDetailActivity::class.java.name, formIntent.component!!.className)
        val form = Robolectric.buildActivity(ScheduleCommandDetailActivity::class.java, formIntent).setup().get()

        // The company and its device type come first; of its vehicles one is picked.
        assertTrue("the company's commands are loaded", ReportTestSupport.settle { form.binding.detailValue4.getValueText() == "Immobilize" })
        assertEquals("Demo Logistics Pvt Ltd", form.binding.detailValue1.getValueText())
        form.binding.detailValue3.onValueTextViewClick!!.invoke()
        val vehicles = ShadowDialog.getLatestDialog() as MultiSelectionDialog
        assertTrue("the vehicles are offered", ReportTestSupport.settle { (vehicles.getAdapter()?.itemCount ?: 0) > 0 })
        vehicles.setSelection("1001")
        find(vehicles.window!!.decorView)!!.menu.performIdentifierAction(R.id.action_done, 0)

        shadowOf(form).clickMenuItem(R.id.action_save)
        assertTrue("the schedule is saved", ReportTestSupport.settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the schedule is listed", ReportTestSupport.settle {
            list.tableAdapter?.getDataList().orEmpty().any { (it as ScheduleCommandItem).command == "Immobilize" }
        })
    }

    private fun find(view: View): Toolbar? = view as? Toolbar ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
    }
}
