package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime

/**
 * Each fetch publishes both its success and its Result.Error to the LiveData from
 * getReportData(this), so observers get a value on either path.
 */
class BaseReportViewModel: BaseViewModel() {

    private val adasDmsSummaryData: MutableLiveData<Any?> = MutableLiveData()
    private val customerProfilesId: MutableLiveData<Any?> = MutableLiveData()
    private val alertData: MutableLiveData<Any?> = MutableLiveData()
    private val geofenceSummaryData: MutableLiveData<Any?> = MutableLiveData()
    private val sharedLiveData: LiveData<Any?> = adasResult
    private val schoolBusStartEndSummaryData: MutableLiveData<Any?> = MutableLiveData()
    private val geofenceTripData: MutableLiveData<Any?> = MutableLiveData()
    private val summaryData: MutableLiveData<Any?> = MutableLiveData()
    private val detailData: MutableLiveData<Any?> = MutableLiveData()
    private val listData: MutableLiveData<Any?> = MutableLiveData()
    private val chartData: MutableLiveData<Any?> = MutableLiveData()
    private val graphData: MutableLiveData<Any?> = MutableLiveData()
    private val tableData: MutableLiveData<Any?> = MutableLiveData()
    private val statusData: MutableLiveData<Any?> = MutableLiveData()
    private val countData: MutableLiveData<Any?> = MutableLiveData()
    private val itemData: MutableLiveData<Any?> = MutableLiveData()
    private val recordData: MutableLiveData<Any?> = MutableLiveData()
    private val entryData: MutableLiveData<Any?> = MutableLiveData()
    private val responseData: MutableLiveData<Any?> = MutableLiveData()

    fun getGeofenceToGeofenceSummery(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, selectedBasedOnId: String) {
        // viewModelScope runs on the main dispatcher by default, so assigning .value directly
        // below meets LiveData's main-thread rule for setValue.
        viewModelScope.launch {
            try {
                val result = getReportData(this@BaseReportViewModel)

                // Both bounds are formatted from the calendars' epoch millis; their order is not
                // checked here.
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "based_on_id" to selectedBasedOnId
                )

                result.value = vtsService.getGeofenceToGeofenceTripSummary(jsonObject).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // result is scoped inside the try, so the error path asks getReportData again for
                // the target LiveData.
                getReportData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getGeofenceSummaryData() = sharedLiveData

    fun getSchoolBusTripAttendanceSummaryStartAndEndCode(
        startDateTime: String,
        endDateTime: String,
        sVehicleIds: String,
        mTripType: String,
        mJobIds: String,
        mSelectionOn: String
    ) {
        viewModelScope.launch {
            // Job ids, trip type and selection go into the nested requestData, while vehicles and
            // dates are top-level RequestParam fields.
            val requestData = JsonObject()
            requestData.addProperty("job_ids", mJobIds)
            requestData.addProperty("trip_type", mTripType)
            requestData.addProperty("selection_on", mSelectionOn)
            // This is built before the try, so an exception from sessionHelper or RequestParam is
            // not caught or turned into Result.Error here.
            val param = RequestParam(
                sessionHelper.getUserId(), sessionHelper.getProjectId(), "1986",
                vehicle_ids = sVehicleIds,
                from_date = startDateTime,
                to_date = endDateTime,
                requestData = requestData
            )
            try {
                val data = getReportData(this@BaseReportViewModel)

                // This endpoint is converted with toReportApiResult, unlike the geofence and
                // utilization calls, which use toResult.
                data.value = vtsService.getSchoolBusTripAttendanceSummaryStartAndEndCode(param).toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                getReportData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getUtilizationSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val data = getReportData(this@BaseReportViewModel)
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                 data.value = vtsService.fetchUtilizationReport(jsonObject).toResult()
            } catch (e: Exception) {
                // A failure here is posted as Result.Error without printing the stack trace.
                getReportData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    private val digitalPortFuelData: MutableLiveData<Any?>  = MutableLiveData()

    fun getDigitalPortFuelDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val data = getReportData(this@BaseReportViewModel)
                val jsonObject = buildRequestObject(
                    "entity_id" to entityId
                )
                data.value = vtsService.getDigitalPortFuelDailySummary(jsonObject).toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                getReportData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getGeofenceTrip(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val data = getReportData(this@BaseReportViewModel)
                // This request uses the key vehicle_id, singular, while the other summaries send
                // vehicle_ids.
                val jsonObject = buildRequestObject(
                    "vehicle_id" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                data.value = vtsService.getGeofenceTripReportData(jsonObject).toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                getReportData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getUtilizationSummaryData() = alertData

    // API call for Vehicle Trip Detail
    private val schoolBusVehicleTripDetailData: MutableLiveData<Any?> = MutableLiveData()

    fun getSchoolBusVehicleTripDetailStartAndEndCode(entityId: String) {
        viewModelScope.launch {
            // Only entity_id is passed, so no date range applies to this request.
            val param = RequestParam(
                sessionHelper.getUserId(), sessionHelper.getProjectId(), "1997",
                entity_id = entityId
            )
            try {
                val data = getReportData(this@BaseReportViewModel)
                data.value = vtsService.getSchoolBusVehicleTripDetail(param).toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                getReportData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }
}
