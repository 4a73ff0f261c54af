/*
 * One past share of a job: email, SMS and social-media send flags, when it happened, and the phone
 * and email used.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareJobHistoryItem: Serializable {
    /**
     * These status keys are read as booleans, unlike the string statuses in ShareJobItem.
     */
    @SerializedName("email_status")
    var isEmail: Boolean = false
    @SerializedName("sms_status")
    var isSms: Boolean = false

    @SerializedName("social_media_status")
    var socialMediaStatus: Boolean = false

    @SerializedName("datetime")
    var date: String = ""
    @SerializedName("mobile_number")
    var mobile: String = ""
    @SerializedName("email")
    var email: String = ""
}
