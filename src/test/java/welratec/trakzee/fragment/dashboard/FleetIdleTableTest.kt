package welratec.trakzee.fragment.dashboard

import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extra.Constants
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.widget.dashboard.FleetIdleWidget

/**
 * The dashboard's fleet idle widget, on home as the login opens it: it shows the vehicles idling
 * longest, and a tap opens the table of its last vehicle's idle periods.
 */
@RunWith(AppTestRunner::class)
class FleetIdleTableTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theIdleWidgetOpensItsVehiclesIdlePeriods() {
        val home = ReportTestSupport.loginToHome(server)
        var idle: FleetIdleWidget? = null
        assertTrue("the idle widget shows its vehicles", settle(45) {
            idle = find(home.window.decorView)
            idle?.let { texts(it).any { t -> t.endsWith(" hh:mm:ss") } } == true
        })
        idle!!.findViewById<View>(R.id.iv0).performClick()
        val table = shadowOf(home).nextStartedActivity
        assertEquals(DashboardTableActivity::class.java.name, table.component?.className)

        // The table of the widget's last vehicle: its idle periods, where and how long.
        val idlePeriods = Constants.currentTable!!
        assertTrue(idlePeriods.mainHeader, idlePeriods.mainHeader.matches(Regex("GJ\\d\\d [A-Z]{2} \\d{4} idle")))
        assertTrue("the vehicle idled", idlePeriods.tableData.isNotEmpty())
        assertTrue("each period has its duration", idlePeriods.tableData.all { it[2].value.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })
        assertTrue("and its place", idlePeriods.tableData.all { it[3].value.endsWith("Gujarat") && it[3].lat != 0.0 })
        // They add up to the idle time the widget shows beside the vehicle (a still run's idle part counts,
        // the run in progress at midnight from midnight). Its label starts with the number, also when it
        // is the only vehicle that idled, as just after midnight.
        val shown = texts(idle!!)
        val vehicle = idlePeriods.mainHeader.removeSuffix(" idle")
        fun seconds(t: String) = t.removeSuffix(" hh:mm:ss").split(":").fold(0) { s, p -> s * 60 + p.toInt() }
        assertEquals(seconds(shown[shown.indexOfFirst { it.startsWith(vehicle) } + 1]).toDouble(),
            idlePeriods.tableData.sumOf { seconds(it[2].value) }.toDouble(), idlePeriods.tableData.size.toDouble())

        val screen = ReportTestSupport.build(DashboardTableActivity::class.java, table)
        ReportTestSupport.appBar(screen).let { assertEquals("its app bar: title, up arrow", idlePeriods.mainHeader to true, it.title.toString() to (it.navigationIcon != null)) }
        val layout = screen.binding.tableView.tableLayout
        assertTrue(texts(layout).containsAll(listOf("Start", "End", "Duration", "Location")))
        assertEquals("the first period's duration is shown", idlePeriods.tableData[0][2].value, ReportTestSupport.cell(layout, 0, 2).text.toString())
    }

    private fun find(view: View): FleetIdleWidget? = when (view) {
        is FleetIdleWidget -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
