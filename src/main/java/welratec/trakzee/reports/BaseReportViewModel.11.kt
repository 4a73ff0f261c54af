package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.models.AddExpenseItem

/**
 * Each loader builds a request, calls the VTS service in viewModelScope and posts a Result to the
 * shared reportLiveData. Any exception is posted as Result.Error rather than thrown. Concurrent
 * loads share that one LiveData, so observers see whichever finishes last.
 */
class BaseReportViewModel : BaseViewModel() {

    private val activationResult = MutableLiveData<Result<Any?>>()
    private val vehicleReportData = MutableLiveData<Result<Any?>>()
    private val alertData2 = MutableLiveData<Result<Any?>>()
    private val acMisuseData = MutableLiveData<Result<Any?>>()
    private val adasDmsSummaryData = MutableLiveData<Result<Any?>>()
    /**
     * Read-only alias of adasResult, so it shows whatever adasResult holds.
     */
    private val sharedLiveData: LiveData<Result<Any?>> = adasResult
    private val alarmListData = MutableLiveData<Result<Any?>>()
    private val vehicleReportData2 = MutableLiveData<Result<Any?>>()
    private val alertData = MutableLiveData<Result<Any?>>()
    private val reportData = MutableLiveData<Result<Any?>>()
    private val speedData2 = MutableLiveData<Result<Any?>>()
    private val alertsData = MutableLiveData<Result<Any?>>()
    private val addressData = MutableLiveData<Result<Any?>>()
    private val projectData = MutableLiveData<Result<Any?>>()
    private val parameterReportData = MutableLiveData<Result<Any?>>()
    private val expenseDetail = MutableLiveData<Result<Any?>>()
    private val adasEventData = MutableLiveData<Result<Any?>>()
    private val geofenceData = MutableLiveData<Result<Any?>>()
    private val routeData = MutableLiveData<Result<Any?>>()
    private val speedResult = MutableLiveData<Result<Any?>>()
    private val jobSummaryData = MutableLiveData<Result<Any?>>()
    private val travelData = MutableLiveData<Result<Any?>>()
    private val extraData = MutableLiveData<Result<Any?>>()

    fun loadObjectStatusSummary(
        statusFilter: Int,
        statusSinceFilter: Int,
        vehicleIds: String,
        duration: String,
        durationUnit: String,
    ) {
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value below is
        // allowed. The work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = reportLiveData
            try {
                val service = getVtsService()
                val requestObj = buildRequestObject(
                    "vehicle_ids" to vehicleIds,
                    "status_filter" to statusFilter,
                    "status_since_filter" to statusSinceFilter,
                    "duration" to duration,
                    "duration_unit" to durationUnit
                )
                val response = service.getObjectStatusOverview(requestObj)
                // This response is wrapped with toResult, while the temperature and address
                // loaders use toReportApiResult.
                result.value = response.toResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Same object as result, so success and failure reach the same observers.
                reportLiveData.value = Result.Error(ex)
            }
        }
    }

    fun loadTemperatureSummary(
        userId: Int,
        projectId: Int,
        screenId: String,
        companyId: String,
        branchId: String,
        vehicleIds: String,
        startDateTime: String,
        endDateTime: String,
    ) {
        viewModelScope.launch {
            val result = reportLiveData
            try {
                val service = getVtsService()
                // The branchId argument goes into BranchName. VehicleId is left empty and the ids
                // travel in VehicleIds.
                val requestParam = RequestParam(
                    UserId = userId,
                    ProjectId = projectId,
                    ScreenId = screenId,
                    CompanyId = companyId,
                    BranchName = branchId,
                    VehicleIds = vehicleIds,
                    VehicleId = "",
                    StartDateTime = startDateTime,
                    EndDateTime = endDateTime
                )
                val response = service.fetchMobileTemperatureSummary(requestParam)
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportLiveData.value = Result.Error(e)
            }
        }
    }

    fun loadAddressWiseDetail(addressId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            val result = reportLiveData
            try {
                val service = getVtsService()
                val requestObj = buildRequestObject(
                    "address_type_id" to addressId,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                val response = service.getAddressWiseDetail(requestObj)
                result.value = response.toReportApiResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportLiveData.value = Result.Error(ex)
            }
        }
    }

    fun loadExpenseData(data: AddExpenseItem) {
        // Runs in viewModelScope, so any result it posts is dropped once the ViewModel is cleared.
        viewModelScope.launch { getExpenseData(data) }
    }

    fun getTravelData() = travelData

    fun loadObjectTirePressure(calFrom: Calendar, calTo: Calendar, vehicleId: String, dataInterval: String) {
        viewModelScope.launch {
            val result = reportLiveData
            try {
                val service = getVtsService()
                // An empty interval is sent as 0
                val requestObj = buildRequestObject(
                    "vehicle_ids" to vehicleId,
                    "data_interval" to (if (dataInterval.isNotEmpty()) dataInterval else "0".toLong()),
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                val response = service.getVehicleTirePressureReport(requestObj)
                result.value = response.toResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportLiveData.value = Result.Error(ex)
            }
        }
    }

    fun loadTemperatureTripDetail(
        screenId: String,
        vehicleIds: String,
        startDateTime: Long,
        endDateTime: Long,
        tripCalculationId: String,
    ) {
        viewModelScope.launch {
            val result = reportLiveData
            try {
                val service = getVtsService()
                // User and project come from the session here rather than from arguments as in
                // loadTemperatureSummary.
                val userId = getSessionHelper().userId
                val projectId = getSessionHelper().projectId
                val requestParam = RequestParam(
                    UserId = userId,
                    ProjectId = projectId,
                    ScreenId = screenId,
                    VehicleIds = vehicleIds,
                    StartDateTime = startDateTime.formatDateTime(),
                    EndDateTime = endDateTime.formatDateTime(),
                    Others = JsonObject().apply {
                        // The trip calculation id is sent inside Others under this key, not as a
                        // top-level field.
                        addProperty("trip_calculation_for", tripCalculationId)
                    }
                )
                val response = service.getTemperatureTripDetail(requestParam)
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportLiveData.value = Result.Error(e)
            }
        }
    }

}
