/*
 * Holds a ticket search body that Gson writes as JSON, with filter groups, sorts, requested
 * property names and paging fields.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

/**
 * If after and limit are omitted, the search starts at 0 and asks for 100 results.
 */
data class TicketSearchRequest(
    @SerializedName("filterGroups")
    val filterGroups: List<FilterGroup>,

    @SerializedName("sorts")
    val sorts: List<Sort>,

    @SerializedName("properties")
    val properties: List<String>,

    @SerializedName("after")
    val after: Int = 0,

    @SerializedName("limit")
    val limit: Int = 100
)
