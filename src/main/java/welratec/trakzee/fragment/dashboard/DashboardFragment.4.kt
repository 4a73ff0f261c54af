package welratec.trakzee.fragment.dashboard

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.BatteryHealthAnalyzerWidget
import welratec.trakzee.widget.TollTaxWidget
import welratec.trakzee.widget.TripNotAllocatedWidget
import welratec.trakzee.widget.UsageWithTotalWidget
import welratec.trakzee.widget.WorkEfficiencyWidget
import welratec.trakzee.widget.dashboard.AdasEventWidget
import welratec.trakzee.widget.dashboard.ChangeAcademicYearWidget
import welratec.trakzee.widget.dashboard.CostDistributionWidget
import welratec.trakzee.widget.dashboard.DistanceClassificationWidget
import welratec.trakzee.widget.dashboard.DriverBehaviourWidget
import welratec.trakzee.widget.dashboard.ElockBatteryStatusWidget
import welratec.trakzee.widget.dashboard.ElockViolationWidget
import welratec.trakzee.widget.dashboard.FleetFuelWidget
import welratec.trakzee.widget.dashboard.FleetIdleWidget
import welratec.trakzee.widget.dashboard.FleetStatusWidget
import welratec.trakzee.widget.dashboard.FleetUsageWidget
import welratec.trakzee.widget.dashboard.FuelPriceWidget
import welratec.trakzee.widget.dashboard.FuelVsDistanceWidget
import welratec.trakzee.widget.dashboard.HorizontalBarChartWidget
import welratec.trakzee.widget.dashboard.InactiveDevicesWidgets
import welratec.trakzee.widget.dashboard.InspectionSubmissionWidget
import welratec.trakzee.widget.dashboard.InspectionSummaryWidget
import welratec.trakzee.widget.dashboard.JobInformationWidget
import welratec.trakzee.widget.dashboard.JobStatusWidget
import welratec.trakzee.widget.dashboard.JobWithMostMissedPointsWidgets
import welratec.trakzee.widget.dashboard.LoadInTransitWidget
import welratec.trakzee.widget.dashboard.LogWidget
import welratec.trakzee.widget.dashboard.MissedStudentPointWidget
import welratec.trakzee.widget.dashboard.MoreDashboardAlertWidgets
import welratec.trakzee.widget.dashboard.ObjectAlertCountWidget
import welratec.trakzee.widget.dashboard.ObjectLoadWidget
import welratec.trakzee.widget.dashboard.ParentLoginStatusWidget
import welratec.trakzee.widget.dashboard.ReminderDashboardWidget
import welratec.trakzee.widget.dashboard.RunningTripStatusWidget
import welratec.trakzee.widget.dashboard.SOCWidget
import welratec.trakzee.widget.dashboard.StatusWidget
import welratec.trakzee.widget.dashboard.TariffWidget
import welratec.trakzee.widget.dashboard.TripCompletionRatioWidget
import welratec.trakzee.widget.dashboard.TripFailedWidget
import welratec.trakzee.widget.dashboard.UnwantedFleetUsageWidget
import welratec.trakzee.widget.dashboard.UsageWidget
import welratec.trakzee.widget.dashboard.VehicleHaltAreaWidget
import welratec.trakzee.widget.dashboard.VehicleRuntimeWidget
import welratec.trakzee.widget.dashboard.VehicleStatusAndAttendanceWidget
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleRunningStatusWidget

