/*
 * Bundles request properties with an association list into one body.
 */
package welratec.trakzee.models.hubspotTicket

import java.io.Serializable

data class TicketRequest(
    var properties: TicketPropertiesRequest = TicketPropertiesRequest(),
    var associations: ArrayList<Association> = ArrayList()
) : Serializable
