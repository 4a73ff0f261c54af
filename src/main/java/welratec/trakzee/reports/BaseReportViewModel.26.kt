package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Every request below publishes into the inherited reportResult, so only the latest value to
 * arrive is kept. Requests run in viewModelScope and are cancelled when the ViewModel is cleared.
 */
class BaseReportViewModel : BaseViewModel() {

    private val vtsResult = MutableLiveData<Any?>()
    private val vehicleDropDownResult = MutableLiveData<Any?>()
    private val acMisuseData = MutableLiveData<Any?>()
    private val adasDmsSummaryData = MutableLiveData<Any?>()
    private val sharedLiveData: LiveData<Any?> = adasResult
    private val alarmListData = MutableLiveData<Any?>()
    private val vehicleReportData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val reportData = MutableLiveData<Any?>()
    private val commentResult = MutableLiveData<Any?>()
    private val commandList = MutableLiveData<Any?>()
    private val chartDetailResult = MutableLiveData<Any?>()
    private var actionData = MutableLiveData<Any?>()
    private val doorData = MutableLiveData<Any?>()
    private val entityResult = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val driverDropDownData = MutableLiveData<Any?>()
    private val dayResult = MutableLiveData<Any?>()
    private val adasEventData = MutableLiveData<Any?>()
    private val panicData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val speedResult = MutableLiveData<Any?>()
    private val appUsageLiveData = MutableLiveData<Any?>()

    fun getTravelDetailData(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                // Both ends are formatted with seconds on a 24-hour clock, so 14:05:09 is sent as
                // "14:05:09", not as a 12-hour time.
                reportResult.value = vtsService.getTravelDetail(
                    sessionHelper.getUserId(),
                    vehicleId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                ).toResult()
            } catch (e: Exception) {
                // A failed call is posted as Result.Error rather than thrown, so observers see the
                // failure and the coroutine does not crash the app.
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getBatteryTemperatureChartDetail(sVehicleIds: Int, calFrom: Calendar, calTo: Calendar, sScreenId: String) {
        viewModelScope.launch {
            try {
                // Unlike the other reports, the range is sent as epoch milliseconds, not as
                // formatted text, and the single vehicle id is sent as a string. With
                // is_time_frame false, the server gets an explicit from/to range.
                reportResult.value = vtsService.getBatteryTemperatureChart(
                    createJsonObject(
                        "vehicle_ids" to sVehicleIds.toString(),
                        "screen_id" to sScreenId,
                        "is_time_frame" to false,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getFuelFillDrainDetailData(userId: Int, selectedProjectId: Int, calFrom: Calendar, calTo: Calendar, sVehicleIds: Int, isGraphData: Boolean) {
        viewModelScope.launch {
            try {
                // Only the day is sent ("dd-MM-yyyy"), so the time of day on either Calendar has
                // no effect on this request.
                reportResult.value = vtsService.getFuelFillDrainDetail(
                    createJsonObject(
                        "user_id" to userId,
                        "project_id" to selectedProjectId,
                        "vehicle_id" to sVehicleIds,
                        "is_graph_data" to isGraphData,
                        "from_date" to DateUtility.formatMillis("dd-MM-yyyy", calFrom.timeInMillis),
                        "to_date" to DateUtility.formatMillis("dd-MM-yyyy", calTo.timeInMillis)
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getFuelFillDrainResult(): MutableLiveData<Any?> {
        return acMisuseData
    }

    fun getRagScoreSummary(calFrom: Calendar, calTo: Calendar, sRagScore: String, companyId: String, branchId: String, sVehicleIds: String?, sDriverIds: String, mSelectionOn: String, action: String) {
        viewModelScope.launch {
            try {
                // The user id and report type come from the session, not from the arguments.
                reportResult.value = vtsService.getRagScore(
                    userId = sessionHelper.getUserId(),
                    todaysDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    dateTo = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    companyId = companyId,
                    branchIds = branchId,
                    ragScore = sRagScore,
                    vehicleIds = sVehicleIds,
                    driverIds = sDriverIds,
                    mSelectionOn = mSelectionOn,
                    reportType = sessionHelper.getReportType()
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    fun getTravelSummaryData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String, sDistanceType: String, sDistanceValue: String) {
        viewModelScope.launch {
            try {
                // sVehicleIds may be null and is passed through unchanged.
                reportResult.value = vtsService.getTravelSummary(
                    userId = sessionHelper.getUserId(),
                    todaysDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    dateTo = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleIds = sVehicleIds,
                    reportType = sessionHelper.getReportType(),
                    distanceType = sDistanceType,
                    distanceValue = sDistanceValue,
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }
}
