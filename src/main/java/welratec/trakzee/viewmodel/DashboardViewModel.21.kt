package welratec.trakzee.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

// This file shows the last part of DashboardViewModel: its dashboard widget loaders that post
// results to live data, and the user feedback save. Members it uses from other parts:
// val driverReminderLiveData: MutableLiveData<Result<*>>
// val vehicleCount: MutableLiveData<Result<*>>
// val idleTimeData: MutableLiveData<Result<*>>
// val vehicleStatusData2: MutableLiveData<Result<*>>
// val branchId: String
// val vehicleId: String
class DashboardViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * These holders are private. Only vehicleStatusData, academicYearWidgetData and attendanceData
     * are reachable from outside, through the getters below.
     */
    private val summaryData = MutableLiveData<Result<*>>()
    private val tripSummaryData = MutableLiveData<Result<*>>()
    private val fuelData = MutableLiveData<Result<*>>()
    private val alarmWidgetData = MutableLiveData<Result<*>>()
    private val batteryData = MutableLiveData<Result<*>>()
    private val geofenceData = MutableLiveData<Result<*>>()
    private val branchWidgetData = MutableLiveData<Result<*>>()
    private val checkpointStatusData = MutableLiveData<Result<*>>()
    private val alertCountData2 = MutableLiveData<Result<*>>()
    private val vehicleStatusData = MutableLiveData<Result<*>>()
    private val academicYearWidgetData = MutableLiveData<Result<*>>()
    private val attendanceData = MutableLiveData<Result<*>>()
    private val branchData2 = MutableLiveData<Result<*>>()
    private val alertCount = MutableLiveData<Result<*>>()
    private val companyData = MutableLiveData<Result<*>>()
    private val userIdData = MutableLiveData<Result<*>>()
    private val vehicleAlertLiveData = MutableLiveData<Result<*>>()
    private val alertWidgetData = MutableLiveData<Result<*>>()

    /**
     * Readable outside this class but set only inside it. Until it is set, every request that
     * includes company_id sends "0".
     */
    var companyId: String = "0"
        private set
    private var selectedFilter: String = "0"

    val vehicleStatus: MutableLiveData<Result<*>>
        get() = vehicleStatusData
    /**
     * alertWidget is backed by academicYearWidgetData, so observers of alertWidget receive
     * whatever is posted there.
     */
    val alertWidget: MutableLiveData<Result<*>>
        get() = academicYearWidgetData
    /**
     * jobStatus is backed by attendanceData. loadJobStatus posts through this getter, so the value
     * lands in attendanceData.
     */
    val jobStatus: MutableLiveData<Result<*>>
        get() = attendanceData

    /**
     * Requests check point status for one zone over the given range. Unlike the other loaders, it
     * sends zone_id and filter_type but no company, branch or vehicle ids.
     */
    fun loadJobStatus(
        filterType: Int,
        calFrom: Calendar,
        calTo: Calendar,
        zoneId: Int
    ) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        // The job is cancelled when the ViewModel is cleared. Overlapping calls are never
        // cancelled, so whichever response finishes last decides the posted value.
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "zone_id" to zoneId
                )

                val response = vtsService.fetchSmartWasteCheckPointStatus(body)

                if (response.isSuccess) {
                    // A success flag with null data is still posted as an Error, carrying the
                    // server message.
                    response.data?.let {
                        jobStatus.value = Result.Success(it)
                    } ?: run {
                        jobStatus.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    jobStatus.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                // Network and parsing failures end up as an Error on the same live data instead of
                // leaving observers waiting.
                e.printStackTrace()
                jobStatus.value = Result.Error(e)
            }
        }
    }

    /**
     * The result is posted to idleTimeData, so that is the live data to observe for this widget.
     */
    fun loadModelWiseDeviceWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getModelWiseDeviceWidgetData(body)

                if (response.isSuccess) {
                    response.data?.let {
                        idleTimeData.value = Result.Success(it)
                    } ?: run {
                        idleTimeData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    idleTimeData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                idleTimeData.value = Result.Error(e)
            }
        }
    }

    /**
     * The result is posted to driverReminderLiveData.
     */
    fun loadZoneOverStayWidget(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getZoneOverStayViolationWidgetData(body)

                if (response.isSuccess) {
                    response.data?.let {
                        driverReminderLiveData.value = Result.Success(it)
                    } ?: run {
                        driverReminderLiveData.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    driverReminderLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                driverReminderLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * The result is posted to vehicleStatusData2.
     */
    fun loadMoreDriverAlerts(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )

                val response = vtsService.getDriverWithMoreAlertsWidgetData(body)

                if (response.isSuccess) {
                    response.data?.let {
                        vehicleStatusData2.value = Result.Success(it)
                    } ?: run {
                        vehicleStatusData2.value =
                            Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    vehicleStatusData2.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleStatusData2.value = Result.Error(e)
            }
        }
    }

    /**
     * The outcome is posted to vehicleCount, which other callers also write to. Observers cannot
     * tell which call set it.
     */
    fun saveUserFeedback(
        rating: Int,
        screenId: Int,
        comment: String,
        feedBackFor: String,
        features: String
    ) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.projectId,
                    "rating" to rating,
                    "screen_id" to screenId,
                    "comment" to comment,
                    "feedback_for" to feedBackFor,
                    "features" to features,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                )

                val response = vtsService.saveUserFeedBack(body)

                if (response.isSuccess) {
                    // This endpoint's data is not read. A success value carries the server message
                    // instead, or "" when the message is null.
                    vehicleCount.value =
                        Result.Success(response.messageOrEmpty ?: "")
                } else {
                    vehicleCount.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleCount.value = Result.Error(e)
            }
        }
    }

    companion object
}
