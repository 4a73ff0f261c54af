package welratec.trakzee.reports

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

class BaseReportViewModel : BaseViewModel() {

    fun getAlternateVoltageSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        action: String,
        subAction: String
    ) {

        viewModelScope.launch {
            try {
                // subAction is passed by position after named arguments, so it must stay in the
                // slot that follows senId.
                reportData.value = vtsService.getAlternateVoltageSummary(
                    userId,
                    calFrom = calFrom,
                    calTo = calTo,
                    senId = sVehicleIds,
                    subAction
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including conversion in toReportResult, is delivered as
                // Result.Error, so observers always get an outcome instead of the coroutine
                // failing.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFenceOutSideTravel(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sGeoFenceIds: String,
    ) {

        viewModelScope.launch {
            try {
                // Dates here go through formatDateTime, while the job waste request sends raw
                // epoch milliseconds, so the two requests cannot share date handling.
                reportData.value = vtsService.getFenceOutsideTravel(
                    buildRequestObject(
                        Pair("vehicle_ids", sVehicleIds),
                        Pair("geofence_ids", sGeoFenceIds),
                        Pair("from_date", formatDateTime(calFrom.timeInMillis)),
                        Pair("to_date", formatDateTime(calTo.timeInMillis)),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getJobWasteSummary(
        companyId: String,
        locationId: String,
        townId: String,
        zoneId: String,
        wardId: String,
        calFrom: Calendar,
        calTo: Calendar,
    ) {

        viewModelScope.launch {
            try {
                // Both bounds are sent as raw epoch milliseconds, unlike the formatted strings
                // used by the other reports.
                reportData.value = vtsService.getSwmJobSummary(
                    buildRequestObject(
                        Pair("company_ids", companyId),
                        Pair("location_ids", locationId),
                        Pair("town_id", townId),
                        Pair("zone_id", zoneId),
                        Pair("ward_id", wardId),
                        Pair("from_date_time", calFrom.timeInMillis),
                        Pair("to_date_time", calTo.timeInMillis),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getPOIDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        poiID: Int,
        pId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Dates are formatted day first, down to the second. The user id and language come
                // from the session, not from the caller.
                reportData.value = vtsService.getPOISummaryDetail(
                    sessionHelper.getUserId(),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    poiID,
                    pId,
                    sessionHelper.getLanguage()
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTireModelFilterData() {
        viewModelScope.launch {
            try {
                // Filter options go to parameterResult rather than reportData, so loading them
                // does not replace a report already shown.
                parameterResult.value = vtsService.getTireModelData(
                    buildRequestObject()
                ).toResult()
            } catch (e: Exception) {
                parameterResult.value = Result.Error(e)
            }
        }
    }
}
