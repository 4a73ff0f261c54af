package welratec.trakzee.fragment.dashboard

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.main.AnnouncementsActivity
import welratec.trakzee.main.DashboardWidgetEditActivity
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.BatteryHealthAnalyzerWidget
import welratec.trakzee.widget.TollTaxWidget
import welratec.trakzee.widget.TripNotAllocatedWidget
import welratec.trakzee.widget.UsageWithTotalWidget
import welratec.trakzee.widget.WorkEfficiencyWidget
import welratec.trakzee.widget.dashboard.ActiveElockWidget
import welratec.trakzee.widget.dashboard.AdasDmsEventDistributionWidget
import welratec.trakzee.widget.dashboard.AdasEventWidget
import welratec.trakzee.widget.dashboard.AlertDashboardWidget
import welratec.trakzee.widget.dashboard.AverageDriveTimeWidget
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
import welratec.trakzee.widget.dashboard.ObjectGroupWidget
import welratec.trakzee.widget.dashboard.ObjectLoadWidget
import welratec.trakzee.widget.dashboard.OnOffJobDistanceWidget
import welratec.trakzee.widget.dashboard.OnOffJobWidget
import welratec.trakzee.widget.dashboard.ParentInfoChartWidget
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

/**
 * Dashboard screen that hosts many optional widgets. It receives apply callbacks from both filter
 * dialog types and requests to open a filter selection through OpenFilterSelectionCallback.
 */
