/*
 * Fetches average-driving-time widget data for the dashboard's current company, branch and vehicle
 * over a date range, and posts it to vehicleSummaryData. As a suspend extension it uses the view
 * model's service, session and LiveData, and it sets LiveData values directly, so it must run on
 * the main thread.
 */
package welratec.trakzee.viewmodel

import java.util.Calendar
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

internal suspend fun DashboardViewModel.getAverageDrivingTimeData(
    calFrom: Calendar,
    calTo: Calendar
) {
    try {
        val requestObject = buildRequestObject(
            "user_id" to sessionHelper.userId,
            "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
            "to_date_time" to DateUtility.formatIsoDateTime(calTo),
            "company_id" to companyId,
            "branch_id" to branchId,
            "vehicle_id" to vehicleId
        )
        val jsonObject = vtsService.getAverageDrivingWidgetData(requestObject)
        // A success response with null data falls through to the Error below. The return keeps
        // that Error from overwriting the Success.
        if (jsonObject.isSuccess) {
            jsonObject.data?.let {
                vehicleSummaryData.value = Result.Success(it)
                return
            }
        }
        vehicleSummaryData.value = Result.Error(IllegalStateException(jsonObject.message))
    } catch (exception: Exception) {
        exception.printStackTrace()
        vehicleSummaryData.value = Result.Error(exception)
    }
}
