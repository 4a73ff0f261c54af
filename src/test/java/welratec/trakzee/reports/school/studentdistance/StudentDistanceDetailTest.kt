/*
 * Opens the student distance detail screen directly with a hand-built summary row and the company
 * and branch ids as extras. It then waits for the table and for the loading shimmer to hide before
 * it checks the trips returned for that student. Logging in happens in start, right after the
 * server comes up, so the detail's request goes out as a logged-in user.
 */
package welratec.trakzee.reports.school.studentdistance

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
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem

/**
 * A school report's detail: opened for one student of the student distance report, it shows the
 * trips that pick the student up, with the pick-up point and its distance from the school.
 */
@RunWith(AppTestRunner::class)
class StudentDistanceDetailTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Logging in must follow server.start, because the login goes to that server.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aStudentsTripsAndPickUpPointsAreShown() {
        // Only the ids and the name are set; the detail is expected to find its rows from these.
        val row = FinalizeStudentDistanceItem().apply {
            studentId = 901
            studentDistanceId = "5001"
            studentName = "Riya Shah"
        }
        // The ids are passed as strings under "companyId" and "branchId", next to the row under
        // "dataItem".
        val intent = Intent(RuntimeEnvironment.getApplication(), StudentDistanceDetailActivity::class.java)
            .putExtra("dataItem", row)
            .putExtra("companyId", "11")
            .putExtra("branchId", "21")
        val controller = Robolectric.buildActivity(StudentDistanceDetailActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val detail = controller.setup().get()

        assertTrue("the detail's table is made", ReportTestSupport.settle { detail.tableAdapter != null })
        // A GONE shimmer is taken as the sign that the rows' request has been answered, so the
        // table is read only after this.
        assertTrue("the rows' request is answered", ReportTestSupport.settle { detail.binding.shimmerLayout.visibility == View.GONE })
        val rows = detail.tableAdapter!!.getDataList().map { it as FinalizeStudentDistanceDetailItem }
        assertEquals(listOf("Morning pick-up", "Afternoon drop"), rows.map { it.tripName })
        assertEquals("Navrangpura Char Rasta", rows[0].checkpointName)
        // The distance is compared as the text the item holds, not as a number.
        assertEquals("6.4", rows[0].distanceFromSchool)
    }
}
