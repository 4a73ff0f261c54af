/*
 * Loads the parent login status widget for the current vehicle over a date range and posts the
 * converted response to tripSummaryLiveData. Any exception is posted there as Result.Error.
 */
package welratec.trakzee.viewmodel

import java.util.Calendar
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

internal suspend fun DashboardViewModel.getParentLoginStatusWidgetData(
    filterType: Int,
    calFrom: Calendar,
    calTo: Calendar
) {
    try {
        // Unlike the other dashboard requests, this one carries no user, company or branch id.
        val requestObject = buildRequestObject(
            "filter_type" to filterType,
            "vehicle_id" to vehicleId,
            "from_date" to calFrom.timeInMillis,
            "to_date" to calTo.timeInMillis
        )

        val getParentInformationWidgetData = vtsService.getParentInformationWidgetData(requestObject)
        tripSummaryLiveData.value = getParentInformationWidgetData.toResult()
    } catch (exception: Exception) {
        exception.printStackTrace()
        tripSummaryLiveData.value=Result.Error(exception)
    }
}
