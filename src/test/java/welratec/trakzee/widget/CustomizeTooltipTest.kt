/*
 * Starts a local BackendServer, logs in and saves a tooltip arrangement before each test, then
 * opens SingleVehicleActivity for vehicle 1001 and checks that the CustomizeTooltip in its binding
 * fills the vehicle panel and the details layout from the server's data. The server is started in
 * each test's setup and stopped after it, so every test runs against a fresh server on the
 * configured port.
 */
package welratec.trakzee.widget

import android.content.Intent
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
import welratec.trakzee.databinding.LayTooltipTodayActivityBinding
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.ReportTestSupport

/**
 * A vehicle's tooltip: the single-vehicle screen asks the stand-in for the vehicle's widgets and
 * CustomizeTooltip lays them out in the user's arrangement, the driver in the vehicle panel and
 * today's activity below it.
 */
@RunWith(AppTestRunner::class)
class CustomizeTooltipTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login runs only after the server is listening, and the tooltip arrangement is written to
        // ReportTestSupport.session after it.
        ReportTestSupport.login(server)
        // The arrangement the user saved: driver first, then today's activity.
        ReportTestSupport.session.setTooltipConfigJson(
            """[{"category_id":60,"widget":[46,48,49]},{"category_id":62,"widget":[51]}]"""
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheVehiclesWidgetsFromTheStandIn() {
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity::class.java)
            .putExtra("openTooltipModel", model)
        val controller = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent)
        // The theme is set on the unstarted activity so that it is already in place when setup()
        // runs onCreate and inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val tooltip = screen.binding.customizeTooltip

        // The tooltip's data arrives asynchronously, so settle polls until the driver's name
        // appears, and the assertions below rely on that wait.
        assertTrue("the driver is shown", ReportTestSupport.settle { tooltip.vehicleInfo.titleView.text.toString() == "Ramesh Patel" })
        assertEquals("RP", tooltip.vehicleInfo.subtitleView.text.toString())
        // Exactly one block is expected in detailsLayout, and binding child 0 with
        // LayTooltipTodayActivityBinding fails if that view lacks the activity layout's views.
        assertEquals(1, tooltip.detailsLayout.childCount)
        val activity = LayTooltipTodayActivityBinding.bind(tooltip.detailsLayout.getChildAt(0))
        assertEquals("km", activity.textFifteen.text.toString())
        assertTrue("today's distance is shown", activity.textFourteen.text.toString().toDouble() >= 0.0)
    }
}
