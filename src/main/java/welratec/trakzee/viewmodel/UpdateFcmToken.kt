/*
 * Sends the current FCM token, device id and app identifiers to the server for the session's user
 * and project. The request runs in viewModelScope, and exceptions are only printed.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.RequestParam

fun LoginViewModel.updateFcmToken() {
    viewModelScope.launch {
        try {
            val response = vtsService.updateFcmToken(
                RequestParam(
                    userId = sessionHelper.userId, projectId = sessionHelper.selectedProjectId, extraFilter = JsonObject().apply {
                        addProperty("package", "com.tracking.afaqyoman")
                        addProperty("imei_no", sessionHelper.getDeviceId())
                        addProperty("device_type", "android")
                        // This sends whatever token sessionHelper holds, which may be the
                        // "FCM_ISSUE" placeholder written by doLogin or authenticateOtp.
                        addProperty("fcm_key", sessionHelper.getFcmToken())
                        addProperty("app_version", "2.92.2")
                    }
                )
            )
            response.isSuccess
            response.data.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
