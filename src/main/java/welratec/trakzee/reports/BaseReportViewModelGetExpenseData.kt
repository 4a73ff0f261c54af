/*
 * Submits one expense through vtsService.saveExpense and publishes the outcome on reportData.
 * String fields are wrapped as plain-text request bodies, while numeric and id fields go through
 * unchanged. The two attachment parts are built only when the item has a file path. A failure
 * anywhere, including while building the bodies, ends as Result.Error.
 */
package welratec.trakzee.reports

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AddExpenseItem

/**
 * Each call replaces reportData with this save's result, success or error.
 */
suspend fun BaseReportViewModel.getExpenseData(data: AddExpenseItem) {
    try {
        val fileBody: RequestBody?
        val userAttachmentName: RequestBody?
        if (!data.fileAbsolutePath.equals("", ignoreCase = true)) {
            // The attachment path is the fromDate formatted as yyyy-MM-dd, a slash, then the file
            // name, for example "<yyyy-MM-dd>/receipt.jpg".
            val attachmentPath =
                "${DateUtility.formatMillis("yyyy-MM-dd", data.fromDate)}/${data.fileName}"
            userAttachmentName = attachmentPath.toRequestBody("text/plain".toMediaType())
            // This part is built from the file name string, not from the contents at
            // fileAbsolutePath.
            fileBody = data.fileName.toRequestBody("text/plain".toMediaType())
        } else {
            // With an empty path, both attachment parts are passed to the service as null.
            fileBody = null
            userAttachmentName = null
        }
        val description = data.description.toRequestBody("text/plain".toMediaType())
        val objectId = data.objectId.toRequestBody("text/plain".toMediaType())
        val branchId = data.branchId.toRequestBody("text/plain".toMediaType())
        val companyId = data.companyId.toRequestBody("text/plain".toMediaType())
        val referenceNumber =
            data.referenceNumber.toRequestBody("text/plain".toMediaType())
        val locationAddress =
            data.locationAddress.toRequestBody("text/plain".toMediaType())
        val subTypeName =
            data.subTypeName.toRequestBody("text/plain".toMediaType())
        val fuelSourceName =
            data.fuelSourceName.toRequestBody("text/plain".toMediaType())
        // Arguments are positional, so their order must match the saveExpense parameter list
        // exactly.
        val response = vtsService.saveExpense(
            "Open",
            data.userId,
            data.projectId,
            3,
            companyId,
            branchId,
            objectId,
            data.categoryId,
            data.typeId,
            data.subTypeId,
            subTypeName,
            data.amount,
            description,
            data.fromDate,
            data.toDate,
            data.workHour,
            data.odometer,
            data.filledLiter,
            data.expenseId,
            referenceNumber,
            data.fuelSourceId,
            fuelSourceName,
            data.fuelTypeId,
            data.expenseJobId,
            data.jobAllocation,
            locationAddress,
            fileBody,
            userAttachmentName,
            null
        ).toReportResult()
        reportData.value = response
    } catch (e: Exception) {
        // The exception is logged and then turned into an error result rather than rethrown.
        e.printStackTrace()
        reportData.value = Result.Error(e)
    }

}
