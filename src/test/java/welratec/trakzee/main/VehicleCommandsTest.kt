package welratec.trakzee.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.HistoryAdapter
import welratec.trakzee.reports.ReportTestSupport

/**
 * Commands to a vehicle, each screen opened as the single-vehicle tooltip opens it: the stand-in
 * takes the command for the vehicle and reports it waiting for the device, and the history lists it.
 */
@RunWith(AppTestRunner::class)
class VehicleCommandsTest {

    private val server = BackendServer()
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login needs the server already listening, and it fills ReportTestSupport.session, which
        // the PIN test checks before it opens its screen.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun immobilizeAsksTheSecurityPinAndSendsWithTheRightOne() {
        // The demo user has the security PIN on (the login's is_security_pin_enable).
        assertTrue(ReportTestSupport.session.getBoolean("enableSecurityPin"))
        val intent = Intent(app, ImmobilizeActivity::class.java)
            .putExtra("vehicleId", 1001)
            .putExtra("imeiNo", "356938035643809")
            .putExtra("vehicleNumber", "GJ01 AB 1234")
            .putExtra("isImmobilize", true)
            .putExtra("isSecurity", false)
        val controller = Robolectric.buildActivity(ImmobilizeActivity::class.java, intent)
        // The theme is set on the not yet created activity because setup() runs onCreate, and
        // onCreate inflates the layout against this theme.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val send = screen.binding.text2
        assertTrue("the status is loaded", ReportTestSupport.settle { send.text.isNotEmpty() })
        assertEquals(screen.getString(R.string.immobilize) + " " + screen.getString(R.string.on), send.text.toString())
        ReportTestSupport.appBar(screen).run { assertEquals("GJ01 AB 1234", title.toString()); assertNotNull(navigationIcon) }

        // Each call taps the send row again, so a fresh PIN dialog opens every time; it types the
        // PIN into the dialog's field and presses its positive button.
        fun sendWithPin(pin: String) {
            ReportTestSupport.tapDrawn(screen.binding.rowView11)
            // getLatestAlertDialog returns the dialog shown last, so the second call gets the new
            // dialog and not the one the first call dismissed.
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(screen.getString(R.string.security_pin), shadowOf(dialog).title.toString())
            dialog.findViewById<EditText>(R.id.I8).setText(pin)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        sendWithPin("1111")
        // The stand-in's refusal is shown with its message; the history below lists only the
        // accepted command.
        assertTrue("a wrong PIN is refused", ReportTestSupport.settle { ShadowToast.getTextOfLatestToast() == "Wrong security PIN" })

        sendWithPin("2580")
        assertTrue("the command waits for the device", ReportTestSupport.settle {
            screen.binding.text1.text.toString() == screen.getString(R.string.OK) + " - Waiting for the device"
        })
        assertEquals(screen.getString(R.string.on), screen.binding.text6.text.toString())

        ReportTestSupport.tapDrawn(screen.binding.rowView13)
        // A count of exactly one shows that the refused attempt left no entry in the history.
        val history = screen.binding.historySheet.recyclerView.adapter as HistoryAdapter
        assertTrue("the history lists the command", ReportTestSupport.settle { history.itemCount == 1 })
    }

    @Test
    fun buzzerSendsTheOppositeOfItsStateOnceConfirmed() {
        val intent = Intent(app, BuzzerActivity::class.java)
            .putExtra("vehicleId", 1001)
            .putExtra("imeiNo", "356938035643809")
            .putExtra("vehicleNumber", "GJ01 AB 1234")
            .putExtra("isBoot", true)
        val controller = Robolectric.buildActivity(BuzzerActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        assertTrue("the status is loaded", ReportTestSupport.settle { screen.binding.label2.text.isNotEmpty() })
        ReportTestSupport.appBar(screen).run { assertEquals("GJ01 AB 1234", title.toString()); assertNotNull(navigationIcon) }
        // The row is checked to be enabled first, so the tap below is not silently ignored.
        assertTrue(screen.binding.sectionView11.isEnabled)

        ReportTestSupport.tapDrawn(screen.binding.sectionView11)
        // The command goes only after the confirmation's positive button is pressed.
        clickPositive()
        assertTrue("the command waits for the device", ReportTestSupport.settle {
            screen.binding.label1.text.toString() == screen.getString(R.string.command_status) + " - Waiting for the device"
        })
        assertEquals(screen.getString(R.string.on), screen.binding.label5.text.toString())
    }

    private fun clickPositive() {
        // The confirmation may be either the AppCompat or the platform AlertDialog, and each is
        // pressed through its own class. Any other dialog, or none at all, fails the test and
        // names what was found.
        when (val dialog = ShadowAlertDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no confirmation: $dialog")
        }
    }
}
