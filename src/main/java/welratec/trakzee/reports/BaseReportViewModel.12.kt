package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.models.ExpenseDetail

// Loads report data in coroutines and posts the results to live data.
class BaseReportViewModel : BaseViewModel() {

    private val _activationResult = MutableLiveData<Result<Any>>()


    private val _vehicleReportData = MutableLiveData<Result<Any>>()
    private val _alertData = MutableLiveData<Result<Any>>()

    private val _acMisuseData = MutableLiveData<Result<Any>>()
    private val _adasDmsSummaryData = MutableLiveData<Result<Any>>()
    private val sharedLiveData: LiveData<Result<Any>> = _sharedLiveData

    private val _alarmListData = MutableLiveData<Result<Any>>()
    private val _vehicleReportData2 = MutableLiveData<Result<Any>>()
    private val _alertData2 = MutableLiveData<Result<Any>>()
    private val reportData = MutableLiveData<Result<Any>>()
    private val _speedData2 = MutableLiveData<Result<Any>>()


    private val _alertsData = MutableLiveData<Result<Any>>()
    private val _distanceData2 = MutableLiveData<Result<Any>>()
    private val _alertTypeData = MutableLiveData<Result<Any>>()
    private val _projectData = MutableLiveData<Result<Any>>()
    private val _parameterReportData = MutableLiveData<Result<Any>>()
    private val _expenseCategoryData = MutableLiveData<Result<Any>>()
    private val _adasEventData = MutableLiveData<Result<Any>>()
    private val _geofenceData = MutableLiveData<Result<Any>>()
    private val _routeData = MutableLiveData<Result<Any>>()
    private val _reportListData = MutableLiveData<Result<Any>>()
    private val _reportDetailData = MutableLiveData<Result<Any>>()
    private val _reportSummaryData = MutableLiveData<Result<Any>>()
    private val _reportFilterData = MutableLiveData<Result<Any>>()
    private val _reportStatusData = MutableLiveData<Result<Any>>()
    private val _reportExtraData = MutableLiveData<Result<Any>>()

    fun getAlertDetailData(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: Int,
        alertTypeId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Setting .value directly relies on viewModelScope running on the main dispatcher.
                // LiveData.setValue throws when called off the main thread.
                val result = reportResultData(this@BaseReportViewModel)

                val apiService = getVtsService()

                val requestObj = createCustomJsonObject(
                    "from_date_time" to formatDateTime(calFrom.timeInMillis),
                    "to_date_time" to formatDateTime(calTo.timeInMillis),
                    "vehicle_id" to vehicleId,
                    "alert_id" to alertTypeId
                )

                val response = apiService.getVehicleAlertDetail(requestObj)

                result.value = toReportApiResult(response)

            } catch (e: Exception) {
                e.printStackTrace()
                // The result holder is looked up again because the one taken in the try block is
                // out of scope here. Errors and successes reach the same observers.
                reportResultData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getExpenseDetailData(
        vehicleId: Int,
        categoryId: Int,
        from: Long,
        to: Long
    ) {
        viewModelScope.launch {
            try {
                val apiService = getVtsService()
                // Unlike the other reports, these dates go out as raw epoch millis rather than
                // formatted text.
                val requestObj = createCustomJsonObject(
                    "vehicle_id" to vehicleId,
                    "expense_category" to categoryId,
                    "from_date" to from,
                    "to_date" to to,
                )

                val response = apiService.getNewExpenseDetailReport(requestObj)
                val result = reportResultData(this@BaseReportViewModel)
                // A failed response becomes an IllegalStateException that carries the server
                // message. The message is empty if the server sent none.
                when {
                    response.isSuccess() -> {
                        // The anonymous TypeToken subclass keeps the element type ExpenseDetail at
                        // runtime. Without it, Gson would fill the list with LinkedTreeMap
                        // objects, and reading them as ExpenseDetail would fail.
                        val typeToken = object : TypeToken<ArrayList<ExpenseDetail>>() {}
                        val data = response.getData()?.get("expense_data")
                        val gson = Gson()
                        // If expense_data is absent, the parse yields null and this cast throws.
                        // The catch block then posts Result.Error instead of an empty list.
                        val reportData = gson.fromJson<Any>(data.toString(), typeToken.type) as ArrayList<ExpenseDetail>
                        result.value = Result.Success(ReportResponseWrapper(reportData))
                    }
                    else -> result.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                reportResultData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getJobSummaryStatusFilter() {
        viewModelScope.launch {
            try {
                // Status filter results go to the travel-data stream, not the report stream. They
                // are converted with toResult rather than toReportApiResult.
                val result = getTravelData()

                val apiService = getVtsService()
                // The request is built without any filter fields.
                val requestObj = createCustomJsonObject()
                val response = apiService.getSWMStatusFilter(requestObj)

                result.value = toResult(response)

            } catch (e: Exception) {
                e.printStackTrace()
                getTravelData().value = Result.Error(e)
            }
        }
    }

    fun getObjectTirePressureDetail(
        calFrom: Calendar,
        calTo: Calendar,
        entityId: String,
        dataInterval: String
    ) {
        viewModelScope.launch {
            try {
                val result = reportResultData(this@BaseReportViewModel)

                val apiService = getVtsService()

                // dataInterval.toLong() throws NumberFormatException for empty or non-numeric
                // text, such as "5m". The catch turns that into Result.Error.
                val requestObj = createCustomJsonObject(
                    "entity_id" to entityId,
                    "data_interval" to dataInterval.toLong(),
                    "from_date" to formatDateTime(calFrom.timeInMillis),
                    "to_date" to formatDateTime(calTo.timeInMillis)
                )

                val response = apiService.getVehicleTirePressureDetail(requestObj)

                result.value = toReportApiResult(response)

            } catch (e: Exception) {
                reportResultData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }

    fun getTemperatureTripSummary(
        screenId: String,
        vehicleIds :String,
        startDateTime: Long,
        endDateTime: Long,
        tripCalculationId: String,
        sDistanceType: String,
        sDistanceValue: String
    ) {

        viewModelScope.launch {
            try {
                val result = reportResultData(this@BaseReportViewModel)

                val apiService = getVtsService()

                // The project and user come from the session, not from the caller, so every
                // request is scoped to the signed-in user.
                val projectId = getSessionHelper().getProjectId()
                val userId = getSessionHelper().getUserId()
                // Both ends of the range are formatted from epoch millis with the same
                // formatDateTime used by the other reports.
                val fromDateTime = formatDateTime(startDateTime)
                val toDateTime = formatDateTime(endDateTime)
                // The trip and distance filters are nested under extraFilter. Their values are
                // sent as the strings given, with no numeric check or conversion.
                val extraFilter = JsonObject()
                extraFilter.addProperty("trip_calculation_for", tripCalculationId)
                extraFilter.addProperty("distance_filter_condition", sDistanceType)
                extraFilter.addProperty("distance_filter_value", sDistanceValue)
                val requestParam = RequestParam(
                    projectId = projectId,
                    userId = userId,
                    screenId = screenId,
                    vehicleIds = vehicleIds,
                    fromDateTime = fromDateTime,
                    toDateTime = toDateTime,
                    extraFilter = extraFilter
                )

                val resp = apiService.getTemperatureTripSummary(requestParam)
                result.value = toReportApiResult(resp)
            } catch (e: Exception) {
                reportResultData(this@BaseReportViewModel).value = Result.Error(e)
            }
        }
    }
}
