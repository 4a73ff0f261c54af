package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility

// Used here, declared in other parts:
//   private val adasResult: MutableLiveData<Result<Any>>
//   companion object { fun reportDataOf(model: BaseReportViewModel): MutableLiveData<Result<Any>> }
//   fun getFuelFillDrainResult(): MutableLiveData<Result<Any>>
//   fun getGeofenceDetailData(): MutableLiveData<Result<Any>>
class BaseReportViewModel : BaseViewModel() {
   private val adasDmsSummaryData = MutableLiveData<Result<Any>>()
   private val summaryData = MutableLiveData<Result<Any>>()
   private val detailData = MutableLiveData<Result<Any>>()
   private val chartData = MutableLiveData<Result<Any>>()
   private val listData = MutableLiveData<Result<Any>>()
   /**
    * This is the same LiveData instance as adasResult, not a copy. Values posted to adasResult
    * reach observers of this field.
    */
   private val sharedLiveData: LiveData<Result<Any>> = adasResult
   private val adasEventData = MutableLiveData<Result<Any>>()
   private val filterData = MutableLiveData<Result<Any>>()
   private val statusData = MutableLiveData<Result<Any>>()
   private val countData = MutableLiveData<Result<Any>>()
   private val exportData = MutableLiveData<Result<Any>>()
   private val overviewData = MutableLiveData<Result<Any>>()
   private val historyData = MutableLiveData<Result<Any>>()
   private val alertData = MutableLiveData<Result<Any>>()
   private val trackData = MutableLiveData<Result<Any>>()
   private val locationData = MutableLiveData<Result<Any>>()
   private val durationData = MutableLiveData<Result<Any>>()
   private var actionData = MutableLiveData<Result<Any>>()
   private val reportData = MutableLiveData<Result<Any>>()
   private val branchLive = MutableLiveData<Result<Any>>()
   private val speedResult = MutableLiveData<Result<Any>>()
   private val acMisuseData = MutableLiveData<Result<Any>>()
   private val basedOnFilterData = MutableLiveData<Result<Any>>()
   private val activationResult = MutableLiveData<Result<Any>>()
   private val completionData = MutableLiveData<Result<Any>>()
   private val previewData = MutableLiveData<Result<Any>>()
   private val pendingData = MutableLiveData<Result<Any>>()

   fun downloadVAFormData(aisFormId: String, imeiNo: String) {
      // viewModelScope runs on the main dispatcher, so assigning LiveData.value directly is
      // allowed. A background dispatcher would need postValue instead.
      viewModelScope.launch {
         try {
            // Success and failure both go to this same LiveData, so one observer handles both
            // outcomes.
            val temp = getGeofenceDetailData()
            val vtsService = getVtsService()
            val requestUrl =
               buildRequestObject(Pair("imei_no", imeiNo), Pair("ais_form_id", aisFormId))
            val response = vtsService.downloadFormData(requestUrl)
            temp.value = response.toResult()
         } catch (throwable: Exception) {
            throwable.printStackTrace()
            getGeofenceDetailData().value = Result.Error(throwable)
         }
      }
   }

   fun getDigitalPortSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
      viewModelScope.launch {
         try {
            // This shares one LiveData with the geofence visit, deactivation and command reports.
            // Whichever request finishes last overwrites the value, so observers see only the
            // newest result.
            val temp = reportDataOf(this@BaseReportViewModel)
            val vtsService = getVtsService()
            val projectId = getSessionHelper().getProjectId()
            // The server expects day-month-year with a 24-hour clock, and both ends of the range
            // use the same pattern.
            val sFromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
            val sToDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
            // The action id comes from the session, not from the action argument.
            val sActionId = getSessionHelper().getActionId()
            val response = vtsService.getDigitalPortSummary(projectId, sFromDate, sToDate, sVehicleIds, sActionId)
            temp.value = response.toReportResult()
         } catch (throwable: Exception) {
            throwable.printStackTrace()
            reportDataOf(this@BaseReportViewModel).value = Result.Error(throwable)
         }
      }
   }

   fun getGeofenceVisitSummery(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
      viewModelScope.launch {
         try {
            val temp = reportDataOf(this@BaseReportViewModel)
            val vtsService = getVtsService()
            val requestObject = buildRequestObject(
                  Pair("vehicle_id", sVehicleIds),
                  Pair("from_date", formatDateTime(calFrom.timeInMillis)),
                  Pair("to_date", formatDateTime(calTo.timeInMillis))
            )
            val response = vtsService.getVehicleGeofenceSummary(requestObject)
            temp.value = response.toReportResult()
         } catch (throwable: Exception) {
            throwable.printStackTrace()
            reportDataOf(this@BaseReportViewModel).value = Result.Error(throwable)
         }
      }
   }

   fun getActivationResult(): MutableLiveData<Result<Any>> = activationResult

   // Command Report
   fun getSendCommandData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, gpsDeviceTypeIds: String) {
      viewModelScope.launch {
         try {
            val temp = reportDataOf(this@BaseReportViewModel)
            val vtsService = getVtsService()
            val requestObject = buildRequestObject(
                  Pair("vehicle_ids", sVehicleIds),
                  Pair("from_date", calFrom.timeInMillis),
                  Pair("to_date", calTo.timeInMillis),
                  Pair("gps_device_type_ids", gpsDeviceTypeIds),
            )
            val response = vtsService.getSendCommandData(requestObject)
            temp.value = response.toReportApiResult()
         } catch (throwable: Exception) {
            throwable.printStackTrace()
            reportDataOf(this@BaseReportViewModel).value = Result.Error(throwable)
         }
      }
   }

   fun getVehicleDeactivation() {
      viewModelScope.launch {
         try {
            val temp = reportDataOf(this@BaseReportViewModel)
            val vtsService = getVtsService()
            // Only the fields that buildRequestObject adds by itself are sent. This report takes
            // no filters.
            val requestObject: JsonObject = buildRequestObject()
            val response = vtsService.getVehicleDeactivationOverviewData(requestObject)
            temp.value = response.toReportResult()
         } catch (throwable: Exception) {
            throwable.printStackTrace()
            reportDataOf(this@BaseReportViewModel).value = Result.Error(throwable)
         }
      }
   }

   fun endRunningJob(actualTaskId: String) {
      viewModelScope.launch {
         try {
            val projectId = getSessionHelper().getProjectId()
            val userId = getSessionHelper().getUserId()
            val extra = JsonObject().apply { addProperty("actual_task_id", actualTaskId) }
            // Project and user come from the session. The task id travels in extraFilter.
            val requestUrl = RequestParam(projectId, userId, extraFilter = extra)
            val vtsService = getVtsService()
            val response = vtsService.endRunningJob(requestUrl)
            // A refused request and a thrown exception both become the same IllegalStateException,
            // so observers cannot tell them apart.
            if (response.isSuccess) {
               getFuelFillDrainResult().value = Result.Success(true)
            } else {
               getFuelFillDrainResult().value = Result.Error(IllegalStateException(""))
            }
         } catch (e: Exception) {
            // Unlike the other methods, this catch does not print the stack trace.
            getFuelFillDrainResult().value = Result.Error(IllegalStateException(""))
         }
      }
   }
}
