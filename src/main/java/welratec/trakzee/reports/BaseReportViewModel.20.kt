package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.SaveAnnouncementItem

/**
 * Each method launches in viewModelScope, so its request is cancelled when the ViewModel is
 * cleared. Every method posts its outcome to the same reportData, so when calls overlap, observers
 * see whichever finishes last.
 */
class BaseReportViewModel : BaseViewModel() {

    private val activationResult = MutableLiveData<Any?>()
    private val vehicleReportData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val acMisuseData = MutableLiveData<Any?>()
    private val adasDmsSummaryData = MutableLiveData<Any?>()
    private val alarmListData = MutableLiveData<Any?>()
    private val vehicleReportData2 = MutableLiveData<Any?>()
    private val alertData2 = MutableLiveData<Any?>()
    private val branchLive = MutableLiveData<Any?>()
    private val reportData = MutableLiveData<Any?>()
    private val commentResult2 = MutableLiveData<Any?>()
    private val speedData2 = MutableLiveData<Any?>()
    private val summaryReport = MutableLiveData<Any?>()
    private val baseLocationData = MutableLiveData<Any?>()
    private val projectData = MutableLiveData<Any?>()
    private val driverReportData = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val subTypeLiveData = MutableLiveData<Any?>()
    private val fuelConsumptionData = MutableLiveData<Any?>()
    private val adasEventData = MutableLiveData<Any?>()
    private val filterData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val vehicleTripData = MutableLiveData<Any?>()
    private val extraData = MutableLiveData<Any?>()

    fun getAnnouncementWasteList(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so value can be set directly once
                // the call returns. The JSON text is trimmed before it is wrapped in the request
                // body.
                reportData.value =
                    vtsService.setAnnouncementData(
                        createRequestBody(getJsonData(item).toString().trim())
                    ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from building the body, the call or the mapping lands here and is
                // published as Result.Error, so it does not reach the scope.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelConsumptionSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String,
    ) {
        viewModelScope.launch {
            try {
                // Dates are sent as "dd-MM-yyyy HH:mm:ss" strings built from each calendar's epoch
                // millis. User and project ids come from the session, not from the caller.
                reportData.value = vtsService.getTrakzeeFuelConsumption(
                    buildRequestObject(
                        "user_id" to sessionHelper.getUserId(),
                        "project_id" to sessionHelper.getProjectId(),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to sVehicleIds,
                        "from_date" to DateUtility.formatMillis(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.timeInMillis
                        ),
                        "to_date" to DateUtility.formatMillis(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.timeInMillis
                        )
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getLoadingUnLoadingSummaryData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                // Unlike the other summaries, this one sends the dates as raw epoch milliseconds
                // and maps the response with toReportApiResult rather than toReportResult.
                reportData.value = vtsService.getLoadUnloadSummary(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getParentNotificationData(
        companyId: String,
        branchId: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                // fromDate and toDate are passed through unchanged, so callers must supply them
                // already formatted. ScreenType and ScreenId are the same on every call; only
                // company, branch and dates vary.
                reportData.value = vtsService.getParentNotificationSummary(
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "from_date" to fromDate,
                        "to_date" to toDate,
                        "ScreenType" to "Overview",
                        "ScreenId" to "2006",
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTodaysJobStatusDetail(entityId: String) {
        viewModelScope.launch {
            try {
                // Like the loading/unloading summary, this is mapped with toReportApiResult.
                reportData.value = vtsService.getTrakzeeJobCheckPointStatusReport(
                    buildRequestObject(
                        "entity_id" to entityId,
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getBaseLocationSummery(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // Dates go through the formatDateTime extension, not the explicit pattern used for
                // fuel consumption.
                reportData.value = vtsService.getVehicleGeofenceTripSummary(
                    buildRequestObject(
                        "vehicle_id" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
}
