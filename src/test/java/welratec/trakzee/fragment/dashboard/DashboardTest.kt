/*
 * Exercises home's dashboard end to end on a local BackendServer: each test logs in through
 * dashboard(), then waits for the widgets to load before acting on them. Widgets are read as the
 * direct children of the dashboard's linearLayout, and titleAndValue maps each known widget type
 * to two TextViews whose text shows it has loaded. The tests then scroll to each of those texts
 * and pull to refresh, narrow the filter to one vehicle and compare the fleet counts, or set one
 * widget's date through ReportDateDialogFilter and hand its result back to home.
 */
package welratec.trakzee.fragment.dashboard

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.RadioButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.databinding.LayReportDateRangeItemBinding
import welratec.trakzee.databinding.LayWidgetDistanceClassificationBinding
import welratec.trakzee.databinding.LayWidgetFleetFuelBinding
import welratec.trakzee.databinding.LayWidgetFleetIdleBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.widget.dashboard.DistanceClassificationWidget
import welratec.trakzee.widget.dashboard.FleetFuelWidget
import welratec.trakzee.widget.dashboard.FleetIdleWidget
import welratec.trakzee.widget.dashboard.FleetStatusWidget
import welratec.trakzee.widget.dashboard.FleetUsageWidget
import welratec.trakzee.widget.dashboard.ObjectModeWidget
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Home's dashboard as login opens it for demo (the widgets its rights and the default arrangement
 * give), on the default screen: the widgets stand one below the other in a scrolling list, the
 * filter's chosen vehicles are what the widgets count, and a widget's own date filter reloads it.
 */
@RunWith(AppTestRunner::class)
class DashboardTest {

    /**
     * A fresh server per test, as JUnit builds a new instance for each.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    /** Logs in through the login screen and shows home as it opens, on its dashboard. */
    private fun dashboard(): Pair<BottomNavigationActivity, DashboardFragment> {
        // The login screen's next started activity is home's intent; home is built from it so it
        // opens as after a real login.
        val homeIntent = shadowOf(ReportTestSupport.login(server)).nextStartedActivity
        val home = ReportTestSupport.build(BottomNavigationActivity::class.java, homeIntent)
        // Home may reach the dashboard only after the login's loads finish, hence the longer
        // settle.
        assertTrue("home shows the dashboard", settle(30) { ReportTestSupport.shownScreen(home) is DashboardFragment })
        return home to ReportTestSupport.shownScreen(home) as DashboardFragment
    }

    /**
     * Children are taken in layout order, so lists built from this are in top-to-bottom order on
     * screen.
     */
    private fun widgets(dashboard: DashboardFragment): List<View> =
        (0 until dashboard.binding.linearLayout.childCount).map { dashboard.binding.linearLayout.getChildAt(it) }

    /**
     * single() fails the test if there is no fleet status widget or more than one.
     */
    private fun fleetStatus(dashboard: DashboardFragment) = widgets(dashboard).filterIsInstance<FleetStatusWidget>().single()

    /**
     * A widget's title and one of its values, as it shows them (the fleet idle's vehicle idling longest:
     * the second shows only when two idled, which just after midnight may be one).
     */
    private fun titleAndValue(widget: View): Pair<TextView, TextView> = when (widget) {
        is FleetStatusWidget -> widget.binding.tvTitle to widget.binding.tvRunningCount
        is FleetUsageWidget -> widget.binding.dashboardLabelTitle to widget.binding.textMoving
        is FleetIdleWidget -> LayWidgetFleetIdleBinding.bind(widget.getChildAt(0)).let { it.dashboardLabelVehicleAvg to it.textStop }
        is DistanceClassificationWidget -> LayWidgetDistanceClassificationBinding.bind(widget.getChildAt(0)).let { it.label4 to it.text6 }
        is ObjectModeWidget -> widget.binding.label2 to widget.binding.label5
        is FleetFuelWidget -> LayWidgetFleetFuelBinding.bind(widget.getChildAt(0)).let { it.label1 to it.text9 }
        else -> error("no title known for ${widget.javaClass.simpleName}")
    }

