package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult

/**
 * Each loader runs its request on viewModelScope and reports into the shared getReportData, so
 * overlapping calls overwrite each other and the last one to finish decides what observers see.
 */
class BaseReportViewModel : BaseViewModel() {

    private val summaryResult = MutableLiveData<Result<Any?>>()
    private val detailResult = MutableLiveData<Result<Any?>>()
    private val chartResult = MutableLiveData<Result<Any?>>()
    private val adasResult: LiveData<Result<Any?>> = adasDmsSummaryData
    private val listResult = MutableLiveData<Result<Any?>>()
    private val countResult = MutableLiveData<Result<Any?>>()
    private val statusResult = MutableLiveData<Result<Any?>>()
    private val filterResult = MutableLiveData<Result<Any?>>()
    private val exportResult = MutableLiveData<Result<Any?>>()
    private val historyResult = MutableLiveData<Result<Any?>>()
    private val overviewResult = MutableLiveData<Result<Any?>>()
    private val trendResult = MutableLiveData<Result<Any?>>()
    private val graphResult = MutableLiveData<Result<Any?>>()
    private val tableResult = MutableLiveData<Result<Any?>>()
    private  val customizedData = MutableLiveData<Result<Any?>>()
    private val vehicleResult = MutableLiveData<Result<Any?>>()
    private val driverResult = MutableLiveData<Result<Any?>>()
    private val tripResult = MutableLiveData<Result<Any?>>()
    private val alertResult = MutableLiveData<Result<Any?>>()
    private val eventResult = MutableLiveData<Result<Any?>>()
    private val reminderResult = MutableLiveData<Result<Any?>>()
    private var requestResult = MutableLiveData<Result<Any?>>()
    private val downloadResult = MutableLiveData<Result<Any?>>()
    private val scheduleResult = MutableLiveData<Result<Any?>>()

    /**
     * Returns the mutable holder itself, so callers can both observe it and set its value.
     */
    fun getTripSummaryData(): MutableLiveData<Result<Any?>> = customizedData

    fun getTripScheduleSummaryBusData(
        companyId: String,
        branchId: String,
        startDateTime: String,
        endDateTime: String,
        vehicleIds: String,
        jobIds: String,
        tripType: String,
        validity: String,
        selectionOn: String
    ) {
        viewModelScope.launch {
            try {
                // Trip filters go inside a nested extra_filter object, not as top-level request
                // keys.
                val extraFilter = JsonObject().apply {
                    addProperty("job_ids", jobIds)
                    addProperty("trip_type", tripType)
                    addProperty("validity", validity)
                    addProperty("selection_on", selectionOn)
                }
                // ScreenType and ScreenId are fixed for this request; only the company, branch,
                // date range and vehicle values come from the caller.
                val objectJson = buildRequestObject(
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "start_date_time" to startDateTime,
                    "end_date_time" to endDateTime,
                    "vehicle_ids" to vehicleIds,
                    "ScreenType" to "Overview",
                    "ScreenId" to "4107",
                    "extra_filter" to extraFilter
                )
                val response = vtsService.getTripScheduleSummaryBus(objectJson)
                // Assigning value directly works here because viewModelScope dispatches on the
                // main thread; the launched request is cancelled when the ViewModel is cleared.
                getReportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from building or sending the request becomes a Result.Error on the
                // same LiveData, so observers get one stream for both outcomes.
                getReportData.value = Result.Error(e)
            }
        }
    }

    fun getTripFailedSummaryBusData(
        companyId: String,
        branchId: String,
        startDateTime: String,
        endDateTime: String,
        vehicleIds: String,
        jobIds: String,
        tripType: String,
        selectionOn: String
    ) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject().apply {
                    addProperty("job_ids", jobIds)
                    addProperty("trip_type", tripType)
                    addProperty("selection_on", selectionOn)
                }
                // Same top-level keys as the schedule summary; this request differs in ScreenId
                // and in leaving validity out of extra_filter.
                val objectJson = buildRequestObject(
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "start_date_time" to startDateTime,
                    "end_date_time" to endDateTime,
                    "vehicle_ids" to vehicleIds,
                    "ScreenType" to "Overview",
                    "ScreenId" to "3816",
                    "extra_filter" to extraFilter
                )
                val response = vtsService.getTripFailedSummaryData(objectJson)
                getReportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getReportData.value = Result.Error(e)
            }
        }
    }

    fun getReminderStatus(
        userId: Int,
        statusId: String?,
        maintenanceId: String?,
        calFrom: String,
        calTo: String,
        vehicleIds: String?,
        action: String,
        subAction: String
    ) {
                viewModelScope.launch {
            try {
                // Only subAction is sent; action is not part of the request.
                val response = vtsService.getReminderStatus(
                    userId,
                    statusId,
                    maintenanceId,
                    calFrom,
                    calTo,
                    vehicleIds,
                    subAction
                )
                getReportData.value = response.toReportResult()
            } catch (e: Exception) {
                // Unlike the trip and download loaders, this failure path posts the error without
                // printing the stack trace.
                getReportData.value = Result.Error(e)
            }
        }
    }

    fun getCloudDownloadSummary(downloadRequestForType: String) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject().apply {
                    addProperty("download_request_for", downloadRequestForType)
                }
                // User and company are read from the session, not passed in, so this request
                // always follows the logged-in account.
                val param = RequestParam(
                    sessionHelper.userId, sessionHelper.companyId, extraFilter = extraFilter)
                val response = vtsService.getCloudDownloadSummary(param)
                getReportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getReportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelUsageSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        vehicleIds: String,
        action: String,
        subAction: String,
    ) {
        viewModelScope.launch {
            try {
                // Only subAction is sent; action is not part of the request.
                val response = vtsService.getFuelUsageSummary(
                    userId,
                    calFrom,
                    calTo,
                    vehicleIds,
                    subAction
                )
                getReportData.value = response.toReportResult()
            } catch (e: Exception) {
                // Failures here are reported only through getReportData; nothing is printed.
                getReportData.value = Result.Error(e)
            }
        }
    }
}
