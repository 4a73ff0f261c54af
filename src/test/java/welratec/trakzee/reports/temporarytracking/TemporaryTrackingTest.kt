package welratec.trakzee.reports.temporarytracking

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
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport

/**
 * Temporary tracking: a school's trip is shared for a few days; the school, branch, trip and its
 * vehicles come from the backend, the validity is picked, and the saved sharing is then in the
 * temporary tracking list.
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
        val screen = Robolectric.buildActivity(TemporaryTrackingDetailActivity::class.java).setup().get()
        assertTrue("the school and branch are loaded", ReportTestSupport.settle { screen.binding.rppcTextViewLogName.getValueText() == "Ahmedabad" })
        assertTrue("the school's trips are loaded", ReportTestSupport.settle { !screen.binding.rppcTextViewProtocolText.getValueText().isNullOrEmpty() })

        screen.binding.rppcTextViewDevice.setValueText("Picnic")
        PickerTestSupport.pickDay(screen.binding.rppcTextViewLogId)
        PickerTestSupport.pickDay(screen.binding.viewReportDetailTextView)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        val saved = ReportTestSupport.settle { screen.isFinishing }
        assertTrue("the sharing is saved (${ShadowToast.getTextOfLatestToast()})", saved)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val list = runBlocking {
            screen.vtsService.getTemporaryTrackingOverview(JsonObject().apply {
                addProperty("user_id", ReportTestSupport.session.userId)
            })
        }
        assertTrue(list.isSuccess)
        assertEquals(listOf("Picnic"), list.data!!.map { it.name })
    }
}
