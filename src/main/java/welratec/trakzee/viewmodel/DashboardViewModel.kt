/*
 * Runs the dashboard's widgets. Each load method builds a request body from the session user, the
 * date range it is given and the current filter fields, calls one endpoint of the VTS service, and
 * publishes a single Result on a MutableLiveData that the screen observes. companyId, branchId and
 * the vehicle filter (selectedObjectMode, read through vehicleId) are plain fields. They are read
 * only when a request body is built, so their setters must run before the loaders they should
 * affect. Many accessor methods and getter properties return a holder under a different name, so a
 * widget must observe the holder its own loader writes. Every loader runs in viewModelScope and
 * catches any Exception as Result.Error; most also turn a failed response, or a success with no
 * data, into Result.Error with the response message, while a few hand that choice to toResult() or
 * skip publishing on an empty success.
 */
package welratec.trakzee.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.remote.ApiResponse

/**
 * Each fetch method launches its own coroutine and reports into a single LiveData, never to the
 * caller. Success carries the response data; any failure becomes Result.Error.
 *
 * Each widget gets its own LiveData, so one widget's failure never overwrites another's result.
 *
 * Each loader launches in viewModelScope, so a pending request is cancelled when this ViewModel is
 * cleared, and each outcome is posted as a Result rather than thrown.
 *
 * ViewModel for the dashboard.
 * Handles widget data loading and state management for dashboard widgets
 *
 * Each widget request runs in viewModelScope and ends by posting one Result, Success or Error, to
 * that widget's LiveData.
 *
 * Each widget loads on its own call, and every outcome, failures included, reaches observers as a
 * posted Result rather than a thrown exception.
 *
 * Each loader launches in viewModelScope, so a request still in flight is cancelled when this view
 * model is cleared. Every outcome is published as a Result on that widget's LiveData.
 *
 * Each load call sends one request from viewModelScope, so it is cancelled when the ViewModel is
 * cleared. It sets its LiveData only once, to Result.Success or Result.Error, with no loading
 * state in between.
 *
 * Holds one LiveData of Result<WidgetBean> per dashboard widget. Each load call launches in
 * viewModelScope, so pending requests are cancelled when the ViewModel is cleared, and each
 * completed call posts exactly one Success or Error.
 *
 * Each fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and it
 * starts on the main dispatcher, which lets it assign LiveData.value directly rather than through
 * postValue.
 *
 * Loads dashboard widgets. Each load posts one Result, either Success or Error, to a
 * MutableLiveData<Any?>, so observers must check and cast the value.
 *
 * Holds one LiveData per dashboard widget. Each fetch method sends one request and publishes
 * either Success or Error to a single LiveData.
 *
 * Holds one LiveData per dashboard widget. Each loader posts either a Result.Success or a
 * Result.Error to its own LiveData, and a thrown Exception is caught and posted as an error
 * instead of propagating. selectedObjectMode (default "0") is sent as the vehicle id in every
 * request, so set it before calling a loader.
 *
 * Holds one LiveData per dashboard widget, so each widget loads and fails on its own. All loads
 * run in viewModelScope and are cancelled when the ViewModel is cleared.
 *
 * Holds one LiveData per dashboard widget. Each load method writes its result to a single stream,
 * so the UI observes one stream per widget and gets either Success with non-null data or Error.
 */
class DashboardViewModel : BaseViewModel() {
    companion object

    /**
     * The JvmName gives this property's JVM getter a name other than getVehicleCount, which the
     * getVehicleCount() accessor below already uses. saveUserFeedback publishes the feedback
     * outcome here.
     */
    @get:JvmName("vehicleCountStream")
    private val vehicleCount = MutableLiveData<Result<Any>>()
    /**
     * tripSummaryLiveData returns this holder. getEmailLogData writes tripSummaryData, which is a
     * different object, so observers of tripSummaryLiveData do not receive the email log result.
     */
    private val userIdData = MutableLiveData<Result<Any>>()
    val objectGroupData = MutableLiveData<Any>()
    val companyData = MutableLiveData<Any>()
    /**
     * getBranchData() returns this holder as MutableLiveData<Result<*>>.
     */
    private val branchData = MutableLiveData<Result<*>>()
    private val vehicleData = MutableLiveData<Any>()
    private val driverData = MutableLiveData<Any>()
    private val temperatureData = MutableLiveData<Any>()
    private val totalObjects = MutableLiveData<Any>()
    /**
     * This holder has two writers. getFleetRenewalReminderWidgetData posts here directly, and
     * getObjectWithMaxLoad writes here through the vehicleStatus getter. When both run, observers
     * keep whichever result arrives last.
     */
    private val vehicleStatusData = MutableLiveData<Result<*>>()
    /**
     * getOverWeightWidgetData posts into this holder, and getAlertData2() returns it.
     */
    private val alertData = MutableLiveData<Result<*>>()
    private val alertData2 = MutableLiveData<Any>()
    /**
     * getOverstayData posts its outcome here, even though getOverstayLiveData() returns
     * devicesData.
     */
    private val speedData = MutableLiveData<Any>()
    val ignitionData = MutableLiveData<Any>()
    private val distanceData = MutableLiveData<Any>()
    val distanceData2 = MutableLiveData<Any>()
    /**
     * fleetWorkLoad is initialised to this same instance, and loadSeatBeltWidgetData posts through
     * that alias. Observing either name gives the same stream.
     */
    private val distanceData3 = MutableLiveData<Result<Any>>()
    /**
     * getDriverStatusData() returns this holder, and getFleetDriverReminderWidgetData posts into
     * it through that accessor.
     */
    private val alarmData = MutableLiveData<Result<*>>()
    /**
     * getDriverSummary() returns this holder.
     */
    private val driverSummaryData = MutableLiveData<Any?>()

    val driverScoreData = MutableLiveData<Any>()
    private val frequencyData = MutableLiveData<Any>()
    /**
     * getOverstayLiveData() returns this holder, and loadSmsLog writes the SMS log result into it.
     */
    private val devicesData = MutableLiveData<Any>()

    /**
     * loadModelWiseDeviceWidget assigns its outcome here.
     */
    val idleTimeData = MutableLiveData<Any>()
    /**
     * getFuelPriceData() returns this holder, and loadFuelPriceWidget fills it.
     */
    private val alertCountData = MutableLiveData<Result<*>>()

    /**
     * getDistanceWidgetData() returns this holder, and getTrailerAllocationWidgetData writes into
     * it.
     */
    private val distanceWidgetData = MutableLiveData<Any?>()
    private val historyActivityData = MutableLiveData<Any>()
    private val speedReportData = MutableLiveData<Any>()
    private val stoppageWidgetData = MutableLiveData<Any>()
    private val stoppageWidgetListData = MutableLiveData<Any>()
    /**
     * summaryWidgetData returns this holder, and getInactiveDeviceData writes the inactive device
     * result here.
     */
    val odometerData = MutableLiveData<Any?>()
    /**
     * The zoneOverSpeedData getter and getCheckpointStatusData() both return this object.
     * getZoneOverSpeedWidgetData publishes into it.
     */
    private val checkpointStatusData = MutableLiveData<Any>()
    val doorWidgetData = MutableLiveData<Any>()
    private val inactiveAlertLiveData = MutableLiveData<Result<Any>>()
    /**
     * getEmailLogData writes here. tripSummaryLiveData does not return this field, so observe it
     * directly.
     */
    val tripSummaryData = MutableLiveData<Result<Any>>()
    /**
     * getAlarmWidgetData() returns this holder, and getStayAwayZoneWidgetData writes into it.
     */
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    /**
     * getAlertSummary() returns this holder.
     */
    private val alertSummaryData = MutableLiveData<Any?>()

    /**
     * getFleetStatusLiveData() returns this holder, and loadTollTaxWidget posts the toll tax
     * result into it.
     */
    private val fleetStatusData = MutableLiveData<Result<Any>>()
    /**
     * getFleetStatus() exposes this holder, and loadFleetStatusWidgetData fills it. It is typed to
     * DashboardStatusBean, so a Success here always carries that bean.
     */
    private val fleetStatus = MutableLiveData<Result<DashboardStatusBean>>()
    private val adasEventItemData = MutableLiveData<Any>()
    /**
     * getOverWeightLiveData() returns this holder, and loadFaultyBatteryData writes through it.
     * The over-weight loader itself posts to alertData.
     */
    private val alertCountData2 = MutableLiveData<Any>()
    private val eventCount = MutableLiveData<Any>()

    /**
     * getTripReportData() returns this holder.
     */
    val fleetStatusLive = MutableLiveData<Result<*>>()
    private val inspectionSummaryData = MutableLiveData<Any?>()

    private val userId = MutableLiveData<Any>()
    private val vehicleCount2 = MutableLiveData<Any>()
    private val alertCount = MutableLiveData<Any>()
    /**
     * getSpeedData2() returns this holder, and loadSpeedVsDistanceWidget posts into it.
     */
    private val idleTimeData2 = MutableLiveData<Result<*>>()
    /**
     * loadOverSpeedWidgetData declares a local with this same name, so that loader does not touch
     * this property.
     */
    val overSpeedData = MutableLiveData<Any>()
    /**
     * getOverSpeedLiveData() returns this holder, and getTemperatureWidgetData writes the
     * temperature result here.
     */
    private val overSpeedData2 = MutableLiveData<Result<Any>>()
    val violationLogData = MutableLiveData<Result<Any>>()
    /**
     * getFleetReminderLiveData() returns this holder, and loadSocWidget writes into it.
     */
    val alertSummaryData2 = MutableLiveData<Any>()
    private val driverStatusData = MutableLiveData<Any>()
    /**
     * tripWidgetData2 returns this holder, and getTopFaultInBatteryData publishes the battery
     * fault result into it.
     */
    private val inactiveDeviceCountLiveData = MutableLiveData<Any?>()

    private val vehicleData2 = MutableLiveData<Any>()
    private val fuelData = MutableLiveData<Result<Any>>()
    private val idleData = MutableLiveData<Any>()
    /**
     * getMileageData() returns this holder, and getBatteryHealthAnalyzerWidgetData assigns its
     * result here.
     */
    private val mileageData = MutableLiveData<Result<*>>()
    val fuelVsDistanceData = MutableLiveData<Any>()

    /**
     * getFuelData() returns this holder, and getObjectModeData writes the object mode result
     * through it.
     */
    val fuelData2 = MutableLiveData<Result<*>>()
    private val rfidAdasData = MutableLiveData<Any>()
    private val application_usageData = MutableLiveData<Any>()
    /**
     * getDashboardCountLiveData() returns this holder, and getTodayJobWithMostAlertData writes
     * into it.
     */
    private val batteryHealthData = MutableLiveData<Result<*>>()
    private val alarmWidgetData2 = MutableLiveData<Any>()

    /**
     * getElockBatteryStatusWidgetData fills this holder. It is typed to ElockBatteryStatusBean, so
     * a Success here carries that bean.
     */
    private val elockBatteryLiveData = MutableLiveData<Result<ElockBatteryStatusBean>>()
    private val elockViolationLiveData = MutableLiveData<Result<ElockViolationBean>>()
    private val msgRecSucceess = MutableLiveData<Any>()
    private val fleetRunningStatus = MutableLiveData<Any>()
    /**
     * getTopAlertLiveData() returns this holder.
     */
    val branchData2 = MutableLiveData<Result<*>>()
    val fleetMaintenanceLiveData = MutableLiveData<Any>()
    /**
     * getJobStatusSummary() returns this holder.
     */
    private val fleetUsage = MutableLiveData<Any?>()
    private val jobStatusCountLiveData = MutableLiveData<Any>()
    private val immobilizeLiveData = MutableLiveData<Any>()
    /**
     * getJobStatusWidgetData fills this holder through getJobStatusLiveData(). Its element type is
     * JobStatusItem.
     */
    private val jobStatusLiveData = MutableLiveData<Result<JobStatusItem>>()
    private val mileageLiveData = MutableLiveData<Any>()

    private val fuelVsDistanceLiveData = MutableLiveData<Any>()
    private val idleLiveData = MutableLiveData<Any>()

