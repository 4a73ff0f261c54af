package welratec.trakzee.reports.schedulecommand

import android.app.Activity
import android.content.Intent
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
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport

/**
 * A scheduled command, opened from a vehicle: the device type's commands come from the backend,
 * the first GPRS command is scheduled for the vehicle, and the schedule is then in the scheduled
 * commands overview of the vehicle's company.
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
}
