/*
 * Sends the driver's e-lock requests (vehicle list, unlock, unlock log and request status) to the
 * backend and publishes each outcome through LiveData. Every method follows the same path: it
 * launches a coroutine in viewModelScope, builds a request from the session's userId plus the
 * call's arguments, stores the service result or a Result.Error, and then sets the same LiveData
 * back to null. addLog and getRequestStatus share statusResult.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

class ElockViewModel : BaseViewModel() {
    val unlockResult = MutableLiveData<Result<Any?>>()
    /**
     * Written by both addLog and getRequestStatus, so the value alone does not show which call
     * produced it.
     */
    val statusResult = MutableLiveData<Result<Any?>>()
    val vehicleList = MutableLiveData<Result<Any?>>()


    fun getVehicleList() {
        viewModelScope.launch {
            try {
                vehicleList.value = vtsService.getDriverElockVehicles(
                    buildRequestObject(
                        "driver_id" to sessionHelper.userId
                    )
                ).toResult()
            } catch (exception: Exception) {
                // Any exception from building the request or from the service call is caught here
                // and not rethrown, so the reset below still runs.
                exception.printStackTrace()
                vehicleList.value = Result.Error(exception)
            }
            // viewModelScope runs on the main dispatcher, so the assignment above has already
            // reached active observers. Clearing to null means an observer that becomes active
            // later sees null rather than a stale result, so every observer must handle null.
            vehicleList.value = null
        }
    }

    fun sendUnlockRequest(vehicleId: Int, lat: Double, lng: Double) {
        viewModelScope.launch {
            try {
                // Coordinates are sent as Double values alongside the driver id from the session.
                unlockResult.value = vtsService.sendUnlockRequest(
                    buildRequestObject(
                        "driver_id" to sessionHelper.userId,
                        "latitude" to lat,
                        "longitude" to lng,
                        "vehicle_id" to vehicleId
                    )
                ).toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                unlockResult.value = Result.Error(exception)
            }
            // Same reset as in getVehicleList: observers receive the result and then null.
            unlockResult.value = null
        }
    }

    fun addLog(vehicleId: Int, status: String) {
        viewModelScope.launch {
            try {
                statusResult.value = vtsService.addElockUnlockLog(
                    buildRequestObject(
                        "driver_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId,
                        "status" to status,
                    )
                ).toResult()

            } catch (exception: Exception) {
                exception.printStackTrace()
                statusResult.value = Result.Error(exception)
            }
            // The status log outcome is cleared the same way, which also clears any value
            // getRequestStatus left in the shared LiveData.
            statusResult.value = null
        }
    }

    fun getRequestStatus(vehicleId: Int) {
        viewModelScope.launch {
            try {
                statusResult.value =
                    vtsService.fetchRequestStatus(
                        buildRequestObject(
                            "driver_id" to sessionHelper.userId,
                            "vehicle_id" to vehicleId
                        )
                    ).toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                statusResult.value = Result.Error(exception)
            }
            statusResult.value = null
        }
    }
}
