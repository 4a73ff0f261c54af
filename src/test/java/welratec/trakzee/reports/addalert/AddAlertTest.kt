package welratec.trakzee.reports.addalert

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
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
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.PickerTestSupport.rows

/**
 * Setting up an alert from the alert list's add action: the form offers the alert types the user's
 * alert history knows, takes a name and the vehicles, and saves the rule on the stand-in; the list
 * then shows it. An alert saved is listed with the type picked, and its row opens it again with
 * what was entered.
 * The overview lists the rules of the alert types its filter chose. The form, taller than the
 * phone's screen, scrolls below its app bar down to its last field.
 */
@RunWith(AppTestRunner::class)
class AddAlertTest {

    private val server = BackendServer()
    private lateinit var login: LoginActivity

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        login = ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anAlertSetUpIsSavedAndListed() {
        val report = ReportTestSupport.openReport("2258", "AddAlertTag")
        val overview = report.supportFragmentManager.findFragmentByTag("AddAlertTag") as AddAlertOverViewFragment
        assertTrue("the list is shown", settle { overview.tableAdapter != null })
        ReportTestSupport.tapMenuItem(report, R.id.action_add_alert)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(AddAlertActivity::class.java.name, formIntent.component!!.className)
        val form = ReportTestSupport.build(AddAlertActivity::class.java, formIntent)
        ReportTestSupport.appBar(form).let { assertEquals("its app bar: title, up arrow", form.getString(R.string.master_alert) to true, it.title.toString() to (it.navigationIcon != null)) }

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
        ReportTestSupport.tapMenuItem(form, R.id.action_save)

        assertTrue("the rule is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the saved rule is listed", settle {
            overview.tableAdapter?.getDataList().orEmpty().any { (it as AddAlertOverViewItem).alertName == "Night ignition" }
        })
    }

    @Test
    fun theOverviewListsTheRulesOfTheChosenAlertTypes() {
        val report = ReportTestSupport.openReport("2258", "AddAlertTag")
        val overview = report.supportFragmentManager.findFragmentByTag("AddAlertTag") as AddAlertOverViewFragment
        fun rules() = overview.tableAdapter?.getDataList().orEmpty().map { (it as AddAlertOverViewItem).alertName }
        assertTrue("the company's rules are listed", settle(30) { rules().size == 3 })
        // Idle (4) only, then overspeed (3) and idle.
        overview.onApply("4", "11", "21")
        assertTrue("the idle rules are listed", settle(30) { rules() == listOf("Long idling") })
        overview.onApply("3,4", "11", "21")
        assertTrue("the overspeed and idle rules are listed", settle(30) { rules() == listOf("City overspeed", "Long idling") })
    }

    @Test
    fun theTypePickedIsListedAndTheAlertOpensWithWhatWasEntered() {
        val report = ReportTestSupport.openReport("2258", "addAlertTag")
        val overview = report.supportFragmentManager.findFragmentByTag("addAlertTag") as AddAlertOverViewFragment
        fun rows() = overview.tableAdapter?.getDataList().orEmpty().map { it as AddAlertOverViewItem }
        assertTrue("the alerts are listed", settle { rows().isNotEmpty() })

        // An idle alert for two vehicles, from the overview's add.
        ReportTestSupport.tapMenuItem(report, R.id.action_add_alert)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddAlertActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        choose("Idle") { form.binding.textViewPrimary.onValueTextViewClick!!.invoke() }
        form.binding.editTextPrimary.setValueText("Yard idling")
        form.binding.editTextTertiary.setValueText("yard@demo-logistics.local")
        form.onFilterApplied("11", "21", "1001,1002")
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue("the alert is saved", settle { form.isFinishing })
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the alert is listed with the type picked", settle { rows().any { it.alertName == "Yard idling" } })
        val added = rows().first { it.alertName == "Yard idling" }
        assertEquals("Idle", added.alertType)

        // Its row opens it for editing with the name, type, vehicles and e-mail entered.
        overview.onItemClick(added)
        val edit = Robolectric.buildActivity(AddAlertActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the alert is loaded", settle { edit.binding.editTextPrimary.getValueText() == "Yard idling" })
        assertTrue("its type is shown", settle { edit.binding.textViewPrimary.getValueText() == "Idle" })
        assertEquals("GJ01 AB 1234,GJ01 CD 5678", edit.binding.textViewSecondary.getValueText())
        assertEquals("yard@demo-logistics.local", edit.binding.editTextTertiary.getValueText())
    }

    @Test
    fun theFormScrollsToItsLastFieldBelowItsAppBar() {
        // Home, as login opens it; its settings drawer -> alerts -> add, as a user goes.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "2258"))
        ReportTestSupport.tapMenuItem(report, R.id.action_add_alert)
        val form = ReportTestSupport.build(AddAlertActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
        val bar = onScreen(ReportTestSupport.appBar(form))
        val screen = onScreen(form.window.decorView)
        val last = form.binding.textViewSeptendenary
        assertTrue("the last field starts below the screen", onScreen(last).top >= screen.bottom)

        // Scrolled down by the whole form, as far as a finger can, the last field lies within the screen.
        form.binding.scrollView.scrollTo(0, (last.parent as View).height)
        val shown = onScreen(last)
        assertTrue("the last field is on the screen, below the app bar: $shown", shown.top >= bar.bottom && shown.bottom <= screen.bottom)
        val barViews = ReportTestSupport.views(form.binding.appBar).toSet()
        assertTrue("no field lies over the app bar", ReportTestSupport.views(form.binding.root).none { view ->
            view !in barViews && view !is ViewGroup && Rect().let { view.getGlobalVisibleRect(it) && Rect.intersects(it, bar) }
        })
    }

    /** Where [view] lies on the phone's screen. */
    private fun onScreen(view: View): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}
