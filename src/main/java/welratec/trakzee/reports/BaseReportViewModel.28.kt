package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.RecordingSummaryItem

/**
 * Most report loaders publish into the one shared _reportResult, so whichever request finishes
 * last decides what observers see. Each call starts its own coroutine, and earlier requests are
 * not cancelled.
 */
class BaseReportViewModel : BaseViewModel() {
    private val _speedResult = MutableLiveData<Result<Any>>()
    private val _routeResult = MutableLiveData<Result<Any>>()
    private val _routeSummaryResult = MutableLiveData<Result<Any>>()
    private val _alertResult = MutableLiveData<Result<Any>>()
    private val _data: LiveData<Result<Any>> = adasResult
    private val _parameterReportResult = MutableLiveData<Result<Any>>()
    private val _extraResult = MutableLiveData<Result<Any>>()
    private val _actionResult = MutableLiveData<Result<Any>>()
    private val _panicResult = MutableLiveData<Result<Any>>()
    private val _addressResult = MutableLiveData<Result<Any>>()
    private val _adasEventResult = MutableLiveData<Result<Any>>()
    private val _canFuelResult = MutableLiveData<Result<Any>>()
    private val _driverFilterResult = MutableLiveData<Result<Any>>()
    private var _fuelResult = MutableLiveData<Result<Any>>()
    private val _reportResult2 = MutableLiveData<Result<Any>>()
    private val _routeSummaryResult2 = MutableLiveData<Result<Any>>()
    private val _vehicleResult = MutableLiveData<Result<Any>>()
    private val _geofenceResult = MutableLiveData<Result<Any>>()
    private val _summaryResult = MutableLiveData<Result<Any>>()
    private val _detailResult = MutableLiveData<Result<Any>>()
    private val _historyResult = MutableLiveData<Result<Any>>()
    private val _exportResult = MutableLiveData<Result<Any>>()
    private val _statusResult = MutableLiveData<Result<Any>>()

    fun getDetailResult(): MutableLiveData<Result<Any>> = _detailResult

    /**
     * The recording URL goes to getRecordingUrlData(), not _reportResult, so it never replaces a
     * report list that is on screen.
     */
    fun getRecordingUrl(item: RecordingSummaryItem) {
        // viewModelScope runs on the main dispatcher, which lets the code assign .value directly.
        // Switching to a background dispatcher would need postValue instead.
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "date_time" to item.dateTime,
                    "session_id" to item.sessionId,
                    "vehicle_id" to item.vehicleId,
                    "SubAction" to reportHelper.getSubAction(),
                    "ScreenType" to "Overview",
                    "ScreenId" to "0000"
                )
                val result = reportService.getRecordingUrl(jsonObject)
                getRecordingUrlData().value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getRecordingUrlData().value = Result.Error(e)
            }
        }
    }

    fun getRecordingHistory(
        calFrom: Calendar,
        calTo: Calendar,
        sModeId: String?,
        sVehicleId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject()
                // With a null sModeId, Gson stores an explicit JSON null, so the
                // "recording_mode_id" key is still sent.
                extraFilter.addProperty("recording_mode_id", sModeId)
                val jsonObject = buildRequestObject(
                    "start_date_time" to formatDateTime(calFrom.timeInMillis),
                    "end_date_time" to formatDateTime(calTo.timeInMillis),
                    "vehicle_id" to sVehicleId,
                    "SubAction" to reportHelper.getSubAction(),
                    "ScreenType" to "Overview",
                    "ScreenId" to "0000",
                    "extra_filter" to extraFilter
                )
                val result = reportService.getRecordingHistory(jsonObject)
                _reportResult.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }
    }

    fun getTripEVDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleId: Int,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleId.toString(),
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = reportService.getBatteryTripReport2(jsonObject)
                _reportResult.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }
    }

    fun getTripEVSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = reportService.getBatteryTripReport(jsonObject)
                _reportResult.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }
    }

    fun getCanFuelConsumptionDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = reportService.getCanFuelConsumptionDetail(jsonObject)
                _reportResult.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }
    }

    fun getFuelTripDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Remaining service parameters keep their defaults
                val result = reportService.getFuelTripDetail(
                    sessionHelper.getUserId(),
                    vehicleId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                )
                _reportResult.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }
    }

}
