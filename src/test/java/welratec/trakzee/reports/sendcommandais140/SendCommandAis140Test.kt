/*
 * Drives the AIS-140 command screen under Robolectric against a local BackendServer, which is
 * started on the configured port and logged into before the test runs. The test follows one chain
 * of started intents. The drawer entry's intent builds the command screen. The typed IMEI then
 * travels as a long extra into the history activity, whose fragment must build its table adapter.
 * Each hop is read from the shadow's next started activity, so every tap must come before the read
 * that checks it.
 */
package welratec.trakzee.reports.sendcommandais140

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The AIS-140 command screen, opened as its drawer entry does: its history button opens the
 * device's command history, which shows the history report for the IMEI typed.
 */
@RunWith(AppTestRunner::class)
class SendCommandAis140Test {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server, paired
     * with its own start and stop.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Runs after start so the login request has a listening server to reach.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theHistoryButtonOpensTheDevicesCommandHistory() {
        val entry = ReportTestSupport.openReport("4286", "addScheduleCommandAisTag")
        val screenIntent = shadowOf(entry).nextStartedActivity
        assertEquals(SendCommandDetailAis140Activity::class.java.name, screenIntent.component!!.className)
        val screen = ReportTestSupport.build(SendCommandDetailAis140Activity::class.java, screenIntent)
        // Title and up-arrow presence are compared as one pair, so a wrong title or a missing
        // arrow fails the same check.
        ReportTestSupport.appBar(screen).let { assertEquals("its app bar: title, up arrow", screen.getString(R.string.send_command) to true, it.title.toString() to (it.navigationIcon != null)) }

        screen.binding.firstEditText.setValueText("358735070012345")
        ReportTestSupport.tapDrawn(screen.binding.secondTextView)
        val historyIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SendCommandHistoryAIS140Activity::class.java.name, historyIntent.component!!.className)
        // The IMEI is typed as text but is expected here as a Long; getLongExtra returns the
        // default 0 when the extra is absent, so a missing or non-long extra fails the equality.
        assertEquals(358735070012345L, historyIntent.getLongExtra("imeiNo", 0))

        val history = ReportTestSupport.build(SendCommandHistoryAIS140Activity::class.java, historyIntent)
        val report = history.supportFragmentManager.findFragmentById(R.id.fragment_container) as SendCommandHistoryAIS140Fragment
        // The history table fills in only after its request is answered, hence polling instead of
        // checking once.
        assertTrue("the history report is shown", settle { report.tableAdapter != null })
        assertFalse(ReportTestSupport.appBar(history).menu.findItem(R.id.menu_report_option).isVisible)
    }
}
