package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

// This excerpt holds part of BaseReportViewModel: live data fields and the report
// request functions for driver alerts, holidays, severity types, tiers and ADAS events.
// Members used here that are declared in other parts of the class:
//   private val adasResult: MutableLiveData<Any?>
//   private val reportResult: MutableLiveData<Any?>
//   fun getReportData(): MutableLiveData<Any?>
// Inherited from BaseViewModel and used here:
//   val vtsService
//   val sessionHelper
//   fun buildRequestObject(vararg pairs: Pair<String, Any?>): JsonObject
// Top-level function used here:
//   fun getSessionHelper()
class BaseReportViewModel : BaseViewModel() {

    private val alertData = MutableLiveData<Any?>()
    private val vehicleReportData = MutableLiveData<Any?>()
    private val activationResult = MutableLiveData<Any?>()
    private val adasDmsSummaryData = MutableLiveData<Any?>()
    /**
     * This is the same object as adasResult, exposed read-only, so anything posted to adasResult
     * reaches its observers.
     */
    private val sharedLiveData: LiveData<Any?> = adasResult
    private val alarmListData = MutableLiveData<Any?>()
    private val vehicleReportData2 = MutableLiveData<Any?>()
    private val alertData2 = MutableLiveData<Any?>()
    private val reportData2 = MutableLiveData<Any?>()
    private val speedData = MutableLiveData<Any?>()
    private val speedData2 = MutableLiveData<Any?>()
    private val alertsData = MutableLiveData<Any?>()
    private var actionData = MutableLiveData<Any?>()
    private val driverReportData = MutableLiveData<Any?>()
    private val driverSummaryData = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val adasEventData = MutableLiveData<Any?>()
    private val panicData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val speedResult = MutableLiveData<Any?>()
    private val alertReportData = MutableLiveData<Any?>()
    private val driverData2 = MutableLiveData<Any?>()
    private val extraData = MutableLiveData<Any?>()

    fun getDriverAlertDetail(
        driverId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        alarmCategoryId: Int,
        companyId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Assigning value directly is allowed only on the main thread; viewModelScope
                // launches on the main dispatcher, so the suspend call does not block it and the
                // assignment is valid.
                reportResult.value = toReportResult(
                    vtsService.getDriverAlertDetail(
                        sessionHelper.getUserId(),
                        driverId,
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        alarmCategoryId,
                        companyId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures go to the same live data as successes, wrapped in Result.Error, so the
                // observer must handle both.
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getHolidayOverview(schoolId: String, branchId: String, classId: String, divisionId: String) {
        viewModelScope.launch {
            try {
                // Screen id and type are fixed strings for this screen. SubAction is read from the
                // session each time a request is built.
                val body = buildRequestObject(
                    "school_id" to schoolId,
                    "branch_id" to branchId,
                    "class_id" to classId,
                    "division_id" to divisionId,
                    "SubAction" to sessionHelper.getSubAction(),
                    "ScreenId" to "2028",
                    "ScreenType" to "Overview"
                )
                // Several request functions here write to the one reportResult, so an observer
                // sees whichever request finishes last, success or error.
                reportResult.value = toReportResult(vtsService.getHolidayOverview(body))
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getHolidayLiveData(): MutableLiveData<Any?> = extraData

    fun getSeverityTypesData() {
        viewModelScope.launch {
            try {
                // Results go through getReportData() rather than reportResult, and errors are not
                // printed.
                getReportData().value = toResult(vtsService.fetchSeverityTypes())
            } catch (e: Exception) {
                getReportData().value = Result.Error(e)
            }
        }
    }

    fun getVehicleTierDetailData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject("vehicle_id" to vehicleId)
                reportResult.value = toReportResult(vtsService.getObjectTireEventSummaryReport(body))
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getADASEventSummary(
        userId: Int,
        companyId: String?,
        branchId: String?,
        driverIds: String?,
        adasEventId: String?,
        calFrom: String,
        calTo: String,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                // calFrom and calTo are already strings here and go to the service unchanged, so
                // the caller owns their format.
                reportResult.value = toReportResult(
                    vtsService.getADASEventSummary(
                        userId,
                        companyId,
                        branchId,
                        driverIds,
                        adasEventId,
                        calFrom,
                        calTo,
                        subAction
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getDriverAlertSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sDriverIds: String,
        sTypeIds: String,
        sSeverityId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Filters go in a nested object under "extra_filter", not at the top level of the
                // body. The id lists are sent as the caller joined them, with no parsing here.
                val extraFilter = JsonObject().apply {
                    addProperty("alarm_category_ids", sTypeIds)
                    addProperty("severity_type_id", sSeverityId)
                    addProperty("driver_ids", sDriverIds)
                    addProperty("new_call", true)
                }
                // Start and end come from the calendars' epoch milliseconds, not the formatted
                // dates used by getDriverAlertDetail.
                val body = buildRequestObject(
                    "start_date_time" to formatDateTime(calFrom.timeInMillis),
                    "end_date_time" to formatDateTime(calTo.timeInMillis),
                    "SubAction" to getSessionHelper().getSubAction(),
                    "ScreenType" to "Overview",
                    "ScreenId" to "2329",
                    "extra_filter" to extraFilter
                )
                reportResult.value = toReportApiResult(vtsService.getDriverAlertReport(body))
            } catch (e: Exception) {
                reportResult.value = Result.Error(e)
            }
        }
    }

}
