package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

/**
 * Each fetch method launches its own coroutine and reports into a single LiveData, never to the
 * caller. Success carries the response data; any failure becomes Result.Error.
 */
class DashboardViewModel : BaseViewModel() {

    companion object

    private val vehicleCount = MutableLiveData<Any>()
    private val userIdData = MutableLiveData<Any>()
    private val objectGroupData = MutableLiveData<Any>()
    private val companyData = MutableLiveData<Any>()
    private val branchData = MutableLiveData<Any>()
    private val vehicleData = MutableLiveData<Any>()
    private val driverData = MutableLiveData<Any>()
    private val temperatureData = MutableLiveData<Any>()
    private val totalObjects = MutableLiveData<Any>()
    private val vehicleStatusData = MutableLiveData<Any>()
    private val alertData = MutableLiveData<Any>()
    private val alertData2 = MutableLiveData<Any>()
    private val speedData = MutableLiveData<Any>()
    private val ignitionData = MutableLiveData<Any>()
    private val distanceData = MutableLiveData<Any>()
    private val distanceData2 = MutableLiveData<Any>()
    private val distanceData3 = MutableLiveData<Any>()
    private val alarmData = MutableLiveData<Any>()
    private val driverSummaryData = MutableLiveData<Any>()

    private val driverScoreData = MutableLiveData<Any>()
    private val frequencyData = MutableLiveData<Any>()
    private val devicesData = MutableLiveData<Any>()

    private val idleTimeData = MutableLiveData<Any>()
    private val alertCountData = MutableLiveData<Any>()

    private val distanceWidgetData = MutableLiveData<Any>()
    private val historyActivityData = MutableLiveData<Any>()
    private val speedReportData = MutableLiveData<Any>()
    private val stoppageWidgetData = MutableLiveData<Any>()
    private val stoppageWidgetListData = MutableLiveData<Any>()
    val odometerData = MutableLiveData<Any>()
    private val checkpointStatusData = MutableLiveData<Any>()
    private val doorWidgetData = MutableLiveData<Any>()
    private val inactiveAlertLiveData = MutableLiveData<Any>()
    private val tripSummaryData = MutableLiveData<Any>()
    private val alarmWidgetData = MutableLiveData<Any>()
    private val runningStatus = MutableLiveData<Any>()
    private val alertSummaryData = MutableLiveData<Any>()

    private val fleetStatusData = MutableLiveData<Any>()
    private val fleetStatus = MutableLiveData<Any>()
    private val adasEventItemData = MutableLiveData<Any>()
    private val alertCountData2 = MutableLiveData<Any>()
    private val eventCount = MutableLiveData<Any>()

    val fleetStatusLive = MutableLiveData<Any>()
    private val inspectionSummaryData = MutableLiveData<Any>()

    private val userId = MutableLiveData<Any>()
    private val vehicleCount2 = MutableLiveData<Any>()
    private val alertCount = MutableLiveData<Any>()
    private val idleTimeData2 = MutableLiveData<Any>()
    private val overSpeedData = MutableLiveData<Any>()
    private val overSpeedData2 = MutableLiveData<Any>()
    private val alertSummaryData2 = MutableLiveData<Any>()
    private val driverStatusData = MutableLiveData<Any>()
    private val inactiveDeviceCountLiveData = MutableLiveData<Any>()

    private val vehicleData2 = MutableLiveData<Any>()
    private val fuelData = MutableLiveData<Any>()
    private val idleData = MutableLiveData<Any>()
    private val mileageData = MutableLiveData<Any>()
    private val fuelVsDistanceData = MutableLiveData<Any>()

    private val fuelData2 = MutableLiveData<Any>()
    private val rfidAdasData = MutableLiveData<Any>()
    private val application_usageData = MutableLiveData<Any>()
    private val batteryHealthData = MutableLiveData<Any>()
    private val alarmWidgetData2 = MutableLiveData<Any>()

    private val elockBatteryLiveData = MutableLiveData<Any>()
    private val elockViolationLiveData = MutableLiveData<Any>()
    private val msgRecSucceess = MutableLiveData<Any>()
    private val fleetRunningStatus = MutableLiveData<Any>()
    private val branchData2 = MutableLiveData<Any>()
    private val fleetMaintenanceLiveData = MutableLiveData<Any>()
    private val fleetUsage = MutableLiveData<Any>()
    private val jobStatusCountLiveData = MutableLiveData<Any>()
    private val immobilizeLiveData = MutableLiveData<Any>()
    private val jobStatusLiveData = MutableLiveData<Any>()
    private val mileageLiveData = MutableLiveData<Any>()