    /**
     * getDistanceLiveData() and getVehicleWidget() both return this one object, and
     * getJobWidgetData writes into it.
     */
    private val distanceLiveData= MutableLiveData<Any?>()
    private val vehicleLiveData = MutableLiveData<Any>()

    /**
     * getJobMissedPoints() returns this holder, and loadScheduleReportStatusWidgetData writes the
     * schedule report status into it.
     */
    private val jobMissedPoints = MutableLiveData<Result<Any>>()
    /**
     * The alertWidget getter returns this holder, and getObjectWithLeastLoad writes through it.
     */
    val academicYearWidgetData = MutableLiveData<Result<*>>()
    /**
     * getHarshBrakingWidgetData() returns this holder, and loadHarshBrakingWidgetData fills it.
     */
    val alertWidgetData = MutableLiveData<Result<*>>()
    val poiOverStayLiveData = MutableLiveData<Any>()
    private val vehicleStatusWidgetData = MutableLiveData<Any>()
    /**
     * getDriverReminderLiveData() returns this holder, and loadZoneOverStayWidget writes into it.
     */
    private val driverReminderLiveData = MutableLiveData<Any>()
    /**
     * emailLogLiveData returns this holder, and getPickupPointStatusWidgetData posts into it.
     */
    private val driverBehaviorWidget = MutableLiveData<Result<Any>>()
    /**
     * getTripWidgetData() returns this holder, and loadFuelVsDistanceWidget writes into it.
     */
    private val jobsWidget = MutableLiveData<Result<*>>()
    /**
     * pointAllocation is the same instance, and loadFuelWidgetData writes through that alias.
     */
    val geofenceData = MutableLiveData<Result<Any>>()
    /**
     * getDriverStatusWidgetData fills this holder. driverWidgetLiveData returns the same object.
     */
    val driverLiveData = MutableLiveData<Result<Any>>()
    val devicesVsProjectData = MutableLiveData<Result<Any>>()
    /**
     * getLoadInTransitData writes here. Both the holder value and the Result may be null.
     */
    val activeElockStatusData = MutableLiveData<Result<WidgetBean?>?>()
    /**
     * missedStudentData returns this holder, and getObjectTypeWidgetData writes through it.
     */
    private val faultyBatteryLiveData = MutableLiveData<Result<Any>>()

    private val vehicleStatusWidget = MutableLiveData<Any>()
    /**
     * geofenceLiveData returns this holder.
     */
    private val fuelPriceWidgetData = MutableLiveData<Result<Any>>()
    /**
     * getObjectTypeData() returns this holder, not objectTypeData.
     */
    private val ecoDrivingData = MutableLiveData<Result<*>>()
    /**
     * getFuelWidgetData() returns this holder, and getTariffWidgetData writes into it.
     */
    private val fuelWidgetData = MutableLiveData<Result<*>>()
    val tripData = MutableLiveData<Any>()
    /**
     * getVehicleAlertLiveData() returns this holder, and loadInspectionSubmissionWidget posts into
     * it.
     */
    private val vehicleAlertLiveData = MutableLiveData<Result<Any>>()
    /**
     * getHarshAccelerationWidgetData() returns this holder, and loadHarshAccelerationWidgetData
     * fills it.
     */
    private val harshAccelerationResultData = MutableLiveData<Result<*>>()
    /**
     * getTemperatureLiveData() returns this holder, and getTripCompletionRatioWidgetData writes
     * into it.
     */
    private val harshBrakingWidgetData = MutableLiveData<Result<Any>>()
    private val harshCorneringData = MutableLiveData<Result<WidgetBean>>()
    /**
     * getTariffLiveData() returns this holder. It is a different object from the one
     * loadHarshAccelerationWidgetData fills.
     */
    private val harshAccelerationWidgetData = MutableLiveData<Result<Any>>()
    /**
     * immobilizeWidgetData returns this holder, and getImmobilizeWidgetData writes into it.
     */
    private val alarmLiveData = MutableLiveData<Any?>()
    private val emergencyTripWidgetData = MutableLiveData<Any>()
    private val idleAlertData = MutableLiveData<Result<WidgetBean>>()
    /**
     * This field is a var, and getAdasDistributionData() returns whatever instance it holds when
     * called. If the field is reassigned, observers attached to the earlier instance stop
     * receiving updates.
     */
    private var adasDistributionData = MutableLiveData<Any>()
    /**
     * The jobStatus getter returns this holder, and loadJobStatus writes through it.
     */
    private val attendanceData = MutableLiveData<Result<*>>()
    val batteryTemperatureData = MutableLiveData<Result<Any>>()
    private val distanceWidgetLiveData = MutableLiveData<Any>()

    /**
     * These IDs start as "0" and are sent as strings exactly as they are set. Requests read them
     * when they are built, so a change affects only requests started after it.
     */
    // Filters sent with every widget request
    var companyId: String = "0"
        /**
         * Only setCompanyId can change this value.
         */
        private set
    /**
     * Company and branch default to "0" and are read only when a request is built, so call
     * setCompanyId and setBranchId before loading to have the request use them.
     */
    // Filter & Selection
    var branchId: String = "0"
        /**
         * Only setBranchId can change this value.
         */
        private set
    /**
     * setSelectedDriverStatus also writes this field. getSelectedGroupId2() returns it, and it is
     * sent as zone_id by loadVehicleRunningStatusWidgetData.
     */
    var selectedFilter: String = "0"
    /**
     * setSelectedObjectType writes this field. getWardId() returns it as the ward_id of the
     * running status request.
     */
    private var selectedObjectType: String = "0"
    // the dashboard filter's vehicles, which setSelectedObjectMode keeps
    val vehicleId get() = selectedObjectMode

    // Result streams of the widget loaders below, one per widget.
    val variableExpenseData = MutableLiveData<Result<*>>()
    /**
     * Holds a Result of any type. getParentInfoChartWidgetData writes objectTypeData instead, not
     * this holder.
     */
    val parentInfoChart = MutableLiveData<Result<*>>()
    val fleetExpenseData = MutableLiveData<Result<*>>()
    /**
     * loadMoreDriverAlerts publishes here.
     */
    val vehicleStatusData2 = MutableLiveData<Result<*>>()
    /**
     * loadVehicleStatusWidget publishes here.
     */
    val temperatureData2 = MutableLiveData<Result<*>>()
    /**
     * loadAttendanceWidget publishes here.
     */
    val overviewData = MutableLiveData<Result<*>>()
    /**
     * getPOIOverStayWidgetData posts here. getObjectModeData writes fuelData2 instead.
     */
    val objectModeData = MutableLiveData<Result<*>>()
    val nightDrivingData = MutableLiveData<Result<*>>()
    val moreVehicleAlertData = MutableLiveData<Result<*>>()
    /**
     * The JvmName keeps this property's JVM getter from clashing with getHaltAreaData(), which
     * returns haltAreaWidgetData. loadWebVsMobileUsersWidget writes into this holder.
     */
    @get:JvmName("haltAreaDataStream")
    val haltAreaData = MutableLiveData<Result<*>>()
    /**
     * loadAdasDmsEventDistributionWidgetData publishes here, after it has coloured the chart
     * entries.
     */
    val stoppageData = MutableLiveData<Result<*>>()
    /**
     * loadOverSpeedWidgetData publishes here.
     */
    val statusData = MutableLiveData<Result<*>>()
    val onOffJobLiveData = MutableLiveData<Result<*>>()
    val onOffJobDistanceLiveData = MutableLiveData<Result<*>>()
    /**
     * loadAdasEventWidgetData publishes here.
     */
    val lowBatteryData = MutableLiveData<Result<*>>()
    val jobWithMostMissedPointsData = MutableLiveData<Result<*>>()
    val fleetMaintenanceReminderLiveData = MutableLiveData<Result<*>>()
    val expenseWidgetData = MutableLiveData<Result<*>>()
    val dmsEventWidgetData = MutableLiveData<Result<*>>()
    /**
     * loadApplicationUsageWidget publishes here.
     */
    val distributionData = MutableLiveData<Result<*>>()
    val unwantedFleetUsageLiveData = MutableLiveData<Result<*>>()
    val unplannedTripLiveData = MutableLiveData<Result<*>>()
    val underWeightLiveData = MutableLiveData<Result<*>>()
    /**
     * getWorkEfficiencyWidgetData publishes here.
     */
    val runtimeStatusData = MutableLiveData<Result<*>>()
    val nonStopDrivingLiveData = MutableLiveData<Result<*>>()
    /**
     * loadSosWidgetData publishes here.
     */
    val fleetRenewal = MutableLiveData<Result<*>>()
    val frequencyLiveData = MutableLiveData<Result<*>>()
    /**
     * The JvmName frees the getDriverWidgetData name for the accessor below, which returns
     * batteryData. getStayInZoneWidgetData writes into this holder.
     */
    @get:JvmName("driverWidgetDataStream")
    val driverWidgetData = MutableLiveData<Result<*>>()
    val activeElockStatusLiveData = MutableLiveData<Result<*>>()
    /**
     * The JvmName frees the getObjectTypeData name for the accessor that returns ecoDrivingData.
     * getParentInfoChartWidgetData writes into this holder.
     */
    @get:JvmName("objectTypeDataStream")
    val objectTypeData = MutableLiveData<Result<*>>()
    val objectGroupLiveData = MutableLiveData<Result<*>>()
    /**
     * getMissedStudentWidgetData writes here. missedStudentData is a separate holder.
     */
    val missedStudentWidgetData = MutableLiveData<Result<*>>()
    val pointNotAllocatedLiveData = MutableLiveData<Result<*>>()
    val jobsMissedPointLiveData = MutableLiveData<Result<*>>()
    /**
     * loadFleetWorkLoadWidgetData writes here. fleetWorkLoad is a separate object, filled by the
     * seat belt loader.
     */
    val fleetWorkLoadLiveData = MutableLiveData<Result<*>>()
    val fleetUsageLiveData = MutableLiveData<Result<*>>()
    val academicYearLiveData = MutableLiveData<Result<*>>()
    private var driverId = "0"

