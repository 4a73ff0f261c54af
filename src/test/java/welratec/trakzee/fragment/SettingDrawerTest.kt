/*
 * Drives the app from login through home's settings drawer against a local BackendServer, checking
 * which forms the drawer opens and what the POI and parking screens then show. Each test logs in
 * afresh with ReportTestSupport.loginToHome, collects the drawer's intents and builds the
 * ReportActivity they name with Robolectric. The POI test runs list, per-row edit, add form and
 * result hand-back in that order: the form's intent is taken from the report's last started
 * activity, and the list is expected to grow from four names to five.
 */
package welratec.trakzee.fragment

import android.app.Activity
import com.google.android.gms.maps.model.LatLng
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import com.welratec.report.databinding.ItemTableBinding
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.parkingmode.ParkingMapFragment
import welratec.trakzee.models.POIItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.addpoi.AddPOISummary
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.PickerTestSupport.rows

/**
 * Home's settings drawer: it lists the forms the user's rights give (with maintenance, parking
 * and support, which every such user gets), and opens them; the POI screen lists the company's
 * POIs, and a POI added through its form is listed; the parking entry shows the parking map.
 */
@RunWith(AppTestRunner::class)
class SettingDrawerTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, started and
     * stopped around it.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Points osmdroid's HTTP traffic at a proxy on the local host, so map tile requests made
        // by the map screens go there and not out to the network.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDrawerOpensTheFormsOfTheRightsAndAPoiAddedIsListed() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.drawerEntries(home, R.id.settingDrawerFragment)
        // Every drawer intent must target ReportActivity; distinct() collapses them to one class
        // name, and component!! fails the test on an intent without an explicit component.
        assertEquals(listOf(ReportActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        // The demo company's forms, as its login's screens give them.
        assertEquals(setOf("2436" to "Recharge", "2301" to "addCompanyTag", "2343" to "addDriverTag", "2253" to "addObjectTag",
            "3194" to "GeoFenceTag", "3193" to "AddPoiTag", "2258" to "AddAlertTag", "3023" to "addExpenseTag",
            "2745" to "addScheduleCommandTag", "4286" to "addScheduleCommandAisTag", "008800" to "parkingTag",
            "001110" to "maintenanceDetailTag", "2910" to "announcementDetailTag", "3021" to "reminderOverviewTag",
            "3948" to "vehicleActivationTag", "3956" to "3956", "00002" to "supportTag", "3828" to "temporaryTrackingTag",
            "2028" to "holidayAddingTag"),
            opened.map { it.getStringExtra("screenId") to it.getStringExtra("screenTag") }.toSet())

        // The POI screen lists the company's POIs.
        val report = Robolectric.buildActivity(ReportActivity::class.java, opened.first { it.getStringExtra("screenId") == "3193" })
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The cast fails the test if no fragment carries the AddPoiTag tag or it is of another
        // type.
        val summary = report.supportFragmentManager.findFragmentByTag("AddPoiTag") as AddPOISummary
        // The list fills only after the server answers, so the first check waits through settle
        // before the exact names are compared.
        assertTrue("the POIs are listed", settle { names(summary).isNotEmpty() })
        assertEquals(setOf("Indian Oil, Naroda", "Kalupur Warehouse", "Sanand Plant", "Bopal Service Centre"), names(summary).toSet())

        // Each row's name cell acts on its own POI: edit opens the form on that POI.
        // The name cells of the table's first column, as the screen shows them.
        val table = summary.binding.reportTableView.tableLayout
        // At least two rows are needed because the loop below clicks the first two.
        assertTrue("the rows are shown", settle { ReportTestSupport.shownRows(table).size >= 2 })
        // The adapter's data list is taken in its own order; the loop relies on shown row i being
        // pois[i].
        val pois = summary.tableAdapter!!.getDataList().map { it as POIItem }
        for (row in pois.indices.take(2)) {
            ItemTableBinding.bind(ReportTestSupport.shownRows(table)[row]).text1.performClick()
            // The latest popup menu is the one the name cell's click just opened; its edit item's
            // listener is called through the shadow.
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_edit_poi))
            // nextStartedActivityForResult removes the intent it returns, so each round sees only
            // the edit started by its own click.
            assertEquals(pois[row].poiId, shadowOf(report).nextStartedActivityForResult.intent.getStringExtra("poiNumber"))
        }

        // Adding one from the list's add action: its place on the map, company, name and type.
        ReportTestSupport.tapMenuItem(report, R.id.menu_add_poi)
        // Kept so the same intent can be handed back with the form's result further down.
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddPOIActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        form.setMarkerPosition(LatLng(23.0225, 72.5714))
        // choose opens the shape picker and takes the company's row or the first one.
        choose { form.binding.poiShape.onValueTextViewClick!!.invoke() }
        form.binding.poiName.setValueText("Aslali Depot")
        choose { form.binding.poiType!!.onValueTextViewClick!!.invoke() }
        ReportTestSupport.tapMenuItem(form, R.id.menu_save)
        // The form finishes only once the save has gone through, so waiting on isFinishing waits
        // for the server's answer.
        assertTrue("the POI is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Hands the form's result back to the report as if the form had returned, which makes the
        // list load again.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the POI added is listed", settle { "Aslali Depot" in names(summary) })
        // The four POIs listed before plus the one added.
        assertEquals(5, names(summary).size)
    }

    @Test
    fun theParkingEntryOpensTheParkingMap() {
        val home = ReportTestSupport.loginToHome(server)
        val parking = ReportTestSupport.drawerEntries(home, R.id.settingDrawerFragment)
            .single { it.getStringExtra("screenId") == "008800" }
        val report = Robolectric.buildActivity(ReportActivity::class.java, parking)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        val screen = report.supportFragmentManager.findFragmentByTag("parkingTag") as ParkingMapFragment
        assertTrue("the map is in its container", settle {
            screen.childFragmentManager.findFragmentById(R.id.mapContainerId)?.view?.isAttachedToWindow == true
        })
    }

    /**
     * A null adapter gives an empty list, so the waits above can call this before the table has
     * any data.
     */
    private fun names(summary: AddPOISummary) = summary.tableAdapter?.getDataList().orEmpty().map { (it as POIItem).placeName }

    /** Opens a picker once it has its items and takes the one for company 11 or the first. */
    private fun choose(open: () -> Unit) {
        // Set inside the settle condition and read after it, hence a nullable var.
        var dialog: SingleSelectionDialog? = null
        assertTrue("the picker has its items", settle {
            // open runs inside the condition, so each check opens the picker again and takes the
            // newest dialog until one shows with items.
            open()
            dialog = ShadowDialog.getLatestDialog() as? SingleSelectionDialog
            dialog?.isShowing == true && (dialog!!.adapter?.itemCount ?: 0) > 0
        })
        val rows = rows(dialog!!.window!!.decorView)!!
        // The dialog's rows are measured and laid out at 1080 by 1920 so their children exist and
        // can be searched and clicked.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // Picks the row showing the demo company's name; if none shows it, the first row is
        // clicked.
        val company = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { row -> texts(row).any { it == "Demo Logistics Pvt Ltd" } }
        (company ?: rows.getChildAt(0)).performClick()
        // The condition never holds; the call only lets the work queued by the click run before
        // the caller goes on.
        settle(1) { false }
    }



}
