package welratec.trakzee.fragment.dashboard

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetArrangementItem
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
import welratec.trakzee.widget.dashboard.AverageDriveTimeWidget
import welratec.trakzee.widget.dashboard.ChangeAcademicYearWidget
import welratec.trakzee.widget.dashboard.CostDistributionWidget
import welratec.trakzee.widget.dashboard.ElockBatteryStatusWidget
import welratec.trakzee.widget.dashboard.FleetIdleWidget
import welratec.trakzee.widget.dashboard.FuelPriceWidget
import welratec.trakzee.widget.dashboard.FuelVsDistanceWidget
import welratec.trakzee.widget.dashboard.HorizontalBarChartWidget
import welratec.trakzee.widget.dashboard.InspectionSubmissionWidget
import welratec.trakzee.widget.dashboard.InspectionSummaryWidget
import welratec.trakzee.widget.dashboard.JobStatusWidget
import welratec.trakzee.widget.dashboard.JobWithMostMissedPointsWidgets
import welratec.trakzee.widget.dashboard.LoadInTransitWidget
import welratec.trakzee.widget.dashboard.LogWidget
import welratec.trakzee.widget.dashboard.MissedStudentPointWidget
import welratec.trakzee.widget.dashboard.ObjectAlertCountWidget
import welratec.trakzee.widget.dashboard.ObjectGroupWidget
import welratec.trakzee.widget.dashboard.ObjectLoadWidget
import welratec.trakzee.widget.dashboard.OnOffJobDistanceWidget
import welratec.trakzee.widget.dashboard.OnOffJobWidget
import welratec.trakzee.widget.dashboard.ParentInfoChartWidget
import welratec.trakzee.widget.dashboard.ParentLoginStatusWidget
import welratec.trakzee.widget.dashboard.RunningTripStatusWidget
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
 * Dashboard screen that lays out user-arranged widgets and feeds each one from its own
 * DashboardViewModel stream. It also serves as the callback target for both filter dialogs and the
 * filter-selection interface.
 */
