/*
 * Immutable Gson model of one ticket: an id, nested properties, creation and update timestamps
 * kept as strings, and an archived flag.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of a ticket also writes TicketProperties, which must itself be serializable
 * or writing throws.
 */
data class Ticket(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("properties")
    val properties: TicketProperties = TicketProperties(),

    @SerializedName("createdAt")
    val createdAt: String = "",

    @SerializedName("updatedAt")
    val updatedAt: String = "",

    @SerializedName("archived")
    val archived: Boolean = false
) : Serializable
