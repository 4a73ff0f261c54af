package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.remote.ApiResponse

class BaseReportViewModel : BaseViewModel(){

    private val speedData2 = MutableLiveData<Result<out Any>>()
    private val alertData2 = MutableLiveData<Result<out Any>>()
    private val panicData = MutableLiveData<Result<out Any>>()
    private val alarmListData = MutableLiveData<Result<out Any>>()
    /**
     * Nullable so that clearAdasResult can post null, which observers receive in place of the
     * previous result.
     */
    private val adasResult = MutableLiveData<Any?>()
    val adasData: LiveData<Any?> = adasResult
    private val acMisuseData = MutableLiveData<Result<out Any>>()
    private val entityDetailLiveData = MutableLiveData<Result<out Any>>()
    private val vehicleReportData2 = MutableLiveData<Result<out Any>>()
    private val aisFormData = MutableLiveData<Result<out Any>>()
    private val reportData = MutableLiveData<Result<out Any>>()
    private val announcementSaveData = MutableLiveData<Result<out Any>>()
    private val announcementDeleteData = MutableLiveData<Result<out Any>>()
    private val parameterGraphData = MutableLiveData<Result<out Any>>()
    private val summaryReportData = MutableLiveData<Result<out Any>>()
    private val detailReportData = MutableLiveData<Result<out Any>>()
    private var filterData = MutableLiveData<Result<out Any>>()
    private val chartData = MutableLiveData<Result<out Any>>()
    private val tableData = MutableLiveData<Result<out Any>>()
    private val exportData = MutableLiveData<Result<out Any>>()
    private val vehicleListData = MutableLiveData<Result<out Any>>()
    private val driverListData = MutableLiveData<Result<out Any>>()
    private val statusData = MutableLiveData<Result<out Any>>()
    private val countData = MutableLiveData<Result<out Any>>()
    private val historyData = MutableLiveData<Result<out Any>>()
    private val eventData = MutableLiveData<Result<out Any>>()
    private val settingsData = MutableLiveData<Result<out Any>>()
    private val adasDetailResult = MutableLiveData<Result<out Any>>()
    private val trendData = MutableLiveData<Result<out Any>>()


    fun getInActiveDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        action: String
    ) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed, and
        // requests still running are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // reportData is shared by several report loaders, so whichever request finishes
                // last decides what observers see, even if a different report was requested more
                // recently.
                reportData.value = vtsService.getInactiveDetailData(
                    userId = sessionHelper.userId,
                    vehicleId = sVehicleIds,
                    from = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    subAction = sessionHelper.subAction
                ).toReportResult()
            } catch (e: Exception) {
                // A failure in the call or in toReportResult replaces the previous report with an
                // error.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getMaintenanceData(
        userId: Int,
        appLanguage: String,
        vehicleIds: String,
        selectedProjectId: Int
    ) {
        viewModelScope.launch {
            try {
                // Every field except the endpoint comes from the caller; nothing is read from the
                // session here.
                reportData.value = vtsService.getMaintenanceData(
                    buildRequestObject(
                        "user_id" to userId,
                        "language_code" to appLanguage,
                        "vehicle_id" to vehicleIds,
                        "project_id" to selectedProjectId
                    )
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getStoppageSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // A null vehicle id is passed through unchanged.
                reportData.value = vtsService.getStoppageSummary(
                    userId = sessionHelper.userId,
                    from = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleId = sVehicleIds,
                    subAction = sessionHelper.subAction
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * LiveData hands its latest value to every newly attached observer, so clearing stops an old
     * ADAS result from being delivered again.
     */
    fun clearAdasResult() {
        adasResult.value = null
    }

    fun getAdasDetailData(pId: String, action: String) {
        viewModelScope.launch {
            try {
                val response: ApiResponse<ADASDetailModel> = vtsService.getAdasDetailData(
                    pId,
                    sessionHelper.subAction
                )
                // A successful response without a model is reported as an error
                val model: ADASDetailModel? = if (response.isSuccess) response.data else null
                // Both an unsuccessful response and a successful one without data end up as an
                // error carrying response.message.
                if (model != null) {
                    getAdasDetailResult().value = Result.Success(model)
                } else {
                    getAdasDetailResult().value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getAdasDetailResult().value = Result.Error(e)
            }
        }
    }

    fun getEfficiencyDetailReport(calFrom: Calendar, sVehicleIds: String?, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Unlike the other loaders, the range is sent as epoch milliseconds, and a null
                // vehicle list is sent as an empty string instead of being passed through.
                reportData.value = vtsService.getEfficiencyDetailReport(
                    buildRequestObject(
                        "vehicle_id" to (sVehicleIds ?: ""),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "SubAction" to sessionHelper.subAction
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getInActiveSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getInactiveSummary(
                    userId = sessionHelper.userId,
                    from = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleId = sVehicleIds,
                    subAction = sessionHelper.subAction
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

}
