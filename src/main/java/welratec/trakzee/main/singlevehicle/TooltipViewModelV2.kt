package welratec.trakzee.main.singlevehicle

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.getSessionHelper
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.models.VideoData

/**
 * Each request reports through its own LiveData. Exceptions are caught and delivered as
 * Result.Error.
 */
class TooltipViewModelV2 : BaseViewModel() {
    private val _mutableVehicleLiveData = MutableLiveData<Result<*>>()
    val mutableVehicleLiveData: LiveData<Result<*>> get() = _mutableVehicleLiveData

    private val _sensorData = MutableLiveData<Result<*>>()
    val sensorData: LiveData<Result<*>> get() = _sensorData

    private val _saveArrangementResult = MutableLiveData<Result<Any>>()
    val saveArrangementResult: MutableLiveData<Result<Any>> get() = _saveArrangementResult

    private val _elockStatusData = MutableLiveData<Result<*>>()
    val elockStatusData: LiveData<Result<*>> get() = _elockStatusData

    val tooltipOptionData = MutableLiveData<Result<Any>>()

    fun getLiveStreamingVideoList(vehicleId: Int, videoSecond: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main thread. Each
            // call replaces the previous result, so observers see only the latest request.
            _mutableVehicleLiveData.value = try {
                // videoSecond must parse as an integer. A non-numeric value throws
                // NumberFormatException here, and the catch turns it into Result.Error instead of
                // a crash.
                val response = vtsService.getLiveStreamingVideoList(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.H0()),
                        Pair("vehicle_id", vehicleId.toString()),
                        Pair(
                            "video_second",
                            videoSecond.toInt()
                        )
                    )
                )
                response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    suspend fun getSensorData(vehicleId: Int?, sensorListString: String?, isForSensorRefresh: Boolean = false) {
        // A null vehicleId is sent as the text "null". Nothing is posted to LiveData here; the
        // caller waits for the repository call.
        repository.getSensorDataApi(vehicleId.toString(),sensorListString,isForSensorRefresh)
    }

