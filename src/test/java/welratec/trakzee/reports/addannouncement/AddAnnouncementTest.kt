package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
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
import welratec.trakzee.base.Result
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Adding an announcement from the announcements overview as the settings drawer opens it: the
 * demo user (level 3) sends it to a company, by notification, with high priority; the overview
 * then lists it with that priority.
 */
@RunWith(AppTestRunner::class)
class AddAnnouncementTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anAnnouncementSentWithHighPriorityIsListedWithIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", "2910").putExtra("screenTag", "announcementDetailTag")
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val overview = report.supportFragmentManager.findFragmentByTag("announcementDetailTag") as AnnouncementOverViewFragment
        fun sent() = overview.tableAdapter?.getDataList().orEmpty().map { it as AnnouncementOverViewItem }
        assertTrue("the overview is shown", settle { overview.tableAdapter != null })

        shadowOf(report).clickMenuItem(R.id.action_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddAnnouncementActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val announcements = ViewModelProvider(form)[AnnouncementViewModel::class.java]
        assertTrue("the recipients are loaded", settle { announcements.dropDownData.value is Result.Success })

        with(form.binding) {
            choose("Company") { detailLabel3.valueTextView!!.performClick() }
            var companies: MultiSelectionDialog? = null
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
        shadowOf(form).clickMenuItem(R.id.action_save)
        assertTrue("the announcement is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the announcement sent is listed", settle { sent().any { it.subject == "Depot closed Monday" } })
        assertEquals("high", sent().first { it.subject == "Depot closed Monday" }.priority)
    }

    /** Opens a picker once it has its items and takes the row showing [text]. */
    private fun choose(text: String, open: () -> Unit) {
        var dialog: SingleSelectionDialog? = null
        assertTrue("the picker has its items", settle {
            open()
            dialog = ShadowDialog.getLatestDialog() as? SingleSelectionDialog
            dialog?.isShowing == true && (dialog!!.adapter?.itemCount ?: 0) > 0
        })
        val rows = find(dialog!!.window!!.decorView) { it is RecyclerView } as RecyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> text in texts(row) }.performClick()
        settle(1) { false }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
