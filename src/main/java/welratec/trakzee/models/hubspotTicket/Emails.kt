/*
 * Holds Results entries read from a JSON results array, and is an empty list by default.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class Emails(
    @SerializedName(value = "results")
    var results: ArrayList<Results> = arrayListOf()
)
