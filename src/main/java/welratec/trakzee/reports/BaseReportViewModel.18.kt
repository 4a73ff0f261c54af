package welratec.trakzee.reports

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.models.SaveAnnouncementItem

/**
 * Each loader posts exactly one Result, either success or error, per call. Tire status goes to
 * getDriverJobResult(), and all other loaders post to reportData.
 */
class BaseReportViewModel : BaseViewModel() {

    /** Student distance information overview for the given company and branch ids. */
    fun loadFinalizeStudentDistanceInformation(companyIds: String, branchIds: String) {
        // viewModelScope cancels this request when the ViewModel is cleared. It runs on the main
        // dispatcher, so the value assignments happen on the main thread.
        viewModelScope.launch {
            try {
                val response = getVtsService().getFinalizeStudentDistanceInfo(
                    buildRequestObject(
                        "company_id" to companyIds,
                        "branch_id" to branchIds,
                        "ScreenId" to "4410",
                        "ScreenType" to "Overview"
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** POI summary; the user id from the session comes first, action is not sent. */
    fun loadPoiSummary(branchId: String, companyId: String, poiTypeId: String, action: String?, screenId: String?, screenType: String?, subAction: String?, entityId: String?) {
        viewModelScope.launch {
            try {
                // The session's user id is always passed first, ahead of the caller's arguments.
                val response = getVtsService().getPoiSummary(
                    getSessionHelper().getUserId(),
                    companyId,
                    branchId,
                    poiTypeId,
                    screenId,
                    screenType,
                    subAction,
                    entityId
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /** Tire status; an unsuccessful response or one without data is posted as an error. */
    fun loadTireStatus(companyId: String, branchId: String, tierId: Int, action: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getTireStatusData(
                    companyId,
                    branchId,
                    tierId,
                    getSessionHelper().getLanguageId()
                )
                if (response.isSuccess) {
                    // The early return is the only path that keeps the error post below from
                    // running. It is taken only when the response is successful and carries
                    // non-null data.
                    response.data?.let {
                        getDriverJobResult().value = Result.Success(it)
                        return@launch
                    }
                }
                // This is reached when isSuccess is false or data is null. The response message
                // becomes the exception message and may itself be null.
                getDriverJobResult().value = Result.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                e.printStackTrace()
                getDriverJobResult().value = Result.Error(e)
            }
        }
    }

    /** Announcement request built from the item's JSON. */
    fun loadAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                // Surrounding whitespace is trimmed from the JSON text before it becomes the
                // request body.
                val jsonData = getJsonData(item).toString().trim()
                val response = getVtsService().setAnnouncementData2(jsonData.toRequestBody())
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
                "getAnnouncement: err${e.message}"
            }
        }
    }

    /** Fuel abnormal events detail; action is not sent. */
    fun loadFuelAbnormalDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                // Both dates are sent as epoch milliseconds, so the Calendar's time zone does not
                // change the values sent.
                val response = getVtsService().getFuelAbnormalDetail(buildRequestObject(
                    "vehicle_id" to vehicleId, "from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis
                ))
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** Vehicle load chart data; action is not sent. */
    fun loadLoadChartData(vehicleId: Int, dataInterval: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getLoadChartData(buildRequestObject(
                    "vehicle_id" to vehicleId, "data_interval" to dataInterval,
                    "from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis
                ))
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

}
