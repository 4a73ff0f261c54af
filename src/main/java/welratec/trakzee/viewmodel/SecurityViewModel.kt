/*
 * Fetches security data for one vehicle and publishes it to securityData. The request is built
 * with buildRequestObject and sent in a coroutine on viewModelScope.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

class SecurityViewModel : BaseViewModel() {
    val securityData = MutableLiveData<Result<Any>>()

    fun fetchSecurityData(vehicleId: Int, data: String) {
        viewModelScope.launch {
            try {
                // vehicle_id goes as an Int here, unlike the string ids in the schedule-expire
                // request.
                val result = vtsService.getSecurityData(
                    buildRequestObject(
                        "vehicle_id" to vehicleId,
                        "data" to data
                    )
                )
                // toResult decides whether the service response becomes a Success or an Error;
                // only thrown exceptions reach the catch.
                securityData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                securityData.value = Result.Error(e)
            }
        }
    }
}
