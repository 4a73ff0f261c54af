package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welratec.report.detail.widget.CustomCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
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
import welratec.trakzee.adapter.DashboardWidgetArrangementAdapter
import welratec.trakzee.fragment.dashboard.DashboardWidgetArrangementFragment
import welratec.trakzee.fragment.dashboard.DashboardWidgetEditFragment
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.reports.ReportTestSupport

/**
 * Editing the dashboard's widgets, opened as the dashboard opens it after login stored the user's
 * widget rights: widgets are checked and unchecked, the chosen ones rearranged, and the saved
 * arrangement goes to the stand-in and back to the dashboard.
 */
@RunWith(AppTestRunner::class)
class DashboardWidgetEditTest {

    private val server = BackendServer()
    private val session get() = ReportTestSupport.session

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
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
        ReportTestSupport.settle(1) { false }
        val edit = screen.supportFragmentManager.fragments.first { it is DashboardWidgetEditFragment } as DashboardWidgetEditFragment
        val list = edit.binding.recyclerView
        // The demo user's rights: five fleet widgets and two fuel ones; the default checks all but
        // "Fuel vs Distance".
        assertEquals(7, list.adapter!!.itemCount)
        checkBox(list, "Fleet Usage").performClick()
        checkBox(list, "Fuel vs Distance").performClick()
        assertTrue(checkBox(list, "Fuel vs Distance").isChecked)

        edit.binding.relativeLayout.performClick()
        ReportTestSupport.settle(1) { false }
        val arrange = screen.supportFragmentManager.fragments.first { it is DashboardWidgetArrangementFragment } as DashboardWidgetArrangementFragment
        val chosen = arrange.binding.recyclerView2.adapter as DashboardWidgetArrangementAdapter
        assertEquals(6, chosen.itemCount)
        // Dragging the first chosen widget one place down.
        chosen.onItemMove(0, 1)
        chosen.onItemMoved(0, 1)
        screen.onBackPressedDispatcher.onBackPressed()
        ReportTestSupport.settle(1) { false }

        shadowOf(screen).clickMenuItem(R.id.Sr)
        assertTrue("the stand-in takes the arrangement", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("isReloadWidget", false))
        val saved: List<WidgetArrangementItem> = Gson().fromJson(
            session.getDashboardWidgetArrangementJson(), object : TypeToken<List<WidgetArrangementItem>>() {}.type
        )
        val shown = saved.filter { it.isCheck }.sortedBy { it.index }.map { it.widgetName }
        assertEquals(listOf("Fleet Idle", "Fleet Status", "Distance Classification", "Object Mode", "Fleet Fuel", "Fuel vs Distance"), shown)
    }

    private fun checkBox(list: RecyclerView, name: String): CustomCheckBox {
        for (i in 0 until list.childCount) {
            val box = list.getChildAt(i).findViewById<CustomCheckBox>(R.id.cbWidgetItem)
                ?: continue
            if (box.text.toString() == name) return box
        }
        error("no widget $name")
    }
}
