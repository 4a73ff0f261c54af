package welratec.trakzee.reports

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
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime

/**
 * Report screens observe this view model. Most requests publish into the shared reportData, so
 * with overlapping calls an observer sees whichever response lands last.
 */
class BaseReportViewModel : BaseViewModel() {

    private val activationResult = MutableLiveData<Any>()
    private val vehicleReportData = MutableLiveData<Any>()
    private val alertData = MutableLiveData<Any>()
    private val adasDmsSummaryData = MutableLiveData<Any>()
    private val alarmListData = MutableLiveData<Any>()
    private val vehicleReportData2 = MutableLiveData<Any>()
    private val alertData2 = MutableLiveData<Any>()
    private val reportData = MutableLiveData<Any>()
    private val alertsData = MutableLiveData<Any>()
    private val countryOverviewData = MutableLiveData<Any>()
    private val addDriverOverviewData = MutableLiveData<Any>()
    private val alertReport = MutableLiveData<Any>()
    private var actionData = MutableLiveData<Any>()
    private val parameterReportData = MutableLiveData<Any>()

    private val adasEventData = MutableLiveData<Any>()

    private val geofenceData = MutableLiveData<Any>()

    private val routeData = MutableLiveData<Any>()
    private val gpsData = MutableLiveData<Any>()

    private val jobSummaryData2 = MutableLiveData<Any>()
    private val jobSummaryFilterResultData = MutableLiveData<Any>()

    private val extraData = MutableLiveData<Any>()

    fun getTemperatureDetail(
        userId: Int,
        projectId: Int,
        entityId: String,
        screenId: String,
    ) {
        // viewModelScope cancels the request when the view model is cleared, and the result is
        // written on the main thread, so assigning .value is allowed here.
        viewModelScope.launch {
            try {
                val result =
                    RequestParam(
                        accountId = userId,
                        gId = projectId,
                        screenId = screenId,
                        panelAllowanceID = entityId
                    )
                val response =
                    vtsService.getMobileTemperatureDetailFromStartCode(result)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                // Any failure while building or sending the request is delivered as Result.Error
                // on the same LiveData, so observers handle success and failure in one place.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getAddCompanyOverview(
        action: String,
        countryId: String,
        stateId: String,
    ) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("country_id", countryId),
                    Pair("state_id", stateId),
                    Pair("SubAction", sessionHelper.getSubAction()),
                    Pair("ScreenId", "2301"),
                    Pair("ScreenType", "Overview")
                )
                val response =
                    vtsService.getCompanyOverview(result)
                // Overview responses are mapped with toReportResult, while detail and summary
                // responses use toReportApiResult.
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getJobSummaryFilter(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("company_ids", companyId),
                    Pair("branch_ids", branchId)
                )
                val response = vtsService.getSwmFilter(result)
                // The filter result goes to sharedResultData rather than reportData, so it does
                // not overwrite a report that is already shown.
                sharedResultData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                sharedResultData.value = Result.Error(e)
            }
        }
    }

    fun getObjectJobSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String,
        jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                // Both ends of the range are sent as formatted text built from the calendars'
                // epoch milliseconds. The status filter is sent as a number.
                val result = buildRequestObject(
                    Pair("vehicle_ids", vehicleIds),
                    Pair("from_date", calFrom.timeInMillis.formatDateTime()),
                    Pair("to_date", calTo.timeInMillis.formatDateTime()),
                    Pair("status_filter", jobStatus)
                )
                val response = vtsService.getTrakzeeVehicleJobSummaryReport(result)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTemperatureDetailSummary(
        userId: Int,
        projectId: Int,
        entityId: String,
        screenId: String,
    ) {
        viewModelScope.launch {
            try {
                val extraJsonObject = JsonObject()
                // The interval is sent as the string "0", not as a number.
                extraJsonObject.addProperty("data_interval", "0")

                val result =
                    RequestParam(
                        accountId = userId,
                        gId = projectId,
                        screenId = screenId,
                        panelAllowanceID = entityId,
                        extraJson = extraJsonObject
                    )
                val response =
                    vtsService.getTemperatureDetailSummary(result)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getAddDriverOverview(
        companyId: String?,
        branchIds: String,
        action: String,
    ) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("company_id", companyId.toString()),
                    Pair("branch_id", branchIds.toString()),
                    Pair("user_id", sessionHelper.getUserId()),
                    Pair("ScreenId", "2343"),
                    Pair("ScreenType", "Overview")
                )
                val response =
                    vtsService.fetchDriverRegistrationOverview(result)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

}
