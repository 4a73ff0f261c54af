package welratec.trakzee.reports.vehicledeactivation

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
import welratec.trakzee.reports.ReportTestSupport

/**
 * Vehicle deactivation: the device's form is found by its IMEI and filled in, the vehicle is
 * deactivated, and a second deactivation of the same device is refused.
 */
@RunWith(AppTestRunner::class)
class VehicleDeactivationTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    private fun openForm(imei: String): VehicleDeActivationDetailActivity {
        val screen = Robolectric.buildActivity(VehicleDeActivationDetailActivity::class.java).setup().get()
        screen.binding.distributorLayout.editText7.setValueText(imei)
        screen.binding.distributorLayout.imageView.performClick()
        return screen
    }

    @Test
    fun aVehicleFoundByItsImeiIsDeactivatedOnce() {
        val form = openForm("358735070012343").binding.distributorLayout
        assertTrue("the device's form is filled", ReportTestSupport.settle { !form.editText4.getValueText().isNullOrEmpty() })
        assertEquals("GJ01 EF 9012", form.editText5.getValueText())
        assertEquals("Demo Logistics Pvt Ltd", form.editText2.getValueText())

        val screen = form.root.context as Activity
        shadowOf(screen).clickMenuItem(R.id.action_save)
        assertTrue("the vehicle is deactivated", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        openForm("358735070012343")
        assertTrue("a second deactivation is refused",
            ReportTestSupport.settle { ShadowToast.getTextOfLatestToast() == "This vehicle is already deactivated" })
    }
}