    fun getSnapShotList(vehicleId: Int) {
        viewModelScope.launch {
            // Snapshot list results are published on sensorData.
            _sensorData.value = try {
                val response = vtsService.getSnapShotList(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.H0()),
                        Pair("vehicle_id", vehicleId.toString())
                    )
                )
                response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    fun getVehicleMoreOptions(vehicleId: Int) {
        viewModelScope.launch {
            tooltipOptionData.value = try {
                // vehicle_id goes as an Int here, while the other requests send it as a string. No
                // user_id is included.
                val response = vtsService.getTooltipOptions(
                    buildRequestObject(
                        Pair("vehicle_id", vehicleId)
                    )
                )
                response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    fun saveSortedObdParameter(codeList: String) {
        viewModelScope.launch {
            try {
                val response= vtsService.saveSortedObdConfig(
                    buildRequestObject(
                        Pair("user_id", sessionHelper.H0()),
                        Pair("project_id",sessionHelper.i0()),
                        Pair("obd_sort_ids",codeList),
                    )
                )
                // Success needs both the success flag and non-null data. A successful response
                // with no data is reported as an error carrying the server message, which may be
                // null.
                if (response.isSuccess && response.data!= null){
                    _saveArrangementResult.value = Result.Success( response.message ?: "")
                }else{
                    _saveArrangementResult.value = Result.Error(IllegalStateException(response.message))
                }
            }catch (e:Exception){
                e.printStackTrace()
                _saveArrangementResult.value = Result.Error(e)
            }
        }
    }

    fun verifyImmobilizePassword(
        password: String,
        vehicleID: Int,
        deviceId: String,
        imeiNo: String,
        status: String
    ) {
        viewModelScope.launch {
            // The device id is sent as both device_id and sensor_id
            _elockStatusData.value = try {
                val response = vtsService.verifyImmobilizePassword(
                    buildRequestObject(
                        Pair("security_pin", password),
                        Pair("vehicle_id", vehicleID),
                        Pair("device_id", deviceId),
                        Pair("sensor_id", deviceId),
                        Pair("imei_no", imeiNo),
                        Pair("status", status)
                    )
                )
                response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    val mobileTooltipData = MutableLiveData<Result<TooltipBeanV2>>()
    var singleVehicleOption = SingleVehicleOptionItem(ArrayList(), VideoData(), ConfigData())
    val elockCommandData = MutableLiveData<Result<Any>>()

    private val vehicleCommandData = MutableLiveData<Result<Any>>()
    private val vehicleStatusData = MutableLiveData<Result<Any>>()
    private val _vehicleLiveData = MutableLiveData<Result<Any>>()
    private val vehicleLiveData: LiveData<Result<Any>> = _vehicleLiveData
    var widgetRightsItems = ArrayList<TooltipWidgetRightsItem>()
        private set
    var tooltipEnabled = false
    var updateJob: Job? = null
        private set
    val elockAuthOtpData = MutableLiveData<Result<Any>>()
    val timeLineChartData = MutableLiveData<Result<Any>>()
    private val vehicleGeofenceData = MutableLiveData<Result<Any>>()
    private val vehicleTrackingData = MutableLiveData<Result<Any>>()
    val timeLineSensorData = MutableLiveData<Result<Any>>()
    private val tripSummaryData = MutableLiveData<Result<Any>>()
    private val widgetSequenceData = MutableLiveData<Result<Any>>()
    val fuelSensorData = MutableLiveData<Result<Any>>()
    val expenseData = MutableLiveData<Result<Any>>()
    val liveTrackingData = MutableLiveData<Result<Any>>()
    val vehicleTripData = MutableLiveData<Result<Any>>()
    val pressureGaugeData = MutableLiveData<Result<Any>>()

    fun getFuelSensorDetailData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchFuelSensorDetailDataV2(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId
                    )
                )
                // Failures are posted to the same LiveData as results, so observers must handle
                // Result.Error as well as Result.Success.
                fuelSensorData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                fuelSensorData.value = Result.Error(e)
            }
        }
    }
    /**
     * Each call returns a new LiveData. The request runs only while that LiveData is observed.
     */
    fun getIsVehicleInsideGeofence(vehicleId: Int, imeiNo: Long) = liveData<Result<InsideGeofenceItem>> {
        try {
            val response = vtsService.checkVehicleInsideGeofence(
                buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "imei_no" to imeiNo,
                )
            )
            emit(response.toResult())
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }
    fun getPressureGaugeData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getPressureGaugeData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId
                    )
                )
                pressureGaugeData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                pressureGaugeData.value = Result.Error(e)
            }
        }
    }

    fun getSingleVehicleLiveTrackingData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getVehicleLiveTrackingData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId
                    )
                )
                liveTrackingData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveTrackingData.value = Result.Error(e)
            }
        }
    }
    fun getTimeLineChartData(vehicleId: String, status: String, calFrom: Calendar, calTo: Calendar,
                             sensorId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchTimelineChartData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId,
                        "status" to status,
                        "from_date_time" to formatDateTime(calFrom.timeInMillis),
                        "to_date_time" to formatDateTime(calTo.timeInMillis),
                        "sensor_id" to sensorId,
                        "new_call" to getSessionHelper().isNewDesign
                    )
                )
                // This response goes through toReportApiResult, unlike the other fetches here,
                // which use toResult.
                timeLineChartData.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                timeLineChartData.value = Result.Error(e)
            }
        }
    }

    /**
     * The single id is sent under the plural key "vehicle_ids".
     */
    fun getTimeLineSensorData(vehicleId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTimelineSensorData(
                    buildRequestObject(
                        "vehicle_ids" to vehicleId
                    )
                )
                timeLineSensorData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                timeLineSensorData.value = Result.Error(e)
            }
        }
    }

    fun getTooltipOptionData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchActivityList(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId
                    )
                )
                tooltipOptionData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                tooltipOptionData.value = Result.Error(e)
            }
        }
    }

    fun getVehicleToolTipDataForMobile(vehicleId: Int, categoryIds: String?, vehicleData: JsonObject?, requestFor: String = "liveData") {
        // The job is kept so a caller can cancel an in-flight tooltip request before starting
        // another.
        updateJob = viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "category_id" to (categoryIds ?: ""),
                    "vehicle_data" to vehicleData.toString(),
                    "call_for" to "mobileToolTip",
                    "requestFor" to requestFor
                )
                // A null category is sent as an absent key, not an empty string.
                if (categoryIds == null) {
                    jsonObject.remove("category_id")
                }
                if (vehicleData == null) {
                    jsonObject.remove("vehicle_data")
                }
                val response = vtsService.getMobileTooltipData(jsonObject)
                val data = response.data
                // A success response without vehicleInfo is reported as an error carrying the
                // server message.
                if (response.isSuccess && data?.vehicleInfo != null) {
                    mobileTooltipData.value = Result.Success(data)
                } else {
                    mobileTooltipData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled request is replaced by a newer one, so it is not reported
                if (e !is CancellationException) {
                    mobileTooltipData.value = Result.Error(e)
                }
            }
        }
    }
    fun getVehicleTripData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getVehicleTripData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId
                    )
                )
                vehicleTripData.value = response.toResult()
            } catch (e:Exception){
                e.printStackTrace()
                vehicleTripData.value=Result.Error(e)
            }
        }
    }

    fun saveTooltipArrangement() {
        viewModelScope.launch {
            try {
                // This call also reorders widgetRightsItems and saves them to the session before
                // the request is sent.
                val (configJson: String, widgetSequence: ArrayList<Int>) = getConfigJsonAndWidgetSequence()
                val response = vtsService.addModifiedUserTooltipConfig(
                    buildRequestObject(
                        "mobile_config_json" to configJson,
                        "mobile_widget_sequence" to TextUtils.join(",", widgetSequence)
                    )
                )
                // The session config is updated only after the server accepts it. A success with
                // null data emits nothing.
                if (response.isSuccess) {
                    sessionHelper.getTooltipConfigJson() = configJson
                    val data = response.data
                    if (data != null) {
                        saveArrangementResult.value = Result.Success(data)
                    }
                } else {
                    saveArrangementResult.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveArrangementResult.value = Result.Error(e)
            }
        }
    }
    fun sendElockAuthenticationOtp(vehicleId: Int, mobileNumber: String = "", email: String = "", isFromDefaultAuthentication: Boolean = false) {
        viewModelScope.launch {
            try {
                val response = vtsService.sendElockAuthenticationOtp(
                    BaseParameter.buildRequestObject(
                            "project_id" to sessionHelper.selectedProjectId,
                            "user_id" to sessionHelper.userId,
                            "vehicle_id" to vehicleId,
                            "mobile_number" to mobileNumber,
                            "email" to email,
                            "is_from_default_authentication" to isFromDefaultAuthentication
                        )
                    )
                    val data = response.data
                    if (response.isSuccess && data != null) {
                        // The whole response is emitted, not just its data, once both success and
                        // non-null data are present.
                        elockAuthOtpData.value = Result.Success(response)
                    } else {
                        elockAuthOtpData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } catch(e: Exception){
                    e.printStackTrace()
                    elockAuthOtpData.value = Result.Error(e)
                }
            }
        }

    fun updateWidgetJsonDataIntoWidgetRights() {
        try {
            widgetRightsItems = Gson().fromJson(sessionHelper.getTooltipWidgetRights(), object : TypeToken<ArrayList<TooltipWidgetRightsItem>>() {}.type)
            // Widgets 46 and 47 are never offered in category 60
            widgetRightsItems.firstOrNull { it.categoryId == 60 }?.let { category ->
                for (index in category.widget.size - 1 downTo 0) {
                    if (category.widget[index].widgetId == 46 || category.widget[index].widgetId == 47) {
                        category.widget.removeAt(index)
                    }
                }
            }
            // The flattened widget ids from the saved arrangement decide which widgets start
            // checked. If there is no saved arrangement, the stored widget sequence is used
            // instead.
            var alTooltipDefaultWidgets = Gson().fromJson<ArrayList<TooltipWidgetArrangementItem>>(sessionHelper.getTooltipConfigJson(), object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type)
            val defaultWidgets = if (alTooltipDefaultWidgets.isNotEmpty()) {
                val list = arrayListOf<Int>()
                alTooltipDefaultWidgets.forEach {
                    list.addAll(it.widget)
                }
                list
            } else {
                Gson().fromJson<ArrayList<Int>>(sessionHelper.getTooltipWidgetSequence(), object : TypeToken<ArrayList<Int>>() {}.type)
            }
            if (alTooltipDefaultWidgets.isNotEmpty()) {
                // When a saved arrangement exists, each category it names is moved to the end in
                // arrangement order, and unlisted categories stay in front in their old order.
                // Rights [A, B, C] with arrangement [C, A] become [B, C, A].
                val oldTooltipData = widgetRightsItems.associateBy { it.categoryId }
                val arrangementSortedData = alTooltipDefaultWidgets.mapNotNull {
                    oldTooltipData[it.categoryId]
                }
                arrangementSortedData.forEach { item ->
                    widgetRightsItems.removeAll { it.categoryId == item.categoryId }
                    widgetRightsItems.add(item)
                }
            }

            // Indices are assigned only after the reordering, so each one matches the final list
            // position.
            widgetRightsItems.forEachIndexed { index, category ->
                category.widget.forEach { widget ->
                    widget.check = defaultWidgets.contains(widget.widgetId)
                }
                category.check = category.check
                category.index = index
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyElockUnlockCommand(vehicleId: Int, imeiNo: Long, command: String, isOtpVerification: Boolean, otp: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.sendElockCommand(
                    BaseParameter.buildRequestObject(
                            "user_id" to sessionHelper.userId,
                            "vehicle_id" to vehicleId,
                            "project_id" to sessionHelper.selectedProjectId,
                            "imei_no" to imeiNo,
                            "command" to command,
                            "is_otp_verification" to isOtpVerification,
                            "otp" to otp
                        )
                    )
                    val data = response.data
                    if (response.isSuccess && data != null) {
                        // As with the OTP call, the full response is emitted on success so
                        // observers can read its message as well as its data.
                        elockCommandData.value = Result.Success(response)
                    } else {
                        elockCommandData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } catch(e: Exception){
                    e.printStackTrace()
                    elockCommandData.value = Result.Error(e)
                }
            }

    }

    fun getConfigJsonAndWidgetSequence(): Pair<String, ArrayList<Int>> {

        val tooltipArrangementItems = arrayListOf<TooltipWidgetArrangementItem>()
        // false sorts before true, so CAT_3 comes first, then CAT_4, then the rest in their
        // existing order. [5, CAT_4, CAT_3] becomes [CAT_3, CAT_4, 5].
        widgetRightsItems.sortWith(compareBy<TooltipWidgetRightsItem>({ it.categoryId != CAT_3 },
            { it.categoryId != CAT_4 }))

        widgetRightsItems.forEach {
            val item = TooltipWidgetArrangementItem()
            item.categoryId = it.categoryId
            item.categoryName = it.categoryName
            item.check = it.check
            // Only checked widgets are kept. A category with none checked still appears, with an
            // empty widget list.
            item.widget = it.widget.filter { it.check }.map { it.widgetId }
            tooltipArrangementItems.add(item)
        }

        // The sequence is every checked widget id, concatenated in the sorted category order.
        val widgetSequence = arrayListOf<Int>().also {
            tooltipArrangementItems.forEach { arrangeIt ->
                it.addAll(arrangeIt.widget)
            }
        }

        val configJson = Gson().toJsonTree(tooltipArrangementItems, object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type)
        // The sorted rights are written to the session here, so calling this method changes stored
        // state even if the caller's later request fails.
        sessionHelper.getTooltipWidgetRights() = Gson().toJsonTree(widgetRightsItems,
            object : TypeToken<ArrayList<TooltipWidgetRightsItem>>() {}.type).toString()
        val configJsonStr = configJson.asJsonArray.toString()

        return Pair(configJsonStr, widgetSequence)
    }

    fun getExpenseData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getExpenseChartData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId
                    )
                )
                expenseData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                expenseData.value = Result.Error(e)
            }
        }
    }

}
