package welratec.trakzee.main

import android.content.Intent
import android.view.View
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
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.JobHistoryAdapter
import welratec.trakzee.reports.ReportTestSupport

/**
 * Sharing a job, opened as the single-vehicle screen opens it for the vehicle's job: the email
 * goes to the stand-in, whose link is shown and handed to the system's share chooser; a malformed
 * email is refused; the share button offers the link again, and the job's share history lists it.
 */
@RunWith(AppTestRunner::class)
class JobShareTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // The server has to be listening before login, because login talks to it.
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sendsTheJobLinkAndOffersItToShare() {
        val intent = Intent(RuntimeEnvironment.getApplication(), JobShareActivity::class.java)
            .putExtra("vehicleId", "1001").putExtra("job_id", "77")
        val controller = Robolectric.buildActivity(JobShareActivity::class.java, intent)
        // The theme is set on the activity before setup so that its views inflate with the app
        // theme.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.share_job), title.toString()); assertNotNull(navigationIcon) }

        assertEquals("the share button waits for the link", View.GONE, screen.binding.imageView.visibility)
        // An address with nothing after the at sign should stop at the invalid-email toast.
        screen.binding.editTextE.setValueText("dispatch@")
        ReportTestSupport.tapMenuItem(screen, R.id.action_share)
        assertEquals(screen.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast())

        screen.binding.editTextE.setValueText("dispatch@demo-logistics.local")
        ReportTestSupport.tapMenuItem(screen, R.id.action_share)
        // The link arrives asynchronously, so settle polls until the field fills instead of
        // asserting at once.
        assertTrue("the link comes back", ReportTestSupport.settle { !screen.binding.textViewH.getValueText().isNullOrEmpty() })
        // The expected link is the server's base URL with the job 77 and vehicle 1001 passed as
        // extras.
        val link = server.baseUrl() + "share?job=77&vehicle=1001"
        assertEquals(link, screen.binding.textViewH.getValueText())
        assertEquals("Job link sent to dispatch@demo-logistics.local", ShadowToast.getTextOfLatestToast())
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
        // the link as its text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))

        // The share button, shown with the link, offers it again.
        assertEquals(View.VISIBLE, screen.binding.imageView.visibility)
        ReportTestSupport.tapDrawn(screen.binding.imageView)
        // nextStartedActivity takes each started intent from the queue, so this one is the second
        // chooser.
        val again = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, again.action)
        assertEquals(link, again.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The job's share history lists the share, sent by e-mail only.
        ReportTestSupport.tapMenuItem(screen, R.id.action_history)
        // The history screen is built from the intent that the history action started.
        val history = ReportTestSupport.build(JobShareHistoryActivity::class.java, shadowOf(screen).nextStartedActivity)
        val shares = history.binding.recyclerView.adapter as JobHistoryAdapter
        assertTrue("the share is listed", ReportTestSupport.settle { shares.itemCount == 1 })
        val share = shares.getItems()[0]
        // The two booleans are turned into strings so that all three fields can be compared in one
        // list.
        assertEquals(listOf("dispatch@demo-logistics.local", "true", "false"), listOf(share.email, "${share.isEmail}", "${share.isSms}"))
    }
}
