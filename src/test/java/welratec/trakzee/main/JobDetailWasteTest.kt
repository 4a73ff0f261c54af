package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.jobwaste.JobSummaryWaste
import welratec.trakzee.reports.ReportTestSupport.views

/**
 * A waste collection job, opened as the waste live tracking opens a job's vehicle: the stand-in's
 * job with its zone, ward and its bins counted by visited, upcoming and missed. The job summary
 * report, from home's report drawer, lists the jobs of the town and range picked.
 */
@RunWith(AppTestRunner::class)
class JobDetailWasteTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheJobsBinsByTheirState() {
        ReportTestSupport.login(server)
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

        // The playback card plays the job back; the back button leaves.
        ReportTestSupport.tapDrawn(screen.binding.mapButtons.cardView1)
        assertEquals(PlaybackJobActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        ReportTestSupport.tapDrawn(toolbar.imageButton)
        assertTrue("back leaves the job", screen.isFinishing)
    }

    @Test
    fun theJobSummaryListsTheJobsOfTheRange() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3263")
        val report = ReportTestSupport.build(ReportActivity::class.java, entry)
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as JobSummaryWaste
        fun rows() = summary.tableAdapter?.getDataList().orEmpty().map { it as JobSummaryWasteItem }
        assertTrue("the report's filter shows", ReportTestSupport.settle { summary.filterDialog?.isShowing == true && summary.tableAdapter != null })

        // The filter's towns come with their zones, wards and jobs; the town picked is applied.
        val filter = summary.filterDialog!!
        filter.findViewById<RadioButton>(R.id.rbTown)!!.performClick()
        val towns = PickerTestSupport.rows(filter.window!!.decorView)!!
        assertTrue("the towns are offered", ReportTestSupport.settle {
            towns.measure(0, 0)
            towns.layout(0, 0, 1080, 1920)
            towns.childCount > 0
        })
        views(towns.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        views(filter.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
        // A range is picked once the report has loaded, so no earlier answer comes after it.
        assertTrue("the filter is applied", ReportTestSupport.settle { !filter.isShowing && ReportTestSupport.loaded(summary) })

        // The last two days: the ward's running job, its one missed bin an incident.
        pickRange(report, summary, -2, 0)
        assertTrue("the job is listed", ReportTestSupport.settle(45) { ReportTestSupport.loaded(summary) && rows().size == 1 })
        val job = rows()[0]
        assertEquals(listOf("Ward 7 morning collection", "Ahmedabad", "West Zone", "Ward 7", "1"), listOf(job.jobName, job.townName, job.zoneName, job.wardName, job.totalJobs))
        assertEquals(1, job.incidentCount)
        // A week back the job had not started.
        pickRange(report, summary, -9, -7)
        assertTrue("no job then", ReportTestSupport.settle(45) { ReportTestSupport.loaded(summary) && summary.tableAdapter?.getDataList()?.isEmpty() == true })
    }

    /** Opens the report's date filter and answers it with the days from [from] to [to] (from today). */
    private fun pickRange(report: ReportActivity, summary: JobSummaryWaste, from: Int, to: Int) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", System.currentTimeMillis() + from * 86_400_000L).putExtra("to", System.currentTimeMillis() + to * 86_400_000L)
            .putExtra("datePosition", 6))
    }
}