    /**
     * Sends the session user, the range formatted by DateUtility.formatIsoDateTime, and the
     * company, branch and vehicle filters. It publishes to dmsEventWidgetData by direct
     * assignment. Assigning value is allowed because viewModelScope dispatches on the main thread.
     * Observers get one of three outcomes: Success with the data, Error from response.message, or
     * Error with the caught exception.
     */
    fun getDMSEventWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getDriverRatingDmsEvents(
                    buildRequestObject(
                        Pair("user_id", getSessionHelper().userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess) {
                    // A successful response without data is reported as an error
                    response.data?.let {
                        dmsEventWidgetData.value = Result.Success(it)
                    } ?: run {
                        dmsEventWidgetData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    dmsEventWidgetData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                // The stack trace is only printed. The UI learns of the failure from the Error
                // assigned on the next line.
                e.printStackTrace()
                dmsEventWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Follows the same flow as the DMS loader and adds filter_type as given. The result goes to
     * moreVehicleAlertData.
     */
    fun getMoreVehicleAlertData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getMoreVehicleAlertData(
                    buildRequestObject(
                        Pair("user_id", getSessionHelper().userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess) {
                    response.data?.let {
                        moreVehicleAlertData.value = Result.Success(it)
                    } ?: run {
                        moreVehicleAlertData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    moreVehicleAlertData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                moreVehicleAlertData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same flow, with filterType and widgetType sent as given. Both are forwarded unchecked to the
     * service. The outcome is posted to the widget type's own stream: variableExpenseData (0),
     * expenseWidgetData (1, fixed expense) or fleetExpenseData (2, cost distribution).
     */
    fun getDashboardExpenseWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar, widgetType: Int) {
        // The holder is chosen before launch, so the coroutine writes to the stream that matches
        // the widget_type it sends. Any value other than 0 or 2 falls into the else branch. For
        // example, widgetType 7 is still sent as 7 and lands in expenseWidgetData.
        val widgetLiveData = when (widgetType) { 0 -> variableExpenseData; 2 -> fleetExpenseData; else -> expenseWidgetData }
        viewModelScope.launch {
            try {
                val response = getVtsService().dashboardExpense(
                    buildRequestObject(
                        Pair("user_id", getSessionHelper().userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType),
                        Pair("widget_type", widgetType),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess) {
                    response.data?.let {
                        widgetLiveData.value = Result.Success(it)
                    } ?: run {
                        widgetLiveData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    widgetLiveData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                widgetLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Uses the same request as the DMS loader (no filter_type). The result is assigned to
     * nightDrivingData.
     */
    fun getNightDrivingData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getNightDrivingData(
                    buildRequestObject(
                        Pair("user_id", getSessionHelper().userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess) {
                    response.data?.let {
                        nightDrivingData.value = Result.Success(it)
                    } ?: run {
                        nightDrivingData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    nightDrivingData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                nightDrivingData.value = Result.Error(e)
            }
        }
    }

    // LiveData for various dashboard widgets
    val summaryData = MutableLiveData<Result<*>>()
    private val zoneData = MutableLiveData<Result<Any>>()
    // Widget Data
    val batteryData = MutableLiveData<Result<*>>()
    private val distanceClassificationData = MutableLiveData<Result<Any>>()
    private val routeData = MutableLiveData<Result<Any>>()
    private val tripReportData = MutableLiveData<Result<Any>>()
    private val nonStopDrivingData = MutableLiveData<Result<Any>>()
    /**
     * Sends user, ISO range, filter_type and the three filters, and publishes to
     * frequencyLiveData.
     */
    fun loadDataFrequency(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDataFrequencyWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                // This line merges the success check into data. A failed response that still
                // carries data therefore ends as Error. For example, isSuccess false with non-null
                // data gives data = null, and the next line posts Error(messageOrEmpty).
                val data = if (response.isSuccess) response.data else null
                if (data != null) frequencyLiveData.value = Result.Success(data) else frequencyLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                e.printStackTrace()
                frequencyLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * The getter returns devicesVsProjectData on every read, so both names observe one stream.
     */
    val devicesVsProjectLiveData get() = devicesVsProjectData

    /**
     * Returns zoneData on every read.
     */
    val zoneLiveData get() = zoneData

    /**
     * Writes to the public nonStopDrivingLiveData, not to the private nonStopDrivingData declared
     * above.
     */
    fun loadNonStopDrivingWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getNonStopDrivingViolationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                val data = if (response.isSuccess) response.data else null
                if (data != null) nonStopDrivingLiveData.value = Result.Success(data) else nonStopDrivingLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                e.printStackTrace()
                nonStopDrivingLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * companyId's setter is private, so callers change it only through this method. Requests built
     * after this returns use the new value; a request already built keeps the old one.
     */
    fun setCompanyId(companyId: String) { this.companyId = companyId }

    /**
     * Splits the success and data checks into nested branches. Both failure branches post an Error
     * built from messageOrEmpty to devicesVsProjectData.
     */
    fun loadDevicesVsProjectWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDevicesVsProjectWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) devicesVsProjectLiveData.value = Result.Success(data) else devicesVsProjectLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                } else {
                    devicesVsProjectLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                devicesVsProjectLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns distanceClassificationData on every read. loadDistanceClassification writes through
     * this alias.
     */
    val distanceClassificationLiveData get() = distanceClassificationData

    /**
     * Returns tripReportData on every read.
     */
    val tripReportLiveData get() = tripReportData

    /**
     * The body holds only company, branch and vehicle, with no user and no range. toResult()
     * decides the Result assigned to objectGroupLiveData.
     */
    fun loadObjectGroupWidget() {
        viewModelScope.launch {
            try {
                val response = vtsService.getObjectGroupWidgetData(
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                objectGroupLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                objectGroupLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Changes only branchId. getSelectedGroupId() returns branchId2, so the town_id of the running
     * status request does not follow this setter.
     */
    fun setBranchId(branchId: String) { this.branchId = branchId }

    /**
     * Uses the same merged success and data check as loadDataFrequency. The result goes through
     * the distanceClassificationLiveData alias.
     */
    fun loadDistanceClassification(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDistanceClassificationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                val data = if (response.isSuccess) response.data else null
                if (data != null) distanceClassificationLiveData.value = Result.Success(data) else distanceClassificationLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                e.printStackTrace()
                distanceClassificationLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns routeData on every read.
     */
    val routeLiveData get() = routeData

    /**
     * getDriverBehaviorData() exposes this holder, and getDriverBehaviorWidgetData fills it.
     */
    private val driverBehaviorData = MutableLiveData<Result<*>>()
    private val driverStatusWidget = MutableLiveData<Result<*>>()
    // ----- Selected filter -----
    private var selectedObjectMode = "0"
    /**
     * Sends user and the three filters, and writes the outcome through getFuelData(), which is
     * fuelData2. The holder named objectModeData is filled by getPOIOverStayWidgetData.
     */
    fun getObjectModeData() {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.getObjectModeWidget(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getFuelData().value = Result.Success(response.getData())
                } else {
                    getFuelData().value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelData().value = Result.Error(e)
            }
        }
    }

    /**
     * Sets the vehicle filter for every later request, since vehicleId reads this field on each
     * access.
     */
    fun setSelectedObjectMode(type: String) {
        selectedObjectMode = type
    }

    /**
     * Sends user, ISO range, filter_type and the three filters. A failed call or null data becomes
     * Error(messageOrEmpty) in driverBehaviorData, which observers read through
     * getDriverBehaviorData().
     */
    fun getDriverBehaviorWidgetData(
        filterType: Int,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.getDriverBehaviorWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    driverBehaviorData.value = Result.Success(response.getData())
                } else {
                    driverBehaviorData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                driverBehaviorData.value = Result.Error(e)
            }
        }
    }

    fun getDriverBehaviorData(): MutableLiveData<Result<*>> = driverBehaviorData
    fun getBranchData(): MutableLiveData<Result<*>> = branchData
    /**
     * buildRequestObject() gets no pairs here, so neither the filters nor selectedObjectType go
     * into the body. The result lands on widgetData, which reads currentFilterData at the moment
     * of each access.
     */
    fun getObjectType() {
        viewModelScope.launch {
            try {
                widgetData.value =
                    getVtsService().getObjectTypeList(buildRequestObject()).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                widgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * The value comes back through getWardId() as the ward_id of
     * loadVehicleRunningStatusWidgetData.
     */
    fun setSelectedObjectType(type: String) {
        selectedObjectType = type
    }

    /**
     * Sends company, branch and vehicle only. The response is converted with toResult() before
     * assignment to driverLiveData, which driverWidgetLiveData also returns.
     */
    fun getDriverStatusWidgetData() {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.getDriverStatusWidgetData(
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                ).toResult()
                driverLiveData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                driverLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns alarmData. getFleetDriverReminderWidgetData fills it through this accessor.
     */
    fun getDriverStatusData(): MutableLiveData<Result<*>> = alarmData
    /**
     * Returns ecoDrivingData, not the objectTypeData property.
     */
    fun getObjectTypeData(): MutableLiveData<Result<*>> = ecoDrivingData
    /**
     * Sends user, ISO range and the three filters. The outcome goes through missedStudentData,
     * which is faultyBatteryLiveData.
     */
    fun getObjectTypeWidgetData(
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.fetchObjectTypeWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    missedStudentData.value = Result.Success(response.getData())
                } else {
                    missedStudentData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                missedStudentData.value = Result.Error(e)
            }
        }
    }

    /**
     * Writes selectedFilter. getSelectedGroupId2() returns it, and it is sent as zone_id by the
     * running status loader.
     */
    fun setSelectedDriverStatus(type: String) {
        selectedFilter = type
    }

    // Loads the dashboard widget data and exposes each result as live data.
    private val tripSummaryWidgetData = MutableLiveData<Result<Any>>()
    private val adasEventData = MutableLiveData<Result<Any>>()
    /**
     * Both getImmobilizeStatusLiveData() and the no-argument getImmobilizeStatusWidgetData()
     * return this object. The two-argument loader of the same name fills it.
     */
    private val immobilizeStatusWidgetData = MutableLiveData<Any?>()
    /**
     * Sends user and the three filters, and assigns to the typed elockBatteryLiveData. The !!
     * comes right after the null check in the same condition.
     */
    fun getElockBatteryStatusWidgetData() {
        viewModelScope.launch {
            try {
                val response = vtsService.getElockBatteryStatus(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    elockBatteryLiveData.value = Result.Success(response.data!!)
                } else {
                    elockBatteryLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                elockBatteryLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns elockBatteryLiveData on every read.
     */
    val elockBatteryLiveDataGetterAlias get() = elockBatteryLiveData

    /**
     * Returns driverLiveData on every read, so it carries the driver status widget's result.
     */
    val driverWidgetLiveData get() = driverLiveData

    /**
     * Sends user, ISO range, filter_type and the three filters. The email log outcome is assigned
     * to tripSummaryData.
     */
    fun getEmailLogData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEmailLogWidgetData(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    tripSummaryData.value = Result.Success(response.data!!)
                } else {
                    tripSummaryData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tripSummaryData.value = Result.Error(e)
            }
        }
    }

    /**
     * These three getters return other holders than their names suggest: tripSummaryLiveData
     * returns userIdData, emailLogLiveData returns driverBehaviorWidget, and geofenceLiveData
     * returns fuelPriceWidgetData.
     */
    val tripSummaryLiveData get() = userIdData
    val emailLogLiveData get() = driverBehaviorWidget
    val geofenceLiveData get() = fuelPriceWidgetData

    /**
     * Uses the same request shape as the email log loader. The outcome goes to the typed
     * elockViolationLiveData, which elockViolationWidgetLiveData also returns.
     */
    fun getElockViolationWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getElockViolation(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleId)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    elockViolationLiveData.value = Result.Success(response.data!!)
                } else {
                    elockViolationLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                elockViolationLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns elockViolationLiveData on every read.
     */
    val elockViolationWidgetLiveData get() = elockViolationLiveData

    /**
     * The body holds vehicle_ids and the range as epoch milliseconds from timeInMillis, not the
     * ISO strings used by most loaders. The outcome goes to alertWidget, which resolves to
     * academicYearWidgetData.
     */
    fun getObjectWithLeastLoad(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getMinLoadObjectWidget(
                    buildRequestObject(
                        Pair("vehicle_ids", vehicleId),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    alertWidget.value = Result.Success(response.data!!)
                } else {
                    alertWidget.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                alertWidget.value = Result.Error(e)
            }
        }
    }

    /**
     * Uses the same request shape as the least-load loader. The result goes through vehicleStatus
     * to vehicleStatusData, which the fleet renewal loader also writes, so the last one to finish
     * decides what observers see.
     */
    fun getObjectWithMaxLoad(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getMaxLoadWidgetData(
                    buildRequestObject(
                        Pair("vehicle_ids", vehicleId),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    vehicleStatus.value = Result.Success(response.data!!)
                } else {
                    vehicleStatus.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleStatus.value = Result.Error(e)
            }
        }
    }

    private val overSpeedWidgetData = MutableLiveData<Any>()
    private val idleVoltageLiveData = MutableLiveData<Any>()
    private val faultyBatteryWidgetData = MutableLiveData<Any>()
    fun loadOverSpeedWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // This endpoint takes the range as ISO date-time strings, scoped by user, company,
                // branch and vehicles. The outcome goes to statusData, not to a
                // widget-specific holder.
                val response = getVtsService().getOverSpeedWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(
                            calTo
                        ),
                        "company_id" to companyId,
                        "branch_id" to
                                branchId, "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess()) {
                    // This local hides the public overSpeedData property inside this block. The
                    // checks below test the response data, and the property is left as it was.
                    val overSpeedData = response.getData()
                    if (overSpeedData != null) {
                        statusData.value = Result.Success(overSpeedData)
                    } else {
                        statusData.value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    statusData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                statusData.value = Result.Error(e)
            }
        }

    }

    /**
     * The body holds user and the three filters, with no date range. The result goes to
     * onOffJobDistanceLiveData.
     */
    fun loadOnOffJobDistanceWidgetData() {
        viewModelScope.launch {
            try {
                val response = getVtsService().getOnOffJobDistanceWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().userId,
                        "company_id" to
                                companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess()) {
                    val onOffJobData = response.getData()
                    if (onOffJobData != null) {
                        // Observers of onOffJobDistanceLiveData receive the same three
                        // outcomes as the other widgets: Success with data, Error with the server
                        // message, or Error with the caught exception.
                        onOffJobDistanceLiveData.value = Result.Success(onOffJobData)
                    } else {
                        onOffJobDistanceLiveData.value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    onOffJobDistanceLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onOffJobDistanceLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * getVehicleWidget() returns this same holder, and getJobWidgetData fills it.
     */
    fun getDistanceLiveData(): MutableLiveData<Any?> {
        return distanceLiveData
    }
    /**
     * Returns the same object as the no-argument getImmobilizeStatusWidgetData().
     */
    fun getImmobilizeStatusLiveData(): MutableLiveData<Any?> {
        return immobilizeStatusWidgetData

    }

    /**
     * Sends user and the three filters. The outcome goes to onOffJobLiveData, using the same
     * nested checks as the distance variant.
     */
    fun loadOnOffJobWidgetData() {
        viewModelScope.launch {
            try {
                val response = getVtsService().getOnOffJobWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().userId,
                        "company_id" to
                                companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess()) {
                    val onOffJobData = response.getData()
                    if (onOffJobData != null) {
                        onOffJobLiveData.value = Result.Success(onOffJobData)
                    } else {
                        onOffJobLiveData.value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    onOffJobLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onOffJobLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * The body holds only vehicle_ids. Each branch fetches getOverWeightLiveData() again, which
     * returns the same alertCountData2 instance every time.
     */
    fun loadFaultyBatteryData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getFaultyBatteryData(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId
                    )
                )
                if (response.isSuccess()) {
                    val faultyBatteryData = response.getData()
                    if (faultyBatteryData != null) {
                        getOverWeightLiveData().value = Result.Success(faultyBatteryData)
                    } else {
                        getOverWeightLiveData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getOverWeightLiveData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getOverWeightLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * Returns emergencyTripWidgetData, which loadEmergencyTripWidgetData fills.
     */
    fun getEmergencyTripData(): MutableLiveData<Any> {
        return emergencyTripWidgetData
    }

    /**
     * Returns vehicleStatusWidgetData.
     */
    fun getVehicleStatusData(): MutableLiveData<Any> {
        return vehicleStatusWidgetData
    }

    /**
     * Sends filter_type, vehicle_id and the range as epoch milliseconds. The outcome is assigned
     * through getEmergencyTripData().
     */
    fun loadEmergencyTripWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getEmergencyTripWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess()) {
                    val emergencyTripData = response.getData()
                    if (emergencyTripData != null) {
                        getEmergencyTripData().value = Result.Success(emergencyTripData)
                    } else {
                        getEmergencyTripData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getEmergencyTripData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getEmergencyTripData().value = Result.Error(e)
            }
        }
    }

    private val eventSummaryLiveData = MutableLiveData<Any>()
    private val faultyDeviceData = MutableLiveData<Any>()
    private val eventCountData = MutableLiveData<Any>()
    private val poiOverStay = MutableLiveData<Any>()
    private val driverStatusLiveData = MutableLiveData<Any>()
    private val eventSummaryData = MutableLiveData<Any>()
    private val vehicleAlertLiveDataRight = MutableLiveData<Any>()
    /**
     * Publishes through postValue instead of assignment. postValue hands the value to the main
     * thread later, so reading value right after this call may still show the previous result, and
     * when two posts arrive before that hand-off only the later one is delivered.
     */
    fun getFaultyDeviceWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
                val response = service.getFaultyDeviceWidgetData(requestObject)
                if (response.isSuccess()) {
                    // postValue returns Unit, which is not null. The elvis branch therefore runs
                    // only when getData() itself is null.
                    response.getData()?.let {
                        getFaultyDeviceData().postValue(Result.Success(it))
                    } ?: getFaultyDeviceData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    getFaultyDeviceData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFaultyDeviceData().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns alertCountData2, which loadFaultyBatteryData fills.
     */
    fun getOverWeightLiveData(): MutableLiveData<Any> {
        return alertCountData2
    }

    /**
     * Returns vehicleData, which loadRunningTripStatusWidget fills.
     */
    fun getVehicleLiveData(): MutableLiveData<Any> {
        return vehicleData
    }

    /**
     * Only the vehicle ids go into the request. The outcome is posted to alertData, so
     * observers of that LiveData receive this widget.
     */
    fun getOverWeightWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_ids" to vehicleId,

                )
                val response = service.getOverWeightWidgetData(requestObject)
                if (response.isSuccess()) {
                    response.getData()?.let {
                        alertData.postValue(Result.Success(it))
                    } ?: alertData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    alertData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                alertData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * The request carries only vehicle ids, and the outcome is posted to poiOverStay.
     */
    fun getFleetBatteryStatusWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_ids" to vehicleId,

                    )
                val response = service.getFleetBatteryStatus(requestObject)
                if (response.isSuccess()) {
                    response.getData()?.let {
                        poiOverStay.postValue(Result.Success(it))
                    } ?: poiOverStay.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    poiOverStay.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                poiOverStay.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns faultyDeviceData, which getFaultyDeviceWidgetData fills.
     */
    fun getFaultyDeviceData(): MutableLiveData<Any> {
        return faultyDeviceData
    }

    /**
     * Returns devicesData, which loadSmsLog fills with the SMS log result.
     */
    fun getOverstayLiveData(): MutableLiveData<Any> {
        return devicesData
    }

    /**
     * Sends vehicle_ids with the range as epoch milliseconds, and posts with postValue.
     */
    fun getOverstayData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_ids" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                // The outcome is posted to speedData, not to getOverstayLiveData().
                val response = service.getOverstay(requestObject)
                if (response.isSuccess()) {
                    response.getData()?.let {
                        speedData.postValue(Result.Success(it))
                    } ?: speedData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    speedData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * The try/catch is an expression here. Either the converted response or Result.Error(e)
     * becomes its value, and the single postValue call publishes that value to alarmData.
     */
    fun getFleetDriverReminderWidgetData() {
        viewModelScope.launch {
            getDriverStatusData().postValue(try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
                service.getFleetDriverReminderWidgetData(requestObject).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            })
        }
    }

    /**
     * Returns driverReminderLiveData, which loadZoneOverStayWidget fills.
     */
    fun getDriverReminderLiveData(): MutableLiveData<Any> {
        return driverReminderLiveData
    }

    /**
     * Returns alertSummaryData2, which loadSocWidget fills.
     */
    fun getFleetReminderLiveData(): MutableLiveData<Any> {
        return alertSummaryData2
    }

    /**
     * getParentInfoChartWidgetData writes objectTypeData, not this holder. This holder is typed to
     * WidgetBean.
     */
    val parentInfoChartLiveData = MutableLiveData<Result<WidgetBean>>()
    val fleetRenewalLiveData = MutableLiveData<Result<WidgetBean>>()
    private var selectedId = "0"

    /**
     * Sends user, ISO range and the three filters to the address book overstay endpoint, and posts
     * the outcome to objectModeData.
     */
    fun getPOIOverStayWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getAddressBookOverStayWidgetData(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        objectModeData.postValue(Result.Success(it))
                    } ?: objectModeData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    objectModeData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                objectModeData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Sends user and the three filters, with no range. The outcome is posted to
     * fleetMaintenanceReminderLiveData.
     */
    fun getFleetMaintenanceReminderWidgetData() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getFleetMaintenanceReminderWidgetData(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        fleetMaintenanceReminderLiveData.postValue(Result.Success(it))
                    } ?: fleetMaintenanceReminderLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    fleetMaintenanceReminderLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fleetMaintenanceReminderLiveData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Sends an empty request body and posts the toResult() outcome to objectTypeData, whose JVM
     * getter is named objectTypeDataStream.
     */
    fun getParentInfoChartWidgetData() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject()
                val response = vtsService.getParentInformationChartWidgetData(requestObject)
                objectTypeData.postValue(response.toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                objectTypeData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Sends user and the three filters. The outcome is posted to vehicleStatusData, which the
     * max-load loader also writes through vehicleStatus.
     */
    fun getFleetRenewalReminderWidgetData() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getFleetRenewalReminderWidgetData(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        vehicleStatusData.postValue(Result.Success(it))
                    } ?: vehicleStatusData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    vehicleStatusData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleStatusData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Sends filter_type, vehicle_id and the range as milliseconds. The outcome is posted to
     * emailLogLiveData, which is driverBehaviorWidget.
     */
    fun getPickupPointStatusWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "filter_type" to filterType,
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )

                val response = vtsService.generateTripStatusInformation(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        emailLogLiveData.postValue(Result.Success(it))
                    } ?: emailLogLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    emailLogLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emailLogLiveData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns fleetStatus, which loadFleetStatusWidgetData fills with a DashboardStatusBean
     * result.
     */
    fun getFleetStatus() = fleetStatus

    /**
     * Reads currentFilterData on every access, so it follows that var if it is ever reassigned.
     */
    val widgetData: MutableLiveData<Result<Any>>
        get() = currentFilterData
    private val secondaryWidgetData = MutableLiveData<Result<Any>>()
    private val additionalWidgetData = MutableLiveData<Result<Any>>()

    /**
     * Initialised once at construction to the object distanceData3 holds. distanceData3 is
     * declared earlier, so it is already set when this line runs.
     */
    val fleetWorkLoad = distanceData3
    /**
     * Initialised at construction to the same object as geofenceData, which is declared earlier in
     * the class.
     */
    val pointAllocation = geofenceData

    /** The fleet idle widget's rows (the email log has tripSummaryData). */
    val pointNotAllocated = MutableLiveData<Result<Any>>()

    /**
     * Returns vehicleCount, which saveUserFeedback fills.
     */
    fun getVehicleCount() = vehicleCount
    /**
     * Returns jobMissedPoints, which loadScheduleReportStatusWidgetData fills.
     */
    fun getJobMissedPoints() = jobMissedPoints

    /**
     * Logs the service function name, then sends user and the three filters. The typed Result is
     * built as one expression and assigned to fleetStatus once.
     */
    fun loadFleetStatusWidgetData() {
        val functionName = "getFleetStatusWidgetData"
        viewModelScope.launch {
            // This call sits before the try. The log entry is therefore added whatever the request
            // does, and an exception from addLogData does not reach the catch below.
            ApiLogUtility.addLogData(functionName)
            try {
                val apiResponse =
                    getVtsService().getFleetStatusWidgetData(buildRequestObject("user_id" to sessionHelper.userId, "company_id" to companyId, "branch_id" to branchId, "vehicle_id" to vehicleId))
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                fleetStatus.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                fleetStatus.value = Result.Error(e)
            }
        }
    }

    /**
     * The body holds only filter_type and vehicle_id. The toResult() outcome goes to
     * pointNotAllocatedLiveData, not to pointNotAllocated, which the idle widget writes.
     */
    fun loadPointNotAllocatedWidgetData(filterType: Int) {
        viewModelScope.launch {
            try {
                val apiResponse =
                    getVtsService().getPointNotAllocatedWidgetData(buildRequestObject("filter_type" to filterType, "vehicle_id" to vehicleId))
                val result = apiResponse.toResult()
                pointNotAllocatedLiveData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                pointNotAllocatedLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user, ISO range, filter_type and the three filters. The success and data checks fold
     * into one expression whose value is assigned to fleetUsageLiveData.
     */
    fun loadFleetUsagesWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val apiResponse =
                    getVtsService().getFleetUsagesWidgetData(
                        buildRequestObject(
                            "user_id" to sessionHelper.userId,
                            "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                            "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                            "filter_type" to filterType,
                            "company_id" to companyId,
                            "branch_id" to branchId,
                            "vehicle_id" to vehicleId
                        )
                    )
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                fleetUsageLiveData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                fleetUsageLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fetches the URL formed by concatenating the session base URL with the method query. Nothing
     * is inserted between the two parts, so the base URL must already end with the separator the
     * path needs. The request carries no body, and the outcome goes to jobsMissedPointLiveData.
     */
    fun loadProgressOfJobsMissedPoint(
        filterType: Int, calFrom: Calendar, calTo: Calendar,
        ) {
        viewModelScope.launch {
            try {
                val apiResponse = getVtsService().getFromUrl(sessionHelper.getBaseUrl() + "mobileservice?method=getProgressOfJobsMissedPoint")
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                jobsMissedPointLiveData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                jobsMissedPointLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same shape as the fleet usage loader. The outcome goes to fleetWorkLoadLiveData, which is
     * not the fleetWorkLoad alias.
     */
    fun loadFleetWorkLoadWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val apiResponse =
                    getVtsService().getFleetWorkLoadWidgetData(
                        buildRequestObject(
                            "user_id" to sessionHelper.userId,
                            "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                            "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                            "filter_type" to filterType,
                            "company_id" to companyId,
                            "branch_id" to branchId,
                            "vehicle_id" to vehicleId
                        )
                    )
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                fleetWorkLoadLiveData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                fleetWorkLoadLiveData.value = Result.Error(e)
            }
        }
    }

    // This file shows part 9 of the DashboardViewModel class. It holds the dashboard widget
    // loaders (running trip, fuel price, SMS log, fuel vs distance, SOC) and their live data.
    // Members used here but declared in other parts:
    //   fun getVehicleLiveData(): MutableLiveData<Result<*>>
    //   fun getOverstayLiveData(): MutableLiveData<Result<*>>
    //   fun getFleetReminderLiveData(): MutableLiveData<Result<*>>
    //   fun getTripWidgetData(): MutableLiveData<Result<*>>
    //   fun vehicleId: String
    //   fun branchId: String
    //   fun companyId: String
    private val fuelLevelSummaryData = MutableLiveData<Result<*>>()
    /**
     * Sends filter_type, vehicle_id and the range as milliseconds. The running trip outcome goes
     * through getVehicleLiveData(), which is vehicleData.
     */
    fun loadRunningTripStatusWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // This local takes the result of getVtsService() and hides the vtsService property
                // for the rest of the block.
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "filter_type" to filterType,
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val apiResponse = vtsService.getRunningTripWidgetData(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getVehicleLiveData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getVehicleLiveData().value = Result.Error(
                        IllegalStateException(
                            apiResponse.getMessageOrEmpty()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getVehicleLiveData().value = Result.Error(e)
            }
        }
    }
    /**
     * Sends user, ISO range, filter_type and the three filters. The fuel price outcome goes
     * through getFuelPriceData(), which is alertCountData.
     */
    fun loadFuelPriceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val requestData = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
                val apiResponse = vtsService.getFuelPrice(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getFuelPriceData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getFuelPriceData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelPriceData().value = Result.Error(e)
            }
        }
    }
    /**
     * Returns summaryData.
     */
    fun getTemperatureData(): MutableLiveData<Result<*>> = summaryData

    /**
     * Returns idleTimeData2, which loadSpeedVsDistanceWidget fills.
     */
    fun getSpeedData2(): MutableLiveData<Result<*>> = idleTimeData2
    /**
     * Same request shape as the fuel price loader. The SMS log outcome goes through
     * getOverstayLiveData(), which is devicesData.
     */
    fun loadSmsLog(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
                val apiResponse = vtsService.getSMSLogWidgetData(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getOverstayLiveData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getOverstayLiveData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getOverstayLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * Same request shape again. The fuel vs distance outcome goes through getTripWidgetData(),
     * which is jobsWidget.
     */
    fun loadFuelVsDistanceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
                val apiResponse = vtsService.getFuelVsDistanceWidgetData(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getTripWidgetData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getTripWidgetData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getTripWidgetData().value = Result.Error(e)
            }
        }
    }
    /**
     * Returns alertCountData, which loadFuelPriceWidget fills.
     */
    fun getFuelPriceData(): MutableLiveData<Result<*>> {
        return alertCountData
    }

    /**
     * Returns fuelLevelSummaryData, which loadStateOfHealthWidgetData fills.
     */
    fun getFuelLevelSummaryData(): MutableLiveData<Result<*>> = fuelLevelSummaryData
    /**
     * The body holds only company_id and vehicle_id. The state-of-charge outcome goes through
     * getFleetReminderLiveData(), which is alertSummaryData2.
     */
    fun loadSocWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "company_id" to companyId,
                    "vehicle_id" to vehicleId
                )
                val apiResponse = vtsService.getSOCStatus(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getFleetReminderLiveData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getFleetReminderLiveData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFleetReminderLiveData().value = Result.Error(e)
            }
        }
    }

    private val statusWidgetData = MutableLiveData<Result<*>>()
    /**
     * filterType and filterAsPer are sent unchanged. The result goes to pointAllocation, not
     * to fuelWidgetData.
     */
    fun loadFuelWidgetData(filterType: Int, filterAsPer: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getFuelWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId,
                        "filter_as_per" to filterAsPer
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    pointAllocation.value = Result.Success(response.data)
                } else {
                    pointAllocation.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                pointAllocation.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns jobsWidget, not the tripWidgetData property. The JVM getter of tripWidgetData is
     * renamed so the two do not clash.
     */
    fun getTripWidgetData(): MutableLiveData<Result<*>> {
        return jobsWidget
    }

    /**
     * Returns alarmWidgetData, which getStayAwayZoneWidgetData fills.
     */
    fun getAlarmWidgetData(): MutableLiveData<Result<*>> {
        return alarmWidgetData
    }

    /**
     * The result goes to fleetRenewal.
     */
    fun loadSosWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getSosViolationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    fleetRenewal.value = Result.Success(response.data)
                } else {
                    fleetRenewal.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fleetRenewal.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user, ISO range and the three filters. The outcome goes to
     * harshAccelerationResultData; the field named harshAccelerationWidgetData is a different
     * holder.
     */
    fun loadHarshAccelerationWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHarshAccelerationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    getHarshAccelerationWidgetData().value = Result.Success(response.data)
                } else {
                    getHarshAccelerationWidgetData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getHarshAccelerationWidgetData().value = Result.Error(e)
            }
        }
    }

    /**
     * Returns harshAccelerationResultData.
     */
    fun getHarshAccelerationWidgetData(): MutableLiveData<Result<*>> {
        return harshAccelerationResultData
    }

    /**
     * Returns batteryData. The driverWidgetData property, which the stay-in-zone loader fills, is
     * a separate holder.
     */
    fun getDriverWidgetData(): MutableLiveData<Result<*>> {
        return batteryData
    }

    /**
     * Sends user and the three filters, with no range. The schedule report outcome goes through
     * getJobMissedPoints().
     */
    fun loadScheduleReportStatusWidgetData() {
        viewModelScope.launch {
            try {
                val response = getVtsService().getScheduleReportStatusWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    getJobMissedPoints().value = Result.Success(response.data)
                } else {
                    getJobMissedPoints().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getJobMissedPoints().value = Result.Error(e)
            }
        }
    }

    /**
     * Same request as the harsh acceleration loader. The outcome goes through
     * getHarshBrakingWidgetData(), which is alertWidgetData.
     */
    fun loadHarshBrakingWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHarshBrakingWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    getHarshBrakingWidgetData().value = Result.Success(response.data)
                } else {
                    getHarshBrakingWidgetData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getHarshBrakingWidgetData().value = Result.Error(e)
            }
        }
    }

    /**
     * Returns alertWidgetData.
     */
    fun getHarshBrakingWidgetData(): MutableLiveData<Result<*>> {
        return alertWidgetData
    }

    /**
     * Returns fuelWidgetData, which getTariffWidgetData fills.
     */
    fun getFuelWidgetData(): MutableLiveData<Result<*>> {
        return fuelWidgetData
    }

    /**
     * Sends user, ISO range and the three filters, and posts the seat belt outcome to
     * fleetWorkLoad, which is distanceData3.
     */
    fun loadSeatBeltWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().fetchSeatBeltViolationWidget(
                    buildRequestObject(
                        "user_id" to getSessionHelper().userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    fleetWorkLoad.postValue(Result.Success(response.getData()!!))
                } else {
                    fleetWorkLoad.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fleetWorkLoad.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Uses the same request as seat belt. The outcome is posted to harshCorneringData, whose
     * element type is WidgetBean.
     */
    fun loadHarshCorneringWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHarshCorneringWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getHarshCorneringLiveData().postValue(Result.Success(response.getData()!!))
                } else {
                    getHarshCorneringLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getHarshCorneringLiveData().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns harshCorneringData.
     */
    fun getHarshCorneringLiveData(): MutableLiveData<Result<WidgetBean>> {
        return harshCorneringData
    }

    /**
     * Returns overSpeedData2, which getTemperatureWidgetData fills.
     */
    fun getOverSpeedLiveData(): MutableLiveData<Result<Any>> {
        return overSpeedData2
    }

    /**
     * Sends vehicle_ids and the range as epoch milliseconds. The outcome is posted through
     * getSpeedData2(), which is idleTimeData2.
     */
    fun loadSpeedVsDistanceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getSpeedVsDistance(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getSpeedData2().postValue(Result.Success(response.getData()!!))
                } else {
                    getSpeedData2().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getSpeedData2().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Sends user, ISO range and the three filters. The outcome is posted to idleAlertData, whose
     * element type is WidgetBean.
     */
    fun loadIdleAlertWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getIdleAlertWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getIdleAlertLiveData().postValue(Result.Success(response.getData()!!))
                } else {
                    getIdleAlertLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getIdleAlertLiveData().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns idleAlertData.
     */
    fun getIdleAlertLiveData(): MutableLiveData<Result<WidgetBean>> {
        return idleAlertData
    }

    /**
     * Returns fleetStatusData, which loadTollTaxWidget fills.
     */
    fun getFleetStatusLiveData(): MutableLiveData<Result<Any>> {
        return fleetStatusData
    }

    /**
     * The body holds only vehicle_ids. The state-of-health outcome is posted through
     * getFuelLevelSummaryData().
     */
    fun loadStateOfHealthWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getBatteryHealth(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId,
                        )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getFuelLevelSummaryData().postValue(Result.Success(response.getData()!!))
                } else {
                    getFuelLevelSummaryData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelLevelSummaryData().postValue(Result.Error(e))
            }
        }
    }

    // Dashboard widget loaders that fetch idle, stay-away, stay-in, immobilize and
    // immobilize-status data for a date range.
    // State Management
    private var currentFilterData = MutableLiveData<Result<Any>>()
    private val widgetLiveData = MutableLiveData<Any?>()
    /**
     * Starts at "0". getSelectedGroupId() returns it, and it is sent as town_id. setBranchId does
     * not change it.
     */
    private var branchId2 = "0"
    /**
     * Sends user, ISO range, filter_type and the three filters, and assigns the idle outcome to
     * pointNotAllocated.
     */
    fun getIdleWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.fetchIdleWidgetData(request)
                if (response.isSuccess && response.data != null) {
                    pointNotAllocated.value = Result.Success(response.data)
                } else {
                    pointNotAllocated.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                pointNotAllocated.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns inactiveDeviceCountLiveData on every read, so it carries the battery fault result of
     * getTopFaultInBatteryData.
     */
    val tripWidgetData2: MutableLiveData<Any?>
        get() {
            return inactiveDeviceCountLiveData
        }

    /**
     * Returns alarmLiveData on every read.
     */
    val immobilizeWidgetData: MutableLiveData<Any?>
        get() {
            return alarmLiveData
        }

    /**
     * Sends user, the three filters and the ISO range to the immobilize config endpoint. The
     * result is assigned with toResult() through immobilizeWidgetData.
     */
    fun getImmobilizeWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                )

                immobilizeWidgetData.value = vtsService.getImmobilizeConfigWidgetData(request).toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                immobilizeWidgetData.value = Result.Error(e)
            }
        }
    }
    /**
     * Same body as the config loader, sent to the immobilize port endpoint. It overloads the
     * no-argument accessor of the same name and writes the holder that accessor returns.
     */
    fun getImmobilizeStatusWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                )
                immobilizeStatusWidgetData.value = vtsService.getImmobilizePortWidgetData(request).toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                immobilizeStatusWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns immobilizeStatusWidgetData, the same object as getImmobilizeStatusLiveData().
     */
    fun getImmobilizeStatusWidgetData(): MutableLiveData<Any?> {
        return immobilizeStatusWidgetData

    }

    /**
     * Returns odometerData on every read.
     */
    val summaryWidgetData: MutableLiveData<Any?>
        get() {
            return odometerData
        }

    /**
     * Sends user, ISO range and the three filters. The stay-in-zone outcome goes to
     * driverWidgetData, whose JVM getter is driverWidgetDataStream.
     */
    fun getStayInZoneWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getStayInZoneWidgetData(request)

                if (response.isSuccess && response.data != null) {
                    driverWidgetData.value = Result.Success(response.data)
                } else {
                    driverWidgetData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                driverWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same request as stay-in-zone. The stay-away outcome goes to alarmWidgetData.
     */
    fun getStayAwayZoneWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getStayAwayZoneWidget(request)

                if (response.isSuccess && response.data != null) {
                    alarmWidgetData.value = Result.Success(response.data)
                } else {
                    alarmWidgetData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                alarmWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns distanceWidgetData, which getTrailerAllocationWidgetData fills.
     */
    fun getDistanceWidgetData(): MutableLiveData<Any?> {
        return distanceWidgetData
    }

    /**
     * Returns branchId2, not branchId, so the town_id sent by the running status loader starts as
     * "0".
     */
    fun getSelectedGroupId(): String = branchId2

    private var firstSelectedId = "0"
    private var secondSelectedId = "0"

    /**
     * The body holds only tariff_filter_id. The outcome goes through getFuelWidgetData(), which is
     * fuelWidgetData.
     */
    fun getTariffWidgetData(filterId: Int) {
        viewModelScope.launch {
            try {

                val response = vtsService.getTariffWidgetData(buildRequestObject(Pair("tariff_filter_id", filterId)))
                // A successful response without data is reported as an error too
                if (response.isSuccess() && response.data != null) getFuelWidgetData().value = Result.Success(response.data!!) else getFuelWidgetData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelWidgetData().value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user, ISO range and the three filters, and assigns to inactiveAlertLiveData through
     * its accessor.
     */
    fun getInactiveAlertWidgetData(calFrom: Calendar,calTo: Calendar) {
        viewModelScope.launch {
            try {

                val response = vtsService.getInactiveAlertWidgetData(buildRequestObject(Pair("user_id", sessionHelper.userId),
                    Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                    Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                    Pair("company_id", companyId),
                    Pair("branch_id", branchId),
                    Pair("vehicle_id",vehicleId)))
                if (response.isSuccess() && response.data != null) getInactiveAlertLiveData().value = Result.Success(response.data!!) else getInactiveAlertLiveData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getInactiveAlertLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * Returns inactiveAlertLiveData.
     */
    fun getInactiveAlertLiveData(): MutableLiveData<Result<Any>> = inactiveAlertLiveData

    /**
     * Returns harshBrakingWidgetData, which getTripCompletionRatioWidgetData fills.
     */
    fun getTemperatureLiveData(): MutableLiveData<Result<Any>> = harshBrakingWidgetData

    /**
     * Sends the same filters as the inactive alert loader. The temperature outcome goes through
     * getOverSpeedLiveData(), which is overSpeedData2.
     */
    fun getTemperatureWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {

                val response = vtsService.getTemperatureWidgetData(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id",vehicleId)
                    )
                )
                if (response.isSuccess() && response.data != null) getOverSpeedLiveData().value = Result.Success(response.data!!) else getOverSpeedLiveData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getOverSpeedLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * Same request shape. The inactive device outcome goes through summaryWidgetData, which is
     * odometerData.
     */
    fun getInactiveDeviceData(calFrom: Calendar,calTo: Calendar) {
        viewModelScope.launch {
            try {

                val response = vtsService.getInactiveDeviceWidgetData(buildRequestObject(Pair("user_id", sessionHelper.userId),
                    Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                    Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                    Pair("company_id", companyId),
                    Pair("branch_id", branchId),
                    Pair("vehicle_id", vehicleId)))
                if (response.isSuccess() && response.data != null) summaryWidgetData.value = Result.Success(response.data!!) else summaryWidgetData.value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                summaryWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns vehicleAlertLiveData, which loadInspectionSubmissionWidget fills.
     */
    fun getVehicleAlertLiveData(): MutableLiveData<Result<Any>> = vehicleAlertLiveData

    /**
     * Returns harshAccelerationWidgetData.
     */
    fun getTariffLiveData(): MutableLiveData<Result<Any>> = harshAccelerationWidgetData

    /**
     * The body holds user, ISO range and filter_type, with no company, branch or vehicle. The
     * outcome goes through getDashboardCountLiveData(), which is batteryHealthData.
     */
    fun getTodayJobWithMostAlertData(filterType: Int,calFrom: Calendar,calTo: Calendar) {
        viewModelScope.launch {
            try {

                val response = vtsService.getSmartWasteTodayJobMostAlert(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType)
                    )
                )
                if (response.isSuccess() && response.data != null) getDashboardCountLiveData().value = Result.Success(response.data!!) else getDashboardCountLiveData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getDashboardCountLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * getJobStartingStatus() returns this holder, and loadJobStartingStatusWidget fills it.
     */
    private val applicationUsageData = MutableLiveData<Any?>()

    /**
     * Returns inspectionSummaryData, which loadInspectionSummaryWidget fills.
     */
    fun getInspectionSummary(): MutableLiveData<Any?> = inspectionSummaryData
    /**
     * Returns fleetUsage.
     */
    fun getJobStatusSummary(): MutableLiveData<Any?> = fleetUsage

    /**
     * Sends user and the three filters, and posts the inspection submission outcome to
     * vehicleAlertLiveData.
     */
    fun loadInspectionSubmissionWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )
                val response = vtsService.getInspectionSubmission(requestObject)

                if(response.isSuccess()){
                    val data = response.data
                    if(data != null){
                        getVehicleAlertLiveData().postValue(Result.Success(data!!))
                        // Ends the coroutine after the success post, so the error post below runs
                        // only when data is null.
                        return@launch
                    }
                    getVehicleAlertLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getVehicleAlertLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getVehicleAlertLiveData().postValue(Result.Error(e))
            }
        }
    }

    /**
     * The body holds user, ISO range and filter_type only. The outcome is posted to
     * jobWithMostMissedPointsData, with the same early return after success.
     */
    fun loadTodayJobWithMostMissedPoints(filterType: Int,startDate: Calendar,endDate: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(startDate),
                    "to_date_time" to DateUtility.formatIsoDateTime(endDate),
                    "filter_type" to filterType
                )
                val response = vtsService.getSmartWasteTodayJobMissedPoint(requestObject)

                if(response.isSuccess()){
                    val data = response.data
                    if(data != null){
                        jobWithMostMissedPointsData.postValue(Result.Success(data!!))
                        return@launch
                    }
                    jobWithMostMissedPointsData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    jobWithMostMissedPointsData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                jobWithMostMissedPointsData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Sends user and the three filters, and posts the inspection summary outcome through
     * getInspectionSummary().
     */
    fun loadInspectionSummaryWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )
                val response = vtsService.getInspectionSummary(requestObject)

                if(response.isSuccess()){
                    val data = response.data
                    if(data != null){
                        getInspectionSummary().postValue(Result.Success(data!!))
                        return@launch
                    }
                    getInspectionSummary().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getInspectionSummary().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getInspectionSummary().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns distanceLiveData, the same object as getDistanceLiveData().
     */
    fun getVehicleWidget(): MutableLiveData<Any?> = distanceLiveData
    /**
     * Returns alertSummaryData.
     */
    fun getAlertSummary(): MutableLiveData<Any?> = alertSummaryData

    /**
     * The keys here are from_date and to_date, yet the values are ISO strings from
     * formatIsoDateTime. Other loaders send epoch milliseconds under those keys. The outcome is
     * posted to fleetStatusData.
     */
    fun loadTollTaxWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) {
        viewModelScope.launch {
            try {
            val vtsService = getVtsService()
            val requestObject = buildRequestObject(
                "user_id" to getSessionHelper().userId,
                "from_date" to DateUtility.formatIsoDateTime(fromDate),
                "to_date" to DateUtility.formatIsoDateTime(toDate),
                "filter_type" to filterType,
                "company_id" to companyId,
                "branch_id" to branchId,
                "vehicle_id" to vehicleId,
            )
            val response = vtsService.getTollTaxInformation(requestObject)

            if(response.isSuccess()){
                val data = response.data
                if(data != null){
                    getFleetStatusLiveData().postValue(Result.Success(data!!))
                    return@launch
                }
                getFleetStatusLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
            }
            else{
                getFleetStatusLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
            }
            } catch (e: Exception) {
                e.printStackTrace()
                getFleetStatusLiveData().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Makes a GET by full URL with no body, and posts the outcome through getJobStartingStatus(),
     * which is applicationUsageData.
     */
    fun loadJobStartingStatusWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // The job status call takes a full address (on the session's server) and sends no
                // user, company, vehicle or date values.
                val response = vtsService.fetchJobStatus(sessionHelper.getBaseUrl() + "mobileservice?method=getJobStartingStatus")

                if(response.isSuccess()){
                    val data = response.data
                    if(data != null){
                        getJobStartingStatus().postValue(Result.Success(data!!))
                        return@launch
                    }
                    getJobStartingStatus().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getJobStartingStatus().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getJobStartingStatus().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Returns applicationUsageData.
     */
    fun getJobStartingStatus(): MutableLiveData<Any?> = applicationUsageData

    /**
     * Returns driverSummaryData.
     */
    fun getDriverSummary(): MutableLiveData<Any?> = driverSummaryData

    private val vehicleWidgetData = MutableLiveData<Result<*>>()
    /**
     * The JvmName keeps this getter from clashing with getTripWidgetData(), which returns
     * jobsWidget.
     */
    @get:JvmName("tripWidgetDataStream")
    val tripWidgetData = MutableLiveData<Result<*>>()
    private val tripListWidget = MutableLiveData<Result<*>>()
    private val temperatureLiveData = MutableLiveData<Result<*>>()
    private val temperatureSummaryLiveData = MutableLiveData<Result<*>>()
    private val eCanWidgetList = MutableLiveData<Result<*>>()
    private val trailerAllocateLiveData = MutableLiveData<Result<*>>()
    val jobStatusListLiveData = MutableLiveData<Result<JobInformationBean>>()

    /**
     * Calendar is mutable and the caller's calFrom object is changed here, before launch, so the
     * caller sees the new date afterwards. Whatever month calFrom held, the request starts on 1
     * December of the year before, at calFrom's original time of day, while calTo is sent
     * unchanged. The body holds vehicle_ids, both ends in milliseconds and filter_type.
     */
    fun getTopFaultInBatteryData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // Month -1 resolves to December of the previous year
        calFrom[Calendar.MONTH] = -1
        // Calendar recomputes its fields only when timeInMillis is read inside the coroutine. Both
        // settings are therefore applied together, and the start falls on day 1.
        calFrom[Calendar.DAY_OF_MONTH] = 1
        viewModelScope.launch {
            try {
                val request = vtsService.getTop5FaultsInBattery(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "filter_type" to filterType
                    )
                )
                val result = if (request.isSuccess() && request.data != null) {
                    Result.Success(request.data)
                } else {
                    Result.Error(IllegalStateException(request.getMessageOrEmpty()))
                }
                // This result is published on the LiveData returned by tripWidgetData2, so
                // that LiveData's observers receive the battery fault data.
                tripWidgetData2.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                tripWidgetData2.value = Result.Error(e)
            }
        }
    }

    /**
     * The body holds user, ISO range and filter_type. The outcome is assigned through
     * getJobStatusLiveData(), whose element type is JobStatusItem.
     */
    fun getJobStatusWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = vtsService.getSmartWasteJobStatus(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType
                    )
                )
                val result = if (request.isSuccess() && request.data != null) {
                    Result.Success(request.data)
                } else {
                    Result.Error(IllegalStateException(request.getMessageOrEmpty()))
                }
                getJobStatusLiveData().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getJobStatusLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * Returns jobStatusLiveData.
     */
    fun getJobStatusLiveData(): MutableLiveData<Result<JobStatusItem>> {
        return jobStatusLiveData
    }

    /**
     * The body holds filter_type and the range in milliseconds, with no vehicle. The toResult()
     * outcome goes through getDistanceWidgetData().
     */
    fun getTrailerAllocationWidgetData(
            filterType: Int, calFrom: Calendar, calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                getDistanceWidgetData().value = (vtsService.getTrailerAllocationWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                ).toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getDistanceWidgetData().value = (Result.Error(e))
            }
        }
    }

    /**
     * Sends user, ISO range, filter_type and the three filters. The job information outcome goes
     * through getVehicleWidget(), which is distanceLiveData.
     */
    fun getJobWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = vtsService.getJobInformationWidgetData(
                        buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                val result = if (request.isSuccess() && request.data != null) {
                    Result.Success(request.data)
                } else {
                    Result.Error(IllegalStateException(request.getMessageOrEmpty()))
                }
                getVehicleWidget().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getVehicleWidget().value = Result.Error(e)
            }
        }
    }

    /**
     * Returns batteryHealthData, which getTodayJobWithMostAlertData fills.
     */
    fun getDashboardCountLiveData(): MutableLiveData<Result<*>> {
        return batteryHealthData
    }

    /**
     * Returns branchData2.
     */
    fun getTopAlertLiveData(): MutableLiveData<Result<*>> {
        return branchData2
    }

    /**
     * The body holds filter_type, vehicle_id and the ISO range. The toResult() outcome goes
     * through getTemperatureLiveData(), which is harshBrakingWidgetData.
     */
    fun getTripCompletionRatioWidgetData(
            filterType: Int, calFrom: Calendar, calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                getTemperatureLiveData().value = (vtsService.getTripCompletionRatioWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType, "vehicle_id" to vehicleId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                    )
                ).toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getTemperatureLiveData().value = (Result.Error(e))
            }
        }
    }

    // ----- Dashboard widget LiveData -----

    val acMisUsedData = MutableLiveData<Result<WidgetBean?>?>()

    /**
     * No loader assigns this holder; getLoadInTransitData writes activeElockStatusData.
     */
    val inTransitData = MutableLiveData<Result<WidgetBean?>?>()

    // ----- Load In Transit Widget ------------------------------------------
    fun getLoadInTransitData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // The body holds only vehicle_ids, read straight from selectedObjectMode, the same value
        // vehicleId returns. The outcome goes to activeElockStatusData.
        viewModelScope.launch {
            try {
                val res = getVtsService().fetchLoadInTransitWidgetData(
                    buildRequestObject(
                        "vehicle_ids" to selectedObjectMode
                    )
                )
                // A successful response without data is reported as an error
                if (res.isSuccess) {
                    res.data?.let { activeElockStatusData.value = Result.Success(it) }
                        ?: run { activeElockStatusData.value = Result.Error(IllegalStateException(res.messageOrEmpty)) }
                } else activeElockStatusData.value = Result.Error(IllegalStateException(res.messageOrEmpty))
            } catch (e: Exception) { e.printStackTrace(); activeElockStatusData.value = Result.Error(e) }
        }
    }

    /**
     * getTripFailureRatioWidgetData fills this holder. Both the holder value and the Result may be
     * null.
     */
    private val tariffLiveData = MutableLiveData<Result<WidgetBean?>?>()
    /**
     * Sends filter_type, vehicle_id from selectedObjectMode and the ISO range. The toResult()
     * outcome goes to tariffLiveData.
     */
    fun getTripFailureRatioWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val res = getVtsService().getTripFailureRatioWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to selectedObjectMode,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                    )
                )
                tariffLiveData.value = res.toResult()
            } catch (e: Exception) { e.printStackTrace(); tariffLiveData.value = Result.Error(e) }
        }
    }

    private val jobStatusSummary = MutableLiveData<Result<WidgetBean?>?>()
    /**
     * Sends filter_type and vehicle_id only, and assigns the toResult() outcome to
     * jobStatusSummary.
     */
    fun getTripNotAllocatedWidgetData(filterType: Int) {
        viewModelScope.launch {
            try {
                val res = getVtsService().getTripNotAllocatedWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to selectedObjectMode
                    )
                )
                jobStatusSummary.value = res.toResult()
            } catch (e: Exception) { e.printStackTrace(); jobStatusSummary.value = Result.Error(e) }
        }
    }

    /**
     * Holds the trip vs time result. Its element type is ObjectModeBean.
     */
    private val alertSummary = MutableLiveData<Result<ObjectModeBean?>?>()
    /**
     * Sends user, filter_type, the three filters and the range in milliseconds. A failed call or
     * null data becomes Error(messageOrEmpty) in alertSummary.
     */
    fun getTripVsTimeData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val res = getVtsService().getTripVsTimeWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to selectedObjectMode
                    )
                )
                if (res.isSuccess) {
                    res.data?.let { alertSummary.value = Result.Success(it) }
                        ?: run { alertSummary.value = Result.Error(IllegalStateException(res.messageOrEmpty)) }
                } else alertSummary.value = Result.Error(IllegalStateException(res.messageOrEmpty))
            } catch (e: Exception) { e.printStackTrace(); alertSummary.value = Result.Error(e) }
        }
    }

    // ----- Load AC Mis Used Widget ------------------------------------------
    fun getAcMissUsedWidgetData(calFrom: Calendar, calTo: Calendar) {
        // Sends user, ISO range and the three filters, with vehicle_id read from
        // selectedObjectMode. The outcome goes to acMisUsedData.
        viewModelScope.launch {
            try {
                val res = getVtsService().getAcMisUsedWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to selectedObjectMode
                    )
                )
                if (res.isSuccess) {
                    res.data?.let { acMisUsedData.value = Result.Success(it) }
                        ?: run { acMisUsedData.value = Result.Error(IllegalStateException(res.messageOrEmpty)) }
                } else acMisUsedData.value = Result.Error(IllegalStateException(res.messageOrEmpty))
            } catch (e: Exception) { e.printStackTrace(); acMisUsedData.value = Result.Error(e) }
        }
    }

    val stopageData = MutableLiveData<Result<WidgetBean>>()
    val branchWidgetData = MutableLiveData<Result<WidgetBean>>()
    /**
     * The body holds only vehicle_ids. The outcome goes to underWeightLiveData.
     */
    fun loadUnderWeightWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getUnderWeightWidgetData(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId
                    )
                )
                if (response.isSuccess && response.data != null) {
                    underWeightLiveData.value = Result.Success(response.data!!)
                } else {
                    underWeightLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                underWeightLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * The body holds only vehicle_id. toResult() decides the value of academicYearLiveData, a
     * different holder from academicYearWidgetData.
     */
    fun loadAcademicYearWidget(filterType: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getAcademicYearTransferPendingWidget(
                    buildRequestObject(
                        "vehicle_id" to vehicleId
                    )
                )
                academicYearLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                academicYearLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends filter_type, vehicle_id and the range in milliseconds, and assigns the outcome to
     * unplannedTripLiveData.
     */
    fun loadUnplannedTripWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getUnplannedTripWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess && response.data != null) {
                    unplannedTripLiveData.value = Result.Success(response.data!!)
                } else {
                    unplannedTripLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                unplannedTripLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user and the three filters. The outcome goes to activeElockStatusLiveData, not to
     * activeElockStatusData, which the in-transit loader fills.
     */
    fun loadActiveElockStatusWidget() {
        viewModelScope.launch {
            try {
                val response = vtsService.getElockActiveStatus(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess && response.data != null) {
                    activeElockStatusLiveData.value = Result.Success(response.data!!)
                } else {
                    activeElockStatusLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activeElockStatusLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user, filter_type, the three filters and the range in milliseconds. The outcome goes
     * to unwantedFleetUsageLiveData.
     */
    fun loadUnwantedFleetUsage(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getUnwantedFleetUsage(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                if (response.isSuccess && response.data != null) {
                    unwantedFleetUsageLiveData.value = Result.Success(response.data!!)
                } else {
                    unwantedFleetUsageLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                unwantedFleetUsageLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * getHaltAreaData() returns this holder, and loadVehicleHaltAreaWidgetData fills it.
     */
    private val haltAreaWidgetData = MutableLiveData<Any>()
    /**
     * getRunningStatus() returns this holder, and loadVehicleRunningStatusWidgetData fills it.
     */
    private val vehicleRuntimeStatusData = MutableLiveData<Any>()
    /**
     * Ward id sent with the vehicle running status widget request.
     */
    fun getWardId(): String {
        return selectedObjectType
    }

    /**
     * Fetches the Dashboard **Vehicle Halt Area** widget data.
     *
     * Request     : { "user_id": "<session user id>", "company_id": "<session company id>",
     *                 "branch_id": "<session branch id>", "vehicle_id": "<selected vehicle id>" }
     * Behaviour   : on success the `data` object, when present, is published through
     *               [getHaltAreaWidgetData]; a failed response or an exception is published
     *               there as [Result.Error].
     */
    fun loadVehicleHaltAreaWidgetData() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
                val response = vtsService.getSwmVehicleHaltArea(obj)
                if (response.isSuccess()) {
                    // When the response succeeds with null data nothing is assigned, so observers
                    // keep the previous value, or none if this is the first load.
                    response.getData()?.let { bean ->
                        haltAreaWidgetData.value = Result.Success(bean)
                    }
                } else {
                    haltAreaWidgetData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                haltAreaWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fetches the Dashboard **Job Status (Runtime Status)** widget data.
     *
     * Request     : { "user_id": "<session user id>", "town_id": "<selected town/group id>",
     *                 "zone_id": "<selected zone/group-2 id>", "ward_id": "<selected ward id>" }
     *
     * Behaviour: on success the `data` object, when present, is published through
     * [getVehicleRuntimeStatusData]; a failed response or an exception is published there
     * as [Result.Error].
     */
    fun loadVehicleRunningStatusWidgetData() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // town_id comes from branchId2, zone_id from selectedFilter and ward_id from
                // selectedObjectType. setSelectedDriverStatus and setSelectedObjectType must
                // therefore run first for those ids to leave "0".
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "town_id" to getSelectedGroupId(),
                    "zone_id" to getSelectedGroupId2(),
                    "ward_id" to getWardId()
                )
                val response = vtsService.getSwmJobVehiclesStatus(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { bean ->
                        vehicleRuntimeStatusData.value = Result.Success(bean)
                    }
                } else {
                    vehicleRuntimeStatusData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleRuntimeStatusData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns alertCount, which loadAlertCountWidgetData fills.
     */
    fun getAlertCount(): MutableLiveData<Any> = alertCount

    fun getEventCount(): MutableLiveData<Any> = eventCount

    fun getAdasEventItemData(): MutableLiveData<Any> = adasEventItemData

    fun getCheckpointStatusData(): MutableLiveData<Any> = checkpointStatusData

    fun getAdasDistributionData(): MutableLiveData<Any> = adasDistributionData

    /**
     * The body holds only vehicle_ids. Success with data, and both kinds of Error, are assigned
     * through getAlertCount().
     */
    fun loadAlertCountWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "vehicle_ids" to vehicleId,
                )
                val response = vtsService.getAlertCountWidgetData(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        getAlertCount().value = Result.Success(data)
                    } ?: run {
                        getAlertCount().value = Result.Error(
                            IllegalStateException(
                                response.getMessageOrEmpty()
                            )
                        )
                    }
                } else {
                    getAlertCount().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getAlertCount().value = Result.Error(e)
            }
        }
    }

    /**
     * This returns the `haltAreaWidgetData` holder, which `loadVehicleHaltAreaWidgetData`
     * publishes into.
     */
    fun getHaltAreaData(): MutableLiveData<Any> = haltAreaWidgetData
    /**
     * Returns vehicleRuntimeStatusData, which loadVehicleRunningStatusWidgetData fills.
     */
    fun getRunningStatus(): MutableLiveData<Any> = vehicleRuntimeStatusData

    /**
     * Sends user, ISO range and the three filters to the ADAS events endpoint. The outcome is
     * assigned to lowBatteryData.
     */
    fun loadAdasEventWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )

                val response = vtsService.getDriverRatingADASEvents(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        lowBatteryData.value = Result.Success(data)
                    } ?: run {
                        lowBatteryData.value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    lowBatteryData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                lowBatteryData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends the three filters, user, ISO range and filter_type. Before publishing to stoppageData
     * it sets a colour on every chart entry. The Context is captured by the coroutine until it
     * finishes.
     */
    fun loadAdasDmsEventDistributionWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar,mContext: Context) {
        viewModelScope.launch {
            // This log call sits outside the try, so it runs on every call and its own failures
            // are not caught below.
            ApiLogUtility.addLogData("getAdasDmsEventDistributionWidgetData")
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType
                )
                val response = vtsService.getAdasDmsEventDistributionWidgetData(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        // Each chart entry gets its own colour
                        for (chartData in data.chartData) {
                            // A new Utility is built from the Context for each entry, and the
                            // colour is written onto the response object before observers receive
                            // it.
                            chartData.color = Utility(mContext).randomColor()
                        }
                        stoppageData.value = Result.Success(data)
                    } ?: run {
                        stoppageData.value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    stoppageData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                stoppageData.value = Result.Error(e)
            }
        }
    }

    /**
     * The JvmName gives the getter a name distinct from getVehicleSummaryData(), which returns
     * this same holder.
     */
    @get:JvmName("vehicleSummaryDataStream")
    val vehicleSummaryData = MutableLiveData<Result<*>>()
    /**
     * Sends filter_type, vehicle_id and the range in milliseconds. The vehicle status outcome is
     * assigned to temperatureData2.
     */
    fun loadVehicleStatusWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getVehicleStatusWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        temperatureData2.value =
                            Result.Success(data)
                    } else {
                        temperatureData2.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    temperatureData2.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                temperatureData2.value =
                    Result.Error(e)
            }
        }
    }

    /**
     * Reads the user, the range strings and the three filters into locals once, then sends them.
     * The application usage outcome is assigned to distributionData.
     */
    fun loadApplicationUsageWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val userId = sessionHelper.userId
                val fromStr = DateUtility.formatIsoDateTime(calFrom)
                val toStr = DateUtility.formatIsoDateTime(calTo)
                val comId = companyId
                val braId = branchId
                val veId = vehicleId
                val response = vtsService.getApplicationUsageWidgetData(
                    buildRequestObject(
                        "user_id" to userId,
                        "from_date_time" to fromStr,
                        "to_date_time" to toStr,
                        "company_id" to comId,
                        "branch_id" to braId,
                        "vehicle_id" to veId
                    )
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        distributionData.value =
                            Result.Success(data)
                    } else {
                        distributionData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    distributionData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                distributionData.value =
                    Result.Error(e)
            }
        }
    }

    /**
     * Returns vehicleSummaryData.
     */
    fun getVehicleSummaryData(): MutableLiveData<Result<*>> {
        return vehicleSummaryData
    }

    /**
     * Returns fleetStatusLive.
     */
    fun getTripReportData(): MutableLiveData<Result<*>> {
        return fleetStatusLive
    }

    /**
     * Returns alertData, which getOverWeightWidgetData fills.
     */
    fun getAlertData2(): MutableLiveData<Result<*>> {
        return alertData
    }

    /**
     * Uses the same snapshot of user, range and filters as the application usage loader, plus
     * filter_type. The outcome goes to violationLogData.
     */
    fun loadViolationLog(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val userId = sessionHelper.userId
                val fromStr = DateUtility.formatIsoDateTime(calFrom)
                val toStr = DateUtility.formatIsoDateTime(calTo)
                val comId = companyId
                val braId = branchId
                val veId = vehicleId
                val response = vtsService.getViolationLogWidgetData(
                    buildRequestObject(
                        "user_id" to userId,
                        "from_date_time" to fromStr,
                        "to_date_time" to toStr,
                        "filter_type" to filterType,
                        "company_id" to comId,
                        "branch_id" to braId,
                        "vehicle_id" to veId
                    )
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        violationLogData.value =
                            Result.Success(data)
                    } else {
                        violationLogData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    violationLogData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                violationLogData.value =
                    Result.Error(e)
            }
        }
    }

