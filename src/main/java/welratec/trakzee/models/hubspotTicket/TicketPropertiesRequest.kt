/*
 * Carries the fields sent when creating a ticket, with preset pipeline, stage and priority values
 * a caller may overwrite.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketPropertiesRequest(
    @SerializedName("hs_pipeline") var hsPipeline: String = "0",
    @SerializedName("hs_pipeline_stage") var hsPipelineStage: String = "42194583",
    @SerializedName("hs_ticket_priority") var hsTicketPriority: String = "LOW",
    var subject: String = "",
    var content: String = ""
) : Serializable
