package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

/**
 * One view model serves several report screens. Most summary requests post to the base class's
 * shared live data, so an observer of sharedResult sees whichever request finished last.
 */
class BaseReportViewModel : BaseViewModel() {


    /**
     * Nothing in this class writes these holders. Each stays empty until code outside it sets a
     * value.
     */
    val driverResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val geofenceData: MutableLiveData<Result<Any>> = MutableLiveData()
    val distanceData: MutableLiveData<Result<Any>> = MutableLiveData()
    val speedResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val reportData: MutableLiveData<Result<Any>> = MutableLiveData()
    /**
     * This is a read-only view of the same shared live data the fetch methods below write to.
     */
    val sharedResult: LiveData<Result<Any>> = sharedLiveData
    val engineResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val vehicleReportData: MutableLiveData<Result<Any>> = MutableLiveData()
    val alertData: MutableLiveData<Result<Any>> = MutableLiveData()
    val adasEventData: MutableLiveData<Result<Any>> = MutableLiveData()
    val speedData2: MutableLiveData<Result<Any>> = MutableLiveData()
    val alertData2: MutableLiveData<Result<Any>> = MutableLiveData()
    val vehicleReportData2: MutableLiveData<Result<Any>> = MutableLiveData()
    val acSummaryData: MutableLiveData<Result<Any>> = MutableLiveData()
    val acMisuseData: MutableLiveData<Result<Any>> = MutableLiveData()
    val activationResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val adasDmsSummaryData: MutableLiveData<Result<Any>> = MutableLiveData()
    val commentResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val commentResult2: MutableLiveData<Result<Any>> = MutableLiveData()
    val extraData: MutableLiveData<Result<Any>> = MutableLiveData()
    val courierReportData: MutableLiveData<Result<Any>> = MutableLiveData()
    val alertResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val summaryResult: MutableLiveData<Result<Any>> = MutableLiveData()

    fun getTemperatureDailySummary(
        userId: Int,
        projectId: Int,
        screenId: String,
        companyId: String,
        vehicleIds: String,
        branchId: String,
        startDateTime: String,
        endDateTime: String
    ) {
        // viewModelScope runs on the main thread, so setting .value directly is allowed here.
        viewModelScope.launch {
            try {
                sharedLiveData.value = vtsService.getTemperatureDailySummary(
                    RequestParam(
                        user_id = userId,
                        user_pro_id = projectId,
                        page_id = screenId,
                        usergroup_id = companyId,
                        group_id = branchId,
                        entity_ids = vehicleIds,
                        startdatetime = startDateTime,
                        enddatetime = endDateTime
                    )
                ).toReportApiResult()

            } catch (e: Exception) {
                // A failed request replaces any earlier report in the shared live data with the
                // error.
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    // Stores the mode locally first, then sends it to the server.
    fun updateReportMode(reportViewMode: ReportViewMode) {
        viewModelScope.launch {
            try {
                // If the insert throws, the server call is skipped and the error is only printed.
                appDatabase.reportViewModeDao().insert(reportViewMode)
                val arrStringJson = JsonArray().apply {
                    // The mode goes in as one JSON string element, not as a nested object.
                    add(Gson().toJson(reportViewMode))
                }
                val response = vtsService.setReportViewSelection(
                    createJsonObject("data" to arrStringJson)
                )
                // A non-success reply posts an error to the utilization summary live data. A
                // thrown exception posts nothing.
                if (response.isSuccess().not()) {
                    getUtilizationSummaryData().value = Result.Error(IllegalStateException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAdasDmsTransformedVideoUrl(eventId: String, downloadOption: String) {
        viewModelScope.launch {
            // Both the URL result and any error end up on the live data from
            // getImmobilizeLiveData().
            val sharedResource = getImmobilizeLiveData()
            try {
                val responseWrapper =
                    vtsService.fetchTransformedVideoUrl(
                        createJsonObject(
                            "event_id" to eventId,
                            "download_option" to downloadOption
                        )
                    )

                sharedResource.value = responseWrapper.toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                getImmobilizeLiveData().value = Result.Error(e)
            }
        }
    }

    fun getEngineTemperaturesSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            // Captured once, so success and failure post to the same live data.
            var sharedLiveData = this@BaseReportViewModel.sharedLiveData
            try {
                val response = vtsService.getEngineTemperaturesSummary(
                    userId, calFrom, calTo, sVehicleIds, subAction
                )
                sharedLiveData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    fun getJobFuelSummary(
        calFrom: Calendar,
        calTo: Calendar,
        jobId: String,
        jobStatus: Int
    ) {
        viewModelScope.launch {
            var sharedLiveData = this@BaseReportViewModel.sharedLiveData
            try {
                val response = vtsService.getJobFuelSummaryReport(
                    createJsonObject(
                        "job_ids" to jobId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "status_filter" to jobStatus
                    )
                )
                sharedLiveData.value = response.toReportApiResult()
            } catch (e: Exception) {
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    fun getObjectDetail(entityID: String) {
        viewModelScope.launch {
            var sharedLiveData = this@BaseReportViewModel.sharedLiveData
            try {
                val response = vtsService.getSWMVehicleJobDetailSummary(
                    createJsonObject("entity_id" to entityID)
                )

                sharedLiveData.value = response.toReportResult()

            } catch (e: Exception) {
                e.printStackTrace()
                sharedLiveData.value = Result.Error(e)
            }
        }
    }
}
