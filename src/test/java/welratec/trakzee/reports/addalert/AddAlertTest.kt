package welratec.trakzee.reports.addalert

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.reports.PickerTestSupport.rows

/**
 * Setting up an alert from the alert list's add action: the form offers the alert types the user's
 * alert history knows, takes a name and the vehicles, and saves the rule on the stand-in; the list
 * then shows it.
 */
@RunWith(AppTestRunner::class)
class AddAlertTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anAlertSetUpIsSavedAndListed() {
        val report = ReportTestSupport.openReport("2258", "AddAlertTag")
        val overview = report.supportFragmentManager.findFragmentByTag("AddAlertTag") as AddAlertOverViewFragment
        assertTrue("the list is shown", settle { overview.tableAdapter != null })
        val menu = shadowOf(report).optionsMenu
        assertTrue("the list offers adding", menu.findItem(R.id.action_add_alert).isVisible)
        menu.performIdentifierAction(R.id.action_add_alert, 0)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(AddAlertActivity::class.java.name, formIntent.component!!.className)
        val form = ReportTestSupport.build(AddAlertActivity::class.java, formIntent)

        // The type picker opens with the types once they are loaded.
        var types: SingleSelectionDialog? = null
        assertTrue("the alert types are offered", settle {
            form.binding.textViewPrimary.onValueTextViewClick!!.invoke()
            types = ShadowDialog.getLatestDialog() as SingleSelectionDialog
            (types!!.adapter?.itemCount ?: 0) > 0
        })
        val list = rows(types!!.window!!.decorView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertTrue(form.binding.textViewPrimary.getValueText().orEmpty().isNotEmpty())

        form.binding.editTextPrimary.setValueText("Night ignition")
        form.onFilterApplied("11", "21", "1001")
        shadowOf(form).clickMenuItem(R.id.action_save)

        assertTrue("the rule is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the saved rule is listed", settle {
            overview.tableAdapter?.getDataList().orEmpty().any { (it as AddAlertOverViewItem).alertName == "Night ignition" }
        })
    }

}
