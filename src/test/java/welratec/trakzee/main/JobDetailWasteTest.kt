package welratec.trakzee.main

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport

/**
 * A waste collection job, opened as the waste live tracking opens a job's vehicle: the stand-in's
 * job with its zone, ward and its bins counted by visited, upcoming and missed.
 */
@RunWith(AppTestRunner::class)
class JobDetailWasteTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheJobsBinsByTheirState() {
        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailWasteActivity::class.java)
            .putExtra("job_id", 9101)
            .putExtra("job_schedule_id", 0)
            .putExtra("job_actual_id", 0)
            .putExtra("vehicleId", 1002)
        val controller = Robolectric.buildActivity(JobDetailWasteActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val toolbar = screen.binding.infoToolbar
        assertTrue("the job is loaded", ReportTestSupport.settle { toolbar.textView1.text.isNotEmpty() })
        assertEquals("Ward 7 morning collection", toolbar.textView1.text.toString())
        assertEquals("Running", toolbar.textView2.text.toString())
        assertEquals("GJ01 CD 5678", toolbar.textView3.text.toString())
        with(screen.binding.jobDetail) {
            assertEquals(listOf("4", "2", "1", "1"), listOf(textView1, textView2, textView3, textView4).map { it.text.toString() })
            assertEquals("West Zone", textView5.text.toString())
            assertEquals("Ward 7", textView6.text.toString())
        }
    }
}
