package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Each loader launches in viewModelScope, so a pending request is cancelled when this ViewModel is
 * cleared, and each outcome is posted as a Result rather than thrown.
 */
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Result<*>>()
    private val tripSummaryData = MutableLiveData<Result<*>>()
    private val fuelData = MutableLiveData<Result<*>>()
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    private val batteryData = MutableLiveData<Result<*>>()
    private val geofenceData = MutableLiveData<Result<*>>()
    private val branchData = MutableLiveData<Result<*>>()
    private val driverBehaviorData = MutableLiveData<Result<*>>()
    private val speedData = MutableLiveData<Result<*>>()
    private val odometerData = MutableLiveData<Result<*>>()
    private val branchData2 = MutableLiveData<Result<*>>()
    private val companyData = MutableLiveData<Result<*>>()
    private val driverBehaviorWidget = MutableLiveData<Result<*>>()
    private val driverStatusWidget = MutableLiveData<Result<*>>()
    private val userIdData = MutableLiveData<Result<*>>()
    private val ecoDrivingData = MutableLiveData<Result<*>>()
    private val alarmData = MutableLiveData<Result<*>>()
    private val alertWidgetData = MutableLiveData<Result<*>>()
    private var selectedObjectMode = "0"
    private var selectedFilter = "0"
    private var selectedObjectType = "0"
    fun getObjectModeData() {
        // viewModelScope resumes on the main thread by default, which is why LiveData.value can be
        // assigned directly after the suspending call.
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.getObjectModeWidget(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
                    )
                )
                // A success flag with null data still counts as a failure, so observers of Success
                // never get a null payload.
                if (response.isSuccess() && response.getData() != null) {
                    getFuelData().value = Result.Success(response.getData())
                } else {
                    // The failure carries the response message wrapped in an
                    // IllegalStateException, so observers read every failure as a Throwable.
                    getFuelData().value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelData().value = Result.Error(e)
            }
        }
    }

    fun setSelectedObjectMode(type: String) {
        selectedObjectMode = type
    }

    /**
     * calFrom and calTo are sent as ISO date-time strings, and filterType is passed through
     * unchanged as an Int.
     */
    fun getDriverBehaviorWidgetData(
        filterType: Int,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.getDriverBehaviorWidgetData(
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
                if (response.isSuccess() && response.getData() != null) {
                    driverBehaviorData.value = Result.Success(response.getData())
                } else {
                    driverBehaviorData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                driverBehaviorData.value = Result.Error(e)
            }
        }
    }

    /**
     * These getters hand out the MutableLiveData itself, so callers can also post to it.
     */
    fun getDriverBehaviorData(): MutableLiveData<Result<*>> = driverBehaviorData
    fun getBranchData(): MutableLiveData<Result<*>> = branchData
    fun getObjectType() {
        viewModelScope.launch {
            try {
                // toResult() does the success and data check here, in place of the explicit branch
                // used in the other loaders.
                getWidgetData().value =
                    getVtsService().getObjectTypeList(buildRequestObject()).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getWidgetData().value = Result.Error(e)
            }
        }
    }

    fun setSelectedObjectType(type: String) {
        selectedObjectType = type
    }

    fun getDriverStatusWidgetData() {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.getDriverStatusWidgetData(
                    buildRequestObject(
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
                    )
                ).toResult()
                getDriverLiveData().value = response
            } catch (e: Exception) {
                e.printStackTrace()
                getDriverLiveData().value = Result.Error(e)
            }
        }
    }

    fun getDriverStatusData(): MutableLiveData<Result<*>> = alarmData
    fun getObjectTypeData(): MutableLiveData<Result<*>> = ecoDrivingData
    fun getObjectTypeWidgetData(
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val response = service.fetchObjectTypeWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to getCompanyId(),
                        "branch_id" to getBranchId(),
                        "vehicle_id" to getVehicleId()
                    )
                )
                if (response.isSuccess() && response.getData() != null) {
                    getMissedStudentData().value = Result.Success(response.getData())
                } else {
                    getMissedStudentData().value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getMissedStudentData().value = Result.Error(e)
            }
        }
    }

    fun setSelectedDriverStatus(type: String) {
        selectedFilter = type
    }
}
