/*
 * Pairs one association target with its list of association types, and is serializable.
 */
package welratec.trakzee.models.hubspotTicket

import java.io.Serializable

data class Association(
    var to: To = To(),
    var types: List<AssociationType> = arrayListOf()
) :Serializable
