package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.LabelReportCustomizeBean

// Live data fields and the coroutine-backed report loaders for comment reasons, geofence details,
// S3 image paths, trip status and customized report headers. Members used here and declared
// elsewhere:
//   private val adasResult: MutableLiveData<Any?>
//   fun getVtsService(): VtsService
//   fun getSessionHelper(): SessionHelper
//   fun getAppDatabase(): AppDatabase
//   fun buildRequestObject(vararg pairs: Pair<String, Any?>): JsonObject
//   fun imagesToJsonArray(images: ArrayList<String>): JsonArray
//   fun getSummaryData2(): MutableLiveData<Any?>
//   fun getPrimaryData(): MutableLiveData<Any?>
//   fun getGeofenceVisitData(): MutableLiveData<Any?>
//   fun reportDataOf(model: BaseReportViewModel): MutableLiveData<Any?>
class BaseReportViewModel : BaseViewModel() {
    private val activationResult = MutableLiveData<Any?>()
    private val vehicleReportData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val acMisuseData = MutableLiveData<Any?>()
    private val adasDmsSummaryData = MutableLiveData<Any?>()
    /**
     * This is a read-only view of adasResult, not a separate holder.
     */
    private val sharedLiveData: LiveData<Any?> = adasResult

    private val alarmListData = MutableLiveData<Any?>()
    private val vehicleReportData2 = MutableLiveData<Any?>()
    private val alertData2 = MutableLiveData<Any?>()
    private val branchLive = MutableLiveData<Any?>()
    private val reportData = MutableLiveData<Any?>()
    private val speedData2 = MutableLiveData<Any?>()
    private val alertsData = MutableLiveData<Any?>()
    private val reportDataG = MutableLiveData<Any?>()
    private val dataSetData = MutableLiveData<Any?>()
    private val projectData = MutableLiveData<Any?>()
    private val companyData = MutableLiveData<Any?>()
    private val customizedData = MutableLiveData<Any?>()
    private var actionData = MutableLiveData<Any?>()
    private val parameterReportData = MutableLiveData<Any?>()
    private val adasEventData = MutableLiveData<Any?>()
    private val panicData = MutableLiveData<Any?>()
    private val typeData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val speedResult = MutableLiveData<Any?>()
    private val commentReasonData = MutableLiveData<Any?>()
    private val customizedReportData = MutableLiveData<Any?>()
    fun getCommentReason(companyId: Int) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed, and
        // the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // Comment reasons are published into the summary LiveData, so its observers
                // receive them.
                val data = getSummaryData2()
                val apiResponse =
                    getVtsService().getAlertStatusReasons(
                        buildRequestObject(
                            "company_id" to companyId
                        )
                    )
                data.value = apiResponse.toResult()
            } catch (error: Exception) {
                error.printStackTrace()
                getSummaryData2().value = Result.Error(error)
            }
        }
    }

    fun getGeofenceDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        geofenceID: Int,
        pId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val data = reportDataOf(this@BaseReportViewModel)
                // Both bounds use a day-first, 24-hour pattern, and the session time zone is sent
                // alongside them.
                val apiResponse = getVtsService().getGeofenceDetailDetail(
                    getSessionHelper().getUserId(),
                    sVehicleIds,
                    geofenceID,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    pId,
                    getSessionHelper().getTimeZone(),
                    )
                data.value = apiResponse.toReportResult()
            } catch (error: Exception) {
                // The error goes to the same LiveData that reportDataOf returns for this model.
                reportDataOf(this@BaseReportViewModel).value = Result.Error(error)
            }
        }
    }

    private var evFaultData = MutableLiveData<Any?>()
    fun getGeofenceDetailData(): MutableLiveData<Any?> {
        return evFaultData
    }

    private val driverData2 = MutableLiveData<Any?>()
    fun getS3ImageArrayFromImagePath(images: ArrayList<String>) {
        viewModelScope.launch {
            try {
                // S3 paths are published through the geofence visit LiveData.
                val data = getGeofenceVisitData()
                val apiResponse = getVtsService().getS3ImagePaths(
                    buildRequestObject(
                        "images" to imagesToJsonArray(images)
                    )
                )
                data.value = apiResponse.toResult()
            } catch (error: Exception) {
                getGeofenceVisitData().value = Result.Error(error)
            }
        }
    }

    private val tripDataSetData = MutableLiveData<Any?>()

    fun getTripStatus(
        startDateTime: String,
        endDateTime: String,
        sVehicleIds: String,
        mTripType: String,
        mJobIds: String,
        mSelectionOn: String
    ) {
        viewModelScope.launch {
            val body = RequestParam(
                getSessionHelper().getUserId(),
                getSessionHelper().getProjectId(),
                "1985",
                null,
                null,
                sVehicleIds,
                null,
                startDateTime,
                endDateTime,
                body = JsonObject().apply {
                    // The trip filters go inside the nested body object, not the top-level request
                    // fields.
                    addProperty("job_ids", mJobIds)
                    addProperty("trip_type", mTripType)
                    addProperty("selection_on", mSelectionOn)
                }

            )

            try {
                val data = reportDataOf(this@BaseReportViewModel)
                val apiResponse = getVtsService().getSchoolBusTripSummary(body)
                // This uses toReportApiResult, unlike the other loaders, which use toResult or
                // toReportResult.
                data.value = apiResponse.toReportApiResult()
            } catch (error: Exception) {
                error.printStackTrace()
                reportDataOf(this@BaseReportViewModel).value = Result.Error(error)
            }
        }
    }

    private val extraData = MutableLiveData<Any?>()
    fun getCustomizedReportData(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                // The type is lowercased with Locale.ENGLISH so a device locale such as Turkish
                // cannot change letters like "I".
                val apiResponse = getVtsService()
                    .getReportCustomization(
                        buildRequestObject(
                            "language_code" to getSessionHelper().getLanguageCode(),
                            "screen_id" to screenId,
                            "type" to screenType.lowercase(Locale.ENGLISH)
                        )
                    )
                // Two failure cases report the server message: an unsuccessful response, and a
                // successful one with no header list.
                if (apiResponse.isSuccess) {
                    val data = apiResponse.data?.header
                    if (data == null) {
                        getPrimaryData().value = Result.Error(IllegalStateException(apiResponse.messageOrEmpty))
                    } else {
                        // map is used only for its side effect: every header gets the requested
                        // screen id before it is stored. A non-numeric screenId throws here, and
                        // the catch reports it as an error.
                        data.map {
                            it.screenId = screenId.toInt()
                        }
                        // Headers are written to the local database before observers are told of
                        // success.
                        getAppDatabase().reportCustomizationDao().insertAll(data)
                        getPrimaryData().value = Result.Success(data)
                    }
                } else {
                    getPrimaryData().value = Result.Error(IllegalStateException(apiResponse.messageOrEmpty))
                }
            } catch (error: Exception) {
                error.printStackTrace()
                getPrimaryData().value = Result.Error(error)
            }
            // This runs after every branch, so active observers get the result and then null. An
            // observer that attaches later sees only null, not a stale result.
            getPrimaryData().value = null
        }
    }

}
