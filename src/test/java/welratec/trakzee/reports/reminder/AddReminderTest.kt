/*
 * Drives the reminder form end to end against a local BackendServer: home is loaded until it holds
 * the company's vehicles, the reminders list (3021) is opened, and its add action starts
 * ReminderActivity, which the test builds from the started intent. The form's nav host switches
 * between the add page and the vehicle page, and `shown()` reads whichever is on screen. The first
 * test saves a reminder and returns RESULT_OK to the list, which must then hold exactly one new
 * row. The second test checks that a vehicle whose distance field is cleared is not added. The
 * private helpers lay out a picker's RecyclerView and search view trees.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import welratec.trakzee.databinding.LayLastReminderPickerDialogBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.reports.PickerTestSupport.texts

/**
 * Adding a reminder from the reminders list (the settings drawer's 3021): the list's add item
 * opens the form, which takes the company and its first reminder type from the backend; based on
 * the date, repeated every 12 months and notified 15 days before, for one vehicle picked on the
 * vehicle page. Saved, the list shows it with its vehicle.
 */
@RunWith(AppTestRunner::class)
class AddReminderTest {

    /**
     * A new instance is made for each test, so every test starts its own server and stops it in
     * stop().
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aReminderFilledInIsSavedAndListed() {
        // Home loads the company's vehicles that the form's vehicle page offers.
        ReportTestSupport.loginToHome(server)
        assertTrue("home has the vehicles", settle(30) { VTSApplication.getInstance().filterData.isNotEmpty() })
        val report = ReportTestSupport.openReport("3021", "reminderOverviewTag")
        val list = report.supportFragmentManager.findFragmentByTag("reminderOverviewTag") as ReminderOverviewFragment
        // The table adapter is read on each call, so the list reflects any reload; the rows are
        // empty while no adapter exists yet.
        fun rows() = list.tableAdapter?.getDataList().orEmpty().map { it as ReminderOverviewItem }
        assertTrue("the reminders are listed", settle { rows().isNotEmpty() })
        // The reminder ids already listed are kept so that the one added can be told apart
        // afterwards.
        val before = rows().map { it.reminderId }

        ReportTestSupport.tapMenuItem(report, R.id.menu_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(ReminderActivity::class.java.name, formIntent.component?.className)
        val form = Robolectric.buildActivity(ReminderActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        // The page on screen is the nav host's primary navigation fragment, looked up again on
        // each call because navigating replaces it.
        fun shown() = (form.supportFragmentManager.findFragmentById(R.id.gs) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        val add = shown() as AddReminderFragment
        assertTrue("the company's reminder types are loaded", settle(30) { add.binding.textView5.getValueText() == "Insurance Renewal" })

        // Kept outside the lambda so that the dialog found on the last poll is still available
        // after settle returns.
        var basedOn: MultiSelectionDialog? = null
        assertTrue("the based-on choices are loaded", settle {
            // The field is clicked again on each poll until the latest dialog is a
            // MultiSelectionDialog whose adapter has items, so a dialog opened before the choices
            // arrived is not used.
            add.binding.textView4.onValueTextViewClick!!.invoke()
            basedOn = ShadowDialog.getLatestDialog() as? MultiSelectionDialog
            (basedOn?.getAdapter()?.itemCount ?: 0) > 0
        })
        // With "Date" picked and the dialog closed by its done action, the repeat field editText6
        // must become visible.
        row(basedOn!!, "Date").performClick()
        find<Toolbar>(basedOn!!.window!!.decorView)!!.menu.performIdentifierAction(R.id.action_done, 0)
        assertEquals(View.VISIBLE, add.binding.editText6.visibility)
        add.binding.editText6.valueEditText!!.setText("6")
        add.binding.editText1.valueEditText!!.setText("15")

        add.binding.textView9.onValueTextViewClick!!.invoke()
        assertTrue("the vehicle page is shown", settle { shown() is ReminderVehicleListFragment })
        (shown() as ReminderVehicleListFragment).binding.button.performClick()
        row(ShadowDialog.getLatestDialog() as SingleSelectionDialog, "GJ01 CD 5678").performClick()
        // The condition never holds, so this call is used only for the wait it gives; it lets the
        // dialog that picking the vehicle opens come up before it is read.
        settle(1) { false }
        val lastReminder = ShadowDialog.getLatestDialog()
        // A dialog's content view is the one child under android.R.id.content, so binding it gives
        // the picker's fields and buttons.
        LayLastReminderPickerDialogBinding.bind(lastReminder.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            .secondaryButton.performClick()
        // Going back from the vehicle page returns to the add page, whose vehicle field must then
        // read "1", the count of vehicles picked.
        form.onBackPressedDispatcher.onBackPressed()
        assertTrue("the form is shown again", settle { shown() is AddReminderFragment })
        assertEquals("1", add.binding.textView9.getValueText())

        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue("the reminder is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // The list started the form for a result, so handing it RESULT_OK is what makes it load
        // its reminders again.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the reminder added is listed", settle { rows().size == before.size + 1 })
        // single() also asserts that exactly one id is new.
        val added = rows().single { it.reminderId !in before }
        assertEquals("Insurance Renewal", added.reminderType)
        assertEquals(listOf("GJ01 CD 5678"), added.allocatedVehicles.map { it.vehicleNo })
        // It repeats every 6 months and notifies 15 days before, as entered.
        assertEquals(6 to 15, added.repeatEveryMonth to added.notifyBeforeDays)
        // A reminder of the data lists its vehicle too.
        assertEquals(listOf("GJ01 CD 5678"), rows().first { it.reminderId != added.reminderId && it.reminderType == "Insurance Renewal" }.allocatedVehicles.map { it.vehicleNo })
    }

    @Test
    fun aVehicleWhoseDistanceIsClearedIsNotAdded() {
        ReportTestSupport.loginToHome(server)
        assertTrue("home has the vehicles", settle(30) { VTSApplication.getInstance().filterData.isNotEmpty() })
        val report = ReportTestSupport.openReport("3021", "reminderOverviewTag")
        ReportTestSupport.tapMenuItem(report, R.id.menu_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(ReminderActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().visible().get()
        fun shown() = (form.supportFragmentManager.findFragmentById(R.id.gs) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        val add = shown() as AddReminderFragment
        assertTrue("the company's reminder types are loaded", settle(30) { add.binding.textView5.getValueText() == "Insurance Renewal" })

        add.binding.textView9.onValueTextViewClick!!.invoke()
        assertTrue("the vehicle page is shown", settle { shown() is ReminderVehicleListFragment })
        val page = shown() as ReminderVehicleListFragment
        page.binding.button.performClick()
        row(ShadowDialog.getLatestDialog() as SingleSelectionDialog, "GJ01 CD 5678").performClick()
        settle(1) { false }
        val lastReminder = ShadowDialog.getLatestDialog()
        val fields = LayLastReminderPickerDialogBinding.bind(lastReminder.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Clearing the distance means the secondary button has a missing value to reject.
        fields.secondInput.setText("")
        fields.secondaryButton.performClick()
        // The distance is asked for: the dialog stays open and the vehicle is not added.
        assertTrue(lastReminder.isShowing)
        // The vehicle page's list stays empty, since the refused vehicle was never added.
        assertEquals(0, page.binding.vehicleList.adapter!!.itemCount)
    }

    /** The row of a picker's list that shows [text], laid out so that it can be tapped. */
    private fun row(dialog: Dialog, text: String): View {
        // A RecyclerView creates its child views only when it is measured and laid out; without
        // these two calls childCount would be 0 and no row could be found.
        val rows = find<RecyclerView>(dialog.window!!.decorView)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // Only rows laid out within the 1080 by 1920 area exist, so a row further down would not
        // be found and first() would throw.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }
    }


    /**
     * The reified type lets callers write find<Toolbar>(view) rather than passing the class.
     */
    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * A depth-first search in child order: the view itself is checked first, then each child's
     * subtree, so the first match in that order is returned, or null if none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
