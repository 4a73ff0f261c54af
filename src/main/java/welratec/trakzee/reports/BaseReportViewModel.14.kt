package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extension.formatDateTime

/**
 * Most fetchers here publish to reportLiveData, so an observer sees the result of whichever
 * request finished last, not the one started last. Overlapping calls can therefore replace each
 * other's output.
 */
class BaseReportViewModel : BaseViewModel() {

    val alertExpenseResult =
        MutableLiveData<Result<Any>>()
    val projectLiveData = MutableLiveData<Result<Any>>();
    val reportLiveData = MutableLiveData<Result<Any>>()
    val expenseLiveData = MutableLiveData<Result<Any>>()
    val summaryLiveData = MutableLiveData<Result<Any>>()

    // Read-only view of adasLiveData
    val sharedLiveData: LiveData<Result<Any>> = adasLiveData

    val lnAndPackageLiveData = MutableLiveData<Result<Any>>();


    val vehicleReportData = MutableLiveData<Result<Any>>()
    val alertData = MutableLiveData<Result<Any>>()
    val speedData2 = MutableLiveData<Result<Any>>()

    val acMisuseData = MutableLiveData<Result<Any>>()

    val adasDmsSummaryData = MutableLiveData<Result<Any>>()

    val alarmListData = MutableLiveData<Result<Any>>()

    val alertsData = MutableLiveData<Result<Any>>()


    var reportDataG = MutableLiveData<Result<Any>>()


    val actionData = MutableLiveData<Result<Any>>()

    val distanceResult = MutableLiveData<Result<Any>>()

    val reportDataQ = MutableLiveData<Result<Any>>()

    val detailLiveData = MutableLiveData<Result<Any>>()
    val eventLiveData = MutableLiveData<Result<Any>>()
    val listLiveData = MutableLiveData<Result<Any>>()
    val graphLiveData = MutableLiveData<Result<Any>>()
    val statusLiveData = MutableLiveData<Result<Any>>()
    val exportLiveData = MutableLiveData<Result<Any>>()

    fun fetchAlertSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        action: String,
        sSeverity: String,
        sTypeId: String
    ) {
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value directly is
        // allowed here. The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                reportLiveData.value = vtsService.getNewCardViewAlertData(
                    buildRequestObject(
                        "start_date_time" to calFrom.timeInMillis.formatDateTime(),
                        "end_date_time" to calTo.timeInMillis.formatDateTime(),
                        "Action" to action,
                        "vehicle_id" to sVehicleIds,
                        "SubAction" to appSessionHelper().subAction(),
                        "ScreenType" to "Overview",
                        "ScreenId" to "2326",
                        "extra_filter" to JsonObject().apply {
                            // Severity and category ids go inside the nested extra_filter object,
                            // not as top-level request fields.
                            addProperty(
                                "severity_type_id",
                                sSeverity,
                            )
                            addProperty("alarm_category_ids", sTypeId)
                        }
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                // Any failure, including network or parsing errors, is delivered as Result.Error
                // on the same LiveData, so observers handle success and failure in one place.
                e.printStackTrace()
                reportLiveData.value = Result.Error(e)
            }

        }
    }

    fun fetchExpenseSummary(
        calFrom: Calendar,
        calTo: Calendar, sVehicleIds: String?, action: String
    ) {
        viewModelScope.launch {
            try {
                // Unlike the other requests, from_date and to_date are sent as raw epoch
                // milliseconds, not formatted strings. A null vehicle list is sent as an empty
                // string rather than omitted.
                reportLiveData.value = vtsService.getExpenseReport(
                    buildRequestObject(
                        "vehicle_id" to (sVehicleIds ?: ""),
                        "SubAction" to sessionHelper.subAction(),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "ScreenId" to "3030",
                        "ScreenType" to "Overview"
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportLiveData.value = Result.Error(e)
            }

        }
    }

    fun fetchJobTemperatureSummary(
        calFrom: Calendar, calTo: Calendar, jobId: String,
        scompanyIds: String, sbranchIds: String,
        sTemperaturePort: String, jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                // Project and user ids come from the session, so the caller supplies only the
                // filters.
                reportLiveData.value = vtsService.getJobTemperatureSummaryReport(
                    buildRequestObject(
                        "project_id" to sessionHelper.projectId(),
                        "user_id" to sessionHelper.userId(),
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                        "job_ids" to jobId,
                        "company_ids" to scompanyIds,
                        "branch_ids" to sbranchIds,
                        "temperature_port" to sTemperaturePort,
                        "status_filter" to jobStatus
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                reportLiveData.value = Result.Error(e)
            }
        }
    }

    fun fetchOverSpeedDetail(
        calFrom: Calendar, calTo: Calendar, vehicleIds: Int,
        speedLimit: String, speedLimitValue: String
    ) {
        viewModelScope.launch {
            try {
                // vehicle_id is a single Int here, while the other requests take a comma-style id
                // string.
                reportLiveData.value = vtsService.getOverSpeedDetail(
                    buildRequestObject(
                        "vehicle_id" to vehicleIds,
                        "speed_limit" to speedLimit,
                        "speed_limit_value" to speedLimitValue,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                ).toReportResult()
            } catch (e: Exception) {
                reportLiveData.value = Result.Error(e)
            }

        }
    }

    fun fetchTireEventDetail(tireId: Int, action: String) {
        viewModelScope.launch {
            try {
                // The tire id is passed directly; no request object or date range is built.
                reportLiveData.value = vtsService.getTireEventDetailData(tireId).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportLiveData.value = Result.Error(e)
            }

        }
    }

}
