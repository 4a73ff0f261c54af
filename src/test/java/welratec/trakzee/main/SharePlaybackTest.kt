package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport

/**
 * Sharing a playback, opened as the playback screen (new design) opens it for its time range: the
 * link's validity is chosen in hours, and the stand-in's link for that vehicle, range and validity
 * goes to the system's share chooser.
 */
@RunWith(AppTestRunner::class)
class SharePlaybackTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sharesThePlaybackForTheChosenValidity() {
        val to = System.currentTimeMillis()
        // 6 × 3,600,000 ms is six hours; both ends are sent as epoch milliseconds and appear
        // unchanged in the expected link.
        val from = to - 6 * 3600_000L
        val intent = Intent(RuntimeEnvironment.getApplication(), SharePlaybackActivity::class.java)
            .putExtra("vehicleId", 1001).putExtra("from_time", from).putExtra("to_time", to)
        val controller = Robolectric.buildActivity(SharePlaybackActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()

        screen.binding.textView.valueTextView!!.performClick()
        // The label is built from the same string resource the screen uses, so the match does not
        // depend on the test's wording.
        val twentyHours = "20 " + screen.getString(R.string.Mo)
        val offered = ReportTestSupport.settle {
            // The wait needs both the dialog showing and the option present and shown, since the
            // options may be filled after the dialog opens.
            ShadowDialog.getLatestDialog()?.isShowing == true && find(ShadowDialog.getLatestDialog().window!!.decorView, twentyHours) != null
        }
        assertTrue("the validities are offered", offered)
        var row: View = find(ShadowDialog.getLatestDialog().window!!.decorView, twentyHours)!!
        // The matched text view may not take clicks itself, so the loop climbs through its parents
        // to the first view that does.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertEquals(twentyHours, screen.binding.textView.getValueText())

        ReportTestSupport.tapMenuItem(screen, R.id.Vr)
        // The list lives outside the settle block, so intents drained on earlier attempts are kept
        // and the failure message lists all of them.
        val started = ArrayList<Intent>()
        assertTrue("the link goes to the share chooser: $started", ReportTestSupport.settle {
            // nextStartedActivity removes each intent as it is read and returns null when none are
            // left, which ends the sequence.
            generateSequence { shadowOf(screen).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_CHOOSER }
        })
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that inner intent holds
        // the text.
        val send = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // validity=20 is the hour count picked, passed on as it is.
        assertEquals(server.baseUrl() + "share?playback=1001&from=$from&to=$to&validity=20", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The search is depth-first and returns the first shown match in child order; isShown skips
     * views hidden either directly or by an ancestor.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
