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
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extra.DateUtility

/**
 * Each request runs in viewModelScope and publishes its outcome, success or Result.Error, to the
 * same holder returned by reportDataOf for this view model, so one observer receives every report
 * type.
 */
class BaseReportViewModel : BaseViewModel() {

    private val companyListData = MutableLiveData<Any?>()
    private val branchListData = MutableLiveData<Any?>()
    private val vehicleListData = MutableLiveData<Any?>()
    private val driverListData = MutableLiveData<Any?>()
    private val tripListData = MutableLiveData<Any?>()
    /**
     * Read-only view of adasResult from the base class, so observers cannot set it through this
     * property.
     */
    val dayWiseReportPendingData: LiveData<Any?> = adasResult
    private val parameterListData = MutableLiveData<Any?>()
    private val graphData = MutableLiveData<Any?>()
    private val summaryData = MutableLiveData<Any?>()
    private val detailData = MutableLiveData<Any?>()
    private val statusData = MutableLiveData<Any?>()
    private val filterData = MutableLiveData<Any?>()
    private val chartData = MutableLiveData<Any?>()
    private val exportData = MutableLiveData<Any?>()
    private val dashboardData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val eventData = MutableLiveData<Any?>()
    private val locationData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val historyData = MutableLiveData<Any?>()
    private val notificationData = MutableLiveData<Any?>()
    private val settingData = MutableLiveData<Any?>()
    private val formData = MutableLiveData<Any?>()
    private val announcementData = MutableLiveData<Any?>()
    private var pendingData = MutableLiveData<Any?>()
    private val actionResultData = MutableLiveData<Any?>()

    fun getSmartSchoolTripsSummaryStartAndEndCode(
        startDateTime: String,
        endDateTime: String,
        vehicleIds: String,
        tripType: String
    ) {
        // viewModelScope cancels the request when the view model is cleared, and it runs on the
        // main thread, which assigning LiveData.value requires.
        viewModelScope.launch {
            // "trip" is always sent empty; only trip_type varies per call.
            val queryParams = JsonObject().apply {
                addProperty("trip", "")
                addProperty("trip_type", tripType)
            }
            // User and account ids are read from the session at launch time, not when the view
            // model is created.
            val requestParam = RequestParam(
                userId = sessionHelper.getUserId(),
                accountId = sessionHelper.getAccountId(),
                action = "2002",
                vehicleIds = vehicleIds,
                fromDateTime = startDateTime,
                toDateTime = endDateTime,
                queryParams = queryParams
            )
            // Any exception from the service call or result mapping becomes Result.Error on the
            // same holder, so the screen sees a failure instead of waiting on an old value.
            try {
                reportDataOf(this@BaseReportViewModel).apply {
                    value = vtsService.getSmartSchoolTripsSummary(requestParam).toReportApiResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportDataOf(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getViolationDetailData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                reportDataOf(this@BaseReportViewModel).apply {
                    // This endpoint takes the range as epoch milliseconds rather than formatted
                    // strings.
                    value = vtsService.getElockViolationDetail(
                        buildRequestObject(
                            Pair("vehicle_ids", vehicleId),
                            Pair("from_date_time", calFrom.timeInMillis),
                            Pair("to_date_time", calTo.timeInMillis),
                            Pair("SubAction", subAction)
                        )
                    ).toReportResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportDataOf(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getAcMisusedDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        limitType: String?,
        duration: String?
    ) {
        viewModelScope.launch {
            try {
                reportDataOf(this@BaseReportViewModel).apply {
                    // The range is sent as text, day first and on a 24-hour clock, both ends in
                    // the same pattern.
                    value = vtsService.getAcMisusedDetail(
                        sessionHelper.getUserId(),
                        vehicleId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        limitType,
                        duration
                    ).toReportResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportDataOf(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getDriverJobDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                reportDataOf(this@BaseReportViewModel).apply {
                    value = vtsService.fetchDriverJobDetailReport(
                        buildRequestObject(
                            Pair("entity_id",entityId),
                        )
                    ).toReportApiResult()
                }
            } catch (e: Exception) {
                reportDataOf(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getIgnitionDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportDataOf(this@BaseReportViewModel).apply {
                    value = vtsService.getIgnitionDetail(
                        sessionHelper.getUserId(),
                        vehicleId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    ).toReportResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportDataOf(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can both observe it and set its value.
     */
    fun getPendingData(): MutableLiveData<Any?> {
        return pendingData
    }
}
