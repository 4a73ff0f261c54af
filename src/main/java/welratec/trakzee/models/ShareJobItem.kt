/*
 * Gson-mapped share link with email, SMS and chat status text; missing keys leave empty strings,
 * not null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareJobItem : Serializable {
    @SerializedName("link")
    var link: String = ""

    @SerializedName("email_status")
    var emailStatus: String = ""

    @SerializedName("sms_status")
    var smsStatus: String = ""

    @SerializedName("chat_status")
    var chatStatus: String = ""
}
