/*
 * Runs the profile's rows against a local BackendServer after login. The first test passes each
 * row through a local helper: it waits for the profile, taps the row, waits for the expected
 * fragment class, and pops back so the next row starts from the profile again. The second test
 * taps the start-up row and checks that the first radio button is checked. It then picks the
 * second one and waits for the session's stored position to change.
 */
package welratec.trakzee.fragment.setting

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * The profile's entries open their screens: map setting, about (the notification setting screen
 * has its own test, NotificationSettingTest); the start-up screen chosen is stored.
 */
@RunWith(AppTestRunner::class)
class ProfileEntriesTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun entriesOpenTheirScreens() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        host.navController.navigate(R.id.iy)

        // entry performs the tap on the given profile. screen is the class expected to gain a view
        // among the nav host's child fragments.
        fun opens(entry: (ProfileFragment) -> Unit, screen: Class<out Fragment>) {
            var profile: ProfileFragment? = null
            assertTrue("the profile is shown", ReportTestSupport.settle {
                profile = host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
                // Requiring the current destination as well means the wait passes only after the
                // previous call's pop has brought the profile back.
                host.navController.currentDestination?.id == R.id.iy && profile?.view != null
            })
            entry(profile!!)
            assertTrue("${screen.simpleName} opens", ReportTestSupport.settle {
                // isInstance also accepts subclasses of the expected class.
                host.childFragmentManager.fragments.any { screen.isInstance(it) && it.view != null }
            })
            // This pop is what returns to the profile for the next call, so the calls must run one
            // after another.
            host.navController.popBackStack()
        }
        opens({ ReportTestSupport.tapScrolledTo(it.binding.view32) }, MapSettingFragment::class.java)
        opens({ ReportTestSupport.tapScrolledTo(it.binding.view23) }, AboutUsBottomSheetDialog::class.java)
    }

    @Test
    fun theStartUpScreenChosenIsStored() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        host.navController.navigate(R.id.iy)
        var profile: ProfileFragment? = null
        assertTrue("the profile is shown", ReportTestSupport.settle {
            profile = host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
            profile?.view != null
        })
        ReportTestSupport.tapScrolledTo(profile!!.binding.view37)
        var startUp: StartUpScreenSelectionFragment? = null
        assertTrue("the start-up screens are offered", ReportTestSupport.settle {
            startUp = host.childFragmentManager.fragments.filterIsInstance<StartUpScreenSelectionFragment>().firstOrNull()
            startUp?.view != null
        })
        // The dashboard, stored by default, is checked; live tracking is chosen.
        val choices = startUp!!.binding
        // The first radio button being checked reflects the stored default before anything is
        // tapped.
        assertTrue(choices.firstRadioButton.isChecked)
        choices.secondRadioButton.performClick()
        // The first button must also become unchecked, so the assertion fails if both stay
        // checked.
        assertTrue(choices.secondRadioButton.isChecked && !choices.firstRadioButton.isChecked)
        // The session value is awaited, since it changes only after the choice has been saved. It
        // is compared as the string the session returns.
        assertTrue("the choice is stored once the stand-in takes it", ReportTestSupport.settle {
            ReportTestSupport.session.getStartUpPosition() == "2032"
        })
    }
}
