package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

/**
 * ViewModel for the dashboard.
 * Handles widget data loading and state management for dashboard widgets
 */
class DashboardViewModel : BaseViewModel() {

    // LiveData for various dashboard widgets
    private val summaryData = MutableLiveData<Any>()
    private val tripSummaryData = MutableLiveData<Any>()
    private val fuelData = MutableLiveData<Any>()
    private val alarmWidgetData = MutableLiveData<Any>()
    private val batteryData = MutableLiveData<Any>()
    private val geofenceData = MutableLiveData<Any>()
    private val vehicleStatusWidgetData = MutableLiveData<Any>()
    private val idleData = MutableLiveData<Any>()
    private val distanceLiveData = MutableLiveData<Any>()
    private val jobMissedPoints = MutableLiveData<Any>()
    private val faultyBatteryLiveData = MutableLiveData<Any>()
    private val immobilizeStatusWidgetData = MutableLiveData<Any>()
    private val overSpeedWidgetData = MutableLiveData<Any>()
    private val idleVoltageLiveData = MutableLiveData<Any>()
    private val emergencyTripWidgetData = MutableLiveData<Any>()
    private val branchData = MutableLiveData<Any>()
    private val companyData = MutableLiveData<Any>()
    private val userIdData = MutableLiveData<Any>()
    private val faultyBatteryWidgetData = MutableLiveData<Any>()
    private val alertWidgetData = MutableLiveData<Any>()
    private var selectedFilter = "0"


    fun loadOverSpeedWidgetData(calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main dispatcher, so assigning value directly below is
        // allowed. The job is cancelled when the ViewModel is cleared. Each call launches an
        // independent request, and whichever finishes last sets the value.
        viewModelScope.launch {
            try {
                // This endpoint takes the range as ISO date-time strings, scoped by user, company,
                // branch and vehicles. The outcome goes to getStatusData(), not to a
                // widget-specific holder.
                val response = getVtsService().getOverSpeedWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(
                            calTo
                        ),
                        "company_id" to getCompanyId(),
                        "branch_id" to
                                getBranchId(), "vehicle_id" to getVehicleIds()
                    )
                )
                // A successful response whose data is null is still reported as Result.Error with
                // the server message, so observers never receive Success without a payload.
                if (response.isSuccess()) {
                    val overSpeedData = response.getData()
                    if (overSpeedData != null) {
                        getStatusData().value = Result.Success(overSpeedData)
                    } else {
                        getStatusData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getStatusData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                // Any exception thrown by the request or the session lookups reaches observers as
                // Result.Error instead of escaping the coroutine.
                e.printStackTrace()
                getStatusData().value = Result.Error(e)
            }
        }

    }

    fun loadOnOffJobDistanceWidgetData() {
        viewModelScope.launch {
            try {
                // The on/off job requests carry no date range, only the user, company, branch and
                // vehicle scope.
                val response = getVtsService().getOnOffJobDistanceWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().getUserId(),
                        "company_id" to
                                getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleIds()
                    )
                )
                if (response.isSuccess()) {
                    val onOffJobData = response.getData()
                    if (onOffJobData != null) {
                        // Observers of getOnOffJobDistanceLiveData() receive the same three
                        // outcomes as the other widgets: Success with data, Error with the server
                        // message, or Error with the caught exception.
                        getOnOffJobDistanceLiveData().value = Result.Success(onOffJobData)
                    } else {
                        getOnOffJobDistanceLiveData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getOnOffJobDistanceLiveData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getOnOffJobDistanceLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * The mutable holder itself is returned, so callers can assign to it as well as observe it.
     */
    fun getDistanceLiveData(): MutableLiveData<Any> {
        return distanceLiveData
    }
    fun getImmobilizeStatusLiveData(): MutableLiveData<Any> {
        return immobilizeStatusWidgetData

    }


    fun loadOnOffJobWidgetData() {
        viewModelScope.launch {
            try {
                val response = getVtsService().getOnOffJobWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().getUserId(),
                        "company_id" to
                                getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleIds()
                    )
                )
                if (response.isSuccess()) {
                    val onOffJobData = response.getData()
                    if (onOffJobData != null) {
                        getOnOffJobLiveData().value = Result.Success(onOffJobData)
                    } else {
                        getOnOffJobLiveData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getOnOffJobLiveData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getOnOffJobLiveData().value = Result.Error(e)
            }
        }
    }


    fun loadFaultyBatteryData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Only the vehicle ids are sent, under the key "vehicle_ids" rather than the
                // "vehicle_id" used by the other requests.
                val response = getVtsService().getFaultyBatteryData(
                    buildRequestObject(
                        "vehicle_ids" to getVehicleIds()
                    )
                )
                if (response.isSuccess()) {
                    val faultyBatteryData = response.getData()
                    if (faultyBatteryData != null) {
                        // The outcome is posted to getOverWeightLiveData().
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

    fun getEmergencyTripData(): MutableLiveData<Any> {
        return emergencyTripWidgetData
    }

    fun getVehicleStatusData(): MutableLiveData<Any> {
        return vehicleStatusWidgetData
    }

    fun loadEmergencyTripWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // The range is sent as epoch milliseconds, not as the ISO strings the over-speed
                // request uses. filterType is passed through unchanged.
                val response = getVtsService().getEmergencyTripWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to getVehicleIds(),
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
}
