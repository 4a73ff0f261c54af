package welratec.trakzee.fragment.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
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
 * Dashboard screen that builds its widgets and acts as the filter callback for those that take it.
 * It implements both filter-dialog click interfaces and OpenFilterSelectionCallback so that `this`
 * can be handed to any widget that opens a filter.
 */
class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(),
    FilterDialog.FilterClickIntegration,
    FilterDialogVehicleRunningStatusWidget.FilterClickIntegration, OpenFilterSelectionCallback {

    private lateinit var immobilizeWidget: UsageWithTotalWidget
    private lateinit var immobilizeStatusWidget: UsageWithTotalWidget
    private lateinit var mainViewModel: MainViewModel

    private lateinit var mTimerViewModel: TimerViewModel
    private lateinit var loadInTransitWidget: LoadInTransitWidget
    private lateinit var dashboardViewModel: DashboardViewModel

    /**
     * These widgets are nullable, so every use needs a null check. The lateinit widgets throw
     * UninitializedPropertyAccessException if read before onViewReady assigns them.
     */
    private  var inspectionSummaryWidget: InspectionSummaryWidget? = null
    private  var inspectionSubmissionWidget: InspectionSubmissionWidget? = null
    private  var tariffWidget: TariffWidget? = null
    private  var checkPointStatusWidget:JobStatusWidget?=null
    private  var checkPointStatusWidget2:JobStatusWidget?=null
    private  var objectGroupWidget:ObjectGroupWidget?=null
    private  var onOffJobWidget: OnOffJobWidget?=null
    private  var onOffJobDistanceWidget: OnOffJobDistanceWidget?=null
    private  var activityLauncher :  ActivityResultLauncher<Intent>?= null
    private lateinit var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget

    /**
     * Starts empty and is replaced in onViewReady by the date filter saved in the session.
     */
    private var filterItems: ArrayList<Any> = ArrayList()

    private lateinit var fleetStatus: FleetStatusWidget
    private lateinit var fleetUsage: FleetUsageWidget
    private lateinit var alertDashboard: AlertDashboardWidget
    private lateinit var reminderDashboardWidget: ReminderDashboardWidget
    private lateinit var jobInformationWidget: JobInformationWidget
    private lateinit var fleetFuelWidget: FleetFuelWidget
    private lateinit var distanceClassificationWidget: DistanceClassificationWidget

    /**
     * Fields of the same widget class hold separate instances, one per dashboard slot. A view can
     * only have one parent, so two slots cannot share one widget.
     */
    private lateinit var moreAlertWidgetA: MoreDashboardAlertWidgets
    private lateinit var objectAlertCountWidget: ObjectAlertCountWidget
    private lateinit var moreAlertsB: MoreDashboardAlertWidgets
    private lateinit var moreAlertsC: MoreDashboardAlertWidgets

    private lateinit var averageDriveTimeWidget: AverageDriveTimeWidget
    private lateinit var driverBehaviourWidget: DriverBehaviourWidget
    private lateinit var immobilizeHorizontalBarChartWidget: HorizontalBarChartWidget
    private lateinit var jobStatusWidget: JobStatusWidget

    private lateinit var logA: LogWidget
    private lateinit var objectStatus: StatusWidget
    private lateinit var emailLogWidget: LogWidget
    private lateinit var usageWidget: UsageWidget
    private lateinit var logC: LogWidget
    private lateinit var topObjectDistance: HorizontalBarChartWidget
    private lateinit var dataFrequencyWidget: LogWidget
    private lateinit var inactiveDevicesA: InactiveDevicesWidgets
    private lateinit var inactiveDevicesB: InactiveDevicesWidgets

    private lateinit var moreAlertWidgetB: MoreDashboardAlertWidgets
    private lateinit var dataLogWidget: LogWidget
    private lateinit var moreAlertsE: MoreDashboardAlertWidgets

    private lateinit var applicationUsageWidget: UsageWidget
    private lateinit var usageC: UsageWidget
    private lateinit var authLogWidget: LogWidget
    private lateinit var socWidget: SOCWidget

    private lateinit var completedTripWidget: HorizontalBarChartWidget
    private lateinit var activeElock: ActiveElockWidget
    private lateinit var elockBatteryStatus: ElockBatteryStatusWidget
    private lateinit var elockViolationWidget: ElockViolationWidget
    private lateinit var objectLoadA: ObjectLoadWidget
    private lateinit var objectLoadB: ObjectLoadWidget

    private lateinit var authDownByServerWidget: HorizontalBarChartWidget
    private lateinit var dataDownByServerWidget: HorizontalBarChartWidget
    private lateinit var fleetIdleWidget: FleetIdleWidget
    private lateinit var usageWithTotalC: UsageWithTotalWidget
    private lateinit var workEfficiencyWidget: WorkEfficiencyWidget
    private lateinit var adasEventWidget: AdasEventWidget
    private lateinit var dmsEventWidget: AdasEventWidget
    private lateinit var fuelPriceWidget: FuelPriceWidget
    private lateinit var tollTaxWidget: TollTaxWidget
    private lateinit var unwantedFleetUsage: UnwantedFleetUsageWidget
    private lateinit var vehicleHaltAreaWidget: VehicleHaltAreaWidget
    private lateinit var fleetWorkLoadWidget: LogWidget
    private lateinit var vehicleRuntimeWidget: VehicleRuntimeWidget
    private lateinit var adasDmsEventDistributionWidget: AdasDmsEventDistributionWidget
    private lateinit var attendanceWidget: VehicleStatusAndAttendanceWidget
    private lateinit var vehicleAttendanceB: VehicleStatusAndAttendanceWidget
    private lateinit var unplannedTripWidget: ObjectLoadWidget
    private lateinit var runningTripStatusWidget: RunningTripStatusWidget
    private lateinit var pickupPointStatusWidget: StatusWidget
    private lateinit var emergencyTripWidget: ObjectLoadWidget
    private lateinit var parentLoginStatusWidget: ParentLoginStatusWidget
    private lateinit var tripNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var pointNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var fixedExpenseWidget: UsageWidget
    private lateinit var variableExpenseWidget: UsageWidget
    private lateinit var costDistributionWidget: CostDistributionWidget
    private lateinit var changeAcademicYearWidget: ChangeAcademicYearWidget
    private lateinit var fuelVsDistanceWidget: FuelVsDistanceWidget
    private lateinit var tripFailed: TripFailedWidget
    private lateinit var tripCompletionRatioWidget: TripCompletionRatioWidget
    private lateinit var missedStudentPointWidget: MissedStudentPointWidget
    private lateinit var parentInfoChart: ParentInfoChartWidget

    private lateinit var jobWithMostMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets

    private lateinit var jobStartingStatusWidget: JobStatusWidget

    private lateinit var objectAlert: StatusWidget

    /**
     * Steps run in a fixed order: clear the cache, get the view models, build the widgets, then
     * attach observers and listeners. Handlers set up near the end may touch widgets that must
     * already exist by then.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Cleared every time the view is built, so entries from an earlier view of this fragment
        // are not reused by the new widgets.
        Constants.cache.clear()
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity. The two models below are scoped to this fragment and are cleared when it is
        // destroyed.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        dashboardViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // Every widget takes the activity as its context. requireActivity throws
        // IllegalStateException if the fragment is not attached, which cannot happen inside
        // onViewReady.
        fleetStatus = FleetStatusWidget(requireActivity())

        mTimerViewModel.elapsedSeconds.o(0L)

        // Widgets built with `this` send filter requests back to this fragment. Widgets built
        // without it get no callback target, so adding filtering to one means passing `this` here.
        fleetUsage = FleetUsageWidget(requireActivity(), this)
        fleetIdleWidget = FleetIdleWidget(requireActivity(), this)
        alertDashboard = AlertDashboardWidget(requireActivity())
        reminderDashboardWidget = ReminderDashboardWidget(requireActivity())
        jobInformationWidget = JobInformationWidget(requireActivity(), this)
        fleetFuelWidget = FleetFuelWidget(requireActivity(), this)
        distanceClassificationWidget = DistanceClassificationWidget(requireActivity(), this)
        moreAlertWidgetA = MoreDashboardAlertWidgets(requireActivity())
        moreAlertsB = MoreDashboardAlertWidgets(requireActivity(), this)
        moreAlertsC = MoreDashboardAlertWidgets(requireActivity(), this)
        averageDriveTimeWidget = AverageDriveTimeWidget(requireActivity())
        driverBehaviourWidget = DriverBehaviourWidget(requireActivity(), this)
        logA = LogWidget(requireActivity(), this)
        emailLogWidget = LogWidget(requireActivity(), this)
        logC = LogWidget(requireActivity(), this)
        dataFrequencyWidget = LogWidget(requireActivity(), this)
        usageWidget = UsageWidget(requireActivity(), this)
        inactiveDevicesA = InactiveDevicesWidgets(requireActivity())
        inactiveDevicesB = InactiveDevicesWidgets(requireActivity())
        moreAlertWidgetB = MoreDashboardAlertWidgets(requireActivity(), this)
        dataLogWidget = LogWidget(requireActivity(), this)
        moreAlertsE = MoreDashboardAlertWidgets(requireActivity(), this)
        applicationUsageWidget = UsageWidget(requireActivity(), this)
        usageC = UsageWidget(requireActivity(), this)
        authLogWidget = LogWidget(requireActivity(), this)
        socWidget = SOCWidget(requireActivity())
        variableExpenseWidget = UsageWidget(requireActivity(), this)
        fixedExpenseWidget = UsageWidget(requireActivity(), this)
        costDistributionWidget = CostDistributionWidget(requireActivity(), this)
        fuelVsDistanceWidget = FuelVsDistanceWidget(requireActivity(), this)
        activeElock = ActiveElockWidget(requireActivity())
        elockBatteryStatus = ElockBatteryStatusWidget(requireActivity())
        elockViolationWidget = ElockViolationWidget(requireActivity())
        workEfficiencyWidget = WorkEfficiencyWidget(requireActivity())
        adasEventWidget = AdasEventWidget(requireActivity())
        dmsEventWidget = AdasEventWidget(requireActivity())
        fuelPriceWidget = FuelPriceWidget(requireActivity(), this)
        tollTaxWidget = TollTaxWidget(requireActivity())
        objectStatus = StatusWidget(requireActivity())
        objectAlert = StatusWidget(requireActivity())
        immobilizeHorizontalBarChartWidget = HorizontalBarChartWidget(requireActivity(), this)
        completedTripWidget = HorizontalBarChartWidget(requireActivity())
        topObjectDistance = HorizontalBarChartWidget(requireActivity(), this)
        objectLoadA = ObjectLoadWidget(requireActivity())
        objectLoadB = ObjectLoadWidget(requireActivity())
        authDownByServerWidget = HorizontalBarChartWidget(requireActivity(), this)
        dataDownByServerWidget = HorizontalBarChartWidget(requireActivity(), this)
        loadInTransitWidget = LoadInTransitWidget(requireActivity())
        objectAlertCountWidget = ObjectAlertCountWidget(requireActivity())
        adasDmsEventDistributionWidget = AdasDmsEventDistributionWidget(requireActivity(), this)
        immobilizeWidget = UsageWithTotalWidget(requireActivity(), this)
        immobilizeStatusWidget = UsageWithTotalWidget(requireActivity())
        usageWithTotalC = UsageWithTotalWidget(requireActivity())
        inspectionSummaryWidget = InspectionSummaryWidget(requireActivity())
        inspectionSubmissionWidget = InspectionSubmissionWidget(requireActivity())
        // Unlike the other widgets, this one also receives sessionHelper.
        tariffWidget = TariffWidget(sessionHelper, requireActivity())
        checkPointStatusWidget2 = JobStatusWidget(requireActivity())
        objectGroupWidget = ObjectGroupWidget(requireActivity())
        batteryHealthAnalyzerWidget = BatteryHealthAnalyzerWidget(requireActivity())
        onOffJobWidget = OnOffJobWidget(requireActivity())
        onOffJobDistanceWidget = OnOffJobDistanceWidget(requireActivity())

        if ("trakzee".equals("Waste", ignoreCase = true)) {
            jobStatusWidget = JobStatusWidget(requireActivity())
            jobStartingStatusWidget = JobStatusWidget(requireActivity())
            checkPointStatusWidget = JobStatusWidget(requireActivity())
            jobWithMostMissedPointsWidgets = JobWithMostMissedPointsWidgets(requireActivity())
            jobWithMostAlertsWidgets = JobWithMostMissedPointsWidgets(requireActivity())
            progressOfJobsMissedPointsWidgets =
                JobWithMostMissedPointsWidgets(requireActivity(), this)
            unwantedFleetUsage = UnwantedFleetUsageWidget(requireActivity(), this)
            vehicleHaltAreaWidget = VehicleHaltAreaWidget(requireActivity())
            vehicleRuntimeWidget = VehicleRuntimeWidget(requireActivity())
        }

        if ("trakzee".equals("school", ignoreCase = true)) {
            fleetWorkLoadWidget = LogWidget(requireActivity())
            attendanceWidget = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            vehicleAttendanceB = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            unplannedTripWidget = ObjectLoadWidget(requireActivity(), this)
            runningTripStatusWidget = RunningTripStatusWidget(requireActivity())
            pickupPointStatusWidget = StatusWidget(requireActivity())
            emergencyTripWidget = ObjectLoadWidget(requireActivity(), this)
            parentLoginStatusWidget = ParentLoginStatusWidget(requireActivity(), this)
            tripNotAllocatedWidget = TripNotAllocatedWidget(requireActivity())
            pointNotAllocatedWidget = TripNotAllocatedWidget(requireActivity())
            changeAcademicYearWidget = ChangeAcademicYearWidget(requireActivity())
            tripFailed = TripFailedWidget(requireActivity(), this)
            tripCompletionRatioWidget = TripCompletionRatioWidget(requireActivity(), this)
            missedStudentPointWidget = MissedStudentPointWidget(requireActivity())
            parentInfoChart = ParentInfoChartWidget(requireActivity())
        }

        // Level 5 users on the masrom server cannot edit widgets unless they are sub-users of admin or reseller
        binding.btnEditWidget.visibility =
            if (sessionHelper.userLevel != 5 || !sessionHelper.serverName.equals(
                    "masrom",
                    ignoreCase = true
                ) || sessionHelper.subUserOf.equals("admin", ignoreCase = true) || sessionHelper.subUserOf.equals("reseller", ignoreCase = true)
            ) View.VISIBLE else View.GONE

        // Read before the observers and listeners below are set up, so anything they trigger sees
        // the saved filter rather than an empty list.
        filterItems = sessionHelper.getWidgetDateFilter()

        // Registered only after every unconditional widget above is assigned. A lateinit widget
        // read before its assignment would throw.
        setDashboardApiObserver()
        getAnnouncementViewModel().loadAnnouncements()
        observeAnnouncementData()

        // Pull to refresh goes through refreshIfStale, not an unconditional reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshIfStale()
        }

        // The listener is attached even when the button is hidden; a GONE view receives no clicks.
        binding.btnEditWidget.setOnClickListener {
            launchWidgetEdit(it)
        }

        binding.imageButton4.setOnClickListener {
            showFilterDialog(it)
        }

        binding.imageButton1.setOnClickListener {
            launchAnnouncements(it)
        }

        // Shown only when the session's screen rights contain this code. The click listener below
        // is set either way, but GONE keeps it from firing.
        binding.btnCloudDownload.visibility =
            if (sessionHelper.getScreenRights().contains("4165")) View.VISIBLE else View.GONE

        binding.btnCloudDownload.setOnClickListener {
            navigateToCloudDownloadSummary(it)
        }

        // Timer observation starts last, after all widgets, observers and listeners are in place.
        observeTimerUpdates()
    }

}
