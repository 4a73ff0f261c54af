/*
 * Publishes a recording the caller already holds as a successful report, with no service call, by
 * wrapping item.recording in ReportResponseWrapper.
 */
package welratec.trakzee.reports

import welratec.trakzee.base.Result
import welratec.trakzee.models.RecordingSummaryItem

fun BaseReportViewModel.getRecordingDetails(item: RecordingSummaryItem) {
    try {
        val response = ReportResponseWrapper(
            data = item.recording
        )
        reportData.value = Result.Success(response)
    } catch (e: Exception) {
        e.printStackTrace()
        reportData.value = Result.Error(e)
    }
}
