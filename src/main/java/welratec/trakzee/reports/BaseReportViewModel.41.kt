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
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

/**
 * Each report loader runs in viewModelScope and publishes to one shared reportData, so observers
 * get whichever request completes last.
 */
class BaseReportViewModel : BaseViewModel() {
    //region variables
    private val activationResult = MutableLiveData<Any>()
    private val vehicleReportData = MutableLiveData<Any>()
    private val alertData = MutableLiveData<Any>()
    private val acMisuseData = MutableLiveData<Any>()
    private val adasDmsSummaryData = MutableLiveData<Any>()
    private val sharedLiveData: LiveData<Any?> = adasResult

    private val alarmListData = MutableLiveData<Any>()
    private val vehicleReportData2 = MutableLiveData<Any>()
    private val alertData2 = MutableLiveData<Any>()
    private val reportData = MutableLiveData<Any>()
    private val speedData2 = MutableLiveData<Any>()
    private val odometerData2 = MutableLiveData<Any>()
    private val tierLiveData = MutableLiveData<Any>()
    private val distanceResult = MutableLiveData<Any>()
    private var actionData = MutableLiveData<Any>()
    private val driverJobResult = MutableLiveData<Any>()
    private val parameterReportData = MutableLiveData<Any>()
    private val adasEventData = MutableLiveData<Any>()
    private val panicData = MutableLiveData<Any>()
    private val geofenceData = MutableLiveData<Any>()
    private val routeData = MutableLiveData<Any>()
    private val speedResult = MutableLiveData<Any>()
    private val ignitionResult = MutableLiveData<Any>()
    private val extraData = MutableLiveData<Any>()
    //endregion

    fun getDriverJobResult() = driverJobResult

    //region alert email & sms
    fun getSmsEmailDetail(
        vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getSmsEmailDetail(
                    userID = sessionHelper.getUserId(),
                    vehicleId = vehicleId,
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    dateFormat = sessionHelper.getDateFormat()
                )
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here. postValue is not needed.
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures go to the same LiveData as Result.Error rather than propagating, so
                // observers must handle both success and error results.
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion

    //region Violation Summary
    fun getViolationSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // This request sends epoch milliseconds, unlike the other reports, which send
                // formatted date strings.
                val reqObj = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date_time" to calFrom.timeInMillis,
                    "to_date_time" to calTo.timeInMillis
                )
                val response =
                    vtsService.getElockViolationSummary(reqObj)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion

    //region AC Misused Summary
    fun getAcMisusedSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        limitType: String?,
        duration: String?
    ) {
        // Null vehicle IDs, limit type and duration are passed to the service unchanged.
        viewModelScope.launch {
            try {
                val response = vtsService.getAcMisusedSummary(
                    userId = sessionHelper.getUserId(),
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleID = sVehicleIds,
                    dateFormat = sessionHelper.getDateFormat(),
                    limitType = limitType,
                    duration = duration
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion

    //region Driver Job Summary
    fun getDriverJobSummary(
        calFrom: Calendar,
        calTo: Calendar,
        driverIds: String,
        jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                // The dates come from the formatDateTime extension, not DateUtility, so their
                // format follows that extension rather than the pattern used elsewhere.
                val reqObj = buildRequestObject(
                    "driver_ids" to driverIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "status_filter" to jobStatus
                )
                val response =
                    vtsService.getDriverJobSummaryReport(reqObj)
                // This report is converted with toReportApiResult, while the other reports use
                // toReportResult.
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                // Errors are published without a stack trace print, but they still reach
                // reportData as Result.Error.
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion

    //region Ignition Summary
    fun getIgnitionSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getIgnitionSummaryData(
                    userID = sessionHelper.getUserId(),
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleID = sVehicleIds,
                    dateFormat = sessionHelper.getDateFormat()
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion

}
