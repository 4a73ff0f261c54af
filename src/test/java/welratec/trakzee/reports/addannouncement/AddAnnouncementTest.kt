package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mukesh.OtpView
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.PickerTestSupport.choose

/**
 * Adding an announcement from the announcements overview as the settings drawer opens it: the
 * demo user (level 3, whose login asks announcements to be verified by OTP) sends it to a company,
 * by notification, with high priority; a wrong OTP is refused, the user's own lets it go, and the
 * overview then lists it with that priority.
 */
@RunWith(AppTestRunner::class)
class AddAnnouncementTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // login points the session at server.baseUrl(), so it has to run after server.start on the
        // line above.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anAnnouncementSentWithHighPriorityIsListedWithIt() {
        // The overview fragment is looked up under the same tag that openReport passes as
        // screenTag.
        val report = ReportTestSupport.openReport("2910", "announcementDetailTag")
        val overview = report.supportFragmentManager.findFragmentByTag("announcementDetailTag") as AnnouncementOverViewFragment
        // sent() reads the adapter's rows again on each call, so settle can poll it until the
        // reload lands.
        fun sent() = overview.tableAdapter?.getDataList().orEmpty().map { it as AnnouncementOverViewItem }
        assertTrue("the overview is shown", settle { overview.tableAdapter != null })

        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        // The same intent is handed back later in receiveResult, so the report can match the
        // result to this request.
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddAnnouncementActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        with(ReportTestSupport.appBar(form)) { assertEquals(form.getString(R.string.announcement_detail), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        // This ViewModel is read from the form's ViewModel store, and dropDownData turning into
        // Result.Success marks the recipients as loaded.
        val announcements = ViewModelProvider(form)[AnnouncementViewModel::class.java]
        assertTrue("the recipients are loaded", settle { announcements.dropDownData.value is Result.Success })
        assertEquals("no field reads null", emptyList<String>(), ReportTestSupport.nullTexts(form))

        with(form.binding) {
            choose("Company") { detailLabel3.valueTextView!!.performClick() }
            var companies: MultiSelectionDialog? = null
            // The click is repeated on each pass and only the latest dialog is checked, because
            // the companies may not be listed yet when the first tap comes.
            assertTrue("the companies are offered", settle {
                detailLabel5.valueTextView!!.performClick()
                companies = ShadowDialog.getLatestDialog() as? MultiSelectionDialog
                companies?.isShowing == true && (companies!!.getAdapter()?.itemCount ?: 0) > 0
            })
            companies!!.setSelection("11")
            (find(companies!!.window!!.decorView) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_done, 0)
            firstText.setValueText("The depot is closed on Monday for the audit.")
            secondText.setValueText("Depot closed Monday")
            thirdText.setValueText("Audit at the depot")
            checkBox.setCheckBoxChecked(2, true)
            radioButton.getRadioButton(0).performClick()
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // For this user, save does not finish the form; it first shows a bottom sheet that asks
        // for the OTP.
        assertTrue("the OTP is asked", settle { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The sheet's OTP field and submit view are found by the ids ss and J3 as they stand.
        val otp = sheet.findViewById<OtpView>(R.id.ss)!!
        otp.setText("9999")
        sheet.findViewById<View>(R.id.J3)!!.performClick()
        // A wrong OTP is refused: nothing is saved.
        settle(5) { false }
        assertFalse(form.isFinishing)
        // The same sheet is used again: its text is replaced and it is submitted a second time.
        otp.setText("1234")
        sheet.findViewById<View>(R.id.J3)!!.performClick()
        assertTrue("the announcement is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Handing RESULT_OK back for formIntent leads to the new subject, which the poll below
        // waits for.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the announcement sent is listed", settle { sent().any { it.subject == "Depot closed Monday" } })
        // The priority is compared as the overview item holds it, as the text "high".
        assertEquals("high", sent().first { it.subject == "Depot closed Monday" }.priority)
    }

    /** A weekly announcement saved with every weekday unchecked is refused with the days message; the form stays open. */
    @Test
    fun aWeeklyAnnouncementWithNoDayLeftIsRefused() {
        val report = ReportTestSupport.openReport("2910", "announcementDetailTag")
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val form = ReportTestSupport.build(AddAnnouncementActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
        with(form.binding) {
            firstText.setValueText("The depot is closed on Monday for the audit.")
            secondText.setValueText("Depot closed Monday")
            thirdText.setValueText("Audit at the depot")
            // The weekly repeat is picked by its label, read from the string resource.
            choose(form.getString(R.string.weekly)) { detailLabel11.valueTextView!!.performClick() }
            PickerTestSupport.pickDay(detailLabel13)
            PickerTestSupport.pickDay(detailLabel8)
            detailLabel12.valueTextView!!.performClick()
            val days = ShadowDialog.getLatestDialog() as MultiSelectionDialog
            // An empty selection string leaves every weekday unchecked before done is applied.
            days.setSelection("")
            (find(days.window!!.decorView) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // The toast is checked right after the save, with no settle in between.
        assertTrue(ShadowToast.showedToast(form.getString(R.string.select_days_in_range)))
        assertFalse(form.isFinishing)
    }

    /** A subject pasted with a restricted character in it keeps the rest of its text, without that character. */
    @Test
    fun aPastedSubjectLosesOnlyItsRestrictedCharacter() {
        val report = ReportTestSupport.openReport("2910", "announcementDetailTag")
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val form = ReportTestSupport.build(AddAnnouncementActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
        // The subject holds an apostrophe, and the paste goes through the field's context-menu
        // action as a user's paste would.
        form.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("subject", "Depot's gate closed"))
        form.binding.secondText.valueEditText!!.onTextContextMenuItem(android.R.id.paste)
        // Worked case: "Depot's gate closed" (19 characters) becomes "Depots gate closed" (18), so
        // only the apostrophe is gone.
        assertEquals("Depots gate closed", form.binding.secondText.getValueText())
    }

    /** A priority applied in the overview's filter reloads the overview. */
    @Test
    fun aPriorityAppliedReloadsTheOverview() {
        // build also makes the screen visible, which tapDrawn needs further down to find the
        // priority row drawn whole.
        val report = ReportTestSupport.build(ReportActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", "2910").putExtra("screenTag", "announcementDetailTag"))
        val overview = report.supportFragmentManager.findFragmentByTag("announcementDetailTag") as AnnouncementOverViewFragment
        // Loaded means the filter dialog exists and the placeholder rows are hidden.
        assertTrue("the overview is loaded", settle { overview.filterDialog != null && ReportTestSupport.loaded(overview) })
        // The extra three seconds let any late load finish, so the recheck below rules out a first
        // load that is still running.
        settle(3) { false }
        assertTrue("the overview is shown", ReportTestSupport.loaded(overview))

        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val filter = overview.filterDialog!!
        val list = PickerTestSupport.rows(filter.window!!.decorView)!!
        // priority() reads the filter list's children again on each call and picks the row whose
        // texts include announcement_priority_type_2.
        fun priority() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "announcement_priority_type_2" in PickerTestSupport.texts(it) }
        assertTrue("the priorities are listed", settle { priority() != null })
        ReportTestSupport.tapDrawn(priority()!!)
        (find(filter.window!!.decorView) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_apply, 0)
        // Both checks run right after apply, with no settle; loaded being false means the
        // placeholder rows are showing again.
        assertFalse("the filter is closed", filter.isShowing)
        assertFalse("the overview reloads", ReportTestSupport.loaded(overview))
    }

    /**
     * Searches depth first, testing each view before its children, and returns the first view that
     * passes or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
