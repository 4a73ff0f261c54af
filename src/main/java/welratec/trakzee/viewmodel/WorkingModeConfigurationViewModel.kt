/*
 * Loads and submits a vehicle's working-mode configuration and checks the status of a sent command
 * through vtsService, reporting each outcome as a Result on one of four LiveData streams. Each
 * request method launches a coroutine in viewModelScope, builds a request map, and posts Success
 * or Error to its own stream, which screens get through the matching getter.
 * addDeviceConfigurationData reads the held workingModeConfig, so setWorkingModeConfig must run
 * first or the default item's fields are sent. Exceptions are caught and posted as Result.Error
 * instead of reaching the caller.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.WorkingModeConfigurationItem

class WorkingModeConfigurationViewModel : BaseViewModel() {

    /**
     * Starts as a default item and changes only through setWorkingModeConfig; its fields are read
     * at the moment addDeviceConfigurationData builds its request.
     */
    private var workingModeConfig: WorkingModeConfigurationItem = WorkingModeConfigurationItem()
    private val workingModeConfigLiveData = MutableLiveData<Result<Any>>()
    private val workingModeListLiveData = MutableLiveData<Result<Any>>()
    private val addDeviceResultLiveData = MutableLiveData<Result<Any>>()
    private var commandStatusLiveData = MutableLiveData<Result<Any>>()

    /**
     * Combines the held configuration with the given vehicle and IMEI into one request, so later
     * changes to workingModeConfig do not affect a request already built.
     */
    fun addDeviceConfigurationData(vehicleId: Int, imeiNo: Long) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "working_mode" to workingModeConfig.workingModeId,
                    "interval" to workingModeConfig.intervalTime,
                    "no_of_alarm" to workingModeConfig.noOfAlarms,
                    "alarm_time" to workingModeConfig.alarmTime,
                    "vehicle_id" to vehicleId,
                    "imei_no" to imeiNo
                )
                val response = vtsService.addWorkingModeConfigurationData(request)
                if (response.isSuccess()) {
                    // The whole response, not its data, is wrapped, so observers get the response
                    // object itself.
                    addDeviceResultLiveData.value = Result.Success(response)
                } else {
                    // A reported failure carries the server message inside an
                    // IllegalStateException, so observers handle it like a thrown error.
                    addDeviceResultLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                addDeviceResultLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * millis is sent as event_time, so the status returned is tied to that time for the given
     * vehicle.
     */
    fun getCommandStatus(vehicleId: String, millis: Long) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "event_time" to millis
                )
                val response = vtsService.getSendCommandResponse(request)
                if (response.isSuccess()) {
                    // A successful response without data is reported as an error
                    response.data?.let {
                        commandStatusLiveData.value = Result.Success(it)
                    } ?: run {
                        commandStatusLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    commandStatusLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commandStatusLiveData.value = Result.Error(e)
            }
        }
    }

    fun getCommandStatusLiveData(): MutableLiveData<Result<Any>> = commandStatusLiveData

    fun getAddDeviceResultLiveData(): MutableLiveData<Result<Any>> = addDeviceResultLiveData

    fun getWorkingModeConfigLiveData(): MutableLiveData<Result<Any>> = workingModeConfigLiveData
    
    fun getWorkingModeListLiveData(): MutableLiveData<Result<Any>> = workingModeListLiveData

    /**
     * Unlike the add and command-status paths, the split between success and error here is left to
     * toResult.
     */
    fun getWorkingModeConfiguration(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val liveData = workingModeConfigLiveData
                val request = buildRequestObject(
                    "vehicle_id" to vehicleId
                )
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                liveData.value = vtsService.getWorkingModeConfigurationData(request).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                workingModeConfigLiveData.value = Result.Error(e)
            }
        }
    }

    fun getWorkingModeConfig(): WorkingModeConfigurationItem {
        return workingModeConfig
    }
    
    fun getWorkingModeList(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val liveData = workingModeListLiveData
                val request = buildRequestObject(
                    "vehicle_id" to vehicleId
                )
                liveData.value = vtsService.getWorkingModeList(request).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                workingModeListLiveData.value = Result.Error(e)
            }
        }
    }
    
    /**
     * Stores the reference as given, so edits made to item afterwards are seen by the next
     * addDeviceConfigurationData call.
     */
    fun setWorkingModeConfig(item: WorkingModeConfigurationItem) {
        workingModeConfig = item
    }
}
