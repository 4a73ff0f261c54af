package welratec.trakzee.reports

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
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
import welratec.trakzee.databinding.FilterFragmentBinding
import welratec.trakzee.databinding.LayFuelRefillDrainSummaryCardBinding
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionGraphActivity
import welratec.trakzee.reports.fuelfilldrain.FuelDetailCardActivity
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * The fuel graphs: the fill/drain graph charts a vehicle's tank from the stand-in's fuel sensor
 * (its level in litres on the left axis, speed on the right), its boxes switch its series (fuel and
 * raw lines, speed, ignition, power and GPS bars); a vehicle's fill/drain card opens its graph from
 * the card's app bar; the CAN fuel graph's buttons put speed, RPM or the fuel flow on the right axis.
 */
@RunWith(AppTestRunner::class)
class FuelGraphsTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    /** Applies [dialog] from its own app bar, as its apply item does. */
    private fun apply(dialog: BaseFilterDialog) = assertTrue("the filter is applied", settle(45) {
        ReportTestSupport.views(dialog.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
        !dialog.isShowing
    })

    /** Waits for [graph]'s answer: its fuel line's points, once drawn. */
    private fun points(graph: FuelFillDrainGraphActivity): Int {
        settle(45) { (graph.binding.combinedChart.data?.lineData?.dataSets?.firstOrNull()?.entryCount ?: 0) > 0 }
        return graph.binding.combinedChart.data?.lineData?.dataSets?.firstOrNull()?.entryCount ?: 0
    }

    @Test
    fun theFillDrainChartChartsTheChosenVehiclesTank() {
        val home = ReportTestSupport.loginToHome(server)
        home.binding.bottomNav.selectedItemId = R.id.reportDrawerFragment
        ReportTestSupport.settle { ReportTestSupport.shownScreen(home) is welratec.trakzee.fragment.ReportDrawerFragment }
        (ReportTestSupport.shownScreen(home) as welratec.trakzee.fragment.ReportDrawerFragment).binding.secondButton.performClick()
        val entry = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2923"))
        val graph = ReportTestSupport.build(FuelFillDrainGraphActivity::class.java, shadowOf(entry).nextStartedActivity)
        val chart = graph.binding.combinedChart
        fun text(id: Int) = graph.getString(id)

        // Opened from the chart list it asks for its vehicle: GJ01 AB 1234, ticked in the filter's vehicle tab.
        val filter = ShadowDialog.getShownDialogs().filterIsInstance<FilterDialog>().last()
        val tabs = FilterFragmentBinding.bind(filter.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        tabs.txtRadioButton4.performClick()
        ReportTestSupport.filterRow(tabs.recyclerView, "GJ01 AB 1234").performClick()
        apply(filter)
        assertTrue("the tank is charted", points(graph) > 0)
        assertEquals("GJ01 AB 1234", ReportTestSupport.appBar(graph).title.toString())
        assertEquals("${text(R.string.ym)} (L)", graph.binding.firstVerticalText.text.toString())
        assertEquals("${text(R.string.kK)} (km/h)", graph.binding.thirdVerticalText.text.toString())
        ReportTestSupport.tapMenuItem(graph, R.id.sr)
        assertTrue("its app bar's filter opens it again", filter.isShowing)
        filter.dismiss()

        // Fuel on and off, then the raw data alone: the left axis follows them.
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
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2903"))
        lateinit var summary: FuelFillDrainSummary
        assertTrue("the report and its filter are made", settle {
            summary = report.supportFragmentManager.fragments.filterIsInstance<FuelFillDrainSummary>().firstOrNull() ?: return@settle false
            summary.tableAdapter != null && summary.filterDialog != null
        })
        if (summary.filterDialog?.isShowing != true) ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        apply(summary.filterDialog!!)

        // As cards, from the report's app bar: GJ01 AB 1234's card opens its fills and drains.
        ReportTestSupport.tapMenuItem(report, R.id.menu_card_view)
        val cards = summary.binding.reportCardView.recyclerView
        fun card() = (0 until cards.childCount).map { cards.getChildAt(it) }
            .firstOrNull { LayFuelRefillDrainSummaryCardBinding.bind(it).textView34.text == "GJ01 AB 1234" }
        assertTrue("the vehicles' cards are shown", settle(45) { card() != null })
        card()!!.performClick()
        val card = ReportTestSupport.build(FuelDetailCardActivity::class.java, shadowOf(report).nextStartedActivity)
        ReportTestSupport.appBar(card).let { assertEquals("its app bar: title, up arrow", "GJ01 AB 1234" to true, it.title.toString() to (it.navigationIcon != null)) }

        // Its app bar's graph charts the same vehicle's tank.
        ReportTestSupport.tapMenuItem(card, R.id.action_graph)
        val graph = ReportTestSupport.build(FuelFillDrainGraphActivity::class.java, shadowOf(card).nextStartedActivity)
        assertTrue("the tank is charted", points(graph) > 0)
        ReportTestSupport.appBar(graph).let { assertEquals("its app bar: title, up arrow", "GJ01 AB 1234" to true, it.title.toString() to (it.navigationIcon != null)) }
        assertEquals("${graph.getString(R.string.ym)} (L)", graph.binding.firstVerticalText.text.toString())
    }

    @Test
    fun theCanFuelGraphsButtonsChooseTheRightAxis() {
        ReportTestSupport.login(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), CanFuelConsumptionGraphActivity::class.java)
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
