/*
 * Holds one ticket's fields as read through Gson. Each @SerializedName names the JSON key, and
 * alternate lets a property fill from either of two key names when parsing, while writing always
 * uses the primary key.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor Gson can use, and keys
 * missing from the JSON keep these defaults, such as author and assignTo staying "--". Only the
 * trailing fields are var.
 */
data class TicketProperties(
    @SerializedName("createdate") val createDate: String = "",
    @SerializedName("hs_lastcontacted") val lastContacted: String = "",
    @SerializedName("hs_lastmodifieddate") val lastModifiedDate: String = "",
    @SerializedName(value = "hs_object_id", alternate = ["crm_ticket_id"]) val objectId: String = "",
    @SerializedName("hs_pipeline") val pipeline: String = "",
    @SerializedName("hs_pipeline_stage") val pipelineStage: String = "",
    @SerializedName(
        value = "hs_ticket_priority", alternate = ["crm_ticket_priority"]
    ) val ticketPriority: String = "",

    @SerializedName("last_reply_date") val lastReplyDate: String = "",
    @SerializedName(value = "subject", alternate = ["problem_overview"]) val subject: String? = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("create_date_millis") var createDateMillis: Long = 0,
    @SerializedName("last_modified_millis") var lastModifiedMillis: Long = 0,
    @SerializedName("crm_ticket_status") var status: String = "",
    @SerializedName("author") var author: String = "--",
    @SerializedName("assignTo") var assignTo: String = "--",
    @SerializedName("is_closable") var isClosable: Boolean = false
) : Serializable