    /**
     * Checks that all six widgets load, that each one's title and value can be scrolled fully into
     * view, and that a pull-to-refresh replaces and reloads them.
     */
    @Test
    fun eachWidgetComesIntoViewByScrollingWithItsTitleAndValues() {
        val (_, dashboard) = dashboard()
        // Waits for exactly six widgets with every title and value filled; an unknown widget type
        // makes titleAndValue throw.
        assertTrue("every widget is loaded", settle(45) {
            widgets(dashboard).size == 6 && widgets(dashboard).all { titleAndValue(it).toList().all { v -> v.text.isNotEmpty() } }
        })
        // The widgets' container sits directly in a NestedScrollView; the cast fails the test
        // otherwise.
        val list = dashboard.binding.linearLayout.parent as NestedScrollView
        // The content must be taller than the viewport, otherwise the checks below would pass
        // without any scrolling.
        assertTrue("the widgets are more than a screen", list.getChildAt(0).height > list.height)
        val shown = widgets(dashboard).map { widget ->
            val (title, value) = titleAndValue(widget)
            for (text in listOf(title, value)) {
                // As a finger would scroll the list until the text shows.
                text.requestRectangleOnScreen(Rect(0, 0, text.width, text.height), true)
                // The condition never holds; the call only lets the scroll's queued work run
                // before the text is checked.
                settle(1) { false }
                val seen = Rect()
                // A visible rect exactly as tall as the view means the text is neither hidden nor
                // cut off at an edge.
                assertTrue("${text.text} comes into view", text.height > 0 && text.getGlobalVisibleRect(seen) && seen.height() == text.height)
            }
            // Each widget gives its title, so the list below checks both the set of widgets and
            // their top-to-bottom order.
            title.text.toString()
        }
        assertEquals(listOf("Fleet Status", "Fleet Usage", "Fleet Idle", "Distance Classification", "Object Mode", "Fleet Fuel"), shown)

        // Pull-to-refresh rebuilds the widgets and loads them again.
        fun usage() = widgets(dashboard).filterIsInstance<FleetUsageWidget>().single()
        // Held so the check below can tell by identity (!==) that the refresh built a new widget.
        val before = usage()
        // Back to the top, since the refresh layout only takes a downward pull while its content
        // cannot scroll further up.
        list.scrollTo(0, 0)
        val swipe = dashboard.binding.swipeRefreshLayout
        pullDown(swipe)
        // The pull alone must set the refreshing state; only the listener call below is made by
        // hand.
        assertTrue("the pull starts the refresh", swipe.isRefreshing)
        // The layout tells its listener at the end of the spinner's view animation, which ends as
        // frames draw it; Robolectric draws none, so the listener is told as that end would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Passes only when a new fleet usage widget has replaced the old one and has loaded its
        // moving count.
        assertTrue("the fleet usage is loaded again", settle(45) {
            usage() !== before && usage().binding.textMoving.text.isNotEmpty()
        })
        // The spinner is cleared once the reload has finished.
        assertEquals(false, dashboard.binding.swipeRefreshLayout.isRefreshing)
    }

