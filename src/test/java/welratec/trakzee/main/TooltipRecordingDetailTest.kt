package welratec.trakzee.main

import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import welratec.trakzee.reports.recordinghistory.HistoryRecordingActivity

/**
 * The tooltip's recording widget: opened for a vehicle, it asks the stand-in for the vehicle's
 * recording and, as one is running, shows its mode and duration locked, with only stop offered;
 * its app bar's history opens the vehicle's recordings.
 */
@RunWith(AppTestRunner::class)
class TooltipRecordingDetailTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheVehiclesRunningRecording() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TooltipRecordingDetailActivity::class.java)
            .putExtra("vehicleId", "1001")
            .putExtra("imeiNo", 358735070012341L)
        val controller = Robolectric.buildActivity(TooltipRecordingDetailActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()

        assertTrue("the recording is shown", ReportTestSupport.settle {
            screen.binding.secondButton.visibility == View.VISIBLE && screen.binding.secondTextView.getValueText() != null })
        assertEquals("Continuous recording", screen.binding.secondTextView.getValueText())
        assertEquals("10", screen.binding.firstTextView.getValueText())
        assertEquals(View.GONE, screen.binding.firstButton.visibility)

        // Its app bar goes back, and its history opens the vehicle's recordings.
        assertNotNull(ReportTestSupport.appBar(screen).navigationIcon)
        ReportTestSupport.tapMenuItem(screen, R.id.action_recording_history)
        val history = shadowOf(screen).nextStartedActivity
        assertEquals(HistoryRecordingActivity::class.java.name, history?.component?.className)
        assertEquals("1001", history.getStringExtra("vehicleId"))
    }
}
