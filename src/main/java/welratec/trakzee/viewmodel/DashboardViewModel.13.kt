package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

/**
 * Each fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and it
 * starts on the main dispatcher, which lets it assign LiveData.value directly rather than through
 * postValue.
 */
class DashboardViewModel : BaseViewModel() {
    private val summaryData = MutableLiveData<Result<Any>>()
    private val tripSummaryData = MutableLiveData<Result<Any>>()
    private val fuelData = MutableLiveData<Result<Any>>()
    private val alarmWidgetData = MutableLiveData<Result<Any>>()
    private val batteryData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    private val idleTimeData = MutableLiveData<Result<Any>>()
    private val batteryTemperatureData = MutableLiveData<Result<Any>>()
    private val inactiveDeviceCountLiveData = MutableLiveData<Result<Any>>()
    private val branchData2 = MutableLiveData<Result<Any>>()
    private val companyData = MutableLiveData<Result<Any>>()
    private val userIdData = MutableLiveData<Result<Any>>()
    private val vehicleAlertLiveData = MutableLiveData<Result<Any>>()
    private val inactiveAlertLiveData = MutableLiveData<Result<Any>>()
    private val harshAccelerationWidgetData = MutableLiveData<Result<Any>>()
    private val harshBrakingWidgetData = MutableLiveData<Result<Any>>()
    private var currentFilterData = MutableLiveData<Result<Any>>()
    private val alertWidgetData = MutableLiveData<Result<Any>>()
    private val harshCorneringData = MutableLiveData<Result<Any>>()
    private var firstSelectedId = "0"
    private var secondSelectedId = "0"

    /**
     * Calling this again before the previous request finishes starts a second request, and
     * whichever response arrives last sets the value.
     */
    fun getTariffWidgetData(filterId: Int) {
        viewModelScope.launch {
            try {
                
                // The filter id is sent unchanged under the key "tariff_filter_id".
                val response = vtsService.getTariffWidgetData(buildRequestObject(Pair("tariff_filter_id", filterId)))
                // A successful response without data is reported as an error too
                if (response.isSuccess() && response.data != null) getFuelWidgetData().value = Result.Success(response.data!!) else getFuelWidgetData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                // Network and parsing failures reach observers as Result.Error on the same
                // LiveData as server errors, so the widget has a single stream to watch.
                e.printStackTrace()
                getFuelWidgetData().value = Result.Error(e)
            }
        }
    }

    /**
     * Both calendars are sent as ISO date-time strings, and the request is scoped to the current
     * user, company, branch and vehicle selection.
     */
    fun getInactiveAlertWidgetData(calFrom: Calendar,calTo: Calendar) {
        viewModelScope.launch {
            try {
                
                val response = vtsService.getInactiveAlertWidgetData(buildRequestObject(Pair("user_id", sessionHelper.getUserId()),
                    Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                    Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                    Pair("company_id", getCompanyId()),
                    Pair("branch_id", getBranchId()),
                    Pair("vehicle_id",getVehicleId())))
                // A server failure message is wrapped in IllegalStateException so that every
                // Result.Error carries a Throwable. A missing message becomes an empty string.
                if (response.isSuccess() && response.data != null) getInactiveAlertLiveData().value = Result.Success(response.data!!) else getInactiveAlertLiveData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getInactiveAlertLiveData().value = Result.Error(e)
            }
        }
    }

    fun getInactiveAlertLiveData(): MutableLiveData<Result<Any>> = inactiveAlertLiveData

    fun getTemperatureLiveData(): MutableLiveData<Result<Any>> = harshBrakingWidgetData

    fun getTemperatureWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                
                val response = vtsService.getTemperatureWidgetData(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.getUserId()),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("company_id", getCompanyId()),
                        Pair("branch_id", getBranchId()),
                        Pair("vehicle_id",getVehicleId())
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
     * The time window and scope parameters are the same as in the inactive alert request.
     */
    fun getInactiveDeviceData(calFrom: Calendar,calTo: Calendar) {
        viewModelScope.launch {
            try {
                
                val response = vtsService.getInactiveDeviceWidgetData(buildRequestObject(Pair("user_id", sessionHelper.getUserId()),
                    Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                    Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                    Pair("company_id", getCompanyId()),
                    Pair("branch_id", getBranchId()),
                    Pair("vehicle_id", getVehicleId())))
                if (response.isSuccess() && response.data != null) getSummaryWidgetData().value = Result.Success(response.data!!) else getSummaryWidgetData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getSummaryWidgetData().value = Result.Error(e)
            }
        }
    }

    fun getVehicleAlertLiveData(): MutableLiveData<Result<Any>> = vehicleAlertLiveData

    fun getTariffLiveData(): MutableLiveData<Result<Any>> = harshAccelerationWidgetData

    /**
     * Unlike the other widget requests, this one sends only the user, time window and filter type,
     * with no company, branch or vehicle ids.
     */
    fun getTodayJobWithMostAlertData(filterType: Int,calFrom: Calendar,calTo: Calendar) {
        viewModelScope.launch {
            try {
                
                val response = vtsService.getSmartWasteTodayJobMostAlert(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.getUserId()),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType)
                    )
                )
                // This branch fires only when the request succeeds and data is present. Success
                // with null data takes the error path.
                if (response.isSuccess() && response.data != null) getDashboardCountLiveData().value = Result.Success(response.data!!) else getDashboardCountLiveData().value = Result.Error(java.lang.IllegalStateException(response.getMessageOrEmpty()));
            } catch (e: Exception) {
                e.printStackTrace()
                getDashboardCountLiveData().value = Result.Error(e)
            }
        }
    }

}
