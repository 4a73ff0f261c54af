package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.apilog.ApiLogUtility
import java.util.Calendar

// Widget loading for the dashboard: fetches battery health, battery temperature,
// work efficiency, missed student and zone over-speed widget data and publishes
// the results through live data.
// Members used here that are declared in other parts of the class:
//   val mileageData: MutableLiveData<Result<Any>>
//   val runtimeStatusData: MutableLiveData<Result<Any>>
//   val companyId: String
//   val vehicleIds: String
//   val missedStudentWidgetData: MutableLiveData<Result<Any>>
class DashboardViewModel : BaseViewModel() {





    // State Management
    private var currentFilterData = MutableLiveData<Result<Any>>()

    /**
     * The getter returns whatever currentFilterData holds at the time of access. Reassigning
     * currentFilterData changes what later readers get, while observers already attached keep the
     * old instance.
     */
    val widgetData: MutableLiveData<Result<Any>>
        get() = currentFilterData



    val geofenceData = MutableLiveData<Result<Any>>()

    private val faultyBatteryLiveData = MutableLiveData<Result<Any>>()

    /**
     * This is the same instance as faultyBatteryLiveData, so observers of either name see the same
     * values.
     */
    val missedStudentData: MutableLiveData<Result<Any>> get() = faultyBatteryLiveData


    /**
     * The getter is read on each access, so it does not depend on checkpointStatusData being
     * declared further down. Zone over-speed results are published to checkpointStatusData.
     */
    val zoneOverSpeedData get() = checkpointStatusData





    // Filter & Selection
    var branchId: String = "0"

    private val summaryData = MutableLiveData<Result<Any>>()
    private val tripSummaryData = MutableLiveData<Result<Any>>()
    private val fuelData = MutableLiveData<Result<Any>>()
    private val alarmWidgetData = MutableLiveData<Result<Any>>()

    // Widget Data
    private val batteryData = MutableLiveData<Result<Any>>()
    private val fleetRenewalLiveData = MutableLiveData<Result<Any>>()
    private val checkpointStatusData = MutableLiveData<Result<Any>>()
    private val elockViolationLiveData = MutableLiveData<Result<Any>>()
    val batteryTemperatureData = MutableLiveData<Result<Any>>()
    private val batteryHealthData = MutableLiveData<Result<Any>>()
    private val overSpeedWidgetData = MutableLiveData<Result<Any>>()
    private val harshCorneringData = MutableLiveData<Result<Any>>()

    private var selectedFilter: String = "0"

    fun getBatteryHealthAnalyzerWidgetData(batteryType: String, objectType: String) {
        viewModelScope.launch {
            // The call is logged before the request, so failed calls are logged too.
            ApiLogUtility.logApiCall("getBatteryHealthAnalyzerWidgetData")
            try {
                val response = vtsService.getBatteryHealthWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "battery_type" to batteryType,
                        "object_type_id" to objectType
                    )
                )
                // A successful response with no data still becomes an error. Its message comes
                // from the response and may be empty.
                val result = if (response.isSuccess()) {
                    response.getData()?.let { bean ->
                        Result.Success(bean)
                    } ?: Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                } else {
                    Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
                // viewModelScope runs on the main dispatcher, so setting value directly is
                // allowed. Running this on another dispatcher would need postValue. Battery health
                // results are published to mileageData.
                mileageData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                mileageData.value = Result.Error(e)
            }
        }
    }


    fun getWorkEfficiencyWidgetData() {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchWorkEfficiencyWidget(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "vehicle_ids" to vehicleIds,
                    )
                )
                if (response.isSuccess()) {
                    // A missing body leaves the current value untouched
                    response.getData()?.let { weBean ->
                        runtimeStatusData.value = Result.Success(weBean)
                    }
                } else {
                    // Unlike a missing body, a failed response replaces the current value with an
                    // error.
                    runtimeStatusData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runtimeStatusData.value = Result.Error(e)
            }
        }
    }

    fun getBatteryTemperatureWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Only the vehicle ids are sent, so the filter type and date range do not change
                // this request.
                val response = vtsService.getBatteryTemperature(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds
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


    fun getMissedStudentWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // The range is sent as ISO date-time text, and the vehicle ids go under the key
                // "vehicle_id". The result goes to missedStudentWidgetData, not to
                // missedStudentData.
                val result = vtsService.getMissedStudentWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleIds,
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


    fun getZoneOverSpeedWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // The request is scoped by company, branch and vehicles. branchId starts as "0"
                // unless a caller sets it.
                val response = vtsService.getZoneOverSpeedWidget(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleIds,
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

    companion object
}
