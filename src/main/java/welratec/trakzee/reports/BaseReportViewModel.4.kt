package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime

/**
 * Every fetch posts into LiveData held by BaseViewModel, mostly the shared reportData, so two
 * requests running at once overwrite each other and observers see whichever finishes last.
 */
class BaseReportViewModel : BaseViewModel() {

    private val vehicleReportData = MutableLiveData<Any>()

    private val vehicleReportData2 = MutableLiveData<Any>()

    private val speedResult = MutableLiveData<Any>()

    private val speedData2 = MutableLiveData<Any>()

    /**
     * Read-only view of reportData; screens observe this rather than the mutable holder.
     */
    val reportResult: LiveData<*> = reportData

    private val alertResult = MutableLiveData<Any>()

    private val alertData = MutableLiveData<Any>()

    private val alertSummaryData = MutableLiveData<Any>()

    private val routeData = MutableLiveData<Any?>()

    private val geofenceData = MutableLiveData<Any?>()

    private val projectData = MutableLiveData<Any?>()

    private val documentReportData = MutableLiveData<Any?>()

    private val alarmListData = MutableLiveData<Any?>()

    private val geofenceColorData = MutableLiveData<Any?>()

    private var adasDmsDetailData = MutableLiveData<Any?>()

    private val jobForm = MutableLiveData<Any?>()

    private val adasDmsSummaryData = MutableLiveData<Any?>()

    private val adasEventData = MutableLiveData<Any?>()

    private val elockRequestData = MutableLiveData<Any?>()

    private val extraData = MutableLiveData<Any?>()

    private val systemLogData = MutableLiveData<Any?>()

    private val reminderData = MutableLiveData<Any?>()

    private val portData = MutableLiveData<Any?>()

    private val jobFilterData = MutableLiveData<Any?>()

    fun getMaintenanceHistoryDetail(
        branchId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val request = vtsService.getMaintenanceHistoryDetail(
                    buildRequestObject(
                        "branch_id" to branchId,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                )
                reportData.o(request.toReportResult())
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.o(Result.Error(e))
            }
        }
    }

    fun getSystemLogReportData(vehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                // vehicleIds may be null and is passed on unchanged; the user id and time zone are
                // read from sessionHelper on every call.
                val request = vtsService.getSystemLogReportData(
                    iMasterUserId = sessionHelper.getUserId(),
                    iVehicleId = vehicleIds,
                    tTimeZone = sessionHelper.getTimeZone()
                )
                reportData.o(request.toReportResult())
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.o(Result.Error(e))
            }
        }
    }

    /**
     * Observers receive the save outcome and then null, so they must ignore null; the reset keeps
     * a later observer from replaying the old outcome.
     */
    fun savePortsData(checkPortIds: String) {
        viewModelScope.launch {
            try {
                val request = vtsService.saveUserWiseSensorPorts(
                    buildRequestObject(
                        "port_ids" to checkPortIds
                    )
                )
                idleSummaryData.o(request.toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                idleSummaryData.o(Result.Error(e))
            }
            // Clear the result after it has been posted
            idleSummaryData.o(null)
        }
    }

    fun getAdasDmsDriverSummary(calFrom: Calendar, calTo: Calendar, sDriverIds: String?, action: String) {
        viewModelScope.launch {
            try {
                // A null sDriverIds makes !! throw before any network call, and the catch turns
                // that into Result.Error. The dates go as raw epoch milliseconds here, not through
                // formatDateTime.
                val request = vtsService.getDriverEventSummary(
                    buildRequestObject(
                        "driver_id" to sDriverIds!!,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                reportData.o(request.toReportResult())
            } catch (e: Exception) {
                reportData.o(Result.Error(e))
            }
        }
    }

    fun getElockRequest(vehicleIds: String, startDateTime: Long, endDateTime: Long) {
        viewModelScope.launch {
            try {
                // User id and user type come from sessionHelper at call time, not from the caller;
                // both bounds are formatted with formatDateTime.
                reportData.o(
                    vtsService.getElockRequestSummary(
                        RequestParam(
                            iMasterUserId = sessionHelper.getUserId(),
                            tUserType = sessionHelper.getUserType(),
                            iVehicleId = vehicleIds,
                            tFromDate = startDateTime.formatDateTime(),
                            tToDate = endDateTime.formatDateTime()
                        )
                    ).toReportResult()
                )
            } catch (e: Exception) {
                reportData.o(Result.Error(e))
            }
        }
    }

    fun getJobFilter(companyIds: String) {
        viewModelScope.launch {
            try {
                val request = vtsService.getTrakzeeJobList(
                    buildRequestObject(
                        "company_ids" to companyIds
                    )
                )
                // Job lists go to downloadData, not reportData, so observers of reportResult never
                // receive them.
                downloadData.o(request.toResult())
            } catch (e: Exception) {
                downloadData.o(Result.Error(e))
            }
        }
    }

    fun getMiniReminder() {
        viewModelScope.launch {
            try {
                // No pairs are passed, so the body holds only what buildRequestObject supplies
                // when called empty.
                val request = vtsService.fetchMiniReminders(
                    buildRequestObject()
                )
                reportData.o(request.toReportResult())
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.o(Result.Error(e))
            }
        }
    }
}
