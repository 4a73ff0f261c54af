package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.WidgetBean

/**
 * Holds one LiveData of Result<WidgetBean> per dashboard widget. Each load call launches in
 * viewModelScope, so pending requests are cancelled when the ViewModel is cleared, and each
 * completed call posts exactly one Success or Error.
 */
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Result<WidgetBean>>()
    private val tripSummaryData = MutableLiveData<Result<WidgetBean>>()
    private val distanceLiveData = MutableLiveData<Result<WidgetBean>>()
    private val fuelData = MutableLiveData<Result<WidgetBean>>()
    private val alarmWidgetData = MutableLiveData<Result<WidgetBean>>()
    private val batteryData = MutableLiveData<Result<WidgetBean>>()
    private val overSpeedData2 = MutableLiveData<Result<WidgetBean>>()
    private val geofenceData = MutableLiveData<Result<WidgetBean>>()
    private val alertCountData = MutableLiveData<Result<WidgetBean>>()
    private val driverScoreData = MutableLiveData<Result<WidgetBean>>()
    private val fleetStatusData = MutableLiveData<Result<WidgetBean>>()
    private val academicYearWidgetData = MutableLiveData<Result<WidgetBean>>()
    private val branchData2 = MutableLiveData<Result<WidgetBean>>()
    private val companyData = MutableLiveData<Result<WidgetBean>>()
    private val userIdData = MutableLiveData<Result<WidgetBean>>()
    private val idleAlertData = MutableLiveData<Result<WidgetBean>>()
    private val ignitionData = MutableLiveData<Result<WidgetBean>>()
    private val ecoDrivingData = MutableLiveData<Result<WidgetBean>>()
    private val alertWidgetData = MutableLiveData<Result<WidgetBean>>()
    private val harshCorneringData = MutableLiveData<Result<WidgetBean>>()
    private var selectedFilter: String = "0"

    fun loadSeatBeltWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // The request carries the user, company, branch and vehicle selection together
                // with the from/to range, the same parameter set as the other date-bounded
                // widgets.
                val response = getVtsService().fetchSeatBeltViolationWidget(
                    buildRequestObject(
                        "user_id" to getSessionHelper().getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleIds()
                    )
                )
                // A response flagged successful but carrying null data is posted as an error, not
                // as an empty success, so observers never receive Success with null.
                if (response.isSuccess() && response.getData() != null) {
                    getFleetWorkLoad().o(Result.Success(response.getData()!!))
                } else {
                    // The server message is wrapped in an exception so that observers handle
                    // server refusals and thrown failures through the same Result.Error shape. An
                    // empty message gives an exception with empty text.
                    getFleetWorkLoad().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any thrown Exception, including network or parsing failures, is posted as
                // Result.Error, so a failed request never leaves the widget without a result.
                getFleetWorkLoad().o(Result.Error(e))
            }
        }
    }

    fun loadHarshCorneringWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHarshCorneringWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleIds()
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getHarshCorneringLiveData().o(Result.Success(response.getData()!!))
                } else {
                    getHarshCorneringLiveData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getHarshCorneringLiveData().o(Result.Error(e))
            }
        }
    }

    /**
     * Returns the mutable instance itself, so anything holding it can both observe and post
     * values.
     */
    fun getHarshCorneringLiveData(): MutableLiveData<Result<WidgetBean>> {
        return harshCorneringData
    }

    fun getOverSpeedLiveData(): MutableLiveData<Result<WidgetBean>> {
        return overSpeedData2
    }

    /**
     * This endpoint takes the range as epoch milliseconds under "from_date"/"to_date" and the
     * vehicles under "vehicle_ids", unlike the ISO date-time strings the other widgets send.
     */
    fun loadSpeedVsDistanceWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getSpeedVsDistance(
                    buildRequestObject(
                        "vehicle_ids" to getVehicleIds(),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getSpeedData2().o(Result.Success(response.getData()!!))
                } else {
                    getSpeedData2().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getSpeedData2().o(Result.Error(e))
            }
        }
    }

    fun loadIdleAlertWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getIdleAlertWidgetData(
                    buildRequestObject(
                        "user_id" to getSessionHelper().getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleIds()
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getIdleAlertLiveData().o(Result.Success(response.getData()!!))
                } else {
                    getIdleAlertLiveData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getIdleAlertLiveData().o(Result.Error(e))
            }
        }
    }

    fun getIdleAlertLiveData(): MutableLiveData<Result<WidgetBean>> {
        return idleAlertData
    }

    fun getFleetStatusLiveData(): MutableLiveData<Result<WidgetBean>> {
        return fleetStatusData
    }

    /**
     * Only the vehicle ids go into this request, so the calendar range does not change what the
     * server returns.
     */
    fun loadStateOfHealthWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getBatteryHealth(
                    buildRequestObject(
                        "vehicle_ids" to getVehicleIds(),
                        )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getFuelLevelSummaryData().o(Result.Success(response.getData()!!))
                } else {
                    getFuelLevelSummaryData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelLevelSummaryData().o(Result.Error(e))
            }
        }
    }

}
