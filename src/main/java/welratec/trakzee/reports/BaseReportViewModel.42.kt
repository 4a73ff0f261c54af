package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

/**
 * Every report call here writes to the shared _reportResult, so when two requests overlap,
 * observers see only the one that finishes last.
 */
class BaseReportViewModel : BaseViewModel() {

    private val _speedResult = MutableLiveData<Result<*>>()

    fun getSmsEmailSummary(calFrom:Calendar,calTo:Calendar,sVehicleIds:String?,action:String) {
        // viewModelScope runs on the main dispatcher, which is why each result can be assigned
        // through value rather than postValue.
        viewModelScope.launch {
            try {
                val data = _reportResult
                // Both bounds are sent as day-first text with a 24-hour clock and seconds.
                val response = vtsService.getSmsEmailSummary(
                    sessionHelper.H0(),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    action,
                    sessionHelper.s0()
                )
                data.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }

    }
    fun getAcSummaryData(calFrom:Calendar,calTo:Calendar,sVehicleIds:String?,action:String) {
        viewModelScope.launch {
            try {
                val data = _reportResult
                val response = vtsService.getAcSummary(
                    sessionHelper.H0(),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    sessionHelper.s0()
                )
                data.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }

    }

    fun getParameterResult(): MutableLiveData<Result<*>> {
        return _speedResult
    }

    fun getImmobilizeDetail(entityId:String) {
        viewModelScope.launch {
            try {
                val data = _reportResult
                val requestObj: JsonObject = buildRequestObject(
                    Pair("entity_id", entityId)
                )
                val response = vtsService.getImmobilizeDetail(requestObj)
                data.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                _reportResult.value = Result.Error(e)
            }
        }

    }
    fun getWorkHourDetail(calFrom: Calendar, calTo: Calendar, vehicleId:Int) {
        viewModelScope.launch {
            try {
                val data = _reportResult
                // Unlike the session-based calls, this request sends the range as JSON fields
                // built from epoch milliseconds through formatDateTime.
                val requestObj: JsonObject = buildRequestObject(
                    Pair("vehicle_id",vehicleId),
                    Pair("from_date", formatDateTime(calFrom.timeInMillis)),
                    Pair("to_date", formatDateTime(calTo.timeInMillis)),
                )
                val response = vtsService.getWorkHourReportDetail(requestObj)
                data.value = response.toReportResult()
            } catch (e: Exception) {
                _reportResult.value = Result.Error(e)
            }
        }

    }

    /**
     * The fault list goes to its own LiveData, so it never replaces a report held in
     * _reportResult. It sends only what buildRequestObject adds by itself.
     */
    fun getEVParameterFaultList() {
        viewModelScope.launch {
            try {
                val data = _evParameterFaultList
                val requestObj: JsonObject = buildRequestObject()
                val response = vtsService.getEvParameterFaultList(requestObj)
                data.value = response.toResult()
            } catch (e: Exception) {
                _evParameterFaultList.value = Result.Error(e)
            }
        }
    }

    fun getSpeedVsDistance(calFrom: Calendar, calTo: Calendar, sVehicleIds:String?, action:String) {
        viewModelScope.launch {
            try {
                val data = _reportResult
                val response=vtsService.getSpeedVSDistance(
                    sessionHelper.H0(),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    sessionHelper.s0()
                )
                data.value = response.toReportResult()
            } catch (e: Exception) {
                _reportResult.value = Result.Error(e)
            }
        }
    }


}
