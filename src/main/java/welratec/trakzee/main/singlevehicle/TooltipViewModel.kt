package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.requestParamFilter
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime

class TooltipViewModel : BaseViewModel() {

    fun getTimeLineChartData(
        vehicleId: String,
        status: String,
        calFrom: Calendar,
        calTo: Calendar,
        sensorId: String
    ) {
        // Runs on the main dispatcher, so setting value is allowed here. Overlapping calls each
        // post their own result, and the last one to finish wins.
        viewModelScope.launch {
            // Fetch data
            // Update LiveData with the result after fetching
            try {
                val data = timeLineChartData
                data.value =
                    vtsService.fetchTimelineChartData(
                        buildRequestObject(
                            "user_id" to sessionHelper.getUserId(),
                            "vehicle_id" to vehicleId,
                            "status" to status,
                            "from_date_time" to formatDateTime(calFrom.timeInMillis),
                            "to_date_time" to formatDateTime(calTo.timeInMillis),
                            "sensor_id" to sensorId,
                            "new_call" to requestParamFilter.isNewCall()
                        )
                    ).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                timeLineChartData.value = Result.Error(e)
            }
        }
    }

    /**
     * The single id is sent under the plural "vehicle_ids" key, and the result is posted to
     * tooltipConfig.
     */
    fun getTimeLineSensorData(vehicleId: String, ) {
        viewModelScope.launch {
            // Fetch data
            // Update LiveData with the result after fetching
            try {
                val data = tooltipConfig
                data.value =
                    vtsService.getTimelineSensorData(
                        buildRequestObject(
                            "vehicle_ids" to vehicleId
                        )
                    ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                tooltipConfig.value = Result.Error(e)
            }
        }
    }
}
