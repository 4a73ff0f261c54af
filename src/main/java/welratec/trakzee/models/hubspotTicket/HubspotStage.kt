/*
 * Holds HubspotStagesResult entries from a JSON results array, and is empty by default.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class HubspotStage(
    @SerializedName(value = "results")
    var results: ArrayList<HubspotStagesResult> = arrayListOf()
)
