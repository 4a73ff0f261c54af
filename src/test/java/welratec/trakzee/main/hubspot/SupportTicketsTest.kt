package welratec.trakzee.main.hubspot

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TicketAdapter
import welratec.trakzee.reports.ReportTestSupport

/** The support screen's ticket tab lists the tickets of the user's company from the ticket service. */
@RunWith(AppTestRunner::class)
class SupportTicketsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheCompanysTickets() {
        // demo is a company user (level 3), for whom login fetches no HubSpot id: its company's id
        // in the ticket service is 11.
        ReportTestSupport.session.setHubspotId(11)
        val controller = Robolectric.buildActivity(SupportMainActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        var adapter: TicketAdapter? = null
        ReportTestSupport.settle {
            val tickets = screen.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().firstOrNull()
            adapter = tickets?.takeIf { it.view != null }?.binding?.recyclerView?.adapter as TicketAdapter?
            (adapter?.itemCount ?: 0) > 0
        }
        val subjects = adapter!!.getItems().mapNotNull { it.properties.subject }.sorted()
        assertEquals(listOf("Add a geofence for the Sanand plant", "GJ01 GH 3456 not sending data"), subjects)
    }
}