class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(), FilterDialog.FilterClickIntegration,
    FilterDialogVehicleRunningStatusWidget.FilterClickIntegration, OpenFilterSelectionCallback {

    private var horizontalBarChartWidget: HorizontalBarChartWidget? = null
    private var horizontalBarChartWidgetTwo: HorizontalBarChartWidget? = null
    private var horizontalBarChartWidgetThree: HorizontalBarChartWidget? = null
    private var logWidget: LogWidget? = null
    private var secondLogWidget: LogWidget? = null
    private var dataFrequencyWidget: LogWidget? = null
    private var dataLogWidget: LogWidget? = null
    private var fleetWorkLoadWidget: LogWidget? = null
    private var thirdLogWidget: LogWidget? = null
    private var emailLogWidget: LogWidget? = null
    private var jobStatusWidget: JobStatusWidget? = null
    private var jobStartingStatusWidget: JobStatusWidget? = null
    private var checkPointStatusWidget: JobStatusWidget? = null
    private var checkPointStatusWidget2: JobStatusWidget? = null
    private var usageWidget: UsageWidget? = null
    private var secondUsageWidget: UsageWidget? = null
    private var variableExpenseWidget: UsageWidget? = null
    private var fixedExpenseWidget: UsageWidget? = null
    private var moreDashboardAlertWidgets: MoreDashboardAlertWidgets? = null
    private var secondMoreDashboardAlertWidgets: MoreDashboardAlertWidgets? = null
    private var jobWithMostMissedPointsWidgets: JobWithMostMissedPointsWidgets? = null
    private var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets? = null
    private var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets? = null
    private var inactiveDevicesWidgets: InactiveDevicesWidgets? = null
    private var secondInactiveDevicesWidgets: InactiveDevicesWidgets? = null
    private var statusWidget: StatusWidget? = null
    private var secondStatusWidget: StatusWidget? = null
    private var costDistributionWidget: CostDistributionWidget? = null
    private var loadInTransitWidget: LoadInTransitWidget? = null
    private var driverBehaviourWidget: DriverBehaviourWidget? = null
    private var fleetUsage: FleetUsageWidget? = null
    private var fleetFuelWidget: FleetFuelWidget? = null
    private var vehicleRunningStatusFilter: FilterDialogVehicleRunningStatusWidget? = null
    /**
     * Unlike the other widgets this is lateinit, so it must be assigned before the first networked
     * tick in updateFleetStatusWidgetData, or showProgress throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var statusDashboardWidget: FleetStatusWidget
    private var vehicleHaltAreaWidget: VehicleHaltAreaWidget? = null
    private var distanceClassificationWidget: DistanceClassificationWidget? = null
    private var tollTaxWidget: TollTaxWidget? = null
    private var fuelPriceWidget: FuelPriceWidget? = null
    private var vehicleStatusAndAttendanceWidget: VehicleStatusAndAttendanceWidget? = null
    private var adasEventWidget: AdasEventWidget? = null
    private var pickupPointStatusWidget: StatusWidget? = null
    private var objectAlertCountWidget: ObjectAlertCountWidget? = null
    private var elockBatteryStatus: ElockBatteryStatusWidget? = null
    private var elockViolationWidget: ElockViolationWidget? = null
    private var parentLoginStatusWidget: ParentLoginStatusWidget? = null
    private var tripNotAllocatedWidget: TripNotAllocatedWidget? = null
    private var pointNotAllocatedWidget: TripNotAllocatedWidget? = null
    private var inspectionSummaryWidget: InspectionSummaryWidget? = null
    private var inspectionSubmissionWidget: InspectionSubmissionWidget? = null
    private var changeAcademicYearWidget: ChangeAcademicYearWidget? = null
    private var tariffWidget: TariffWidget? = null
    private var immobilizeWidget: UsageWithTotalWidget? = null
    private var secondUsageWithTotalWidget: UsageWithTotalWidget? = null
    private var immobilizeStatusWidget: UsageWithTotalWidget? = null
    private var objectLoadWidget: ObjectLoadWidget? = null
    private var socWidget: SOCWidget? = null
    private var vehicleRuntimeWidget: VehicleRuntimeWidget? = null
    private var fuelVsDistanceWidget: FuelVsDistanceWidget? = null
    private var unwantedFleetUsage: UnwantedFleetUsageWidget? = null
    private var emergencyTripWidget: ObjectLoadWidget? = null
    private var tripFailed: TripFailedWidget? = null
    private var tripCompletionRatioWidget: TripCompletionRatioWidget? = null
    private var runningTripStatusWidget: RunningTripStatusWidget? = null
    private var unplannedTripWidget: ObjectLoadWidget? = null
    private var missedStudentPointWidget: MissedStudentPointWidget? = null
    private var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget? = null
    private var jobInformationWidget: JobInformationWidget? = null
    private var fleetIdleWidget: FleetIdleWidget? = null
    private var workEfficiencyWidget: WorkEfficiencyWidget? = null
    private var reminderDashboardWidget: ReminderDashboardWidget? = null

    /**
     * Both lateinit view models must be set before updateFleetStatusWidgetData is called, because
     * it reads them straight away.
     */
    private lateinit var mDashboardViewModel: DashboardViewModel
    /**
     * Guards the one-time fleet status load. It is a fragment field rather than view state, so it
     * survives view recreation unless reset elsewhere.
     */
    private var firstLoad = true
    private lateinit var mTimerViewModel: TimerViewModel
    /**
     * viewModels() scopes the view model to this fragment and creates it lazily, on first access
     * through getAnnouncementViewModel.
     */
    private val announcementLazy: Lazy<AnnouncementViewModel> = viewModels()

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * they are property initializers rather than set up in a lifecycle callback.
     */
    private val onReloadResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The !! throws if an OK result comes back with no Intent. A missing extra reads
                // as false.
                val reloadWidget = result.data!!.getBooleanExtra("isReloadWidget", false)
                reloadWidgets(reloadWidget)
            }
        }

    private val onAnnouncementResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Read status is refreshed only on RESULT_OK; a cancelled return leaves it as it
                // was.
                getAnnouncementViewModel().loadReadStatus()
            }
        }

    // Ticks every 30 seconds; the fleet status is loaded once, on the first tick with a network.
    private fun updateFleetStatusWidgetData() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // ticks never touch a dead binding.
        mTimerViewModel.getElapsedSeconds().observe(viewLifecycleOwner) { elapsed ->
            if (elapsed != null) {
                if (isNetworkAvailable()) {
                    if (firstLoad) {
                        // Runs only on the first tick that finds a network; a tick without one
                        // leaves firstLoad true, so a later tick retries the load.
                        mDashboardViewModel.loadFleetStatus()
                        statusDashboardWidget.showProgress()
                        // Cleared only after the request is made, so later ticks skip
                        // loadFleetStatus.
                        firstLoad = false
                    }
                    // This runs on every tick with a network, not just the one that triggered the
                    // load.
                    mTimerViewModel.getElapsedSeconds().o(null)
                }
            }
        }
        mTimerViewModel.startTimer(0, 30_000)
    }

    private fun getAnnouncementViewModel(): AnnouncementViewModel = announcementLazy.value

    /**
     * Codes 1 to 9 match getDateRangeLabel. Code 0 (labelled custom there), code 6 and any unknown
     * code all fall to the last-month range here. For example, 7 gives lastSevenDays and 6 gives
     * lastMonth.
     */
    private fun getDateRangeKeys(value: Int): ArrayList<Date?> {
        val rangeKey = when (value) {
            1 -> "today"
            2 -> "yesterday"
            3 -> "thisWeekSunToday"
            4 -> "lastWeekMonSun"
            5 -> "thisMonth"
            7 -> "lastSevenDays"
            8 -> "thisWeek"
            9 -> "lastWeek"
            else -> "lastMonth"
        }
        // The returned list may hold null dates, as its element type allows.
        val dateList = DateUtility.rangeForSunWeekTag(rangeKey, requireContext())
        return dateList
    }

    /**
     * Any index other than 1, including negatives, yields the internal label.
     */
    private fun getPartnerTypeLabel(index: Int): String {
        return when (index) {
            0 -> getString(R.string.internal)
            1 -> getString(R.string.external)
            else -> getString(R.string.internal)
        }
    }

    /**
     * Code 6 has no case, so it shares the last-month label with every other unlisted code.
     */
    private fun getDateRangeLabel(index: Int): String {
        return when (index) {
            0 -> getString(R.string.custom)
            1 -> getString(R.string.today)
            2 -> getString(R.string.yestrd)
            3 -> getString(R.string.this_week_sun_today)
            4 -> getString(R.string.last_week_mon_sunday)
            5 -> getString(R.string.this_month)
            7 -> getString(R.string.last_7_days)
            8 -> getString(R.string.this_week)
            9 -> getString(R.string.last_week)
            else -> getString(R.string.last_month)
        }
    }

    /**
     * Index 0 gives alert and 1 gives report; any other index falls back to the last-month label.
     */
    private fun getAlertReportLabel(index: Int): String = if (index == 0) {
        getString(R.string.alert)
    } else if (index == 1) {
        getString(R.string.report)
    } else {
        getString(R.string.last_month)
    }
}
