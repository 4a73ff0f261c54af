package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extension.formatDateTime

/**
 * Every report call below posts into the one reportData, so overlapping calls race and whichever
 * response finishes last overwrites the others for every observer.
 */
class BaseReportViewModel : BaseViewModel() {

    private val vehicleReportData = MutableLiveData<Result<Any>>()
    private val alertData = MutableLiveData<Result<Any>>()
    private val adasDmsSummaryData = MutableLiveData<Result<Any>>()
    /**
     * Exposes the base class's adasResult under this name and holds no state of its own.
     */
    private val sharedLiveData: LiveData<Result<Any>> = adasResult
    private val alarmListData = MutableLiveData<Result<Any>>()
    private val vehicleReportData2 = MutableLiveData<Result<Any>>()
    private val maintenanceData = MutableLiveData<Result<Any>>()
    private val alertData2 = MutableLiveData<Result<Any>>()
    private val reportData = MutableLiveData<Result<Any>>()
    private val speedData2 = MutableLiveData<Result<Any>>()
    private val mainData = MutableLiveData<Result<Any>>()
    private var actionData = MutableLiveData<Result<Any>>()
    private val driverReportData = MutableLiveData<Result<Any>>()
    private val fenceData = MutableLiveData<Result<Any>>()
    private val adasEventData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    private val routeData = MutableLiveData<Result<Any>>()
    private val speedResult = MutableLiveData<Result<Any>>()
    private val jobData = MutableLiveData<Result<Any>>()
    private val extraData = MutableLiveData<Result<Any>>()

    fun getAlternateVoltageDetail(
        userId: Int, calFrom: String, calTo: String, sVehicleIds: String?,
        redirectScreenId: String, action: String, subAction: String
    ) {
        // viewModelScope runs on the main dispatcher, which is why LiveData.value can be set
        // directly here; the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                reportData.value = _vtsService.getAlternateVoltageDetail(
                    userId, calFrom, calTo, sVehicleIds,
                    redirectScreenId, subAction
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures reach observers as Result.Error instead of propagating out of the
                // coroutine, so the screen can show an error state.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFenceInsideTravel(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sGeoFenceIds: String
    ) {
        viewModelScope.launch {
            try {
                // Only each Calendar's instant is sent, not its time zone, so the date text
                // depends on formatDateTime alone.
                reportData.value = _vtsService.getFenceInsideTravel(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "geofence_ids" to sGeoFenceIds,
                        "from_date" to formatDateTime(calFrom.timeInMillis),
                        "to_date" to formatDateTime(calTo.timeInMillis),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getJobWasteDetailItem(entityID: String) {
        viewModelScope.launch {
            try {
                // The request body carries only the entity id under "entity_id".
                reportData.value =
                    _vtsService.getSWMJobDetailSummary(buildRequestObject("entity_id" to entityID))
                        .toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getOverSpeedSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String,
        speedLimit: String,
        speedLimitValue: String,
        sDistanceType: String,
        sDistanceValue: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = _vtsService.getOverSpeedSummary(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds,
                        "speed_limit" to speedLimit,
                        "speed_limit_value" to speedLimitValue,
                        "from_date" to formatDateTime(calFrom.timeInMillis),
                        "to_date" to formatDateTime(calTo.timeInMillis),
                        "distance_filter_condition" to sDistanceType,
                        "distance_filter_value" to sDistanceValue
                    )
                ).toReportResult()
            } catch (e: Exception) {
                // Errors still reach observers here, but no stack trace is printed.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTireEventSummaryData(
        companyId: String?,
        brandId: String,
        tireBrand: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // The report parameter comes from the session, not from this method's arguments.
                reportData.value = _vtsService.getTireEventSummaryData(
                    companyId,
                    brandId,
                    tireBrand,
                    sessionHelper.getReportParam()
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
}
