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
import welratec.trakzee.base.getRequestParamFilter
import welratec.trakzee.base.requestParamFilter
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.models.VideoData

/**
 * Keeps one LiveData per tooltip request. Requests run in viewModelScope on the main dispatcher,
 * so results are assigned through value directly, and failures are posted as Result.Error instead
 * of being thrown to the caller.
 */
class TooltipViewModel : BaseViewModel() {
    fun getTimeLineChartData(
        vehicleId: String,
        status: String,
        calFrom: Calendar,
        calTo: Calendar,
        sensorId: String
    ) {
        // Runs on the main dispatcher, so setting value is allowed here. Overlapping calls each
        // post their own result, and the last one to finish wins.
        viewModelScope.launch {
            // Fetch data
            // Update LiveData with the result after fetching
            try {
                val data = timeLineChartData
                data.value =
                    vtsService.fetchTimelineChartData(
                        buildRequestObject(
                            "user_id" to sessionHelper.userId,
                            "vehicle_id" to vehicleId,
                            "status" to status,
                            "from_date_time" to formatDateTime(calFrom.timeInMillis),
                            "to_date_time" to formatDateTime(calTo.timeInMillis),
                            "sensor_id" to sensorId,
                            "new_call" to requestParamFilter.isNewCall()
                        )
                    ).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                timeLineChartData.value = Result.Error(e)
            }
        }
    }

