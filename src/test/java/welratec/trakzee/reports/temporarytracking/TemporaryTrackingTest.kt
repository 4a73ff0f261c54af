package welratec.trakzee.reports.temporarytracking

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport

/**
 * Temporary tracking: a school's trip is shared for a few days; the school, branch, trip and its
 * vehicles come from the backend, the validity is picked, and the sharing, added from the
 * temporary tracking list's add action, is then in that list.
 */
@RunWith(AppTestRunner::class)
class TemporaryTrackingTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aTripIsSharedForItsValidityAndListed() {
        // The list's add action opens the form.
        val report = ReportTestSupport.openReport("3828", "temporaryTrackingTag")
        val summary = report.supportFragmentManager.findFragmentByTag("temporaryTrackingTag") as TemporaryTrackingSummary
        assertTrue("the list is shown", ReportTestSupport.settle { summary.tableAdapter != null })
        val menu = shadowOf(report).optionsMenu
        assertTrue("the list offers adding", menu.findItem(R.id.action_add).isVisible)
        menu.performIdentifierAction(R.id.action_add, 0)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(TemporaryTrackingDetailActivity::class.java.name, formIntent.component!!.className)
        val screen = Robolectric.buildActivity(TemporaryTrackingDetailActivity::class.java, formIntent).setup().get()
        assertTrue("the school and branch are loaded", ReportTestSupport.settle { screen.binding.rppcTextViewLogName.getValueText() == "Ahmedabad" })
        assertTrue("the school's trips are loaded", ReportTestSupport.settle { !screen.binding.rppcTextViewProtocolText.getValueText().isNullOrEmpty() })

        screen.binding.rppcTextViewDevice.setValueText("Picnic")
        PickerTestSupport.pickDay(screen.binding.rppcTextViewLogId)
        PickerTestSupport.pickDay(screen.binding.viewReportDetailTextView)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        val saved = ReportTestSupport.settle { screen.isFinishing }
        assertTrue("the sharing is saved (${ShadowToast.getTextOfLatestToast()})", saved)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the sharing is listed", ReportTestSupport.settle {
            summary.tableAdapter?.getDataList().orEmpty().map { (it as TemporaryTrackingItem).name } == listOf("Picnic")
        })
    }
}