class DashboardFragment: BaseFragment<FragmentDashboardCustomizeBinding>(),
        FilterDialog.FilterClickIntegration, FilterDialogVehicleRunningStatusWidget.FilterClickIntegration,
    OpenFilterSelectionCallback {

    private lateinit var mainViewModel: MainViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var timerViewModel : TimerViewModel
    private var selectedWidgetId = 0
    private var filterDialog: FilterDialog? = null
    private var vehicleRunningStatusFilter: FilterDialogVehicleRunningStatusWidget? = null
    private var lastRefreshTime = 0L
    private val announcementLazy: Lazy<*>
    private var widgetList = ArrayList<Any>()
    /**
     * Activity result launchers are vals, so they are registered while the fragment is
     * constructed. The Activity Result API requires registration before the fragment reaches
     * STARTED, so registering them later would throw.
     */
    private val editWidgetLauncher: ActivityResultLauncher<Intent>
    private val dateFilterLauncher: ActivityResultLauncher<Intent>
    private val activityLauncher2: ActivityResultLauncher<Intent>

    /**
     * Several fields share one widget type, such as five HorizontalBarChartWidget and several
     * LogWidget fields. Each field holds its own instance, so a widget must be found by its field
     * rather than by its type. All start as null.
     */
    private var barChartA: HorizontalBarChartWidget? = null
    private var horizontalBarChartWidgetTwo: HorizontalBarChartWidget? = null
    private var horizontalBarChartWidgetThree: HorizontalBarChartWidget? = null
    private var barChartD: HorizontalBarChartWidget? = null
    private var barChartE: HorizontalBarChartWidget? = null
    private var fleetStatus: FleetStatusWidget? = null
    private var reminderDashboardWidget: ReminderDashboardWidget? = null
    private var adasEventWidget: AdasEventWidget? = null
    private var fleetFuelWidget: FleetFuelWidget? = null
    private var adasEventB: AdasEventWidget? = null
    private var distanceClassificationWidget: DistanceClassificationWidget? = null
    /**
     * Starts true so the first load can be told apart from later refreshes.
     */
    private var firstLoad = true
    private var fuelPriceWidget: FuelPriceWidget? = null
    private var moreAlertWidgetA: MoreDashboardAlertWidgets? = null
    private var tollTaxWidget: TollTaxWidget? = null
    private var immobilizeWidget: UsageWithTotalWidget? = null
    private var immobilizeStatusWidget: UsageWithTotalWidget? = null
    private var statusA: StatusWidget? = null
    private var alertDashboard: AlertDashboardWidget? = null
    private var moreAlertsB: MoreDashboardAlertWidgets? = null
    private var statusB: StatusWidget? = null
    private var objectLoadA: ObjectLoadWidget? = null
    private var moreAlertsC: MoreDashboardAlertWidgets? = null
    private var logA: LogWidget? = null
    private var objectLoadB: ObjectLoadWidget? = null
    private var emailLogWidget: LogWidget? = null
    private var logC: LogWidget? = null
    private var loadInTransitWidget: LoadInTransitWidget? = null
    private var inactiveDevicesA: InactiveDevicesWidgets? = null
    private var jobStatusWidget: JobStatusWidget? = null
    private var inactiveDevicesB: InactiveDevicesWidgets? = null
    private var jobStartingStatusWidget: JobStatusWidget? = null
    private var usageWidget: UsageWidget? = null
    private var checkPointStatusWidget: JobStatusWidget? = null
    private var applicationUsageWidget: UsageWidget? = null
    private var jobWithMostMissedPointsWidgets: JobWithMostMissedPointsWidgets? = null
    private var usageC: UsageWidget? = null
    private var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets? = null
    private var moreAlertWidgetB: MoreDashboardAlertWidgets? = null
    private var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets? = null
    private var dataLogWidget: LogWidget? = null
    private var unwantedFleetUsage: UnwantedFleetUsageWidget? = null
    private var moreAlertsD: MoreDashboardAlertWidgets? = null
    private var vehicleHaltAreaWidget: VehicleHaltAreaWidget? = null
    private var fleetWorkLoadWidget: LogWidget? = null
    private var vehicleRuntimeWidget: VehicleRuntimeWidget? = null
    private var socWidget: SOCWidget? = null
    private var objectAlertCountWidget: ObjectAlertCountWidget? = null
    private var adasDmsEventDistributionWidget: AdasDmsEventDistributionWidget? = null
    private var logG: LogWidget? = null
    private var attendanceWidget: VehicleStatusAndAttendanceWidget? = null
    private var vehicleAttendanceB: VehicleStatusAndAttendanceWidget? = null
    private var unplannedTripWidget: ObjectLoadWidget? = null
    private var runningTripStatusWidget: RunningTripStatusWidget? = null
    private var pickupPointStatusWidget: StatusWidget? = null
    private var emergencyTripWidget: ObjectLoadWidget? = null
    private var tripCompletionRatioWidget: TripCompletionRatioWidget? = null
    private var parentLoginStatusWidget: ParentLoginStatusWidget? = null
    private var onOffJobWidget: OnOffJobWidget? = null
    private var variableExpenseWidget: UsageWidget? = null
    private var onOffJobDistanceWidget: OnOffJobDistanceWidget? = null
    private var inspectionSummaryWidget: InspectionSummaryWidget? = null
    private var inspectionSubmissionWidget: InspectionSubmissionWidget? = null
    private var tariffWidget: TariffWidget? = null
    private var checkPointStatusWidget2: JobStatusWidget? = null
    private var objectGroupWidget: ObjectGroupWidget? = null
    private var parentInfoChart: ParentInfoChartWidget? = null
    private var costDistributionWidget: CostDistributionWidget? = null
    private var fixedExpenseWidget: UsageWidget? = null
    private var tripNotAllocatedWidget: TripNotAllocatedWidget? = null
    private var changeAcademicYearWidget: ChangeAcademicYearWidget? = null
    private var fuelVsDistanceWidget: FuelVsDistanceWidget? = null
    private var pointNotAllocatedWidget: TripNotAllocatedWidget? = null
    private var tripFailed: TripFailedWidget? = null
    private var activeElock: ActiveElockWidget? = null
    private var elockBatteryStatus: ElockBatteryStatusWidget? = null
    private var elockViolationWidget: ElockViolationWidget? = null
    private var driverBehaviourWidget: DriverBehaviourWidget? = null
    private var averageDriveTimeWidget: AverageDriveTimeWidget? = null
    private var dataFrequencyWidget: LogWidget? = null
    private var fleetUsage: FleetUsageWidget? = null
    private var usageWithTotalB: UsageWithTotalWidget? = null
    private var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget? = null
    private var workEfficiencyWidget: WorkEfficiencyWidget? = null
    private var fleetIdleWidget: FleetIdleWidget? = null
    private var jobInformationWidget: JobInformationWidget? = null
    private var missedStudentPointWidget: MissedStudentPointWidget? = null

    private fun onEditWidgetsClick(view: View) {
        // Launching through editWidgetLauncher sends the edit screen's result back to that
        // launcher's callback. requireActivity() throws if the fragment is not attached.
        editWidgetLauncher.launch(Intent(requireActivity(), DashboardWidgetEditActivity::class.java))
    }

    private fun onFilterClick(view: View) {
        // The keyboard is hidden before the dialog opens so it does not cover the filter options.
        // If filterDialog is still null, nothing is shown, but the event below is logged anyway.
        Utility.hideKeyboard(requireActivity(), binding.root)
        filterDialog?.show()
        logEvent("dashboard", "dashboard_filter")
    }

    private fun onAnnouncementsClick(view: View) {
        // Uses a separate launcher from the edit screen, so the announcements result is handled by
        // its own callback.
        activityLauncher2.launch(Intent(requireActivity(), AnnouncementsActivity::class.java))
    }

    private fun onCloudDownloadSummaryClick(view: View) {
        // The directions object comes from the navigation graph action. It is built before the
        // destination check, but it is only used if the check passes.
        val directions = DashboardFragmentDirections.actionDashboardFragmentToCloudDownloadSummary()
        // Navigate only while the dashboard is still the current destination
        if (findNavController().currentDestination?.id == R.id.dashboardFragment) {
            findNavController().navigateSafely(directions)
        }
    }

    companion object
}
