/*
 * Tests listing and sending announcements against a local BackendServer after login. The first
 * test builds AnnouncementsActivity, waits for two items, waits longer to see the count hold, and
 * lays the list out to read its first row. The second goes from a report overview to
 * AddAnnouncementActivity, fills recipients, texts and options, and enters an OTP in a bottom
 * sheet. It then opens announcements from the dashboard and expects three rows with the new one
 * first. Every activity gets AppTheme before setup, when its views are inflated.
 */
package welratec.trakzee.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mukesh.OtpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayAnnouncementBinding
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.MultiSelectionDialog

/**
 * The announcements the home screen opens: the stand-in's announcements for the user are listed,
 * newest first, and the next (empty) page leaves them standing. One sent to the user's company
 * from the announcements overview (verified by the user's OTP) comes first.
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
        // The theme is set on the activity before setup, so the views it inflates use it.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.announcement), title.toString()); assertNotNull(navigationIcon) }
        val list = screen.binding.recyclerView

        assertTrue("the announcements are listed", ReportTestSupport.settle { (list.adapter?.itemCount ?: 0) == 2 })
        // The condition is never true, so this call only waits. The next line then shows that a
        // later page load left the two items in place.
        ReportTestSupport.settle(2) { false }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.binding.noData.root.visibility)
        // RecyclerView creates view holders only during layout. The list is therefore measured and
        // laid out at a fixed 1080 by 1920 size before position 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Server maintenance on Sunday", LayAnnouncementBinding.bind(first).textView1.text.toString())
    }

    @Test
    fun anAnnouncementSentToTheUsersCompanyReachesItsAnnouncements() {
        val report = ReportTestSupport.openReport("2910", "announcementDetailTag")
        // The overview is awaited by the same fragment tag the report was opened with.
        assertTrue("the overview is shown", settle { report.supportFragmentManager.findFragmentByTag("announcementDetailTag") != null })
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        // The add action starts the form for a result. Its recorded intent is used to build the
        // form, so the form gets the same extras.
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddAnnouncementActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The provider uses the form as its owner, so this is the form's own view model. Its
        // dropDownData shows when the recipients are loaded.
        val announcements = ViewModelProvider(form)[AnnouncementViewModel::class.java]
        assertTrue("the recipients are loaded", settle { announcements.dropDownData.value is Result.Success })
        with(form.binding) {
            choose("Company") { detailLabel3.valueTextView!!.performClick() }
            var companies: MultiSelectionDialog? = null
            assertTrue("the companies are offered", settle {
                // The click is repeated on every pass, because the companies may still be loading
                // at the first tap.
                detailLabel5.valueTextView!!.performClick()
                companies = ShadowDialog.getLatestDialog() as? MultiSelectionDialog
                // The as? cast and the zero default keep the check false until a
                // MultiSelectionDialog with at least one item is showing.
                companies?.isShowing == true && (companies!!.getAdapter()?.itemCount ?: 0) > 0
            })
            // The user's own company (11).
            companies!!.setSelection("11")
            (find(companies!!.window!!.decorView) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_done, 0)
            // The first text is the message and the second is the title. Both are checked on the
            // announcements list at the end.
            firstText.setValueText("The yard gate is repaired on Friday.")
            secondText.setValueText("Yard gate repair")
            thirdText.setValueText("Use the north gate")
            // The choices are made by index: the third checkbox is ticked and the first radio
            // button is clicked.
            checkBox.setCheckBoxChecked(2, true)
            radioButton.getRadioButton(0).performClick()
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // The demo user's announcements are verified by its OTP.
        assertTrue("the OTP is asked", settle { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<OtpView>(R.id.ss)!!.setText("1234")
        sheet.findViewById<View>(R.id.J3)!!.performClick()
        // Success needs the form to be finishing with RESULT_OK, so a send that left the form open
        // fails this wait.
        assertTrue("the announcement is sent", settle { form.isFinishing && shadowOf(form).resultCode == Activity.RESULT_OK })

        // Home's announcements button: the one sent comes first, with the message entered, above the data's two.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        // A larger count is used because the dashboard is shown only after home's start-up work.
        assertTrue("home shows the dashboard", settle(30) { ReportTestSupport.shownScreen(home) is DashboardFragment })
        (ReportTestSupport.shownScreen(home) as DashboardFragment).binding.imageButton1.performClick()
        // The announcements button starts AnnouncementsActivity, and the recorded intent builds it
        // as the app would.
        val screen = Robolectric.buildActivity(AnnouncementsActivity::class.java, shadowOf(home).nextStartedActivity)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        val list = screen.binding.recyclerView
        assertTrue("the announcements are listed", settle { (list.adapter?.itemCount ?: 0) == 3 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The list is laid out above, so position 0's holder exists to be read.
        val first = LayAnnouncementBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Yard gate repair", first.textView1.text.toString())
        assertEquals("The yard gate is repaired on Friday.", first.textView2.text.toString())
    }

    /**
     * Depth-first search that returns the first view passing test, checking a parent before its
     * children. Here it is used to reach the dialog's Toolbar.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
