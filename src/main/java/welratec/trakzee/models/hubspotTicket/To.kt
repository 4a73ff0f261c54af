/*
 * Wraps one numeric id, which defaults to 0, in a Serializable holder.
 */
package welratec.trakzee.models.hubspotTicket

import java.io.Serializable

data class To(
    var id: Long = 0,
) : Serializable
