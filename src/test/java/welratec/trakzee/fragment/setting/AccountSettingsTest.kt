/*
 * Checks two profile actions of the logged-in demo user against a local BackendServer: choosing a
 * start-up screen and deleting the account. profile() logs in, builds home and navigates its
 * NavHostFragment to the profile; the tests then tap profile views and follow the screens the app
 * starts. The first test logs in again and checks that home opens on the chosen destination; the
 * second checks that a new login with the same credentials is refused with a toast and the session
 * stays logged out.
 */
package welratec.trakzee.fragment.setting

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The user's own account from the profile: the start-up screen chosen there is the one home opens
 * at the next login (the login gives it back), and a deleted account no longer logs in.
 */
@RunWith(AppTestRunner::class)
class AccountSettingsTest {

    /**
     * One server per test, as JUnit builds a new instance for each.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theStartUpScreenChosenIsTheOneTheNextLoginOpens() {
        val host = profile()
        // Tapping this profile row opens the start-up screen choice inside the same nav host.
        ReportTestSupport.tapScrolledTo(profileFragment(host).binding.view37)
        var choice: StartUpScreenSelectionFragment? = null
        assertTrue("the start-up choice opens", settle {
            // The choice is shown as a child of the nav host, so it is looked up there once its
            // view exists.
            choice = host.childFragmentManager.fragments.filterIsInstance<StartUpScreenSelectionFragment>().firstOrNull()
            choice?.view != null
        })
        choice!!.binding.thirdRadioButton.performClick()
        // The third option's choice is recorded in the session as "2347" once the server has taken
        // it.
        assertTrue("the stand-in takes the choice", settle(30) { ReportTestSupport.session.getStartUpPosition() == "2347" })

        // A new login (the device's settings cleared) gives the choice back, and home opens on it.
        // The screens started so far are left behind.
        generateSequence { shadowOf(host.requireActivity()).nextStartedActivity }.count()
        // Logs in again; the intents drained just above keep this login's home intent from being
        // mixed up with earlier ones.
        val login = ReportTestSupport.login(server)
        val homeIntent = shadowOf(login).nextStartedActivity
        // The new login must keep the same start-up choice.
        assertEquals("2347", ReportTestSupport.session.getStartUpPosition())
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        // The chosen start-up screen shows up as home's objectStatus destination.
        assertTrue("home opens the status dashboard", settle { nav.currentDestination?.id == R.id.objectStatus })
        assertEquals(37, ReportTestSupport.session.selectedProjectId)
    }

    @Test
    fun aDeletedAccountNoLongerLogsIn() {
        val host = profile()
        ReportTestSupport.tapScrolledTo(profileFragment(host).binding.rlChart)
        // The latest dialog is the confirmation that the tap on this row raised.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = ArrayList<String?>()
        val home = host.requireActivity()
        assertTrue("login opens", settle(30) {
            // Each round drains every started activity, since other screens may be started before
            // login.
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started.add(it.component?.className) }
            LoginActivity::class.java.name in started
        })
        // The deletion must also leave the session logged out.
        assertFalse(ReportTestSupport.session.isLoggedIn)

        val message = "Invalid user name or password"
        // Gives the fresh login screen a server configuration pointing at the local server, so its
        // request reaches it.
        ReportTestSupport.session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.autoCompleteTextView.setText("demo")
        login.binding.passwordEditText.setText("demo123")
        login.binding.firstButton.performClick()
        // The refusal shows as this exact toast text.
        assertTrue("the login is refused", settle(30) { ShadowToast.showedToast(message) })
        assertFalse(ReportTestSupport.session.isLoggedIn)
    }

    /** Logs in as demo and opens the profile from home. */
    private fun profile(): NavHostFragment {
        ReportTestSupport.login(server)
        // Built without an intent, relying on the session left by the login above.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Navigates the nav host straight to the profile destination.
        host.navController.navigate(R.id.iy)
        assertTrue("the profile is shown", settle { host.childFragmentManager.fragments.any { it is ProfileFragment && it.view != null } })
        return host
    }

    /**
     * first() fails the test if no ProfileFragment is in the nav host.
     */
    private fun profileFragment(host: NavHostFragment) =
        host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
}
