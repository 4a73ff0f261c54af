package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.widget.SingleSelectionDialog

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
        ReportTestSupport.session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCircleDrawnOnTheMapIsSavedAndListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", "3194").putExtra("screenTag", "GeoFenceTag")
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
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

        choose { form.binding.rdTvCompany.onValueTextViewClick!!.invoke() }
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

    /** Opens a picker once it has its items and takes company 11's row. */
    private fun choose(open: () -> Unit) {
        var dialog: SingleSelectionDialog? = null
        assertTrue("the picker has its items", settle {
            open()
            dialog = ShadowDialog.getLatestDialog() as? SingleSelectionDialog
            dialog?.isShowing == true && (dialog!!.adapter?.itemCount ?: 0) > 0
        })
        val rows = rows(dialog!!.window!!.decorView)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { row -> "Demo Logistics Pvt Ltd" in texts(row) }.performClick()
        settle(1) { false }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rows(view.getChildAt(it)) }
        else -> null
    }
}
