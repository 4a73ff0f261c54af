/*
 * Requests today's job summary filtered by town, zone, ward and status, and publishes the
 * converted response, or the caught exception, on reportData.
 */
package welratec.trakzee.reports

import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult

suspend fun BaseReportViewModel.todaysJobSummary(
    statusID: String,
    townId: String,
    zoneId: String,
    wardId: String
) {
    try {
        // A blank status becomes 0 and "2" becomes 2; a non-numeric value throws
        // NumberFormatException, which the catch turns into Result.Error.
        val statusFilter = if (statusID.isNotBlank()) statusID.toInt() else 0
        val response = vtsService.getTodaysJobSummary(
            buildRequestObject(
                "town_id" to townId,
                "zone_id" to zoneId,
                "ward_id" to wardId,
                "status_filter" to statusFilter
            )
        )
        reportData.value = response.toReportResult()
    } catch (e: Exception) {
        e.printStackTrace()
        reportData.value = Result.Error(e)
    }
}
