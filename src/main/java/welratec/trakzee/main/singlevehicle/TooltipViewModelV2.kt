package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

/**
 * Each request reports through its own LiveData. Exceptions are caught and delivered as
 * Result.Error.
 */
class TooltipViewModelV2 : BaseViewModel() {

    private val _mutableVehicleLiveData = MutableLiveData<Result<*>>()
    val mutableVehicleLiveData: LiveData<Result<*>> get() = _mutableVehicleLiveData

    private val _sensorData = MutableLiveData<Result<*>>()
    val sensorData: LiveData<Result<*>> get() = _sensorData

    private val _saveArrangementResult = MutableLiveData<Result<String>>()
    val saveArrangementResult: LiveData<Result<String>> get() = _saveArrangementResult

    private val _elockStatusData = MutableLiveData<Result<*>>()
    val elockStatusData: LiveData<Result<*>> get() = _elockStatusData

    val tooltipOptionData = MutableLiveData<Result<*>>()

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
        getRepository().getSensorDataApi(vehicleId.toString(),sensorListString,isForSensorRefresh)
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
}
