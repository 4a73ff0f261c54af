/*
 * Opens OBDParameterActivity directly with the extras the engine widget passes, vehicle 1001 and a
 * title, after starting a BackendServer and logging into it. One test follows the trouble-code
 * panel to ErrorCodeListActivity and then to a code's ErrorCodeDetailActivity. Another moves a
 * reading and rebuilds the screen to check that the order is kept. A third feeds the adapter a
 * reading parsed without a range. Each waits with ReportTestSupport.settle until the adapter holds
 * the server's readings, and lays the RecyclerView out by hand so its rows exist to read.
 */
package welratec.trakzee.main

import android.content.Intent
import com.google.gson.Gson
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
import welratec.trakzee.adapter.HealthIssueErrorAdapter
import welratec.trakzee.adapter.ObdSingleVehicleAdapter
import welratec.trakzee.models.ObdData
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.main.healthissue.ErrorCodeDetailActivity
import welratec.trakzee.main.healthissue.ErrorCodeListActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * The engine's OBD parameters, opened as the single-vehicle tooltip's engine widget opens them:
 * the stand-in's readings are listed with the count of its trouble codes (health issues), which
 * open the code list, and a code its symptoms and possible causes. The order the user drags the
 * readings into is kept for the next time.
 */
@RunWith(AppTestRunner::class)
class OBDParameterTest {

    private val server = BackendServer()
    /**
     * A getter, so each test takes the Robolectric application that is current when it runs.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheReadingsAndOpensTheTroubleCodes() {
        val intent = Intent(app, OBDParameterActivity::class.java)
            .putExtra("ObdParameterItem", 1001).putExtra("ObdParameterTitle", "Engine Parameters")
        val screen = build(OBDParameterActivity::class.java, intent)
        assertTrue("the readings are loaded", ReportTestSupport.settle { (screen.binding.firstList.adapter?.itemCount ?: 0) > 0 })
        // The server sends three readings. firstLabel shows the trouble-code count with two
        // decimals, 2.00, which matches the two codes listed next.
        assertEquals(3, screen.binding.firstList.adapter!!.itemCount)
        assertEquals("2.00", screen.binding.firstLabel.text.toString())
        ReportTestSupport.appBar(screen).run { assertEquals("Engine Parameters", title.toString()); assertNotNull(navigationIcon) }

        ReportTestSupport.tapDrawn(screen.binding.firstPanel)
        val listIntent = shadowOf(screen).nextStartedActivity
        assertEquals(ErrorCodeListActivity::class.java.name, listIntent.component?.className)
        val codes = build(ErrorCodeListActivity::class.java, listIntent)
        val errors = codes.binding.recyclerView.adapter as HealthIssueErrorAdapter
        assertEquals(listOf("P0217", "P0562"), errors.getItems().map { it.title })
        ReportTestSupport.appBar(codes).run { assertEquals(codes.getString(R.string.error_code), title.toString()); assertNotNull(navigationIcon) }

        // Invokes the adapter's click callback with the first code, as a tap on its row would.
        errors.getOnItemClick()!!.invoke(0, errors.getItems()[0])
        val detailIntent = shadowOf(codes).nextStartedActivity
        assertEquals(ErrorCodeDetailActivity::class.java.name, detailIntent.component?.className)
        val detail = build(ErrorCodeDetailActivity::class.java, detailIntent)
        assertEquals("Engine coolant over temperature", detail.binding.textView2.text.toString())
        ReportTestSupport.appBar(detail).run { assertEquals("P0217", title.toString()); assertNotNull(navigationIcon) }
        // For P0217, each of the detail's two lists holds two entries.
        assertEquals(2, detail.binding.recyclerView1.adapter!!.itemCount)
        assertEquals(2, detail.binding.recyclerView3.adapter!!.itemCount)
    }

    @Test
    fun theOrderTheReadingsAreDraggedIntoIsKept() {
        val intent = Intent(app, OBDParameterActivity::class.java)
            .putExtra("ObdParameterItem", 1001).putExtra("ObdParameterTitle", "Engine Parameters")
        val screen = build(OBDParameterActivity::class.java, intent)
        assertTrue("the readings are loaded", ReportTestSupport.settle { (screen.binding.firstList.adapter?.itemCount ?: 0) == 3 })
        assertEquals(listOf("Engine speed", "Coolant temperature", "Battery voltage"), names(screen))
        // The battery's row dragged to the top.
        val readings = screen.binding.firstList.adapter as ObdSingleVehicleAdapter
        // Moves row 2 to row 0 one step at a time, 2 to 1 and then 1 to 0, then reports the whole
        // move with onItemMoved(2, 0); the rebuilt screen below is checked for the new order.
        readings.onItemMove(2, 1)
        readings.onItemMove(1, 0)
        readings.onItemMoved(2, 0)
        // Two seconds of settling with a condition that never holds, so that the reordering can
        // finish before the screen is built again.
        ReportTestSupport.settle(2) { false }

        val again = build(OBDParameterActivity::class.java, intent)
        assertTrue("the readings are loaded", ReportTestSupport.settle { (again.binding.firstList.adapter?.itemCount ?: 0) == 3 })
        assertEquals(listOf("Battery voltage", "Engine speed", "Coolant temperature"), names(again))
    }

    @Test
    fun aReadingSentWithoutARangeIsListedPlain() {
        val intent = Intent(app, OBDParameterActivity::class.java)
            .putExtra("ObdParameterItem", 1001).putExtra("ObdParameterTitle", "Engine Parameters")
        val screen = build(OBDParameterActivity::class.java, intent)
        assertTrue("the readings are loaded", ReportTestSupport.settle { (screen.binding.firstList.adapter?.itemCount ?: 0) == 3 })
        // A reading whose range the backend leaves out: parsed as the app parses it, its range is null.
        val fuel = Gson().fromJson("""{"code": "FLI", "name": "Fuel level", "value": "40 %", "percentage": 40.0}""", ObdData::class.java)
        (screen.binding.firstList.adapter as ObdSingleVehicleAdapter).setItems(arrayListOf(fuel))
        val list = screen.binding.firstList
        // measure(0, 0) passes unspecified specs and layout gives a 1080 by 1920 box, so the
        // RecyclerView creates its rows to be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Fuel level", "40 %")))
    }

    /** The readings' names in the order the list shows them. */
    private fun names(screen: OBDParameterActivity): List<String> {
        val list = screen.binding.firstList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val known = listOf("Engine speed", "Coolant temperature", "Battery voltage")
        // For each row, the first text that is one of the three known names; a row without one
        // makes first throw NoSuchElementException.
        return (0 until list.childCount).map { row -> texts(list.getChildAt(row)).first { it in known } }
    }
}
