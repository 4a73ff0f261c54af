package welratec.trakzee.fragment.dashboard

import android.app.Activity
import androidx.activity.result.ActivityResult
import java.util.Calendar
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.BatteryHealthAnalyzerWidget
import welratec.trakzee.widget.TollTaxWidget
import welratec.trakzee.widget.dashboard.AdasDmsEventDistributionWidget
import welratec.trakzee.widget.dashboard.AlertDashboardWidget
import welratec.trakzee.widget.dashboard.AverageDriveTimeWidget
import welratec.trakzee.widget.dashboard.CostDistributionWidget
import welratec.trakzee.widget.dashboard.DistanceClassificationWidget
import welratec.trakzee.widget.dashboard.DriverBehaviourWidget
import welratec.trakzee.widget.dashboard.ElockViolationWidget
import welratec.trakzee.widget.dashboard.FleetFuelWidget
import welratec.trakzee.widget.dashboard.FleetIdleWidget
import welratec.trakzee.widget.dashboard.FleetUsageWidget
import welratec.trakzee.widget.dashboard.FuelPriceWidget
import welratec.trakzee.widget.dashboard.FuelVsDistanceWidget
import welratec.trakzee.widget.dashboard.HorizontalBarChartWidget
import welratec.trakzee.widget.dashboard.InspectionSubmissionWidget
import welratec.trakzee.widget.dashboard.InspectionSummaryWidget
import welratec.trakzee.widget.dashboard.JobInformationWidget
import welratec.trakzee.widget.dashboard.JobStatusWidget
import welratec.trakzee.widget.dashboard.JobWithMostMissedPointsWidgets
import welratec.trakzee.widget.dashboard.LogWidget
import welratec.trakzee.widget.dashboard.MoreDashboardAlertWidgets
import welratec.trakzee.widget.dashboard.ObjectGroupWidget
import welratec.trakzee.widget.dashboard.ObjectLoadWidget
import welratec.trakzee.widget.dashboard.OnOffJobDistanceWidget
import welratec.trakzee.widget.dashboard.OnOffJobWidget
import welratec.trakzee.widget.dashboard.ParentLoginStatusWidget
import welratec.trakzee.widget.dashboard.ReminderDashboardWidget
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
 * Hosts the dashboard widgets and receives their filter selections. Each widget has its own
 * lateinit field, so a branch that touches a widget assumes that widget was created before any
 * filter result for its id arrives.
 */
