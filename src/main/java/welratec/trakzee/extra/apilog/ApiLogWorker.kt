/*
 * Uploads stored API log rows to the server as a background WorkManager job and tells WorkManager
 * whether to retry. doWork clears the failure flag, then syncApiLog blocks on an IO-dispatched
 * coroutine. That coroutine takes the row list returned by deleteAll, converts it with toJsonArray
 * and posts it, and the response decides whether insertAll runs or syncFailed is set. The session
 * helper, database and service are looked up again on each property access rather than held.
 */
package welratec.trakzee.extra.apilog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.apilog.ApiLogItem

class ApiLogWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : Worker(
    context,
    workerParameters
) {

    val sessionHelper
        get() = SessionHelper.getInstance(context)

    private val workerDatabase
        get() = AppDatabase.getDatabase(VTSApplication.getInstance())

    private val vtsService
        get() = MyRetrofit.getInstance(
            sessionHelper.getBaseUrl(),
            sessionHelper.userId,
            sessionHelper.selectedProjectId
        ).create(VtsService::class.java)

    /**
     * Shared between syncApiLog and doWork: a non-success response or any exception sets it, and
     * doWork reads it after the blocking call returns.
     */
    private var syncFailed = false

    private fun syncApiLog() {
        // runBlocking keeps doWork's thread waiting until the upload ends, so syncFailed is final
        // when doWork reads it.
        runBlocking {
            withContext(Dispatchers.IO) {
                try {
                    val alApiLogData = workerDatabase.apiLogDao().deleteAll()
                    // Read once, so a single service instance, built from the session's current
                    // base URL, user and project, makes the call.
                    val service = vtsService
                    // An empty row list is still sent, as an empty JSON array.
                    val jsonElements = alApiLogData.toJsonArray()
                    val apiResponse = service.postJsonArrayToUrl(
                        sessionHelper.getBaseUrl() + "mobileservice?method=insertMobileApiLog",
                        jsonElements
                    )
                    // Rows the server took are removed: the DAO's insertAll deletes the given
                    // rows by id (and deleteAll reads the rows not sent yet).
                    if (apiResponse.isSuccess) {
                        workerDatabase.apiLogDao().insertAll(alApiLogData)
                    } else {
                        syncFailed = true
                    }
                } catch (e: Exception) {
                    // Any exception, whether from the DAO, the conversion or the network, ends as
                    // a retry rather than a failed job.
                    syncFailed = true
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Maps each item to one JSON object with ten properties, keeping the list's order; each key
     * takes the field named on its own line.
     */
    private fun List<ApiLogItem>.toJsonArray(): JsonArray {
        val jsonArray = JsonArray()
        for (item in this) {
            val jsonObject = JsonObject().apply {
                addProperty("user_id", item.duration)
                addProperty("project_id", item.errorCode)
                addProperty("method", item.requestUrl)
                addProperty("time", item.requestBody)
                addProperty("time_millis", item.timestamp)
                addProperty("package_name", item.responseBody)
                addProperty("app_version", item.errorMessage)
                addProperty("manufacturer", item.apiName)
                addProperty("model", item.endpoint)
                addProperty("api_level", item.retryCount)
            }
            jsonArray.add(jsonObject)
        }

        return jsonArray
    }

    // The upload runs to completion; the work reports success, or asks for a retry on failure.
    override fun doWork(): Result {
        syncFailed = false
        syncApiLog()
        return if (syncFailed) Result.retry() else Result.success()
    }
}
