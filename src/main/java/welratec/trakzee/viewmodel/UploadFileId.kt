/*
 * Uploads a file as a private multipart part and returns the id the service assigns. The outcome
 * is also posted to folderResult. Every failure path returns "0" instead of null, so callers can
 * always use the result as an id string.
 */
package welratec.trakzee.viewmodel

import java.io.File
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import welratec.trakzee.base.Result
import welratec.trakzee.models.hubspotTicket.FileOptions

internal suspend fun HubspotTicketViewModel.uploadFileId(file: File?, folderId: String?): String? {
    try {
        // A missing file is reported as an Error with an empty message, and no request is sent.
        if (file == null) {
            folderResult.value = Result.Error(IllegalStateException(""))
            return "0"
        }
        val requestFile: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The form field is named "file" and carries the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val fileOptions = FileOptions("PRIVATE")
        // A fixed folder id is used when folderId is null.
        val response = vtsServiceTicket.uploadFile(body, fileOptions, folderId ?: "146395360839")
        return if (response.has("id")) {
            folderResult.value = Result.Success(response)
            response.get("id").asString
        } else {
            folderResult.value = Result.Error(IllegalStateException(""))
            "0"
        }
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate; otherwise the Exception catch below
        // would turn it into an Error result.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        folderResult.value = Result.Error(IllegalStateException(e))
        return "0"
    }
}