class DashboardFragment : BaseFragment<FragmentDashboardCustomizeBinding>(), FilterDialog.FilterClickIntegration,
    FilterDialogVehicleRunningStatusWidget.FilterClickIntegration,
    OpenFilterSelectionCallback {

    companion object

    private lateinit var immobilizeWidget: UsageWithTotalWidget
    private lateinit var immobilizeStatusWidget: UsageWithTotalWidget
    /**
     * 0 is the "no dashboard selected" value checked when the edit screen returns.
     */
    private var selectedWidgetId: Int = 0
    private lateinit var adasEventWidget: AdasEventWidget
    private lateinit var mainViewModel: MainViewModel
    private lateinit var dmsEventWidget: AdasEventWidget
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var fuelPriceWidget: FuelPriceWidget
    private lateinit var tollTaxWidget: TollTaxWidget
    private lateinit var vehicleRunningStatusFilter: FilterDialogVehicleRunningStatusWidget
    private lateinit var stateOfHealthWidget: StatusWidget
    private lateinit var batteryTemperatureWidget: StatusWidget
    private lateinit var topFiveFaultInBatteryWidgetData: HorizontalBarChartWidget
    private lateinit var fleetBatteryStatusWidgetData: HorizontalBarChartWidget
    private lateinit var averageDriveTimeWidget: AverageDriveTimeWidget
    private lateinit var speedVsDistanceWidgetData: HorizontalBarChartWidget
    private lateinit var overWeightObjectWidget: ObjectLoadWidget
    private lateinit var underWeightObjectWidget: ObjectLoadWidget
    private lateinit var objectWithMaxLoadWidget: HorizontalBarChartWidget
    private lateinit var objectWithLeastLoadWidget: HorizontalBarChartWidget
    private lateinit var loadInTransitWidget: LoadInTransitWidget
    private lateinit var jobStatusWidget: JobStatusWidget
    private lateinit var jobStartingStatusWidget: JobStatusWidget
    private lateinit var checkPointStatusWidget: JobStatusWidget
    private lateinit var applicationUsageWidget: UsageWidget
    private lateinit var jobWithMostMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var jobWithMostAlertsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var progressOfJobsMissedPointsWidgets: JobWithMostMissedPointsWidgets
    private lateinit var unwantedFleetUsageWidgets: UnwantedFleetUsageWidget
    private lateinit var vehicleHaltAreaWidget: VehicleHaltAreaWidget
    private lateinit var vehicleRunningStatusWidget: VehicleRuntimeWidget
    private lateinit var mAlertCountWidget: ObjectAlertCountWidget
    private lateinit var adasDmsEventDistributionWidget: AdasDmsEventDistributionWidget
    private lateinit var tripVsTimeWidget: LogWidget
    private lateinit var attendanceWidget: VehicleStatusAndAttendanceWidget
    private lateinit var vehicleStatusWidget: VehicleStatusAndAttendanceWidget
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
    private lateinit var tariffWidget: TariffWidget
    private lateinit var driverStatusWidget: JobStatusWidget
    private lateinit var objectGroupWidget: ObjectGroupWidget
    private lateinit var parentInfoChartWidget: ParentInfoChartWidget
    private lateinit var tripNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var fixedExpenseWidget: UsageWidget
    private lateinit var pointNotAllocatedWidget: TripNotAllocatedWidget
    private lateinit var costDistributionWidget: CostDistributionWidget
    private lateinit var changeAcademicYearWidget: ChangeAcademicYearWidget
    private lateinit var fuelVsDistanceWidget: FuelVsDistanceWidget
    private lateinit var tripFailsWidget: TripFailedWidget
    private lateinit var activeELockStatusWidget: ActiveElockWidget
    private lateinit var tripCompletionRatioWidget: TripCompletionRatioWidget
    private lateinit var mDashboardViewModel: DashboardViewModel
    private lateinit var eLockBatteryStatusWidget: ElockBatteryStatusWidget
    private lateinit var missedStudentPointWidget: MissedStudentPointWidget
    private lateinit var batteryHealthAnalyzerWidget: BatteryHealthAnalyzerWidget
    private lateinit var fleetIdleDashboardWidget: FleetIdleWidget
    private lateinit var workEfficiencyWidget: WorkEfficiencyWidget
    /**
     * Timestamp in milliseconds as a Long; 0 is both its start value and the value it is reset to
     * after an edit or date-filter result.
     */
    private var lastRefreshTime = 0L
    private lateinit var filterDialog: FilterDialog
    private var filterItems = ArrayList<Any>()
    private var firstLoad = true

    /**
     * The announcement view is inserted at index 0, so it sits above every other child of
     * linearLayout. Its fixed id lets it be looked up later.
     */
    private val announcementLazy = viewBinding({ requireActivity() }, {
        it.linearLayout.addView(
            AnnouncementView(requireContext(), null).apply {
                id = R.id.announcement_view
            }, 0
        )
    })

    /**
     * Only RESULT_OK triggers a reload; a cancelled edit leaves the dashboard as it is.
     */
    private val editWidgetLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // lastRefreshTime goes back to its initial 0 whenever an edit or date-filter screen
            // returns OK.
            lastRefreshTime = 0
            // A selectedWidgetId of 0 (its initial value) means no dashboard is selected. In that
            // case the saved arrangement is rebuilt locally. Any other id makes mainViewModel
            // fetch the filter list for that dashboard instead.
            if (selectedWidgetId != 0) {
                mainViewModel.getFilterList(dashboardId = selectedWidgetId)
            } else {
                reloadWidgets(true)
            }
        }
    }

    /**
     * On RESULT_OK the date range is assumed to have changed, so the APIs are called again; a
     * cancel leaves the data unchanged.
     */
    private val dateFilterLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            lastRefreshTime = 0
            reloadApi()
        }
    }

    /**
     * This handles the object selection made from the vehicle running status filter. Only the
     * object widget is reloaded, not the whole dashboard.
     */
    private val activityLauncher2 =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // If the result carries no ArrayList<String> extra, neither the filter view nor
                // the widgets are touched.
                it.data?.extra<ArrayList<String>>()?.also { selectedIds ->
                    vehicleRunningStatusFilter.updateView(selectedIds)
                    // The filter view is updated first. The request then reads selectedIds and
                    // selectedGroupIds from that same filter object. Group ids are sent only while
                    // CustomCheckBoxTwoStatusData.selectedLeftGroupId is null or empty; otherwise
                    // objectGroupIds is null.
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
     * Rebuilds the dashboard from the saved widget arrangement, adding only the
     * widgets the user has rights to and has checked.
     */
    private fun reloadWidgets(isReload: Boolean = false) {
        // This does nothing when called with the default isReload = false or when the stored
        // arrangement string is empty. The current views then stay exactly as they are.
        if (isReload && helper.dashboardWidgetArrangement.isNotEmpty()) {
            // Views are cleared before re-adding, so repeated reloads never stack a second copy of
            // each widget in linearLayout.
            binding.linearLayout.removeAllViews()
            // The TypeToken keeps the generic element type, so Gson builds WidgetArrangementItem
            // objects rather than maps. Malformed JSON makes Gson throw JsonSyntaxException here.
            val alWidgetArrangementItem: ArrayList<WidgetArrangementItem> = Gson().fromJson(
                helper.dashboardWidgetArrangement,
                object : TypeToken<ArrayList<WidgetArrangementItem>>() {}.type
            )
            // sortBy is stable, so items that share an order value keep their stored relative
            // order. A list of 0 or 1 items needs no sort.
            if (alWidgetArrangementItem.size > 1) {
                alWidgetArrangementItem.sortBy { it.order }
            }
            // An item is shown only when both isRights and isCheck are true. Filtering runs after
            // sorting, so addArrangedWidget is called in ascending order, and that sets the
            // on-screen order. For example, orders [3, 1, 2] with item 1 unchecked add 2 then 3.
            alWidgetArrangementItem.filter {
                it.isRights && it.isCheck
            }.forEach {
                addArrangedWidget(it)
            }
        }
    }

    /**
     * The widgets are rebuilt before any observer is registered. A LiveData that already holds a
     * value delivers it to a new observer as soon as the owner is started, and every observer
     * below writes into a lateinit widget field. Reading such a field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private fun setDashboardApiObserver() {
        // With isReload true, the arrangement is parsed and laid out again each time observers are
        // set up, even if the view already held widgets.
        reloadWidgets(true)

        // setReloadPending(true) runs for every fleetStatus result, Success or Error, before the
        // branch.
        mDashboardViewModel.fleetStatus.observe(viewLifecycleOwner) { result ->
            setReloadPending(true)
            // Every observer follows the same pattern: Success goes to one widget, Error goes to
            // showResultError, and any other Result subtype is ignored.
            if (result is Result.Success) {
                statusDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and never write into a detached widget.
        mDashboardViewModel.temperatureData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fleetUsageDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.pointNotAllocated.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fleetIdleDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleWidget.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                jobInformationWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.statusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // alertDashboardWidget is fed by many streams in this method. Each Success from
                // any of them calls setData again with that stream's data.
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.driverReminderLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.alarmWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.driverWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.overSpeedLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.reminderAlertLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                reminderDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                reminderDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.driverStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                reminderDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.pointAllocation.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fleetFuelWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.distanceClassificationData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                distanceClassificationWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fuelData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // The fixed number passed with the data is handed to the widget unchanged. The
                // same pattern repeats for the other bind and setData calls that take a widget id.
                objectModeWidget.bindWidget(result.data, 19)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.runningStatus.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                moreVehicleAlertWidget.bindWidget(result.data, 18)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleStatusData2.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                moreDriverAlertWidget.bindWidget(result.data, 17)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.eventCount.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.zoneData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.objectModeData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fleetWorkLoad.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fleetRenewal.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.zoneOverSpeedData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleSummaryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                averageDriveTimeWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.driverBehaviorData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                driverBehaviourWidget.bindWidget(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.overstayLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                smsLogWidget.setData(result.data, widgetId = 32)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.tripSummaryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                emailLogWidget.setData(result.data, widgetId = 33)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.overSpeedData2.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                violationLogWidget.setData(result.data, widgetId = 34)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.dataFrequencyLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                dataFrequencyWidget.setData(result.data, widgetId = 36)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.haltAreaData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // The int array is read from resources on each Success and passed with the data
                // and the widget id.
                webMobileUsageWidget.bindData(
                    result.data,
                    resources.getIntArray(R.array.WebVsMobile),
                    37
                )
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.attendanceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                inactiveDevicesWidgets.bindData(result.data, 30)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.deviceVsProjectData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                deviceVsProjectWidgets.bindData(result.data, 39)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.objectTypeData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                objectTypeWidget.bindWidget(result.data, 29)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.faultyDeviceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                faultyDeviceWidget.setData(result.data, widgetId = 31)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.modelWiseDeviceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                modelWiseDeviceWidget.bindWidget(result.data, 27)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.adasEventItemData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                adasEventWidget.bindData(result.data, 121)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.dmsEventData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                dmsEventWidget.bindData(result.data, 122)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.scheduleReportStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                scheduleReportStatusWidget.bindData(
                    result.data,
                    resources.getIntArray(R.array.ScheduleReportStatus),
                    35
                )
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.applicationUsageData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                applicationUsageWidget.bindData(
                    result.data,
                    resources.getIntArray(R.array.ApplicationUsage),
                    38
                )
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fleetWorkLoadData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fleetWorkLoadWidget.setData(result.data, true, 15)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.socData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                socWidget.bindData(result.data, 87)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.variableExpenseData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                variableExpenseWidget.bindData(
                    result.data,
                    resources.getIntArray(R.array.VariableExpense),
                    40
                )
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fixedExpenseData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fixedExpenseWidget.bindData(
                    result.data,
                    resources.getIntArray(R.array.FixedExpense),
                    41
                )
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.costDistributionData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                costDistributionWidget.bindChart(result.data, 42)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fuelVsDistanceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fuelVsDistanceWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.activeElockStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                activeELockStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.elockBatteryStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                eLockBatteryStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.elockViolationData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                eLockViolationWidget.bindWidget(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.workEfficiencyData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                workEfficiencyWidget.bind(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fuelPriceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fuelPriceWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.tollTaxData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                tollTaxWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.batteryHealthData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                stateOfHealthWidget.bindData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.batteryTemperatureData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                batteryTemperatureWidget.bindData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.topFaultInBatteryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                topFiveFaultInBatteryWidgetData.bindData(result.data, 160)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.fleetBatteryStatusData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                fleetBatteryStatusWidgetData.bindData(result.data, 158)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.speedVsDistanceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                speedVsDistanceWidgetData.bindData(result.data, 159)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.alertData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.alertData2.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.underWeightData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                overWeightObjectWidget.bindWidget(result.data, 163)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.underWeightObjectData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                underWeightObjectWidget.bindWidget(result.data, 164)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.objectWithMaxLoadData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                objectWithMaxLoadWidget.bindData(result.data, 165)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.objectWithLeastLoadData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                objectWithLeastLoadWidget.bindData(result.data, 166)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.loadInTransitLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                loadInTransitWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.jobStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                jobStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.jobStartingStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                jobStartingStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.checkPointStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                checkPointStatusWidget.setData(result.data, true)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.jobMissedPointsLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                jobWithMostMissedPointsWidgets.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.jobAlertsLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                jobWithMostAlertsWidgets.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.progressOfJobsLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                progressOfJobsMissedPointsWidgets.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.unwantedFleetUsageData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                unwantedFleetUsageWidgets.bindWidgetData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        // hideLoading runs on every result here, error included. A failed vehicle-runtime request
        // therefore still clears the loading state.
        mDashboardViewModel.vehicleRuntimeLive.observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result is Result.Success) {
                vehicleRunningStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleHaltAreaLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                vehicleHaltAreaWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.alertCount.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                mAlertCountWidget.bindWidget(result.data, 255)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.tripVsTimeData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                tripVsTimeWidget.setData(result.data, widgetId = 168)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.topAlertLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                attendanceWidget.bindWidget(result.data, 134)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.vehicleStatusAttendanceData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                vehicleStatusWidget.bindWidget(result.data, 138)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.unplannedTripLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                unplannedTripWidget.bindWidget(result.data, 135)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.runningTripStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                runningTripStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.pickupPointStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                pickupPointStatusWidget.bindData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.emergencyTripData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                emergencyTripWidget.bindWidget(result.data, 133)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.parentLoginStatusLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                parentLoginStatusWidget.bindData(result.data, 297)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.adasDistributionData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                adasDmsEventDistributionWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.trailerAllocationData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                trailerAllocationWidget.bindWidget(result.data, widgetId = 324)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.immobilizeWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                immobilizeWidget.bindWidget(
                    result.data,
                    resources.getIntArray(R.array.immobilizeWidget),
                    308
                )
            } else if (result is Result.Error) {
                // The immobilize streams differ from the rest: an Error here calls
                // hideLoadingError and never showResultError.
                hideLoadingError()
            }
        }

        mDashboardViewModel.immobilizeStatusWidgetData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                immobilizeStatusWidget.bindWidget(
                    result.data,
                    resources.getIntArray(R.array.immobilizeStatusWidget),
                    309
                )
            } else if (result is Result.Error) {
                // Same error path as immobilizeWidgetData: hideLoadingError only.
                hideLoadingError()
            }
        }

        mDashboardViewModel.onOffJobLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                onOffJobWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.onOffJobDistanceLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                onOffJobDistanceWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.inspectionSummaryData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                inspectionSummaryWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.inspectionSubmissionData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                inspectionSubmissionWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.adasEventItemLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.adasDmsLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        // As with vehicleRuntimeLive, loading is hidden whatever the outcome, before the tariff
        // data or error is handled.
        mDashboardViewModel.fleetStatusLive.observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result is Result.Success) {
                tariffWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.driverLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                driverStatusWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.objectGroupLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                objectGroupWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.tripNotAllocatedLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                tripNotAllocatedWidget.bindWidget(result.data, 330)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.pointNotAllocatedLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                pointNotAllocatedWidget.bindWidget(result.data, 329)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.changeAcademicYearData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                changeAcademicYearWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.tripFailedLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                tripFailsWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.tripCompletionRatioLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                tripCompletionRatioWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        // missedStudentLive is the only stream whose observer calls back into its own LiveData
        // after a Success.
        mDashboardViewModel.missedStudentLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                missedStudentPointWidget.setData(result.data)
                // Runs only after the Success data has been handed to the widget.
                mDashboardViewModel.missedStudentLive.o(null)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.parentInfoChartLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                parentInfoChartWidget.bindData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.batteryHealthAnalyzerData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                batteryHealthAnalyzerWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.spinnerItemsData.observe(viewLifecycleOwner) {
            // Loading is hidden for any result, before the when; a result that is neither Success
            // nor Error only hides loading.
            hideLoading()
            // This when is a statement and is not exhaustive: Result subtypes other than Success
            // and Error fall through with no action.
            when (it) {
                is Result.Success -> {
                    batteryHealthAnalyzerWidget.addObjectTypes(it.data)
                }

                is Result.Error -> {
                    showResultError(it, requireActivity())
                }
            }
        }

        mDashboardViewModel.additionalAlertData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.extraAlertData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }

        mDashboardViewModel.otherAlertData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                alertDashboardWidget.setData(result.data)
            } else if (result is Result.Error) {
                showResultError(result, requireActivity())
            }
        }
    }
}
