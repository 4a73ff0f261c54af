package welratec.trakzee.main

import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport

/**
 * The tooltip's recording widget: opened for a vehicle, it asks the stand-in for the vehicle's
 * recording and, as one is running, shows its mode and duration locked, with only stop offered.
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
    }
}