    /**
     * Sends filter_type, vehicle_id and the range in milliseconds. The attendance outcome is
     * assigned to overviewData.
     */
    fun loadAttendanceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getAttendanceWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        overviewData.value =
                            Result.Success(data)
                    } else {
                        overviewData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    overviewData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                overviewData.value =
                    Result.Error(e)
            }
        }
    }

    /**
     * Returns mileageData, which getBatteryHealthAnalyzerWidgetData fills.
     */
    fun getMileageData(): MutableLiveData<Result<*>> {
        return mileageData
    }

    /**
     * Returns fuelData2, which getObjectModeData fills.
     */
    fun getFuelData(): MutableLiveData<Result<*>> {
        return fuelData2
    }

    /**
     * Returns selectedFilter. Both setSelectedDriverStatus and a direct write to the public field
     * change it.
     */
    fun getSelectedGroupId2(): String {
        return selectedFilter
    }

    /**
     * Uses the same snapshot request as the application usage loader. The web vs mobile users
     * outcome is assigned to haltAreaData.
     */
    fun loadWebVsMobileUsersWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val userId = sessionHelper.userId
                val fromStr = DateUtility.formatIsoDateTime(calFrom)
                val toStr = DateUtility.formatIsoDateTime(calTo)
                val comId = companyId
                val braId = branchId
                val veId = vehicleId
                val response = vtsService.getWebVsMobileUsersWidgetData(
                    buildRequestObject(
                        "user_id" to userId,
                        "from_date_time" to fromStr,
                        "to_date_time" to toStr,
                        "company_id" to comId,
                        "branch_id" to braId,
                        "vehicle_id" to veId
                    )
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        haltAreaData.value =
                            Result.Success(data)
                    } else {
                        haltAreaData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    haltAreaData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                haltAreaData.value =
                    Result.Error(e)
            }
        }
    }

    // Widget loading for the dashboard: fetches battery health, battery temperature,
    // work efficiency, missed student and zone over-speed widget data and publishes
    // the results through live data.
    // Members used here that are declared in other parts of the class:
    //   val mileageData: MutableLiveData<Result<Any>>
    //   val runtimeStatusData: MutableLiveData<Result<Any>>
    //   val companyId: String
    //   val vehicleIds: String
    //   val missedStudentWidgetData: MutableLiveData<Result<Any>>
    val missedStudentData: MutableLiveData<Result<Any>> get() = faultyBatteryLiveData

    /**
     * Returns checkpointStatusData on every read.
     */
    val zoneOverSpeedData get() = checkpointStatusData

    /**
     * Logs the function name outside the try, then sends user, battery_type and object_type_id as
     * the given strings, with no filters or range. The outcome goes to mileageData.
     */
    fun getBatteryHealthAnalyzerWidgetData(batteryType: String, objectType: String) {
        viewModelScope.launch {
            ApiLogUtility.addLogData("getBatteryHealthAnalyzerWidgetData")
            try {
                val response = vtsService.getBatteryHealthWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "battery_type" to batteryType,
                        "object_type_id" to objectType
                    )
                )
                val result = if (response.isSuccess()) {
                    response.getData()?.let { bean ->
                        Result.Success(bean)
                    } ?: Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                } else {
                    Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
                mileageData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                mileageData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user and vehicle_ids. A failed response or exception becomes Error in
     * runtimeStatusData.
     */
    fun getWorkEfficiencyWidgetData() {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchWorkEfficiencyWidget(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_ids" to vehicleId,
                    )
                )
                if (response.isSuccess()) {
                    // A missing body leaves the current value untouched
                    response.getData()?.let { weBean ->
                        runtimeStatusData.value = Result.Success(weBean)
                    }
                } else {
                    runtimeStatusData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runtimeStatusData.value = Result.Error(e)
            }
        }
    }

    /**
     * The body holds only vehicle_ids. The result is built in one expression and assigned to
     * batteryTemperatureData.
     */
    fun getBatteryTemperatureWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getBatteryTemperature(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId
                    )
                )
                val result = if (response.isSuccess()) {
                    response.getData()?.let { weBean ->
                        Result.Success(weBean)
                    } ?: Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                } else {
                    Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
                batteryTemperatureData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                batteryTemperatureData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends filter_type, vehicle_id and the ISO range. The toResult() outcome is assigned to
     * missedStudentWidgetData, not to missedStudentData.
     */
    fun getMissedStudentWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val result = vtsService.getMissedStudentWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                    )
                ).toResult()
                missedStudentWidgetData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                missedStudentWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user, ISO range and the three filters. The zone over-speed outcome goes through
     * zoneOverSpeedData, which is checkpointStatusData.
     */
    fun getZoneOverSpeedWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getZoneOverSpeedWidget(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId,
                    )
                )
                val result = if (response.isSuccess()) {
                    response.getData()?.let { bean ->
                        Result.Success(bean)
                    } ?: Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                } else {
                    Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
                zoneOverSpeedData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                zoneOverSpeedData.value = Result.Error(e)
            }
        }
    }

    // This file shows the last part of DashboardViewModel: its dashboard widget loaders that post
    // results to live data, and the user feedback save. Members it uses from other parts:
    // val driverReminderLiveData: MutableLiveData<Result<*>>
    // val vehicleCount: MutableLiveData<Result<*>>
    // val idleTimeData: MutableLiveData<Result<*>>
    // val vehicleStatusData2: MutableLiveData<Result<*>>
    // val branchId: String
    // val vehicleId: String
    val vehicleStatus: MutableLiveData<Result<*>>
        get() = vehicleStatusData
    /**
     * Returns academicYearWidgetData, which getObjectWithLeastLoad writes through this getter.
     */
    val alertWidget: MutableLiveData<Result<*>>
        get() = academicYearWidgetData
    /**
     * Returns attendanceData, which loadJobStatus writes through this getter.
     */
    val jobStatus: MutableLiveData<Result<*>>
        get() = attendanceData

    /**
     * The body holds user, ISO range, filter_type and the zoneId argument as zone_id, with no
     * company, branch or vehicle. The checkpoint status outcome goes through jobStatus.
     */
    fun loadJobStatus(
        filterType: Int,
        calFrom: Calendar,
        calTo: Calendar,
        zoneId: Int
    ) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "zone_id" to zoneId
                )

                val response = vtsService.fetchSmartWasteCheckPointStatus(body)

                if (response.isSuccess) {
                    response.data?.let {
                        jobStatus.value = Result.Success(it)
                    } ?: run {
                        jobStatus.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    jobStatus.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                jobStatus.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends user, ISO range and the three filters. The model-wise device outcome goes to
     * idleTimeData.
     */
    fun loadModelWiseDeviceWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getModelWiseDeviceWidgetData(body)

                if (response.isSuccess) {
                    response.data?.let {
                        idleTimeData.value = Result.Success(it)
                    } ?: run {
                        idleTimeData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    idleTimeData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                idleTimeData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same request shape as the model-wise loader. The zone overstay outcome goes to
     * driverReminderLiveData.
     */
    fun loadZoneOverStayWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getZoneOverStayViolationWidgetData(body)

                if (response.isSuccess) {
                    response.data?.let {
                        driverReminderLiveData.value = Result.Success(it)
                    } ?: run {
                        driverReminderLiveData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    driverReminderLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                driverReminderLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Adds filter_type to the same request shape. The result goes to vehicleStatusData2.
     */
    fun loadMoreDriverAlerts(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )

                val response = vtsService.getDriverWithMoreAlertsWidgetData(body)

                if (response.isSuccess) {
                    response.data?.let {
                        vehicleStatusData2.value = Result.Success(it)
                    } ?: run {
                        vehicleStatusData2.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    vehicleStatusData2.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleStatusData2.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends the rating, screen, comment, feedback target and features, together with the session's
     * selected project and the three filters. On success the published value is the server
     * message, or an empty string, not response data. All outcomes go to vehicleCount, which
     * getVehicleCount() returns.
     */
    fun saveUserFeedback(
        rating: Int,
        screenId: Int,
        comment: String,
        feedBackFor: String,
        features: String
    ) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "rating" to rating,
                    "screen_id" to screenId,
                    "comment" to comment,
                    "feedback_for" to feedBackFor,
                    "features" to features,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )

                val response = vtsService.saveUserFeedBack(body)

                if (response.isSuccess) {
                    vehicleCount.value =
                        Result.Success(response.messageOrEmpty ?: "")
                } else {
                    vehicleCount.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleCount.value = Result.Error(e)
            }
        }
    }

}
