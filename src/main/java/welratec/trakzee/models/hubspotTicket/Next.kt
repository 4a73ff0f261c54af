/*
 * Holds the "after" cursor for paging, "-1" when the key is absent.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Next(
    @SerializedName("after")
    val after: String = "-1"
)
    : Serializable