    private val fuelVsDistanceLiveData = MutableLiveData<Any>()
    private val idleLiveData = MutableLiveData<Any>()

    private val distanceLiveData = MutableLiveData<Any>()
    private val vehicleLiveData = MutableLiveData<Any>()


    private val jobMissedPoints = MutableLiveData<Any>()
    private val academicYearWidgetData = MutableLiveData<Any>()
    private val alertWidgetData = MutableLiveData<Any>()
    private val poiOverStayLiveData = MutableLiveData<Any>()
    private val vehicleStatusWidgetData = MutableLiveData<Any>()
    private val driverReminderLiveData = MutableLiveData<Any>()
    private val driverBehaviorWidget = MutableLiveData<Any>()
    private val jobsWidget = MutableLiveData<Any>()
    private val geofenceData = MutableLiveData<Any>()
    val driverLiveData = MutableLiveData<Any>()
    val devicesVsProjectData = MutableLiveData<Any>()
    private val activeElockStatusData = MutableLiveData<Any>()
    private val faultyBatteryLiveData = MutableLiveData<Any>()
    private val fuelLiveData = MutableLiveData<Any>()



    private val vehicleStatusWidget = MutableLiveData<Any>()
    private val fuelPriceWidgetData = MutableLiveData<Any>()
    private val ecoDrivingData = MutableLiveData<Any>()
    private val fuelWidgetData = MutableLiveData<Any>()
    private val tripData = MutableLiveData<Any>()
    private val vehicleAlertLiveData = MutableLiveData<Any>()
    private val harshAccelerationResultData = MutableLiveData<Any>()
    private val harshBrakingWidgetData = MutableLiveData<Any>()
    private val harshCorneringData = MutableLiveData<Any>()
    private val harshAccelerationWidgetData = MutableLiveData<Any>()
    private val alarmLiveData = MutableLiveData<Any>()
    private val emergencyTripWidgetData = MutableLiveData<Any>()
    private val idleAlertData = MutableLiveData<Any>()
    private var adasDistributionData = MutableLiveData<Any>()
    private val attendanceData = MutableLiveData<Any>()
    private val batteryTemperatureData = MutableLiveData<Any>()
    private val distanceWidgetLiveData = MutableLiveData<Any>()

    /**
     * These IDs start as "0" and are sent as strings exactly as they are set. Requests read them
     * when they are built, so a change affects only requests started after it.
     */
    var companyId = "0"
    var branchId = "0"
    private var selectedFilter = "0"
    private var selectedObjectType = "0"
    var vehicleId = "0"
    private var driverId = "0"


    /**
     * Fetches DMS event widget data for the calFrom to calTo range, scoped by the current company,
     * branch and vehicle IDs. The outcome is posted to dmsEventWidgetData.
     */
    fun getDMSEventWidgetData(calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main dispatcher, so the direct `.value` assignments below
        // happen on the main thread, as LiveData requires. Overlapping calls are not cancelled, so
        // whichever response arrives last sets the value.
        viewModelScope.launch {
            try {
                // The request is built inside the coroutine, so session and ID values are read at
                // launch, not when the response arrives.
                val response = getVtsService().getDMSEventWidgetData(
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
                // A failure while building the request, in the call itself, or while reading the
                // response ends here. Observers therefore still get an Error instead of waiting
                // forever.
                e.printStackTrace()
                dmsEventWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same flow as getDMSEventWidgetData, with filterType also sent. The outcome is posted to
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
                    // A successful response with no data is reported as an Error, carrying the
                    // server message.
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
     * service. The outcome is posted to expenseWidgetData.
     */
    fun getDashboardExpenseWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar, widgetType: Int) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getDashboardExpenseWidgetData(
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
                    // A successful response with no data is reported as an Error, carrying the
                    // server message.
                    response.data?.let {
                        expenseWidgetData.value = Result.Success(it)
                    } ?: run {
                        expenseWidgetData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    expenseWidgetData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                expenseWidgetData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same flow as getDMSEventWidgetData, with no filter parameter. The outcome is posted to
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
                    // A successful response with no data is reported as an Error, carrying the
                    // server message.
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
}
