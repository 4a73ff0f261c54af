package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

// This excerpt shows one part of the report view model. It holds the live data fields and the
// coroutine-backed loaders for battery, fuel, RIFD and TPMS report data.
// Members from the rest of the class that this part uses:
//   private val adasResult: MutableLiveData<Any?>
//   private val reportData: MutableLiveData<Any?>
class BaseReportViewModel: BaseViewModel() {

    // Multiple LiveData variables
    private val vehicleReportData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val speedData = MutableLiveData<Any?>()
    private val movementData = MutableLiveData<Any?>()
    private val sharedLiveData: LiveData<Any?> = adasResult
    private val alarmListData = MutableLiveData<Any?>()
    private val deviceConfigData = MutableLiveData<Any?>()
    private val vehicleReportData2 = MutableLiveData<Any?>()
    private val alertData2 = MutableLiveData<Any?>()
    private val speedData2 = MutableLiveData<Any?>()
    private val fromDateLiveData = MutableLiveData<Any?>()
    private val dataSetData = MutableLiveData<Any?>()
    private val detailLive = MutableLiveData<Any?>()
    private val configLiveData = MutableLiveData<Any?>()
    private val routeLiveData = MutableLiveData<Any?>()
    private var actionData = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val rtsaDetailLiveData = MutableLiveData<Any?>()
    private val fuelDetailLiveData = MutableLiveData<Any?>()
    private val adasEventData = MutableLiveData<Any?>()
    private val adasmarkers = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val speedResult = MutableLiveData<Any?>()

    fun loadBatteryChargeDischargeDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleId: Int,
        sScreenId: String
    ) {
        // All loaders here publish to the shared reportData, so if two run at once the observer
        // sees whichever finishes last. viewModelScope is cancelled when the view model is cleared
        // and runs on the main thread, which setting value directly requires.
        viewModelScope.launch {
            try {
                // Getting the service is inside try, so a failure here also reaches observers as
                // Result.Error.
                val vtsService = getVtsService()
                val params = buildRequestObject(
                    "vehicle_ids" to sVehicleId.toString(),
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = vtsService.getBatteryChargeDischargeHistoryReport(params)
                reportData.value = response.toResult()
            } catch (e: Exception) {
                // The trace is only logged; observers learn of the failure through the
                // Result.Error below.
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    fun loadFuelEventDetailData(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                // calFrom and calTo arrive already formatted and are passed on unchanged.
                val response = vtsService.getFuelEventDetailData(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction
                )
                reportData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * Returns routeLiveData itself, so observers see every value set on it later.
     */
    fun getTpmsTabLiveData() = routeLiveData
    fun loadRifdData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                // These strings carry no zone, so the session's time zone id is sent with them to
                // place them in time.
                val fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
                val toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)

                val response = vtsService.getRIFDData(
                    sessionHelper.getUserId(),
                    fromDate,
                    toDate,
                    sVehicleIds,
                    sessionHelper.getTimeZoneId(),
                )
                reportData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    fun loadTpmsTabData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val params = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = vtsService.getTpmsChartData(params)
                reportData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    fun loadBatteryChargeDischargeSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // Same request shape as the detail call, but vehicle ids arrive already as a
                // string.
                val params = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = vtsService.fetchBatteryChargeDischargeHistory(params)
                reportData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
}
