/*
 * Fetches fuel-level chart data for one vehicle over a date range and publishes the outcome to
 * fuelDrainLiveData as a Result. getFuelDrainGraphData launches a coroutine in viewModelScope,
 * calls the service, and maps a successful response with data to Success and every other outcome,
 * thrown exceptions included, to Error. The remaining vars hold screen state that no code here
 * reads or changes.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.FuelDrainGraphModel

class FuelDrainGraphViewModel : BaseViewModel() {
    val fuelDrainLiveData = MutableLiveData<Result<FuelDrainGraphModel>>()

    // State variables
    var loading = false
    var showLegend = false
    var showDrainMarkers = false
    var showRefuelMarkers = false
    var showTable = false
    var selectedRange = 0
    var zoomLevel = 0
    var chartType = 0
    var firstLoad = true
    var title = ""

    fun getFuelDrainGraphData(
        mVehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val service = vtsService
                // Both calendar bounds go through DateUtility.formatIsoDateTime and are sent with
                // vehicle_id in one request object.
                val response = service.getFuelLevelChartData(
                    buildRequestObject(
                        Pair("vehicle_id", mVehicleId),
                        Pair(
                            "from_date_time", DateUtility.formatIsoDateTime(
                                calFrom
                            )
                        ),
                        Pair(
                            "to_date_time", DateUtility.formatIsoDateTime(
                                calTo
                            )
                        ),
                    )
                )
                if (response.isSuccess) {
                    val model = response.data
                    if (model != null) {
                        // viewModelScope runs on the main dispatcher, so setting value directly is
                        // allowed.
                        fuelDrainLiveData.value = Result.Success(model)
                    } else {
                        // A successful response without data still counts as a failure, carrying
                        // the response message.
                        fuelDrainLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    fuelDrainLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fuelDrainLiveData.value = Result.Error(e)
            }
        }
    }
}
