/*
 * Exercises the maintenance overview, its maintenance and recovery forms, and the maintenance
 * history against a BackendServer started before and stopped after each test. Each test logs in,
 * builds ReportActivity, looks its fragment up by tag and waits for the fragment's filter dialog
 * and table adapter. It then drives the screen through the app bar menu, direct onFilterApplied
 * calls, or a result handed back as if from a date screen. Forms and detail screens are built from
 * the intents the report started, and their results are handed back to the report by hand.
 * pickVehicle, rows, branches and find are shared helpers that read adapters and walk view trees.
 */
package welratec.trakzee.reports.maintenance

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import java.io.File
import java.util.Date
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleInspectionRemarkAttachmentBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.maintenancehistory.MaintenanceHistory
import welratec.trakzee.reports.maintenancehistory.MaintenanceHistoryDetailActivity
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.PickerTestSupport.choose

/**
 * Vehicle maintenance. The overview, opened from the settings drawer, lists the filtered
 * vehicles' maintenance; its menu opens the maintenance form, and a vehicle put in maintenance
 * there is listed, and the recovery form, and two vehicles recovered (not before the later of their
 * maintenance dates) are listed out of it; a breakdown or an accident offers its own types, and a
 * breakdown's photos picked show on the form. The
 * history, opened from the report drawer, sums each branch's maintenance in the range for the
 * vehicles filtered, and a branch opens those vehicles' maintenance.
 */
