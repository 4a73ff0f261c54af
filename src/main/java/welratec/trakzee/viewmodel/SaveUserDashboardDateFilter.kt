/*
 * Saves a widget's chosen date range and filter to the server and reports the outcome on
 * fleetMaintenanceLiveData as Result.Success(true) or Result.Error. Only the response's success
 * flag and message are read.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result

internal suspend fun DashboardViewModel.saveUserDashboardDateFilter(
    widgetId: Int,
    startTime: Long,
    endTime: Long,
    selectedDatePosition: Int,
    widetFilter: Int
) {
    try {
        val requestObject = buildRequestObject(
            "widget_id" to widgetId,
            "start_date_time" to startTime,
            "end_date_time" to endTime,
            "date_filter_type" to selectedDatePosition,
            "filter_as_per" to widetFilter
        )
        val jsonObject = vtsService.saveUserDashboardDateFilter(requestObject)

        if (jsonObject.isSuccess) {
            fleetMaintenanceLiveData.value = Result.Success(true)
        } else {
            fleetMaintenanceLiveData.value = Result.Error(IllegalStateException(jsonObject.message))
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        fleetMaintenanceLiveData.value = Result.Error(exception)
    }
}
