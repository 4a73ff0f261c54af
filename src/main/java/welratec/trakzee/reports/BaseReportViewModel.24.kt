package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

class BaseReportViewModel : BaseViewModel() {

    /**
     * Every fetch below writes to this one LiveData, so when calls overlap, whichever request
     * finishes last sets the value observers see.
     */
    private val reportData = MutableLiveData<Result<Any?>>()
    private val alertData = MutableLiveData<Any?>()
    private val alertData2 = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val summaryData = MutableLiveData<Any?>()

    // Read-only view of mutableReportResult
    private val reportResult: LiveData<Any?> = mutableReportResult
    private val detailData = MutableLiveData<Any?>()
    private val listData = MutableLiveData<Any?>()
    private val countData = MutableLiveData<Any?>()
    private val statusData = MutableLiveData<Any?>()
    private val downloadData = MutableLiveData<Any?>()
    private val exportData = MutableLiveData<Any?>()
    private val filterData = MutableLiveData<Any?>()
    private val chartData = MutableLiveData<Any?>()
    private val graphData = MutableLiveData<Any?>()
    private val tableData = MutableLiveData<Any?>()
    private val branchReportData = MutableLiveData<Any?>()
    private val attendanceData = MutableLiveData<Any?>()
    private val historyData = MutableLiveData<Any?>()
    private val scheduleData = MutableLiveData<Any?>()
    private val settingData = MutableLiveData<Any?>()
    private val columnData = MutableLiveData<Any?>()
    private val vehicleData = MutableLiveData<Any?>()
    private val driverData = MutableLiveData<Any?>()
    private val tripData = MutableLiveData<Any?>()
    private val locationData = MutableLiveData<Any?>()
    private val eventData = MutableLiveData<Any?>()
    private val notificationData = MutableLiveData<Any?>()
    private val addressData = MutableLiveData<Any?>()
    private val deleteData = MutableLiveData<Any?>()

    fun getFuelEventSummaryData(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        subAction: String,
    ) {
        // viewModelScope runs on the main dispatcher, so assigning value directly after the
        // suspend call is allowed. The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // A null sVehicleIds is passed through unchanged. It is not replaced with an empty
                // list.
                val result = vtsService.getFuelEventSummaryData(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction
                )
                reportData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getRpmStatusLiveData(): MutableLiveData<Any?> = branchReportData

    fun getRPMStatus(vehicleIDs: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject("vehicle_id" to vehicleIDs)
                val result = vtsService.getRPMStatusReport(requestObject)
                reportData.value = result.toResult()
            } catch (exception: Exception) {
                reportData.value = Result.Error(exception)
            }
        }
    }

    fun getTrailerActivityDetailData(
        calFrom: Calendar,
        calTo: Calendar,
        entityId: String
    ) {
        viewModelScope.launch {

            // Session values are read when the coroutine starts, not when this method is called.
            val validUserId = sessionHelper.getUserId()
            val validProjectId = sessionHelper.getProjectId()

            val requestParam = RequestParam(
                domain_name = sessionHelper.getDomainName(),
                entity_id = entityId,
                from_date = formatDateTime(calFrom.timeInMillis),
                to_date = formatDateTime(calTo.timeInMillis),
                user_id = validUserId,
                project_id = validProjectId,
                google_timezone_id = sessionHelper.getGoogleTimezoneId(),
                data = JsonObject()
            )

            try {
                val result = vtsService.getTrailerActivityDetailResponse(requestParam)
                reportData.value = result.toReportApiResult()

            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    fun getBatteryFaultDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleId: Int,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                // The single vehicle id is sent as a string under the plural key. is_time_frame is
                // false so that the explicit from_date and to_date millisecond bounds apply.
                val requestObject = buildRequestObject(
                    "vehicle_ids" to sVehicleId.toString(),
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = vtsService.fetchBatteryFaultReport(requestObject)
                reportData.value = result.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    fun getFuelExpenseDetailData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String,
        mEntityId: String
    ) {

        viewModelScope.launch {
            try {
                val userId = sessionHelper.getUserId()
                // Day-first with a 24-hour clock, so a time of 2:05:09 PM is written as 14:05:09
                // after the date.
                val fromDate =
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
                val toDate =
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)

                // entityId is named because it follows the positional arguments, which must stay
                // in this order.
                val result = vtsService.getFuelExpenseDetailData(
                    userId,
                    vehicleId,
                    fromDate,
                    toDate,
                    entityId = mEntityId
                )
                reportData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelExpenseDetailLiveData(): MutableLiveData<Any?> = attendanceData

}
