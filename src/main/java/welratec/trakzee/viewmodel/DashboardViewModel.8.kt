package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardStatusBean

/**
 * Each loader launches in viewModelScope, so a request still in flight is cancelled when this view
 * model is cleared. Every outcome is published as a Result on that widget's LiveData.
 */
class DashboardViewModel : BaseViewModel() {

    private val fleetStatus = MutableLiveData<Result<DashboardStatusBean>>()

    /**
     * Returns the MutableLiveData itself, so callers can also write to it, not only observe it.
     */
    fun getFleetStatus() = fleetStatus

    private val summaryData = MutableLiveData<Result<Any>>()
    private val tripSummaryData = MutableLiveData<Result<Any>>()
    private val fuelData = MutableLiveData<Result<Any>>()
    private val alarmWidgetData = MutableLiveData<Result<Any>>()
    private val batteryData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    private val distanceData3 = MutableLiveData<Result<Any>>()
    private val vehicleCount = MutableLiveData<Result<Any>>()
    private val jobMissedPoints = MutableLiveData<Result<Any>>()
    private val widgetData = MutableLiveData<Result<Any>>()
    private val totalObjects = MutableLiveData<Result<Any>>()
    private val jobsWidget = MutableLiveData<Result<Any>>()
    private val branchData2 = MutableLiveData<Result<Any>>()
    private val companyData = MutableLiveData<Result<Any>>()
    private val userIdData = MutableLiveData<Result<Any>>()
    private val fuelWidgetData = MutableLiveData<Result<Any>>()
    private val driverLiveData = MutableLiveData<Result<Any>>()

    private val fleetUsage = MutableLiveData<Result<DashboardFleetUsageBean>>()

    private val secondaryWidgetData = MutableLiveData<Result<Any>>()
    private val additionalWidgetData = MutableLiveData<Result<Any>>()

    private var selectedId = "0"

    /**
     * These are the same objects as the private fields, not copies. A write through either name
     * reaches the same observers.
     */
    val fleetWorkLoad = distanceData3
    val pointNotAllocated = tripSummaryData
    val pointAllocation = geofenceData

    fun getVehicleCount() = vehicleCount
    fun getJobMissedPoints() = jobMissedPoints

    companion object

    fun loadFleetStatusWidgetData() {
        val functionName = "getFleetStatusWidgetData"
        // viewModelScope runs on the main dispatcher, so assigning .value directly below is legal.
        // Moving this to a background dispatcher would require postValue.
        viewModelScope.launch {
            // Logged before the request, so the call is recorded even when it later throws.
            ApiLogUtility.addLogData(functionName)
            try {
                val apiResponse =
                    getVtsService().getFleetStatusWidgetData(buildRequestObject("user_id" to sessionHelper.getUserId(), "company_id" to companyId, "branch_id" to branchId, "vehicle_id" to vehicleId))
                // A success flag with null data is still reported as an error, carrying the server
                // message, which may be empty.
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                // Repeated calls are not de-duplicated. Each launches its own request, and
                // whichever finishes last sets the final value.
                fleetStatus.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                // Network or parsing failures also end as Result.Error, so observers get a final
                // state instead of waiting forever.
                fleetStatus.value = Result.Error(e)
            }
        }
    }

    fun loadPointNotAllocatedWidgetData(filterType: Int) {
        viewModelScope.launch {
            try {
                val apiResponse =
                    getVtsService().getPointNotAllocatedWidgetData(buildRequestObject("filter_type" to filterType, "vehicle_id" to vehicleId))
                val result = apiResponse.toResult()
                getPointNotAllocatedLiveData().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getPointNotAllocatedLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * The Calendar range is sent as two date-time strings produced by
     * DateUtility.formatIsoDateTime, alongside the current user, company, branch and vehicle ids.
     */
    fun loadFleetUsagesWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val apiResponse =
                    getVtsService().getFleetUsagesWidgetData(
                        buildRequestObject(
                            "user_id" to sessionHelper.getUserId(),
                            "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                            "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                            "filter_type" to filterType,
                            "company_id" to companyId,
                            "branch_id" to branchId,
                            "vehicle_id" to vehicleId
                        )
                    )
                // Same outcome mapping as in loadFleetStatusWidgetData: only non-null data counts
                // as success.
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                getFleetUsageLiveData().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getFleetUsageLiveData().value = Result.Error(e)
            }
        }
    }

    fun loadProgressOfJobsMissedPoint(
        filterType: Int, calFrom: Calendar, calTo: Calendar,
        ) {
        viewModelScope.launch {
            try {
                val apiResponse = getVtsService().getFromUrl("https://run.mocky.io/v3/7717ce14-0a39-4ab6-84fe-cca2ecd9c45f")
                val result = if (apiResponse.isSuccess()) {
                    apiResponse.getData()?.let { data ->
                        Result.Success(data)
                    } ?: Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                } else Result.Error(IllegalStateException(apiResponse.getMessageOrEmpty()))
                getJobsMissedPointLiveData().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getJobsMissedPointLiveData().value = Result.Error(e)
            }
        }
    }

    fun loadFleetWorkLoadWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val apiResponse =
                    getVtsService().getFleetWorkLoadWidgetData(
                        buildRequestObject(
                            "user_id" to sessionHelper.getUserId(),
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
                getFleetWorkLoadLiveData().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getFleetWorkLoadLiveData().value = Result.Error(e)
            }
        }
    }
}
