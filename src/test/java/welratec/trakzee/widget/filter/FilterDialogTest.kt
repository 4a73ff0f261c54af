package welratec.trakzee.widget.filter

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDialogCanFuelConsumption
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.databinding.ToolbarBackBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.expense.VehicleCostSummary
import welratec.trakzee.reports.fueltripcostsummary.FuelTripSummary
import welratec.trakzee.reports.school.tripstatus.TripStatusSummaryReport
import welratec.trakzee.reports.tirestatus.TireStatus
import welratec.trakzee.reports.travelsummary.TravelSummary
import welratec.trakzee.reports.tripsummary.TripSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTravelSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleCost
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * The report screens' filters: they offer the signed-in user's companies, branches and vehicles as
 * the app loads them, each on its own tab, and what the user leaves checked reaches the screen
 * that opened the filter when the user applies it.
 */
@RunWith(AppTestRunner::class)
class FilterDialogTest {

    private val server = BackendServer()

    @Before
    fun login() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    /** A network with internet: the filters apply only then. */
    private fun internet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The shared lists the report filters read: companies (1), branches (2), vehicles (3), as the
     * app loads them for the signed-in user; returns the activity that loaded them.
     */
    private fun loadFilterLists(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        ViewModelProvider(activity)[MainViewModel::class.java].loadFilterData()
        ReportTestSupport.settle { VTSApplication.getInstance().renameLabelMap[3] != null }
        return activity
    }

