/*
 * Opens the profile in BottomNavigationActivity against a local BackendServer after login and
 * checks the text in versionDisplay. It taps the change-password row and waits for the sheet held
 * under the tag "ChangePassword". It fills the old, new and confirmation fields and submits. It
 * then drains started activities until LoginActivity shows up, and finally checks that the session
 * is logged out.
 */
package welratec.trakzee.fragment.setting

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
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.dialog.ChangePasswordBottomSheet
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * The profile screen shows the logged-in user; its change-password row opens the password sheet,
 * whose new password the backend takes, after which the session ends and login opens.
 */
@RunWith(AppTestRunner::class)
class ProfileChangePasswordTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun changesThePasswordFromTheProfile() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        host.navController.navigate(R.id.iy)
        var profile: ProfileFragment? = null
        assertTrue("the profile opens", ReportTestSupport.settle {
            profile = host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
            profile?.view != null
        })
        assertEquals("demo", profile!!.binding.versionDisplay.text.toString())

        ReportTestSupport.tapScrolledTo(profile!!.binding.view26)
        var sheet: ChangePasswordBottomSheet? = null
        assertTrue("the password sheet opens", ReportTestSupport.settle {
            // The sheet is a child of the profile, so it is looked up in the profile's child
            // fragment manager rather than the nav host's.
            sheet = profile!!.childFragmentManager.findFragmentByTag("ChangePassword") as ChangePasswordBottomSheet?
            sheet?.view != null
        })
        sheet!!.binding.passwordForm.oldPasswordField.setText("demo123")
        sheet!!.binding.passwordForm.passwordField.setText("demo456")
        // The new password and its confirmation are the same value, "demo456".
        sheet!!.binding.passwordForm.confirmPasswordField.setText("demo456")
        sheet!!.binding.primaryButton.performClick()

        // The list is declared outside settle so that starts drained on earlier passes still
        // count.
        val started = ArrayList<String?>()
        assertTrue("login opens", ReportTestSupport.settle {
            // nextStartedActivity removes each intent it returns and gives null once none is left,
            // which ends generateSequence. Every start is recorded, in whatever order it happened.
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started.add(it.component?.className) }
            LoginActivity::class.java.name in started
        })
        // Checked after LoginActivity appears, so the session has ended by the time login opens.
        assertFalse(ReportTestSupport.session.isLoggedIn)
    }
}
