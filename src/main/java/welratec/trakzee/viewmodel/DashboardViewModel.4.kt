package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockViolationBean

// Loads the dashboard widget data and exposes each result as live data.
class DashboardViewModel : BaseViewModel() {
    private val summaryData = MutableLiveData<Result<Any>>()
    private val tripSummaryWidgetData = MutableLiveData<Result<Any>>()
    private val distanceLiveData = MutableLiveData<Result<Any>>()
    private val fuelData = MutableLiveData<Result<Any>>()
    private val alarmWidgetData = MutableLiveData<Result<Any>>()
    private val batteryData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    val devicesVsProjectData = MutableLiveData<Result<Any>>()
    private val fuelLiveData = MutableLiveData<Result<Any>>()
    private val adasEventData = MutableLiveData<Result<Any>>()
    private val jobMissedPoints = MutableLiveData<Result<Any>>()
    private val elockBatteryLiveData = MutableLiveData<Result<ElockBatteryStatusBean>>()
    private val elockViolationLiveData = MutableLiveData<Result<ElockViolationBean>>()
    private val branchData2 = MutableLiveData<Result<Any>>()
    private val companyData = MutableLiveData<Result<Any>>()
    private val driverBehaviorWidget = MutableLiveData<Result<Any>>()
    private val userIdData = MutableLiveData<Result<Any>>()
    private val distanceWidgetData = MutableLiveData<Result<Any>>()
    private val alarmLiveData = MutableLiveData<Result<Any>>()
    private val immobilizeStatusWidgetData = MutableLiveData<Result<Any>>()
    private val driverLiveData = MutableLiveData<Result<Any>>()
    private val fuelPriceWidgetData = MutableLiveData<Result<Any>>()
    private val alertWidgetData = MutableLiveData<Result<Any>>()

    private var selectedFilter: String = "0"

    fun getElockBatteryStatusWidgetData() {
        // Every call starts its own coroutine in viewModelScope. It is cancelled when the view
        // model is cleared and runs on the main dispatcher, so assigning .value directly is
        // allowed. Overlapping calls are not merged, and whichever finishes last sets the value.
        viewModelScope.launch {
            try {
                val response = vtsService.getElockBatteryStatus(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleIds)
                    )
                )
                // Success needs both the success flag and non-null data. Otherwise the response
                // becomes an Error carrying the server message, which may be empty.
                if (response.isSuccess && response.data != null) {
                    elockBatteryLiveData.value = Result.Success(response.data!!)
                } else {
                    elockBatteryLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                // Any exception is logged and then published as an Error, so it never reaches the
                // coroutine's uncaught-exception handler.
                e.printStackTrace()
                elockBatteryLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * This getter returns the same LiveData instance on every read, so all observers share one
     * stream.
     */
    val elockBatteryLiveDataGetterAlias get() = elockBatteryLiveData

    val driverWidgetLiveData get() = driverLiveData

    fun getEmailLogData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEmailLogWidgetData(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleIds)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    // The email log response is stored in tripSummaryData. Observers of this
                    // result must watch that field.
                    tripSummaryData.value = Result.Success(response.data!!)
                } else {
                    tripSummaryData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tripSummaryData.value = Result.Error(e)
            }
        }
    }

    /**
     * These getters publish fields under different names. The field after the equals sign is the
     * one an observer actually receives.
     */
    val tripSummaryLiveData get() = userIdData
    val emailLogLiveData get() = driverBehaviorWidget
    val geofenceLiveData get() = fuelPriceWidgetData

    fun getElockViolationWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getElockViolation(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("from_date_time", DateUtility.formatIsoDateTime(calFrom)),
                        Pair("to_date_time", DateUtility.formatIsoDateTime(calTo)),
                        Pair("filter_type", filterType),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleIds)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    elockViolationLiveData.value = Result.Success(response.data!!)
                } else {
                    elockViolationLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                elockViolationLiveData.value = Result.Error(e)
            }
        }
    }

    val elockViolationWidgetLiveData get() = elockViolationLiveData

    fun getObjectWithLeastLoad(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getMinLoadObjectWidget(
                    buildRequestObject(
                        Pair("vehicle_ids", vehicleIds),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    // The least-load result is written to alertWidget.
                    alertWidget.value = Result.Success(response.data!!)
                } else {
                    alertWidget.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                alertWidget.value = Result.Error(e)
            }
        }
    }

    fun getObjectWithMaxLoad(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val response = vtsService.getMaxLoadWidgetData(
                    buildRequestObject(
                        Pair("vehicle_ids", vehicleIds),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                )
                if (response.isSuccess && response.data != null) {
                    // The max-load result is written to vehicleStatus, so its observers read it
                    // from there.
                    vehicleStatus.value = Result.Success(response.data!!)
                } else {
                    vehicleStatus.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleStatus.value = Result.Error(e)
            }
        }
    }
}
