/*
 * Fetches battery chart data for one vehicle and exposes it as a Result in batteryChart.
 * loadBatteryChart sends the id as a string under "vehicle_ids". It publishes Success only when
 * the response reports success and carries data, and Error in every other case.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.ChartBatteryUsage

class BatteryChartViewModel : BaseViewModel() {
    val batteryChart: MutableLiveData<Result<ChartBatteryUsage>> = MutableLiveData()
    fun loadBatteryChart(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getBatteryLevelChartData(
                    buildRequestObject(
                        Pair(
                            "vehicle_ids", vehicleId.toString()
                        )
                    )
                )

                // A response that reports success but has null data counts as a failure too, and
                // becomes an IllegalStateException carrying the response message.
                val result = if (response.isSuccess) response.data else null

                when {
                    result != null -> batteryChart.value =
                        Result.Success(result)
                    else -> batteryChart.value =
                        Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                // Exceptions from the request end up as Result.Error in batteryChart instead of
                // escaping the coroutine.
                e.printStackTrace()
                batteryChart.value =
                    Result.Error(e)
            }
        }
    }
}
