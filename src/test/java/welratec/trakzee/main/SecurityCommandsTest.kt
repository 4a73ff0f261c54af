package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.main.tooltip.NewDesignVehicle
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * Commands to a vehicle from its security screen, which the new design's vehicle screen offers
 * among its options: the controls show the states the stand-in gives; an immobilization for less
 * than its shortest duration is refused; tapping the buzzer sends the opposite of its state, which
 * the buzzer's command history then lists as sent.
 */
@RunWith(AppTestRunner::class)
class SecurityCommandsTest {

    private val server = BackendServer()
    /**
     * This is a getter, so each use reads the application of the current Robolectric environment
     * instead of one captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theBuzzerSendsTheOppositeOfItsStateAndItsHistoryListsIt() {
        // open gives the vehicle screen and option taps its Security entry; the intent can be
        // null, which the next line's assertion catches before the !! below.
        val intent = NewDesignVehicle.option(NewDesignVehicle.open(server, "GJ01 AB 1234"), "Security")
        assertEquals(SecurityActivity::class.java.name, intent?.component?.className)
        val screen = build(SecurityActivity::class.java, intent!!)
        val sections = screen.binding.recyclerView.adapter as SecurityCardAdapter
        assertTrue("the controls are loaded", ReportTestSupport.settle { sections.itemCount == 1 })

        // The adapter count alone does not mean a row view exists to bind, so this waits until the
        // single section is laid out as a child view.
        assertTrue(ReportTestSupport.settle(2) { screen.binding.recyclerView.childCount == 1 })
        val section = LayTooltipSubwidgetSectionBinding.bind(screen.binding.recyclerView.getChildAt(0))
        // The section is clicked only when its inner list is hidden, so a section that is already
        // expanded is left as it is.
        if (!section.recyclerView.isShown) section.root.performClick()
        val controls = section.recyclerView.adapter as SecurityItemCardAdapter
        assertEquals(listOf("Immobilize: Off", "Door: Off", "Boot: Off", "Buzzer: Off"), controls.getItems().map { it.label })
        assertTrue(ReportTestSupport.settle(2) { section.recyclerView.childCount == 4 })
        // Child 0 is the Immobilize row, following the label order above, and its valueTwo opens
        // the duration dialog.
        LayTooltipSubwidgetItemBinding.bind(section.recyclerView.getChildAt(0)).valueTwo.performClick()
        val duration = ShadowDialog.getLatestDialog()
        // A duration of 2 is below the shortest one allowed, so Start must raise the
        // queue-duration toast instead of sending.
        duration.findViewById<EditText>(R.id.etDuration).setText("2")
        duration.findViewById<View>(R.id.btnStart).performClick()
        assertEquals(app.getString(R.string.error_message_queue_duration), ShadowToast.getTextOfLatestToast())
        duration.findViewById<View>(R.id.btnCancel).performClick()
        // Child 3 is the Buzzer row; its state is Off, so the tap sends On, and the history later
        // shows On.
        LayTooltipSubwidgetItemBinding.bind(section.recyclerView.getChildAt(3)).valueTwo.performClick()
        ReportTestSupport.settle(2) { false }

        // The buzzer's history, as the screen's history menu opens it.
        val history = build(SecurityHistory::class.java, Intent(app, SecurityHistory::class.java)
            .putExtra("vehicleId", 1001).putExtra("security_history", "BUZZER"))
        ReportTestSupport.appBar(history).run { assertEquals(app.getString(R.string.history), title.toString()); assertNotNull(navigationIcon) }
        val commands = history.binding.recyclerView.adapter as HistoryAdapter
        // Exactly one entry is expected for the buzzer: the one tap made above.
        assertTrue("the command is listed", ReportTestSupport.settle { commands.itemCount == 1 })
        assertEquals("On", commands.getItems()[0].command)
        assertEquals("SEND", commands.getItems()[0].status)
    }
}
