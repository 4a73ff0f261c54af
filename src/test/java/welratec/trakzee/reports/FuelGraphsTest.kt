package welratec.trakzee.reports

import android.view.View
import androidx.core.view.isVisible
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionGraphActivity
import welratec.trakzee.reports.fuelfilldrain.FuelDetailCardActivity
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/**
 * The fuel graphs' own choices: the fill/drain graph's app bar opens its filter and its boxes
 * switch its series (the fuel and raw lines on the left axis, speed on the right, ignition, power
 * and GPS bars), and the CAN fuel graph's buttons put speed, RPM or the fuel flow on the right
 * axis. A vehicle's fill/drain card opens its graph from the card's app bar.
 */
@RunWith(AppTestRunner::class)
class FuelGraphsTest {

    private val server = BackendServer()
    private lateinit var login: LoginActivity

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        login = ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theFillDrainGraphsBoxesSwitchItsSeries() {
        val entry = ReportTestSupport.openReport("2923", "2923")
        val graphIntent = shadowOf(entry).nextStartedActivity
        val graph = ReportTestSupport.build(FuelFillDrainGraphActivity::class.java, graphIntent)
        val chart = graph.binding.combinedChart
        fun text(id: Int) = graph.getString(id)

        // Opened from the chart list it asks for its vehicle; its app bar's filter asks again.
        val filter = ShadowDialog.getShownDialogs().filterIsInstance<FilterDialog>().last()
        assertTrue(filter.isShowing)
        filter.dismiss()
        ReportTestSupport.tapMenuItem(graph, R.id.sr)
        assertTrue("its app bar's filter opens it again", filter.isShowing)

        // Fuel on and off, then the raw data alone: the left axis follows them.
        graph.binding.firstCheckBox!!.isChecked = !graph.binding.firstCheckBox!!.isChecked
        graph.binding.firstCheckBox!!.isChecked = false
        assertFalse(chart.axisLeft.isEnabled)
        graph.binding.secondCheckBox!!.isChecked = true
        assertTrue(chart.axisLeft.isEnabled)

        // Speed takes the right axis.
        graph.binding.sixthCheckBox!!.isChecked = true
        assertTrue(chart.axisRight.isEnabled && graph.binding.thirdVerticalText.isVisible)

        // The bar series are named under the chart as they are switched on.
        graph.binding.fourthCheckBox!!.isChecked = true
        assertEquals(text(R.string.w), graph.binding.secondVerticalText.text.toString())
        graph.binding.fifthCheckBox!!.isChecked = true
        graph.binding.thirdCheckBox!!.isChecked = true
        assertEquals("${text(R.string.w)} And  ${text(R.string.Sv)} And  ${text(R.string.ju)}",
            graph.binding.secondVerticalText.text.toString())
    }

    @Test
    fun aFillDrainCardOpensItsVehiclesGraphFromItsAppBar() {
        val home = ReportTestSupport.build(BottomNavigationActivity::class.java, shadowOf(login).nextStartedActivity)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2903"))
        val summary = report.supportFragmentManager.fragments.filterIsInstance<FuelFillDrainSummary>().first()
        assertTrue("the report and its filter are made", settle { summary.tableAdapter != null && summary.filterDialog != null })
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE || summary.filterDialog?.isShowing == true }
        summary.filterDialog?.dismiss()
        summary.onFilterApplied("11", "21", "1001,1002")
        fun row() = summary.tableAdapter?.getDataList().orEmpty().map { it as FuelFillDrainSummaryItem }.firstOrNull { it.vehicleId == 1002 }
        assertTrue("the vehicles' fills and drains are given", settle(45) { row() != null })

        // As cards, from the report's app bar, a vehicle's row opens its fills and drains.
        ReportTestSupport.tapMenuItem(report, R.id.menu_card_view)
        summary.onItemClick(row()!!)
        val cardIntent = shadowOf(report).nextStartedActivity
        assertEquals(FuelDetailCardActivity::class.java.name, cardIntent.component?.className)
        val card = ReportTestSupport.build(FuelDetailCardActivity::class.java, cardIntent)
        val vehicle = row()!!.vehicleNumber
        ReportTestSupport.appBar(card).let { assertEquals("its app bar: title, up arrow", vehicle to true, it.title.toString() to (it.navigationIcon != null)) }

        // Its app bar's graph charts the same vehicle.
        ReportTestSupport.tapMenuItem(card, R.id.action_graph)
        val graphIntent = shadowOf(card).nextStartedActivity
        assertEquals(FuelFillDrainGraphActivity::class.java.name, graphIntent.component?.className)
        assertEquals(1002, graphIntent.getIntExtra("vehicleId", 0))
        val graph = ReportTestSupport.build(FuelFillDrainGraphActivity::class.java, graphIntent)
        ReportTestSupport.appBar(graph).let { assertEquals("its app bar: title, up arrow", vehicle to true, it.title.toString() to (it.navigationIcon != null)) }
    }

    @Test
    fun theCanFuelGraphsButtonsChooseTheRightAxis() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), CanFuelConsumptionGraphActivity::class.java)
            .putExtra("from", System.currentTimeMillis() - 86_400_000L)
            .putExtra("to", System.currentTimeMillis())
            .putExtra("vehicleId", 1001)
            .putExtra("vehicleNumber", "GJ01 AB 1234")
        val graph = ReportTestSupport.build(CanFuelConsumptionGraphActivity::class.java, intent)
        assertTrue("the graph is drawn", settle { graph.binding.dashboardLabel.text.isNotEmpty() })
        ReportTestSupport.appBar(graph).let { assertEquals("its app bar: title, up arrow", "GJ01 AB 1234" to true, it.title.toString() to (it.navigationIcon != null)) }
        settle(1) { false }

        graph.binding.secondRadio.performClick()
        assertEquals(graph.getString(R.string.BG), graph.binding.verticalUnit.text.toString())
        graph.binding.thirdRadio.performClick()
        assertEquals(graph.getString(R.string.Qm), graph.binding.verticalUnit.text.toString())
        graph.binding.firstRadio.performClick()
        assertTrue(graph.binding.verticalUnit.text.startsWith(graph.getString(R.string.kK)))
        assertTrue(graph.binding.combinedChart.axisRight.isEnabled)
    }
}
