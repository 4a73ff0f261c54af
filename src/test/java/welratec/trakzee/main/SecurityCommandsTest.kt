package welratec.trakzee.main

import android.content.Intent
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.adapter.HistoryAdapter
import welratec.trakzee.adapter.card.SecurityCardAdapter
import welratec.trakzee.adapter.card.SecurityItemCardAdapter
import welratec.trakzee.databinding.LayTooltipSubwidgetItemBinding
import welratec.trakzee.databinding.LayTooltipSubwidgetSectionBinding
import welratec.trakzee.models.ConfigData
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * Commands to a vehicle from its security screen, opened as the single-vehicle screen (new design)
 * opens it: the controls show the states the stand-in gives; tapping the buzzer sends the
 * opposite of its state, which the buzzer's command history then lists as sent.
 */
@RunWith(AppTestRunner::class)
class SecurityCommandsTest {

    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theBuzzerSendsTheOppositeOfItsStateAndItsHistoryListsIt() {
        val intent = Intent(app, SecurityActivity::class.java)
            .putExtra("vehicleId", 1001).putExtra("imeiNo", 356938035643809L)
            .putExtra("dataItem", Gson().toJson(ConfigData()))
        val screen = build(SecurityActivity::class.java, intent)
        val sections = screen.binding.recyclerView.adapter as SecurityCardAdapter
        assertTrue("the controls are loaded", ReportTestSupport.settle { sections.itemCount == 1 })

        assertTrue(ReportTestSupport.settle(2) { screen.binding.recyclerView.childCount == 1 })
        val section = LayTooltipSubwidgetSectionBinding.bind(screen.binding.recyclerView.getChildAt(0))
        if (!section.recyclerView.isShown) section.root.performClick()
        val controls = section.recyclerView.adapter as SecurityItemCardAdapter
        assertEquals(listOf("Immobilize: Off", "Door: Off", "Boot: Off", "Buzzer: Off"), controls.getItems().map { it.label })
        assertTrue(ReportTestSupport.settle(2) { section.recyclerView.childCount == 4 })
        LayTooltipSubwidgetItemBinding.bind(section.recyclerView.getChildAt(3)).valueTwo.performClick()
        ReportTestSupport.settle(2) { false }

        // The buzzer's history, as the screen's history menu opens it.
        val history = build(SecurityHistory::class.java, Intent(app, SecurityHistory::class.java)
            .putExtra("vehicleId", 1001).putExtra("security_history", "BUZZER"))
        val commands = history.binding.recyclerView.adapter as HistoryAdapter
        assertTrue("the command is listed", ReportTestSupport.settle { commands.itemCount == 1 })
        assertEquals("On", commands.getItems()[0].command)
        assertEquals("SEND", commands.getItems()[0].status)
    }

}
