/*
 * Searches one company's tickets in pipeline "0", newest first, and updates the view model's
 * ticket counters from the response. closedTickets takes the response total. openTickets is then
 * replaced with the paging cursor. The response goes to openTicketCountData, which is cleared to
 * null afterwards.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result
import welratec.trakzee.models.hubspotTicket.Filter
import welratec.trakzee.models.hubspotTicket.FilterGroup
import welratec.trakzee.models.hubspotTicket.Sort
import welratec.trakzee.models.hubspotTicket.TicketSearchRequest

internal suspend fun HubspotTicketViewModel.searchTicketsForCompanyRequest(companyId: Long) {
    try {
        val filterGroups = FilterGroup(listOf(
            Filter(
                "associations.company", "EQ",
                companyId.toString()
            ),
            Filter(
                "hs_pipeline",
                "EQ",
                "0"
            )
        ))
        val ticketSearchRequest = TicketSearchRequest(
            listOf(filterGroups),
            listOf(Sort("createdate", "DESCENDING")),
            listOf(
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
            ),
            openTickets
        )
        val response = vtsServiceTicket.searchTicketRecords(ticketSearchRequest)
        closedTickets = response.total
        // This check must come before the next line overwrites openTickets. For example, on a
        // first call with openTickets at 0, loadOpenTicketCount runs. openTickets then becomes,
        // say, 10 from a cursor of "10". A later call sends 10 in its request and skips the count
        // load.
        if (openTickets == 0)
            loadOpenTicketCount(companyId)
        // A cursor that is not numeric makes toInt throw, so the failure is posted as an Error
        // instead of a Success.
        openTickets = response.paging.next.after.toInt()
        openTicketCountData.value = Result.Success(response)
    } catch (e: Exception) {
        e.printStackTrace()
        // The exception is wrapped in an IllegalStateException before it is posted.
        openTicketCountData.value = Result.Error(IllegalStateException(e))
    }
    openTicketCountData.value = null
}
