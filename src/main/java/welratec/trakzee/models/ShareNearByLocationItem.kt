/*
 * Carries only email and SMS status text from JSON; missing keys leave empty strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareNearByLocationItem : Serializable {
    @SerializedName("email_status")
    var emailStatus: String = ""

    @SerializedName("sms_status")
    var smsStatus: String = ""

}
