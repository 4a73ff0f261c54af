/*
 * Asks the backend for a share-playback link for one vehicle and time range, then publishes the
 * outcome to linkData. The request runs in viewModelScope, and any exception is turned into
 * Result.Error, so observers always get one result per call.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

class SharePlaybackViewModel : BaseViewModel() {
    /**
     * Read inside the coroutine when the request is built, so a caller must set it before calling
     * getSharePlaybackLink for it to apply.
     */
    var validityDuration: String = "24"
    val linkData = MutableLiveData<Result<*>>()

    fun getSharePlaybackLink(
        mVehicleId: Int,
        email: String,
        mobileNumber: String,
        reason: String,
        fromDate: Long,
        toDate: Long
    ) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "vehicle_id" to mVehicleId,
                    "validity_duration" to validityDuration,
                    "email" to email,
                    "mobile_number" to mobileNumber,
                    "reason" to reason,
                    "from_date" to fromDate,
                    "to_date" to toDate
                )
                // The LiveData is typed Result<*>, so observers must cast the success payload to
                // whatever toResult produces for this response.
                linkData.value = vtsService.getSharePlaybackLink(request).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                linkData.value = Result.Error(e)
            }
        }
    }
}
