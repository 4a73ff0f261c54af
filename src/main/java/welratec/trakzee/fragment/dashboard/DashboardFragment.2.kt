package welratec.trakzee.fragment.dashboard

import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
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
 * Hosts the dashboard widgets and receives their filter requests through the three callback
 * interfaces. Only widgets built with `this` as the second argument are handed this fragment, so
 * only those can call back into it.
 */
class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(),
    FilterDialog.FilterClickIntegration,
    FilterDialogVehicleRunningStatusWidget.FilterClickIntegration,
    OpenFilterSelectionCallback {

    // Creates every dashboard widget; the waste and school sets only for those app variants.
    private fun createWidgets() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // this method may only run between attach and detach. A second call builds new instances
        // for every unconditional field and replaces the earlier ones.
        fleetUsage = FleetUsageWidget(requireActivity(), this)
        fleetIdleWidget = FleetIdleWidget(requireActivity(), this)
        alertDashboard = AlertDashboardWidget(requireActivity())
        reminderDashboardWidget = ReminderDashboardWidget(requireActivity())
        jobInformationWidget = JobInformationWidget(requireActivity(), this)
        fleetFuelWidget = FleetFuelWidget(requireActivity(), this)
        distanceClassificationWidget = DistanceClassificationWidget(requireActivity(), this)
        // Unlike moreAlertsB and moreAlertsC, this instance gets no callback, so it cannot hand
        // filter requests back to the fragment.
        moreAlertWidgetA = MoreDashboardAlertWidgets(requireActivity())
        moreAlertsB = MoreDashboardAlertWidgets(requireActivity(), this)
        moreAlertsC = MoreDashboardAlertWidgets(requireActivity(), this)
        averageDriveTimeWidget = AverageDriveTimeWidget(requireActivity())
        driverBehaviourWidget = DriverBehaviourWidget(requireActivity(), this)
        // Four separate LogWidget instances are kept on purpose, one per field; sharing one object
        // would let the views overwrite each other.
        logA = LogWidget(requireActivity(), this)
        emailLogWidget = LogWidget(requireActivity(), this)
        logC = LogWidget(requireActivity(), this)
        dataFrequencyWidget = LogWidget(requireActivity(), this)
        usageWidget = UsageWidget(requireActivity(), this)

        // Both inactive device widgets are built without the fragment, so neither reports filter
        // selections back.
        inactiveDevicesA = InactiveDevicesWidgets(requireActivity())
        inactiveDevicesB = InactiveDevicesWidgets(requireActivity())

        moreAlertWidgetB = MoreDashboardAlertWidgets(requireActivity(), this)
        dataLogWidget = LogWidget(requireActivity(), this)
        moreAlertsE = MoreDashboardAlertWidgets(requireActivity(), this)
        applicationUsageWidget = UsageWidget(requireActivity(), this)
        usageC = UsageWidget(requireActivity(), this)
        fleetWorkLoadWidget = LogWidget(requireActivity(), this)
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
        adasEventB = AdasEventWidget(requireActivity())
        fuelPriceWidget = FuelPriceWidget(requireActivity(), this)
        tollTaxWidget = TollTaxWidget(requireActivity())
        statusA = StatusWidget(requireActivity())
        statusB = StatusWidget(requireActivity())
        barChartA = HorizontalBarChartWidget(requireActivity(), this)
        // This bar chart alone among the five receives no callback; the other four are passed
        // `this`.
        horizontalBarChartWidgetTwo = HorizontalBarChartWidget(requireActivity())
        horizontalBarChartWidgetThree =
            HorizontalBarChartWidget(requireActivity(), this)
        objectLoadA = ObjectLoadWidget(requireActivity())
        objectLoadB = ObjectLoadWidget(requireActivity())
        barChartD = HorizontalBarChartWidget(requireActivity(), this)
        barChartE = HorizontalBarChartWidget(requireActivity(), this)
        loadInTransitWidget = LoadInTransitWidget(requireActivity())
        objectAlertCountWidget = ObjectAlertCountWidget(requireActivity())
        adasDmsEventDistributionWidget =
            AdasDmsEventDistributionWidget(requireActivity(), this)
        usageWithTotalWidgetA = UsageWithTotalWidget(requireActivity(), this)
        // B and C are created without the fragment as listener, while usageWithTotalWidgetA
        // receives it.
        usageWithTotalWidgetB = UsageWithTotalWidget(requireActivity())
        usageWithTotalWidgetC = UsageWithTotalWidget(requireActivity())
        batteryHealthAnalyzerWidget = BatteryHealthAnalyzerWidget(requireActivity())
        inspectionSummaryWidget = InspectionSummaryWidget(requireActivity())
        inspectionSubmissionWidget = InspectionSubmissionWidget(requireActivity())
        // Built unconditionally, unlike wasteCheckPointStatusWidget, which has the same type but
        // exists only in the waste branch.
        checkPointStatusWidget = JobStatusWidget(requireActivity())
        objectGroupWidget = ObjectGroupWidget(requireActivity())
        onOffJobWidget = OnOffJobWidget(requireActivity())
        onOffJobDistanceWidget = OnOffJobDistanceWidget(requireActivity())
        // The comparison is between two fixed strings, and "trakzee" never equals "Waste" even
        // ignoring case, so this block does not run in this build. The nine waste fields it
        // assigns then stay uninitialized, and any read of them throws
        // UninitializedPropertyAccessException unless guarded with ::field.isInitialized.
        if ("trakzee".equals("Waste", true)) {
            jobStatusWidget = JobStatusWidget(requireActivity())
            jobStartingStatusWidget = JobStatusWidget(requireActivity())
            wasteCheckPointStatusWidget = JobStatusWidget(requireActivity())
            jobWithMostMissedPointsWidgets = JobWithMostMissedPointsWidgets(requireActivity())
            jobWithMostAlertsWidgets = JobWithMostMissedPointsWidgets(requireActivity())
            progressOfJobsMissedPointsWidgets =
                JobWithMostMissedPointsWidgets(requireActivity(), this)
            unwantedFleetUsage = UnwantedFleetUsageWidget(requireActivity(), this)
            vehicleHaltAreaWidget = VehicleHaltAreaWidget(requireActivity())
            vehicleRuntimeWidget = VehicleRuntimeWidget(requireActivity())
        }
        // Same pattern as the waste check: "trakzee" never equals "school", so none of the school
        // fields below are assigned here. Code that touches them must first check
        // ::field.isInitialized or it throws on first access.
        if ("trakzee".equals("school", true)) {
            // This LogWidget gets no callback, unlike the LogWidget instances created outside the
            // school branch.
            logG = LogWidget(requireActivity())
            attendanceWidget = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            vehicleAttendanceB = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            // ObjectLoadWidget is reused here with a callback; objectLoadA and objectLoadB above
            // are built without one.
            unplannedTripWidget = ObjectLoadWidget(requireActivity(), this)
            runningTripStatusWidget = RunningTripStatusWidget(requireActivity())
            // A third StatusWidget instance, school-only, separate from statusA and statusB.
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
    }

    /**
     * Every widget is lateinit and is set only by createWidgets(), never in a declaration. Reading
     * any of them before that call, or reading a variant-only one whose branch did not run, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var usageWithTotalWidgetB: UsageWithTotalWidget
    private lateinit var alertDashboard: AlertDashboardWidget
    private lateinit var usageWithTotalWidgetC: UsageWithTotalWidget
    private lateinit var reminderDashboardWidget: ReminderDashboardWidget
    private lateinit var adasEventWidget: AdasEventWidget
    private lateinit var fleetFuelWidget: FleetFuelWidget
    private lateinit var adasEventB: AdasEventWidget
    private lateinit var distanceClassificationWidget: DistanceClassificationWidget
    private lateinit var fuelPriceWidget: FuelPriceWidget
    private lateinit var moreAlertWidgetA: MoreDashboardAlertWidgets
    private lateinit var tollTaxWidget: TollTaxWidget
    private lateinit var statusA: StatusWidget
    private lateinit var moreAlertsB: MoreDashboardAlertWidgets
    private lateinit var statusB: StatusWidget
    private lateinit var moreAlertsC: MoreDashboardAlertWidgets
    private lateinit var barChartA: HorizontalBarChartWidget
    private lateinit var horizontalBarChartWidgetTwo: HorizontalBarChartWidget
    private lateinit var averageDriveTimeWidget: AverageDriveTimeWidget
    private lateinit var horizontalBarChartWidgetThree: HorizontalBarChartWidget
    private lateinit var driverBehaviourWidget: DriverBehaviourWidget
    private lateinit var objectLoadA: ObjectLoadWidget
    private lateinit var logA: LogWidget
    private lateinit var objectLoadB: ObjectLoadWidget
    private lateinit var emailLogWidget: LogWidget
    private lateinit var barChartD: HorizontalBarChartWidget
    private lateinit var logC: LogWidget
    private lateinit var barChartE: HorizontalBarChartWidget
    private lateinit var dataFrequencyWidget: LogWidget
    private lateinit var loadInTransitWidget: LoadInTransitWidget
    private lateinit var inactiveDevicesA: InactiveDevicesWidgets
    /**
     * Assigned only inside the "Waste" branch of createWidgets(), so this may be unset at runtime;
     * the same holds for the other waste-only fields, through vehicleRuntimeWidget.
     */
    private lateinit var jobStatusWidget: JobStatusWidget
    private lateinit var inactiveDevicesB: InactiveDevicesWidgets
    private lateinit var jobStartingStatusWidget: JobStatusWidget
    private lateinit var usageWidget: UsageWidget
    private lateinit var wasteCheckPointStatusWidget: JobStatusWidget
    private lateinit var applicationUsageWidget: UsageWidget
    private lateinit var jobWithMostMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var usageC: UsageWidget
    private lateinit var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var moreAlertWidgetB: MoreDashboardAlertWidgets
    private lateinit var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var dataLogWidget: LogWidget
    private lateinit var unwantedFleetUsage: UnwantedFleetUsageWidget
    private lateinit var moreAlertsE: MoreDashboardAlertWidgets
    private lateinit var vehicleHaltAreaWidget: VehicleHaltAreaWidget
    private lateinit var fleetWorkLoadWidget: LogWidget
    private lateinit var vehicleRuntimeWidget: VehicleRuntimeWidget
    private lateinit var socWidget: SOCWidget
    private lateinit var objectAlertCountWidget: ObjectAlertCountWidget
    private lateinit var adasDmsEventDistributionWidget: AdasDmsEventDistributionWidget
    /**
     * Assigned only inside the "school" branch, as are the attendance, trip, pickup, parent,
     * allocation, academic year and missed point fields below.
     */
    private lateinit var logG: LogWidget
    private lateinit var attendanceWidget: VehicleStatusAndAttendanceWidget
    private lateinit var vehicleAttendanceB: VehicleStatusAndAttendanceWidget
    private lateinit var unplannedTripWidget: ObjectLoadWidget
    private lateinit var runningTripStatusWidget: RunningTripStatusWidget
    private lateinit var pickupPointStatusWidget: StatusWidget
    private lateinit var emergencyTripWidget: ObjectLoadWidget
    private lateinit var parentLoginStatusWidget: ParentLoginStatusWidget
    private lateinit var onOffJobWidget: OnOffJobWidget
    private lateinit var variableExpenseWidget: UsageWidget
    private lateinit var onOffJobDistanceWidget: OnOffJobDistanceWidget
    private lateinit var inspectionSummaryWidget: InspectionSummaryWidget
    private lateinit var inspectionSubmissionWidget: InspectionSubmissionWidget
    private lateinit var checkPointStatusWidget: JobStatusWidget
    private lateinit var objectGroupWidget: ObjectGroupWidget
    private lateinit var parentInfoChart: ParentInfoChartWidget
    private lateinit var tripNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var fixedExpenseWidget: UsageWidget
    private lateinit var pointNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var costDistributionWidget: CostDistributionWidget
    private lateinit var changeAcademicYearWidget: ChangeAcademicYearWidget
    private lateinit var fuelVsDistanceWidget: FuelVsDistanceWidget
    private lateinit var tripFailed: TripFailedWidget
    private lateinit var activeElock: ActiveElockWidget
    private lateinit var tripCompletionRatioWidget: TripCompletionRatioWidget
    private lateinit var elockBatteryStatus: ElockBatteryStatusWidget
    private lateinit var missedStudentPointWidget: MissedStudentPointWidget
    private lateinit var jobInformationWidget: JobInformationWidget
    private lateinit var elockViolationWidget: ElockViolationWidget
    private lateinit var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget
    private lateinit var fleetIdleWidget: FleetIdleWidget
    private lateinit var workEfficiencyWidget: WorkEfficiencyWidget
    private lateinit var fleetUsage: FleetUsageWidget
    private lateinit var usageWithTotalWidgetA: UsageWithTotalWidget


}
