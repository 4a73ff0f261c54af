/*
 * Holds the properties of one email record, mapped through Gson to JSON keys that carry an hs_
 * prefix.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

/**
 * Only timestamp has a default, an empty string, so every other field must be passed when the
 * object is built in Kotlin.
 */
data class EmailProperties(

    @SerializedName(value = "hs_timestamp")
    val timestamp: String = "",

    @SerializedName(value = "hs_email_direction")
    val emailDirection: String,

    @SerializedName(value = "hs_email_status")
    val emailStatus: String,

    @SerializedName(value = "hs_email_subject")
    val emailSubject: String,

    @SerializedName(value = "hs_email_text")
    val emailText: String,

    @SerializedName(value = "hs_attachment_ids")
    val hsAttachmentIds: String,

    @SerializedName(value = "hs_email_headers")
    val hsEmailHeaders: String
)
