/*
 * Gson-mapped model for one email's properties. When reading JSON, each field is filled from its
 * primary key or, where one is listed, from an alternate key, so two payload shapes (for example
 * hs_email_text or conversation_description) land in the same field. When writing JSON, Gson uses
 * the primary key.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson uses.
 * Keys missing from the JSON keep these defaults: empty strings, 0 for createdMillis and an empty
 * attachment list. If a primary key and its alternate both appear, the one read last wins.
 */
data class EmailDetailProperties(

    @SerializedName("hs_createdate")
    var hsCreatedate: String = "",
    @SerializedName("hs_attachment_ids")
    var hsAttachmentIds: String? = "",
    @SerializedName(value = "hs_email_from_email", alternate = ["sender_email"])
    var hsEmailSenderEmail: String = "",
    @SerializedName(value = "hs_email_from_firstname", alternate = ["sender_firstname"])
    var hsEmailSenderFirstname: String = "",
    @SerializedName(value = "hs_email_from_lastname")
    var hsEmailSenderLastname: String = "",
    @SerializedName("hs_email_subject")
    var hsEmailSubject: String = "",
    @SerializedName(value = "hs_email_text", alternate = ["conversation_description"])
    var hsEmailText: String = "",
    @SerializedName(value = "hs_email_to_email", alternate = ["to_email"])
    var hsEmailToEmail: String = "",
    @SerializedName(value = "hs_email_to_firstname", alternate = ["to_firstname"])
    var hsEmailToFirstname: String = "",
    @SerializedName(value = "hs_email_to_lastname")
    var hsEmailToLastname: String = "",
    @SerializedName("hs_lastmodifieddate")
    var hsLastmodifieddate: String = "",
    @SerializedName("hs_object_id")
    var hsObjectId: String = "",
    @SerializedName("hs_timestamp")
    var hsTimestamp: String = "",
    @SerializedName("hubspot_owner_id")
    var hubspotOwnerId: String = "",
    @SerializedName("created_millis")
    var createdMillis: Long = 0,
    @SerializedName("attachment")
    var hsAttachmentUrl: ArrayList<FileDetails> = arrayListOf()
)
