package welratec.trakzee.fragment.dashboard

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.dashboard.InspectionSummaryWidget
import welratec.trakzee.widget.dashboard.TripCompletionRatioWidget
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleRunningStatusWidget

class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(FragmentDashboardCustomizeBinding::inflate), FilterDialog.FilterClickIntegration, FilterDialogVehicleRunningStatusWidget.FilterClickIntegration,
    OpenFilterSelectionCallback {

    private val announcementLazy by viewModels<AnnouncementViewModel>()
    private lateinit var mDashboardViewModel: DashboardViewModel

    /**
     * Launchers are registered as property initializers because AndroidX only accepts registration
     * before the fragment reaches the CREATED state. Registering later throws.
     */
    private val editWidgetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onReloadResult(this, result)
    }

    private lateinit var filterDialog: FilterDialog
    private val dateFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onDateFilterResult(this, result)
    }

    private val activityLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAnnouncementResult(this, result)
    }

    private var timerViewModel: TimerViewModel? = null


    override fun onDestroy() {
        super.onDestroy()
        editWidgetLauncher?.unregister()
        dateFilterLauncher?.unregister()
    }

    override fun onResume() {
        super.onResume()
        // A new dialog is built on every resume with the current activity. It is then seeded with
        // the view model's company, branch and vehicle ids.
        filterDialog = FilterDialog(
            requireActivity(),
            this,
        )
        // mDashboardViewModel must be assigned before the first onResume, or this lateinit read
        // throws.
        filterDialog?.applyInitialSelection(mDashboardViewModel.companyId, mDashboardViewModel.branchId, mDashboardViewModel.vehicleId)
        // Pull-to-refresh is on only between onResume and onPause.
        binding?.swipeRefreshLayout?.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding?.swipeRefreshLayout?.isEnabled = false
    }

    override fun onFilterSelected(widgetId: Int) {
        // The widget id is kept in a field so that it outlives the launch of the date dialog.
        selectedWidgetId = widgetId
        val intent = Intent(context, ReportDateDialogFilter::class.java).apply {
            putExtra("from", startCalendar.timeInMillis)
            putExtra("to", endCalendar.timeInMillis)
            putExtra("showTime", false)
            putExtra("showInterval", false)
            putExtra("playbackDateRange", false)
            // Constants.widgetRights must hold a WidgetDateFilter for this id. A missing entry
            // throws a NullPointerException, and any other type throws a ClassCastException.
            putExtra("dashboardDateRange", (Constants.widgetRights.get(selectedWidgetId)!! as WidgetRightsItem.WidgetDateFilter).dateFilter)
            putExtra("isFromSingleVehicle", false)
            putExtra("datePosition", (Constants.widgetRights.get(selectedWidgetId)!! as WidgetRightsItem.WidgetDateFilter).defaultDateFilter)
        }
        dateFilterLauncher.launch(intent)
    }


    override fun getDateRange(): String = "dashboard"

    companion object

    private var firstLoad = true
    private var selectedWidgetId = 0

    private var tripCompletionRatioWidget: TripCompletionRatioWidget? = null
    private var inspectionSummaryWidget: InspectionSummaryWidget? = null
    private var vehicleRunningStatusFilter: FilterDialogVehicleRunningStatusWidget? = null

}
