/*
 * Gson-mapped pair of otp_id and otp; absent keys leave 0 and an empty string.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendOtpToUserModel(
    @SerializedName("otp_id")
    @Expose
    val otpId: Int = 0,
    @SerializedName("otp")
    @Expose
    val otp: String = "",
)