    /**
     * The single id is sent under the plural "vehicle_ids" key, and the result is posted to
     * tooltipConfig.
     */
    fun getTimeLineSensorData(vehicleId: String, ) {
        viewModelScope.launch {
            // Fetch data
            // Update LiveData with the result after fetching
            try {
                val data = tooltipConfig
                data.value =
                    vtsService.getTimelineSensorData(
                        buildRequestObject(
                            "vehicle_ids" to vehicleId
                        )
                    ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                tooltipConfig.value = Result.Error(e)
            }
        }
    }

    val vehicleTooltipLiveData = MutableLiveData<Result<TooltipBean>>()

    val vehicleMoreOptionsLiveData = MutableLiveData<Result<Any>>()

    /**
     * Starts as an empty item so readers never get null before the more-options response is set.
     */
    var singleVehicleOptionItem: SingleVehicleOptionItem = SingleVehicleOptionItem(arrayListOf(),
        VideoData(),
        ConfigData()
    )

    val elockCommandLiveData = MutableLiveData<Result<Any>>()

    val sortedObdParameterLiveData = MutableLiveData<Result<String>>()

    val jobDetailLiveData = MutableLiveData<Result<JobDetailItem>>()

    private val eyeBeaconData = MutableLiveData<Result<Any>>()
    val eyeBeaconLive: LiveData<Result<Any>> get() = eyeBeaconData

    val tooltipArrangementLiveData = MutableLiveData<Result<Any>>()

    var widgetRightsItems = ArrayList<TooltipWidgetRightsItem>()

    val eLockHistoryLiveData = MutableLiveData<Result<Any>>()

    val elockOtpLiveData = MutableLiveData<Result<Any>>()

    val insideGeofenceLiveData = MutableLiveData<Result<Any>>()

    val liveStreamingLiveData = MutableLiveData<Result<Any>>()

    val snapShotListLiveData = MutableLiveData<Result<Any>>()

    val tooltipConfigLiveData = MutableLiveData<Result<Any>>()

    val bleAccessoriesLiveData = MutableLiveData<Result<Any>>()

    private val keypadOtpLiveData = MutableLiveData<Result<Any>?>()
    fun getKeypadOtpLiveData(): MutableLiveData<Result<Any>?> = keypadOtpLiveData

    val immobilizePasswordLiveData = MutableLiveData<Result<Any>>()

    val fuelSensorLiveData = MutableLiveData<Result<Any>>()

    val subLockLiveData = MutableLiveData<Result<Any>>()

    val recordingWidgetLiveData = MutableLiveData<Result<Any>>()

    private var isRefreshing = false
    fun isRefreshing(): Boolean = isRefreshing
    fun setRefreshing(value: Boolean) { isRefreshing = value }

    /** In-flight job of `getVehicleToolTipDataForMobile`. */
    var vehicleToolTipJob: Job? = null

    fun getVehicleToolTipDataForMobile(
        vehicleId: Int,
        categoryIds: String?,
        vehicleData: JsonObject?
    ) {
        // The job reference is overwritten on every call, and a previous request is not cancelled
        // here.
        vehicleToolTipJob = viewModelScope.launch {
            try {
                // Null arguments are first mapped to placeholder values so the call compiles, then
                // removed below. As a result, category_id and vehicle_data are sent only when they
                // were provided.
                val params = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "category_id" to categoryIds.orEmpty(),
                    "vehicle_data" to vehicleData.toString()
                )
                if (categoryIds == null)
                    params.remove("category_id")
                if (vehicleData == null)
                    params.remove("vehicle_data")

                val response =
                    vtsService.loadVehicleToolTipDataForMobile(params)

                val ttBean: TooltipBean? =
                    if (response.isSuccess()) response.getData() else null

                // Success is posted only when both the bean and its vehicleInfo are present. Every
                // other outcome becomes an error that carries the server message.
                if (ttBean != null) {
                    if (ttBean.vehicleInfo != null)
                        vehicleTooltipLiveData.value = Result.Success(ttBean)
                    else
                        vehicleTooltipLiveData.value =
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                } else {
                    vehicleTooltipLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancelling the job returned by getVehicleToolTipJob ends the coroutine with a
                // CancellationException. It is skipped here so a deliberate cancel never shows up
                // as an error. On the JVM the coroutine cancellation type is this same
                // java.util.concurrent class.
                if (e !is CancellationException) {
                    vehicleTooltipLiveData.value = Result.Error(e)
                }
            }
        }
    }

    fun getVehicleMoreOptions(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTooltipOptions(
                    buildRequestObject("vehicle_id" to vehicleId)
                )
                vehicleMoreOptionsLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleMoreOptionsLiveData.value = Result.Error(e)
            }
        }
    }

    fun getRecordingWidgetData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.loadRecordingWidgetData(
                    buildRequestObject("vehicle_id" to vehicleId))
                recordingWidgetLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                recordingWidgetLiveData.value = Result.Error(e)
            }
        }
    }

    fun getSubLockData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getSubLockData(
                    buildRequestObject("user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId))
                subLockLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                subLockLiveData.value = Result.Error(e)
            }
        }
    }

    fun getELockHistory(vehicleId: Int, subLockId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.loadELockHistory(
                    buildRequestObject(
                        "vehicle_id" to vehicleId,
                        "sub_lock_id" to subLockId,
                        "user_date_time_format" to sessionHelper.getUserDateFormat() + " " + sessionHelper.serverTimeFormat
                    ))
                eLockHistoryLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                eLockHistoryLiveData.value = Result.Error(e)
            }
        }
    }

    fun getEyeBeaconLiveData(vehicleId: Int, imeiNo: Long) {
        viewModelScope.launch {
            try {
                val response = vtsService.loadEyeBeaconData(
                    buildRequestObject("vehicle_id" to vehicleId, "imei" to imeiNo))
                eyeBeaconData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                eyeBeaconData.value = Result.Error(e)
            }
        }
    }

    /**
     * Rebuilds widgetRightsItems from the session's widget-rights JSON and applies the saved
     * tooltip arrangement and check states. It must run before getConfigJsonAndWidgetSequence,
     * which reads these flags and indexes.
     */
    fun updateWidgetJsonDataIntoWidgetRights() {
        try {
            widgetRightsItems =
                Gson().fromJson(
                    sessionHelper.widgetRightsJson,
                    object : TypeToken<ArrayList<TooltipWidgetRightsItem>>() {}.type
                )
            // Widgets 46 and 47 are removed from category 60
            widgetRightsItems.firstOrNull { it.categoryId == 60 }
                ?.widget?.let {
                    // Walking from the last index down to 0 lets removeAt shift only elements that
                    // were already visited.
                    for (i in it.size - 1 downTo 0)
                        if (it[i].widgetId == 46 ||
                            it[i].widgetId == 47)
                            it.removeAt(i)
                }

            //fill list of actual widget json data
            val tooltipWidgetArrangementItems =
                Gson().fromJson<ArrayList<TooltipWidgetArrangementItem>>(
                    sessionHelper.defaultTooltipWidgetsJson,
                    object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
                )
            // A widget counts as selected when its id appears in this flat list. The list comes
            // from the saved arrangement, or from the default widgets JSON when the arrangement is
            // empty.
            var defaultWidgetList: ArrayList<Int> = arrayListOf()
            if (tooltipWidgetArrangementItems.size > 0) {
                for (item in tooltipWidgetArrangementItems) {
                    val list = ArrayList<Int>()
                    list.addAll(item.widget)
                    defaultWidgetList.addAll(list)
                }
            } else {
                defaultWidgetList =
                    Gson().fromJson(
                        sessionHelper.defaultWidgetsJson,
                        object : TypeToken<ArrayList<Int>>() {}.type
                    )
            }
            // Each arranged category is removed and appended again, so arranged categories end up
            // at the tail in arrangement order. Categories that are not in the arrangement keep
            // their original order in front. For example, rights [A, B, C] with arrangement [C, A]
            // become [B, C, A]. Arranged category ids that have no rights entry are skipped by the
            // map lookup.
            if (tooltipWidgetArrangementItems.size > 0) {
                //Reorder widget rights to follow the saved arrangement
                val hashMap =
                    widgetRightsItems.associateBy { it.categoryId }
                val listUpdated = arrayListOf<TooltipWidgetRightsItem>()
                for (tooltipDefaultWidgetItem in tooltipWidgetArrangementItems) {
                    hashMap[tooltipDefaultWidgetItem.categoryId]?.let { listUpdated.add(it) }
                }
                for (tooltipWidgetRightsItem in listUpdated) {
                    // This removes every entry with this categoryId, duplicates included, before
                    // the single mapped entry is appended back.
                    widgetRightsItems.removeAll(widgetRightsItems.filter { it.categoryId == tooltipWidgetRightsItem.categoryId })
                    widgetRightsItems.add(tooltipWidgetRightsItem)
                }
            }
            //Update widget and category checked based on the default widget list
            var index = 0
            // Each widget's check state comes from the default list. A category is checked when at
            // least one of its widgets is. Indexes are renumbered from 0 in the final order, so
            // after reordering, B, C, A get 0, 1, 2.
            for (tooltipWidgetRightsItem in widgetRightsItems) {
                for (widgetItem in tooltipWidgetRightsItem.widget) {
                    widgetItem.isCheck = defaultWidgetList.contains(widgetItem.widgetId)
                }
                val isAnyWidgetChecked = tooltipWidgetRightsItem.widget.firstOrNull { w -> w.isCheck }
                tooltipWidgetRightsItem.isCheck = isAnyWidgetChecked?.isCheck == true
                tooltipWidgetRightsItem.index = index++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun verifyImmobilizePassword(password: String, vehicleID: Int,
        deviceId: String, imeiNo: String, status: String) {
        viewModelScope.launch {
            try {
                // The same deviceId is sent as both device_id and sensor_id.
                val response = vtsService.verifyImmobilizePassword(
                    buildRequestObject("security_pin" to password,
                        "vehicle_id" to vehicleID,
                        "device_id" to deviceId,
                        "sensor_id" to deviceId,
                        "imei_no" to imeiNo,
                        "status" to status
                    ))
                immobilizePasswordLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                immobilizePasswordLiveData.value = Result.Error(e)
            }
        }
    }

    fun getFuelSensorDetailData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val respose =
                    vtsService.getAllFuelSensorData(
                        buildRequestObject(
                            "user_id" to sessionHelper.userId,
                            "vehicle_id" to vehicleId))
                fuelSensorLiveData.value = respose.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                fuelSensorLiveData.value = Result.Error(e)
            }
        }
    }

    fun getBleAccessoriesData(vehicleId: Int, imeiNo: Long) {
        viewModelScope.launch {
            try {
                val response = vtsService.loadBleAccessoriesData(
                    buildRequestObject(
                        "vehicle_id" to vehicleId,
                        "imei" to imeiNo
                    ))
                bleAccessoriesLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                bleAccessoriesLiveData.value = Result.Error(e)
            }
        }
    }

    fun getLiveStreamingVideoList(vehicleId: Int, videoSecond: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId.toString(),
                    "video_second" to videoSecond.toInt()
                )
                val response = vtsService.getLiveStreamingVideoList(params)
                liveStreamingLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveStreamingLiveData.value = Result.Error(e)
            }
        }
    }

    fun getSnapShotList(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId.toString()
                )
                val response = vtsService.getSnapShotList(params)
                snapShotListLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                snapShotListLiveData.value = Result.Error(e)
            }
        }
    }

    fun getJobCheckpointDetailData(
        jobId: Int,
        mJobScheduleId: Int,
        mJobActualId: Int,
        mStatusId: Int,
        mVehicleId: Int,
        mVisitedPointIds: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getJobDetail(buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "job_id" to jobId,
                    "job_schedule_id" to mJobScheduleId,
                    "job_actual_id" to mJobActualId,
                    "status_id" to mStatusId,
                    "vehicle_id" to mVehicleId,
                    "visited_point_ids" to mVisitedPointIds))
                // A successful response without data is treated as an error.
                if (response.isSuccess() && response.getData() != null)
                    jobDetailLiveData.value = Result.Success(response.getData()!!)
                else
                    jobDetailLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
            } catch (e: Exception) {
                e.printStackTrace()
                jobDetailLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Each call returns a new LiveData whose request starts once it is observed. Its result is not
     * stored in any field of this class.
     */
    fun getIsVehicleInsideGeofence(vehicleId: Int, imeiNo: Long): LiveData<Result<InsideGeofenceItem>> =
        liveData {
            try {
                val response =
                    vtsService.checkVehicleInsideGeofence(
                        buildRequestObject("vehicle_id" to vehicleId, "imei_no" to imeiNo)
                    )
                emit(response.toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }

    /**
     * Saves the sorted OBD parameter ids.
     */
    fun saveSortedObdParameter(codeList: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "obd_sort_ids" to codeList
                )
                val response = vtsService.saveSortedObdConfig(params)
                if (response.isSuccess() && response.getData() != null)
                    // Success carries the server message, not the response data. The data only
                    // needs to be non-null.
                    sortedObdParameterLiveData.value = Result.Success(response.getMessageOrEmpty() ?: "")
                else
                    sortedObdParameterLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
            } catch (e: Exception) {
                e.printStackTrace()
                sortedObdParameterLiveData.value = Result.Error(e)
            }
        }
    }

    fun applyElockUnlockCommand(
        vehicleId: Int,
        imeiNo: Long,
        command: String,
        isOtpVerification: Boolean,
        otp: Int,
        subLockId: Int = 0,
        sensorId: String = ""
    ) {
        viewModelScope.launch {
            try {
                val params = BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "imei_no" to imeiNo,
                    "command" to command,
                    "is_otp_verification" to isOtpVerification,
                    "otp" to otp,
                    "sub_lock_id" to subLockId,
                    "sensor_id" to sensorId
                )
                val response = vtsService.sendElockCommand(params)
                if (response.isSuccess() && response.getData() != null)
                    // The whole response is wrapped rather than just its data, so observers can
                    // read both the message and the data.
                    elockCommandLiveData.value = Result.Success(response)
                else
                    elockCommandLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
            } catch (e: Exception) {
                e.printStackTrace()
                elockCommandLiveData.value = Result.Error(e)
            }
        }
    }

    fun sendElockAuthenticationOtp(
        vehicleId: Int,
        mobileNumber: String = "",
        email: String = "",
        isFromDefaultAuthentication: Boolean = false
    ) {
        viewModelScope.launch {
            try {
                val params = BaseParameter.toJsonObject(
                    "project_id" to sessionHelper.selectedProjectId,
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId,
                    "mobile_number" to mobileNumber,
                    "email" to email,
                    "is_from_default_authentication" to isFromDefaultAuthentication
                )
                val response = vtsService.sendElockAuthenticationOtp(params)
                if (response.isSuccess() && response.getData() != null)
                    elockOtpLiveData.value = Result.Success(response)
                else
                    elockOtpLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
            } catch (e: Exception) {
                e.printStackTrace()
                elockOtpLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Defaults to "0" until a selection is set.
     */
    private var selectedId = "0"
    fun getSelectedId(): String = selectedId

    fun setSelectedId(value: String) {
        selectedId = value
    }

    fun saveTooltipArrangement() {
        viewModelScope.launch {
            try {
                val (mobileConfigJson, mobileWidgetSequence) = getConfigJsonAndWidgetSequence()
                val params = buildRequestObject(
                    "mobile_config_json" to mobileConfigJson,
                    "mobile_widget_sequence" to TextUtils.join(",", mobileWidgetSequence)
                )
                val response = vtsService.addModifiedUserTooltipConfig(params)
                if (response.isSuccess()) {
                    // The config is stored locally on any successful response. When the response
                    // carries no data, the method returns without posting, so observers are not
                    // notified even though the save succeeded.
                    sessionHelper.saveMobileConfigJson(mobileConfigJson)
                    val data = response.getData() ?: return@launch
                    tooltipArrangementLiveData.value = Result.Success(data)
                } else {
                    tooltipArrangementLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tooltipArrangementLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Produces one arrangement item per category in the current widgetRightsItems order, even when
     * a category has no checked widgets, so its widget list can be empty. The sequence flattens
     * the checked widget ids in that order. For example, category 1 with widgets 3 (checked) and
     * 5, plus category 2 with widget 7 (checked), gives the sequence [3, 7].
     */
    fun getConfigJsonAndWidgetSequence(): Pair<String, ArrayList<Int>> {
        val selectedConfigItemList = ArrayList<TooltipWidgetArrangementItem>()
        widgetRightsItems.filter { it.isCheck }.sortedBy { it.index }

        for (tooltipWidgetRightsItem in widgetRightsItems) {
            val tooltipWidgetArrangementItem = TooltipWidgetArrangementItem()
            tooltipWidgetArrangementItem.categoryId = tooltipWidgetRightsItem.categoryId
            tooltipWidgetArrangementItem.categoryName = tooltipWidgetRightsItem.categoryName
            val tooltipWidgets = tooltipWidgetRightsItem.widget.filter { it.isCheck }.map { it.widgetId }
            tooltipWidgetArrangementItem.widget = ArrayList(tooltipWidgets)

            // The category's isCheck is written only when auto-check is enabled. Otherwise the
            // item keeps its default value.
            if (getRequestParamFilter().isAutoCheckEnabled())
                tooltipWidgetArrangementItem.isCheck =
                    tooltipWidgetArrangementItem.widget.size > 0

            selectedConfigItemList.add(tooltipWidgetArrangementItem)
        }
        val widgetSequence = ArrayList<Int>()
        for (item in selectedConfigItemList) {
            val list = ArrayList<Int>()
            list.addAll(item.widget)
            widgetSequence.addAll(list)
        }

        val mobileConfigJson = Gson().toJsonTree(
            selectedConfigItemList,
            object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
        ).asJsonArray.toString()

        return Pair(mobileConfigJson, widgetSequence)
    }

    fun generateKeypadOTP(vehicleId: Int, otp: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "otp" to otp
                )
                val response = vtsService.generateKeypadOTP(params)
                if (response.isSuccess() && response.getData() != null)
                    keypadOtpLiveData.value = Result.Success(response)
                else
                    keypadOtpLiveData.value =
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))

            } catch (e: Exception) {
                e.printStackTrace()
                keypadOtpLiveData.value = Result.Error(e)
            }
            // Resetting to null right after the result means an observer that attaches later, for
            // example after a configuration change, receives null instead of replaying an old OTP
            // result. Both assignments run on the main thread, so active observers see the result
            // first and then null.
            keypadOtpLiveData.value = null
        }
    }

    fun setRecordingStatus(
        modeId: Int,
        duration: Int,
        vehicleId: String,
        imeiNo: Long,
        sensitivity: Int,
        status: Int
    ): LiveData<Result<JsonObject>> = liveData {
        try {
            val response = vtsService.setRecordingStatus(buildRequestObject(
                "vehicle_id" to vehicleId,
                "imei_no" to imeiNo,
                "recording_mode_id" to modeId,
                "sensitivity" to sensitivity,
                "duration" to duration,
                "recording_status" to status
            ))
            emit(response.toResult())

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

}
