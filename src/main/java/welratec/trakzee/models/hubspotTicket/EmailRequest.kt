/*
 * Wraps one set of email properties under the single JSON key properties.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class EmailRequest(

    @SerializedName(value = "properties")
    val properties: EmailProperties
)