class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(), FilterDialog.FilterClickIntegration, FilterDialogVehicleRunningStatusWidget.FilterClickIntegration, OpenFilterSelectionCallback {
    private lateinit var alertDashboardWidget: AlertDashboardWidget
    /**
     * Id of the widget whose filter was opened last. The date result handler uses it to find both
     * the cached filter and the widget to reload, so it must be set before the picker result is
     * handled.
     */
    private var selectedWidgetId: Int = 0
    private lateinit var reminderDashboardWidget: ReminderDashboardWidget
    private lateinit var fleetFuelWidget: FleetFuelWidget
    private lateinit var distanceClassificationWidget: DistanceClassificationWidget
    private lateinit var fuelPriceWidget: FuelPriceWidget
    private lateinit var moreDashboardAlertWidget: MoreDashboardAlertWidgets
    private lateinit var tollTaxWidget: TollTaxWidget
    private lateinit var vehicleRunningStatusFilter: FilterDialogVehicleRunningStatusWidget
    private lateinit var moreVehicleAlertWidget: MoreDashboardAlertWidgets
    private lateinit var moreDriverAlertWidget: MoreDashboardAlertWidgets
    private lateinit var topFiveFaultInBatteryWidgetData: HorizontalBarChartWidget
    private lateinit var averageDriveTimeWidget: AverageDriveTimeWidget
    private lateinit var speedVsDistanceWidgetData: HorizontalBarChartWidget
    private lateinit var driverBehaviourWidget: DriverBehaviourWidget
    private lateinit var smsLogWidget: LogWidget
    private lateinit var emailLogWidget: LogWidget
    private lateinit var objectWithMaxLoadWidget: HorizontalBarChartWidget
    private lateinit var violationLogWidget: LogWidget
    private lateinit var objectWithLeastLoadWidget: HorizontalBarChartWidget
    private lateinit var dataFrequencyWidget: LogWidget
    private lateinit var jobStatusWidget: JobStatusWidget
    private lateinit var jobStartingStatusWidget: JobStatusWidget
    private lateinit var usageWidget: UsageWidget
    private lateinit var checkPointStatusWidget: JobStatusWidget
    private lateinit var applicationUsageWidget: UsageWidget
    private lateinit var usageSummaryWidget: UsageWidget
    private lateinit var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var otherMoreDashboardAlertWidget: MoreDashboardAlertWidgets
    private lateinit var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var dataLogWidget: LogWidget
    private lateinit var unwantedFleetUsageWidgets: UnwantedFleetUsageWidget
    private lateinit var vehicleHaltAreaWidget: VehicleHaltAreaWidget
    private lateinit var fleetWorkLoadWidget: LogWidget
    private lateinit var vehicleRunningStatusWidget: VehicleRuntimeWidget
    private lateinit var adasDmsEventDistributionWidget: AdasDmsEventDistributionWidget
    private lateinit var attendanceWidget: VehicleStatusAndAttendanceWidget
    private lateinit var unplannedTripWidget: ObjectLoadWidget
    private lateinit var emergencyTripWidget: ObjectLoadWidget
    private lateinit var parentLoginStatusWidget: ParentLoginStatusWidget
    private lateinit var onOffJobWidget: OnOffJobWidget
    private lateinit var variableExpenseWidget: UsageWidget
    private lateinit var onOffJobDistanceWidget: OnOffJobDistanceWidget
    private lateinit var inspectionSummaryWidget: InspectionSummaryWidget
    private lateinit var inspectionSubmissionWidget: InspectionSubmissionWidget
    private lateinit var driverStatusWidget: JobStatusWidget
    private lateinit var objectGroupWidget: ObjectGroupWidget
    private lateinit var fixedExpenseWidget: UsageWidget
    private lateinit var costDistributionWidget: CostDistributionWidget
    private lateinit var fuelVsDistanceWidget: FuelVsDistanceWidget
    private lateinit var tripFailsWidget: TripFailedWidget
    private lateinit var tripCompletionRatioWidget: TripCompletionRatioWidget
    private lateinit var mDashboardViewModel: DashboardViewModel
    private lateinit var jobInformationWidget: JobInformationWidget
    private lateinit var eLockViolationWidget: ElockViolationWidget
    private lateinit var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget
    private lateinit var fleetIdleDashboardWidget: FleetIdleWidget
    private var lastRefreshTime: Long = 0
    private lateinit var fleetUsageDashboardWidget: FleetUsageWidget
    private lateinit var filterDialog: FilterDialog
    /**
     * One date filter per widget, matched by widgetId. Date results replace entries here but never
     * add new ones.
     */
    private var filterItems = ArrayList<WidgetRightsItem.WidgetDateFilter>()
    private var firstLoad = true

