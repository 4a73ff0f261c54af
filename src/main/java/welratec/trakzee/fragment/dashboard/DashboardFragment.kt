/*
 * Builds a dashboard of many optional widget views, places them in a vertical layout in the order
 * of a widget arrangement saved as JSON in the session, and fills each one from its own
 * DashboardViewModel LiveData stream. addArrangedWidget picks a widget's date filter, stores it in
 * Constants.cache, sets the shared startDate/endDate and calls reloadWidget, which starts the load
 * and shows loading. The observers in setDashboardApiObserver then bind Success data or show the
 * Error. A date filter chosen from a widget comes back through onFilterSelected and
 * handleDateFilterResult to reloadWidget. The fleet status widget is instead driven by
 * TimerViewModel values and the firstLoad flag.
 */
package welratec.trakzee.fragment.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.AnnouncementReadItem
import android.view.ViewGroup
import welratec.trakzee.widget.dashboard.FaultyDeviceWidget
import welratec.trakzee.widget.dashboard.ObjectModeWidget
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardAdasDmsEventDistributionBean
import welratec.trakzee.models.BatteryHealthAnalyzerBean
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.main.AnnouncementsActivity
import welratec.trakzee.main.DashboardWidgetEditActivity
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity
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
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleRunningStatusWidget

/**
 * Dashboard screen that hosts many optional widgets. It receives apply callbacks from both filter
 * dialog types and requests to open a filter selection through OpenFilterSelectionCallback.
 *
 * Hosts the dashboard widgets and receives their filter requests through the three callback
 * interfaces. Only widgets built with `this` as the second argument are handed this fragment, so
 * only those can call back into it.
 *
 * Dashboard screen that lays out user-arranged widgets and feeds each one from its own
 * DashboardViewModel stream. It also serves as the callback target for both filter dialogs and the
 * filter-selection interface.
 *
 * Hosts the dashboard widgets and receives their filter selections. Each widget has its own
 * lateinit field, so a branch that touches a widget assumes that widget was created before any
 * filter result for its id arrives.
 *
 * Dashboard screen that builds its widgets and acts as the filter callback for those that take it.
 * It implements both filter-dialog click interfaces and OpenFilterSelectionCallback so that `this`
 * can be handed to any widget that opens a filter.
 */
