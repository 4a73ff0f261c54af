package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipSubwidgetItemBinding
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * A device's working mode, opened as the single vehicle's widget detail opens it (its
 * "working_mode_config" action): the vehicle's mode loads from the stand-in, another mode is
 * chosen with its interval and sent, and the screen opened again shows what the stand-in kept.
 */
@RunWith(AppTestRunner::class)
class WorkingModeConfigurationTest {

    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNewModeIsSentAndLoadsAgain() {
        val widget = WidgetTooltipDataV2(label = "Working Mode",
            widgets = arrayListOf(WidgetsV2(rowType = "action", keyItem = "working_mode_config", label = "Configure")))
        val vehicle = VehicleInfo().apply { vehicleId = 1001; imeiNo = 356938035643809L; isGpsDeviceConnected = false }
        val detail = build(TooltipWidgetDetailActivityV2::class.java, Intent(app, TooltipWidgetDetailActivityV2::class.java)
            .putExtra("tooltipWidgetData", widget).putExtra("vehicle_info", vehicle))
        if (!detail.binding.recyclerView.isShown) detail.binding.contentLayout.performClick()
        assertTrue(settle(2) { detail.binding.recyclerView.childCount == 1 })
        LayTooltipSubwidgetItemBinding.bind(detail.binding.recyclerView.getChildAt(0)).valueTwo.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(WorkingModeConfigurationActivity::class.java.name, intent.component?.className)

        val screen = build(WorkingModeConfigurationActivity::class.java, intent)
        assertTrue("the vehicle's mode is loaded", settle { screen.binding.secondDetailText.getValueText() == "Continuous tracking" })
        assertEquals("60", screen.binding.firstEditText.getValueText())

        choose("Report interval") { screen.binding.secondDetailText.onValueTextViewClick!!.invoke() }
        screen.binding.firstEditText.setValueText("120")
        shadowOf(screen).clickMenuItem(R.id.action_save)
        PickerTestSupport.confirm()
        assertTrue("the stand-in takes the mode", settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val again = build(WorkingModeConfigurationActivity::class.java, intent)
        assertTrue("the kept mode is loaded", settle { again.binding.secondDetailText.getValueText() == "Report interval" })
        assertEquals("120", again.binding.firstEditText.getValueText())
    }




}
