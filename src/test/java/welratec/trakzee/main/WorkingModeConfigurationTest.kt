package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.main.tooltip.NewDesignVehicle
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * A device's working mode, from the new design's vehicle screen: its more information's GPS device
 * widget shows the vehicle's mode and its "working_mode_config" action opens the configuration; an
 * interval out of the mode's range is refused, another mode is chosen with its interval and sent,
 * the device's reply is shown, and the screen opened again shows what the stand-in kept. A device
 * with no mode set yet shows the fields labelled.
 */
@RunWith(AppTestRunner::class)
class WorkingModeConfigurationTest {

    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun aNewModeIsSentAndLoadsAgain() {
        val detail = gpsDevice("GJ01 AB 1234")
        assertEquals("Continuous tracking", LayTooltipSubwidgetItemBinding.bind(detail.binding.recyclerView.getChildAt(0)).valueOne.text.toString())
        LayTooltipSubwidgetItemBinding.bind(detail.binding.recyclerView.getChildAt(1)).valueTwo.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(WorkingModeConfigurationActivity::class.java.name, intent.component?.className)

        val screen = build(WorkingModeConfigurationActivity::class.java, intent)
        assertTrue("the vehicle's mode is loaded", settle { screen.binding.secondDetailText.getValueText() == "Continuous tracking" })
        assertEquals("60", screen.binding.firstEditText.getValueText())
        ReportTestSupport.appBar(screen).run { assertEquals("GPS Device", title.toString()); assertNotNull(navigationIcon) }

        choose("Report interval") { screen.binding.secondDetailText.onValueTextViewClick!!.invoke() }
        screen.binding.firstEditText.setValueText("3")
        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        assertEquals(app.getString(R.string.error_report_interval_range), ShadowToast.getTextOfLatestToast())
        screen.binding.firstEditText.setValueText("120")
        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        // The device is connected: the screen waits for its reply, which comes a few seconds on.
        assertTrue("the device applies the mode", settle(40) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text.toString() == "Working mode set to Report interval"
        })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        ReportTestSupport.tapDrawn(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose))
        assertTrue(screen.isFinishing)

        val again = build(WorkingModeConfigurationActivity::class.java, intent)
        assertTrue("the kept mode is loaded", settle { again.binding.secondDetailText.getValueText() == "Report interval" })
        assertEquals("120", again.binding.firstEditText.getValueText())
    }

    /** A device with no mode set yet: the configuration's fields say what they hold, none reads "null". */
    @Test
    fun aDeviceWithoutAModeShowsItsFieldsLabelled() {
        val detail = gpsDevice("GJ01 CD 5678")
        LayTooltipSubwidgetItemBinding.bind(detail.binding.recyclerView.getChildAt(1)).valueTwo.performClick()
        val screen = build(WorkingModeConfigurationActivity::class.java, shadowOf(detail).nextStartedActivity)
        settle(5) { false }
        assertEquals(app.getString(R.string.select), screen.binding.secondDetailText.getValueText())
        assertEquals(emptyList<String>(), ReportTestSupport.nullTexts(screen))
    }

    /** The new design's vehicle [number], its more information's GPS device widget opened, its two rows shown. */
    private fun gpsDevice(number: String): TooltipWidgetDetailActivityV2 {
        val opened = NewDesignVehicle.moreInformation(NewDesignVehicle.open(server, number), "GPS Device").second
        assertEquals(TooltipWidgetDetailActivityV2::class.java.name, opened?.component?.className)
        val detail = build(TooltipWidgetDetailActivityV2::class.java, opened!!)
        if (!detail.binding.recyclerView.isShown) ReportTestSupport.tapDrawn(detail.binding.contentLayout)
        assertTrue(settle(2) { detail.binding.recyclerView.childCount == 2 })
        return detail
    }
}