class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(FragmentDashboardCustomizeBinding::inflate),
    FilterDialog.FilterClickIntegration, FilterDialogVehicleRunningStatusWidget.FilterClickIntegration,
    OpenFilterSelectionCallback {
    /**
     * Obtained from the activity's ViewModelProvider in onViewReady, so the instance belongs to
     * the host activity and is shared with it, unlike the dashboard and timer view models, which
     * are scoped to this fragment.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * 0 means no widget filter has been opened yet.
     */
    private var selectedWidgetId = 0
    /**
     * Created again in every onResume with the view model's current company, branch and vehicle
     * ids. It is null only before the first resume, and onFilterClick's safe call then shows
     * nothing.
     */
    private var filterDialog: FilterDialog? = null
    /**
     * Read by objectSelectionLauncher, which passes the returned ids to updateView and then takes
     * selectedIds and selectedGroupIds from it. As a lateinit it must be assigned before such a
     * result arrives, or the first access throws UninitializedPropertyAccessException.
     */
    private lateinit var vehicleRunningStatusFilter: FilterDialogVehicleRunningStatusWidget
    /**
     * Wall-clock millis of the last full refresh done by refreshIfStale. At 0 the next swipe
     * always passes the 30-second check, which is why the edit and date-filter launchers reset it.
     * Example: a refresh at 1,000,000 ms and a swipe at 1,020,000 ms give 20,000, which is not
     * over 30,000, so that swipe only stops the indicator.
     */
    private var lastRefreshTime = 0L
    /**
     * A fragment-scoped viewModels() delegate. The view model is created on the first .value read
     * in getAnnouncementViewModel, which onViewReady triggers when it calls loadAnnouncements.
     */
    private val announcementLazy: Lazy<AnnouncementViewModel> = viewModels()
    private var widgetList = ArrayList<Any>()
    /**
     * Declared as a property initializer so that registration happens while the fragment is
     * constructed; the Activity Result API requires this before the fragment reaches the CREATED
     * state. Started by onEditWidgetsClick, and only RESULT_OK triggers a rebuild.
     */
    private val editWidgetLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Zeroing the timestamp makes the next swipe-to-refresh pass the 30-second check in
            // refreshIfStale, even if a refresh ran moments ago.
            lastRefreshTime = 0
            // The saved arrangement is rebuilt locally and its widgets are loaded again.
            reloadWidgets(true)
        }
    }
    /**
     * Started by onFilterSelected. The result is applied to whatever selectedWidgetId holds when
     * it returns, so that field must still name the widget that opened the picker.
     */
    private val dateFilterLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            lastRefreshTime = 0
            // handleDateFilterResult checks the result code again and also requires a data Intent,
            // so a RESULT_OK without data changes nothing beyond the reset timestamp above.
            handleDateFilterResult(it)
        }
    }
    /**
     * Expects a serializable ArrayList<String> under "selectedIds". The safe cast yields null for
     * a missing extra or any other type, and in that case the block is skipped entirely.
     */
    private val objectSelectionLauncher =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                (it.data?.getSerializableExtra("selectedIds") as? ArrayList<String>)?.also { selectedIds ->
                    vehicleRunningStatusFilter.updateView(selectedIds)
                    // Group ids are sent only while
                    // CustomCheckBoxTwoStatusData.selectedLeftGroupId is null or empty. Otherwise
                    // objectGroupIds is null, and applyFiltersOnObjectWidgetAndReload leaves the
                    // branch id already held by the view model unchanged.
                    applyFiltersOnObjectWidgetAndReload(
                        ObjectWidgetV2RequestFilter(
                            objectIds = vehicleRunningStatusFilter.selectedIds,
                            objectGroupIds = if (CustomCheckBoxTwoStatusData.selectedLeftGroupId.isNullOrEmpty()) vehicleRunningStatusFilter.selectedGroupIds else null
                        )
                    )
                }
            }
        }

    /**
     * Nullable and built without the fragment as listener, in both createWidgets and onViewReady.
     * getHorizontalBarChartWidgetTwo returns null if read before either has run.
     */
    private var horizontalBarChartWidgetTwo: HorizontalBarChartWidget? = null
    private lateinit var horizontalBarChartWidgetThree: HorizontalBarChartWidget
    private lateinit var reminderDashboardWidget: ReminderDashboardWidget
    private lateinit var adasEventWidget: AdasEventWidget
    private lateinit var fleetFuelWidget: FleetFuelWidget
    private lateinit var distanceClassificationWidget: DistanceClassificationWidget
    /**
     * Starts true so that the first non-null timer value loads the fleet status.
     * updateFleetStatusWidgetData clears it once a load starts. addArrangedWidget for widget 1 and
     * every fleet-status result set it back to true, so the following timer value starts another
     * load.
     */
    private var firstLoad = true
    private lateinit var fuelPriceWidget: FuelPriceWidget
    private var moreAlertWidgetA: MoreDashboardAlertWidgets? = null
    private lateinit var tollTaxWidget: TollTaxWidget
    private lateinit var immobilizeWidget: UsageWithTotalWidget
    private lateinit var immobilizeStatusWidget: UsageWithTotalWidget
    private var statusA: StatusWidget? = null
    private var moreAlertsB: MoreDashboardAlertWidgets? = null
    private var statusB: StatusWidget? = null
    private var moreAlertsC: MoreDashboardAlertWidgets? = null
    private lateinit var emailLogWidget: LogWidget
    private lateinit var loadInTransitWidget: LoadInTransitWidget
    /**
     * Assigned only inside the "Waste" branch of createWidgets(), so this may be unset at runtime;
     * the same holds for the other waste-only fields, through vehicleRunningStatusWidget.
     */
    private lateinit var jobStatusWidget: JobStatusWidget
    private lateinit var jobStartingStatusWidget: JobStatusWidget
    private var usageWidget: UsageWidget? = null
    private lateinit var checkPointStatusWidget: JobStatusWidget
    private lateinit var applicationUsageWidget: UsageWidget
    private lateinit var jobWithMostMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private var usageC: UsageWidget? = null
    private lateinit var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private var moreAlertsD: MoreDashboardAlertWidgets? = null
    private lateinit var vehicleHaltAreaWidget: VehicleHaltAreaWidget
    private lateinit var fleetWorkLoadWidget: LogWidget
    private lateinit var socWidget: SOCWidget
    private lateinit var adasDmsEventDistributionWidget: AdasDmsEventDistributionWidget
    private lateinit var attendanceWidget: VehicleStatusAndAttendanceWidget
    private lateinit var unplannedTripWidget: ObjectLoadWidget
    private lateinit var runningTripStatusWidget: RunningTripStatusWidget
    private lateinit var pickupPointStatusWidget: StatusWidget
    private lateinit var emergencyTripWidget: ObjectLoadWidget
    private lateinit var tripCompletionRatioWidget: TripCompletionRatioWidget
    private lateinit var parentLoginStatusWidget: ParentLoginStatusWidget
    private lateinit var onOffJobWidget: OnOffJobWidget
    private lateinit var variableExpenseWidget: UsageWidget
    private lateinit var onOffJobDistanceWidget: OnOffJobDistanceWidget
    private lateinit var inspectionSummaryWidget: InspectionSummaryWidget
    private lateinit var inspectionSubmissionWidget: InspectionSubmissionWidget
    private lateinit var tariffWidget: TariffWidget
    private lateinit var objectGroupWidget: ObjectGroupWidget
    private lateinit var costDistributionWidget: CostDistributionWidget
    private lateinit var fixedExpenseWidget: UsageWidget
    private lateinit var tripNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var changeAcademicYearWidget: ChangeAcademicYearWidget
    private lateinit var fuelVsDistanceWidget: FuelVsDistanceWidget
    private lateinit var pointNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var driverBehaviourWidget: DriverBehaviourWidget
    private lateinit var averageDriveTimeWidget: AverageDriveTimeWidget
    private lateinit var dataFrequencyWidget: LogWidget
    private var usageWithTotalB: UsageWithTotalWidget? = null
    private lateinit var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget
    private lateinit var workEfficiencyWidget: WorkEfficiencyWidget
    private lateinit var jobInformationWidget: JobInformationWidget
    private lateinit var missedStudentPointWidget: MissedStudentPointWidget

    /**
     * The clicked view is not used. The result of the edit screen is handled by
     * editWidgetLauncher, which rebuilds the layout only on RESULT_OK.
     */
    private fun onEditWidgetsClick(view: View) {
        editWidgetLauncher.launch(Intent(requireActivity(), DashboardWidgetEditActivity::class.java))
    }

    private fun onFilterClick(view: View) {
        // The soft keyboard is hidden first so that it does not stay over the dialog. The
        // analytics event below is logged on every click, including while filterDialog is still
        // null and nothing is shown.
        Utility.hideKeyboard(requireActivity(), binding.root)
        filterDialog?.show()
        logFirebaseEvent("dashboard", "dashboard_filter")
    }

    private fun onAnnouncementsClick(view: View) {
        // The result goes to onAnnouncementResult. On RESULT_OK it reloads the read status, which
        // observeAnnouncementData turns into the read or unread icon.
        onAnnouncementResult.launch(Intent(requireActivity(), AnnouncementsActivity::class.java))
    }

    private fun onCloudDownloadSummaryClick(view: View) {
        // The directions are built before the check. Navigation happens only while
        // dashboardFragment is the current destination, so a second tap after the first one has
        // already moved away does nothing.
        val directions = DashboardFragmentDirections.actionWithoutArgs()
        // Navigate only while the dashboard is still the current destination
        if (findNavController().currentDestination?.id == R.id.dashboardFragment) {
            findNavController().navigateSafely(directions)
        }
    }

    /**
     * These accessors let outside code holding a DashboardFragment reach its private widget
     * fields. A lateinit field read before it is assigned throws
     * UninitializedPropertyAccessException; a nullable one returns null.
     */
    companion object {
        fun getMoreDashboardAlertWidgets(fragment: DashboardFragment) = fragment.moreAlertsB

        /**
         * vehicleRunningStatusWidget is assigned only in the Waste branches of createWidgets and
         * onViewReady and in onSubmit. Reading it when none of these has run throws.
         */
        fun getVehicleRuntimeWidget(fragment: DashboardFragment) = fragment.vehicleRunningStatusWidget

        fun getFleetFuelWidget(fragment: DashboardFragment) = fragment.fleetFuelWidget

        fun getHorizontalBarChartWidgetThree(fragment: DashboardFragment) =
            fragment.horizontalBarChartWidgetThree

        fun getFleetIdleWidget(fragment: DashboardFragment) = fragment.fleetIdleDashboardWidget

        fun getHorizontalBarChartWidgetTwo(fragment: DashboardFragment) =
            fragment.horizontalBarChartWidgetTwo

        fun getLoadInTransitWidget(fragment: DashboardFragment) = fragment.loadInTransitWidget

        fun getObjectGroupWidget(fragment: DashboardFragment) = fragment.objectGroupWidget

        // Reloads the dashboard at most once every 30 seconds, then stops the refresh indicator.
        private fun refreshIfStale(fragment: DashboardFragment) {
            // Uses a strict greater-than against 30,000 ms. With lastRefreshTime at 0, as on first
            // use or after a launcher reset, any current time passes.
            if (System.currentTimeMillis() - fragment.lastRefreshTime > 30_000L) {
                // The cache is emptied so that addArrangedWidget fills it again from the list
                // re-read on the next line. The in-memory filterItems, including edits made by
                // handleDateFilterResult, is replaced by sessionHelper.widgetDateFilter.
                Constants.cache.clear()
                fragment.filterItems = fragment.sessionHelper.widgetDateFilter
                // New widget instances are built before reloadWidgets lays them out, so the layout
                // holds fresh views with no data yet. statusDashboardWidget, objectModeWidget,
                // tariffWidget and driverStatusWidget are not rebuilt here and keep their state.
                fragment.createWidgets()
                fragment.lastRefreshTime = System.currentTimeMillis()
                // Emitting 0 reaches the elapsedSeconds observer set in
                // updateFleetStatusWidgetData. That observer loads the fleet status if firstLoad
                // is true and a network is available.
                fragment.mTimerViewModel.elapsedSeconds.value =
                    0L

                fragment.reloadWidgets(true)
            }
            // Runs whether or not a refresh happened. SwipeRefreshLayout keeps its spinner until
            // isRefreshing is set false, so a swipe inside the 30-second window would otherwise
            // leave it spinning.
            fragment.binding.swipeRefreshLayout.isRefreshing =
                false
        }
    }

    // Creates every dashboard widget; the waste and school sets only for those app variants.
    private fun createWidgets() {
        fleetUsageDashboardWidget = FleetUsageWidget(requireActivity(), this)
        fleetIdleDashboardWidget = FleetIdleWidget(requireActivity(), this)
        // One AlertDashboardWidget receives setData from many separate streams in
        // setDashboardApiObserver. It shows whatever result arrived last.
        alertDashboardWidget = AlertDashboardWidget(requireActivity())
        reminderDashboardWidget = ReminderDashboardWidget(requireActivity())
        jobInformationWidget = JobInformationWidget(requireActivity(), this)
        fleetFuelWidget = FleetFuelWidget(requireActivity(), this)
        distanceClassificationWidget = DistanceClassificationWidget(requireActivity(), this)
        // moreAlertWidgetA gets no listener, while moreAlertsB and moreAlertsC get the fragment
        // and so can call back into it.
        moreAlertWidgetA = MoreDashboardAlertWidgets(requireActivity())
        moreAlertsB = MoreDashboardAlertWidgets(requireActivity(), this)
        moreAlertsC = MoreDashboardAlertWidgets(requireActivity(), this)
        averageDriveTimeWidget = AverageDriveTimeWidget(requireActivity())
        driverBehaviourWidget = DriverBehaviourWidget(requireActivity(), this)
        smsLogWidget = LogWidget(requireActivity(), this)
        emailLogWidget = LogWidget(requireActivity(), this)
        violationLogWidget = LogWidget(requireActivity(), this)
        dataFrequencyWidget = LogWidget(requireActivity(), this)
        usageWidget = UsageWidget(requireActivity(), this)

        // Both fields are nullable. The summaryWidgetData observer therefore reaches
        // inactiveDevicesWidgets through a safe call.
        inactiveDevicesWidgets = InactiveDevicesWidgets(requireActivity())
        secondInactiveDevicesWidgets = InactiveDevicesWidgets(requireActivity())

        moreDriverAlertWidget = MoreDashboardAlertWidgets(requireActivity(), this)
        tripVsTimeWidget = LogWidget(requireActivity(), this)
        moreVehicleAlertWidget = MoreDashboardAlertWidgets(requireActivity(), this)
        applicationUsageWidget = UsageWidget(requireActivity(), this)
        usageC = UsageWidget(requireActivity(), this)
        fleetWorkLoadWidget = LogWidget(requireActivity(), this)
        socWidget = SOCWidget(requireActivity())
        variableExpenseWidget = UsageWidget(requireActivity(), this)

        fixedExpenseWidget = UsageWidget(requireActivity(), this)
        costDistributionWidget = CostDistributionWidget(requireActivity(), this)
        fuelVsDistanceWidget = FuelVsDistanceWidget(requireActivity(), this)
        activeELockStatusWidget = ActiveElockWidget(requireActivity())
        eLockBatteryStatusWidget = ElockBatteryStatusWidget(requireActivity())
        eLockViolationWidget = ElockViolationWidget(requireActivity())

        workEfficiencyWidget = WorkEfficiencyWidget(requireActivity())
        adasEventWidget = AdasEventWidget(requireActivity())
        dmsEventWidget = AdasEventWidget(requireActivity())
        fuelPriceWidget = FuelPriceWidget(requireActivity(), this)
        tollTaxWidget = TollTaxWidget(requireActivity())
        statusA = StatusWidget(requireActivity())
        statusB = StatusWidget(requireActivity())
        speedVsDistanceWidgetData = HorizontalBarChartWidget(requireActivity(), this)
        horizontalBarChartWidgetTwo = HorizontalBarChartWidget(requireActivity())
        horizontalBarChartWidgetThree =
            HorizontalBarChartWidget(requireActivity(), this)
        overWeightObjectWidget = ObjectLoadWidget(requireActivity())
        underWeightObjectWidget = ObjectLoadWidget(requireActivity())
        objectWithMaxLoadWidget = HorizontalBarChartWidget(requireActivity(), this)
        objectWithLeastLoadWidget = HorizontalBarChartWidget(requireActivity(), this)
        loadInTransitWidget = LoadInTransitWidget(requireActivity(), this)
        mAlertCountWidget = ObjectAlertCountWidget(requireActivity(), this)
        adasDmsEventDistributionWidget =
            AdasDmsEventDistributionWidget(requireActivity(), this)
        immobilizeWidget = UsageWithTotalWidget(requireActivity(), this)
        // B and C are created without the fragment as listener, while immobilizeWidget
        // receives it.
        immobilizeStatusWidget = UsageWithTotalWidget(requireActivity())
        usageWithTotalC = UsageWithTotalWidget(requireActivity())
        batteryHealthAnalyzerWidget = BatteryHealthAnalyzerWidget(requireActivity())
        inspectionSummaryWidget = InspectionSummaryWidget(requireActivity())
        inspectionSubmissionWidget = InspectionSubmissionWidget(requireActivity())
        // Built for every build here. The jobStatus observer and reloadWidget's case 119 both
        // write to this widget.
        checkPointStatusWidget = JobStatusWidget(requireActivity())
        objectGroupWidget = ObjectGroupWidget(requireActivity())
        onOffJobWidget = OnOffJobWidget(requireActivity())
        onOffJobDistanceWidget = OnOffJobDistanceWidget(requireActivity())
        if ("trakzee".equals("Waste", true)) {
            jobStatusWidget = JobStatusWidget(requireActivity())
            jobStartingStatusWidget = JobStatusWidget(requireActivity())
            wasteCheckPointStatusWidget = JobStatusWidget(requireActivity())
            jobWithMostMissedPointsWidgets = JobWithMostMissedPointsWidgets(requireActivity())
            jobWithMostAlertsWidgets = JobWithMostMissedPointsWidgets(requireActivity())
            progressOfJobsMissedPointsWidgets =
                JobWithMostMissedPointsWidgets(requireActivity(), this)
            unwantedFleetUsageWidgets = UnwantedFleetUsageWidget(requireActivity(), this)
            vehicleHaltAreaWidget = VehicleHaltAreaWidget(requireActivity())
            vehicleRunningStatusWidget = VehicleRuntimeWidget(requireActivity())
        }
        if ("trakzee".equals("school", true)) {
            fleetWorkLoadWidget = LogWidget(requireActivity())
            attendanceWidget = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            vehicleStatusWidget = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            // ObjectLoadWidget is reused here with a callback; overWeightObjectWidget and underWeightObjectWidget above
            // are built without one.
            unplannedTripWidget = ObjectLoadWidget(requireActivity(), this)
            runningTripStatusWidget = RunningTripStatusWidget(requireActivity())
            pickupPointStatusWidget = StatusWidget(requireActivity())
            emergencyTripWidget = ObjectLoadWidget(requireActivity(), this)
            parentLoginStatusWidget = ParentLoginStatusWidget(requireActivity(), this)
            tripNotAllocatedWidget = TripNotAllocatedWidget(requireActivity())
            pointNotAllocatedWidget = TripNotAllocatedWidget(requireActivity())
            changeAcademicYearWidget = ChangeAcademicYearWidget(requireActivity())
            tripFailsWidget = TripFailedWidget(requireActivity(), this)
            tripCompletionRatioWidget = TripCompletionRatioWidget(requireActivity(), this)
            missedStudentPointWidget = MissedStudentPointWidget(requireActivity())
            parentInfoChartWidget = ParentInfoChartWidget(requireActivity())
        }
    }

    private lateinit var wasteCheckPointStatusWidget: JobStatusWidget

    private lateinit var dmsEventWidget: AdasEventWidget
    private lateinit var stateOfHealthWidget: StatusWidget
    private lateinit var batteryTemperatureWidget: StatusWidget
    private lateinit var topFiveFaultInBatteryWidgetData: HorizontalBarChartWidget
    private lateinit var fleetBatteryStatusWidgetData: HorizontalBarChartWidget
    private lateinit var speedVsDistanceWidgetData: HorizontalBarChartWidget
    private lateinit var overWeightObjectWidget: ObjectLoadWidget
    private lateinit var underWeightObjectWidget: ObjectLoadWidget
    private lateinit var objectWithMaxLoadWidget: HorizontalBarChartWidget
    private lateinit var objectWithLeastLoadWidget: HorizontalBarChartWidget
    private lateinit var unwantedFleetUsageWidgets: UnwantedFleetUsageWidget
    private lateinit var vehicleRunningStatusWidget: VehicleRuntimeWidget
    private lateinit var mAlertCountWidget: ObjectAlertCountWidget
    private lateinit var tripVsTimeWidget: LogWidget
    private lateinit var vehicleStatusWidget: VehicleStatusAndAttendanceWidget
    private lateinit var driverStatusWidget: JobStatusWidget
    private lateinit var parentInfoChartWidget: ParentInfoChartWidget
    private lateinit var tripFailsWidget: TripFailedWidget
    private lateinit var activeELockStatusWidget: ActiveElockWidget
    private lateinit var mDashboardViewModel: DashboardViewModel
    private lateinit var eLockBatteryStatusWidget: ElockBatteryStatusWidget
    private lateinit var fleetIdleDashboardWidget: FleetIdleWidget
    /**
     * Per-widget date filters, read from the session in onViewReady and refreshIfStale. When
     * addArrangedWidget finds a widget's entry here, that same object goes into Constants.cache,
     * so handleDateFilterResult's in-place edits show in both places.
     */
    private var filterItems = ArrayList<WidgetRightsItem.WidgetDateFilter>()
    private lateinit var objectModeWidget: ObjectModeWidget
    private lateinit var webMobileUsageWidget: UsageWidget
    private lateinit var deviceVsProjectWidgets: InactiveDevicesWidgets
    private lateinit var objectTypeWidget: ObjectLoadWidget
    private lateinit var faultyDeviceWidget: FaultyDeviceWidget
    private lateinit var modelWiseDeviceWidget: ObjectLoadWidget
    private lateinit var scheduleReportStatusWidget: UsageWidget
    private lateinit var trailerAllocationWidget: ObjectLoadWidget

    /**
     * Adds an arranged widget to the dashboard and loads its data with the widget's own date
     * filter; a sub-category adds its checked widgets. An id this dashboard has no widget for is
     * left out.
     */
    private fun addArrangedWidget(item: WidgetArrangementItem) {
        // A sub-category is never laid out itself. Its children are filtered on rights and check,
        // sorted by index and added one by one, and a nested sub-category recurses again. An empty
        // subWidget list adds nothing.
        if (item.isSubCategory) {
            item.subWidget.filter { it.isRights && it.isCheck }.sortedBy { it.index }.forEach { addArrangedWidget(it) }
            return
        }
        // Ids that widgetView does not map, such as 115 or 130, return here before anything is
        // cached, laid out or loaded. reloadWidget's cases for those ids are therefore not reached
        // from this path.
        val widget = widgetView(item.widgetId) ?: return
        (widget.parent as? ViewGroup)?.removeView(widget)
        binding.linearLayout.addView(widget)
        when (item.widgetId) {
            // The fleet status loads on the timer's next tick (updateFleetStatusWidgetData).
            1 -> firstLoad = true
            // Object mode data is loaded without a date range and gets no Constants.cache entry.
            // Its widget is built with a null listener, so it never opens the date picker that
            // would need one.
            19 -> mDashboardViewModel.getObjectModeData()
            else -> {
                // Example: with no saved entry for id 16, a new filter with defaultDateFilter 1 is
                // used. getDateRangeKeys maps 1 to "today" and getDateRangeLabel maps it to the
                // today label.
                val filter = filterItems.firstOrNull { it.widgetId == item.widgetId }
                    ?: WidgetRightsItem.WidgetDateFilter().apply { widgetId = item.widgetId; defaultDateFilter = 1 }
                // onFilterSelected and handleDateFilterResult read this entry back with !!. A
                // widget can therefore open its date filter only after it has passed through this
                // line.
                Constants.cache[item.widgetId] = filter
                // The range list is expected to hold the start calendar at index 0 and the end
                // calendar at index 1. It is assigned to the shared startDate/endDate that
                // reloadWidget passes to the view model.
                val range = getDateRangeKeys(filter.defaultDateFilter)
                startDate = range[0]
                endDate = range[1]
                // Position 0 is the custom range. getDateRangeKeys sends it to "lastMonth", then
                // each stored bound replaces the computed one only when it is non-zero. Example:
                // startDateTime 0 with a non-zero endDateTime keeps last month's start and takes
                // the stored end.
                if (filter.defaultDateFilter == 0) {
                    startDate.timeInMillis = filter.startDateTime.takeIf { it != 0L } ?: startDate.timeInMillis
                    endDate.timeInMillis = filter.endDateTime.takeIf { it != 0L } ?: endDate.timeInMillis
                }
                // startDate and endDate must be set before this call, because every dated load
                // inside reloadWidget reads them. The returned event name is ignored, so initial
                // loads log no analytics event.
                reloadWidget(item.widgetId, filter, filter.defaultDateFilter)
            }
        }
    }

    /** The view of a widget id, among the widgets every app type builds. */
    private fun widgetView(widgetId: Int): View? = when (widgetId) {
        1 -> statusDashboardWidget
        2 -> fleetUsageDashboardWidget
        3 -> fleetIdleDashboardWidget
        4 -> jobInformationWidget
        13 -> fleetFuelWidget
        15 -> fleetWorkLoadWidget
        16 -> distanceClassificationWidget
        17 -> moreDriverAlertWidget
        18 -> moreVehicleAlertWidget
        19 -> objectModeWidget
        28 -> driverBehaviourWidget
        32 -> smsLogWidget
        33 -> emailLogWidget
        34 -> violationLogWidget
        36 -> dataFrequencyWidget
        40 -> variableExpenseWidget
        41 -> fixedExpenseWidget
        42 -> costDistributionWidget
        89 -> fuelVsDistanceWidget
        102 -> eLockViolationWidget
        103 -> fuelPriceWidget
        132 -> tollTaxWidget
        159 -> speedVsDistanceWidgetData
        165 -> objectWithMaxLoadWidget
        166 -> objectWithLeastLoadWidget
        307 -> adasDmsEventDistributionWidget
        341 -> driverStatusWidget
        342 -> objectGroupWidget
        542 -> batteryHealthAnalyzerWidget
        else -> null
    }

    /** Applies the objects picked for the object widget and loads it again. */
    private fun applyFiltersOnObjectWidgetAndReload(filter: ObjectWidgetV2RequestFilter) {
        // A null object id list becomes an empty string. A null group id list skips setBranchId
        // and keeps the previous branch. The load then uses whatever the view model holds.
        mDashboardViewModel.setSelectedObjectMode(filter.objectIds ?: "")
        filter.objectGroupIds?.let { mDashboardViewModel.setBranchId(it) }
        mDashboardViewModel.loadVehicleRunningStatusWidgetData()
    }

    /**
     * Rebuilds the dashboard from the saved widget arrangement, adding only the
     * widgets the user has rights to and has checked.
     */
    private fun reloadWidgets(isReload: Boolean = false) {
        // When isReload is false or the saved JSON is empty, the current views stay as they are
        // and nothing is reloaded.
        if (isReload && sessionHelper.getDashboardWidgetArrangementJson().isNotEmpty()) {
            binding.linearLayout.removeAllViews()
            // The anonymous TypeToken subclass keeps the generic list type at runtime, which Gson
            // needs to build WidgetArrangementItem elements rather than maps. Malformed JSON makes
            // Gson throw.
            val alWidgetArrangementItem: ArrayList<WidgetArrangementItem> = Gson().fromJson(
                sessionHelper.getDashboardWidgetArrangementJson(),
                object : TypeToken<ArrayList<WidgetArrangementItem>>() {}.type
            )
            // sortBy is stable, so items with equal index keep their JSON order. Lists of zero or
            // one element skip the sort.
            if (alWidgetArrangementItem.size > 1) {
                alWidgetArrangementItem.sortBy { it.index }
            }
            // Only top-level items are filtered here. The children of a sub-category are filtered
            // again inside addArrangedWidget.
            alWidgetArrangementItem.filter {
                it.isRights && it.isCheck
            }.forEach {
                addArrangedWidget(it)
            }
        }
    }

    /**
     * The widgets are laid out first, which starts their loads, and the observers are registered
     * after that. LiveData hands its latest value to a new observer once the view lifecycle is
     * active, so results that arrive in between are still bound.
     */
    private fun setDashboardApiObserver() {
        reloadWidgets(true)

        // setReloadPending(true) runs for every statusDashboardWidget result, Success or Error, before the
        // branch.
        mDashboardViewModel.getFleetStatus().observe(viewLifecycleOwner) { result ->
            firstLoad = true
            // firstLoad is set true for every emission, Success or Error. The timer's next
            // non-null value therefore starts another fleet-status load, which keeps the status
            // refreshing after each result.
            if (result is Result.Success<*>) {
                // Each observer casts Success data to the bean its widget expects; another type
                // throws ClassCastException. Results that are neither Success nor Error, such as a
                // loading state, fall through both branches.
                statusDashboardWidget.setData((result.data as DashboardStatusBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.fleetUsageLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                fleetUsageDashboardWidget.setData((result.data as DashboardFleetUsageBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.pointNotAllocated.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // pointNotAllocated feeds fleetIdleDashboardWidget, the view that widgetView
                // returns for id 3 and that reloadWidget's case 3 puts into its loading state.
                fleetIdleDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getVehicleWidget().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // getVehicleWidget feeds jobInformationWidget, the view for id 4, whose load
                // reloadWidget starts with getJobWidgetData.
                jobInformationWidget.setData((result.data as JobInformationBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        // statusData is one of many streams in this method, among them driver reminders, harsh
        // acceleration, alarms, over speed, night driving and more, that all call
        // alertDashboardWidget.setData. The widget keeps only the last one to arrive.
        mDashboardViewModel.statusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getDriverReminderLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getHarshAccelerationWidgetData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getAlarmWidgetData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.driverWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getOverSpeedLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.fleetMaintenanceReminderLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // fleetMaintenanceReminderLiveData, getVehicleStatusData and getDriverStatusData
                // all write to reminderDashboardWidget. As with the alert widget, the latest
                // result replaces the earlier one.
                reminderDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getVehicleStatusData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                reminderDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getDriverStatusData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                reminderDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.pointAllocation.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // pointAllocation feeds fleetFuelWidget, id 13. reloadWidget loads that widget
                // only when its filter's defaultFilter is 0, so a result may not follow a date
                // change.
                fleetFuelWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.distanceClassificationLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                distanceClassificationWidget.setData((result.data as DistanceClassificationBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFuelData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // objectModeWidget was built in onViewReady with a null second argument, so it
                // cannot call onFilterSelected. This matters because id 19 never gets a
                // Constants.cache entry.
                objectModeWidget.setData(result.data as ObjectModeBean)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.moreVehicleAlertData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // The second argument, 18 here and 17 below, is the same id these views have in
                // widgetView and reloadWidget.
                moreVehicleAlertWidget.bindWidget((result.data as WidgetBean), 18)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.vehicleStatusData2.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                moreDriverAlertWidget.bindWidget((result.data as WidgetBean), 17)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getEventCount().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getHarshBrakingWidgetData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.objectModeData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.fleetWorkLoad.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.fleetRenewal.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.zoneOverSpeedData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.vehicleSummaryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                averageDriveTimeWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getDriverBehaviorData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                driverBehaviourWidget.bindWidget((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getOverstayLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // All four LogWidget streams pass their own widgetId, 32, 33, 34 or 36, matching
                // the reloadWidget cases that start their loads. The widgetId is what tells the
                // shared widget class apart.
                smsLogWidget.setData((result.data as ObjectModeBean), widgetId = 32)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.tripSummaryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                emailLogWidget.setData((result.data as ObjectModeBean), widgetId = 33)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.violationLogData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                violationLogWidget.setData((result.data as ObjectModeBean), widgetId = 34)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.frequencyLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                dataFrequencyWidget.setData((result.data as ObjectModeBean), widgetId = 36)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.haltAreaData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // bindData receives an int array resource and the id 37 alongside the data. The
                // other usage-style widgets below follow the same pattern, each with its own array
                // resource and id.
                webMobileUsageWidget.bindData(
                    result.data as ObjectModeBean,
                    resources.getIntArray(R.array.WebVsMobile),
                    37
                )
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.summaryWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // inactiveDevicesWidgets is nullable, so a Success that arrives while it is unset
                // is dropped by the safe call instead of throwing.
                inactiveDevicesWidgets?.bindData((result.data as ObjectModeBean), 30)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.devicesVsProjectLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                deviceVsProjectWidgets.bindData(result.data as ObjectModeBean, 39)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.objectTypeData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                objectTypeWidget.bindWidget(result.data as WidgetBean, 29)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFaultyDeviceData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                faultyDeviceWidget.setData(result.data as ObjectModeBean)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.idleTimeData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                modelWiseDeviceWidget.bindWidget(result.data as WidgetBean, 27)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.lowBatteryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // adasEventWidget and dmsEventWidget share one class and are told apart by the id
                // passed to bindData, 121 here and 122 for the DMS stream.
                adasEventWidget.bindData((result.data as AdasDmsEventItem), 121)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.dmsEventWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                dmsEventWidget.bindData((result.data as AdasDmsEventItem), 122)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getJobMissedPoints().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                scheduleReportStatusWidget.bindData(
                    result.data as ObjectModeBean,
                    resources.getIntArray(R.array.ScheduleReportStatus),
                    35
                )
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.distributionData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                applicationUsageWidget.bindData(
                    (result.data as ObjectModeBean),
                    resources.getIntArray(R.array.ApplicationUsage),
                    38
                )
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.fleetWorkLoadLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // fleetWorkLoadWidget is bound with id 15, the id reloadWidget uses when it calls
                // loadFleetWorkLoadWidgetData.
                fleetWorkLoadWidget.setData((result.data as ObjectModeBean), true, 15)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFleetReminderLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                socWidget.bindData((result.data as DashboardSOCBean), 87)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.variableExpenseData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // Variable and fixed expense arrive on separate streams. reloadWidget starts both,
                // and cost distribution too, through one getDashboardExpenseWidgetData call that
                // differs only in its last argument: 0, 1 or 2.
                variableExpenseWidget.bindData(
                    (result.data as ObjectModeBean),
                    resources.getIntArray(R.array.VariableExpense),
                    40
                )
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.expenseWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                fixedExpenseWidget.bindData(
                    (result.data as ObjectModeBean),
                    resources.getIntArray(R.array.FixedExpense),
                    41
                )
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.fleetExpenseData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // costDistributionWidget takes bindChart rather than bindData, with id 42, the
                // same id as its reloadWidget case.
                costDistributionWidget.bindChart((result.data as ObjectModeBean), 42)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getTripWidgetData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                fuelVsDistanceWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.activeElockStatusLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                activeELockStatusWidget.setData((result.data as ActiveElockStatusBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.elockBatteryLiveDataGetterAlias.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                eLockBatteryStatusWidget.setData((result.data as ElockBatteryStatusBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.elockViolationWidgetLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // eLockViolationWidget is bound through bindWidget without an id. Its reloadWidget
                // case 102 returns no event name.
                eLockViolationWidget.bindWidget((result.data as ElockViolationBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.runtimeStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                workEfficiencyWidget.bind((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFuelPriceData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                fuelPriceWidget.setData((result.data as FuelPriceItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFleetStatusLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                tollTaxWidget.setData((result.data as TollTaxWidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFuelLevelSummaryData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                stateOfHealthWidget.bindData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.batteryTemperatureData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                batteryTemperatureWidget.bindData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.tripWidgetData2.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // The bar-chart widgets are told apart by the id passed to bindData: 160, 158,
                // 159, 165 and 166 across these observers.
                topFiveFaultInBatteryWidgetData.bindData((result.data as WidgetBean), 160)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.poiOverStayLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                fleetBatteryStatusWidgetData.bindData((result.data as WidgetBean), 158)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getSpeedData2().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                speedVsDistanceWidgetData.bindData((result.data as WidgetBean), 159)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getHarshCorneringLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getIdleAlertLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getAlertData2().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                overWeightObjectWidget.bindWidget((result.data as WidgetBean), 163)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.underWeightLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                underWeightObjectWidget.bindWidget((result.data as WidgetBean), 164)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.vehicleStatus.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // vehicleStatus feeds the max-load chart (165) and alertWidget feeds the
                // least-load chart (166). These match the ids reloadWidget uses for
                // getObjectWithMaxLoad and getObjectWithLeastLoad.
                objectWithMaxLoadWidget.bindData((result.data as WidgetBean), 165)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.alertWidget.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                objectWithLeastLoadWidget.bindData((result.data as WidgetBean), 166)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.activeElockStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                loadInTransitWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getJobStatusLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // jobStatusWidget and jobStartingStatusWidget are lateinit and assigned only in
                // the Waste branches. A Success here reaches setData only after one of those
                // branches has run.
                jobStatusWidget.setData((result.data as JobStatusItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getJobStartingStatus().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                jobStartingStatusWidget.setData((result.data as JobStatusItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.jobStatus.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // The extra true argument sets checkPointStatusWidget apart from the other
                // JobStatusWidget bindings above, which call setData with the item alone.
                checkPointStatusWidget.setData((result.data as JobStatusItem), true)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.jobWithMostMissedPointsData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                jobWithMostMissedPointsWidgets.setData((result.data as JobWithMostMissedPointsItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getDashboardCountLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                jobWithMostAlertsWidgets.setData((result.data as JobWithMostMissedPointsItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.jobsMissedPointLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                progressOfJobsMissedPointsWidgets.setData((result.data as JobWithMostMissedPointsItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.unwantedFleetUsageLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                unwantedFleetUsageWidgets.bindWidgetData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getRunningStatus().observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is Result.Success<*>) {
                // hideProgress runs before the type check, so the progress indicator is dismissed
                // for every emission, including ones that are neither Success nor Error.
                vehicleRunningStatusWidget.setData((result.data as VehicleRuntimeStatusWidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getHaltAreaData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                vehicleHaltAreaWidget.setData((result.data as VehicleHaltAreaWidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getAlertCount().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                mAlertCountWidget.bindWidget((result.data as WidgetBean), 255)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getAlertSummary().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // tripVsTimeWidget is a LogWidget bound with widgetId 168.
                tripVsTimeWidget.setData((result.data as ObjectModeBean), widgetId = 168)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.overviewData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // attendanceWidget (134) and vehicleStatusWidget (138) share
                // VehicleStatusAndAttendanceWidget and are told apart by the id passed to
                // bindWidget.
                attendanceWidget.bindWidget((result.data as WidgetBean), 134)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.temperatureData2.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                vehicleStatusWidget.bindWidget((result.data as WidgetBean), 138)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.unplannedTripLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                unplannedTripWidget.bindWidget((result.data as WidgetBean), 135)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getVehicleLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                runningTripStatusWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.emailLogLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                pickupPointStatusWidget.bindData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getEmergencyTripData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                emergencyTripWidget.bindWidget((result.data as WidgetBean), 133)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.academicYearWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                parentLoginStatusWidget.bindData((result.data as WidgetBean), 297)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.stoppageData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                adasDmsEventDistributionWidget.setData((result.data as DashboardAdasDmsEventDistributionBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getDistanceWidgetData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                // widgetId is passed by name here. The other ObjectLoadWidget bindings pass it
                // positionally.
                trailerAllocationWidget.bindWidget(result.data as WidgetBean, widgetId = 324)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.immobilizeWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                immobilizeWidget.bindWidget(
                    (result.data as WidgetBean),
                    resources.getIntArray(R.array.immobilizeWidget),
                    308
                )
            } else if (result is Result.Error) {
                // On Error both immobilize streams only hide progress and show no error message,
                // unlike the other streams in this method.
                hideProgress()
            }
        }

        mDashboardViewModel.getImmobilizeStatusWidgetData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                immobilizeStatusWidget.bindWidget(
                    (result.data as WidgetBean),
                    resources.getIntArray(R.array.immobilizeStatusWidget),
                    309
                )
            } else if (result is Result.Error) {
                hideProgress()
            }
        }

        mDashboardViewModel.onOffJobLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                onOffJobWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.onOffJobDistanceLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                onOffJobDistanceWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getInspectionSummary().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                inspectionSummaryWidget.setData((result.data as InspectionSummaryBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getVehicleAlertLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                inspectionSubmissionWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getAdasEventItemData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getAdasDistributionData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getFuelWidgetData().observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is Result.Success<*>) {
                // Like the running-status observer, this one hides progress before checking the
                // result type.
                tariffWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.driverLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                driverStatusWidget.setData((result.data as JobStatusItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.objectGroupLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                objectGroupWidget.setData((result.data as JobStatusItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getJobStatusSummary().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                tripNotAllocatedWidget.bindWidget((result.data as WidgetBean), 330)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.pointNotAllocatedLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                pointNotAllocatedWidget.bindWidget((result.data as WidgetBean), 329)
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.academicYearLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                changeAcademicYearWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getTariffLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                tripFailsWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getTemperatureLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                tripCompletionRatioWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.missedStudentWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                missedStudentPointWidget.setData((result.data as WidgetBean))
                // The value is set back to null once it has been bound. The observer then runs
                // again with null and skips both branches, and a later observer on a new view does
                // not bind the same result a second time.
                mDashboardViewModel.missedStudentWidgetData.value = null
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.parentInfoChart.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                parentInfoChartWidget.bindData((result.data as JobStatusItem))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getMileageData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                batteryHealthAnalyzerWidget.setData((result.data as BatteryHealthAnalyzerBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.widgetData.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Success<*> -> {
                    // Unlike the other streams, this one carries a list of spinner items.
                    // addObjectTypes fills the battery health analyzer's object-type choices; the
                    // cast is unchecked, so a wrong element type fails only when an element is
                    // used.
                    batteryHealthAnalyzerWidget.addObjectTypes(it.data as ArrayList<SpinnerItem>)
                }

                is Result.Error -> {
                    it.showResultError(requireActivity())
                }

                else -> {}
            }
        }

        mDashboardViewModel.nightDrivingData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.nonStopDrivingLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }

        mDashboardViewModel.getInactiveAlertLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success<*>) {
                alertDashboardWidget.setData((result.data as WidgetBean))
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }
    }

    private var horizontalBarChartWidget: HorizontalBarChartWidget? = null
    private var logWidget: LogWidget? = null
    private var secondLogWidget: LogWidget? = null
    private var thirdLogWidget: LogWidget? = null
    private var secondUsageWidget: UsageWidget? = null
    private var moreDashboardAlertWidgets: MoreDashboardAlertWidgets? = null
    private var secondMoreDashboardAlertWidgets: MoreDashboardAlertWidgets? = null
    private var inactiveDevicesWidgets: InactiveDevicesWidgets? = null
    private var secondInactiveDevicesWidgets: InactiveDevicesWidgets? = null
    private var statusWidget: StatusWidget? = null
    private var secondStatusWidget: StatusWidget? = null
    private lateinit var statusDashboardWidget: FleetStatusWidget
    private var vehicleStatusAndAttendanceWidget: VehicleStatusAndAttendanceWidget? = null
    private var secondUsageWithTotalWidget: UsageWithTotalWidget? = null
    private var objectLoadWidget: ObjectLoadWidget? = null
    private lateinit var mTimerViewModel: TimerViewModel
    private val onReloadResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The !! requires every RESULT_OK to carry a data Intent. A missing
                // "isReloadWidget" extra defaults to false, and reloadWidgets(false) leaves the
                // layout unchanged.
                val reloadWidget = result.data!!.getBooleanExtra("isReloadWidget", false)
                reloadWidgets(reloadWidget)
            }
        }

    private val onAnnouncementResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only reloads the read status. observeAnnouncementData's observer updates the
                // icon when the new value arrives.
                getAnnouncementViewModel().loadReadStatus()
            }
        }

    // Ticks every 30 seconds; the fleet status is loaded once, on the first tick with a network.
    private fun updateFleetStatusWidgetData() {
        // A non-null value with a network starts the fleet-status load if firstLoad is set, then
        // resets the value to null. That re-runs this observer with null, which is ignored.
        // Without a network the value stays set and is checked again on the next emission.
        mTimerViewModel.elapsedSeconds.observe(viewLifecycleOwner) { elapsed ->
            if (elapsed != null) {
                if (isNetworkAvailable()) {
                    if (firstLoad) {
                        mDashboardViewModel.loadFleetStatusWidgetData()
                        statusDashboardWidget.showLoading()
                        firstLoad = false
                    }
                    // Clearing the value also means a view re-observing later does not see the old
                    // tick and start a load from it.
                    mTimerViewModel.elapsedSeconds.value = null
                }
            }
        }
        // startTimer is called after the observer is registered, so the observer is in place for
        // the first value the timer emits.
        mTimerViewModel.startTimer(0, 30_000)
    }

    /**
     * Reading .value creates the fragment-scoped AnnouncementViewModel on first use and returns
     * the same instance afterwards.
     */
    private fun getAnnouncementViewModel(): AnnouncementViewModel = announcementLazy.value

    /**
     * Maps a date-filter position to a range key for DateUtility.rangeForSunWeekTag. Positions 0
     * and 6, and any unlisted value, fall to "lastMonth"; for 0, addArrangedWidget then overlays
     * the stored custom bounds. Example: 7 gives "lastSevenDays".
     */
    private fun getDateRangeKeys(value: Int): ArrayList<Calendar> {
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
        return DateUtility.rangeForSunWeekTag(rangeKey, requireContext())
    }

    /**
     * Turns a filter index into the partner-type text sent by reloadWidget's case 542: 0 gives
     * internal, 1 gives external, and any other value, negative included, falls back to internal.
     */
    private fun getPartnerTypeLabel(index: Int): String {
        return when (index) {
            0 -> getString(R.string.internal)
            1 -> getString(R.string.external)
            else -> getString(R.string.internal)
        }
    }

    /**
     * Text shown by each widget's updateDateFilter. It follows the same positions as
     * getDateRangeKeys, so 6 and unknown values show last month, matching the range actually
     * loaded. Example: 9 gives the last week label and the "lastWeek" key.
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
     * 0 gives the alert text and 1 the report text. Any other index gives the last month string.
     */
    private fun getAlertReportLabel(index: Int): String = if (index == 0) {
        getString(R.string.alert)
    } else if (index == 1) {
        getString(R.string.report)
    } else {
        getString(R.string.last_month)
    }

    private lateinit var alertDashboardWidget: AlertDashboardWidget
    private lateinit var moreDashboardAlertWidget: MoreDashboardAlertWidgets
    private lateinit var moreVehicleAlertWidget: MoreDashboardAlertWidgets
    private lateinit var moreDriverAlertWidget: MoreDashboardAlertWidgets
    private lateinit var smsLogWidget: LogWidget
    private lateinit var violationLogWidget: LogWidget
    private lateinit var usageSummaryWidget: UsageWidget
    private lateinit var otherMoreDashboardAlertWidget: MoreDashboardAlertWidgets
    private lateinit var eLockViolationWidget: ElockViolationWidget
    private lateinit var fleetUsageDashboardWidget: FleetUsageWidget
    private fun handleDateFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A missing "from" or "to" extra falls back to the current time, so the range
            // collapses toward now rather than keeping the old bound.
            startDate.timeInMillis = result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endDate.timeInMillis = result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            // A missing "datePosition" defaults to 1, the same position addArrangedWidget uses for
            // a widget without a saved filter.
            val datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Requires that addArrangedWidget cached a WidgetDateFilter for selectedWidgetId. A
            // missing entry makes the !! throw NullPointerException, and another type throws
            // ClassCastException.
            val filter = (Constants.cache[selectedWidgetId] as WidgetRightsItem.WidgetDateFilter?)!!
            // The cached filter is changed in place. Where it is also the filterItems entry, both
            // see the new position and bounds before the reload below reads them.
            filter.defaultDateFilter = datePosition
            filter.startDateTime = startDate.timeInMillis
            filter.endDateTime = endDate.timeInMillis

            // datePosition is passed as well as the updated filter because case 103 uses it for
            // updateDateFilterVisibility. Cases that return null, such as 102, 103 and 132, log
            // nothing.
            val eventName = reloadWidget(selectedWidgetId, filter, datePosition)

            if (eventName != null) {
                logFirebaseEvent(eventName, getDateRangeLabel(datePosition))
            }

            // Puts the edited filter back at the position of the entry with the same widgetId,
            // keeping filterItems in step with the cache.
            filterItems[filterItems.indexOfFirst { it.widgetId == filter.widgetId }] = filter
        }
    }

    /**
     * Loads one widget's data for its date filter and shows its loading state; yields the
     * analytics event to log, or null when none is logged.
     */
    private fun reloadWidget(widgetId: Int, filter: WidgetRightsItem.WidgetDateFilter, datePosition: Int): String? {
        // Each dated case passes the filter's position and the shared startDate/endDate to the
        // view model, shows loading, and updates the widget's label. The third updateDateFilter
        // argument is true only when filter.dateFilter is non-empty.
        return when (widgetId) {
        2 -> {
            mDashboardViewModel.loadFleetUsagesWidgetData(filter.defaultDateFilter, startDate, endDate)
            fleetUsageDashboardWidget.showLoading()
            fleetUsageDashboardWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_fleet_usage"
        }
        3 -> {
            mDashboardViewModel.getIdleWidgetData(filter.defaultDateFilter, startDate, endDate)
            fleetIdleDashboardWidget.showLoading()
            fleetIdleDashboardWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_fleet_idle"
        }
        4 -> {
            mDashboardViewModel.getJobWidgetData(filter.defaultDateFilter, startDate, endDate)
            jobInformationWidget.showLoading()
            jobInformationWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_job_information"
        }
        102 -> {
            mDashboardViewModel.getElockViolationWidgetData(filter.defaultDateFilter, startDate, endDate)
            eLockViolationWidget.showLoading()
            eLockViolationWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            // Widget 102 is reloaded like the others but returns null, so handleDateFilterResult
            // logs no analytics event for it.
            null
        }
        103 -> {
            mDashboardViewModel.loadFuelPriceWidget(filter.defaultDateFilter, startDate, endDate)
            fuelPriceWidget.showLoading()
            fuelPriceWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            // The fuel price widget is the only one that also receives the raw datePosition,
            // through updateDateFilterVisibility.
            fuelPriceWidget.updateDateFilterVisibility(datePosition)
            null
        }
        159 -> {
            mDashboardViewModel.loadSpeedVsDistanceWidget(filter.defaultDateFilter, startDate, endDate)
            speedVsDistanceWidgetData.showLoading()
            speedVsDistanceWidgetData.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_speed_vs_distance"
        }
        160 -> {
            mDashboardViewModel.getTopFaultInBatteryData(filter.defaultDateFilter, startDate, endDate)
            topFiveFaultInBatteryWidgetData.showLoading()
            topFiveFaultInBatteryWidgetData.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_top_five_fault_in_battery_widget_id"
        }
        165 -> {
            mDashboardViewModel.getObjectWithMaxLoad(filter.defaultDateFilter, startDate, endDate)
            objectWithMaxLoadWidget.showLoading()
            objectWithMaxLoadWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_object_with_max_load"
        }
        166 -> {
            mDashboardViewModel.getObjectWithLeastLoad(filter.defaultDateFilter, startDate, endDate)
            objectWithLeastLoadWidget.showLoading()
            objectWithLeastLoadWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_object_with_least_load"
        }
        13 -> {
            // The fuel load and its loading state happen only when defaultFilter is 0. The label
            // is updated in every case, and the event name is returned either way.
            if (filter.defaultFilter == 0) {
                mDashboardViewModel.loadFuelWidgetData(filter.defaultDateFilter, filter.defaultFilter, startDate, endDate)
                fleetFuelWidget.showLoading()
            }
            fleetFuelWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_fleet_fuel"
        }
        28 -> {
            mDashboardViewModel.getDriverBehaviorWidgetData(filter.defaultDateFilter, startDate, endDate)
            driverBehaviourWidget.showLoading()
            driverBehaviourWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_driving_behavior"
        }
        36 -> {
            mDashboardViewModel.loadDataFrequency(filter.defaultDateFilter, startDate, endDate)
            dataFrequencyWidget.showLoading()
            dataFrequencyWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_data_frequency"
        }
        89 -> {
            mDashboardViewModel.loadFuelVsDistanceWidget(filter.defaultDateFilter, startDate, endDate)
            fuelVsDistanceWidget.showLoading()
            fuelVsDistanceWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_fuel_vs_distance"
        }
        115 -> {
            mDashboardViewModel.getJobStatusWidgetData(filter.defaultDateFilter, startDate, endDate)
            jobStatusWidget.showLoading()
            jobStatusWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_job_status"
        }
        130 -> {
            // Widgets 130 and 131 load without any date arguments and get no label update. Their
            // data follows the object, branch and status values already set on the view model by
            // the filter callbacks.
            mDashboardViewModel.loadVehicleRunningStatusWidgetData()
            vehicleRunningStatusWidget.showLoading()
            null
        }
        131 -> {
            mDashboardViewModel.loadVehicleHaltAreaWidgetData()
            vehicleHaltAreaWidget.showLoading()
            null
        }
        132 -> {
            mDashboardViewModel.loadTollTaxWidget(filter.defaultDateFilter, startDate, endDate)
            tollTaxWidget.showLoading()
            tollTaxWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            null
        }
        133 -> {
            mDashboardViewModel.loadEmergencyTripWidgetData(filter.defaultDateFilter, startDate, endDate)
            emergencyTripWidget.showLoading()
            emergencyTripWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_emergency_trip"
        }
        134 -> {
            mDashboardViewModel.loadAttendanceWidget(filter.defaultDateFilter, startDate, endDate)
            attendanceWidget.showLoading()
            attendanceWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_attendance"
        }
        135 -> {
            mDashboardViewModel.loadUnplannedTripWidget(filter.defaultDateFilter, startDate, endDate)
            unplannedTripWidget.showLoading()
            unplannedTripWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_unplanned_trip"
        }
        307 -> {
            mDashboardViewModel.loadAdasDmsEventDistributionWidgetData(filter.defaultDateFilter, startDate, endDate, requireActivity())
            adasDmsEventDistributionWidget.showLoading()
            adasDmsEventDistributionWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_adas_dms_event_distribution"
        }
        327 -> {
            mDashboardViewModel.getTripFailureRatioWidgetData(filter.defaultDateFilter, startDate, endDate)
            tripFailsWidget.showLoading()
            tripFailsWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_trip_fail"
        }
        333 -> {
            mDashboardViewModel.getTripCompletionRatioWidgetData(filter.defaultDateFilter, startDate, endDate)
            tripCompletionRatioWidget.showLoading()
            tripCompletionRatioWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_trip_completion_ratio"
        }
        341 -> {
            // Driver status, object group and job starting status (341, 342, 503) load without the
            // date range but still show the date label from the filter.
            mDashboardViewModel.getDriverStatusWidgetData()
            driverStatusWidget.showLoading()
            driverStatusWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_driver_status"
        }
        342 -> {
            mDashboardViewModel.loadObjectGroupWidget()
            objectGroupWidget.showLoading()
            objectGroupWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_object_group"
        }
        503 -> {
            mDashboardViewModel.loadJobStartingStatusWidget()
            jobStartingStatusWidget.showLoading()
            jobStartingStatusWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_job_starting_status"
        }
        542 -> {
            // defaultFilter2 is written into the filter object before the call. Since that object
            // sits in Constants.cache, the value stays "-1" for later reads too.
            filter.defaultFilter2 = "-1"
            mDashboardViewModel.getBatteryHealthAnalyzerWidgetData(getPartnerTypeLabel(filter.defaultFilter), filter.defaultFilter2)
            batteryHealthAnalyzerWidget.showLoading()
            batteryHealthAnalyzerWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_battery_health_analyzer"
        }
        15 -> {
            mDashboardViewModel.loadFleetWorkLoadWidgetData(filter.defaultDateFilter, startDate, endDate)
            fleetWorkLoadWidget.showLoading()
            fleetWorkLoadWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_fleet_workload"
        }
        16 -> {
            mDashboardViewModel.loadDistanceClassification(filter.defaultDateFilter, startDate, endDate)
            distanceClassificationWidget.showLoading()
            distanceClassificationWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_distance_classification"
        }
        17 -> {
            mDashboardViewModel.loadMoreDriverAlerts(filter.defaultDateFilter, startDate, endDate)
            moreDriverAlertWidget.showLoading()
            moreDriverAlertWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_driver_with_more_alerts"
        }
        18 -> {
            mDashboardViewModel.getMoreVehicleAlertData(filter.defaultDateFilter, startDate, endDate)
            moreVehicleAlertWidget.showLoading()
            moreVehicleAlertWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_object_with_more_alerts"
        }
        32 -> {
            mDashboardViewModel.loadSmsLog(filter.defaultDateFilter, startDate, endDate)
            smsLogWidget.showLoading()
            smsLogWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_sms_log"
        }
        33 -> {
            mDashboardViewModel.getEmailLogData(filter.defaultDateFilter, startDate, endDate)
            emailLogWidget.showLoading()
            emailLogWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_email_log"
        }
        34 -> {
            mDashboardViewModel.loadViolationLog(filter.defaultDateFilter, startDate, endDate)
            violationLogWidget.showLoading()
            violationLogWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_violation_log"
        }
        40 -> {
            // The same call serves 40, 41 and 42; the last argument (0, 1 or 2) selects which
            // result the view model fills, and each has its own observer.
            mDashboardViewModel.getDashboardExpenseWidgetData(filter.defaultDateFilter, startDate, endDate, 0)
            variableExpenseWidget.showLoading()
            variableExpenseWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_variable_expense"
        }
        41 -> {
            mDashboardViewModel.getDashboardExpenseWidgetData(filter.defaultDateFilter, startDate, endDate, 1)
            fixedExpenseWidget.showLoading()
            fixedExpenseWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_fixed_expense"
        }
        42 -> {
            mDashboardViewModel.getDashboardExpenseWidgetData(filter.defaultDateFilter, startDate, endDate, 2)
            costDistributionWidget.showLoading()
            costDistributionWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_cost_distribution"
        }
        117 -> {
            mDashboardViewModel.loadProgressOfJobsMissedPoint(filter.defaultDateFilter, startDate, endDate)
            progressOfJobsMissedPointsWidgets.showLoading()
            progressOfJobsMissedPointsWidgets.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_progress_of_jobs_missed_point"
        }
        118 -> {
            mDashboardViewModel.getTodayJobWithMostAlertData(filter.defaultDateFilter, startDate, endDate)
            jobWithMostAlertsWidgets.showLoading()
            jobWithMostAlertsWidgets.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_today_job_with_most_alert"
        }
        119 -> {
            mDashboardViewModel.loadJobStatus(filter.defaultDateFilter, startDate, endDate, 0)
            checkPointStatusWidget.showLoading()
            checkPointStatusWidget.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_job_checkpoint_status"
        }
        120 -> {
            mDashboardViewModel.loadUnwantedFleetUsage(filter.defaultDateFilter, startDate, endDate)
            unwantedFleetUsageWidgets.showLoading()
            unwantedFleetUsageWidgets.updateDateFilter(widgetId, getDateRangeLabel(filter.defaultDateFilter), !filter.dateFilter.isEmpty())
            "dashboard_unwanted_usage"
        }
        310 -> {
            // Cases 310 to 313 load without a date range and skip updateDateFilter, yet still
            // return an event name.
            mDashboardViewModel.loadOnOffJobWidgetData()
            onOffJobWidget.showLoading()
            "dashboard_on_off_job"
        }
        311 -> {
            mDashboardViewModel.loadOnOffJobDistanceWidgetData()
            onOffJobDistanceWidget.showLoading()
            "dashboard_on_off_job_distance"
        }
        312 -> {
            mDashboardViewModel.loadInspectionSummaryWidget()
            inspectionSummaryWidget.showLoading()
            "dashboard_inspection_summary"
        }
        313 -> {
            mDashboardViewModel.loadInspectionSubmissionWidget()
            inspectionSubmissionWidget.showLoading()
            "dashboard_inspection_submission"
        }
        else -> null
    }
    }

    private fun observeAnnouncementData() {
        // A null result is ignored by the let. Success swaps the announcement button icon between
        // read and unread according to isAllAnnouncementRead, and Error shows the message.
        getAnnouncementViewModel().readStatusData.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is Result.Success<*> -> {
                        if ((it.data as AnnouncementReadItem).isAllAnnouncementRead) {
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
                        it.showResultError(requireActivity())
                    }

                    else -> {}
                }
            }
        }
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("3015", "Open")
    }

    /**
     * Sets branch, driver status and object type from the first three id strings. The fourth,
     * statusIds, is not passed on. The running-status load then uses these values.
     */
    override fun onSubmit(
        townIds: String,
        zoneIds: String,
        wardIds: String,
        statusIds: String
    ) {
        mDashboardViewModel.setBranchId(townIds)
        mDashboardViewModel.setSelectedDriverStatus(zoneIds)
        mDashboardViewModel.setSelectedObjectType(wardIds)
        // A new widget replaces the field before the load, so the getRunningStatus observer binds
        // its result into this new instance.
        vehicleRunningStatusWidget = VehicleRuntimeWidget(requireActivity())
        mDashboardViewModel.loadVehicleRunningStatusWidgetData()
        clearNavigation()
    }

    /**
     * Null ids become empty strings before they reach the view model, so a cleared selection is
     * sent as "" rather than null.
     */
    override fun onFilterApplied(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?
    ) {
        mDashboardViewModel.setCompanyId(companyIds ?: "")
        mDashboardViewModel.setBranchId(branchIds ?: "")
        mDashboardViewModel.setSelectedObjectMode(vehicleIds ?: "")
        // Widgets are rebuilt before reloadWidgets lays them out and starts their loads with the
        // new company, branch and vehicle. The 0 emitted afterwards lets the timer observer reload
        // the fleet status if firstLoad is set.
        createWidgets()
        reloadWidgets(true)
        mTimerViewModel.elapsedSeconds.value =
            0L
    }

    private  var activityLauncher :  ActivityResultLauncher<Intent>?= null
    private lateinit var usageWithTotalC: UsageWithTotalWidget

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Clears the date filters left in the shared cache by an earlier view, so onFilterSelected
        // only finds entries that addArrangedWidget adds for this one.
        Constants.cache.clear()
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mDashboardViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        statusDashboardWidget = FleetStatusWidget(requireActivity())
        // Set once here. Because createWidgets never rebuilds statusDashboardWidget, this click
        // handler survives refreshes; a tap navigates to the object status screen with the tapped
        // status.
        statusDashboardWidget.onStatusClick = {
            findNavController().navigateSafely(DashboardFragmentDirections.toObjectStatus().setIsFromDashboard(true).setVehicleStatus(it))
        }
        objectModeWidget = ObjectModeWidget(requireActivity(), null)

        // The value is set before updateFleetStatusWidgetData observes. The observer receives 0
        // once the view is active and, with firstLoad initially true, loads the fleet status
        // straight away.
        mTimerViewModel.elapsedSeconds.value = 0L

        fleetUsageDashboardWidget = FleetUsageWidget(requireActivity(), this)
        fleetIdleDashboardWidget = FleetIdleWidget(requireActivity(), this)
        alertDashboardWidget = AlertDashboardWidget(requireActivity())
        reminderDashboardWidget = ReminderDashboardWidget(requireActivity())
        jobInformationWidget = JobInformationWidget(requireActivity(), this)
        fleetFuelWidget = FleetFuelWidget(requireActivity(), this)
        distanceClassificationWidget = DistanceClassificationWidget(requireActivity(), this)
        moreAlertWidgetA = MoreDashboardAlertWidgets(requireActivity())
        moreAlertsB = MoreDashboardAlertWidgets(requireActivity(), this)
        moreAlertsC = MoreDashboardAlertWidgets(requireActivity(), this)
        averageDriveTimeWidget = AverageDriveTimeWidget(requireActivity())
        driverBehaviourWidget = DriverBehaviourWidget(requireActivity(), this)
        smsLogWidget = LogWidget(requireActivity(), this)
        emailLogWidget = LogWidget(requireActivity(), this)
        violationLogWidget = LogWidget(requireActivity(), this)
        dataFrequencyWidget = LogWidget(requireActivity(), this)
        usageWidget = UsageWidget(requireActivity(), this)
        inactiveDevicesWidgets = InactiveDevicesWidgets(requireActivity())
        secondInactiveDevicesWidgets = InactiveDevicesWidgets(requireActivity())
        moreDriverAlertWidget = MoreDashboardAlertWidgets(requireActivity(), this)
        tripVsTimeWidget = LogWidget(requireActivity(), this)
        moreVehicleAlertWidget = MoreDashboardAlertWidgets(requireActivity(), this)
        applicationUsageWidget = UsageWidget(requireActivity(), this)
        usageC = UsageWidget(requireActivity(), this)
        fleetWorkLoadWidget = LogWidget(requireActivity(), this)
        socWidget = SOCWidget(requireActivity())
        variableExpenseWidget = UsageWidget(requireActivity(), this)
        fixedExpenseWidget = UsageWidget(requireActivity(), this)
        costDistributionWidget = CostDistributionWidget(requireActivity(), this)
        fuelVsDistanceWidget = FuelVsDistanceWidget(requireActivity(), this)
        activeELockStatusWidget = ActiveElockWidget(requireActivity())
        eLockBatteryStatusWidget = ElockBatteryStatusWidget(requireActivity())
        eLockViolationWidget = ElockViolationWidget(requireActivity())
        workEfficiencyWidget = WorkEfficiencyWidget(requireActivity())
        adasEventWidget = AdasEventWidget(requireActivity())
        dmsEventWidget = AdasEventWidget(requireActivity())
        fuelPriceWidget = FuelPriceWidget(requireActivity(), this)
        tollTaxWidget = TollTaxWidget(requireActivity())
        statusA = StatusWidget(requireActivity())
        statusB = StatusWidget(requireActivity())
        speedVsDistanceWidgetData = HorizontalBarChartWidget(requireActivity(), this)
        horizontalBarChartWidgetTwo = HorizontalBarChartWidget(requireActivity())
        horizontalBarChartWidgetThree = HorizontalBarChartWidget(requireActivity(), this)
        overWeightObjectWidget = ObjectLoadWidget(requireActivity())
        underWeightObjectWidget = ObjectLoadWidget(requireActivity())
        objectWithMaxLoadWidget = HorizontalBarChartWidget(requireActivity(), this)
        objectWithLeastLoadWidget = HorizontalBarChartWidget(requireActivity(), this)
        loadInTransitWidget = LoadInTransitWidget(requireActivity(), this)
        mAlertCountWidget = ObjectAlertCountWidget(requireActivity(), this)
        adasDmsEventDistributionWidget = AdasDmsEventDistributionWidget(requireActivity(), this)
        immobilizeWidget = UsageWithTotalWidget(requireActivity(), this)
        immobilizeStatusWidget = UsageWithTotalWidget(requireActivity())
        usageWithTotalC = UsageWithTotalWidget(requireActivity())
        inspectionSummaryWidget = InspectionSummaryWidget(requireActivity())
        inspectionSubmissionWidget = InspectionSubmissionWidget(requireActivity())
        // tariffWidget is the only widget constructed with sessionHelper, and it is built only
        // here, not in createWidgets.
        tariffWidget = TariffWidget(sessionHelper, requireActivity())
        driverStatusWidget = JobStatusWidget(requireActivity())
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
            unwantedFleetUsageWidgets = UnwantedFleetUsageWidget(requireActivity(), this)
            vehicleHaltAreaWidget = VehicleHaltAreaWidget(requireActivity())
            vehicleRunningStatusWidget = VehicleRuntimeWidget(requireActivity())
        }

        if ("trakzee".equals("school", ignoreCase = true)) {
            fleetWorkLoadWidget = LogWidget(requireActivity())
            attendanceWidget = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            vehicleStatusWidget = VehicleStatusAndAttendanceWidget(requireActivity(), this)
            unplannedTripWidget = ObjectLoadWidget(requireActivity(), this)
            runningTripStatusWidget = RunningTripStatusWidget(requireActivity())
            pickupPointStatusWidget = StatusWidget(requireActivity())
            emergencyTripWidget = ObjectLoadWidget(requireActivity(), this)
            parentLoginStatusWidget = ParentLoginStatusWidget(requireActivity(), this)
            tripNotAllocatedWidget = TripNotAllocatedWidget(requireActivity())
            pointNotAllocatedWidget = TripNotAllocatedWidget(requireActivity())
            changeAcademicYearWidget = ChangeAcademicYearWidget(requireActivity())
            tripFailsWidget = TripFailedWidget(requireActivity(), this)
            tripCompletionRatioWidget = TripCompletionRatioWidget(requireActivity(), this)
            missedStudentPointWidget = MissedStudentPointWidget(requireActivity())
            parentInfoChartWidget = ParentInfoChartWidget(requireActivity())
        }

        // Level 5 users on the masrom server cannot edit widgets unless they are sub-users of admin or reseller
        binding.imageButton2.visibility =
            if (sessionHelper.userLevel != 5 || !sessionHelper.getServerName().equals(
                    "masrom",
                    ignoreCase = true
                ) || sessionHelper.getSubUserOf().equals("admin", ignoreCase = true) || sessionHelper.getSubUserOf().equals("reseller", ignoreCase = true)
            ) View.VISIBLE else View.GONE

        // Must run before setDashboardApiObserver, because that method calls reloadWidgets(true),
        // and addArrangedWidget looks up each widget's date filter in this list.
        filterItems = sessionHelper.widgetDateFilter

        setDashboardApiObserver()
        getAnnouncementViewModel().loadAnnouncements()
        observeAnnouncementData()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // refreshIfStale reloads only when more than 30 seconds have passed since
            // lastRefreshTime, and it always stops the spinner.
            refreshIfStale(this)
        }

        binding.imageButton2.setOnClickListener {
            onEditWidgetsClick(it)
        }

        binding.imageButton4.setOnClickListener {
            onFilterClick(it)
        }

        binding.imageButton1.setOnClickListener {
            onAnnouncementsClick(it)
        }

        // The cloud-download button is shown only when the screen-rights list contains that code,
        // and hidden with GONE otherwise.
        binding.imageButton3.visibility =
            if (sessionHelper.getScreenRights().contains("4165")) View.VISIBLE else View.GONE

        binding.imageButton3.setOnClickListener {
            onCloudDownloadSummaryClick(it)
        }

        // Called last, so the fleet-status observer and timer start after the widgets and the
        // other observers exist.
        updateFleetStatusWidgetData()
    }

    override fun onDestroy() {
        // Only editWidgetLauncher and dateFilterLauncher are unregistered here, after the
        // superclass call.
        super.onDestroy()
        editWidgetLauncher?.unregister()
        dateFilterLauncher?.unregister()
    }

    override fun onResume() {
        super.onResume()
        // A new dialog is built on every resume and seeded with the view model's current company,
        // branch and vehicle ids, so it shows the last selection applied through onFilterApplied.
        filterDialog = FilterDialog(
            requireActivity(),
            this,
        )
        filterDialog?.applyInitialSelection(mDashboardViewModel.companyId, mDashboardViewModel.branchId, mDashboardViewModel.vehicleId)
        // Swipe-to-refresh is enabled only between onResume and onPause, so no refresh can start
        // while the fragment is paused.
        binding?.swipeRefreshLayout?.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding?.swipeRefreshLayout?.isEnabled = false
    }

    override fun onFilterSelected(widgetId: Int) {
        // Stored before the picker is launched, because dateFilterLauncher's result is applied to
        // this id through handleDateFilterResult.
        selectedWidgetId = widgetId
        val intent = Intent(context, ReportDateDialogFilter::class.java).apply {
            // Passes the shared startDate/endDate as they stand, meaning the range last set by
            // addArrangedWidget or handleDateFilterResult, not necessarily this widget's range.
            putExtra("from", startDate.timeInMillis)
            putExtra("to", endDate.timeInMillis)
            putExtra("showTime", false)
            putExtra("showInterval", false)
            putExtra("playbackDateRange", false)
            // The widget's date filter, which addArrangedWidget keeps in Constants.cache.
            putExtra("dashboardDateRange", (Constants.cache.get(selectedWidgetId)!! as WidgetRightsItem.WidgetDateFilter).dateFilter)
            putExtra("isFromSingleVehicle", false)
            putExtra("datePosition", (Constants.cache.get(selectedWidgetId)!! as WidgetRightsItem.WidgetDateFilter).defaultDateFilter)
        }
        // The picker's RESULT_OK comes back through dateFilterLauncher, which resets
        // lastRefreshTime and calls handleDateFilterResult.
        dateFilterLauncher.launch(intent)
    }

    override fun getReportTag(): String = "dashboard"

}
