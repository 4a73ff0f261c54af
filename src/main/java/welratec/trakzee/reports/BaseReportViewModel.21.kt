package welratec.trakzee.reports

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
 * Every request runs in viewModelScope and ends by writing one Result to the shared reportData.
 * Overlapping calls therefore overwrite each other, and observers see whichever finished last.
 */
class BaseReportViewModel : BaseViewModel() {

    fun getFuelDashboard(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            // A failure while building the request or during the call is posted as Result.Error,
            // so observers always get a value.
            try {
                // Dates are formatted with an explicit "dd-MM-yyyy HH:mm:ss" pattern here, while
                // the other reports use formatDateTime().
                val requestVehicleObject = buildRequestObject(
                    "user_id" to sessionHelper.getUserId(),
                    "project_id" to sessionHelper.getProjectId(),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to sVehicleIds,
                    "from_date" to DateUtility.formatMillis(
                        "dd-MM-yyyy HH:mm:ss",
                        calFrom.timeInMillis
                    ),
                    "to_date" to DateUtility.formatMillis(
                        "dd-MM-yyyy HH:mm:ss",
                        calTo.timeInMillis
                    )
                )
                val data = vtsService.getFuelDashboard(requestVehicleObject).toReportResult()
                // viewModelScope runs on the main dispatcher, so reportData is written there once
                // the suspend call returns.
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }


    fun getLockUnlockData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                // The key names differ from getFuelDashboard: vehicle_ids and
                // from_date_time/to_date_time.
                val requestVehicleObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date_time" to calFrom.timeInMillis.formatDateTime(),
                    "to_date_time" to calTo.timeInMillis.formatDateTime(),
                )
                val data = vtsService.getElockUnlockSummary(requestVehicleObject).toReportApiResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getParentNotificationDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                // ScreenType and ScreenId are the same literals on every call. Only entityId
                // varies.
                val requestVehicleObject = buildRequestObject(
                    "entity_id" to entityId,
                    "ScreenType" to "Detail",
                    "ScreenId" to "1979"
                )
                val data =
                    vtsService.getParentNotificationDetailData(requestVehicleObject).toReportApiResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTodaysJobSummary(townId: String, zoneId: String, wardId: String, statusID: String) {
        viewModelScope.launch {
            // todaysJobSummary takes statusID first, unlike this method's own parameter order.
            // Keep that mapping when either signature changes.
            todaysJobSummary(statusID, townId, zoneId, wardId)
        }
    }

    fun getBaseLocationTripDetails(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        entityId: String
    ) {
        viewModelScope.launch {
            try {
                // vehicle_id is sent as an Int here, whereas getFuelDashboard sends a String of
                // ids.
                val requestVehicleObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "entity_id" to entityId
                )
                val data =
                    vtsService.getVehicleGeofenceTripDetail(requestVehicleObject).toReportResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelEconomyDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // from_date and to_date are sent as raw epoch milliseconds, not formatted strings.
                val requestVehicleObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val data = vtsService.getFuelEconomyDetail(requestVehicleObject).toReportResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getLockUnlockDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                val requestVehicleObject = buildRequestObject(
                    "entity_id" to entityId,
                )
                val data =
                    vtsService.getElockUnlockDetail(requestVehicleObject).toReportApiResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

}
