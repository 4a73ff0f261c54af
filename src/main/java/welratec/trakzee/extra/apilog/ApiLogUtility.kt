/*
 * Builds one ApiLogItem per call from the current time, the session's user and project ids, the
 * app id and version, and the device maker, model and SDK level. It then inserts the item into the
 * Room database on an IO coroutine, but only while the system clock is at or before a fixed
 * cutoff. Past that cutoff the item is built and then dropped.
 */
package welratec.trakzee.extra.apilog

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.BuildConfig
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.apilog.ApiLogItem

class ApiLogUtility {
    companion object {

        /**
         * Only url reaches the stored row; request, response and fromRetrofit are never read.
         */
        fun addLogData(url: String, request: String = "", response: String = "",
                       fromRetrofit: Boolean = true) {
            val log = ApiLogItem()
            Calendar.getInstance().apply {
                log.apply {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val time = simpleDateFormat.format(timeInMillis)
                    log.requestUrl = url
                    log.timestamp = timeInMillis
                    log.requestBody = time //Use to save time
                    log.duration = SessionHelper.getInstance(VTSApplication.getInstance()).userId
                    log.errorCode = SessionHelper.getInstance(VTSApplication.getInstance()).selectedProjectId
                    log.responseBody = BuildConfig.APPLICATION_ID
                    log.errorMessage = BuildConfig.VERSION_NAME
                    log.apiName = Build.MANUFACTURER
                    log.endpoint = Build.MODEL
                    log.retryCount = Build.VERSION.SDK_INT
                     if(System. currentTimeMillis() <= 1625509799000) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try{
                                // Any insert failure is printed and swallowed, so the caller never
                                // learns of it. The CoroutineScope is not kept, so nothing here
                                // can cancel the launch.
                                AppDatabase.getDatabase(VTSApplication.getInstance()).apiLogDao().insert(log)
                            }catch (e : Exception){e.printStackTrace()}
                        }
                     }
                }
            }
        }
    }
}
