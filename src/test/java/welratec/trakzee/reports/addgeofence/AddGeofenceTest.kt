package welratec.trakzee.reports.addgeofence

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.PickerTestSupport.choose

/**
 * Adding a geofence from the geofence list (the settings drawer's 3194): the list's add item
 * opens the form, the company is picked, a tap on the (OSM) map places the circle, a name is
 * typed; saved, the list shows it.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AddGeofenceTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCircleDrawnOnTheMapIsSavedAndListed() {
        val report = ReportTestSupport.openReport("3194", "GeoFenceTag")
        val list = report.supportFragmentManager.findFragmentByTag("GeoFenceTag") as AddGeofenceSummary
        assertTrue("the screen is made", settle { list.tableAdapter != null })
        list.onGeofenceFilterApplied(0, "11", "21")
        assertTrue("the geofences are listed", settle { names(list).isNotEmpty() })

        shadowOf(report).clickMenuItem(R.id.menu_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(AddGeofenceActivity::class.java.name, formIntent.component?.className)
        val form = Robolectric.buildActivity(AddGeofenceActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        assertTrue("the categories are loaded", settle(30) { form.binding.rdTvCategory.valueText == "Depot" })

        choose("Demo Logistics Pvt Ltd") { form.binding.rdTvCompany.onValueTextViewClick!!.invoke() }
        assertEquals("Demo Logistics Pvt Ltd", form.binding.rdTvCompany.valueText)
        form.singleTapConfirmedHelper(GeoPoint(22.9937, 72.6189))
        form.binding.fourthEditText.valueEditText!!.setText("Vatva Yard")
        shadowOf(form).clickMenuItem(R.id.menu_save)
        assertTrue("the geofence is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the geofence added is listed", settle { "Vatva Yard" in names(list) })
        assertEquals(4, names(list).size)
    }

    private fun names(list: AddGeofenceSummary) =
        list.tableAdapter?.getDataList().orEmpty().map { (it as GeofenceSummaryItem).name }



}
