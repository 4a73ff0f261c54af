package welratec.trakzee.fragment.dashboard

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.dashboard.FleetFuelWidget
import welratec.trakzee.widget.dashboard.FleetIdleWidget
import welratec.trakzee.widget.dashboard.HorizontalBarChartWidget
import welratec.trakzee.widget.dashboard.LoadInTransitWidget
import welratec.trakzee.widget.dashboard.MoreDashboardAlertWidgets
import welratec.trakzee.widget.dashboard.ObjectGroupWidget
import welratec.trakzee.widget.dashboard.VehicleRuntimeWidget
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleRunningStatusWidget

class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(),
    FilterDialog.FilterClickIntegration,
    FilterDialogVehicleRunningStatusWidget.FilterClickIntegration,
    OpenFilterSelectionCallback {
    private lateinit var mDashboardViewModel: DashboardViewModel
    private var fleetFuelWidget: FleetFuelWidget? = null
    private var vehicleRuntimeWidget: VehicleRuntimeWidget? = null
    private var objectGroupWidget: ObjectGroupWidget? = null
    private var fleetIdleWidget: FleetIdleWidget? = null
    private var moreAlertsB: MoreDashboardAlertWidgets? = null
    private var horizontalBarChartWidgetTwo: HorizontalBarChartWidget? = null
    private var horizontalBarChartWidgetThree: HorizontalBarChartWidget? = null
    private var loadInTransitWidget: LoadInTransitWidget? = null
    /**
     * On a refresh that passes the time check, this is replaced with the items from sessionHelper.
     */
    private var filterItems: java.util.ArrayList<Any> = arrayListOf()
    private var lastRefreshTime: Long = 0
    private lateinit var activityLauncher2: ActivityResultLauncher<Intent>
    private lateinit var mTimerViewModel: TimerViewModel

    companion object {
        /**
         * These accessors return null until the matching widget field has been assigned.
         */
        fun getMoreDashboardAlertWidgets(fragment: DashboardFragment) = fragment.moreAlertsB
        fun getVehicleRuntimeWidget(fragment: DashboardFragment) = fragment.vehicleRuntimeWidget
        fun getFleetFuelWidget(fragment: DashboardFragment) = fragment.fleetFuelWidget
        fun getHorizontalBarChartWidgetThree(fragment: DashboardFragment) =
            fragment.horizontalBarChartWidgetThree

        fun getFleetIdleWidget(fragment: DashboardFragment) = fragment.fleetIdleWidget
        fun getHorizontalBarChartWidgetTwo(fragment: DashboardFragment) =
            fragment.horizontalBarChartWidgetTwo

        fun getLoadInTransitWidget(fragment: DashboardFragment) = fragment.loadInTransitWidget
        fun getObjectGroupWidget(fragment: DashboardFragment) = fragment.objectGroupWidget

        // Reloads the dashboard at most once every 30 seconds, then stops the refresh indicator.
        private fun refreshIfStale(fragment: DashboardFragment) {
            // lastRefreshTime starts at 0, so the first refresh always passes this check. The
            // difference is in milliseconds, and 30_000 ms is 30 seconds.
            if (System.currentTimeMillis() - fragment.lastRefreshTime > 30_000L) {
                // The cache is cleared before the widgets are rebuilt and reloaded.
                Constants.cache.clear()
                fragment.filterItems = fragment.sessionHelper.getFilterItems()
                fragment.createWidgets()
                // The time is stamped after the rebuild, and the elapsed counter is reset along
                // with it.
                fragment.lastRefreshTime = System.currentTimeMillis()
                fragment.mTimerViewModel.elapsedSeconds.value =
                    0L

                fragment.reloadWidgets(true)
            }
            // This runs whether or not the reload happened, so a pull inside the 30-second window
            // still stops the spinner.
            fragment.binding.swipeRefreshLayout.isRefreshing =
                false
        }
    }

    private fun observeAnnouncementData() {
        // Observing with viewLifecycleOwner ends delivery when the fragment's view is destroyed,
        // even if the fragment itself lives on.
        getAnnouncementViewModel().announcementLiveData().observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is Result.Success -> {
                        if (it.data.isAllAnnouncementRead()) {
                            binding.imageButton1
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireActivity(),
                                        R.drawable.ic_announcement_read
                                    )
                                )
                        } else {
                            binding.imageButton1
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireActivity(),
                                        R.drawable.ic_announcement_unread
                                    )
                                )
                        }
                    }

                    is Result.Error -> {
                        // The cast throws ClassCastException unless the host activity is a
                        // BaseActivity.
                        showResultError(it, requireActivity() as BaseActivity<*>)
                    }
                }
            }
        }
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("3015", "Open")
    }

    override fun onSubmit(
        townIds: String,
        zoneIds: String,
        wardIds: String,
        statusIds: String
    ) {
        // Arguments go by position: townIds becomes the branch id, zoneIds the driver status, and
        // wardIds the object type.
        mDashboardViewModel.setBranchId(townIds)
        mDashboardViewModel.setSelectedDriverStatus(zoneIds)
        mDashboardViewModel.setSelectedObjectType(wardIds)
        // A new widget instance replaces the held one before its data is requested.
        vehicleRuntimeWidget = VehicleRuntimeWidget(requireActivity())
        mDashboardViewModel.loadVehicleRunningStatusWidgetData()
        clearNavigation()
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
    ) {
        // The filter values are stored on the view model before createWidgets and reloadWidgets
        // run, so the reload reads them.
        mDashboardViewModel.setCompanyId(companyIds)
        mDashboardViewModel.setBranchIdList(branchIds)
        mDashboardViewModel.setSelectedObjectMode(vehicleIds)
        createWidgets()
        reloadWidgets(true)
        mTimerViewModel.elapsedSeconds.value =
            0L
    }

}
