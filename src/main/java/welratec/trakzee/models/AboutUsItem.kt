/*
 * Holds about-us contact details from JSON; each text getter returns an empty string in place of
 * null, and showAboutUs defaults to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AboutUsItem : Serializable {
    @SerializedName("website")
    var website: String? = null
        get() = field ?: ""

    @SerializedName("email")
    var email: String? = null
        get() = field ?: ""

    @SerializedName("mobile_no")
    var mobileNo: String? = null
        get() = field ?: ""

    @SerializedName("show_about_us")
    var showAboutUs = false
}
