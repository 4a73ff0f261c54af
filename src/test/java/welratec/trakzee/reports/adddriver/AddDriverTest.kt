/*
 * Runs the driver report against a local BackendServer that is started before each test and
 * stopped after it. The first test opens the drivers list and starts the add form from the list's
 * menu. It builds that form from the captured intent, types the driver and saves, then hands
 * RESULT_OK back to the report so the list fetches again and shows the new name. The second test
 * reaches the list through the home screen's settings drawer. It checks that the form's links
 * below it move the form's own NavController, and that the user-settings link appears only once
 * the user checkbox is ticked.
 */
package welratec.trakzee.reports.adddriver

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AddDriverViewModel

/**
 * Adding a driver from the drivers list as the settings drawer opens it: the form takes the
 * user's first company and branch, the name, beacon tag (the first tag via) and contact number;
 * the saved driver is then in the list.
 */
@RunWith(AppTestRunner::class)
class AddDriverTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts and stops its own
     * server.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun aDriverAddedFromTheListIsListed() {
        // This test logs in here; the second test logs in through loginToHome instead, which is
        // why login is not in @Before.
        ReportTestSupport.login(server)
        val report = ReportTestSupport.openReport("2343", "addDriverTag")
        val drivers = report.supportFragmentManager.findFragmentByTag("addDriverTag") as AddDriverOverviewFragment
        // Each row is cast to AddDriverItem, and only its employee text is compared below.
        fun names() = drivers.tableAdapter?.getDataList().orEmpty().map { (it as AddDriverItem).employee }
        assertTrue("the drivers are listed", settle { names().isNotEmpty() })

        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        // Robolectric records the started activity without launching it, so the form is built by
        // hand from the exact intent the report sent.
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddDriverDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val driver = ViewModelProvider(form)[AddDriverViewModel::class.java]
        // The view model fills the company and branch on its own. The fields are typed only after
        // both are set, so the save below carries them.
        assertTrue("the company and branch are chosen", settle { driver.driverItem.companyId == 11 && driver.driverItem.branchId != 0 })

        with(form.binding.layAddDriver) {
            editText6.setValueText("Vikram")
            editText7.setValueText("Desai")
            editText8.setValueText("BCN-7781")
            editText2.setValueText("9824510099")
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_modify)
        assertTrue("the driver is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // The report's result handling runs only when a result is delivered. Passing the same
        // intent with RESULT_OK is what makes the list reload.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the driver added is listed", settle { "Vikram Desai" in names() })
    }

    @Test
    fun theFormsLinksOpenTheAdditionalInfoAndTheUserSettings() {
        val drivers = ReportTestSupport.build(ReportActivity::class.java,
            ReportTestSupport.openDrawerEntry(ReportTestSupport.loginToHome(server), R.id.settingDrawerFragment, "2343"))
        ReportTestSupport.tapMenuItem(drivers, R.id.action_add)
        val form = ReportTestSupport.build(AddDriverDetailActivity::class.java, shadowOf(drivers).nextStartedActivityForResult.intent)
        val pages = form.findNavController(R.id.nav_host_fragment_content_main_add_driver_detail_host)
        // The links below the form: each names its page and opens it on a tap where the screen shows it.
        fun tap(link: View, name: Int) {
            // Each try scrolls to the bottom of the scroll view's content, because the links lie
            // below the form. settle(5) then waits until the link has a height and a visible rect.
            assertTrue("the link is shown", settle(5) {
                form.binding.scrollView.scrollTo(0, form.binding.scrollView.getChildAt(0).height)
                link.height > 0 && link.getGlobalVisibleRect(Rect())
            })
            assertEquals(form.getString(name), (link as TextView).text.toString())
            // The tap is made of real down and up events at the link's centre in screen
            // coordinates, sent to the decor view. It lands only where the screen really shows the
            // link, unlike performClick.
            val at = IntArray(2).also { link.getLocationOnScreen(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val now = SystemClock.uptimeMillis()
                form.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + link.width / 2f, at[1] + link.height / 2f, 0))
            }
        }

        tap(form.binding.view5, R.string.additional_info)
        assertTrue("the additional info opens", settle { pages.currentDestination?.id == R.id.driverAdditionalInfoFragment })
        // Going back to the form's start lets the second link be tapped from the same place.
        pages.navigateUp()
        // A driver who is also a user has user settings: checking the box shows their link.
        assertTrue("the user settings link waits for the box", !form.binding.viewUserSettings.isShown)
        // checkBox2 is a compound view. The first CompoundButton found in its tree is clicked, as
        // a user would click the box.
        ReportTestSupport.views(form.binding.layAddDriver.checkBox2).filterIsInstance<CompoundButton>().first().performClick()
        tap(form.binding.viewUserSettings, R.string.SETTINGS)
        // The host's primaryNavigationFragment is the page the graph shows now. Its visible rect
        // proves the page is on screen, not merely that the destination id changed.
        val host = form.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main_add_driver_detail_host)!!
        assertTrue("the user settings open on the screen", settle {
            pages.currentDestination?.id == R.id.driverUserSettingsFragment &&
                host.childFragmentManager.primaryNavigationFragment?.view?.getGlobalVisibleRect(Rect()) == true
        })
    }
}
