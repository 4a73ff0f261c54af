/*
 * Tests the widget editor, DashboardWidgetEditActivity, against a local BackendServer. The login
 * activity is kept because one test builds home from the intent it started. The editor's fragments
 * are found by class after short settles, edit rows by checkbox label, and arrangement rows are
 * laid out before reading. Reordering uses synthetic touch drags. After the menu action the
 * activity finishes with a result, which is read from the session as JSON or handed to home. The
 * last test passes rights straight to DashboardWidgetsUtility and reads the arrangement stored.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.view.View
import com.welratec.report.detail.widget.CustomCheckBox
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.databinding.LayDashboardArrangementWidgetItemBinding
import welratec.trakzee.databinding.LayDashboardArrangementWidgetOptionItemBinding
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.fragment.dashboard.DashboardSubWidgetArrangementFragment
import welratec.trakzee.widget.dashboard.MoreDashboardAlertWidgets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.fragment.dashboard.DashboardWidgetArrangementFragment
import welratec.trakzee.fragment.dashboard.DashboardWidgetEditFragment
import welratec.trakzee.extra.DashboardWidgetsUtility
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.reports.ReportTestSupport

/**
 * Editing the dashboard's widgets, opened as the dashboard opens it after login stored the user's
 * widget rights: widgets are checked and unchecked, the chosen ones rearranged, and the saved
 * arrangement goes to the stand-in and back to the dashboard.
 */
@RunWith(AppTestRunner::class)
class DashboardWidgetEditTest {

