package welratec.trakzee.main

import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extra.Constants
import welratec.trakzee.reports.ReportTestSupport

/**
 * Area measurement, opened as the live tracking map opens it: taps on the (OSM) map lay the
 * vertices; two give the perimeter, three the area, shown in acres and hectares; undo takes the
 * last one back, save keeps the shape and add new starts another.
 */
@RunWith(AppTestRunner::class)
class AreaMeasurementTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tapsLayTheShapeAndShowItsPerimeterAndArea() {
        Constants.getAreaPoints().clear()
        val controller = Robolectric.buildActivity(
            AreaMeasurementActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AreaMeasurementActivity::class.java)
        )
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        ReportTestSupport.settle(2) { false }
        val detail = screen.binding.areaMeasurementDetail

        // A right triangle with legs of 0.01 degrees: 1,112 m north and 1,024 m east at 23 N.
        screen.singleTapConfirmedHelper(GeoPoint(23.0, 72.5))
        assertEquals(View.VISIBLE, detail.contentLayout.visibility)
        assertTrue(detail.textView2.text.toString().endsWith("23.000000/72.500000"))
        screen.singleTapConfirmedHelper(GeoPoint(23.01, 72.5))
        assertEquals(View.VISIBLE, detail.group2.visibility)
        assertEquals(View.GONE, detail.group3.visibility)
        val meters = Regex("""([\d.]+) Meter""").find(detail.textView4.text)!!.groupValues[1].toDouble()
        assertEquals(1112.0, meters, 2.0)

        screen.singleTapConfirmedHelper(GeoPoint(23.01, 72.51))
        assertEquals(View.VISIBLE, detail.group3.visibility)
        assertTrue(detail.textView9.isEnabled)
        // Half of 1,112 m by 1,024 m: 56.9 hectares, 140.6 acres.
        val acres = Regex("""([\d.]+) Acres""").find(detail.textView6.text)!!.groupValues[1].toDouble()
        val hectares = Regex("""\(([\d.]+) Hectares\)""").find(detail.textView6.text)!!.groupValues[1].toDouble()
        assertEquals(140.6, acres, 1.0)
        assertEquals(56.9, hectares, 0.5)

        // Undo takes the last corner back; saved, the shape leaves room to add a new one.
        detail.textView8.performClick()
        assertEquals(View.GONE, detail.group3.visibility)
        assertTrue(!detail.textView9.isEnabled)
        screen.singleTapConfirmedHelper(GeoPoint(23.01, 72.51))
        detail.textView9.performClick()
        assertEquals(View.GONE, detail.contentLayout.visibility)
        assertEquals(View.VISIBLE, screen.binding.createAreaMeasurement.contentLayout.visibility)
        screen.binding.createAreaMeasurement.measureText.performClick()
        assertEquals(View.GONE, screen.binding.createAreaMeasurement.contentLayout.visibility)
        assertEquals(View.VISIBLE, screen.binding.startAreaMeasurement.clScreen.visibility)

        // The back card leaves the screen.
        ReportTestSupport.tapDrawn(screen.binding.cardView)
        assertTrue("the back card leaves", screen.isFinishing)
    }
}
