/*
 * Loads the TPMS tab data for one vehicle and publishes a single Result to tpmsData. Both a
 * server-side failure and a thrown exception end up as Result.Error.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.TPMSItem

class TPMSViewModel : BaseViewModel() {
    val tpmsData = MutableLiveData<Result<TPMSItem>>()

    fun getTpmsTabData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTpmsTabData(buildRequestObject("vehicle_id" to vehicleId))
                // A success flag with null data counts as a failure too, so Success never carries
                // null.
                val item = if (response.isSuccess) response.data else null
                if (item == null) {
                    // The server message becomes the exception text, so the UI can show it.
                    tpmsData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    return@launch
                }
                tpmsData.value = Result.Success(item)
            } catch (e: Exception) {
                e.printStackTrace()
                tpmsData.value = Result.Error(e)
            }
        }
    }
}