    private val server = BackendServer()
    /**
     * This is a getter, so every use reads ReportTestSupport.session anew.
     */
    private val session get() = ReportTestSupport.session
    /**
     * Set in start. Its recorded started activity gives the second test home's intent.
     */
    private lateinit var login: LoginActivity

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        login = ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun choosesArrangesAndSavesTheWidgets() {
        val controller = Robolectric.buildActivity(
            DashboardWidgetEditActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardWidgetEditActivity::class.java)
        )
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        // The condition is never true, so this call only waits for the fragments to be added.
        ReportTestSupport.settle(1) { false }
        // first throws if no edit fragment exists, so the lookup also asserts that it was added.
        val edit = screen.supportFragmentManager.fragments.first { it is DashboardWidgetEditFragment } as DashboardWidgetEditFragment
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.cg), title.toString()); assertNotNull(navigationIcon) }
        val list = edit.binding.recyclerView
        // The demo user's rights: five fleet widgets, two fuel ones and the alerts group's two; the
        // default checks all but "Fuel vs Distance" and the alerts group's.
        assertEquals(9, list.adapter!!.itemCount)
        checkBox(list, "Fleet Usage").performClick()
        checkBox(list, "Fuel vs Distance").performClick()
        assertTrue(checkBox(list, "Fuel vs Distance").isChecked)

        ReportTestSupport.tapDrawn(edit.binding.relativeLayout)
        ReportTestSupport.settle(1) { false }
        val arrange = screen.supportFragmentManager.fragments.first { it is DashboardWidgetArrangementFragment } as DashboardWidgetArrangementFragment
        // Seven rows are expected. The four fleet widgets left ticked and the two fuel widgets
        // make six, and the alerts group's row is the seventh, listed even though none of its
        // widgets is ticked. This matches the seven names saved below.
        assertEquals(7, arrange.binding.recyclerView2.adapter!!.itemCount)
        // Dragging the first chosen widget one place down by its row.
        drag(arrange.binding.recyclerView2, 0, 1)
        // The back press returns from the arrangement before the menu action is used.
        screen.onBackPressedDispatcher.onBackPressed()
        ReportTestSupport.settle(1) { false }

        ReportTestSupport.tapMenuItem(screen, R.id.Sr)
        // Waiting for the activity to finish ties the check to the save's completion, not just the
        // tap.
        assertTrue("the stand-in takes the arrangement", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // isReloadWidget is set in the result, which the second test hands on to home.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("isReloadWidget", false))
        val saved: List<WidgetArrangementItem> = Gson().fromJson(
            session.getDashboardWidgetArrangementJson(), object : TypeToken<List<WidgetArrangementItem>>() {}.type
        )
        // Only ticked items, sorted by their saved index, make up the shown order. The unticked
        // ones stay in the JSON, which is why the editor can offer Fleet Usage again below.
        val shown = saved.filter { it.isCheck }.sortedBy { it.index }.map { it.widgetName }
        assertEquals(listOf("Fleet Idle", "Fleet Status", "Distance Classification", "Object Mode", "Fleet Fuel", "Fuel vs Distance", "Alerts"), shown)
        // The editor opened again still offers the widget left out, unticked.
        val again = ReportTestSupport.build(DashboardWidgetEditActivity::class.java, Intent(screen, DashboardWidgetEditActivity::class.java))
        ReportTestSupport.settle(1) { false }
        val offered = (again.supportFragmentManager.fragments.first { it is DashboardWidgetEditFragment } as DashboardWidgetEditFragment).binding.recyclerView
        assertEquals(9, offered.adapter!!.itemCount)
        assertFalse(checkBox(offered, "Fleet Usage").isChecked)
    }

    @Test
    fun theAlertsGroupsWidgetsAreChosenArrangedAndShownOnTheDashboard() {
        // Home is built from the intent login started, so it opens as it does after a real login.
        val home = ReportTestSupport.build(BottomNavigationActivity::class.java, shadowOf(login).nextStartedActivity)
        assertTrue(ReportTestSupport.settle(30) { ReportTestSupport.shownScreen(home) is DashboardFragment })
        val dashboard = ReportTestSupport.shownScreen(home) as DashboardFragment
        ReportTestSupport.tapDrawn(dashboard.binding.imageButton2)
        // The dashboard starts the editor for a result. asked is kept so the result can be
        // delivered back to home later.
        val asked = shadowOf(home).nextStartedActivityForResult
        val screen = ReportTestSupport.build(DashboardWidgetEditActivity::class.java, asked.intent)
        ReportTestSupport.settle(1) { false }
        val edit = screen.supportFragmentManager.fragments.first { it is DashboardWidgetEditFragment } as DashboardWidgetEditFragment
        // Each call goes from the editor to the arrangement and then into the Alerts row's
        // sub-arrangement. backToEdit therefore presses back twice.
        fun arrangeAlerts(): DashboardSubWidgetArrangementFragment {
            ReportTestSupport.tapDrawn(edit.binding.relativeLayout)
            ReportTestSupport.settle(1) { false }
            val arrange = screen.supportFragmentManager.fragments.first { it is DashboardWidgetArrangementFragment } as DashboardWidgetArrangementFragment
            // rows lays the option list out first, because rows that are not laid out are not yet
            // children. The Alerts row is matched by its label.
            rows(arrange.binding.recyclerView1).first { LayDashboardArrangementWidgetOptionItemBinding.bind(it).labelView.text == "Alerts" }.performClick()
            ReportTestSupport.settle(1) { false }
            return screen.supportFragmentManager.fragments.first { it is DashboardSubWidgetArrangementFragment } as DashboardSubWidgetArrangementFragment
        }
        fun backToEdit() = repeat(2) { screen.onBackPressedDispatcher.onBackPressed(); ReportTestSupport.settle(1) { false } }
        // Neither of the group's widgets is ticked yet: its arrangement has none to arrange.
        assertEquals(View.VISIBLE, arrangeAlerts().binding.textView.visibility)
        backToEdit()
        checkBox(edit.binding.recyclerView, "Drivers with More Alerts").performClick()
        checkBox(edit.binding.recyclerView, "Vehicles with More Alerts").performClick()
        val sub = arrangeAlerts()
        assertEquals(listOf("Drivers with More Alerts", "Vehicles with More Alerts"), labels(sub.binding.recyclerView))
        drag(sub.binding.recyclerView, 0, 1)
        // Dragging row 0 onto row 1 swaps the two widgets.
        assertEquals(listOf("Vehicles with More Alerts", "Drivers with More Alerts"), labels(sub.binding.recyclerView))
        backToEdit()
        ReportTestSupport.tapMenuItem(screen, R.id.Sr)
        assertTrue("the stand-in takes the arrangement", ReportTestSupport.settle { screen.isFinishing })

        // Back on the dashboard, the group's widgets stand in their order, each with its loader's rows.
        shadowOf(home).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Takes only the MoreDashboardAlertWidgets children of the dashboard's linear layout, in
        // layout order.
        fun alerts() = (0 until dashboard.binding.linearLayout.childCount).map { dashboard.binding.linearLayout.getChildAt(it) }
            .filterIsInstance<MoreDashboardAlertWidgets>()
        fun bars(widget: MoreDashboardAlertWidgets) =
            (widget.binding.list.adapter as? MoreObjectAlertAdapter)?.getItems().orEmpty().map { "${it.vehicleName} ${it.value.toInt()}" }
        // The wait needs both widgets to exist with rows. It gets a larger count because their
        // loaders call the server.
        assertTrue("both are loaded", ReportTestSupport.settle(45) { alerts().size == 2 && alerts().all { bars(it).isNotEmpty() } })
        assertEquals(listOf("Vehicles with More Alerts", "Drivers with More Alerts"), alerts().map { it.binding.label6.text.toString() })
        // The last seven days' alerts of demo's vehicles, most first.
        assertEquals(listOf("GJ01 AB 1234 16", "GJ01 CD 5678 13", "GJ01 EF 9012 12", "GJ01 GH 3456 2"), bars(alerts()[0]))
        assertEquals(listOf("Ramesh Patel 16", "Suresh Kumar 13", "Amit Shah 12", "Imran Sheikh 2"), bars(alerts()[1]))
    }

    @Test
    fun aSavedArrangementWithTwoAlertsGroupsKeepsEachWidgetOnce() {
        // The user's saved arrangement splits the alerts category into a drivers and a vehicles group.
        val rights = Gson().fromJson(
            """{"widget_rights": [{"category_id": 2, "category_name": "Alerts", "widget": [{"widget_id": 17, "widget_name": "Drivers with More Alerts"}, {"widget_id": 18, "widget_name": "Vehicles with More Alerts"}]}],
                "config_json": [{"widget_name": "Drivers", "category_id": 2, "is_subcategory": true, "is_check": true, "index": 0, "sub_widget": [{"widget_id": 17, "category_id": 2, "is_check": true, "index": 0}]},
                                {"widget_name": "Vehicles", "category_id": 2, "is_subcategory": true, "is_check": true, "index": 1, "sub_widget": [{"widget_id": 18, "category_id": 2, "is_check": true, "index": 0}]}]}""",
            WidgetRightsItem::class.java
        )
        // Setting the rights stores an arrangement in the session, which is read back on the next
        // line.
        DashboardWidgetsUtility.setDashboardWidgetRights(RuntimeEnvironment.getApplication(), rights)
        val saved = Gson().fromJson<ArrayList<WidgetArrangementItem>>(
            session.getDashboardWidgetArrangementJson(), object : TypeToken<ArrayList<WidgetArrangementItem>>() {}.type
        )
        // Each group keeps only its own widget. Neither 17 nor 18 shows up twice, and neither
        // moves into the other group.
        assertEquals(listOf(listOf(17), listOf(18)), saved.map { group -> group.subWidget.map { it.widgetId } })
    }

    /** [list]'s rows, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // The list is measured 4000 px tall so that more rows fit and become children. Only rows
        // that were laid out are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns the labels in display order, read through each row's item binding.
     */
    private fun labels(list: RecyclerView) = rows(list).map { LayDashboardArrangementWidgetItemBinding.bind(it).labelView.text.toString() }

    /** A finger's drag of [list]'s row [from] onto row [to]: a long press, then moves over the rows between, then a lift. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Every event shares this down time, as the events of one gesture do.
        val start = SystemClock.uptimeMillis()
        val row = list.findViewHolderForAdapterPosition(from)!!.itemView
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, row.width / 2f, y, 0))
        val y = row.top + row.height / 2f
        touch(MotionEvent.ACTION_DOWN, y)
        // Idling the main looper 100 ms past the long-press timeout starts the drag before any
        // move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // There are four moves per row crossed plus one, each a quarter row further. For from 0
        // and to 1, steps 1 to 5 move the finger 0.25, 0.5, 0.75, 1.0 and 1.25 rows down. signum
        // makes the moves go up when to is smaller than from.
        for (step in 1..4 * Math.abs(to - from) + 1) {
            touch(MotionEvent.ACTION_MOVE, y + step * Integer.signum(to - from) * row.height / 4f)
            // The looper idles 50 ms after each move so the move is handled before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The finger lifts exactly (to − from) rows from where it started.
        touch(MotionEvent.ACTION_UP, y + (to - from) * row.height)
    }

    private fun checkBox(list: RecyclerView, name: String): CustomCheckBox {
        // Only rows that currently exist as children are searched, so a widget outside the
        // laid-out area is reported as missing.
        for (i in 0 until list.childCount) {
            val box = list.getChildAt(i).findViewById<CustomCheckBox>(R.id.cbWidgetItem)
                ?: continue
            if (box.text.toString() == name) return box
        }
        // error throws IllegalStateException, which fails the test with the widget's name.
        error("no widget $name")
    }
}
