package welratec.trakzee.widget.dashboard

import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The dashboard's object mode widget (widget 19, which the demo user's rights and the default
 * arrangement give), on home as login opens it: it shows how many of the fleet's vehicles the
 * stand-in has in each mode. The distance classification (16) and fleet fuel (13) widgets
 * add up the fleet's, or the filtered vehicles', travel of the day.
 */
@RunWith(AppTestRunner::class)
class ObjectModeWidgetTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheFleetsVehiclesPerMode() {
        val controller = Robolectric.buildActivity(BottomNavigationActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val home = controller.setup().visible().get()
        assertTrue("home shows the dashboard", settle(30) { ReportTestSupport.shownScreen(home) is DashboardFragment })
        val dashboard = ReportTestSupport.shownScreen(home) as DashboardFragment
        var widget: ObjectModeWidget? = null
        assertTrue("the widget is loaded", settle(45) {
            widget = find(dashboard.binding.linearLayout)
            widget?.binding?.label2?.text?.toString() == "Object Mode"
        })
        // The demo fleet (1001-1004): two on duty, one off duty, one in maintenance, none private.
        val shown = widget!!.binding
        assertEquals(listOf("2", "1", "1", "0"), listOf(shown.label5, shown.label6, shown.label3, shown.label8).map { it.text.toString() })
        assertEquals("Objects", shown.label1.text.toString())
    }

    @Test
    fun theDistanceAndFuelWidgetsAddUpTheVehiclesFiltered() {
        val controller = Robolectric.buildActivity(BottomNavigationActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val home = controller.setup().visible().get()
        assertTrue("home shows the dashboard", settle(30) { ReportTestSupport.shownScreen(home) is DashboardFragment })
        val dashboard = ReportTestSupport.shownScreen(home) as DashboardFragment

        // The whole fleet, then two vehicles picked in the dashboard's filter.
        for (vehicles in listOf(4, 2)) {
            if (vehicles == 2) dashboard.onFilterApplied("11", "21", "1001,1002")
            // The distance classification's classes hold the vehicles, and its total is the
            // distance that the fleet fuel gives for the fuel they used.
            assertTrue("the vehicles are classified by the distance they drove", settle(45) {
                val classes = find<DistanceClassificationWidget>(dashboard.binding.linearLayout)?.let { texts(it) }.orEmpty()
                val fuel = find<FleetFuelWidget>(dashboard.binding.linearLayout)?.let { texts(it) }.orEmpty()
                val distance = fuel.firstNotNullOfOrNull { Regex("^([0-9.]+) km$").find(it)?.groupValues?.get(1)?.toDouble() }
                "Distance Classification" in classes && distance != null && "${Math.round(distance)}" in classes &&
                    fuel.any { Regex("^[0-9.]+ L$").matches(it) } &&
                    classes.mapNotNull { Regex("^(\\d+) Objects$").find(it)?.groupValues?.get(1)?.toInt() }.sum() == vehicles
            })
        }
    }

    private fun texts(view: View): List<String> = welratec.trakzee.reports.PickerTestSupport.texts(view)

    private fun find(view: View): ObjectModeWidget? = find<ObjectModeWidget>(view)

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
