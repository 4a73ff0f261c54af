/*
 * Groups a list of Filter conditions under the JSON key filters.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class FilterGroup(
    @SerializedName(value = "filters")
    val filters: List<Filter>
)