    /**
     * Applies a date range chosen for the widget in selectedWidgetId. It stores the range in that
     * widget's cached filter, reloads only that widget and writes the filter back into
     * filterItems.
     */
    private fun handleDateFilterResult(result: ActivityResult) {
        // Only an OK result that carries data changes anything. A cancelled or empty result leaves
        // the calendars, the cached filter and filterItems untouched, and no widget is reloaded.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A missing "from" or "to" extra falls back to the current time, so a result without
            // one of them collapses that end of the range to now.
            startCalendar.timeInMillis = result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endCalendar.timeInMillis = result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            // A missing position defaults to 1. That value is stored and is also used for the
            // event label below.
            val datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Both the cast and the !! throw unless Constants.cache holds a WidgetDateFilter under
            // selectedWidgetId. selectedWidgetId must therefore be set, and the cache filled for
            // that widget, before the date picker returns.
            val filter = (Constants.cache[selectedWidgetId] as WidgetRightsItem.WidgetDateFilter?)!!
            // The cached filter is changed in place before any load starts. Every branch below
            // reads the new date position and range from it, and the cache keeps them for later
            // reads.
            filter.defaultDateFilter = datePosition
            filter.startDateTime = startCalendar.timeInMillis
            filter.endDateTime = endCalendar.timeInMillis

            // Reloads the selected widget; yields the analytics event to log, or null when none is logged
            val eventName: String? = when (selectedWidgetId) {
                2 -> {
                    // The shared start and end calendars are passed directly, after being set from
                    // the result above.
                    mDashboardViewModel.loadFleetUsageData(filter.defaultDateFilter, startCalendar, endCalendar)
                    fleetUsageDashboardWidget.showLoading()
                    // The last argument is true only when the widget offers date filter choices,
                    // which means an empty dateFilter list passes false. The label is built from
                    // the newly stored position.
                    fleetUsageDashboardWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_fleet_usage"
                }
                3 -> {
                    mDashboardViewModel.loadFleetIdleData(filter.defaultDateFilter, startCalendar, endCalendar)
                    fleetIdleDashboardWidget.showLoading()
                    fleetIdleDashboardWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_fleet_idle"
                }
                4 -> {
                    mDashboardViewModel.loadJobInformationData(filter.defaultDateFilter, startCalendar, endCalendar)
                    jobInformationWidget.showLoading()
                    jobInformationWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_job_information"
                }
                102 -> {
                    mDashboardViewModel.loadElockViolationData(filter.defaultDateFilter, startCalendar, endCalendar)
                    eLockViolationWidget.showLoading()
                    eLockViolationWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    null
                }
                103 -> {
                    mDashboardViewModel.loadFuelPriceData(filter.defaultDateFilter, startCalendar, endCalendar)
                    fuelPriceWidget.showLoading()
                    fuelPriceWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    // The fuel price widget also keeps the raw position from the result, besides
                    // the label every widget gets.
                    fuelPriceWidget.setSelectedDatePosition(datePosition)
                    null
                }
                159 -> {
                    mDashboardViewModel.loadSpeedVsDistanceData(filter.defaultDateFilter, startCalendar, endCalendar)
                    speedVsDistanceWidgetData.showLoading()
                    speedVsDistanceWidgetData.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_speed_vs_distance"
                }
                160 -> {
                    mDashboardViewModel.loadTopFiveFaultInBatteryData(filter.defaultDateFilter, startCalendar, endCalendar)
                    topFiveFaultInBatteryWidgetData.showLoading()
                    topFiveFaultInBatteryWidgetData.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_top_five_fault_in_battery_widget_id"
                }
                165 -> {
                    mDashboardViewModel.loadObjectWithMaxLoadData(filter.defaultDateFilter, startCalendar, endCalendar)
                    objectWithMaxLoadWidget.showLoading()
                    objectWithMaxLoadWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_object_with_max_load"
                }
                166 -> {
                    mDashboardViewModel.loadObjectWithLeastLoadData(filter.defaultDateFilter, startCalendar, endCalendar)
                    objectWithLeastLoadWidget.showLoading()
                    objectWithLeastLoadWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_object_with_least_load"
                }
                13 -> {
                    // The fleet fuel widget reloads only when its secondary filter is 0. For any
                    // other value, only the date label is refreshed, with no loading state and no
                    // new request, but the event is still logged.
                    if (filter.defaultFilter == 0) {
                        mDashboardViewModel.loadFleetFuelData(filter.defaultDateFilter, filter.defaultFilter, startCalendar, endCalendar)
                        fleetFuelWidget.showLoading()
                    }
                    fleetFuelWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_fleet_fuel"
                }
                28 -> {
                    mDashboardViewModel.loadDriverBehaviourData(filter.defaultDateFilter, startCalendar, endCalendar)
                    driverBehaviourWidget.showLoading()
                    driverBehaviourWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_driving_behavior"
                }
                36 -> {
                    mDashboardViewModel.loadDataFrequencyData(filter.defaultDateFilter, startCalendar, endCalendar)
                    dataFrequencyWidget.showLoading()
                    dataFrequencyWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_data_frequency"
                }
                89 -> {
                    mDashboardViewModel.loadFuelVsDistanceData(filter.defaultDateFilter, startCalendar, endCalendar)
                    fuelVsDistanceWidget.showLoading()
                    fuelVsDistanceWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_fuel_vs_distance"
                }
                115 -> {
                    mDashboardViewModel.loadJobStatusData(filter.defaultDateFilter, startCalendar, endCalendar)
                    jobStatusWidget.showLoading()
                    jobStatusWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_job_status"
                }
                130 -> {
                    // This widget reloads without the chosen range, and its date label is not
                    // updated. The new range is still stored in the filter, and no analytics event
                    // is logged.
                    mDashboardViewModel.loadVehicleRuntimeData()
                    vehicleRunningStatusWidget.showLoading()
                    null
                }
                131 -> {
                    // Same as the runtime widget: the reload takes no dates, the label stays as it
                    // was, and nothing is logged.
                    mDashboardViewModel.loadVehicleHaltAreaData()
                    vehicleHaltAreaWidget.showLoading()
                    null
                }
                132 -> {
                    mDashboardViewModel.loadTollTaxData(filter.defaultDateFilter, startCalendar, endCalendar)
                    tollTaxWidget.showLoading()
                    tollTaxWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    null
                }
                133 -> {
                    mDashboardViewModel.loadEmergencyTripData(filter.defaultDateFilter, startCalendar, endCalendar)
                    emergencyTripWidget.showLoading()
                    emergencyTripWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_emergency_trip"
                }
                134 -> {
                    mDashboardViewModel.loadAttendanceData(filter.defaultDateFilter, startCalendar, endCalendar)
                    attendanceWidget.showLoading()
                    attendanceWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_attendance"
                }
                135 -> {
                    mDashboardViewModel.loadUnplannedTripData(filter.defaultDateFilter, startCalendar, endCalendar)
                    unplannedTripWidget.showLoading()
                    unplannedTripWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_unplanned_trip"
                }
                307 -> {
                    // requireActivity() throws if the fragment is no longer attached when the
                    // result arrives.
                    mDashboardViewModel.loadAdasDmsEventDistributionData(filter.defaultDateFilter, startCalendar, endCalendar, requireActivity())
                    adasDmsEventDistributionWidget.showLoading()
                    adasDmsEventDistributionWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_adas_dms_event_distribution"
                }
                327 -> {
                    mDashboardViewModel.loadTripFailedData(filter.defaultDateFilter, startCalendar, endCalendar)
                    tripFailsWidget.showLoading()
                    tripFailsWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_trip_fail"
                }
                333 -> {
                    mDashboardViewModel.loadTripCompletionRatioData(filter.defaultDateFilter, startCalendar, endCalendar)
                    tripCompletionRatioWidget.showLoading()
                    tripCompletionRatioWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_trip_completion_ratio"
                }
                341 -> {
                    // This reload takes no date arguments, but the widget's date label is still
                    // set from the new position.
                    mDashboardViewModel.loadDriverStatusData()
                    driverStatusWidget.showLoading()
                    driverStatusWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_driver_status"
                }
                342 -> {
                    mDashboardViewModel.loadObjectGroupData()
                    objectGroupWidget.showLoading()
                    objectGroupWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_object_group"
                }
                503 -> {
                    mDashboardViewModel.loadJobStartingStatusData()
                    jobStartingStatusWidget.showLoading()
                    jobStartingStatusWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_job_starting_status"
                }
                542 -> {
                    // The second filter value is reset to "-1" before loading, so each date change
                    // reloads battery health with that value and a partner type label taken from
                    // defaultFilter. The reset is kept in the cached filter and in filterItems.
                    filter.defaultFilter2 = "-1"
                    // getPartnerTypeLabel turns the stored numeric filter into the text value this
                    // load expects.
                    mDashboardViewModel.loadBatteryHealthAnalyzerData(getPartnerTypeLabel(filter.defaultFilter), filter.defaultFilter2)
                    batteryHealthAnalyzerWidget.showLoading()
                    batteryHealthAnalyzerWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_battery_health_analyzer"
                }
                15 -> {
                    mDashboardViewModel.loadFleetWorkloadData(filter.defaultDateFilter, startCalendar, endCalendar)
                    fleetWorkLoadWidget.showLoading()
                    fleetWorkLoadWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_fleet_workload"
                }
                16 -> {
                    mDashboardViewModel.loadDistanceClassificationData(filter.defaultDateFilter, startCalendar, endCalendar)
                    distanceClassificationWidget.showLoading()
                    distanceClassificationWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_distance_classification"
                }
                17 -> {
                    mDashboardViewModel.loadDriverWithMoreAlertsData(filter.defaultDateFilter, startCalendar, endCalendar)
                    moreDriverAlertWidget.showLoading()
                    moreDriverAlertWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_driver_with_more_alerts"
                }
                18 -> {
                    mDashboardViewModel.loadObjectWithMoreAlertsData(filter.defaultDateFilter, startCalendar, endCalendar)
                    moreVehicleAlertWidget.showLoading()
                    moreVehicleAlertWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_object_with_more_alerts"
                }
                32 -> {
                    mDashboardViewModel.loadSmsLogData(filter.defaultDateFilter, startCalendar, endCalendar)
                    smsLogWidget.showLoading()
                    smsLogWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_sms_log"
                }
                33 -> {
                    mDashboardViewModel.loadEmailLogData(filter.defaultDateFilter, startCalendar, endCalendar)
                    emailLogWidget.showLoading()
                    emailLogWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_email_log"
                }
                34 -> {
                    mDashboardViewModel.loadViolationLogData(filter.defaultDateFilter, startCalendar, endCalendar)
                    violationLogWidget.showLoading()
                    violationLogWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_violation_log"
                }
                40 -> {
                    // The same load call serves three widgets. The last argument picks which one
                    // the data is for: 0 for the variable expense widget, 1 for the fixed expense
                    // widget and 2 for cost distribution.
                    mDashboardViewModel.loadExpenseData(filter.defaultDateFilter, startCalendar, endCalendar, 0)
                    variableExpenseWidget.showLoading()
                    variableExpenseWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_variable_expense"
                }
                41 -> {
                    mDashboardViewModel.loadExpenseData(filter.defaultDateFilter, startCalendar, endCalendar, 1)
                    fixedExpenseWidget.showLoading()
                    fixedExpenseWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_fixed_expense"
                }
                42 -> {
                    mDashboardViewModel.loadExpenseData(filter.defaultDateFilter, startCalendar, endCalendar, 2)
                    costDistributionWidget.showLoading()
                    costDistributionWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_cost_distribution"
                }
                117 -> {
                    mDashboardViewModel.loadProgressOfJobsMissedPointsData(filter.defaultDateFilter, startCalendar, endCalendar)
                    progressOfJobsMissedPointsWidgets.showLoading()
                    progressOfJobsMissedPointsWidgets.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_progress_of_jobs_missed_point"
                }
                118 -> {
                    mDashboardViewModel.loadTodayJobWithMostAlertsData(filter.defaultDateFilter, startCalendar, endCalendar)
                    jobWithMostAlertsWidgets.showLoading()
                    jobWithMostAlertsWidgets.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_today_job_with_most_alert"
                }
                119 -> {
                    mDashboardViewModel.loadJobCheckpointStatusData(filter.defaultDateFilter, startCalendar, endCalendar)
                    checkPointStatusWidget.showLoading()
                    checkPointStatusWidget.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_job_checkpoint_status"
                }
                120 -> {
                    mDashboardViewModel.loadUnwantedUsageData(filter.defaultDateFilter, startCalendar, endCalendar)
                    unwantedFleetUsageWidgets.showLoading()
                    unwantedFleetUsageWidgets.updateDateFilter(selectedWidgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
                    "dashboard_unwanted_usage"
                }
                310 -> {
                    // The on/off job, inspection and similar branches below reload without dates
                    // and never update the date label. They still log their event.
                    mDashboardViewModel.loadOnOffJobData()
                    onOffJobWidget.showLoading()
                    "dashboard_on_off_job"
                }
                311 -> {
                    mDashboardViewModel.loadOnOffJobDistanceData()
                    onOffJobDistanceWidget.showLoading()
                    "dashboard_on_off_job_distance"
                }
                312 -> {
                    mDashboardViewModel.loadInspectionSummaryData()
                    inspectionSummaryWidget.showLoading()
                    "dashboard_inspection_summary"
                }
                313 -> {
                    mDashboardViewModel.loadInspectionSubmissionData()
                    inspectionSubmissionWidget.showLoading()
                    "dashboard_inspection_submission"
                }
                else -> null
            }
            // Branches that return null skip logging: e-lock violation, fuel price, vehicle
            // runtime, halt area, toll tax and unknown ids. The label uses datePosition, which
            // equals filter.defaultDateFilter here because it was just assigned.
            if (eventName != null) {
                logFirebaseEvent(eventName, getDateRangeLabel(datePosition))
            }

            // indexOfFirst returns -1 when no entry shares this widgetId, and writing at -1
            // throws. filterItems must already contain an item for every widget whose date filter
            // can change here.
            filterItems[filterItems.indexOfFirst { it.widgetId == filter.widgetId }] = filter
        }
    }
}
