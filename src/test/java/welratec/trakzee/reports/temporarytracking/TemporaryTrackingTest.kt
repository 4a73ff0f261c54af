package welratec.trakzee.reports.temporarytracking

import android.app.Activity
import android.view.View
import com.mukesh.OtpView
import welratec.trakzee.models.TemporaryTrackingItem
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
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport

/**
 * Temporary tracking: a school's trip is shared for a few days; the school, branch, trip and its
 * vehicles come from the backend, the validity is picked, and the saved sharing is then in the
 * temporary tracking list. A sharing deleted from the list (the demo user's deletes there ask the
 * user's OTP) goes, by its id, and the others stay.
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
        val screen = share("Picnic")

        val list = runBlocking {
            screen.vtsService.getTemporaryTrackingOverview(JsonObject().apply {
                addProperty("user_id", ReportTestSupport.session.userId)
            })
        }
        assertTrue(list.isSuccess)
        assertEquals(listOf("Picnic"), list.data!!.map { it.name })
    }

    @Test
    fun aSharingDeletedWithTheOtpGoesAndTheOthersStay() {
        share("Picnic")
        share("Sports day")
        val report = ReportTestSupport.openReport("3828", "temporaryTrackingTag")
        val summary = report.supportFragmentManager.findFragmentByTag("temporaryTrackingTag") as TemporaryTrackingSummary
        fun listed() = summary.tableAdapter?.getDataList().orEmpty().map { it as TemporaryTrackingItem }
        assertTrue("the sharings are listed", ReportTestSupport.settle(30) { listed().size == 2 })

        summary.onItemClick(listed().first { it.tempTrackingName == "Picnic" })
        val editIntent = shadowOf(report).nextStartedActivityForResult.intent
        val edit = ReportTestSupport.build(TemporaryTrackingDetailActivity::class.java, editIntent)
        shadowOf(edit).clickMenuItem(R.id.action_delete)
        PickerTestSupport.confirm()
        assertTrue("the delete asks the OTP", ReportTestSupport.settle { edit.isOtpDialogVisible() })
        val sheet = edit.otpDialog!!
        sheet.findViewById<OtpView>(R.id.ss)!!.setText("1234")
        sheet.findViewById<View>(R.id.N1)!!.performClick()
        assertTrue("the sharing is deleted", ReportTestSupport.settle(30) { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        shadowOf(report).receiveResult(editIntent, Activity.RESULT_OK, null)
        assertTrue("the other sharing stays", ReportTestSupport.settle(30) { listed().map { it.tempTrackingName } == listOf("Sports day") })
        assertEquals("Ahmedabad", listed()[0].branchName)
    }

    /** Shares the school's first trip under [name] for the days the pickers offer. */
    private fun share(name: String): TemporaryTrackingDetailActivity {
        val screen = Robolectric.buildActivity(TemporaryTrackingDetailActivity::class.java).setup().get()
        assertTrue("the school and branch are loaded", ReportTestSupport.settle { screen.binding.rppcTextViewLogName.getValueText() == "Ahmedabad" })
        assertTrue("the school's trips are loaded", ReportTestSupport.settle { !screen.binding.rppcTextViewProtocolText.getValueText().isNullOrEmpty() })

        screen.binding.rppcTextViewDevice.setValueText(name)
        PickerTestSupport.pickDay(screen.binding.rppcTextViewLogId)
        PickerTestSupport.pickDay(screen.binding.viewReportDetailTextView)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        val saved = ReportTestSupport.settle { screen.isFinishing }
        assertTrue("the sharing is saved (${ShadowToast.getTextOfLatestToast()})", saved)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return screen
    }
}
