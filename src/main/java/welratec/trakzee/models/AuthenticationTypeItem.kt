/*
 * Holds an authentication reply parsed by Gson from snake_case keys. Every constructor parameter
 * has a default, so Kotlin emits a no-argument constructor, and any key missing from the JSON
 * keeps its default here.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthenticationTypeItem(
    @SerializedName(value = "RESULT", alternate = ["result"])
    val result: String = "",
    @SerializedName("verify_otp")
    val isVerifyOtp: Boolean = true,
    @SerializedName("otp_length")
    val otpLength: Int = 4,
    @SerializedName("authentication_via")
    val authenticationVia: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("updatetext")
    val updateBtnText: String = "",
    @SerializedName("exit_text")
    val exitBtnText: String = "",
    @SerializedName("user_id")
    val userId: Int = 0

) : Serializable
