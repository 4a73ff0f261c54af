package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.JobStatusItem

/**
 * Holds one LiveData per dashboard widget. Each fetch method sends one request and publishes
 * either Success or Error to a single LiveData.
 */
class DashboardViewModel : BaseViewModel() {

    private val branchData2 = MutableLiveData<Result<*>>()

    private var companyId = "0"
    private var selectedObjectMode = "0"
    private var branchId2 = "0"
    private var selectedFilter = "0"

    private val vehicleWidgetData = MutableLiveData<Result<*>>()
    private val driverLiveData = MutableLiveData<Result<*>>()
    private val distanceLiveData = MutableLiveData<Result<*>>()
    private val tripWidgetData = MutableLiveData<Result<*>>()
    private val tripWidgetData2 = MutableLiveData<Result<*>>()
    private val tripListWidget = MutableLiveData<Result<*>>()
    private val temperatureLiveData = MutableLiveData<Result<*>>()
    private val temperatureSummaryLiveData = MutableLiveData<Result<*>>()
    private val batteryHealthData = MutableLiveData<Result<*>>()
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    private val eCanWidgetList = MutableLiveData<Result<*>>()
    private val geofenceData = MutableLiveData<Result<*>>()

    private val jobStatusLiveData = MutableLiveData<Result<JobStatusItem>>()
    private val trailerAllocateLiveData = MutableLiveData<Result<*>>()
    private val jobStatusListLiveData = MutableLiveData<Result<JobInformationBean>>()

    fun getTopFaultInBatteryData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // Month -1 resolves to December of the previous year
        calFrom[Calendar.MONTH] = -1
        // Calendar is lenient by default, so with the month above this moves calFrom to the first
        // of December of the previous year, keeping its time of day. The caller's Calendar is
        // changed in place.
        calFrom[Calendar.DAY_OF_MONTH] = 1
        // viewModelScope runs on the main dispatcher, so assigning .value directly is allowed. The
        // request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val request = vtsService.getTop5FaultsInBattery(
                    buildRequestObject(
                        "vehicle_ids" to getVehicleId(),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "filter_type" to filterType
                    )
                )
                // Success needs both a success flag and non-null data. Otherwise the Error carries
                // the server's message.
                val result = if (request.isSuccess() && request.data != null) {
                    Result.Success(request.data)
                } else {
                    Result.Error(IllegalStateException(request.getMessageOrEmpty()))
                }
                // This result is published on the LiveData returned by getTripWidgetData2(), so
                // that LiveData's observers receive the battery fault data.
                getTripWidgetData2().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getTripWidgetData2().value = Result.Error(e)
            }
        }
    }

    fun getJobStatusWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Job endpoints get the session user id and ISO-formatted date-times. The battery
                // and trailer calls send epoch milliseconds instead.
                val request = vtsService.getSmartWasteJobStatus(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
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

    fun getJobStatusLiveData(): MutableLiveData<Result<JobStatusItem>> {
        return jobStatusLiveData
    }

    fun getAlarmWidgetData(): MutableLiveData<Result<*>> {
        return alarmWidgetData
    }

    fun getTrailerAllocationWidgetData(
            filterType: Int, calFrom: Calendar, calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                // The trailer allocation result is published on the distance widget LiveData, so
                // that LiveData's observers receive it.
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

    fun getJobWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = vtsService.getJobInformationWidgetData(
                        buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "filter_type" to filterType,
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
                    )
                )
                val result = if (request.isSuccess() && request.data != null) {
                    Result.Success(request.data)
                } else {
                    Result.Error(IllegalStateException(request.getMessageOrEmpty()))
                }
                // The job information result is published on the LiveData returned by
                // getVehicleWidget().
                getVehicleWidget().value = result
            } catch (e: Exception) {
                e.printStackTrace()
                getVehicleWidget().value = Result.Error(e)
            }
        }
    }

    fun getDashboardCountLiveData(): MutableLiveData<Result<*>> {
        return batteryHealthData
    }

    fun getTopAlertLiveData(): MutableLiveData<Result<*>> {
        return branchData2
    }

    fun getTripCompletionRatioWidgetData(
            filterType: Int, calFrom: Calendar, calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                // The trip completion ratio result is published on the temperature LiveData.
                getTemperatureLiveData().value = (vtsService.getTripCompletionRatioWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType, "vehicle_id" to getVehicleId(),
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
}
