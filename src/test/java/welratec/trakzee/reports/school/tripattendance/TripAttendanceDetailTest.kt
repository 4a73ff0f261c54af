/*
 * Opens the trip attendance detail screen for a hand-built trip run row and checks that the
 * students listed for it show their status and boarding point. The server is started and the user
 * logged in before each test. The test waits for the table to exist and then for the shimmer to
 * hide before it reads rows.
 */
package welratec.trakzee.reports.school.tripattendance

import android.content.Intent
import android.view.View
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
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.reports.ReportTestSupport

/**
 * A school report's detail: opened for one trip run of the trip attendance report, it lists the
 * trip's students with whether they boarded, when and where.
 */
@RunWith(AppTestRunner::class)
class TripAttendanceDetailTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aTripsStudentsAndTheirAttendanceAreShown() {
        // Only the entity id and the vehicle are filled in; the students come from the server for
        // that entity.
        val row = TripAttendanceItem().apply {
            entityId = "701"
            vehicle = "GJ01BUS03"
        }
        // The row travels under "reportOverviewItem".
        val intent = Intent(RuntimeEnvironment.getApplication(), TripAttendanceDetailReport::class.java)
            .putExtra("reportOverviewItem", row)
        val controller = Robolectric.buildActivity(TripAttendanceDetailReport::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val detail = controller.setup().get()

        assertTrue("the detail's table is made", ReportTestSupport.settle { detail.tableAdapter != null })
        // A GONE shimmer marks the answered request; reading rows earlier could find an empty
        // list.
        assertTrue("the rows' request is answered", ReportTestSupport.settle { detail.binding.shimmerLayout.visibility == View.GONE })
        val rows = detail.tableAdapter!!.getDataList().map { it as TripAttendanceDetailItem }
        assertEquals(listOf("Riya Shah", "Dev Mehta"), rows.map { it.studentName })
        assertEquals(listOf("Present", "Absent"), rows.map { it.status })
        assertEquals("Navrangpura Char Rasta", rows[0].boardedLocation)
        // The screen's name is taken from the row's vehicle.
        assertEquals("GJ01BUS03", detail.reportName)
    }
}
