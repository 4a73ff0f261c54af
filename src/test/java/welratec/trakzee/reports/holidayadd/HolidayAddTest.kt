/*
 * Runs the holiday form from the list's add action to saving. It then checks the saved holiday
 * twice: once by calling the backend service directly, and once by feeding the form's result back
 * to the report. The form is built by hand from the intent that the report started for a result,
 * because Robolectric does not launch started activities. The list sees that result only when
 * receiveResult delivers it.
 */
package welratec.trakzee.reports.holidayadd

import android.app.Activity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport

/**
 * A school holiday: the school, branch, class and division come from the backend, the dates are
 * picked one day each, and the holiday, added from the holiday list's add action, is then in that
 * list.
 */
@RunWith(AppTestRunner::class)
class HolidayAddTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aHolidayIsAddedForAClassAndListed() {
        // The holiday list's add action opens the form.
        val report = ReportTestSupport.openReport("2028", "holidayAddingTag")
        val overview = report.supportFragmentManager.findFragmentByTag("holidayAddingTag") as HolidayAddingOverviewFragment
        // The add action is on the report's app bar, so the list must exist before the menu is
        // tapped.
        assertTrue("the list is shown", ReportTestSupport.settle { overview.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.action_holiday_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(HolidayAddDetailActivity::class.java.name, formIntent.component!!.className)
        val screen = Robolectric.buildActivity(HolidayAddDetailActivity::class.java, formIntent).setup().get()
        // The form fills its fields from the backend after setup, so each value is polled for
        // before it is used.
        assertTrue("the school and branch are loaded", ReportTestSupport.settle { screen.binding.tvDescription.getValueText() == "Ahmedabad" })
        assertEquals("Demo Logistics Pvt Ltd", screen.binding.tvType.getValueText())
        // Only a non-empty value is needed here, not a particular one.
        assertTrue("the classes are loaded", ReportTestSupport.settle { !screen.binding.tvFromDate.getValueText().isNullOrEmpty() })

        screen.binding.tilName.setValueText("Diwali")
        PickerTestSupport.pickDay(screen.binding.tvStartDate)
        PickerTestSupport.pickDay(screen.binding.tvEndDate)
        // Each date gets one day, and equal texts show that the start and end are the same day.
        assertEquals(screen.binding.tvStartDate.getValueText(), screen.binding.tvEndDate.getValueText())

        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        // Saving asks for confirmation first, and this answers it.
        PickerTestSupport.confirm()
        // The form finishing itself marks the save as done.
        assertTrue("the holiday is saved", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // runBlocking calls the suspend service on the test thread and reads the list straight
        // from the backend, keyed by the same user, school and branch ids.
        val list = runBlocking {
            screen.vtsService.getHolidayOverview(JsonObject().apply {
                addProperty("user_id", ReportTestSupport.session.userId)
                addProperty("school_id", "11")
                addProperty("branch_id", "21")
            })
        }
        assertTrue(list.isSuccess)
        // Exactly one holiday is expected, because each test's server starts with none for that
        // school and branch.
        assertEquals(listOf("Diwali"), list.data!!.map { it.holidayName })
        // The list is expected to show the holiday only after this result reaches the report.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the list shows it", ReportTestSupport.settle {
            overview.tableAdapter?.getDataList().orEmpty().any { (it as HolidayAddingOverviewItem).holidayName == "Diwali" }
        })
    }
}
