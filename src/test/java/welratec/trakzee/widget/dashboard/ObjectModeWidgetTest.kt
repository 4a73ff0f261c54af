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
import org.robolectric.annotation.Config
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
 * stand-in has in each mode.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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

    private fun find(view: View): ObjectModeWidget? = when (view) {
        is ObjectModeWidget -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
