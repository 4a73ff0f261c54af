/*
 * Requests interval chart data for an entity between two dates and publishes the outcome on
 * chartData. Each call launches a coroutine in viewModelScope, converts the service reply with
 * toResult, and turns any thrown exception into Result.Error.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

/**
 * ViewModel for device data interval related APIs.
 */
class DeviceDataIntervalViewModel : BaseViewModel() {
    val chartData = MutableLiveData<Result<*>>()

    fun getDeviceDataIntervalChart(entityId: String, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getDeviceDataIntervalChart(
                    buildRequestObject(
                        "entity_id" to entityId,
                        "from_date" to fromDate,
                        "to_date" to toDate
                    )
                )
                chartData.value = response.toResult()
            } catch (e: Exception) {
                // Observers get an Error value instead of the exception escaping the coroutine.
                chartData.value = Result.Error(e)
            }
        }
    }
}
