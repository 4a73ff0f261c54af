/*
 * Holds a ticket's state and closed flag, both read as strings.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("ticketState")
    var ticketState: String? = null,

    @SerializedName("isClosed")
    var isClosed: String? = null
)
