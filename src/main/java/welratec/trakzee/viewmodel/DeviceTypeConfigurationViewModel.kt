/*
 * Backs a device configuration screen by fetching a vehicle's configuration, saving the edits held
 * in configurationItem, and checking a sent command's status. Each method launches a coroutine on
 * viewModelScope, calls one vtsService endpoint with a request built from named fields, and posts
 * Success or Error to its own LiveData, so the three flows never share an observer. Callers must
 * fill configurationItem before calling addDeviceConfigurationData, because the save reads it when
 * the request is built.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.DeviceTypeConfigurationItem

/**
 * ViewModel for device type configuration operations.
 */
class DeviceTypeConfigurationViewModel : BaseViewModel() {
    /**
     * Editing buffer, read in this class only by addDeviceConfigurationData.
     */
    var configurationItem = DeviceTypeConfigurationItem()
    val configurationData = MutableLiveData<Result<*>>()
    val saveResult = MutableLiveData<Result<*>>()
    val commandStatus = MutableLiveData<Result<*>>()

    /**
     * Add device configuration data (save command).
     */
    fun addDeviceConfigurationData(vehicleId: Int, imeiNo: Long, configurationType: Int) {
        viewModelScope.launch {
            try {
                // An exception thrown while the request is built, such as from the toInt
                // conversions, is caught below like a network failure, so saveResult receives
                // Error and the service is not called.
                val res = vtsService.addDeviceConfigurationData(
                    buildRequestObject(
                        "configuration_type" to configurationType,
                        "command" to configurationItem.command.toInt(),
                        "threshold" to configurationItem.threshold,
                        "alarm_mode" to configurationItem.alarmMode.toInt(),
                        "vehicle_id" to vehicleId,
                        "imei_no" to imeiNo
                    )
                )
                // A reply that arrives but reports failure becomes an Error carrying its message,
                // so observers handle server refusals and exceptions in one branch.
                if (res.isSuccess) {
                    saveResult.value = Result.Success(res)
                } else {
                    saveResult.value = Result.Error(IllegalStateException(res.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Check command status.
     */
    fun getCommandStatus(vehicleId: String, millis: Long) {
        // Each call makes a single query, so any repeated polling has to come from the caller
        // calling again.
        viewModelScope.launch {
            try {
                val res = vtsService.getSendCommandResponse(
                    buildRequestObject(
                        "vehicle_id" to vehicleId,
                        "event_time" to millis
                    )
                )
                // Missing data falls through to the Error branch.
                val data = if (res.isSuccess) res.data else null
                if (res.isSuccess && data != null) {
                    // Only the data payload is wrapped here, whereas saveResult wraps the whole
                    // reply.
                    commandStatus.value = Result.Success(data)
                } else {
                    commandStatus.value = Result.Error(IllegalStateException(res.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commandStatus.value = Result.Error(e)
            }
        }
    }

    /**
     * Fetch device configuration.
     */
    fun getDeviceTypeConfiguration(configurationType: Int, vehicleId: Int) {
        viewModelScope.launch {
            try {
                val res = vtsService.fetchDeviceConfiguration(
                    buildRequestObject(
                        "configuration_type" to configurationType,
                        "vehicle_id" to vehicleId
                    )
                )
                // Unlike the other two methods, success or failure mapping is left entirely to
                // toResult.
                configurationData.value = res.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                configurationData.value = Result.Error(e)
            }
        }
    }
}
