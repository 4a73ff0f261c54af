package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.WidgetBean

/**
 * Each widget loads on its own call, and every outcome, failures included, reaches observers as a
 * posted Result rather than a thrown exception.
 */
class DashboardViewModel : BaseViewModel() {

    private val idleAlertData = MutableLiveData<Result<WidgetBean>>()
    private val alertWidgetData = MutableLiveData<Result<WidgetBean>>()
    val distanceLiveData = MutableLiveData<Result<WidgetBean>>()
    private val summaryData = MutableLiveData<Result<WidgetBean>>()
    val fuelData = MutableLiveData<Result<WidgetBean>>()
    private val alarmWidgetData = MutableLiveData<Result<WidgetBean>>()
    private val batteryData = MutableLiveData<Result<WidgetBean>>()
    val tripSummaryData = MutableLiveData<Result<WidgetBean>>()
    private val geofenceData = MutableLiveData<Result<WidgetBean>>()
    val alertSummaryData2 = MutableLiveData<Result<WidgetBean>?>()
    val driverStatusData = MutableLiveData<Result<WidgetBean>>()
    val inactiveAlertLiveData = MutableLiveData<Result<WidgetBean>>()
    val parentInfoChartLiveData = MutableLiveData<Result<WidgetBean>>()
    val fleetMaintenanceLiveData = MutableLiveData<Result<WidgetBean>>()
    val fleetRenewalLiveData = MutableLiveData<Result<WidgetBean>>()
    val poiOverStayLiveData = MutableLiveData<Result<WidgetBean>>()
    private val companyData = MutableLiveData<String>()
    private val branchData2 = MutableLiveData<String>()
    private val userIdData = MutableLiveData<Int>()
    private var selectedId = "0"

    /**
     * The range is sent as ISO date-time strings built from both calendars, so the time of day
     * counts, not only the date.
     */
    fun getPOIOverStayWidgetData(calFrom: Calendar, calTo: Calendar) {
        // Work runs in viewModelScope, so a request still in flight is cancelled once this
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getAddressBookOverStayWidgetData(requestObject)

                // A success flag with no data is still posted as an error carrying the server
                // message, which may be empty.
                if (response.isSuccess()) {
                    response.getData()?.let {
                        objectModeData.postValue(Result.Success(it))
                    } ?: objectModeData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    objectModeData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                // Any exception from building the request, the call or parsing ends up as an error
                // value, so observers are never left waiting.
                e.printStackTrace()
                // postValue is used because it may be called from any thread and hands the value
                // to observers on the main thread.
                objectModeData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Unlike the over-stay widget this request has no date range, only the user, company, branch
     * and vehicle filters.
     */
    fun getFleetMaintenanceReminderWidgetData() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getFleetMaintenanceReminderWidgetData(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        fleetMaintenanceReminderLiveData.postValue(Result.Success(it))
                    } ?: fleetMaintenanceReminderLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    fleetMaintenanceReminderLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fleetMaintenanceReminderLiveData.postValue(Result.Error(e))
            }
        }
    }

    fun getParentInfoChartWidgetData() {
        viewModelScope.launch {
            try {
                // Built with no arguments, so the request carries only whatever buildRequestObject
                // adds by default.
                val requestObject = buildRequestObject()
                val response = vtsService.getParentInformationChartWidgetData(requestObject)
                // toResult decides success or error from the response here, instead of the
                // explicit checks used by the other calls.
                objectTypeData.postValue(response.toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                objectTypeData.postValue(Result.Error(e))
            }
        }
    }

    fun getFleetRenewalReminderWidgetData() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getFleetRenewalReminderWidgetData(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        vehicleStatusData.postValue(Result.Success(it))
                    } ?: vehicleStatusData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    vehicleStatusData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleStatusData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Dates go out as epoch milliseconds here, not ISO strings, and filterType is passed through
     * unchecked.
     */
    fun getPickupPointStatusWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // No user, company or branch id is sent; only the vehicle filter narrows this
                // request.
                val requestObject = buildRequestObject(
                    "filter_type" to filterType,
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )

                val response = vtsService.generateTripStatusInformation(requestObject)

                if (response.isSuccess()) {
                    response.getData()?.let {
                        emailLogLiveData.postValue(Result.Success(it))
                    } ?: emailLogLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    emailLogLiveData.postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emailLogLiveData.postValue(Result.Error(e))
            }
        }
    }
}
