/*
 * Runs as a WorkManager job that fetches the user's vehicle type icons and saves them as marker
 * icons. doWork sends a request built from the session's user, project and SubAction values; when
 * the response reports success with data, setIcon turns each icon into Base64, reusing
 * VTSApplication's bitmap cache where it can, and inserts the list through the Room marker DAO
 * before the session is flagged as having markers. The job reports success whatever happens, so
 * WorkManager does not retry it.
 */
package welratec.trakzee.extra

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import welratec.trakzee.extension.loadBitmapFromUrl
import welratec.trakzee.extension.toBase64String
import welratec.trakzee.models.IconItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.markericon.MarkerIcon

/**
 * Fetches the user's vehicle type icons and stores them as marker icons in the database and in
 * VTSApplication's bitmap cache.
 */
class MarkerWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * Uses the application instance, not the worker's context, to open the database.
     */
    private fun getDatabase(): AppDatabase {
        return AppDatabase.getDatabase(VTSApplication.getInstance())
    }

    private val workerContext: Context = context
    /**
     * A getter, so each access calls SessionHelper.getInstance again.
     */
    val sessionHelper get() = SessionHelper.getInstance(workerContext)

    private fun createVtsService(): VtsService {
        return MyRetrofit.getInstance(
            sessionHelper.getBaseUrl(),
            sessionHelper.userId,
            sessionHelper.selectedProjectId
        ).create(VtsService::class.java)
    }

    private fun syncMarkerIcons() {
        // Blocks until the request completes, so doWork waits for it. Exceptions are printed and
        // dropped.
        runBlocking(Dispatchers.IO) {
            try {
                // No extra pairs are passed, so the body holds only user_id, project_id and
                // SubAction.
                val response = createVtsService().setUserWiseVehicleTypeIcon(buildRequestParams())
                // isSuccess is read from the API body; a false flag or null data leaves the marker
                // flag unset.
                if (response.isSuccess) response.data?.let {
                    setIcon(it)
                    sessionHelper.setIsMarkerAdded(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun doWork(): Result {
        syncMarkerIcons()
        return Result.success()
    }

    /**
     * Creates the base request params plus the given key/value pairs
     * @param requestParams pairs of key and value
     * @return JsonObject
     */
    fun buildRequestParams(vararg requestParams: Pair<String, Any>): JsonObject {
        return JsonObject().apply {
            addProperty("user_id", sessionHelper.userId)
            addProperty("project_id", sessionHelper.selectedProjectId)
            addProperty("SubAction", sessionHelper.getSubAction())
            requestParams.forEach { requestParam ->
                val value = requestParam.second.toString()
                // Numbers and booleans go through their string form and back, so Pair("limit", 10)
                // is added as the number 10; JsonArray is matched before the wider JsonElement
                // case, and any other type, such as a String, is added as its toString().
                when (requestParam.second) {
                    is Int -> addProperty(requestParam.first, value.toInt())
                    is Long -> addProperty(requestParam.first, value.toLong())
                    is Float -> addProperty(requestParam.first, value.toFloat())
                    is Double -> addProperty(requestParam.first, value.toDouble())
                    is Boolean -> addProperty(requestParam.first, value.toBoolean())
                    is JsonArray -> add(requestParam.first, requestParam.second as JsonArray)
                    is JsonElement -> add(requestParam.first, requestParam.second as JsonElement)
                    else -> addProperty(requestParam.first, value)
                }
            }
        }
    }

    /**
     * Stores the given icons as marker icons, loading the ones not cached yet
     */
    suspend fun setIcon (iconList: ArrayList<IconItem>) {
        val markerList = ArrayList<MarkerIcon>()
        for (i in iconList) {
            // Only uncached keys are fetched; onError is empty, so a failed load adds nothing to
            // the list or the cache.
            if (VTSApplication.getBitmap(i.key) == null) {
                    applicationContext.loadBitmapFromUrl(
                        i.iconItem,
                        onSuccess = { bitmap ->
                            VTSApplication.putBitmap(i.key, bitmap)
                            markerList.add(MarkerIcon(name = i.key, data = bitmap?.toBase64String()))
                        }, onError = {}, type = i.key)
            } else markerList.add(MarkerIcon(name = i.key, data = VTSApplication.getBitmap(i.key)?.toBase64String()))
        }
        getDatabase().markerDao().insertAll(markerList)
    }

}
