package welratec.trakzee.reports

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.models.SaveAnnouncementItem

// Report loaders that fetch data on the view model scope and post the outcome to live data.
class BaseReportViewModel : BaseViewModel() {
    /**
     * Every loader here posts to the same activationResult, so overlapping calls overwrite one
     * another and observers see whichever finishes last. viewModelScope runs on the main
     * dispatcher, which is why value is set directly.
     */
    fun getParentAccessSummaryData(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                // ScreenType and ScreenId mark this as the overview request; the matching detail
                // call, getParentAppUsageDetailData, sends "Detail" and its own id.
                val status = getVtsService().getParentAccessSummaryData(buildRequestObject(
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "ScreenType" to "Overview",
                    "ScreenId" to "3751"
                ))
                activationResult.value = status.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                activationResult.value = Result.Error(exception)
            }
        }
    }

    fun getTodaysJobDetailData(entityID: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getSwmCheckpointStatus(buildRequestObject(
                    "entity_id" to entityID
                ))
                activationResult.value = status.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                activationResult.value = Result.Error(exception)
            }
        }
    }

    /**
     * The item is serialized to JSON and sent as a raw request body instead of through
     * buildRequestObject.
     */
    fun getAnnouncementSmartBusList(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val status = getVtsService().setAnnouncementData3(
                    getRequestBody(getJsonData(item).toString().trim())
                )
                activationResult.value = status.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                activationResult.value = Result.Error(exception)
            }
        }
    }

    /**
     * A null sVehicleIds is sent as "0" rather than left out. The dates go out as raw epoch
     * milliseconds, unlike getTodaysJobStatus, which sends formatted strings.
     */
    fun getFuelAbnormalSummary(
        calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String
    ) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getFuelAbnormalSummary(buildRequestObject(
                    "vehicle_id" to (sVehicleIds ?: "0"),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                ))
                activationResult.value = status.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                activationResult.value = Result.Error(exception)
            }
        }
    }

    fun getLoadingUnLoadingDetailData(pId: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getLoadUnloadDetail(buildRequestObject(
                    "pid" to pId
                ))
                activationResult.value = status.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                activationResult.value = Result.Error(exception)
            }
        }
    }

    fun getParentAppUsageDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getParentAppUsageDetailData(buildRequestObject(
                    "entity_id" to entityId,
                    "ScreenType" to "Detail",
                    "ScreenId" to "3752"
                ))
                activationResult.value = status.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                activationResult.value = Result.Error(exception)
            }
        }
    }

    fun getTodaysJobStatus(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // These dates are formatted strings, not the milliseconds that
                // getFuelAbnormalSummary sends.
                val status = getVtsService().getTrakzeeJobStatusSummaryReport(buildRequestObject(
                    "from_date" to calFrom.timeInMillis.formatDateTime,
                    "to_date" to calTo.timeInMillis.formatDateTime
                ))
                activationResult.value = status.toReportResult()
            } catch (exception: Exception) {
                // Unlike the other loaders, this one only posts the failure and does not print the
                // stack trace.
                activationResult.value = Result.Error(exception)
            }
        }
    }

}