    /** A finger pulling the view's content down from its top, as far as half the screen. */
    private fun pullDown(view: View) {
        // One down time for the whole gesture, with each event's time offset from it, as for a
        // single touch.
        val start = SystemClock.uptimeMillis()
        // The pull runs down the middle of the view.
        val x = view.width / 2f
        fun touch(action: Int, y: Float, at: Long) {
            // Every event has meta state 0 and is sent straight to the view's dispatchTouchEvent.
            val event = MotionEvent.obtain(start, start + at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            // Recycling returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves, each 1/20 of the height further down, 20 ms apart: on a 1920-pixel view each
        // step is 96 px, and the last lands at 10 + 960 = 970 at 200 ms.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * view.height / 20f, step * 20L)
        // The finger lifts 20 ms after the last move, at that move's height.
        touch(MotionEvent.ACTION_UP, 10f + view.height / 2f, 220)
    }

    /**
     * Checks that narrowing the filter to one vehicle changes the fleet status counts to that
     * vehicle alone.
     */
    @Test
    fun theFiltersChosenVehicleIsWhatTheWidgetsCount() {
        val (_, dashboard) = dashboard()
        assertTrue("the fleet's status is shown", settle(45) { fleetStatus(dashboard).binding.tvRunningCount.text.isNotEmpty() })
        // One running vehicle at 25% means the fleet counted before filtering has four vehicles.
        assertEquals("1 (25%)", fleetStatus(dashboard).binding.tvRunningCount.text.toString())

        // The filter offers the lists home loads for the user.
        assertTrue("the filter's lists are loaded", settle(30) { VTSApplication.getInstance().renameLabelMap[3] != null })
        ReportTestSupport.tapDrawn(dashboard.binding.imageButton4)
        // The dialog just shown by the filter button's tap.
        val filter = ShadowDialog.getLatestDialog()
        filter.findViewById<RadioButton>(R.id.txtRadioButton4)!!.performClick()
        val vehicles = filter.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The vehicle list fills from the server, so each round lays it out again and looks for
        // the row; error() fails the test if it never shows.
        fun row(name: String): LayFilterBinding {
            var found: LayFilterBinding? = null
            settle(30) {
                // A 4000-pixel-high layout gives room for many rows at once, so a row can be found
                // without scrolling the list.
                vehicles.measure(1080, 4000)
                vehicles.layout(0, 0, 1080, 4000)
                found = (0 until vehicles.childCount).map { LayFilterBinding.bind(vehicles.getChildAt(it)) }
                    .firstOrNull { it.label.text.toString() == name }
                found != null
            }
            return found ?: error("no vehicle $name")
        }
        // "All" clears the vehicles, then the running one (1001) is picked.
        row(RuntimeEnvironment.getApplication().getString(R.string.all)).root.performClick()
        row("GJ01 AB 1234").root.performClick()
        // Applies the filter through the toolbar's apply action, as tapping it would.
        filter.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_apply, 0)

        // With only the running vehicle chosen, it is 1 of 1, which is 100%.
        assertTrue("the status counts the chosen vehicle alone", settle(45) {
            fleetStatus(dashboard).binding.tvRunningCount.text.toString() == "1 (100%)"
        })
        // The chosen vehicle is running, so none of the one vehicle counted is idle.
        assertEquals("0 (0%)", fleetStatus(dashboard).binding.tvIdleCount.text.toString())
    }

    /**
     * Checks that choosing yesterday in the fleet usage widget's date filter retitles the widget
     * and reloads it.
     */
    @Test
    fun aWidgetsDateFilterReloadsIt() {
        val (home, dashboard) = dashboard()
        var usage: FleetUsageWidget? = null
        // Assigned inside the condition so the widget found can be used after the wait.
        assertTrue("the fleet usage is loaded", settle(45) {
            usage = widgets(dashboard).filterIsInstance<FleetUsageWidget>().firstOrNull()
            usage?.binding?.textMoving?.text?.isNotEmpty() == true
        })
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.today), usage!!.binding.textTitle.text.toString())

        // The title's tap asks home to start the date filter for a result.
        usage!!.binding.textTitle.performClick()
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(ReportDateDialogFilter::class.java.name, asked.intent.component?.className)
        val picker = ReportTestSupport.build(ReportDateDialogFilter::class.java, asked.intent)
        val presets = picker.findViewById<RecyclerView>(R.id.aN)
        presets.measure(1080, 4000)
        presets.layout(0, 0, 1080, 4000)
        // Runs the main looper's pending work after layout so the preset rows are bound before
        // they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val yesterday = (0 until presets.childCount).map { LayReportDateRangeItemBinding.bind(presets.getChildAt(it)) }
            .first { it.root.findViewById<TextView>(R.id.sX)?.text?.toString() == app.getString(R.string.yestrd) }
        yesterday.container.performClick()
        // Picking a preset sets RESULT_OK on the picker at once, with no further confirmation.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Hands the picker's result back to home with the same request intent, as the system would
        // on return.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The title changes as soon as the result arrives, before the reload has finished.
        assertEquals(app.getString(R.string.yestrd), usage!!.binding.textTitle.text.toString())
        // The progress view is gone only once the reload for yesterday has finished.
        assertTrue("the widget is loaded for yesterday", settle(45) { usage!!.binding.layProgressWidget.root.visibility == View.GONE })
        assertTrue(usage!!.binding.textMoving.text.isNotEmpty())
    }
}
