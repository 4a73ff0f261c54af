/*
 * Turns API wrapper responses into Result values. Success with non-null data gives Success, while
 * success with null data, or any failure, gives Error. On failure a null or empty message gives a
 * plain Exception and any other message gives an IllegalStateException.
 */
package welratec.trakzee.base

import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.ReportApiWrapper
import welratec.trakzee.reports.ReportResponseWrapper

fun <T : Any> ApiResponse<out T?>.toResult(): Result<T> = if (isSuccess) {
    data?.let { Result.Success(it) } ?: Result.Error(IllegalStateException(messageOrEmpty))
} else {
    if (messageOrEmpty.isNullOrEmpty())
        Result.Error(Exception(messageOrEmpty))
    else
        Result.Error(IllegalStateException(messageOrEmpty))
}
/**
 * Uses the same mapping as toResult but wraps the untyped data in a ReportResponseWrapper.
 */
fun ApiResponse<*>.toReportResult(): Result<ReportResponseWrapper> =
    if (isSuccess)
        data?.let { Result.Success(ReportResponseWrapper(it)) }
            ?: Result.Error(IllegalStateException(messageOrEmpty))
    else
        if (messageOrEmpty.isNullOrEmpty())
            Result.Error(Exception(messageOrEmpty))
        else
            Result.Error(IllegalStateException(messageOrEmpty))

fun ReportApiWrapper<*>.toReportApiResult(): Result<ReportResponseWrapper> = if (isSuccess) {
    // Here the payload sits one level deeper, at data.data, and a null there still yields an Error
    // carrying message.
    data.data?.let { Result.Success(ReportResponseWrapper(it)) } ?: Result.Error(IllegalStateException(message))
} else {
    if (message.isEmpty())
        Result.Error(Exception(message))
    else
        Result.Error(IllegalStateException(message))
}
