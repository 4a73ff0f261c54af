/*
 * Holds the temperature chart screen's settings and fetches chart data for one vehicle and date
 * range into chartData. The mutable fields keep tab, scale, limits, range and display toggles in
 * the ViewModel. getTemperatureChartData takes its values as parameters and never reads or writes
 * these fields, so callers must pass them explicitly.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.TemperatureGraphModel
import java.util.Calendar

class TemperatureChartViewModel : BaseViewModel() {
    val chartData = MutableLiveData<Result<TemperatureGraphModel>>()

    /**
     * Plain UI state with no logic here. The screen reads and writes these fields itself.
     */
    var tabIndex = 0
    var chartScale = 0f

    var minLimit = "0"
    var maxLimit = "0"
    var dataInterval = ""
    var action = ""
    var fromDate = ""
    var toDate = ""

    var celsiusEnabled = false
    var showMinLine = false
    var showMaxLine = false
    var showAverage = false
    var showGrid = false
    var showPoints = false

    var pageIndex = 0

    /**
     * The parameters minLimit, maxLimit, dataInterval and action shadow the properties of the same
     * names. Inside this method those names refer to the arguments, and the stored properties are
     * left unchanged.
     */
    fun getTemperatureChartData(
        vehicleId: Int,
        minLimit: String,
        maxLimit: String,
        dataInterval: String,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // The Calendars are sent as epoch milliseconds. "Action" is capitalized, unlike
                // the other keys, and is sent exactly as written.
                val response = vtsService.getTemperatureChartData(
                    buildRequestObject(
                        "vehicle_id" to vehicleId,
                        "min_limit" to minLimit,
                        "max_limit" to maxLimit,
                        "data_interval" to dataInterval,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "Action" to action
                    )
                )
                // A success flag with null data is also treated as an error, so Success always
                // holds a model.
                val model = if (response.isSuccess) response.data else null
                if (model == null) {
                    chartData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    return@launch
                }
                chartData.value = Result.Success(model)
            } catch (e: Exception) {
                e.printStackTrace()
                chartData.value = Result.Error(e)
            }
        }
    }
}
