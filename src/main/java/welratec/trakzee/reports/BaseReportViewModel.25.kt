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
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

class BaseReportViewModel(
) : BaseViewModel() {

    /**
     * Each field is a separate MutableLiveData, so observers of one never receive results posted
     * to another.
     */
    private val activationResult = MutableLiveData<Result<Any>>()
    private val vehicleReportData = MutableLiveData<Result<Any>>()

    private val alertData = MutableLiveData<Result<Any>>()
    private val acMisuseData = MutableLiveData<Result<Any>>()
    private val adasDmsSummaryData = MutableLiveData<Result<Any>>()
    /**
     * This holds the same object as adasResult, not a copy, so anything posted to adasResult shows
     * up here.
     */
    private val sharedLiveData: LiveData<Result<Any>> = adasResult
    private val alarmListData = MutableLiveData<Result<Any>>()
    private val vehicleReportData2 = MutableLiveData<Result<Any>>()
    private val alertData2 = MutableLiveData<Result<Any>>()

    /**
     * Every load method in this class posts into this one LiveData. When loads overlap, whichever
     * coroutine finishes last sets the value observers see.
     */
    private val reportData = MutableLiveData<Result<Any>>()
    private val speedData2 = MutableLiveData<Result<Any>>()
    private val alertsData = MutableLiveData<Result<Any>>()
    private val alertSummaryData = MutableLiveData<Result<Any>>()
    private val countryOverviewData = MutableLiveData<Result<Any>>()
    private val configLiveData = MutableLiveData<Result<Any>>()
    private val projectData = MutableLiveData<Result<Any>>()
    private var actionData = MutableLiveData<Result<Any>>()
    private val parameterReportData = MutableLiveData<Result<Any>>()
    private val attendanceData = MutableLiveData<Result<Any>>()
    private val ecoDrivingData = MutableLiveData<Result<Any>>()
    private val adasEventData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    private val routeData = MutableLiveData<Result<Any>>()
    private val speedResult = MutableLiveData<Result<Any>>()
    private val vehicleTripData = MutableLiveData<Result<Any>>()
    private val basedOnFilterData = MutableLiveData<Result<Any>>()
    private val driverFilterData = MutableLiveData<Result<Any>>()
    private val extraData = MutableLiveData<Result<Any>>()



    fun loadRpmSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String
    ) {
        // viewModelScope runs on the main dispatcher, so assigning .value directly below is
        // allowed. The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val service = getVtsService()
                // Both dates are sent as epoch milliseconds, unlike the formatted strings used by
                // the trailer and fuel expense requests.
                val requestObject = buildRequestObject(
                    "vehicle_id" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = service.getRpmSummaryReport(requestObject)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }


    fun loadTrailerActivitySummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        mCompanyId: String,
        mBranchId: String,
        mConsiderFor: String
    ) {
        viewModelScope.launch {
            // Built outside the try block: failures here are not reported as Result.Error
            val request = RequestParam(
                getSessionHelper().getUserId(),
                getSessionHelper().getParentId(),
                "3786",
                company_id = mCompanyId,
                branch_id = mBranchId,
                vehicles_id = sVehicleIds,
                from_date = formatDateTime(calFrom.timeInMillis),
                to_date = formatDateTime(calTo.timeInMillis),
                extra = getSessionHelper().getTimeZone(),
                extra2 = getSessionHelper().getLanguage(),
                requestObject = JsonObject().apply {
                    // consider_for travels inside the nested requestObject rather than as a
                    // top-level RequestParam field.
                    addProperty("consider_for", mConsiderFor)
                }
            )
            try {
                val service = getVtsService()
                val response = service.getTrailerActivitySummaryResponse(request)
                // This endpoint takes a RequestParam, and its response goes through
                // toReportApiResult instead of toReportResult.
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }



    fun loadBatteryFaultSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                // This request uses the key vehicle_ids, while the RPM requests use vehicle_id, so
                // the two request builders are not interchangeable.
                val requestObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = service.getBatteryFaultReport(requestObject)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }


     fun loadFuelExpenseSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                // Dates go out as day-month-year strings with 24-hour time. sVehicleIds may be
                // null and is passed through unchanged.
                val response = service.getFuelExpenseSummaryData(
                    getSessionHelper().getUserId(),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    getSessionHelper().getCurrency()
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getSummaryData(): MutableLiveData<Result<Any>> {
        return driverFilterData
    }

    fun loadRpmSummaryDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                // This takes a single vehicleId, while loadRpmSummary's sVehicleIds is a string
                // that may hold several.
                val requestObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = service.getRpmDetailSummaryReport(requestObject)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
}
