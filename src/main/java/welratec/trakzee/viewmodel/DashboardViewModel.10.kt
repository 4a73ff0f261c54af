package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

/**
 * Each load call sends one request from viewModelScope, so it is cancelled when the ViewModel is
 * cleared. It sets its LiveData only once, to Result.Success or Result.Error, with no loading
 * state in between.
 */
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Result<*>>()
    private val tripSummaryData = MutableLiveData<Result<*>>()
    private val fuelData = MutableLiveData<Result<*>>()
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    private val batteryData = MutableLiveData<Result<*>>()
    private val geofenceData = MutableLiveData<Result<*>>()
    private val jobsWidget = MutableLiveData<Result<*>>()
    private val elockBatteryLiveData = MutableLiveData<Result<*>>()
    private val elockViolationLiveData = MutableLiveData<Result<*>>()
    private val companyData = MutableLiveData<Result<*>>()
    private val userIdData = MutableLiveData<Result<*>>()
    private val branchData = MutableLiveData<Result<*>>()
    private val vehicleData = MutableLiveData<Result<*>>()
    private val fuelWidgetData = MutableLiveData<Result<*>>()
    private val doorWidgetData = MutableLiveData<Result<*>>()
    private val harshBrakingWidgetData = MutableLiveData<Result<*>>()
    private val statusWidgetData = MutableLiveData<Result<*>>()
    private val alertWidgetData = MutableLiveData<Result<*>>()
    private val harshAccelerationResultData = MutableLiveData<Result<*>>()

    private var selectedFilter: String = "0"

    /**
     * filterType and filterAsPer are sent unchanged. The result goes to getPointAllocation(), not
     * to fuelWidgetData.
     */
    fun loadFuelWidgetData(filterType: Int, filterAsPer: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Company, branch and vehicle ids are read when the request is built. A selection
                // change after this point does not affect a request already sent.
                val response = getVtsService().getFuelWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId(),
                        "filter_as_per" to filterAsPer
                    )
                )
                // A successful response with null data still counts as an error, so observers
                // never get Result.Success(null).
                if (response.isSuccess() && response.data != null) {
                    // viewModelScope runs on the main dispatcher, which is what allows assigning
                    // .value here. On another dispatcher this would need postValue.
                    getPointAllocation().value = Result.Success(response.data)
                } else {
                    getPointAllocation().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                // Every exception ends as Result.Error, so the widget observer always gets a final
                // state.
                e.printStackTrace()
                getPointAllocation().value = Result.Error(e)
            }
        }
    }

    /**
     * This returns the mutable holder itself, so callers can also set values on it.
     */
    fun getTripWidgetData(): MutableLiveData<Result<*>> {
        return jobsWidget
    }

    fun getAlarmWidgetData(): MutableLiveData<Result<*>> {
        return alarmWidgetData
    }

    /**
     * The result goes to getFleetRenewal().
     */
    fun loadSosWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getSosViolationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    getFleetRenewal().value = Result.Success(response.data)
                } else {
                    getFleetRenewal().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFleetRenewal().value = Result.Error(e)
            }
        }
    }

    /**
     * If two calls overlap, the one that finishes last sets the value, whatever order they started
     * in.
     */
    fun loadHarshAccelerationWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHarshAccelerationWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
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

    fun getHarshAccelerationWidgetData(): MutableLiveData<Result<*>> {
        return harshAccelerationResultData
    }

    fun getDriverWidgetData(): MutableLiveData<Result<*>> {
        return batteryData
    }

    /**
     * This request sends no date range, only the user and the current selection ids. The result
     * goes to getJobMissedPoints().
     */
    fun loadScheduleReportStatusWidgetData() {
        viewModelScope.launch {
            try {
                val response = getVtsService().getScheduleReportStatusWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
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

    fun loadHarshBrakingWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHarshBrakingWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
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
     * Harsh-braking results are read from alertWidgetData, the same holder
     * loadHarshBrakingWidgetData writes to.
     */
    fun getHarshBrakingWidgetData(): MutableLiveData<Result<*>> {
        return alertWidgetData
    }

    fun getFuelWidgetData(): MutableLiveData<Result<*>> {
        return fuelWidgetData
    }
}