@RunWith(AppTestRunner::class)
class MaintenanceTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theOverviewListsTheMaintenanceAndAVehiclePutInMaintenanceIsListed() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "001110")

        // The theme is set on the built activity before setup() runs its lifecycle, so the layout
        // inflates under AppTheme.
        val report = Robolectric.buildActivity(ReportActivity::class.java, opened)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val overview = report.supportFragmentManager.findFragmentByTag("maintenanceDetailTag") as MaintenanceOverview
        assertTrue("the overview's filter is made", settle { overview.filterDialog != null && overview.tableAdapter != null })
        assertTrue("the fleet's maintenance is listed", settle(45) { rows(overview).size == 2 })
        // The filter is applied by calling the fragment directly, without its dialog; the last
        // argument holds the comma-separated vehicle ids that the rows below carry as vehicleId.
        overview.onFilterApplied("11", "21", "1001,1002,1003,1004")
        assertTrue("the vehicles' maintenance is listed", settle(45) { rows(overview).size == 2 })
        // The rows are compared as sets, so the order in which the server returns them does not
        // matter.
        assertEquals(setOf(Triple("GJ01 EF 9012", "Repair", false), Triple("GJ01 GH 3456", "Breakdown", true)),
            rows(overview).map { Triple(it.vehicle, it.maintenanceType, it.isVehicleInMaintenance) }.toSet())

        // The overview's menu offers the maintenance form.
        assertTrue("the maintenance entries are shown", ReportTestSupport.appBar(report).menu.findItem(R.id.menu_maintenance).isVisible)
        // The form is started for a result; its intent is read back from the report and the form
        // is built from it.
        ReportTestSupport.tapMenuItem(report, R.id.menu_maintenance_detail)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        with(ReportTestSupport.appBar(form)) { assertEquals(form.getString(R.string.maintenance), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }

        // Of the company's vehicles, those not in maintenance are offered; one is put in for repair.
        choose("Repair") { form.binding.rdtvRegular.onValueTextViewClick!!.invoke() }
        // pickVehicle returns every id offered, not only the one chosen. 1004 is absent, and the
        // list begins with an item whose id is 0.
        assertEquals(listOf("0", "1001", "1002", "1003"), pickVehicle(form, "1001"))
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // Saving must finish the form, with RESULT_OK as its result.
        assertTrue("the maintenance is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // The form was built on its own, so the report sees the save only when this line hands it
        // the form's result.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the vehicle put in maintenance is listed", settle { rows(overview).size == 3 })
        // first throws if no row carries 1001, so a missing row fails with an exception rather
        // than an assertion message.
        val added = rows(overview).first { it.vehicleId == 1001 }
        assertEquals(Triple("GJ01 AB 1234", "Repair", true), Triple(added.vehicle, added.maintenanceType, added.isVehicleInMaintenance))
        assertEquals("no cell reads null", emptyList<String>(), ReportTestSupport.nullTexts(report))

        // The recovery form offers the vehicles in maintenance; the two recovered together can't
        // be back before the later of their maintenance dates, and both are listed out of it.
        val inMaintenance = rows(overview).filter { it.vehicleId == 1001 || it.vehicleId == 1004 }
        ReportTestSupport.tapMenuItem(report, R.id.menu_add_maintenance)
        val recoveryIntent = shadowOf(report).nextStartedActivityForResult.intent
        val recovery = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, recoveryIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Only the two vehicles in maintenance are offered here, and both are taken at once.
        assertEquals(listOf("0", "1001", "1004"), pickVehicle(recovery, "1001,1004"))
        assertEquals("no field reads null", emptyList<String>(), ReportTestSupport.nullTexts(recovery))
        // The later of the two maintenance dates: if 1004 went in after 1001, 1004's date becomes
        // the lower bound for the shared recovery date.
        val recovered = inMaintenance.maxOf { it.maintenanceDateMillies }
        // The date is formatted in the user's date format so it can match the form's field text
        // exactly.
        val since = DateUtility.formatDate(ReportTestSupport.session.getUserDateFormat(), Date(recovered))
        assertTrue("the recovery starts at the later maintenance", settle { recovery.binding.rdtvRegularDate.getValueText() == since })
        ReportTestSupport.tapMenuItem(recovery, R.id.action_save)
        assertTrue("the recovery is saved", settle { recovery.isFinishing })
        shadowOf(report).receiveResult(recoveryIntent, Activity.RESULT_OK, null)
        // Both rows must be out of maintenance, each with a recovery date no earlier than
        // recovered; the count must be exactly 2.
        assertTrue("the vehicles recovered are listed out of maintenance", settle {
            rows(overview).filter { it.vehicleId == 1001 || it.vehicleId == 1004 }
                .count { !it.isVehicleInMaintenance && it.recoveryDateMillies >= recovered } == 2
        })
    }

    @Test
    fun aBreakdownAndAnAccidentOfferTheirOwnTypes() {
        // This test and the next ones reach the overview through openReport instead of the drawer.
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("001110", "maintenanceDetailTag")
        val overview = report.supportFragmentManager.findFragmentByTag("maintenanceDetailTag") as MaintenanceOverview
        assertTrue("the overview's filter is made", settle { overview.filterDialog != null && overview.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_maintenance_detail)
        val form = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Choosing Breakdown makes the form load its types, and the remarks field is expected to
        // read Engine failure once they arrive.
        choose("Breakdown") { form.binding.rdtvRegular.onValueTextViewClick!!.invoke() }
        assertTrue("the breakdown types are given", settle(30) { form.binding.rdtvRemarks.getValueText() == "Engine failure" })
        assertEquals("no field reads null", emptyList<String>(), ReportTestSupport.nullTexts(form))
        // Two photos of the breakdown picked from the gallery show whole on the screen, side by side.
        for (name in listOf("front.jpg", "engine.jpg")) {
            // A 40 by 30 JPEG is written into the app's external Pictures folder so it can be
            // handed back through the FileProvider.
            val photo = File(form.getExternalFilesDir("Pictures"), name)
            photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // This is checked on every pass, so the attach button must still be shown and measured
            // after the first photo has been added.
            assertTrue("the attach button is shown", form.binding.imvUpdate.isShown && form.binding.imvUpdate.height > 0)
            form.binding.imvUpdate.performClick()
            val sources = ShadowDialog.getLatestDialog() as AlertDialog
            // The source dialog's item at index 1 is clicked, which starts an activity for a
            // result.
            sources.listView.performItemClick(sources.listView.getChildAt(1), 1, 1)
            // That request is answered with the photo's content Uri under the provider authority.
            shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(FileProvider.getUriForFile(form, "welratec.trakzee.provider", photo)))
        }
        assertTrue("the two photos are listed", settle { form.binding.rvDetail.childCount == 2 })
        // drawn returns the photo's on-screen rectangle, or null when it does not show whole; a
        // null fails the assertion before !! is reached.
        val photos = (0..1).map { LayVehicleInspectionRemarkAttachmentBinding.bind(form.binding.rvDetail.getChildAt(it)).imageView2 }
            .map { photo -> ReportTestSupport.drawn(photo).also { assertTrue("a photo shows whole on the screen", it != null) }!! }
        // Rect.intersects is false only when the rectangles share no area, so the photos may touch
        // but not overlap.
        assertTrue("the photos lie side by side", !Rect.intersects(photos[0], photos[1]))
        // Switching to Accident must replace the breakdown types with the accident types.
        choose("Accident") { form.binding.rdtvRegular.onValueTextViewClick!!.invoke() }
        assertTrue("the accident types are given", settle(30) { form.binding.rdtvRemarks.getValueText() == "Collision" })
    }

    /** A photo's remove icon tapped twice in quick succession removes the photo once. */
    @Test
    fun aPhotosRemoveIconTappedTwiceRemovesIt() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("001110", "maintenanceDetailTag")
        val overview = report.supportFragmentManager.findFragmentByTag("maintenanceDetailTag") as MaintenanceOverview
        assertTrue("the overview's filter is made", settle { overview.filterDialog != null && overview.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_maintenance_detail)
        val form = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        choose("Breakdown") { form.binding.rdtvRegular.onValueTextViewClick!!.invoke() }
        val photo = File(form.getExternalFilesDir("Pictures"), "front.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        form.binding.imvUpdate.performClick()
        val sources = ShadowDialog.getLatestDialog() as AlertDialog
        sources.listView.performItemClick(sources.listView.getChildAt(1), 1, 1)
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(form, "welratec.trakzee.provider", photo)))
        assertTrue("the photo is listed", settle { form.binding.rvDetail.childCount == 1 })

        // The second tap comes before the list is laid out again.
        val remove = LayVehicleInspectionRemarkAttachmentBinding.bind(form.binding.rvDetail.getChildAt(0)).imageView1
        // Both clicks land on the same bound view, so the second one comes while the row still
        // holds its old position; the list must still end with no rows.
        remove.performClick()
        remove.performClick()
        assertTrue("the photo is removed", settle { form.binding.rvDetail.childCount == 0 })
    }

    /** An accident's maintenance date is picked again after two vehicles are chosen. */
    @Test
    fun anAccidentsDateIsPickedForTwoVehicles() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("001110", "maintenanceDetailTag")
        val overview = report.supportFragmentManager.findFragmentByTag("maintenanceDetailTag") as MaintenanceOverview
        assertTrue("the overview's filter is made", settle { overview.filterDialog != null && overview.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.menu_maintenance_detail)
        val form = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        choose("Accident") { form.binding.rdtvRegular.onValueTextViewClick!!.invoke() }
        // Two vehicles are taken before the date is picked, which is the case this test covers.
        pickVehicle(form, "1001,1002")
        // The picker takes its "from" day, then its "to" day.
        PickerTestSupport.pickDay(form.binding.rdtvMileageOld)
        // The first Button in the latest dialog's view tree is clicked; find searches depth first.
        find(ShadowDialog.getLatestDialog().window!!.decorView) { it is Button }!!.performClick()
        // A condition that never holds makes settle simply let one period of pending work run; its
        // result is ignored.
        settle(1) { false }
        // The form must still be open after the date is picked, because nothing is saved here.
        assertTrue("the form stays open", !form.isFinishing)
    }

    @Test
    fun theHistoryOfTheFilteredVehicleOpensOnlyItsMaintenance() {
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("2940", "maintenance_historytag")
        val history = report.supportFragmentManager.findFragmentByTag("maintenance_historytag") as MaintenanceHistory
        assertTrue("the history's filter is made", settle { history.filterDialog != null && history.tableAdapter != null })
        history.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        // The date screen is answered with the last three days: from is 3 × 86,400,000 ms =
        // 259,200,000 ms before now.
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", System.currentTimeMillis() - 3 * 86_400_000L).putExtra("to", System.currentTimeMillis())
            .putExtra("datePosition", 6))
        assertTrue("the range's maintenance is given", settle(45) { branches(history).size == 1 })
        // A pause between the range's load and the filter; the result of settle is ignored.
        settle(2) { false }
        // Only vehicle 1004 is filtered.
        history.onFilterApplied("11", "21", "1004")
        assertTrue("the vehicle's maintenance is given", settle(45) {
            // singleOrNull gives null for zero or for several branches, and comparing that null
            // with true gives false, so settle keeps waiting.
            branches(history).singleOrNull()?.let { it.breakdownCount == 1 && it.repairCount == 0 } == true
        })

        // The branch click starts the detail with a plain start rather than for a result, so its
        // intent is read with nextStartedActivity.
        history.onItemClick(branches(history)[0])
        val detail = Robolectric.buildActivity(MaintenanceHistoryDetailActivity::class.java, shadowOf(report).nextStartedActivity)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the vehicle's maintenance is shown", settle(45) { (detail.tableAdapter?.getDataList()?.size ?: 0) > 0 })
        // Only the filtered vehicle's breakdown is expected, not the repair the branch lists when
        // all four vehicles are filtered.
        assertEquals(listOf("GJ01 GH 3456" to "Breakdown"), detail.tableAdapter!!.getDataList()
            .map { it as MaintenanceHistoryDetailItem }.map { it.vehicleNo to it.maintenanceFor })
    }

    /** Opens the form's vehicle picker once it has its vehicles, takes [id]; gives the ids offered. */
    private fun pickVehicle(form: MaintenanceDetailActivity, id: String): List<String> {
        assertTrue("the vehicles are offered", settle {
            // The picker is opened again on each pass until a MultiSelectionDialog shows, since
            // the form may not have its vehicles yet.
            form.binding.rdtvVendor.onValueTextViewClick!!.invoke()
            (ShadowDialog.getLatestDialog() as? MultiSelectionDialog)?.isShowing == true
        })
        val vehicles = ShadowDialog.getLatestDialog() as MultiSelectionDialog
        // setSelection takes the same comma-separated form as the ids, for example 1001,1004.
        vehicles.setSelection(id)
        (find(vehicles.window!!.decorView) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        // All adapter items are read, so the result is every id offered whatever the selection;
        // each item must be a SpinnerItem or the cast throws.
        return vehicles.getAdapter()!!.getItems().map { (it as SpinnerItem).spinnerId }
    }

    @Test
    fun theHistoryGivesEachBranchItsMaintenanceAndABranchOpensItsVehicles() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2940")

        val report = Robolectric.buildActivity(ReportActivity::class.java, opened)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val history = report.supportFragmentManager.findFragmentByTag("maintenance_historytag") as MaintenanceHistory
        assertTrue("the history's filter is made", settle { history.filterDialog != null && history.tableAdapter != null })
        // The last three days, for the company's vehicles.
        history.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", System.currentTimeMillis() - 3 * 86_400_000L).putExtra("to", System.currentTimeMillis())
            .putExtra("datePosition", 6))
        assertTrue("the range's maintenance is given", settle(45) { branches(history).size == 1 })
        // Widening the filter to all four vehicles must still give one branch.
        history.onFilterApplied("11", "21", "1001,1002,1003,1004")
        assertTrue("the branch's maintenance is given", settle(45) { branches(history).size == 1 })
        val branch = branches(history)[0]
        // The counts are compared as strings, in the order accident, breakdown, repair, occupied.
        assertEquals(listOf("Ahmedabad", "0", "1", "1", "1"), listOf(branch.branchName, "${branch.accidentCount}",
            "${branch.breakdownCount}", "${branch.repairCount}", "${branch.occupiedCount}"))
        // The total is the sum of the two expenses, 3800.0 + 14200.0 = 18000.0; lists compare
        // doubles by equals, so the values must match exactly.
        assertEquals(listOf(3800.0, 14200.0, 18000.0), listOf(branch.repairExpense, branch.breakdownExpense, branch.totalExpense))

        // The branch opens its vehicles' maintenance in the range.
        history.onItemClick(branch)
        val detailIntent = shadowOf(report).nextStartedActivity
        val detail = Robolectric.buildActivity(MaintenanceHistoryDetailActivity::class.java, detailIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Exactly two rows are expected: the repair and the breakdown of the branch's vehicles.
        assertTrue("the vehicles' maintenance is shown", settle(45) { (detail.tableAdapter?.getDataList()?.size ?: 0) == 2 })
        assertEquals(setOf("GJ01 EF 9012" to "Repair", "GJ01 GH 3456" to "Breakdown"), detail.tableAdapter!!.getDataList()
            .map { it as MaintenanceHistoryDetailItem }.map { it.vehicleNo to it.maintenanceFor }.toSet())
    }

    /**
     * A missing adapter gives an empty list through orEmpty; each item is cast, so an item of
     * another type throws.
     */
    private fun branches(history: MaintenanceHistory) =
        history.tableAdapter?.getDataList().orEmpty().map { it as MaintenanceHistoryItem }

    /**
     * Reads the overview's rows the same way branches reads the history's.
     */
    private fun rows(overview: MaintenanceOverview) =
        overview.tableAdapter?.getDataList().orEmpty().map { it as MaintenanceDetailItem }


    /**
     * Depth first and pre-order: the view itself is tested before its children, and the first
     * match in child order is returned, or null when there is none.
     */
    private fun find(view: View, wanted: (View) -> Boolean): View? = if (wanted(view)) view else when (view) {
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), wanted) }
        else -> null
    }
}
