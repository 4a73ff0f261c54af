package welratec.trakzee.reports

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AddExpenseItem

/**
 * Always posts exactly one value to reportData: the server result, or Result.Error if building the
 * parts or the call throws.
 */
suspend fun BaseReportViewModel.getExpenseData(data: AddExpenseItem) {
    try {
        val fileBody: RequestBody?
        val userAttachmentName: RequestBody?
        if (!data.getFileAbsolutePath().equals("", ignoreCase = true)) {
            // The attachment parts are built only when a file path is set; otherwise both are sent
            // as null. The attachment name is the from-date formatted as yyyy-MM-dd, a slash, then
            // the file name.
            val attachmentPath =
                "${DateUtility.formatMillis("yyyy-MM-dd", data.getFromDate())}/${data.getFileName()}"
            userAttachmentName = attachmentPath.toRequestBody(MediaType.b("text/plain"))
            // This part carries the file name as text, not the file's bytes.
            fileBody = data.getFileName().toRequestBody(MediaType.b("text/plain"))
        } else {
            fileBody = null
            userAttachmentName = null
        }
        // Text fields go as text/plain multipart parts; ids, numbers and dates are passed as they
        // are.
        val description = data.getDescription().toRequestBody(MediaType.b("text/plain"))
        val objectId = data.getObjectId().toRequestBody(MediaType.b("text/plain"))
        val branchId = data.getBranchId().toRequestBody(MediaType.b("text/plain"))
        val companyId = data.getCompanyId().toRequestBody(MediaType.b("text/plain"))
        val referenceNumber =
            data.getReferenceNumber().toRequestBody(MediaType.b("text/plain"))
        val locationAddress =
            data.getLocationAddress().toRequestBody(MediaType.b("text/plain"))
        val subTypeName =
            data.getSubTypeName().toRequestBody(MediaType.b("text/plain"))
        val fuelSourceName =
            data.getFuelSourceName().toRequestBody(MediaType.b("text/plain"))
        // The arguments are positional, so their order must match the parameter order of
        // addExpense.
        val response = vtsService.saveExpense(
            "Open",
            data.getUserId(),
            data.getProjectId(),
            3,
            companyId,
            branchId,
            objectId,
            data.getCategoryId(),
            data.getTypeId(),
            data.getSubTypeId(),
            subTypeName,
            data.getAmount(),
            description,
            data.getFromDate(),
            data.getToDate(),
            data.getWorkHour(),
            data.getOdometer(),
            data.getFilledLiter(),
            data.getExpenseId(),
            referenceNumber,
            data.getFuelSourceId(),
            fuelSourceName,
            data.getFuelTypeId(),
            data.getExpenseJobId(),
            data.getJobAllocation(),
            locationAddress,
            fileBody,
            userAttachmentName,
            null
        ).toResult()
        reportData.o(response)
    } catch (e: Exception) {
        e.printStackTrace()
        reportData.o(Result.Error(e))
    }

}
