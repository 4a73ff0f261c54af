/*
 * Holds observable state for a live tracking screen: untyped LiveData for the vehicle list, one
 * vehicle's detail and filter updates, plus a typed StatusFilterItem for the chosen status filter.
 * The class loads nothing itself; screens post to and observe these holders.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData

import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.models.StatusFilterItem

class LiveTrackingViewModel: BaseViewModel() {
    val vehicleList = MutableLiveData<Any>()
    val vehicleDetail = MutableLiveData<Any>()
    private val trackingState = MutableLiveData<Any>()

    val filterItem = MutableLiveData<StatusFilterItem>()
    val filterUpdates = MutableLiveData<Any>()
    init {
        filterItem.value?.vehicleStatus = EnumVehicleStatus.ALL
        filterItem.value?.statusSince = StatusSince.ALL
        filterItem.value?.vehicleIds = "0"
    }
    override fun onCleared() {
        super.onCleared()
    }
}
