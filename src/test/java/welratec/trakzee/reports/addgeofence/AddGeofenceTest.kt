/*
 * Tests the geofence report opened as "3194": listing, adding, editing and the status view, all
 * against a local BackendServer. Each test logs in itself, because one of them enters through the
 * home screen and its settings drawer. The add form is built from the intent the list starts, with
 * visible() so that the layout and the on-screen rects are real. The test drives the map through
 * singleTapConfirmedHelper instead of touch events and reads the shape from
 * AddGeofenceViewModel.geofencePoints. A saved form finishes with RESULT_OK, and that result is
 * handed back to the report so the list reloads. Row popups are reached through ShadowPopupMenu,
 * and their items are clicked by calling the listener directly.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.adapter.GeofenceVehicleListAdapter
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.ToolbarBackBinding
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.viewmodel.AddGeofenceViewModel
import welratec.trakzee.widget.PlaceSearchDialog
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.PickerTestSupport.choose

/**
 * Adding a geofence from the geofence list (the settings drawer's 3194): the list's add item
 * opens the form, the company is picked, a tap on the (OSM) map places the circle, a name is
 * typed; saved, the list shows it. The map's tools search places, tell how to draw the shape, take
 * back a polygon's last point and pick the colour. The demo user (a subaccount of 37) gets the row's
 * popup, whose status opens the vehicles standing inside the geofence now.
 */
