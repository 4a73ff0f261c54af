/*
 * Runs vehicle-command requests through vtsService inside viewModelScope and publishes each
 * outcome as a Result in its own LiveData, which callers observe through the get accessors. Every
 * request method follows the same path: build a request from key/value pairs, post Success when
 * the response reports success and carries non-null data, and otherwise post an Error built from
 * the response message or the caught exception. sendCommandAIS140 publishes only an Int
 * sendCommandId, the same type that fetchCommandStatusAIS140 takes as its sendCommandId argument.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.CommandStatusAIS140
import welratec.trakzee.models.SendCommandItemAIS140

class SendCommandViewModel : BaseViewModel() {
    /**
     * Each request method writes only its own LiveData, so concurrent calls of different kinds
     * never overwrite each other's result. Repeated calls of one kind replace that kind's value,
     * with the last response to arrive winning.
     */
    private var statusData = MutableLiveData<Result<JsonObject>>()
    private var historyData = MutableLiveData<Result<ArrayList<CommandHistory>>>()
    private val sendResultData = MutableLiveData<Result<Int>>()
    private var statusAIS140Data = MutableLiveData<Result<CommandStatusAIS140>>()

    /**
     * millis goes to the server unchanged as event_time, and the raw JsonObject is published
     * without any parsing here.
     */
    fun fetchCommandStatus(vehicleId: String, millis: Long) {
        viewModelScope.launch {
            try {
                val response = vtsService.getSendCommandResponse(
                    buildRequestObject(Pair("vehicle_id", vehicleId), Pair("event_time", millis))
                )
                // A failed response and a successful response with null data both become an
                // IllegalStateException carrying response.message, so observers see the same Error
                // shape either way.
                if (response.isSuccess) {
                    val status = response.data
                    if (status != null) {
                        // Assigning value directly works because viewModelScope launches on the
                        // main dispatcher, where LiveData requires writes to happen.
                        statusData.value = Result.Success(status)
                    } else {
                        statusData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    statusData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                // Thrown exceptions are logged and then published as Error, so observers always
                // receive a result instead of waiting for one.
                e.printStackTrace()
                statusData.value = Result.Error(e)
            }
        }
    }

    /**
     * This call sends the IMEI as a Long, while sendCommandAIS140 sends it as a String.
     */
    fun fetchCommandStatusAIS140(imeiNo: Long, sendCommandId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getResponseOfSendCommandAIS140(
                    buildRequestObject(
                        Pair("imei_no", imeiNo),
                        Pair("send_command_id", sendCommandId)
                    )
                )
                if (response.isSuccess) {
                    val status = response.data
                    if (status != null) {
                        statusAIS140Data.value = Result.Success(status)
                    } else {
                        statusAIS140Data.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    statusAIS140Data.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                statusAIS140Data.value = Result.Error(e)
            }
        }
    }

    /**
     * This returns the MutableLiveData object itself rather than a read-only LiveData view, so
     * callers can also assign values to it.
     */
    fun getHistoryData() = historyData

    fun getStatusData() = statusData

    fun getStatusAIS140Data() = statusAIS140Data

    fun getSendResultData() = sendResultData

    /**
     * These request keys use camelCase, unlike the snake_case keys in the other calls. The dates
     * are forwarded as given, with no format check.
     */
    fun fetchSendCommandHistory(vehicleId: String, calFrom: String, calTo: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDeviceCommunicationLog(
                    buildRequestObject(
                        Pair("vehicleId", vehicleId),
                        Pair("fromDate", calFrom),
                        Pair("toDate", calTo)
                    )
                )
                if (response.isSuccess) {
                    val history = response.data
                    if (history != null) {
                        historyData.value = Result.Success(history)
                    } else {
                        historyData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    historyData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                historyData.value = Result.Error(e)
            }
        }
    }

    fun sendCommandAIS140(
        imeiNo: String,
        deviceTypeId: Int,
        gpsDeviceCommandId: Int,
        command: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.sendCommandAIS140(
                    buildRequestObject(
                        Pair("imei_no", imeiNo),
                        Pair("device_type_id", deviceTypeId),
                        Pair("gps_device_command_id", gpsDeviceCommandId),
                        Pair("command", command)
                    )
                )
                if (response.isSuccess) {
                    // Only sendCommandId is taken from the returned item. Any other fields it
                    // carries are dropped.
                    val sendCommandItemAIS140: SendCommandItemAIS140? = response.data
                    if (sendCommandItemAIS140 != null) {
                        sendResultData.value = Result.Success(sendCommandItemAIS140.sendCommandId)
                    } else {
                        sendResultData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    sendResultData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sendResultData.value = Result.Error(e)
            }
        }
    }
}
