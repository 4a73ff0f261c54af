package welratec.trakzee.reports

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
 * Every loader here posts to the same reportData, so an observer sees only the request that
 * finished last, whether success or Result.Error. Calls started close together can overwrite each
 * other's results.
 */
class BaseReportViewModel : BaseViewModel() {
    private val activationResult = MutableLiveData<Any>()
    private val vehicleReportData = MutableLiveData<Any>()
    private val alertData = MutableLiveData<Any>()
    private val acMisuseData = MutableLiveData<Any>()
    private val adasDmsSummaryData = MutableLiveData<Any>()
    private val alarmListData = MutableLiveData<Any>()
    private val vehicleReportData2 = MutableLiveData<Any>()
    private val alertData2 = MutableLiveData<Any>()
    private val reportData = MutableLiveData<Any>()
    private val speedData2 = MutableLiveData<Any>()
    private val alertsData = MutableLiveData<Any>()
    private val alertLiveData = MutableLiveData<Any>()
    private val projectData = MutableLiveData<Any>()
    private val parameterReportData = MutableLiveData<Any>()
    private val subTypeLiveData = MutableLiveData<Any>()
    private val dataLiveData = MutableLiveData<Any>()
    private val adasEventData = MutableLiveData<Any>()
    private val geofenceData = MutableLiveData<Any>()
    private val routeData = MutableLiveData<Any>()
    private val speedResult = MutableLiveData<Any>()
    private var firstLoad = true
    private val extraData = MutableLiveData<Any>()

    fun loadAlertStatusSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sAlertId: String,
        vehicleId: String,
        sSeverityId: String
    ) {
        // viewModelScope runs on the main thread, so the result can be set with value rather than
        // postValue. Pending requests end when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val result = reportData
                // These filters are sent nested under extra_filter, not as top-level request
                // fields.
                val extraFilterObj = JsonObject().apply {
                    addProperty("alarm_category_ids", sAlertId)
                    addProperty("severity_type_id", sSeverityId)
                    addProperty("new_call", true)
                }
                val response = vtsService.getAlertStatusReport(
                    buildRequestObject(
                        "start_date_time" to formatDateTime(calFrom.timeInMillis),
                        "end_date_time" to formatDateTime(calTo.timeInMillis),
                        "ScreenType" to "Overview",
                        "ScreenId" to "2670",
                        "vehicle_id" to vehicleId,
                        "extra_filter" to extraFilterObj
                    )
                )
                // This response goes through toReportApiResult while the others use
                // toReportResult. Keep each endpoint with its converter when adding a loader.
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                // Failures from the request or the conversion reach observers through the same
                // LiveData as successes.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun loadExpenseSubTypeSummary(
        vehicleIds: String,
        expenseCategoryID: Int,
        expenseTypeID: Int,
        subTypeID: Int,
        fromDate: Long,
        toDate: Long,
    ) {
        viewModelScope.launch {
            try {
                val result = reportData
                // fromDate and toDate go out unchanged, unlike the Calendar loaders that convert
                // with timeInMillis.
                val response = vtsService.fetchExpenseSubTypeSummary(
                    buildRequestObject(
                        "vehicle_id" to vehicleIds,
                        "expense_category_id" to expenseCategoryID,
                        "expense_type_id" to expenseTypeID,
                        "sub_type_id" to subTypeID,
                        "from_date_time" to fromDate,
                        "to_date_time" to toDate,
                    )
                )
                result.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }



    fun loadJobTemperatureDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val result = reportData
                val response = vtsService.getJobTemperatureDetailReport(
                    buildRequestObject(
                        "project_id" to getSessionHelper().getProjectId(),
                        "user_id" to getSessionHelper().getUserId(),
                        "entity_id" to entityId,
                    )
                )
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun loadObjectWasteSummary(
        companyIds: String,
        locationId: String,
        vehicleIds: String,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val result = reportData
                val response = vtsService.getSwmVehicleJobSummary(
                    buildRequestObject(
                        "company_ids" to companyIds,
                        "location_ids" to locationId,
                        "vehicle_ids" to vehicleIds,
                        "from_date_time" to calFrom.timeInMillis,
                        "to_date_time" to calTo.timeInMillis,
                    )
                )
                result.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun loadTemporaryTrackingOverview(schoolId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val result = reportData
                // ScreenId and ScreenType are fixed for this request. The alert summary sends its
                // own pair.
                val response = vtsService.getTemporaryTrackingOverview(
                    buildRequestObject(
                        "school_id" to schoolId,
                        "branch_id" to branchId,
                        "ScreenId" to "3828",
                        "ScreenType" to "Overview"
                    )
                )
                result.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
}
