package welratec.trakzee.reports

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Report loaders for trip summary, day-wise work hours, geofence summary, schedule history
 * and unplanned usage. Each loader publishes its result, or the error, to the shared report data.
 */
class BaseReportViewModel(
    application: Application
) : BaseViewModel(application) {
    private val companyData = MutableLiveData<Any?>()
    private val branchData = MutableLiveData<Any?>()
    private val vehicleData = MutableLiveData<Any?>()
    private val driverData = MutableLiveData<Any?>()
    private val tripData = MutableLiveData<Any?>()

    /**
     * This is a read-only view of the shared result that every loader in this class overwrites.
     */
    private val reportData: LiveData<Any?> = _reportData
    private val geofenceData = MutableLiveData<Any?>()
    private val scheduleData = MutableLiveData<Any?>()
    private val summaryData = MutableLiveData<Any?>()
    private val detailData = MutableLiveData<Any?>()
    private val filterData = MutableLiveData<Any?>()
    private val parameterData = MutableLiveData<Any?>()
    private val screenData = MutableLiveData<Any?>()
    private val workHourData = MutableLiveData<Any?>()
    private var selectionData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val chartData = MutableLiveData<Any?>()
    private val exportData = MutableLiveData<Any?>()
    private val statusData = MutableLiveData<Any?>()
    private val locationData = MutableLiveData<Any?>()
    private val eventData = MutableLiveData<Any?>()
    private val usageData = MutableLiveData<Any?>()
    private val historyData = MutableLiveData<Any?>()
    private val commentReasonData = MutableLiveData<Any?>()
    private val announcementData = MutableLiveData<Any?>()
    private val formData = MutableLiveData<Any?>()

    /**
     * Both dates are sent as day-month-year text with a 24-hour clock, and the session time zone
     * is sent alongside them. sDistanceValue is sent as the maximum parking duration.
     */
    fun getTripSummaryData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, tripCalculationId: String, sDistanceType: String, sDistanceValue: String) {
        viewModelScope.launch {
            try {
                // All loaders write this one shared value. If requests overlap, the response that
                // finishes last is the one observed, whatever order the calls were made in.
                // Assigning value directly works because viewModelScope runs on the main thread.
                _reportData.value =
                    vtsService.getTripSummary(
                        sessionHelper.getUserId(),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        sessionHelper.getTimeZone(),
                        tripCalculationId = tripCalculationId,
                        distanceUOM = sDistanceType,
                        maxParkingDuration = sDistanceValue
                    ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }

    fun getDayWiseWorkHour(calFrom: Calendar, calTo: Calendar, vehicleIds: String) {
        viewModelScope.launch {
            try {
                // Unlike the trip summary, the dates are sent as epoch milliseconds, and no time
                // zone goes with them.
                _reportData.value = vtsService.getDaywiseWorkHourReport(
                        buildRequestObject(
                            "vehicle_ids" to vehicleIds,
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    ).toResult()
            } catch (e: Exception) {
                _reportData.value = Result.Error(e)
            }
        }
    }

    fun getGeofenceSummaryData(
        branchId: String,
        companyId: String,
        action: String?,
        screenId: String?,
        screenType: String?,
        subAction: String?,
        entityId: String?
    ) {
        viewModelScope.launch {
            try {
                _reportData.value =
                    vtsService.getGeofenceSummaryData(
                        sessionHelper.getUserId(),
                        companyId,
                        branchId,
                        screenId,
                        screenType,
                        subAction,
                        entityId
                    ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }

    val reportLiveData: MutableLiveData<Any?>
        get() = commentReasonData

    fun getScheduleHistoryData(
        userId: Int,
        scheduleId: Int,
        calFrom: String,
        calTo: String
    ) {
        viewModelScope.launch {
            try {
                // calFrom and calTo are forwarded unchanged, so callers must pass them already
                // formatted as the service expects.
                _reportData.value =
                    vtsService.getScheduleHistory(userId, scheduleId, calFrom, calTo).toResult()
            } catch (e: Exception) {
                _reportData.value = Result.Error(e)
            }
        }
    }


    fun getUnplannedUsageDetail(entityId: String) {
        viewModelScope.launch {
            // This is built before the try block, so an exception thrown while reading the session
            // here is not published as Result.Error.
            val param = RequestParam(
                session_key = sessionHelper.getUserId(),
                userId = sessionHelper.getProjectId(),
                requestApi = "1999",
                entityIds = entityId
            )
            try {
                // This response goes through toReportApiResult, while the other loaders use
                // toResult.
                _reportData.value = vtsService.getSchoolBusUnplannedUsageDetailStartAndEndCode(param).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }
}
