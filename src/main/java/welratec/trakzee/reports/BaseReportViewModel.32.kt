package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Every fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Failures
 * are caught and published as Result.Error on the same LiveData that carries success, so observers
 * handle both through one stream.
 */
class BaseReportViewModel : BaseViewModel() {

    private val activationResult = MutableLiveData<Any?>()
    private val downloadData = MutableLiveData<Any?>()
    private val vehicleReportData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val adasDmsSummaryData = MutableLiveData<Any?>()

    // Read-only view of the mutable result data
    private val resultLiveData: LiveData<Any?> = _resultLiveData
    private val acMisuseData = MutableLiveData<Any?>()
    private val alarmListData = MutableLiveData<Any?>()
    private val vehicleReportData2 = MutableLiveData<Any?>()
    private val alertData2 = MutableLiveData<Any?>()
    private val reportData = MutableLiveData<Any?>()
    private val speedData2 = MutableLiveData<Any?>()
    private val mainData = MutableLiveData<Any?>()
    private val projectData = MutableLiveData<Any?>()
    private val jobReportData = MutableLiveData<Any?>()
    private var distanceResult = MutableLiveData<Any?>()
    private val actionData = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val temperatureReportData = MutableLiveData<Any?>()
    private val adasEventData = MutableLiveData<Any?>()
    private val panicData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val geofenceSummaryData = MutableLiveData<Any?>()
    private val driverData = MutableLiveData<Any?>()
    private val pendingData = MutableLiveData<Any?>()

    private var extraData = MutableLiveData<Any?>()
    private val summaryData = MutableLiveData<Any?>()
    private val detailData = MutableLiveData<Any?>()


    fun getGeofenceMapDetails(vehicleId: Int, geofenceID: Int, ArrivalTime: Long, DepartureTIme: Long) {
        viewModelScope.launch {
            try {
                val data = getGeofenceMapDetailsData()
                val result = getVtsService().fetchGeofenceDetailMapData(
                    getSessionHelper().appUserId, vehicleId, geofenceID, ArrivalTime, DepartureTIme
                )
                // Setting value directly needs the main thread; viewModelScope resumes on the Main
                // dispatcher after the service call.
                data.value = result.toResult()

            } catch (e: Exception) {
                // On failure the error goes into the same holder as the success value, so the
                // screen gets Result.Error in place of map data.
                getGeofenceMapDetailsData().value = Result.Error(e)
            }
        }
    }

    fun getAdasDmsSummaryData() = adasDmsSummaryData

    fun getS3ImageFromImagePath(image: String) {
        viewModelScope.launch {
            try {
                val data = getS3ImageData()
                val result =
                    getVtsService().getS3ImageFromImagePath(buildRequestObject(Pair("image",image)))
                data.value = result.toResult()

            } catch (e: Exception) {
                getS3ImageData().value = Result.Error(e)
            }
        }
    }


    fun getTripStatusDetail(entityId:String) {
        viewModelScope.launch {
            try {
                // Session values are read at call time, so a request sent after a session change
                // carries the new user and token.
                val result = getVtsService().getSchoolBusActualTripDetail(
                    RequestParam(
                        appUserId = getSessionHelper().appUserId,
                        userToken = getSessionHelper().userToken,
                        appKey = "2001",
                        entityId = entityId
                    )
                )
                // Every report call here writes to reportResultData, so when two overlap,
                // whichever finishes last decides what observers see.
                reportResultData.value = result.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResultData.value = Result.Error(e)
            }
        }
    }

    fun getDayWiseDistance(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String,
        sDistanceType:String,
        sDistanceValue:String

        ) {
        viewModelScope.launch {
            try {
                val result  = getVtsService().getDaywiseDistanceOverview(
                    buildRequestObject(
                        Pair("vehicle_ids", vehicleIds),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis),
                        Pair("distance_filter_condition", sDistanceType),
                        Pair("distance_filter_value", sDistanceValue),
                    )
                )
                reportResultData.value = result.toReportResult()
            } catch (e: Exception) {
                reportResultData.value = Result.Error(e)
            }
        }
    }

    fun getGeofenceSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        sDriverIds:String,
        mSelectionOn:String,
        action:String
    ) {
        viewModelScope.launch {
            try {
                val result  = getVtsService().getGeofenceSummaryReportData(
                    getSessionHelper().appUserId,
                    DateUtility.formatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        calFrom.time
                    ),
                    DateUtility.formatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        calTo.time
                    ),
                    sVehicleIds,
                    sDriverIds,
                    mSelectionOn,
                    getSessionHelper().sessionKey
                )
                reportResultData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResultData.value = Result.Error(e)
            }
        }
    }

    fun getParameterReportData() = parameterReportData

    fun getScheduleCommandSummaryData(
        userId: Int,
        companyId: String,
        deviceTypeIds: String,
        status: Int,
        action: String,
        subAction: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                // Named arguments, so their order need not match the service signature.
                // deviceTypeIds is sent as actionID, status as reportID and subAction as titleID.
                val result  = getVtsService().getScheduleCommandSummaryData(
                    appUserId = userId,
                    companyID = companyId,
                    actionID = deviceTypeIds,
                    reportID = status,
                    fromDate = fromDate,
                    toDate = toDate,
                    titleID = subAction
                )
                reportResultData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResultData.value = Result.Error(e)
            }
        }
    }

}
