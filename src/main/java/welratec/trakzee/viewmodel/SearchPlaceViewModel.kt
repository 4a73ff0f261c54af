/*
 * Runs place lookups through vtsService in viewModelScope, and each lookup writes only to its own
 * LiveData. The two calls share no state, so they can be made in any order. If calls of the same
 * kind overlap, the one that finishes last sets the value.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SearchedPlaceCoordinatesBean

class SearchPlaceViewModel : BaseViewModel() {
    val searchResult = MutableLiveData<Result<SearchedPlaceBean>>()
    val coordinatesResult = MutableLiveData<Result<SearchedPlaceCoordinatesBean>>()

    /**
     * Returns at once; the result arrives later through coordinatesResult.
     */
    fun fetchPlaceCoordinates(placeId: String, placeName: String) {
        viewModelScope.launch {
            try {
                val result = vtsService.getPlaceCoordinates(placeId, placeName)
                // The service result is wrapped as it is, with no status check before it counts as
                // success.
                coordinatesResult.value = Result.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                coordinatesResult.value = Result.Error(e)
            }
        }
    }

    fun searchPlace(placeName: String) {
        viewModelScope.launch {
            try {
                val result = vtsService.getSearchedPlace(placeName)
                searchResult.value = Result.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                searchResult.value = Result.Error(e)
            }
        }
    }
}
