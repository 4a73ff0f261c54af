package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult

class BaseReportViewModel : BaseViewModel() {

    /**
     * Every report request except the ADAS/DMS detail writes here, so the response that finishes
     * last replaces the value, whatever order the calls were made in.
     */
    private val reportData = MutableLiveData<Any>()

    fun getTemperatureChartData(
        vehicleId: Int,
        minLimit: String,
        maxLimit: String,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("vehicle_id", vehicleId),
                    Pair("min_limit", minLimit),
                    Pair("max_limit", maxLimit),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis),
                )
                val response = vtsService.getTemperatureChartData(params)
                // viewModelScope runs on the main thread, so value can be set directly without
                // postValue.
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed request is published as Result.Error, so observers get a value on
                // failure as well as on success.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun sendCommandHistoryAis140(imeiNo: Long, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("imei_no", imeiNo),
                    Pair("from_date", fromDate),
                    Pair("to_date", toDate),
                    Pair("ScreenType", "Overview"),
                )
                val response = vtsService.setResponseOfOta(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getAdasDmsObjectDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        mEventType: String,
        EntityId: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("user_id", sessionHelper.getUserId()),
                    Pair("project_id", sessionHelper.getProjectId()),
                    Pair("event_type", mEventType),
                    Pair("vehicle_id", sVehicleIds),
                    Pair("driver_id", 0),
                    Pair("entity_id", EntityId),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                val response = vtsService.getDetailVehicleEvent(params)
                // This result goes to the inherited rpmStatusLiveData through toResult, not to
                // reportData, so observers of reportData never see ADAS/DMS details.
                rpmStatusLiveData.value = response.toResult()
            } catch (ex: Exception) {
                rpmStatusLiveData.value = Result.Error(ex)
            }
        }
    }

    fun getElockStatusSummaryData(vehicleId: String?, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("vehicle_id", vehicleId ?: "0"),
                    Pair("from_date_time", calFrom.timeInMillis),
                    Pair("to_date_time", calTo.timeInMillis),
                )
                val response = vtsService.getElockStatusSummary(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getMonthlyTransportFeesCollectionData(
        companyIds: String,
        branchIds: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("ScreenId", "4350"),
                    Pair("ScreenType", "Overview"),
                    Pair("company_ids", companyIds),
                    Pair("branch_ids", branchIds),
                    Pair("from_date", fromDate),
                    Pair("to_date", toDate)
                )
                val response = vtsService.getMonthlyTransportFeesCollectionReport(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
}
