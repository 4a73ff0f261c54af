/*
 * Submits the entered OTP with the device id to vtsService. It clears the first-time-login flag
 * only on success and reports the outcome, or the server message, through otpVerificationData.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.Result

fun LoginViewModel.performOtpVerification(otp: Int) {
    viewModelScope.launch {
        try {
            val response = vtsService.authenticateOTP(
                buildRequestObject(
                    "otp" to otp,
                    "uu_id" to sessionHelper.getDeviceId()
                )
            )
            if (response.isSuccess) {
                // Clearing the flag changes later login requests, which send isFirstTimeLogin and
                // use it for showPinSetupDialog.
                sessionHelper.setFirstTimeLogin(false)
                otpVerificationData.value = Result.Success(true)
            } else {
                otpVerificationData.value = Result.Error(IllegalStateException(response.message ?: ""))
            }
        } catch (e: Exception) {
            otpVerificationData.value = Result.Error(e)
        }
    }
}
