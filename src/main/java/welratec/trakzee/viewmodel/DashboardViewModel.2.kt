package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Each widget gets its own LiveData, so one widget's failure never overwrites another's result.
 */
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Result<Any>>()
    private val alertWidgetData = MutableLiveData<Result<Any>>()
    private val zoneData = MutableLiveData<Result<Any>>()
    private val batteryData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    private val devicesData = MutableLiveData<Result<Any>>()
    private val distanceClassificationData = MutableLiveData<Result<Any>>()
    private val idleData = MutableLiveData<Result<Any>>()
    private val odometerData = MutableLiveData<Result<Any>>()
    private val frequencyData = MutableLiveData<Result<Any>>()
    private val objectGroupData = MutableLiveData<Result<Any>>()
    private val devicesVsProjectData = MutableLiveData<Result<Any>>()
    private val routeData = MutableLiveData<Result<Any>>()
    private val tripReportData = MutableLiveData<Result<Any>>()
    private val fuelData = MutableLiveData<Result<Any>>()
    private val driverSummaryData = MutableLiveData<Result<Any>>()
    private val vehicleData = MutableLiveData<Result<Any>>()
    private val nonStopDrivingData = MutableLiveData<Result<Any>>()
    private val tripSummaryData = MutableLiveData<Result<Any>>()
    private val alertData = MutableLiveData<Result<Any>>()
    private val branchData = MutableLiveData<Result<Any>>()
    private val companyData = MutableLiveData<Result<Any>>()
    private val overSpeedData = MutableLiveData<Result<Any>>()

    // Filters sent with every widget request
    private var companyId = "0"
    /**
     * Company and branch default to "0" and are read only when a request is built, so call
     * setCompanyId and setBranchId before loading to have the request use them.
     */
    private var branchId = "0"
    private var selectedFilter = "0"

    /**
     * The filter type is sent as given, and both calendars are formatted by DateUtility at call
     * time, so later changes to them do not affect this request.
     */
    fun loadDataFrequency(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDataFrequencyWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to getVehicleId()
                    )
                )
                // A successful response with null data is reported as an error carrying the server
                // message, the same as a failed response.
                val data = if (response.isSuccess) response.data else null
                // Setting value directly relies on viewModelScope running on the main thread, as
                // LiveData requires.
                if (data != null) frequencyLiveData.value = Result.Success(data) else frequencyLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                // Any exception, whether from the network call or from building the request, is
                // published as an error, so observers always receive a result for each load.
                e.printStackTrace()
                frequencyLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * The getter returns the MutableLiveData itself, so observers also receive the same instance
     * the loaders write to.
     */
    val devicesVsProjectLiveData get() = devicesVsProjectData

    val zoneLiveData get() = zoneData

    fun loadNonStopDrivingWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getNonStopDrivingViolationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to getVehicleId()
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

    fun setCompanyId(companyId: String) { this.companyId = companyId }

    fun loadDevicesVsProjectWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDevicesVsProjectWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to getVehicleId()
                    )
                )
                // Both branches publish the response message, matching the single-check form used
                // by the other loaders.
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

    val distanceClassificationLiveData get() = distanceClassificationData

    val tripReportLiveData get() = tripReportData

    /**
     * This widget sends only the filters and no user or date range, so the result depends only on
     * company, branch and vehicle.
     */
    fun loadObjectGroupWidget() {
        viewModelScope.launch {
            try {
                val response = vtsService.getObjectGroupWidgetData(
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to getVehicleId()
                    )
                )
                // The response-to-Result conversion is left to toResult instead of the explicit
                // success and null check used elsewhere.
                objectGroupLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                objectGroupLiveData.value = Result.Error(e)
            }
        }
    }

    fun setBranchId(branchId: String) { this.branchId = branchId }

    /**
     * Uses the same request shape as loadDataFrequency, including the filter type.
     */
    fun loadDistanceClassification(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDistanceClassificationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to getVehicleId()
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

    val routeLiveData get() = routeData

    val fuelLiveData get() = fuelData
}
