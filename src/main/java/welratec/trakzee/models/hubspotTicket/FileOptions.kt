/*
 * Carries a single access setting under the JSON key access.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class FileOptions(
    @SerializedName(value = "access")
    val access: String
)
