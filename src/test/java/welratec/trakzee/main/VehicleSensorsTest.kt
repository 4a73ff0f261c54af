package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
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
import welratec.trakzee.adapter.TPMSBsCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.chart.tirepressure.TirePressureChart
import welratec.trakzee.main.tooltip.NewDesignVehicle
import welratec.trakzee.viewmodel.BatteryChartViewModel

/**
 * A vehicle's sensors, as the single-vehicle screen opens them: the truck's tyres on their axles
 * with their latest pressure flagged against each tyre's limits; the tyre pressure report's
 * readings over the period, which rise with the speed; the battery level hour by hour, from the new
 * design's vehicle screen.
 */
@RunWith(AppTestRunner::class)
class VehicleSensorsTest {

    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theTyresAreShownOnTheirAxlesFlaggedAgainstTheirLimits() {
        ReportTestSupport.login(server)
        val screen = build(TPMSActivity::class.java, Intent(app, TPMSActivity::class.java).putExtra("vehicleId", 1002))
        val axles = screen.binding.bottomSheet.recyclerView.adapter as TPMSBsCardAdapter
        assertTrue("the tyres are loaded", settle(30) { axles.itemCount == 3 })
        assertEquals("GJ01 CD 5678", screen.binding.textValue.text.toString())
        ReportTestSupport.appBar(screen).run { assertEquals("GJ01 CD 5678", title.toString()); assertNotNull(navigationIcon) }
        assertEquals(listOf("Front Axle", "Rear Axle", "Spare"), axles.getItems().map { it.axleName })
        val wheels = axles.getItems().flatMap { it.wheels }.associateBy { it.wheelPositionName }
        // The rear left tyre's 84 psi is under its 90; the rear right's sensor battery is at 15 %.
        assertEquals(listOf("Rear left"), wheels.values.filter { it.isLowPressure }.map { it.wheelPositionName })
        assertEquals(listOf("Rear right"), wheels.values.filter { it.isLowBattery }.map { it.wheelPositionName })
    }

    @Test
    fun theTyrePressureReportsReadingsRiseWithTheSpeed() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("3513", "tire_chart")
        val chart = report.supportFragmentManager.findFragmentByTag("tire_chart") as TirePressureChart
        assertTrue("the report is made", settle { chart.filterDialog != null })
        chart.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        chart.onFilterApplied("11", "21", "1002")
        assertTrue("the readings are given", settle(45) { chart.recyclerAdapter?.getItems()?.isNotEmpty() == true })
        val item = chart.recyclerAdapter!!.getItems()[0] as TPMSItem
        val frontLeft = item.tpmsWheels.flatMap { it.wheels }.first { it.wheelPositionName == "Front left" }
        val readings = frontLeft.graphData.tireData
        assertTrue("the front left tyre's readings", readings.isNotEmpty())
        // Cold it reads 105 psi; each reading adds a twentieth of the speed.
        readings.forEach { assertEquals(105 + it.speed / 20, it.pressure.toDouble(), 0.01) }
        assertTrue(readings.any { it.speed > 0 })
    }

    @Test
    fun theBatteryLevelFallsRunningAndRisesCharging() {
        // The new design's vehicle screen: its tooltip's battery usage chart opens the battery screen.
        val vehicle = NewDesignVehicle.open(server, "GJ01 AB 1234")
        // Its sensors' row lies whole on the screen; the stoppage panel waits for a playback marker's tap.
        val sensors = vehicle.binding.customizeTooltip.vehicleInfoV2.listView
        assertTrue("the sensors' row is shown", settle(30) { sensors.getChildAt(0)?.let(ReportTestSupport::drawn) != null })
        assertTrue("no stoppage panel", !vehicle.binding.playbackStoppage.root.isShown)
        // A finger draws the sheet up from its peek to the app bar; its widgets then stand on the screen.
        val sheet = vehicle.binding.customizeTooltip
        ReportTestSupport.drag(vehicle, ReportTestSupport.top(sheet.root) + 20f, 300f)
        assertEquals("the sheet opens up to the bar", ReportTestSupport.top(vehicle.binding.coordinator), ReportTestSupport.top(sheet.root))
        assertTrue("the battery usage widget is shown", settle(30) {
            ReportTestSupport.views(sheet.detailsLayout).any { it is TextView && it.text.toString() == "Battery Usage" && ReportTestSupport.drawn(it) != null }
        })
        assertTrue(settle(30) { NewDesignVehicle.tap(vehicle.binding.customizeTooltip.detailsLayout, "Battery Usage") })
        val intent = shadowOf(vehicle).nextStartedActivity
        assertEquals(BatteryUsageActivity::class.java.name, intent?.component?.className)
        val screen = build(BatteryUsageActivity::class.java, intent!!)
        // The last day's running and idle minutes, hour by hour, as the tooltip gave them.
        assertEquals(24, screen.binding.barChart.data?.entryCount)
        val chart = ViewModelProvider(screen)[BatteryChartViewModel::class.java].batteryChart
        assertTrue("the battery chart is loaded", settle(30) { chart.value is Result.Success })
        val data = (chart.value as Result.Success).data
        assertEquals("Battery (%)", data.yLabel)
        assertEquals(24, data.batteryUsage.size)
        // Charging exactly in the hours the level rose (the screen's own markers aside).
        val hours = data.batteryPercentage.filter { !it.isTemp }
        assertTrue(hours.size > 1)
        hours.zipWithNext().forEach { (before, hour) -> assertEquals(hour.batteryPercent.toDouble() > before.batteryPercent.toDouble(), hour.isCharging) }
    }
}
