/*
 * Searches tickets for one company created between a fixed start and now, newest first, and posts
 * the raw response to addReplyResult. The filter group, sort and the list of properties to return
 * are built into one TicketSearchRequest, which is then sent to vtsServiceTicket. addReplyResult
 * is cleared to null after every outcome, so observers see one Success or Error and then null.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result
import welratec.trakzee.models.hubspotTicket.Filter
import welratec.trakzee.models.hubspotTicket.FilterGroup
import welratec.trakzee.models.hubspotTicket.Sort
import welratec.trakzee.models.hubspotTicket.TicketSearchRequest

internal suspend fun HubspotTicketViewModel.getOpenTicketCountRequest(companyId: Long) {
    try {
        // Fixed lower bound of the createdate range; the upper bound is the current time when the
        // request is built.
        val ticketCreatedMin: Long = 1579514400000
        // Both filters sit in one group: the company association must equal companyId, and
        // createdate must lie in the range.
        val filterGroups = FilterGroup(listOf(
            Filter(
                "associations.company", "EQ",
                companyId.toString()
            ),
            Filter(
                "createdate",
                "BETWEEN",
                ticketCreatedMin.toString(),
                System.currentTimeMillis().toString()
            )
        ))
        // openTickets, a field of the view model, is passed as the request's last argument.
        val ticketSearchRequest = TicketSearchRequest(
            listOf(filterGroups), listOf(
                Sort(
                    "createdate",
                    "DESCENDING"
                )
            ), listOf(
                "last_ticket_activity",
                "ticket_stage",
                "subject",
                "hs_pipeline",
                "createdate",
                "id",
                "last_reply_date",
                "hs_pipeline_stage",
                "hs_lastcontacted",
                "status",
                "hs_ticket_priority",
                "content"
            ), openTickets
        )
        val response = vtsServiceTicket.searchTickets(ticketSearchRequest)
        addReplyResult.value = Result.Success(response)
    } catch (e: Exception) {
        e.printStackTrace()
        addReplyResult.value = Result.Error(IllegalStateException(e))
    }
    // Runs after both the success and the error paths, so a result is never left set for a later
    // observer.
    addReplyResult.value = null
}
