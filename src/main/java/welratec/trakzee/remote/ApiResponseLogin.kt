package welratec.trakzee.remote

import com.google.gson.annotations.SerializedName

/**
 * The answer of doLogin and authenticateOTPV2. status is SUCCESS, BLOCK or UPDATE; on SUCCESS the
 * message carries the session token and language the user's language code, on BLOCK and UPDATE
 * title, message and the button texts fill the dialog shown instead of the login.
 */
class ApiResponseLogin<T> {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: T? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("exit_text")
    var exitBtnText: String? = null

    @SerializedName("updatetext")
    var updateBtnText: String? = null
}
