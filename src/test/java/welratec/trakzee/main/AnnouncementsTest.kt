package welratec.trakzee.main

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAnnouncementBinding
import welratec.trakzee.reports.ReportTestSupport

/**
 * The announcements the home screen opens: the stand-in's announcements for the user are listed,
 * newest first, and the next (empty) page leaves them standing.
 */
@RunWith(AppTestRunner::class)
class AnnouncementsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheAnnouncementsOfTheBackend() {
        val controller = Robolectric.buildActivity(AnnouncementsActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        val list = screen.binding.recyclerView

        assertTrue("the announcements are listed", ReportTestSupport.settle { (list.adapter?.itemCount ?: 0) == 2 })
        ReportTestSupport.settle(2) { false }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.binding.noData.root.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Server maintenance on Sunday", LayAnnouncementBinding.bind(first).textView1.text.toString())
    }
}
