/*
 * Wraps the next-page cursor and defaults it to a Next whose after is "-1".
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Paging(
    @SerializedName("next")
    val next: Next = Next()

)
    : Serializable
