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
import welratec.trakzee.extension.formatDateTime

/**
 * All report requests below run in viewModelScope, so they are cancelled when this ViewModel is
 * cleared, and each one publishes its outcome to speedData as a Result.
 */
class BaseReportViewModel : BaseViewModel() {
    private val activationResult = MutableLiveData<Result<Any>>()
    private val vehicleReportData = MutableLiveData<Result<Any>>()
    private val alertData = MutableLiveData<Result<Any>>()

    private val adasDmsSummaryData = MutableLiveData<Result<Any>>()
    private val sharedLiveData: LiveData<Result<Any>> = adasResult

    private val vehicleReportData2 = MutableLiveData<Result<Any>>()
    private val alertResult = MutableLiveData<Result<Any>>()

    private val alertData2 = MutableLiveData<Result<Any>>()
    private val reportData = MutableLiveData<Result<Any>>()
    private val speedData2 = MutableLiveData<Result<Any>>()
    private val alertSummaryData = MutableLiveData<Result<Any>>()
    private val fuelSummaryData = MutableLiveData<Result<Any>>()
    private val addressData = MutableLiveData<Result<Any>>()

    private val eventFuelDetailData = MutableLiveData<Result<Any>>()
    private val attendanceData = MutableLiveData<Result<Any>>()
    private val adasEventData = MutableLiveData<Result<Any>>()

    private val geofenceData = MutableLiveData<Result<Any>>()

    private val routeData = MutableLiveData<Result<Any>>()
    private val speedResult = MutableLiveData<Result<Any>>()
    private val jobSummaryFilterResultData = MutableLiveData<Result<Any>>()
    private val sharedResultData = MutableLiveData<Result<Any>>()
    private val extraData = MutableLiveData<Result<Any>>()


    fun getEventWiseFuelUsageDetail(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String,
        action: String,
        subAction: String
    ) {
        // viewModelScope runs on the main dispatcher, which lets speedData.value be set directly
        // from the coroutine.
        viewModelScope.launch {
            try {
                val response = vtsService.getEventWiseFuelUsageDetail(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction,
                )
                // Every method here writes to the same speedData, so when several requests
                // overlap, observers end up holding whichever one finished last.
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.value = Result.Error(e)
            }
        }
    }

    fun getObjectOverviewData(
        companyId: String?,
        branchIds: String,
        deviceTypeId: String?,
        action: String?,
        screenId: String?,
        screenType: String?,
        subAction: String?,
        entityId: String?
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getObjectOverview(
                    companyId,
                    branchIds,
                    deviceTypeId,
                    screenId,
                    screenType,
                    subAction,
                    entityId
                )
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.value = Result.Error(e)
            }
        }
    }

    /** <br> temeprature status information **/
    fun getTemperatureStatus(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // Both ends of the range go through formatDateTime, so the from and to dates reach
                // the service in the same format.
                val requestObject = buildRequestObject(
                    "vehicle_ids" to vehicleIds,
                    "from_date" to formatDateTime(calFrom.timeInMillis),
                    "to_date" to formatDateTime(calTo.timeInMillis)
                )
                val response = vtsService.getTemperatureStatus(requestObject)
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                speedData.value = Result.Error(e)
            }
        }
    }


    fun getAddressWise(
        calFrom: Calendar,
        calTo: Calendar,
        sCompanyIds: String,
        sBranchIds: String,
        sTypeIds: String
    ) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "company_ids" to sCompanyIds,
                    "branch_ids" to sBranchIds,
                    "type_ids" to sTypeIds,
                    "from_date" to formatDateTime(calFrom.timeInMillis),
                    "to_date" to formatDateTime(calTo.timeInMillis)
                )
                val response = vtsService.getPointOfInterestSummary(requestObject)
                // This response is mapped with toReportApiResult, while the other methods in this
                // class use toReportResult.
                speedData.value  = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.value  = Result.Error(e)
            }
        }
    }


    /**
     * calFrom and calTo are passed through as already-formatted strings. A null sVehicleIds is
     * forwarded to the service unchanged.
     */
    fun getEventWiseFuelUsageSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEventWiseFuelUsageSummary(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction,
                )
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns the same mutable instance on every call, so whoever holds it can both observe it and
     * post to it.
     */
    fun getSharedResultData(): MutableLiveData<Result<Any>> {
        return sharedResultData
    }


}
