package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

/**
 * Report requests run on viewModelScope, so they are cancelled when the ViewModel is cleared.
 * Several reports share reportData, so the last request to finish overwrites earlier results,
 * whichever screen asked.
 */
class BaseReportViewModel : BaseViewModel() {
    private val maintenanceHistoryData: MutableLiveData<Result<MaintenanceHistoryModel?>> =
        MutableLiveData<Result<MaintenanceHistoryModel?>>()
    private val sessionModelData: MutableLiveData<Result<SessionModel?>> =
        MutableLiveData<Result<SessionModel?>>()
    private val startSessionData: MutableLiveData<Result<StartSessionModel?>> =
        MutableLiveData<Result<StartSessionModel?>>()
    private val configMobileResponse: MutableLiveData<Result<ConfigMobileResponse?>> = MutableLiveData<Result<ConfigMobileResponse?>>()

    private val activationResult: MutableLiveData<Result<Any?>> =
        MutableLiveData<Result<Any?>>()

    private val reportData: MutableLiveData<Result<ReportResult?>> =
        MutableLiveData<Result<ReportResult?>>()
    private val holidayData: MutableLiveData<Result<HolidayModel?>> =
        MutableLiveData<Result<HolidayModel?>>()
    private val tpmsTabData: MutableLiveData<Result<TPMSTabResult?>> =
        MutableLiveData<Result<TPMSTabResult?>>()

    fun getMaintenanceHistory(
        calFrom: Calendar,
        calTo: Calendar,
        sCompanyIds: String,
        branchIds: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val data: MutableLiveData<Result<ReportResult?>> = reportData
                val obj =
                    buildRequestObject(
                        "company_ids" to sCompanyIds,
                        "branch_ids" to branchIds,
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to formatDateTime(calFrom.timeInMillis),
                        "to_date" to formatDateTime(calTo.timeInMillis),
                    )
                // This endpoint gets dates as formatted date-time strings, while the ADAS and
                // efficiency calls below send raw epoch milliseconds.
                data.value = getVtsService().getMaintenanceHistory(obj).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the error replaces whatever reportData held, so observers see
                // Result.Error instead of stale data.
                reportData.value =  Result.Error(e)
            }
        }
    }

    fun getStudentDistanceDetailData(
        companyId: String,
        branchId: String,
        studentId: Int
    ) {
        viewModelScope.launch {
            try {
                val data: MutableLiveData<Result<ReportResult?>> = reportData
                val obj =
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "student_id" to studentId,
                        "ScreenId" to "4411",
                        "ScreenType" to "Detail"
                    )
                // This result goes through toReportApiResult, not toReportResult like the other
                // reportData writers, so the response shape differs.
                data.value = getVtsService().fetchFinalizeStudentDistanceDetail(obj).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value =  Result.Error(e)
            }
        }
    }

    fun saveCloudDownloadReport(
        calFrom: Calendar,
        calTo: Calendar,
        type: String,
        mScreenId: String,
        requestParamFilter: RequestParamFilter
    ) {
        // This mutates the caller's requestParamFilter before the request starts. Both the
        // start/end pair and the from/to filter pair get the same session-formatted bounds.
        val startDate =
            DateUtility.formatCalendarWithSession(calFrom)
        val endDate =
            DateUtility.formatCalendarWithSession(calTo)
        requestParamFilter.startDateTime = startDate
        requestParamFilter.endDateTime = endDate
        requestParamFilter.fromDateFilter = startDate
        requestParamFilter.toDateFilter = endDate
        requestParamFilter.format = type
        requestParamFilter.screenId = mScreenId
        viewModelScope.launch {
            try {
                val data: MutableLiveData<Result<HolidayModel?>> = holidayLiveData
                data.value = getVtsService().saveCloudDownloadReport(requestParamFilter).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                holidayLiveData.value =  Result.Error(e)
            }
            // The result is cleared right after it is posted, so observers get it once and then a
            // null, which they must ignore. A re-attached observer then never replays an old
            // download result.
            holidayLiveData.value = null
        }
    }


    //============Event Detail Reports
    private val adasDmsDriverData = MutableLiveData<Result<DriverModel?>?>()
    private val adasDmsSummaryData =
        MutableLiveData<Result<TPMSTabResult?>?>()
    private val adasEventData = MutableLiveData<Result<TPMSTabResult?>?>()

    fun getAdasDmsDriverDetailsSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sDriverId: String,
        action: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // The catch block fetches getTpmsTabLiveData() again rather than reusing data,
                // because data is not in scope there.
                val data = getTpmsTabLiveData()
                val obj =
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "entity_id" to sDriverId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                    )
                // from_date and to_date are epoch milliseconds here, for example 1000 ms after the
                // epoch is sent as 1000.
                data.value = getVtsService().getDetailDriverEvent(obj).toResult()
            } catch (e: Exception) {
                getTpmsTabLiveData().value =  Result.Error(e)
            }
        }
    }

    ///Efficiency Summary
    private val speedData2: MutableLiveData<Result<EfficiencySummary?>> =
        MutableLiveData<Result<EfficiencySummary?>>()


    fun getEfficiencySummary(calFrom:Calendar,calTo:Calendar,sVehicleIds:String?,sDistanceType:String,sDistanceValue:String) {
        viewModelScope.launch {
            try {
                val data: MutableLiveData<Result<ReportResult?>> = reportData
                data.value = getVtsService().getEfficiencySummary(
                    buildRequestObject(
                        "vehicle_id" to (sVehicleIds ?: ""),
                        "from_date" to calFrom.timeInMillis,
                        "distance_filter_condition" to sDistanceType,
                        "distance_filter_value" to sDistanceValue,
                        "to_date" to calTo.timeInMillis
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value =  Result.Error(e)
            }
        }
    }

    private val alertData2: MutableLiveData<Result<AlertsModel?>?> =
        MutableLiveData<Result<AlertsModel?>?>()


    //Job Detail
    fun getJobDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val data: MutableLiveData<Result<ReportResult?>> = reportData
                // The request carries only entity_id, with no date range.
                data.value =  getVtsService().getTrakzeeActualJobDetailReport(buildRequestObject("entity_id" to entityId)).toReportResult()
            } catch (e: Exception) {
                reportData.value =  Result.Error(e)
            }
        }
    }

    private val entityDetailData = MutableLiveData<Result<Any?>?>()

    private val extraData: MutableLiveData<Result<Any?>?> =
        MutableLiveData<Result<Any?>?>()
    private val errorData: MutableLiveData<Error> = MutableLiveData<Error>()
    private val requestResultData = MutableLiveData<Result<Any?>?>()
    private val responseResultData = MutableLiveData<Result<Any?>?>()
}
