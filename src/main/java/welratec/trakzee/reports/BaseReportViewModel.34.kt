package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

/**
 * Each fetch runs on viewModelScope, so it is cancelled when the view model is cleared, and every
 * outcome, success or failure, lands in the single shared _reportData.
 */
class BaseReportViewModel : BaseViewModel() {
    private val _extraData8 = MutableLiveData<Any?>()


    fun getDeviceDataIntervalUpdate(mCompanyId: String, mBranchId: String, mVehicleId: String, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "company_ids" to mCompanyId,
                    "branch_ids" to mBranchId,
                    "vehicle_ids" to mVehicleId,
                    "from_date" to fromDate,
                    "to_date" to toDate,
                    "ScreenId" to "4452",
                    "ScreenType" to "Overview"
                )
                val body = vtsService.getDeviceDataIntervalUpdate(requestBody).toResult()
                // Concurrent calls overwrite each other here; the last one to finish decides what
                // observers see, whichever report they asked for.
                _reportData.value = body
            } catch (e: Exception) {
                _reportData.value = Result.Error(e)
            }
        }
    }

    fun getGeofenceToGeofenceDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "vehicle_ids" to vehicleId.toString(),
                    "from_date" to formatDateTime(calFrom.timeInMillis),
                    "to_date" to formatDateTime(calTo.timeInMillis)
                )
                _reportData.value = vtsService.getGeofenceToGeofenceTripDetail(requestBody).toResult()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * This exposes the mutable type, so observers can also write to it.
     */
    val extraData8: MutableLiveData<Any?>
        get() = _extraData8

    fun getSchoolBusTripAttendanceDetailStartAndEndCode(entityId: String) {
        viewModelScope.launch {
            // Built outside the try block: failures here are not reported through _reportData
            val request = RequestParam(userId = sessionHelper.userId, projectId = sessionHelper.projectId, screenId = "1990", entityId = entityId)
            try {
                // Both school-bus calls map the response with toReportApiResult rather than
                // toResult.
                _reportData.value = vtsService.getSchoolBusTripAttendanceDetailStartAndEndCode(request).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }

    fun getUnplannedUsageSummary(startDateTime: String, endDateTime: String, vehicleIds: String) {
        viewModelScope.launch {
            // Built outside the try block: failures here are not reported through _reportData
            val request = RequestParam(userId = sessionHelper.userId, projectId = sessionHelper.projectId, screenId = "1998", fromDate = startDateTime, toDate = endDateTime, vehicleId = vehicleIds)
            try {
                _reportData.value = vtsService.getSchoolBusUnplannedUsageSummary(request).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }

    fun getDigitalPortDetailItem(
        vehicleId: Int,
        propertyId: String?,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val body = vtsService.getDigitalPortDetailItem(
                    userId = sessionHelper.userId,
                    vehicleId = vehicleId,
                    columnField = propertyId,
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                ).toResult()
                _reportData.value = body
            } catch (e: Exception) {
                e.printStackTrace()
                _reportData.value = Result.Error(e)
            }
        }
    }
}
