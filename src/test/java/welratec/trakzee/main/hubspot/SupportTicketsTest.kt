package welratec.trakzee.main.hubspot

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.card.EmailAdapter
import welratec.trakzee.adapter.card.TicketAdapter
import welratec.trakzee.fragment.setting.ChatFragment
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The support screen of the stand-in's help desk user (an admin sub-user, whose login fetches the
 * company's HubSpot id, with the chat bot): the settings drawer's support entry opens it with its
 * chat, tickets and support tabs; the ticket tab lists the tickets of the user's company from the
 * ticket service; a ticket raised from it joins the list, and its thread shows its messages and
 * takes a reply.
 */
@RunWith(AppTestRunner::class)
class SupportTicketsTest {

    private val server = BackendServer()

    private lateinit var homeIntent: Intent

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        homeIntent = shadowOf(ReportTestSupport.login(server, "helpdesk", "helpdesk123")).nextStartedActivity
        assertTrue("the login fetches the company's HubSpot id", settle(30) { ReportTestSupport.session.getHubspotId() > 0 })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDrawersSupportEntryShowsTheChatTicketsAndSupportTabs() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        val opened = ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "00002")
        val report = ReportTestSupport.build(ReportActivity::class.java, opened)
        val supportIntent = shadowOf(report).nextStartedActivity
        assertEquals(SupportMainActivity::class.java.name, supportIntent?.component?.className)
        val screen = ReportTestSupport.build(SupportMainActivity::class.java, supportIntent)
        val tabs = screen.binding.tabLayout
        assertEquals(listOf(screen.getString(R.string.chat), screen.getString(R.string.tickets), screen.getString(R.string.support)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue("the chat shows first", settle { screen.supportFragmentManager.fragments.any { it is ChatFragment && it.isResumed } })
    }

    @Test
    fun listsTheCompanysTickets() {
        val controller = Robolectric.buildActivity(SupportMainActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        openTicketsTab(screen)
        var adapter: TicketAdapter? = null
        ReportTestSupport.settle {
            val tickets = screen.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().firstOrNull()
            adapter = tickets?.takeIf { it.view != null }?.binding?.recyclerView?.adapter as TicketAdapter?
            (adapter?.itemCount ?: 0) > 0
        }
        val subjects = adapter!!.getItems().mapNotNull { it.properties.subject }.sorted()
        assertEquals(listOf("Add a geofence for the Sanand plant", "GJ01 GH 3456 not sending data"), subjects)

        // The list's filters: all, which the list checks, and by status (the stand-in's tickets of
        // company 11 are in open stages, so none is closed).
        val filters = screen.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().first().binding.toggleGroup
        assertEquals(R.id.btnDefaultFilter, filters.checkedButtonId)
        filters.findViewById<View>(R.id.N1).performClick()
        assertTrue("closed shows none", settle { adapter!!.itemCount == 0 })
        filters.findViewById<View>(R.id.btnDefaultFilter).performClick()
        assertTrue("all shows both again", settle { adapter!!.itemCount == 2 })
    }

    @Test
    fun aTicketRaisedFromTheSupportScreenJoinsTheListAndItsThreadTakesAReply() {
        val controller = Robolectric.buildActivity(SupportMainActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        openTicketsTab(screen)
        lateinit var tickets: TicketFragment
        assertTrue("the tickets are listed", settle(45) {
            tickets = screen.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().firstOrNull() ?: return@settle false
            tickets.view != null && (tickets.binding.recyclerView.adapter?.itemCount ?: 0) > 0
        })

        // The tab's add button opens the ticket form; the form raises the ticket with its first message.
        tickets.binding.actionButton1.performClick()
        val addIntent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AddTicketActivity::class.java.name, addIntent.component!!.className)
        val add = Robolectric.buildActivity(AddTicketActivity::class.java, addIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        with(ReportTestSupport.appBar(add)) { assertEquals(add.getString(R.string.add_ticket), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        add.binding.reportDetailEditTextType.setValueText("fleet@demo.in")
        add.binding.reportDetailEditTextSubject.setValueText("Reefer of GJ01 AB 1234 reads -40 C")
        add.binding.reportDetailEditTextDescription.setValueText("The temperature sensor stopped changing at noon.")
        add.binding.buttonSave.performClick()
        assertTrue("the ticket is raised", settle(45) { add.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        shadowOf(screen).receiveResult(addIntent, Activity.RESULT_OK, Intent())
        val adapter = tickets.binding.recyclerView.adapter as TicketAdapter
        assertTrue("the list shows it", settle(45) { adapter.getItems().any { it.properties.subject == "Reefer of GJ01 AB 1234 reads -40 C" } })

        // Its row opens its thread, with the first message.
        val list = tickets.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val position = adapter.getItems().indexOfFirst { it.properties.subject == "Reefer of GJ01 AB 1234 reads -40 C" }
        list.scrollToPosition(position)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val detailIntent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(TicketDetailsActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(TicketDetailsActivity::class.java, detailIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val thread = detail.binding.rvComment.adapter as EmailAdapter
        assertTrue("the thread shows the first message", settle(45) { thread.itemCount == 1 })
        assertEquals("its app bar heads the screen, above the thread", 0, ReportTestSupport.appBar(detail).top)
        assertEquals("fleet@demo.in", thread.getItems()[0].properties.hsEmailSenderEmail)
        assertEquals("The temperature sensor stopped changing at noon.", thread.getItems()[0].properties.hsEmailText)

        // A reply is stored with the ticket and the thread, reloaded, shows it with the first message.
        detail.binding.edtComment.setText("Sensor replaced, please check again.")
        ReportTestSupport.tapDrawn(detail.binding.ticketImage)
        assertTrue("the thread shows the reply", settle(45) { thread.itemCount == 2 })
        assertEquals(setOf("Sensor replaced, please check again." to "fleet@demo.in",
            "The temperature sensor stopped changing at noon." to "fleet@demo.in"),
            thread.getItems().map { it.properties.hsEmailText to it.properties.hsEmailSenderEmail }.toSet())
    }

    /** Taps the support screen's tickets tab. */
    private fun openTicketsTab(screen: SupportMainActivity) {
        val tabs = screen.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == screen.getString(R.string.tickets) }.select()
    }
}
