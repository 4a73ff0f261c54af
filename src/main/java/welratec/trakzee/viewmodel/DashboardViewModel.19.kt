package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

/**
 * Holds one LiveData per dashboard widget. Each load method writes its result to a single stream,
 * so the UI observes one stream per widget and gets either Success with non-null data or Error.
 */
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Result<*>>()

    private val tripSummaryData = MutableLiveData<Result<*>>()
    private val distanceLiveData = MutableLiveData<Result<*>>()
    private val fuelData = MutableLiveData<Result<*>>()
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    private val batteryData = MutableLiveData<Result<*>>()
    private val geofenceData = MutableLiveData<Result<*>>()
    private val fuelData2 = MutableLiveData<Result<*>>()
    private val temperatureData = MutableLiveData<Result<*>>()
    private val branchData = MutableLiveData<Result<*>>()
    private val vehicleSummaryData = MutableLiveData<Result<*>>()
    private val adasEventData = MutableLiveData<Result<*>>()
    private val alertData = MutableLiveData<Result<*>>()
    private val applicationUsageData = MutableLiveData<Result<*>>()
    private val attendanceData = MutableLiveData<Result<*>>()
    private val tripData = MutableLiveData<Result<*>>()
    private val batteryHealthData = MutableLiveData<Result<*>>()
    private val branchData2 = MutableLiveData<Result<*>>()
    private val companyData = MutableLiveData<Result<*>>()
    private val userIdData = MutableLiveData<Result<*>>()
    private val fleetStatusLive = MutableLiveData<Result<*>>()
    private val mileageData = MutableLiveData<Result<*>>()
    private val alertWidgetData = MutableLiveData<Result<*>>()
    /**
     * Starts as "0" until a selection is made.
     */
    private var selectedObjectMode = "0"

    /**
     * Starts as "0" and is returned as is by getSelectedGroupId2.
     */
    private var selectedFilter = "0"

    /**
     * Sends the range as epoch milliseconds, not ISO strings. For example, calFrom at 1000 ms
     * after the epoch goes out as from_date = 1000.
     */
    fun loadVehicleStatusWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main dispatcher, which is what makes the direct .value writes
        // below legal. The scope is cancelled when the ViewModel is cleared. Overlapping calls
        // each write to the same stream, so whichever response finishes last is the one left
        // showing.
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
                // Three outcomes: success with data, success without data, and failure. The last
                // two are both reported as errors carrying the server message, so observers never
                // receive Success(null).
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
                // Network and parsing exceptions never escape the coroutine. They are logged and
                // delivered as Error so the widget can leave its loading state.
                e.printStackTrace()
                temperatureData2.value =
                    Result.Error(e)
            }
        }
    }

    /**
     * Unlike the millis-based widgets, this request sends ISO-formatted date-time strings together
     * with user, company, branch and vehicle ids.
     */
    fun loadApplicationUsageWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // These values are read once, before the request is sent. A session or selection
                // change after this point has no effect on the request already being built.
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
     * These getters return the mutable stream itself, so a holder of the returned object can also
     * set its value.
     */
    fun getVehicleSummaryData(): MutableLiveData<Result<*>> {
        return vehicleSummaryData
    }

    fun getTripReportData(): MutableLiveData<Result<*>> {
        return fleetStatusLive
    }


    fun getAlertData2(): MutableLiveData<Result<*>> {
        return alertData
    }


    /**
     * Combines filterType with the ISO date range and the company, branch and vehicle ids.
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
                        overSpeedData2.value =
                            Result.Success(data)
                    } else {
                        overSpeedData2.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    overSpeedData2.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                overSpeedData2.value =
                    Result.Error(e)
            }
        }
    }

    /**
     * Uses epoch-millisecond dates, like loadVehicleStatusWidget, rather than ISO strings.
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


    fun getMileageData(): MutableLiveData<Result<*>> {
        return mileageData
    }

    fun getFuelData(): MutableLiveData<Result<*>> {
        return fuelData2
    }

    fun getSelectedGroupId2(): String {
        return selectedFilter
    }

    /**
     * Takes the same inputs as loadApplicationUsageWidget but calls a different endpoint and
     * writes to a different stream.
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


}