@RunWith(AppTestRunner::class)
class AddGeofenceTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // Login is left to each test, because aGeofencesEditFormDrawsItsShapeAndSavesIt logs in
        // through loginToHome instead.
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCircleDrawnOnTheMapIsSavedAndListed() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("3194", "GeoFenceTag")
        val list = report.supportFragmentManager.findFragmentByTag("GeoFenceTag") as AddGeofenceSummary
        // tableAdapter exists only once the list's views are made. Until then names() returns an
        // empty list rather than failing.
        assertTrue("the screen is made", settle { list.tableAdapter != null })
        // The list's filter is applied directly with fixed arguments instead of through its
        // dialog; the rows are awaited after it.
        list.onGeofenceFilterApplied(0, "11", "21")
        assertTrue("the geofences are listed", settle { names(list).isNotEmpty() })

        ReportTestSupport.tapMenuItem(report, R.id.menu_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        // The menu item must start AddGeofenceActivity. The class is checked here because the form
        // is built by hand from this intent.
        assertEquals(AddGeofenceActivity::class.java.name, formIntent.component?.className)
        val form = Robolectric.buildActivity(AddGeofenceActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        // Showing "Depot" in the category field is the sign that the form's lookups have arrived.
        // settle(30) allows these loads a longer wait.
        assertTrue("the categories are loaded", settle(30) { form.binding.rdTvCategory.valueText == "Depot" })
        assertEquals(form.getString(R.string.geofence_detail), ReportTestSupport.appBar(form).title)
        assertTrue("the form's app bar goes back", ReportTestSupport.appBar(form).navigationIcon != null)
        // The map lies wholly shown below the app bar, its tools on it; the form's fields below it,
        // no label over another or under a tool.
        val labels = ReportTestSupport.shownLabels(form)
        assertTrue("the name field is shown: $labels", form.getString(R.string.name) in labels.map { it.first })
        // The map's drawn rect must start at or below the app bar's bottom edge, so the bar covers
        // no part of it.
        val bar = Rect().also { ReportTestSupport.appBar(form).getGlobalVisibleRect(it) }
        val container = form.findViewById<View>(R.id.map_container)
        val map = ReportTestSupport.views(container).filterIsInstance<MapView>().single()
        val mapRect = ReportTestSupport.drawn(map)
        assertTrue("the map is shown below the app bar: $mapRect", mapRect != null && mapRect.top >= bar.bottom)
        val area = Rect().also { container.getGlobalVisibleRect(it) }
        // Only tools that are shown are checked. Hidden ones, such as undo before a polygon has
        // points, are skipped.
        ReportTestSupport.views(form.binding.root).filter { it is FloatingActionButton && it.isShown }.forEach { tool ->
            val at = Rect().also { tool.getGlobalVisibleRect(it) }
            // Each tool's rect must sit wholly inside the map container and must overlap no shown
            // label's rect.
            assertTrue("a map tool lies on the map, over no label: $at", area.contains(at) && labels.none { Rect.intersects(it.second, at) })
        }

        choose("Demo Logistics Pvt Ltd") { form.binding.rdTvCompany.onValueTextViewClick!!.invoke() }
        assertEquals("Demo Logistics Pvt Ltd", form.binding.rdTvCompany.valueText)
        // The map's tap handler is called directly with a coordinate instead of a touch on
        // MapView. With the shape type left as it is, this one point places the circle.
        form.singleTapConfirmedHelper(GeoPoint(22.9937, 72.6189))
        form.binding.fourthEditText.valueEditText!!.setText("Vatva Yard")
        // Saving sends the form to the backend; a successful save finishes the form with
        // RESULT_OK.
        ReportTestSupport.tapMenuItem(form, R.id.menu_save)
        assertTrue("the geofence is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Delivering RESULT_OK for the same intent is what makes the list fetch its rows again.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the geofence added is listed", settle { "Vatva Yard" in names(list) })
        assertEquals(4, names(list).size)
    }

    @Test
    fun theMapToolsSearchHintUndoAndColour() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("3194", "GeoFenceTag")
        val list = report.supportFragmentManager.findFragmentByTag("GeoFenceTag") as AddGeofenceSummary
        assertTrue("the screen is made", settle { list.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_add)
        val form = Robolectric.buildActivity(AddGeofenceActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        assertTrue("the shapes are loaded", settle(30) { form.binding.rdTvCategory.valueText == "Depot" })

        // The address, contact and description fields hide and show again.
        ReportTestSupport.tapDrawn(form.binding.secondImageView)
        assertFalse(form.binding.thirdEditText.isShown)
        ReportTestSupport.tapDrawn(form.binding.topImageView)
        assertTrue(form.binding.thirdEditText.isShown)

        // Search: on the OSM map, the app's own place search.
        ReportTestSupport.tapDrawn(form.binding.primaryFab)
        // getLatestDialog gives the dialog shown most recently, which must be the app's own
        // PlaceSearchDialog.
        val search = ShadowDialog.getLatestDialog()
        assertTrue(search is PlaceSearchDialog && search.isShowing)
        search.dismiss()

        // A polygon: the hint tells how to draw it, and undo takes back the last point.
        choose("array_geofence_type_3") { form.binding.rdTvType.onValueTextViewClick!!.invoke() }
        ReportTestSupport.tapDrawn(form.binding.secondFab)
        assertTrue("the hint is shown", settle { form.getString(R.string.tap_polygon) in texts(form.window.decorView) })
        // For a polygon each tap adds a point, so three taps leave three points, unlike the
        // circle's single centre.
        listOf(GeoPoint(22.99, 72.61), GeoPoint(22.995, 72.62), GeoPoint(22.985, 72.625)).forEach { form.singleTapConfirmedHelper(it) }
        val shape = ViewModelProvider(form)[AddGeofenceViewModel::class.java]
        assertEquals(3, shape.geofencePoints.size)
        // Undo comes once the polygon has points (its showing grows it from nothing).
        assertTrue("undo is shown", settle(3) { ReportTestSupport.drawn(form.binding.thirdFab) != null })
        ReportTestSupport.tapDrawn(form.binding.thirdFab)
        // One undo removes only the last point: 3 points become 2.
        assertEquals(2, shape.geofencePoints.size)

        // The colour picker.
        ReportTestSupport.tapDrawn(form.binding.fourthFab)
        val colours = ShadowDialog.getLatestDialog()
        // The colour picker is a platform AlertDialog, not an app class.
        assertTrue(colours is AlertDialog && colours.isShowing)
    }

    @Test
    fun aGeofencesEditFormDrawsItsShapeAndSavesIt() {
        val home = ReportTestSupport.loginToHome(server)
        // Entering through the drawer leaves the list's filter as the app sets it, so the rows
        // come only from the filter applied below.
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "3194"))
        val list = report.supportFragmentManager.findFragmentByTag("GeoFenceTag") as AddGeofenceSummary
        // The list's filter, from the report's menu, applied as it is.
        assertTrue("the filter is made", settle { list.filterDialog != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        // The dialog's own toolbar apply action runs with the filter's values as they stand. Three
        // rows are expected from it.
        ToolbarBackBinding.bind(list.filterDialog!!.findViewById<View>(R.id.toolbar)!!).toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)
        assertTrue("the geofences are listed", settle(30) { names(list).size == 3 })
        // Two circles, each from its row's popup edit: the form draws it on its centre.
        for (name in listOf("Naroda Depot", "Maninagar Bus Depot")) {
            // Tapping the row opens its popup, which ShadowPopupMenu then exposes as the latest
            // popup menu.
            ReportTestSupport.tapRow(list, names(list).indexOf(name))
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // The edit item is passed straight to the popup's listener rather than clicking a menu
            // view.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_edit))
            val editIntent = shadowOf(report).nextStartedActivity
            val form = ReportTestSupport.build(AddGeofenceActivity::class.java, editIntent)
            val shape = ViewModelProvider(form)[AddGeofenceViewModel::class.java]
            // An edited circle is loaded as exactly one point, its centre. dataLoaded guards
            // against reading the points before the load ends.
            assertTrue("$name's shape is drawn", settle(30) { shape.dataLoaded && shape.geofencePoints.size == 1 })
            // The list's access (Public) is none of the form's, so the user picks one.
            choose("geofence_access_value_1") { form.binding.rdTvAccess.onValueTextViewClick!!.invoke() }
            val nameField = form.binding.fourthEditText.valueEditText!!
            // Only the first geofence checks that an empty name is refused; the second goes
            // straight to the rename.
            if (name == "Naroda Depot") {
                // Saved without a name, the form asks for one.
                nameField.setText("")
                ReportTestSupport.tapMenuItem(form, R.id.menu_save)
                // The refusal is a toast, and the form stays open, so the same form is saved again
                // below.
                assertEquals(form.getString(R.string.please_enter_geofence_name), ShadowToast.getTextOfLatestToast())
            }
            nameField.setText("$name 2")
            ReportTestSupport.tapMenuItem(form, R.id.menu_save)
            assertTrue("$name is saved (${ShadowToast.getTextOfLatestToast()})", settle { form.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
            shadowOf(report).receiveResult(editIntent, Activity.RESULT_OK, null)
            // The " 2" suffix makes the renamed row tell apart from the old name in the reloaded
            // list.
            assertTrue("$name is renamed", settle { "$name 2" in names(list) })
        }
    }

    /**
     * Casts each row to GeofenceSummaryItem; before the adapter exists the result is empty.
     */
    private fun names(list: AddGeofenceSummary) =
        list.tableAdapter?.getDataList().orEmpty().map { (it as GeofenceSummaryItem).name }

    @Test
    fun aGeofencesStatusShowsTheVehiclesInsideIt() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("3194", "GeoFenceTag")
        val list = report.supportFragmentManager.findFragmentByTag("GeoFenceTag") as AddGeofenceSummary
        assertTrue("the screen is made", settle { list.tableAdapter != null })
        list.onGeofenceFilterApplied(0, "11", "21")
        assertTrue("the geofences are listed", settle { names(list).isNotEmpty() })

        ReportTestSupport.tapRow(list, names(list).indexOf("Naroda Depot"))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // A null popup would mean that tapping the row showed no menu for this user.
        assertTrue("the status popup opens", popup != null)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_status))
        val statusIntent = shadowOf(report).nextStartedActivity
        assertEquals(GeofenceStatusActivity::class.java.name, statusIntent.component?.className)
        val status = ReportTestSupport.build(GeofenceStatusActivity::class.java, statusIntent)
        val fragment = status.supportFragmentManager.findFragmentById(R.id.fragment_container) as GeofenceStatusFragment
        // as? gives null while the bottom sheet's list has no GeofenceVehicleListAdapter. inside()
        // is then empty rather than throwing, so settle keeps waiting.
        fun inside() = (fragment.binding.bottomSheet.firstList.adapter as? GeofenceVehicleListAdapter)?.getItems().orEmpty()
        assertTrue("the vehicles inside are shown", settle(30) { inside().isNotEmpty() })
        // Exactly one vehicle is expected inside, compared as its number paired with its status.
        assertEquals(listOf("GJ01 CD 5678" to "IDLE"), inside().map { it.number to it.status })
    }
}
