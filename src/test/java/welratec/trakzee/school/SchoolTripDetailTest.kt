/*
 * Logs in to the BackendServer, then starts SchoolTripDetailActivity through its launch helper. A
 * plain activity calls launch, and the intent it started is used to build the detail screen. The
 * screen is made visible so that layout positions can be checked. Assertions wait through settle
 * until the trip's title arrives. The checkpoint and student lists are read from the recycler's
 * adapter, which changes with the selected tab.
 */
package welratec.trakzee.school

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
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.school.adapter.SchoolCheckPointAdapter
import welratec.trakzee.school.adapter.SchoolCheckPointStudentAdapter

/**
 * A school bus trip, opened as the school live tracking opens a vehicle's trip: the stand-in's trip
 * with its checkpoints (one per stop of its students) and, in the second tab, its students; each
 * trip shows its own.
 */
@RunWith(AppTestRunner::class)
class SchoolTripDetailTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheTripsCheckpointsAndStudents() {
        val app = RuntimeEnvironment.getApplication()
        // A bare Activity is enough as the caller. launch only needs it to start the intent, which
        // its shadow records.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SchoolTripDetailActivity.launch(from, 701, 1003, false, 0)
        val intent = shadowOf(from).nextStartedActivity
        val controller = Robolectric.buildActivity(SchoolTripDetailActivity::class.java, intent)
        // Set before setup(), the theme is in place when onCreate inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        // visible() attaches the window, which getLocationOnScreen and isShown below depend on.
        val screen = controller.setup().visible().get()
        val detail = screen.binding.schoolTripDetail
        assertTrue("the trip is loaded", ReportTestSupport.settle { detail.titleText.text.isNotEmpty() })
        assertEquals("Morning pick-up", detail.titleText.text.toString())
        with(ReportTestSupport.appBar(screen)) { assertEquals("Morning pick-up", title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        // Its floating buttons stand below the app bar, on the screen.
        val bar = ReportTestSupport.appBar(screen).let { IntArray(2).also(it::getLocationOnScreen)[1] + it.height }
        val size = screen.resources.displayMetrics
        for (fab in screen.binding.run { listOf(fabOne, fabTwo, fabThree, fabFour) }) {
            val at = IntArray(2).also(fab::getLocationOnScreen)
            assertTrue("a floating button is below the app bar", fab.isShown && at[1] >= bar)
            // Stays within the display: on a screen 1080 pixels wide, a button at x 900 that is
            // 150 wide ends at 1050 and passes.
            assertTrue("a floating button is on the screen", at[0] >= 0 && at[0] + fab.width <= size.widthPixels && at[1] + fab.height <= size.heightPixels)
        }
        val checkpoints = detail.recyclerView.adapter as SchoolCheckPointAdapter
        assertEquals(listOf("Navrangpura Char Rasta", "Naranpura Cross Roads"), checkpoints.getItems().map { it.name })

        // Selecting the second tab swaps the recycler's adapter, so the adapter is read and cast
        // again.
        detail.tabLayout.getTabAt(1)!!.select()
        val students = detail.recyclerView.adapter as SchoolCheckPointStudentAdapter
        assertEquals(listOf("Riya Shah", "Dev Mehta"), students.getItems().map { it.studentName })
        assertEquals(app.getString(R.string.students), detail.tabLayout.getTabAt(1)!!.text.toString())
    }

    @Test
    fun eachTripShowsItsOwn() {
        // The afternoon drop of the same bus: its one checkpoint, and no student marked yet.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Keeps the same 1003 as the first test, with 702 in place of 701, so only the trip
        // differs.
        SchoolTripDetailActivity.launch(from, 702, 1003, false, 0)
        val controller = Robolectric.buildActivity(SchoolTripDetailActivity::class.java, shadowOf(from).nextStartedActivity)
        controller.get().setTheme(R.style.AppTheme)
        val detail = controller.setup().visible().get().binding.schoolTripDetail
        assertTrue("the trip is loaded", ReportTestSupport.settle { detail.titleText.text.isNotEmpty() })
        assertEquals("Afternoon drop", detail.titleText.text.toString())
        val checkpoints = detail.recyclerView.adapter as SchoolCheckPointAdapter
        assertEquals(listOf("Navrangpura Char Rasta"), checkpoints.getItems().map { it.name })
    }
}
