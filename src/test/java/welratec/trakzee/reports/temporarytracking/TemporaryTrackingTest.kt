/*
 * Exercises the temporary tracking list and its detail form through a logged-in session against a
 * local BackendServer that is started for each test. Sharings are created by the private share
 * helper. It builds the form activity, waits for the school, branch and trips to load, fills the
 * name and both day pickers, and saves. The list activity is then handed RESULT_OK for the form's
 * intent. Each test reads the list by casting the table adapter's data to TemporaryTrackingItem
 * and polls until the names match, because the reload answers asynchronously.
 */
package welratec.trakzee.reports.temporarytracking

import android.app.Activity
import android.view.View
import com.mukesh.OtpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * Temporary tracking: a school's trip is shared for a few days; the school, branch, trip and its
 * vehicles come from the backend, the validity is picked, and the sharing, added from the
 * temporary tracking list's add action, is then in that list. A sharing deleted from the list (the
 * demo user's deletes there ask the user's OTP) goes, by its id, and the others stay.
 */
@RunWith(AppTestRunner::class)
class TemporaryTrackingTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // Login is left to each test because one of them logs in through home rather than
        // directly.
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aTripIsSharedForItsValidityAndListed() {
        ReportTestSupport.login(server)
        // The list's add action opens the form.
        val report = ReportTestSupport.openReport("3828", "temporaryTrackingTag")
        val summary = report.supportFragmentManager.findFragmentByTag("temporaryTrackingTag") as TemporaryTrackingSummary
        assertTrue("the list is shown", ReportTestSupport.settle { summary.tableAdapter != null })
        // The add action starts the form for a result, so its intent is read from the for-result
        // queue and its component is checked before share builds an activity from it.
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(TemporaryTrackingDetailActivity::class.java.name, formIntent.component!!.className)
        share("Picnic", formIntent)

        // Hands the list the form's OK result, as the form's own finish would; the listing is only
        // checked after this.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the sharing is listed", ReportTestSupport.settle {
            // Compared as a whole list, so an extra or duplicated sharing fails as surely as a
            // missing one.
            summary.tableAdapter?.getDataList().orEmpty().map { (it as TemporaryTrackingItem).name } == listOf("Picnic")
        })
    }

    @Test
    fun aSharingDeletedWithTheOtpGoesAndTheOthersStay() {
        ReportTestSupport.login(server)
        // Both sharings are saved through forms built with no intent before the list opens, so the
        // list's first load can already hold both.
        share("Picnic")
        share("Sports day")
        val report = ReportTestSupport.openReport("3828", "temporaryTrackingTag")
        val summary = report.supportFragmentManager.findFragmentByTag("temporaryTrackingTag") as TemporaryTrackingSummary
        fun listed() = summary.tableAdapter?.getDataList().orEmpty().map { it as TemporaryTrackingItem }
        assertTrue("the sharings are listed", ReportTestSupport.settle(30) { listed().size == 2 })

        // The row is chosen by name, not position, because the list's order is not asserted.
        summary.onItemClick(listed().first { it.tempTrackingName == "Picnic" })
        // The row click starts the same detail form for a result, this time on an existing
        // sharing.
        val editIntent = shadowOf(report).nextStartedActivityForResult.intent
        val edit = ReportTestSupport.build(TemporaryTrackingDetailActivity::class.java, editIntent)
        ReportTestSupport.tapMenuItem(edit, R.id.action_delete)
        // The OTP sheet is only awaited after this confirmation, so the confirm must come first.
        PickerTestSupport.confirm()
        assertTrue("the delete asks the OTP", ReportTestSupport.settle { edit.isOtpDialogVisible() })
        // The sheet's views are looked up by id on the dialog itself, since they are not part of
        // the activity's binding.
        val sheet = edit.otpDialog!!
        sheet.findViewById<OtpView>(R.id.ss)!!.setText("1234")
        sheet.findViewById<View>(R.id.N1)!!.performClick()
        // Finishing is the only sign of success read here, so a refused delete shows up as this
        // wait timing out.
        assertTrue("the sharing is deleted", ReportTestSupport.settle(30) { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        shadowOf(report).receiveResult(editIntent, Activity.RESULT_OK, null)
        // Picnic is gone while Sports day stays with its branch intact, so the delete removed one
        // sharing and not the whole list.
        assertTrue("the other sharing stays", ReportTestSupport.settle(30) { listed().map { it.tempTrackingName } == listOf("Sports day") })
        assertEquals("Ahmedabad", listed()[0].branchName)
    }

    @Test
    fun sharingsOfAllTripsListTheBranchsVehiclesAndAreEdited() {
        val home = ReportTestSupport.loginToHome(server)
        // Builds ReportActivity from the intent home's settings drawer starts, instead of through
        // openReport.
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "3828"))
        val summary = report.supportFragmentManager.findFragmentByTag("temporaryTrackingTag") as TemporaryTrackingSummary
        assertTrue("the list is shown", ReportTestSupport.settle { summary.tableAdapter != null })
        // Two sharings from the list's add action, each with the form's default trips: all of them.
        for (name in listOf("Picnic", "Sports day")) {
            ReportTestSupport.tapMenuItem(report, R.id.action_add)
            // In this path the add action's intent is taken from nextStartedActivity rather than
            // the for-result queue used in the first test.
            val formIntent = shadowOf(report).nextStartedActivity
            share(name, formIntent)
            shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        }
        fun listed() = summary.tableAdapter?.getDataList().orEmpty().map { it as TemporaryTrackingItem }
        assertTrue("the sharings are listed", ReportTestSupport.settle(30) { listed().size == 2 })
        // Both sharings are expected as vehicleId 0 with a vehicleCount of 4, the shape that
        // sharings saved with the form's default trips take.
        assertEquals(listOf("0 4", "0 4"), listed().map { "${it.vehicleId} ${it.vehicleCount}" })

        // A row's tap opens its form: left without a name it is refused, renamed it is saved.
        ReportTestSupport.tapRow(summary, listed().indexOfFirst { it.tempTrackingName == "Picnic" })
        val editIntent = shadowOf(report).nextStartedActivity
        val edit = ReportTestSupport.build(TemporaryTrackingDetailActivity::class.java, editIntent)
        // Waits for the branch so that the edits below start from the loaded sharing rather than a
        // blank form.
        assertTrue("the sharing is loaded", ReportTestSupport.settle { edit.binding.rppcTextViewLogName.getValueText() == "Ahmedabad" })
        edit.binding.rppcTextViewDevice.setValueText("")
        ReportTestSupport.tapMenuItem(edit, R.id.action_save)
        // A blank name is refused with this toast, and the form stays open for the retry below.
        assertEquals(edit.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast())
        edit.binding.rppcTextViewDevice.setValueText("Picnic day")
        ReportTestSupport.tapMenuItem(edit, R.id.action_save)
        // The latest toast goes into the message so that a refused save shows its reason.
        assertTrue("the sharing is saved (${ShadowToast.getTextOfLatestToast()})", ReportTestSupport.settle { edit.isFinishing })
        shadowOf(report).receiveResult(editIntent, Activity.RESULT_OK, null)
        assertTrue("the sharing is renamed", ReportTestSupport.settle(30) {
            // Sorted because list order is not fixed; the rename must replace Picnic instead of
            // adding a third row.
            listed().map { it.tempTrackingName }.sorted() == listOf("Picnic day", "Sports day")
        })
    }

    /** Shares the school's trips (the form's default: all) under [name] for the days the pickers offer. */
    private fun share(name: String, intent: android.content.Intent? = null): TemporaryTrackingDetailActivity {
        // A null intent builds the form as an empty add; setup takes it through its lifecycle to a
        // resumed, visible activity.
        val screen = Robolectric.buildActivity(TemporaryTrackingDetailActivity::class.java, intent).setup().get()
        // Both waits come before any input, so the name and pickers are filled on a form whose
        // school, branch and trips are already present.
        assertTrue("the school and branch are loaded", ReportTestSupport.settle { screen.binding.rppcTextViewLogName.getValueText() == "Ahmedabad" })
        assertTrue("the school's trips are loaded", ReportTestSupport.settle { !screen.binding.rppcTextViewProtocolText.getValueText().isNullOrEmpty() })

        screen.binding.rppcTextViewDevice.setValueText(name)
        // The two day pickers set the sharing's validity.
        PickerTestSupport.pickDay(screen.binding.rppcTextViewLogId)
        PickerTestSupport.pickDay(screen.binding.viewReportDetailTextView)
        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        // A successful save is read as the form finishing and leaving RESULT_OK.
        val saved = ReportTestSupport.settle { screen.isFinishing }
        assertTrue("the sharing is saved (${ShadowToast.getTextOfLatestToast()})", saved)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return screen
    }
}
