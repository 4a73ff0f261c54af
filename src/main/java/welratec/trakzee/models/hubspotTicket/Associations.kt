/*
 * Holds the emails association, which Gson reads and writes under the JSON key emails.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class Associations(
    @SerializedName("emails") var emails: Emails = Emails()
)
