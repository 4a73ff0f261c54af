package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.remote.ApiResponse

/**
 * Loads dashboard widgets. Each load posts one Result, either Success or Error, to a
 * MutableLiveData<Any?>, so observers must check and cast the value.
 */
class DashboardViewModel : BaseViewModel() {
    private var companyId: String = "0"
    private var branchId: String =  "0"
    private var selectedFilter: String = "0"
    private var selectedObjectType: String = "0"

    private val summaryData = MutableLiveData<Any?>()

    private val tripSummaryData = MutableLiveData<Any?>()

    private val distanceLiveData= MutableLiveData<Any?>()

    private val fuelData = MutableLiveData<Any?>()

    private val alarmWidgetData = MutableLiveData<Any?>()

    private val batteryData = MutableLiveData<Any?>()

    private val geofenceData = MutableLiveData<Any?>()
    private val poiOverStayLiveData = MutableLiveData<Any?>()

    private val idleTimeData2 = MutableLiveData<Any?>()

    private val alertCountData2 = MutableLiveData<Any?>()

    private val applicationUsageData = MutableLiveData<Any?>()


    private val branchData2 = MutableLiveData<Any?>()

    private val companyData = MutableLiveData<Any?>()

    private val alertSummaryData = MutableLiveData<Any?>()

    private val driverSummaryData = MutableLiveData<Any?>()

    private val userIdData = MutableLiveData<Any?>()

    private val inspectionSummaryData = MutableLiveData<Any?>()

    private val fleetUsage = MutableLiveData<Any?>()

    private val alertWidgetData = MutableLiveData<Any?>()

    private val harshCorneringData = MutableLiveData<Any?>()
    private val harshAccelerationResultData = MutableLiveData<Any?>()

    /**
     * The same holder is both returned here and written by loadInspectionSummaryWidget.
     */
    fun getInspectionSummary(): MutableLiveData<Any?> = inspectionSummaryData
    fun getJobStatusSummary(): MutableLiveData<Any?> = fleetUsage

    fun loadInspectionSubmissionWidget() {
        // Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared. postValue
        // hands the result to the main thread.
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // The request takes its company, branch and vehicle from the base class getters,
                // not from the companyId or branchId fields.
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId(),
                )
                val response: ApiResponse = vtsService.getInspectionSubmission(requestObject)

                if(response.isSuccess()){
                    val data = response.getData<WidgetBean>()
                    if(data != null){
                        // Inspection submission results go to the vehicle alert stream, so its
                        // observers receive a WidgetBean on success.
                        getVehicleAlertLiveData().postValue(Result.Success(data!!))
                        // Returning here stops the error post below from following a success.
                        return@launch
                    }
                    // A successful response with no data is still reported as an error, carrying
                    // the server message, which may be empty.
                    getVehicleAlertLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getVehicleAlertLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                // Exceptions from building the request, the call or parsing become Result.Error,
                // so observers always get a result.
                e.printStackTrace()
                getVehicleAlertLiveData().postValue(Result.Error(e))
            }
        }
    }

    fun loadTodayJobWithMostMissedPoints(filterType: Int,startDate: Calendar,endDate: Calendar) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "from_date_time" to DateUtility.formatIsoDateTime(startDate),
                    "to_date_time" to DateUtility.formatIsoDateTime(endDate),
                    "filter_type" to filterType
                )
                val response: ApiResponse = vtsService.getSmartWasteTodayJobMissedPoint(requestObject)

                if(response.isSuccess()){
                    val data = response.getData<JobWithMostMissedPointsItem>()
                    if(data != null){
                        getJobWithMostMissedPointsData().postValue(Result.Success(data!!))
                        return@launch
                    }
                    getJobWithMostMissedPointsData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getJobWithMostMissedPointsData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getJobWithMostMissedPointsData().postValue(Result.Error(e))
            }
        }
    }

    fun loadInspectionSummaryWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleId(),
                )
                val response: ApiResponse = vtsService.getInspectionSummary(requestObject)

                if(response.isSuccess()){
                    val data = response.getData<InspectionSummaryBean>()
                    if(data != null){
                        getInspectionSummary().postValue(Result.Success(data!!))
                        return@launch
                    }
                    getInspectionSummary().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getInspectionSummary().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getInspectionSummary().postValue(Result.Error(e))
            }
        }
    }

    fun getVehicleWidget(): MutableLiveData<Any?> = distanceLiveData
    fun getAlertSummary(): MutableLiveData<Any?> = alertSummaryData

    fun loadTollTaxWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) {
        viewModelScope.launch {
            val vtsService = getVtsService()
            val requestObject = buildRequestObject(
                "user_id" to getSessionHelper().getUserId(),
                "from_date" to DateUtility.formatIsoDateTime(fromDate),
                "to_date" to DateUtility.formatIsoDateTime(toDate),
                "filter_type" to filterType,
                "company_id" to getCompanyId(),
                "branch_id" to getBranchId(),
                "vehicle_id" to getVehicleId(),
            )
            val response: ApiResponse = vtsService.getTollTaxInformation(requestObject)

            if(response.isSuccess()){
                val data = response.getData<TollTaxWidgetBean>()
                if(data != null){
                    // Toll tax results go to the fleet status stream, so its observers must also
                    // accept TollTaxWidgetBean.
                    getFleetStatusLiveData().postValue(Result.Success(data!!))
                    return@launch
                }
                getFleetStatusLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
            }
            else{
                getFleetStatusLiveData().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
            }
        }
    }

    fun loadJobStartingStatusWidget() {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                // The job status call takes a fixed address and sends no user, company, vehicle or
                // date values.
                val response: ApiResponse = vtsService.fetchJobStatus("https://run.mocky.io/v3/5fa0f700-fb5d-4f68-bd22-e026e79d28cd")

                if(response.isSuccess()){
                    val data = response.getData<JobStatusItem>()
                    if(data != null){
                        getJobStartingStatus().postValue(Result.Success(data!!))
                        return@launch
                    }
                    getJobStartingStatus().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
                else{
                    getJobStartingStatus().postValue(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getJobStartingStatus().postValue(Result.Error(e))
            }
        }
    }

    /**
     * Job starting status is held in applicationUsageData, so anything observing that holder
     * receives JobStatusItem results.
     */
    fun getJobStartingStatus(): MutableLiveData<Any?> = applicationUsageData

    fun getDriverSummary(): MutableLiveData<Any?> = driverSummaryData
}
