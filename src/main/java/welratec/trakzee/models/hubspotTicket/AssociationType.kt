/*
 * Describes one association type, which defaults to category HUBSPOT_DEFINED with type id 26.
 */
package welratec.trakzee.models.hubspotTicket

import java.io.Serializable

data class AssociationType(
    var associationCategory: String = "HUBSPOT_DEFINED",
    var associationTypeId: Int = 26
) :Serializable
