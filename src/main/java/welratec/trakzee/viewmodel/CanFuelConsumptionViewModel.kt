/*
 * Requests CAN fuel consumption chart data for one vehicle over a time range and publishes the
 * outcome through chartData as a Result. The coroutine runs in viewModelScope, so it is cancelled
 * when the view model is cleared. A successful response with a payload yields Success, while a
 * failed response, a null payload or a thrown exception yields Error. The plain var fields hold
 * view state that the loading code never reads.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.CanFuelConsumptionGraphModel

class CanFuelConsumptionViewModel : BaseViewModel() {
    val chartData = MutableLiveData<Result<CanFuelConsumptionGraphModel?>>()

    var selectedTab: Int = 0
    var showGraph: Boolean = false
    var showTable: Boolean = false
    var loading: Boolean = false
    var label: String = ""
    var filterText: String = ""

    /**
     * Both bounds are sent as epoch milliseconds taken from the Calendars as given, with no check
     * that calFrom precedes calTo.
     */
    fun loadFuelConsumptionChartData(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val paramObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis,
                    "Action" to action
                )
                val response = vtsService.getCanFuelChartData(paramObject)
                if (response.isSuccess()) {
                    response.getData()?.let { data ->
                        chartData.value = Result.Success(data)
                        // Returning here skips the Error assignment below, which covers a
                        // successful response whose payload is null.
                        return@launch
                    }
                    chartData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                } else {
                    chartData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                chartData.value = Result.Error(e)
            }
        }
    }
}