    @Test
    fun pickedVehiclesReachTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        internet()
        val activity = loadFilterLists()
        val applied = ArrayList<List<String?>>()
        val dialog = FilterDialog(activity, object : FilterDialog.FilterClickIntegration {
            override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
                applied.add(listOf(companyIds, branchIds, vehicleIds))
            }
        })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        dialog.findViewById<RadioButton>(R.id.txtRadioButton4)!!.performClick()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(name: String): LayFilterBinding {
            // The list's search filter publishes its rows from a worker thread.
            for (attempt in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(1080, 4000)
                list.layout(0, 0, 1080, 4000)
                val rows = (0 until list.childCount).map { LayFilterBinding.bind(list.getChildAt(it)) }
                rows.firstOrNull { it.label.text.toString() == name }?.let { return it }
                Thread.sleep(100)
            }
            throw AssertionError("no row $name in " + (0 until list.childCount).map {
                LayFilterBinding.bind(list.getChildAt(it)).label.text
            } + " of " + list.adapter?.itemCount)
        }
        // Every vehicle starts checked; "All" clears them, then two are picked.
        row(app.getString(R.string.all)).root.performClick()
        row("GJ01 AB 1234").root.performClick()
        row("GJ01 EF 9012").root.performClick()

        dialog.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_apply, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, applied.size)
        assertEquals("11", applied[0][0])
        assertEquals("1001,1003", applied[0][2])
    }

    /** The travel summary's filter (report 1228, from the drawer) lists each kind on its own tab. */
    @Test
    fun travelSummaryFilterListsTheCompanyBranchAndVehiclesOnTheirTabs() {
        loadFilterLists()
        val dialog = reportFilter<TravelSummary>("1228", "TravelTag") as FilterDialogTravelSummary
        val list = dialog.findViewById<RecyclerView>(R.id.uM)!!
        dialog.findViewById<RadioButton>(R.id.radioButton1)!!.performClick()
        assertTrue("the branch tab lists the branch", shows(list, "Ahmedabad"))
        dialog.findViewById<RadioButton>(R.id.radioButton2)!!.performClick()
        assertTrue("the company tab lists the company", shows(list, "Demo Logistics Pvt Ltd"))
        dialog.findViewById<RadioButton>(R.id.tA)!!.performClick()
        assertTrue("the vehicle tab lists the vehicles", shows(list, "GJ01 AB 1234"))
    }

    /**
     * The school trip status report's filter (1985) opens on the filter type; by object it leaves
     * the trip tab out, its tabs switch lists, and Apply takes the choice.
     */
    @Test
    fun schoolTripStatusFilterSwitchesItsTabsAndApplies() {
        internet()
        loadFilterLists()
        val dialog = reportFilter<TripStatusSummaryReport>("1985", "TripStatusTag") as TripFilterDialog
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("the filter types are listed", shows(list, "object") && shows(list, "trip"))
        row(list, "object").performClick()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rbTrip)!!.visibility)
        dialog.findViewById<RadioButton>(R.id.radioButton1)!!.performClick()
        assertTrue("the branch tab lists the branch", shows(list, "Ahmedabad"))
        dialog.findViewById<RadioButton>(R.id.rbVehicle)!!.performClick()
        assertTrue("the object tab lists the vehicles", shows(list, "GJ01 AB 1234"))
        dialog.findViewById<RadioButton>(R.id.rbTripType)!!.performClick()
        assertTrue("the trip type tab lists the types", shows(list, RuntimeEnvironment.getApplication().getString(R.string.trip_type_pickup)))

        ToolbarBackBinding.bind(dialog.findViewById(R.id.toolbarBack)!!).toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the filter is applied", dialog.isShowing)
    }

    /** Back on the school trip status filter after an apply keeps the applied branch, so Apply works again. */
    @Test
    fun schoolTripStatusFilterAppliesAgainAfterBack() {
        internet()
        loadFilterLists()
        val dialog = reportFilter<TripStatusSummaryReport>("1985", "TripStatusTag") as TripFilterDialog
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("the filter types are listed", shows(list, "object"))
        row(list, "object").performClick()
        fun apply() {
            ToolbarBackBinding.bind(dialog.findViewById(R.id.toolbarBack)!!).toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        apply()
        assertFalse("the filter is applied", dialog.isShowing)

        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        apply()
        assertFalse("the filter is applied again", dialog.isShowing)
    }

    /** The CAN fuel consumption filter applies the mode picked, also when the company is changed after it. */
    @Test
    fun canFuelFilterAppliesThePickedModeAfterACompanyChange() {
        internet()
        val activity = loadFilterLists()
        val modes = ArrayList<Int>()
        val dialog = FilterDialogCanFuelConsumption(activity, object : FilterDialogCanFuelConsumption.FilterClickIntegration {
            override fun onFilterClick(companyIds: String, branchIds: String, vehicleIds: String, selectedMode: Int) {
                modes.add(selectedMode)
            }
        })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        dialog.findViewById<RadioButton>(R.id.thirdRadioButton)!!.performClick()
        assertTrue("the modes are listed", shows(list, activity.getString(R.string.speed)))
        row(list, activity.getString(R.string.speed)).performClick()
        // The company is unticked and ticked again.
        dialog.findViewById<RadioButton>(R.id.secondRadioButton)!!.performClick()
        repeat(2) {
            assertTrue("the company is listed", shows(list, "Demo Logistics Pvt Ltd"))
            row(list, "Demo Logistics Pvt Ltd").performClick()
        }

        ToolbarBackBinding.bind(dialog.findViewById(R.id.toolbar_back)!!).toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), modes)
    }

    /** The fuel trip summary's filter (3287) applies the trip cost mode picked, also when the company is changed after it. */
    @Test
    fun tripCostFilterAppliesThePickedModeAfterACompanyChange() {
        internet()
        loadFilterLists()
        val dialog = reportFilter<FuelTripSummary>("3287", "FuelTripTag")
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        val speed = dialog.context.getString(R.string.speed)
        fun showModes() {
            dialog.findViewById<RadioButton>(R.id.rb_trip_cost_mode)!!.performClick()
            assertTrue("the modes are listed", shows(list, speed))
        }
        showModes()
        row(list, speed).performClick()
        dialog.findViewById<RadioButton>(R.id.rb_company)!!.performClick()
        repeat(2) {
            assertTrue("the company is listed", shows(list, "Demo Logistics Pvt Ltd"))
            row(list, "Demo Logistics Pvt Ltd").performClick()
        }
        ToolbarBackBinding.bind(dialog.findViewById(R.id.toolbarBack)!!).toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the filter is applied", dialog.isShowing)

        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        showModes()
        assertTrue("the mode applied is marked", LayFilterBinding.bind(row(list, speed)).checkBox.isChecked)
    }

    /** The tire status report's filter (1760), opened before the tire brands are loaded, lists them once they are. */
    @Test
    fun tireBrandFilterListsTheBrandsLoadedAfterItOpens() {
        loadFilterLists()
        val dialog = reportFilter<TireStatus>("1760", "TireStatusReportTag")
        dialog.findViewById<RadioButton>(R.id.jA)!!.performClick()
        assertTrue("the brands are listed", shows(dialog.findViewById(R.id.uM)!!, "MRF"))
    }

    /**
     * The vehicle cost report's filter (3031) opens on its durations, the one set marked; a search
     * on them is gone when the user comes back to them from another tab.
     */
    @Test
    fun vehicleCostFilterMarksItsDuration() {
        loadFilterLists()
        val dialog = reportFilter<VehicleCostSummary>("3031", "VehicleCostSummaryTag") as FilterDialogVehicleCost
        val list = dialog.binding1.recyclerView
        val app = RuntimeEnvironment.getApplication()
        assertTrue("the durations are listed", shows(list, app.getString(R.string.Lx)))
        assertEquals(listOf(false, true), listOf(R.string.jS, R.string.Lx).map { LayFilterRadioBinding.bind(row(list, app.getString(it))).radioButton.isChecked })

        dialog.binding1.searchView.setQuery(app.getString(R.string.Lx), false)
        assertTrue("the search leaves the other duration out", ReportTestSupport.settle(10) { rowTexts(list).none { it.second == app.getString(R.string.jS) } })
        dialog.findViewById<RadioButton>(R.id.rb_company)!!.performClick()
        dialog.findViewById<RadioButton>(R.id.rb_duration_type)!!.performClick()
        assertTrue("every duration is listed again", shows(list, app.getString(R.string.jS)))
    }

    /** Back on the trip summary's filter (1374) before any apply leaves its trip calculations listed. */
    @Test
    fun tripSummaryFilterKeepsItsTripCalculationsAfterBack() {
        loadFilterLists()
        val dialog = reportFilter<TripSummary>("1374", "TripSummaryTag")
        val list = dialog.findViewById<RecyclerView>(R.id.uM)!!
        val ignition = RuntimeEnvironment.getApplication().getString(R.string.FilterIgnition)
        dialog.findViewById<RadioButton>(R.id.rbTripCalculation)!!.performClick()
        assertTrue("the trip calculations are listed", shows(list, ignition))

        dialog.onBackPressed()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the trip calculations are still listed", shows(list, ignition))
    }

    /** Opens report [screenId] as a drawer entry does and shows its filter once it is made. */
    private inline fun <reified T : BaseReportFragment<*>> reportFilter(screenId: String, tag: String): BaseFilterDialog {
        val report = ReportTestSupport.openReport(screenId, tag)
        var summary: T? = null
        assertTrue("the report's filter is made", ReportTestSupport.settle(45) {
            summary = report.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            summary?.filterDialog != null
        })
        val dialog = summary!!.filterDialog!!
        if (!dialog.isShowing) dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** Whether [list] comes to show a row with [text] (a list's filter publishes from a worker thread). */
    private fun shows(list: RecyclerView, text: String) = ReportTestSupport.settle(10) { rowTexts(list).any { it.second == text } }

    private fun row(list: RecyclerView, text: String): View = rowTexts(list).first { it.second == text }.first

    /** Each shown row of [list] with each text in it, laid out on a tall screen. */
    private fun rowTexts(list: RecyclerView): List<Pair<View, String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row -> texts(row).map { row to it } }
    }
}
