package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.remote.VtsService

/**
 * All loaders run in viewModelScope, so pending requests are cancelled when the view model is
 * cleared, and results are set on the main thread.
 */
class BaseReportViewModel : BaseViewModel() {

    /**
     * Every report loader except loadDriverFilter writes here, so the latest finished call
     * replaces any earlier result.
     */
    private val reportData = MutableLiveData<Any?>()

    private val driverData2 = MutableLiveData<Any?>()

    private val customizedReportData = MutableLiveData<Any?>()

    fun loadIdleSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Both ends of the range use the pattern dd-MM-yyyy HH:mm:ss, so seconds are kept
                // and the hour is 24-hour.
                reportData.value = toReportResult(
                    getVtsService().getIdleSummaryReport(
                        getSessionHelper().getUserId(),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        getSessionHelper().getTimeZone()
                    )
                )
            } catch (e: Exception) {
                // Any exception becomes Result.Error on the same LiveData, so observers handle
                // success and failure in one place.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getIdleSummaryData(): MutableLiveData<Any?> {
        return customizedReportData
    }

    fun loadIdleDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // This endpoint takes the vehicle id before the dates, unlike the summary call.
                reportData.value = toReportResult(
                    getVtsService().getIdleDetailSummaryReport(
                        getSessionHelper().getUserId(),
                        sVehicleIds,
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        getSessionHelper().getTimeZone()
                    )
                )
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getIdleDetailData(): MutableLiveData<Any?> {
        return driverData2
    }

    fun loadSmartSchoolTripsDetail(entityId: String) {
        viewModelScope.launch {
            val requestParam = RequestParam(
                getSessionHelper().getUserId(),
                getSessionHelper().getProjectId(),
                "2003",
                null,
                null,
                null,
                entityId
            )
            try {
                // Unlike the other loaders, this uses toReportApiResult for the response.
                reportData.value = toReportApiResult(
                    getVtsService().getSmartSchoolTripsDetailStartAndEndCode(requestParam)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun loadVehicleTierSummary(companyIds: String, branchIds: String, vehicleIds: String) {
        viewModelScope.launch {
            try {
                // Each id string is sent as given under its key.
                val jsonObject = buildRequestObject(
                    "company_id" to companyIds,
                    "vehicle_id" to vehicleIds,
                    "branch_id" to branchIds
                )
                reportData.value = toReportResult(
                    getVtsService().getObjectTireReport(jsonObject)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun loadAcDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Unlike the idle reports, no time zone is sent here.
                reportData.value =
                    toReportResult(
                        getVtsService().getAcDetail(
                            getSessionHelper().getUserId(),
                            vehicleId,
                            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun loadDriverFilter() {
        viewModelScope.launch {
            try {
                // The driver list goes to getRecordingUrlResult, not reportData, so report
                // observers never see it.
                getRecordingUrlResult().value = toResult(
                    getVtsService().getDriverData(buildRequestObject())
                )
            } catch (e: Exception) {
                getRecordingUrlResult().value = Result.Error(e)
            }
        }
    }

}
