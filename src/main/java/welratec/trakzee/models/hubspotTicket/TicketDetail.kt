/*
 * Mutable Gson model of a single ticket with the same fields as Ticket plus an associations
 * object, each defaulting to an empty value.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

/**
 * Unlike Ticket, it is not Serializable and its fields are vars, so they can be reassigned after
 * parsing.
 */
data class TicketDetail(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("properties")
    var properties: TicketProperties = TicketProperties(),

    @SerializedName("createdAt")
    var createdAt: String = "",

    @SerializedName("updatedAt")
    var updatedAt: String = "",

    @SerializedName("archived")
    var archived: Boolean = false,

    @SerializedName("associations")
    var associations: Associations = Associations()
)
