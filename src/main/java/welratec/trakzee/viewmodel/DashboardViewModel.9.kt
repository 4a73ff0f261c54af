package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

// This file shows part 9 of the DashboardViewModel class. It holds the dashboard widget
// loaders (running trip, fuel price, SMS log, fuel vs distance, SOC) and their live data.
// Members used here but declared in other parts:
//   fun getVehicleLiveData(): MutableLiveData<Result<*>>
//   fun getOverstayLiveData(): MutableLiveData<Result<*>>
//   fun getFleetReminderLiveData(): MutableLiveData<Result<*>>
//   fun getTripWidgetData(): MutableLiveData<Result<*>>
//   fun getVehicleId(): String
//   fun getBranchId(): String
//   fun getCompanyId(): String
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Result<*>>()
    private val tripSummaryData = MutableLiveData<Result<*>>()
    private val distanceLiveData = MutableLiveData<Result<*>>()
    private val fuelData = MutableLiveData<Result<*>>()
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    private val batteryData = MutableLiveData<Result<*>>()
    private val geofenceData = MutableLiveData<Result<*>>()
    private val fleetMaintenanceLiveData = MutableLiveData<Result<*>>()
    private val fuelVsDistanceData = MutableLiveData<Result<*>>()
    private val alertCountData = MutableLiveData<Result<*>>()
    private val fuelLevelSummaryData = MutableLiveData<Result<*>>()
    private val idleTimeData2 = MutableLiveData<Result<*>>()
    private val activeElockStatusData = MutableLiveData<Result<*>>()
    private val branchData2 = MutableLiveData<Result<*>>()
    private val companyData = MutableLiveData<Result<*>>()
    private val userIdData = MutableLiveData<Result<*>>()
    private val fleetUsage = MutableLiveData<Result<*>>()
    private val fuelPriceWidgetData = MutableLiveData<Result<*>>()
    private val doorWidgetData = MutableLiveData<Result<*>>()
    private val alertWidgetData = MutableLiveData<Result<*>>()
    private var selectedFilter = "0"
    /**
     * Posts the running-trip result into getVehicleLiveData(), so observers of that stream receive
     * this widget's data. Each call starts its own coroutine, so when calls overlap, the last
     * response to arrive wins, not the last request.
     */
    fun loadRunningTripStatusWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main dispatcher, which is what allows the plain .value
        // assignments below instead of postValue.
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // Unlike the other widget loaders, this one sends the range as epoch milliseconds
                // from Calendar.timeInMillis rather than formatted date-time strings.
                val requestData = buildRequestObject(
                    "filter_type" to filterType,
                    "vehicle_id" to getVehicleId(),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val apiResponse = vtsService.getRunningTripWidgetData(requestData)
                // A response counts as success only with both the success flag and non-null data.
                // A successful response with null data goes to the error branch.
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getVehicleLiveData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getVehicleLiveData().value = Result.Error(
                        IllegalStateException(
                            apiResponse.getMessageOrEmpty()
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from building the request or from the call is published as
                // Result.Error on the same stream, so the observer always receives an outcome.
                e.printStackTrace()
                getVehicleLiveData().value = Result.Error(e)
            }
        }
    }
    /**
     * Results land in getFuelPriceData(), which returns alertCountData.
     */
    fun loadFuelPriceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                // The user, company, branch and vehicle ids are read when the coroutine runs, not
                // when this method is called.
                val requestData = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId()
                )
                val apiResponse = vtsService.getFuelPrice(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getFuelPriceData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getFuelPriceData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelPriceData().value = Result.Error(e)
            }
        }
    }
    /**
     * Temperature results are held in summaryData.
     */
    fun getTemperatureData(): MutableLiveData<Result<*>> = summaryData

    /**
     * Backed by idleTimeData2.
     */
    fun getSpeedData2(): MutableLiveData<Result<*>> = idleTimeData2
    /**
     * Posts the SMS log result into getOverstayLiveData(), so that stream carries this widget's
     * data.
     */
    fun loadSmsLog(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId()
                )
                val apiResponse = vtsService.getSMSLogWidgetData(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getOverstayLiveData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getOverstayLiveData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getOverstayLiveData().value = Result.Error(e)
            }
        }
    }

    /**
     * Posts into getTripWidgetData(), so observers of that stream receive fuel vs distance
     * results.
     */
    fun loadFuelVsDistanceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId()
                )
                val apiResponse = vtsService.getFuelVsDistanceWidgetData(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getTripWidgetData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getTripWidgetData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getTripWidgetData().value = Result.Error(e)
            }
        }
    }
    /**
     * Fuel price data shares its backing field with alertCountData. Any other writer to that field
     * reaches the same observers.
     */
    fun getFuelPriceData(): MutableLiveData<Result<*>> {
        return alertCountData
    }

    fun getFuelLevelSummaryData(): MutableLiveData<Result<*>> = fuelLevelSummaryData
    /**
     * Takes no filter or date range. The request carries only the company and vehicle ids, and the
     * result goes into getFleetReminderLiveData().
     */
    fun loadSocWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestData = buildRequestObject(
                    "company_id" to getCompanyId(),
                    "vehicle_id" to getVehicleId()
                )
                val apiResponse = vtsService.getSOCStatus(requestData)
                if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                    getFleetReminderLiveData().value = Result.Success(apiResponse.getData()!!)
                } else {
                    getFleetReminderLiveData().value = Result.Error(
                        IllegalStateException(apiResponse.getMessageOrEmpty())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFleetReminderLiveData().value = Result.Error(e)
            }
        }
    }

}
