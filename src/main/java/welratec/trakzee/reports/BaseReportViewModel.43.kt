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
import welratec.trakzee.extra.DateUtility

/**
 * Every report call here writes to the shared reportData, so when requests overlap, the one that
 * finishes last sets the value observers see.
 */
class BaseReportViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Any?>()
    private val detailData = MutableLiveData<Any?>()
    private val chartData = MutableLiveData<Any?>()
    private val graphData = MutableLiveData<Any?>()
    private val listData = MutableLiveData<Any?>()
    private val tableData: LiveData<Any?> = _tableData
    private val mapData = MutableLiveData<Any?>()
    private val historyData = MutableLiveData<Any?>()
    private val overviewData = MutableLiveData<Any?>()
    private val statusData = MutableLiveData<Any?>()
    private val alertData = MutableLiveData<Any?>()
    private val countData = MutableLiveData<Any?>()
    private val totalData = MutableLiveData<Any?>()
    private var filterData = MutableLiveData<Any?>()
    private val vehicleData = MutableLiveData<Any?>()
    private val driverData = MutableLiveData<Any?>()
    private val tripData = MutableLiveData<Any?>()
    private val eventData = MutableLiveData<Any?>()
    private val fuelData = MutableLiveData<Any?>()
    private val mileageData = MutableLiveData<Any?>()
    private val stoppageData = MutableLiveData<Any?>()
    private val exportData = MutableLiveData<Any?>()
    private val scheduleData = MutableLiveData<Any?>()
    private val settingData = MutableLiveData<Any?>()
    private val downloadData = MutableLiveData<Any?>()

    fun getWorkHourSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        // viewModelScope cancels this request when the ViewModel is cleared. It runs on the main
        // dispatcher, which is why reportData.value can be set directly.
        viewModelScope.launch {
            try {
                // Both bounds are sent exactly as given, with no check that calFrom comes before
                // calTo. formatDateTime is applied to each Calendar's epoch milliseconds.
                val response = vtsService.getTrakzeeWorkHourReport(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                       "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                // Any failure, from the network call or from converting the response, is posted as
                // Result.Error and not rethrown. CancellationException is an Exception too, so a
                // cancelled request also lands here.
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getAcknowledgementHistory(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getAcknowledgementHistory(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    fun getEcoDrivingDetail(pId: String, action: String) {
        viewModelScope.launch {
            try {
                // The user name is read from the session when the call is made, not passed in by
                // the caller.
                val response = vtsService.getEcoDrivingDetail(pId, sessionHelper.getUserName())
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getImmobilizeSummery(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getImmobilizeOverview(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                )
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * This returns the mutable holder itself, so callers can post to downloadData as well as
     * observe it.
     */
    fun getImmobilizeLiveData(): MutableLiveData<Any?> {
        return downloadData
    }

    fun getStoppageDetail(calFrom: Calendar, calTo: Calendar, vehicleId: Int, action: String) {
        viewModelScope.launch {
            try {
                // Here the request takes separate arguments instead of a request object. Dates use
                // two-digit day and month and a 24-hour clock with seconds, such as "07-01-yyyy
                // 09:05:03".
                val response = vtsService.getStopPageDetailSummary(
                    sessionHelper.getUserId(),
                    vehicleId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getWorkHourVsMileage(calFrom: Calendar, calTo: Calendar, vehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getWorkHourVsFuelMileage(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

}
