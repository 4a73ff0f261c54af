package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extension.formatDateTime

/**
 * Nearly every request here writes its outcome into the same inherited _sharedLiveData. The last
 * call to finish wins, and an observer cannot tell which request a value came from.
 */
class BaseReportViewModel : BaseViewModel() {
    private val alertData = MutableLiveData<Any>()
    private val reportLiveData2 = MutableLiveData<Any>()
    private val projectData = MutableLiveData<Any>()
    private val summaryData = MutableLiveData<Any>()
    private val alertReportData = MutableLiveData<Any>()
    private val sharedLiveData: LiveData<Any> = _sharedLiveData
    private val alertData2 = MutableLiveData<Any>()
    private val detailLiveData = MutableLiveData<Any>()
    private val overviewLiveData = MutableLiveData<Any>()
    private val chartLiveData = MutableLiveData<Any>()
    private val listLiveData = MutableLiveData<Any>()
    private val graphLiveData = MutableLiveData<Any>()
    private val exportLiveData = MutableLiveData<Any>()
    private val filterLiveData = MutableLiveData<Any>()
    private val statusLiveData = MutableLiveData<Any>()
    private val countLiveData = MutableLiveData<Any>()
    private val historyLiveData = MutableLiveData<Any>()
    private val settingLiveData = MutableLiveData<Any>()
    private val typeLiveData = MutableLiveData<Any>()
    private val optionLiveData = MutableLiveData<Any>()
    private val trendLiveData = MutableLiveData<Any>()
    private val appUsageLiveData = MutableLiveData<Any>()
    private val locationLiveData = MutableLiveData<Any>()

    fun getVehicleActivation() {
        val liveData = _sharedLiveData
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value directly inside
        // these coroutines is allowed. setValue requires the main thread.
        viewModelScope.launch {
            try {
                val dataResult = getVtsService().addVehicleActivationOverviewData(buildRequestObject())
                liveData.value = dataResult.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    fun addAlertComment(comment: String, alert_id: String, reason_id: Int, companyId: Int, reasonName: String, isEdit: Boolean, considerComment:Boolean, status: String)  {
        viewModelScope.launch {
            try {
                val dataResult = getVtsService().addAlertComment(buildRequestObject(
                    "comment" to comment,
                    "alert_id" to alert_id,
                    "reason_id" to reason_id,
                    "company_id" to companyId,
                    "reason_name" to reasonName,
                    "is_reason_edit" to isEdit,
                    "consider_comment" to considerComment,
                    "status" to status
                ))
                // This result goes to the fuel-expense detail LiveData, not the shared one. A null
                // success message becomes "". A failure wraps the server message, which may be
                // null, in an IllegalStateException.
                getFuelExpenseDetailLiveData().value = if (dataResult.isSuccess()) Result.Success(dataResult.message ?: "") else Result.Error(
                    IllegalStateException(
                        dataResult.message
                    )
                )
            } catch (e: Exception) {
                getFuelExpenseDetailLiveData().value = Result.Error(e)
            }
        }
    }   

    fun getDigitalPortFuelSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, action: String) {
        val liveData = _sharedLiveData
        viewModelScope.launch {
            try {
                // Both bounds are formatted with formatDateTime before sending. The vehicle-cost
                // request sends raw epoch milliseconds instead.
                val dataResult = getVtsService().getDigitalPortFuelSummary(buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()))
                liveData.value = dataResult.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    fun getGeofenceVisitDetail(vehicleId:Int, calFrom: Calendar, calTo : Calendar, action:String){
        val liveData = _sharedLiveData
        viewModelScope.launch {
            try {
                // The single id is sent as a string under the plural key "vehicle_ids".
                val dataResult = getVtsService().getVehicleGeofenceDetail(buildRequestObject(
                    "vehicle_ids" to vehicleId.toString(),
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()))
                liveData.value = dataResult.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    /**
     * This exposes appUsageLiveData as mutable, so callers can also write to it.
     */
    fun getSummaryData2(): MutableLiveData<Any> = appUsageLiveData

    fun getSchoolBusVehicleTripSummaryStartAndEndCode(startDateTime: String, endDateTime: String, vehicleIds: String) {
        val liveData = _sharedLiveData
        viewModelScope.launch {
            // The session lookups run before the try. Only a failure of the service call or its
            // conversion is turned into Result.Error.
            val projectId = getSessionHelper().getProjectId()
            val userId = getSessionHelper().getUserId()
            val param = RequestParam(projectId, userId, "1996", null, null, vehicleIds, startDateTime = startDateTime, endDateTime = endDateTime)
            try {
                liveData.value = getVtsService().getSchoolBusVehicleTripSummaryStartAndEndCode(param).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    fun getVehicleCostData(vehicleIds: String?, fromDate: Long, toDate: Long, action: String, subAction: String, durationType: String) {
        val liveData = _sharedLiveData
        viewModelScope.launch {
            try {
                // A null vehicleIds is sent as an empty string rather than being left out of the
                // request.
                liveData.value = getVtsService().getVehicleCostReport(buildRequestObject(
                    "vehicle_id" to (vehicleIds ?: ""), "SubAction" to subAction,
                    "from_date" to fromDate, "to_date" to toDate,
                    "ScreenId" to "3031", "ScreenType" to "Overview",
                    "time_frame" to durationType)).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }
}
