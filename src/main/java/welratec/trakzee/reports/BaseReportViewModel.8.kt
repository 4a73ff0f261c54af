package welratec.trakzee.reports

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.roomdatabase.reportsort.ReportSort

class BaseReportViewModel(application: Application) : BaseViewModel(application) {

    private val activationResult = MutableLiveData<Result<Any>>()

    private val vehicleReportData = MutableLiveData<Result<Any>>()

    /**
     * Every report request in this class writes here. With two calls in flight, observers see
     * whichever one finished last and cannot tell which request produced it.
     */
    private val reportData = MutableLiveData<Result<Any>>()

    private val alertOverviewData = MutableLiveData<Result<Any>>()

    private val routeData = MutableLiveData<Result<Any>>()

    val responseLiveData: LiveData<Result<Any>> = responseData

    private val summaryData = MutableLiveData<Result<Any>>()

    private val detailData = MutableLiveData<Result<Any>>()

    private val chartData = MutableLiveData<Result<Any>>()

    private val listData = MutableLiveData<Result<Any>>()

    private val exportData = MutableLiveData<Result<Any>>()

    private val filterData = MutableLiveData<Result<Any>>()

    private val statusData = MutableLiveData<Result<Any>>()

    private val overviewData = MutableLiveData<Result<Any>>()

    private val dashboardData = MutableLiveData<Result<Any>>()

    private val parameterData = MutableLiveData<Result<Any>>()

    private val jobData = MutableLiveData<Result<Any>>()

    private val tripData = MutableLiveData<Result<Any>>()

    private val alertData = MutableLiveData<Result<Any>>()

    private val settingData = MutableLiveData<Result<Any>>()

    private val historyData = MutableLiveData<Result<Any>>()

    private val countData = MutableLiveData<Result<Any>>()

    fun getTemperatureDashboard(
        calFrom: Calendar, calTo: Calendar, companyId: String,
        branchId: String, sVehicleIds: String, statusFilter: Int
    ) {
        // viewModelScope runs on the main dispatcher, which is why results are set through value
        // rather than postValue.
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.projectId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "status_filter" to statusFilter,
                )
                // The response is parsed with toReportResult, while the EV and job calls below use
                // toReportApiResult.
                reportData.value =
                    vtsService.getFuelWidgetData(body = request).toReportResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Insert failures are only printed and no LiveData carries them, so callers get no error
     * signal.
     */
    fun updateReportSort(reportSort: ReportSort) {
        viewModelScope.launch {
            try {
                appDatabase.reportSortDao().insert(reportSort)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // The action argument is accepted but not sent with the request.
    fun getAddAlertDataOverview(
        userId: Int,
        companyId: String,
        branchId: String,
        alertId: String?,
        action: String?,
        screenId: String?,
        screenType: String?,
        subAction: String?,
        entityId: String?,
    ) {
        // userId comes from the argument here, not from sessionHelper as in the dashboard request.
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getAddAlertDataOverview(
                    userId,
                    companyId,
                    branchId,
                    alertId,
                    screenId,
                    screenType,
                    subAction,
                    entityId
                ).toReportResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    fun getEvParameterReport(
        calFrom: Calendar, calTo: Calendar, sVehicleIds: String,
        parameterIds: String, dataInteval: String, sScreenId: String
    ) {
        viewModelScope.launch {
            // A non-numeric dataInteval makes toLong throw NumberFormatException inside this try.
            // It then reaches observers as Result.Error and no request is sent.
            try {
                // Dates are sent as raw epoch milliseconds here.
                val request = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "parameter_ids" to parameterIds,
                    "data_interval" to dataInteval.toLong(),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis,
                )
                reportData.value =
                    vtsService.getEvParameterReport(request).toReportApiResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    fun getJobSummary(
        calFrom: Calendar, calTo: Calendar, jobId: String,
        scompanyIds: String, sbranchIds: String, jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                // Dates are sent as formatted strings here, unlike the raw milliseconds in the EV
                // request.
                val request = buildRequestObject(
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "job_ids" to jobId,
                    "company_ids" to scompanyIds,
                    "branch_ids" to sbranchIds,
                    "status_filter" to jobStatus,
                )
                reportData.value =
                    vtsService.getJobSummary(request).toReportApiResult()
            } catch (ex: Exception) {
                reportData.value = Result.Error(ex)
            }
        }
    }

    fun getObjectJobDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "entity_id" to entityId,
                )
                reportData.value =
                    vtsService.getObjectJobDetail(request).toReportApiResult()
            } catch (ex: Exception) {
                reportData.value = Result.Error(ex)
            }
        }
    }

}
