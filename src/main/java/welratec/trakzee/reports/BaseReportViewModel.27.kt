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
import welratec.trakzee.models.RecordingSummaryItem

/**
 * Every loader below reports into the shared reportData, so an observer of it cannot tell which
 * request a value came from, and when two requests overlap the one that finishes last sets the
 * final value.
 */
class BaseReportViewModel : BaseViewModel() {
    private val activationResult = MutableLiveData<Result<Any>>()
    private val vehicleReportData = MutableLiveData<Result<Any>>()
    private val alertData = MutableLiveData<Result<Any>>()
    private val acMisuseData = MutableLiveData<Result<Any>>()
    private val adasDmsSummaryData = MutableLiveData<Result<Any>>()
    private val adasResult: LiveData<Result<Any>> = _adasResult
    private val alarmListData = MutableLiveData<Result<Any>>()
    private val vehicleReportData2 = MutableLiveData<Result<Any>>()
    private val alertData2 = MutableLiveData<Result<Any>>()
    private val reportData = MutableLiveData<Result<Any>>()
    private val commentResult2 = MutableLiveData<Result<Any>>()
    private val speedData2 = MutableLiveData<Result<Any>>()
    private val addDriverOverviewData = MutableLiveData<Result<Any>>()
    private val tripReportData = MutableLiveData<Result<Any>>()
    private val tireBrandLive = MutableLiveData<Result<Any>>()
    private val projectData = MutableLiveData<Result<Any>>()
    private val driverJobResult = MutableLiveData<Result<Any>>()
    private val parameterReportData = MutableLiveData<Result<Any>>()
    private val adasEventData = MutableLiveData<Result<Any>>()
    private val filterData = MutableLiveData<Result<Any>>()
    private val panicData = MutableLiveData<Result<Any>>()
    private val geofenceData = MutableLiveData<Result<Any>>()
    private val routeData = MutableLiveData<Result<Any>>()
    private val speedResult = MutableLiveData<Result<Any>>()
    private val summaryData2 = MutableLiveData<Result<Any>>()
    private var isFirstLoad = true

    private val commentReasonData = MutableLiveData<Result<Any>>()
    private val customizedReportData = MutableLiveData<Result<Any>>()
    private val extraData = MutableLiveData<Result<Any>>()

    fun getBatteryTemperatureDetail(
        sVehicleIds: Int,
        calFrom: Calendar,
        calTo: Calendar,
        sScreenId: String
    ) {
        // viewModelScope runs on the main thread, which is why the results below can be set with
        // .value instead of postValue.
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // The single Int id is sent as a string so that it matches the vehicle_ids field
                // of the summary request, which takes a list string. Dates go out as epoch
                // milliseconds with is_time_frame false.
                val sendObj = buildRequestObject(
                    Pair("vehicle_ids", sVehicleIds.toString()),
                    Pair("screen_id", sScreenId),
                    Pair("is_time_frame", false),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                val result = vtsService.getBatteryTemperatureReport2(sendObj).toResult()
                reportData.value = result
            } catch (e: Exception) {
                // A failure becomes Result.Error in reportData, so observers get an error state
                // instead of the exception reaching the coroutine scope.
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelFillDrainSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // Unlike the battery requests, this request sends dates as "dd-MM-yyyy HH:mm:ss"
                // strings, formatted in the device's time zone. For example, day 5, month 3 at
                // 14:07:09 becomes "05-03-...-14:07:09" with the year in the middle.
                val sendObj = buildRequestObject(
                    Pair("user_id", sessionHelper.getUserId()),
                    Pair("project_id", sessionHelper.getProjectId()),
                    Pair("company_id", companyId),
                    Pair("branch_id", branchId),
                    Pair("vehicle_id", sVehicleIds),
                    Pair(
                        "from_date",
                        DateUtility.formatMillis("dd-MM-yyyy HH:mm:ss", calFrom.timeInMillis)
                    ),
                    Pair(
                        "to_date",
                        DateUtility.formatMillis("dd-MM-yyyy HH:mm:ss", calTo.timeInMillis)
                    )
                )

                val result = vtsService.getFillDrain(sendObj).toResult()
                reportData.value = result

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getSummaryData2() = summaryData2

    /**
     * The item is passed whole as the request, with no extra fields.
     */
    fun getRecordingDetails(item: RecordingSummaryItem) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val result = vtsService.getRecordingDetails(item).toResult()
                reportData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTripDetailData(vehicleId: Int, calFrom: Calendar, calTo: Calendar, tripCalculationId: String) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                // This uses the same pattern as the fill/drain request but formats from a Date, so
                // the result is identical to formatting timeInMillis.
                val payload = vtsService.getTripDetail(
                    user_id = sessionHelper.getUserId(),
                    vehicle_id = vehicleId,
                    from_date = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to_date = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    trip_calculation_id = tripCalculationId
                )

                reportData.value = payload.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getBatteryTemperatureSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val sendObj = buildRequestObject(
                    Pair("vehicle_ids", sVehicleIds),
                    Pair("screen_id", sScreenId),
                    Pair("is_time_frame", false),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                val result = vtsService.getBatteryTemperatureReport(sendObj).toResult()
                reportData.value = result

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * The dates are already-formatted strings and are forwarded unchanged. sVehicleIds may be null
     * and is passed on as null.
     */
    fun getFuelStatus(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val result = vtsService.getFuelStatus(
                    user_id = userId,
                    from_date = calFrom,
                    to_date = calTo,
                    vehicle_id = sVehicleIds,
                    sub_action = subAction
                ).toResult()

                reportData.value = result

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getActivationResult() = activationResult
}
