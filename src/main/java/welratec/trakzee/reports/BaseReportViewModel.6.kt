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
import welratec.trakzee.base.toResult

/**
 * Every request posts its outcome to a shared LiveData from BaseViewModel (reportData or
 * idleDetailData), so overlapping calls overwrite each other and the last one to finish wins.
 */
class BaseReportViewModel : BaseViewModel() {

    val getjobfulResult = MutableLiveData<Any?>()
    val getActivityHistoryResult = MutableLiveData<Any?>()
    val getLiveResult = MutableLiveData<Any?>()
    val getJobDashbordResult = MutableLiveData<Any?>()
    val getAllJobForAdminResult = MutableLiveData<Any?>()
    /**
     * Read-only view of reportStatusData, so observers cannot set the status themselves.
     */
    val reportStatus: LiveData<Any?> = reportStatusData
    val getJobRequetResult = MutableLiveData<Any?>()
    val getDirectionResult = MutableLiveData<Any?>()
    val getMaterialResult = MutableLiveData<Any?>()
    val getDeleteMaterialResult = MutableLiveData<Any?>()
    val getHelperDataResult = MutableLiveData<Any?>()
    val getAllJobForCSCResult = MutableLiveData<Any?>()
    val getAllJobForAdminRealResult = MutableLiveData<Any?>()
    val getActualJobFullReportResult = MutableLiveData<Any?>()
    val getActualFulCompareDataResult = MutableLiveData<Any?>()
    val getTrakzzDashbordResult = MutableLiveData<Any?>()
    val getOutofCoverageResult = MutableLiveData<Any?>()
    val getSummaryDashbordResult = MutableLiveData<Any?>()
    val getSummaryJobDetailFullResult = MutableLiveData<Any?>()
    val getActivityHistoryResult1 = MutableLiveData<Any?>()
    val getLiveResult1 = MutableLiveData<Any?>()
    val getCetpartResult = MutableLiveData<Any?>()
    val getHelperDataResult1 = MutableLiveData<Any?>()
    val getAdministratorResult = MutableLiveData<Any?>()
    val getUterizatiDetailResult = MutableLiveData<Any?>()
    val postAccuresuResult = MutableLiveData<Any?>()

    fun getTemperatureDailyDetail(
        userId: Int,
        projectId: Int,
        entityId: String,
        screenId: String,
    ) {
        // viewModelScope runs on the main dispatcher, which is why `.value` can be set directly;
        // the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val params = JsonObject().apply {
                    // Always sent as the string "0", not as a number.
                    addProperty("data_interval", "0")
                }
                val response = getVtsService().getTemperatureDailySummaryDetail(
                    RequestParam(
                        userId = userId,
                        projectId = projectId,
                        redirectscreenId = screenId,
                        entityId = entityId,
                        additionalParams = params
                    )
                )
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                // Any failure from building or sending the request reaches observers as
                // Result.Error instead of crashing.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun sendElockRequestAction(elockRequestId: String, vehicleId: String, action: Int) {
        viewModelScope.launch {
            try {
                val params = JsonObject().apply {
                    addProperty("elock_request_id", elockRequestId)
                }
                
                val response = getVtsService().sendElockRequestAction(
                    RequestParam(
                        userId = sessionHelper.getUserId(),
                        projectId = sessionHelper.getProjectId(),
                        vehicleId = vehicleId,
                        additionalParams = params
                    )
                )
                idleDetailData.value = response.toResult()
            } catch (e: Exception) {
                idleDetailData.value = Result.Error(e)
            }
            // Reset after every outcome, so observers get the result and then null. A screen that
            // subscribes later sees null rather than replaying an old action, so observers must
            // ignore null.
            idleDetailData.value = null
        }
    }

    fun getAdasDmsObjectSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String,
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "user_id" to sessionHelper.getUserId(),
                    "project_id" to sessionHelper.getProjectId(),
                    "vehicle_id" to sVehicleIds!!,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = getVtsService().getSummaryVehicleEvent(requestBody)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }
   fun getEngineTemperaturesDetail(userId:Int,calFrom:String,calTo:String,sVehicleIds:String?,redirectScreenId:String,action:String,subAction:String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getEngineTemperaturesDetail(
                    userId, calFrom, calTo, sVehicleIds, redirectScreenId, subAction
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getJobFuelDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject("entity_id" to entityId)
                val response = getVtsService().getTrakzeeActualJobFuelDetailReport(requestObject)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getObjectChargingPatternSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String,
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = getVtsService().getObjectChargingPatternReport(requestBody)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

}
