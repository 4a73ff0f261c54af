package welratec.trakzee.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility

class DashboardViewModel : BaseViewModel() {
    /**
     * Every holder below is typed `Any` but only ever receives `Result.Success` or `Result.Error`,
     * so observers must check which one they got and cast it.
     */
    private val summaryData = MutableLiveData<Any>()
    private val fuelData = MutableLiveData<Any>()
    private val alarmWidgetData = MutableLiveData<Any>()
    private val batteryData = MutableLiveData<Any>()
    private val geofenceData = MutableLiveData<Any>()
    private val branchWidgetData = MutableLiveData<Any>()
    private val eventCount = MutableLiveData<Any>()
    private val temperatureData = MutableLiveData<Any>()
    private val checkpointStatusData = MutableLiveData<Any>()
    private val fuelLiveData = MutableLiveData<Any>()
    private val adasEventData = MutableLiveData<Any>()
    private val distanceData = MutableLiveData<Any>()
    private val adasDistributionData = MutableLiveData<Any>()
    private val adasEventItemData = MutableLiveData<Any>()
    private val jobStatusLiveData = MutableLiveData<Any>()
    private val applicationUsageData = MutableLiveData<Any>()
    private val attendanceData = MutableLiveData<Any>()
    private val branchData = MutableLiveData<Any>()
    private val userIdData = MutableLiveData<Any>()
    private val companyData = MutableLiveData<Any>()
    private val frequencyData = MutableLiveData<Any>()
    private val alertCount = MutableLiveData<Any>()
    private val alertWidgetData = MutableLiveData<Any>()
    private val runningStatus = MutableLiveData<Any>()
    private val haltAreaWidgetData = MutableLiveData<Any>()
    private val vehicleRuntimeStatusData = MutableLiveData<Any>()
    /**
     * Both selections start at "0", and that value is sent as-is wherever they are used in a
     * request.
     */
    private var selectedFilter = "0"
    private var selectedObjectType = "0"

    /**
     * Ward id sent with the vehicle running status widget request.
     */
    fun getWardId(): String {
        // This returns `selectedObjectType`, which is "0" until it is changed, so the running
        // status request sends "0" as `ward_id` by default.
        return selectedObjectType
    }

    /**
     * Fetches the Dashboard **Vehicle Halt Area** widget data.
     *
     * Request     : { "user_id": "<session user id>", "company_id": "<session company id>",
     *                 "branch_id": "<session branch id>", "vehicle_id": "<selected vehicle id>" }
     * Behaviour   : on success the `data` object, when present, is published through
     *               [getHaltAreaWidgetData]; a failed response or an exception is published
     *               there as [Result.Error].
     */
    fun loadVehicleHaltAreaWidgetData() {
        // viewModelScope runs on the main dispatcher, so the `.value` assignments below are
        // allowed; setting `.value` from a background thread would throw.
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId()
                )
                val response = vtsService.getSwmVehicleHaltArea(obj)
                if (response.isSuccess()) {
                    // A successful response with no `data` publishes nothing here, so observers
                    // keep their previous value. The alert count and ADAS loaders publish an Error
                    // in that case instead.
                    response.getData()?.let { bean ->
                        getHaltAreaWidgetData().value = Result.Success(bean)
                    }
                } else {
                    getHaltAreaWidgetData().value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                // The stack trace is only printed. The exception object itself goes to observers
                // as the Error payload.
                e.printStackTrace()
                getHaltAreaWidgetData().value = Result.Error(e)
            }
        }
    }

    /**
     * Fetches the Dashboard **Job Status (Runtime Status)** widget data.
     *
     * Request     : { "user_id": "<session user id>", "town_id": "<selected town/group id>",
     *                 "zone_id": "<selected zone/group-2 id>", "ward_id": "<selected ward id>" }
     *
     * Behaviour: on success the `data` object, when present, is published through
     * [getVehicleRuntimeStatusData]; a failed response or an exception is published there
     * as [Result.Error].
     */
    fun loadVehicleRunningStatusWidgetData() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "town_id" to getSelectedGroupId(),
                    "zone_id" to getSelectedGroupId2(),
                    "ward_id" to getWardId()
                )
                val response = vtsService.getSwmJobVehiclesStatus(obj)
                if (response.isSuccess()) {
                    // As in the halt area loader, a success with null `data` leaves the current
                    // value untouched.
                    response.getData()?.let { bean ->
                        getVehicleRuntimeStatusData().value = Result.Success(bean)
                    }
                } else {
                    getVehicleRuntimeStatusData().value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getVehicleRuntimeStatusData().value = Result.Error(e)
            }
        }
    }

    fun getAlertCount(): MutableLiveData<Any> = alertCount

    fun getEventCount(): MutableLiveData<Any> = eventCount

    fun getAdasEventItemData(): MutableLiveData<Any> = adasEventItemData

    fun getCheckpointStatusData(): MutableLiveData<Any> = checkpointStatusData

    fun getAdasDistributionData(): MutableLiveData<Any> = adasDistributionData

    fun loadAlertCountWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "vehicle_ids" to getVehicleId(),
                )
                val response = vtsService.getAlertCountWidgetData(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        getAlertCount().value = Result.Success(data)
                    } ?: run {
                        getAlertCount().value = Result.Error(
                            IllegalStateException(
                                response.getMessageOrEmpty()
                            )
                        )
                    }
                } else {
                    getAlertCount().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getAlertCount().value = Result.Error(e)
            }
        }
    }

    /**
     * This returns the `fuelLiveData` holder, which is separate from the holder that
     * `loadVehicleHaltAreaWidgetData` publishes into.
     */
    fun getHaltAreaData(): MutableLiveData<Any> = fuelLiveData
    fun getRunningStatus(): MutableLiveData<Any> = runningStatus

    fun getJobStatusLiveData(): MutableLiveData<Any> = jobStatusLiveData

    fun loadAdasEventWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId(),
                )

                val response = vtsService.getDriverRatingADASEvents(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        getLowBatteryData().value = Result.Success(data)
                    } ?: run {
                        getLowBatteryData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getLowBatteryData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getLowBatteryData().value = Result.Error(e)
            }
        }
    }

    fun loadAdasDmsEventDistributionWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar,mContext: Context) {
        viewModelScope.launch {
            // This log entry is written before the try block, so it is recorded even when the
            // request later fails. An exception thrown here is not caught by the handler below.
            ApiLogUtility.addLogData("getAdasDmsEventDistributionWidgetData")
            try {
                val vtsService = getVtsService()
                val obj = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId(),
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType
                )
                val response = vtsService.getAdasDmsEventDistributionWidgetData(obj)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        // Each chart entry gets its own colour
                        for (chartData in data.chartData) {
                            // The colour is chosen at random on every load, so reloading the
                            // widget can give the same entry a different colour. A new Utility is
                            // built for each entry from `mContext`, which the coroutine holds
                            // until it finishes.
                            chartData.color = Utility(mContext).randomColor()
                        }
                        getStoppageData().value = Result.Success(data)
                    } ?: run {
                        getStoppageData().value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    getStoppageData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getStoppageData().value = Result.Error(e)
            }
        }
    }

    companion object

}
