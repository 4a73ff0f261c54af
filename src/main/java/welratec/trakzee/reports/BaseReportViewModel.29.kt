package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extra.DateUtility

// This excerpt holds one section of BaseReportViewModel: report fields and the functions that load
// fuel, reminder, trip and checkpoint report data through the service.
// Members used here but declared elsewhere in the class:
//   private val adasResult: MutableLiveData<Any?>
//   private val reportData: MutableLiveData<Any?>
//   fun buildRequestObject(vararg pairs: Pair<String, Any?>): JsonObject
//   val vtsService: VtsService
//   val sessionHelper: SessionHelper
class BaseReportViewModel : BaseViewModel() {
    private val summaryReportData = MutableLiveData<Any?>()
    private val alarmListData = MutableLiveData<Any?>()
    private val actionData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val fuelConsumptionData = MutableLiveData<Any?>()
    /**
     * This is a read-only view of the same adasResult object, so anything posted to adasResult
     * reaches its observers.
     */
    private val adasResultData: LiveData<Any?> = adasResult
    private val detailReportData = MutableLiveData<Any?>()
    private val overviewReportData = MutableLiveData<Any?>()
    private val chartData = MutableLiveData<Any?>()
    private val graphData = MutableLiveData<Any?>()
    private val tripSummaryData = MutableLiveData<Any?>()
    private val tripDetailData = MutableLiveData<Any?>()
    private val alertSummaryData = MutableLiveData<Any?>()
    private val alertDetailData = MutableLiveData<Any?>()
    private val stoppageData = MutableLiveData<Any?>()
    private val idleData = MutableLiveData<Any?>()
    private var filterData = MutableLiveData<Any?>()
    private val exportData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val addressData = MutableLiveData<Any?>()
    private val parameterData = MutableLiveData<Any?>()
    private val temperatureData = MutableLiveData<Any?>()
    private val maintenanceData = MutableLiveData<Any?>()
    private val driverData = MutableLiveData<Any?>()
    private val vehicleReportData = MutableLiveData<Any?>()
    private var announcementData = MutableLiveData<Any?>()
    private val reminderData = MutableLiveData<Any?>()
    private val busTripData = MutableLiveData<Any?>()

    /**
     * This returns the MutableLiveData itself, so callers can also set its value.
     */
    fun getUserAlertData() = alarmListData

    fun getReminderStateReportData(vehicleId: String, maintenanceId: String, statusId: String) {
        // viewModelScope runs on the main dispatcher, which lets reportData.value be set directly;
        // the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // Every loader here writes to the shared reportData, so whichever request finishes
                // last sets the value observers see, whatever the call order.
                reportData.value =
                    toReportResult(vtsService.getReminderReport(buildRequestObject("vehicle_id" to vehicleId, "maintenance_id" to maintenanceId, "status_id" to statusId)))
            } catch (e: Exception) {
                e.printStackTrace()
                // catch (Exception) also catches the CancellationException raised on clearing, so
                // cancellation ends up posted as Result.Error too.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelTripSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String, sMode: String, sFuelCalculationModeId: String) {
        viewModelScope.launch {
            try {
                // Both bounds are sent as strings in the pattern day-month-year, 24-hour time with
                // seconds, and the user id and account parameter come from the session.
                reportData.value = toReportResult(vtsService.getFuelTripSummary(sessionHelper.getUserId(), DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time), DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), sVehicleIds, sessionHelper.getAccountParameter(), sMode, sFuelCalculationModeId))
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getCanFuelConsumptionSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, action: String, sMode: String) {
        viewModelScope.launch {
            try {
                // Unlike getFuelTripSummary, this request sends both bounds as epoch milliseconds,
                // not as formatted date strings.
                reportData.value = toReportResult(vtsService.getCanFuelConsumptionSummary(buildRequestObject("from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis, "vehicle_id" to sVehicleIds, "trip_calculation_for" to sMode)))
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTripFailedDetailBusData(entityId: String) {
        viewModelScope.launch {
            try {
                // This response is converted with toReportApiResult, while the other loaders here
                // use toReportResult.
                reportData.value = toReportApiResult(vtsService.getTripFailedDetailData(buildRequestObject("ScreenType" to "Detail", "ScreenId" to "3817", "entity_id" to entityId)))
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getCheckpointDistanceBusData(companyIds: String, branchIds: String, tripIds: String) {
        viewModelScope.launch {
            try {
                reportData.value = toReportResult(vtsService.getCheckpointDistanceReportOverview(buildRequestObject("company_ids" to companyIds, "branch_ids" to branchIds, "trip_ids" to tripIds, "ScreenId" to "4383", "ScreenType" to "Overview")))
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelUsageDetail(userId: Int, vehicleIds: String, calFrom: String, calTo: String, action: String, subAction: String) {
        viewModelScope.launch {
            try {
                // The user id comes from the caller rather than from sessionHelper, and the dates
                // are passed through as given.
                reportData.value = toReportResult(vtsService.getFuelUsageDetail(userId, vehicleIds, calFrom, calTo))
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelUsageDetailData() = vehicleReportData
}
