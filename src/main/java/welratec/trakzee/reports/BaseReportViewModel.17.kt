package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Each loader runs in viewModelScope, so requests stop with the ViewModel and results arrive on
 * the main thread, where assigning LiveData.value is allowed.
 */
class BaseReportViewModel : BaseViewModel() {

    /**
     * Read-only view of mutableSharedLiveData from the base class.
     */
    private val sharedLiveData: LiveData<Any?> = mutableSharedLiveData

    private val adasDmsSummaryData = MutableLiveData<Any?>()

    val extraData = MutableLiveData<Any?>()

    val fuelUsageDetailData = MutableLiveData<Any?>()

    private val activationResult = MutableLiveData<Any?>()

    private val vehicleReportData =
        MutableLiveData<Any?>()
    private val detailLive = MutableLiveData<Any?>()
    private val routeLive =
        MutableLiveData<Any?>()
    private val branchLive =
        MutableLiveData<Any?>()
    private val filterLive = MutableLiveData<Any?>()

    private val reportData =
        MutableLiveData<Any?>()
    private val sensorData = MutableLiveData<Any?>()
    private val tireBrandLive = MutableLiveData<Any?>()
    private var actionData =
        MutableLiveData<Any?>()
    private val speedResult = MutableLiveData<Any?>()

    private val parameterReportData = MutableLiveData<Any?>()

    private val adasEventData = MutableLiveData<Any?>()
    private val customizedReportData = MutableLiveData<Any?>()

    private val alertData2 = MutableLiveData<Any?>()
    private val driverData2 = MutableLiveData<Any?>()
    private val speedData2 = MutableLiveData<Any?>()
    private val vehicleReportData2 = MutableLiveData<Any?>()

    private val panicData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val alarmListData = MutableLiveData<Any?>()

    /**
     * Both bounds are formatted with "dd-MM-yyyy HH:mm:ss": day first, 24-hour clock, second
     * precision.
     */
    fun getAnalogDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, aiPortId: Int, action: String) {
        viewModelScope.launch {
            try {
                // reportData is shared by the analog detail, analog summary, POI summary and tire
                // status loads. When several run at once, observers see whichever finishes last
                // and cannot tell which request it came from.
                reportData.value = toReportResult(
                    vtsService.getAnalogDataDetail(
                        sessionHelper.getUserId(),
                        vehicleId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.time
                        ), aiPortId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the call or the conversion becomes Result.Error, so observers
                // get a value instead of a crash.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFilterVehicle(screenId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getReportVehicle(
                    buildRequestObject(
                        "screen_id" to screenId
                    )
                )
                // The vehicle list is posted to fuelUsageDetailData, so observers of that field
                // receive this result.
                fuelUsageDetailData.value =
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            // A payload that is not an ArrayList throws ClassCastException here,
                            // and the catch below turns it into Result.Error.
                            Result.Success(response.getData() as ArrayList<*>?)
                        } else {
                            // A successful response with no data is reported the same way as a
                            // failed one. It carries the server message, which may be empty.
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                        }
                    } else {
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                fuelUsageDetailData.value = Result.Error(e)
            }
        }
    }

    fun getJobs() {
        viewModelScope.launch {
            try {
                extraData.value =
                    toResult(
                        vtsService.getCompanyBranchWiseTripsInArray(
                            buildRequestObject()
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                extraData.value = Result.Error(e)
            }
        }
    }

    /**
     * sVehicleIds may be null and is passed on unchanged. The session's report parameter is sent
     * as the last argument.
     */
    fun getPOISummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, poiTypeId: Int, sDriverIds: String, mSelectionOn: String, action: String) {
        viewModelScope.launch {
            try {
                reportData.value = toReportResult(
                    vtsService.getPOISummaryReport(
                        sessionHelper.getUserId(),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.time
                        ),
                        sVehicleIds,
                        poiTypeId,
                        sDriverIds,
                        mSelectionOn,
                        sessionHelper.getReportParameter()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTireStatus(companyIds: String, branchIds: String, tireBrand: Int, tireModel: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTireStatus(
                    buildRequestObject(
                        "company_ids" to companyIds,
                        "branch_ids" to branchIds,
                        "tire_brand_id" to tireBrand,
                        "tire_model_id" to tireModel
                    )
                )
                // toReportApiResult takes the whole response object, while the other report loads
                // hand the call result to toReportResult.
                reportData.value = toReportApiResult(response)
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getAnalogSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                reportData.value = toReportResult(
                    vtsService.getAnalogDataSummary(
                        sessionHelper.getUserId(),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.time
                        ),
                        sVehicleIds,
                        sessionHelper.getReportParameter()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

}
