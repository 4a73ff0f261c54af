/*
 * Drives the profile screen inside BottomNavigationActivity against a local BackendServer. The
 * before hook starts the server and logs in. The test then reaches a ProfileFragment through the
 * nav host and taps its language row. It picks Hindi in the dialog that appears and waits until
 * the session reports "hi". The after hook stops the server.
 */
package welratec.trakzee.fragment.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * Changing the app's language from the profile: the stand-in's languages are offered, and the
 * one chosen is saved at the stand-in and then kept as the app's language.
 */
@RunWith(AppTestRunner::class)
class LanguageSettingTest {

    /**
     * JUnit 4 makes one instance per test method, so each test gets its own server, started in
     * start and stopped in stop.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login is given the server and runs only after it is listening.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun savesTheChosenLanguage() {
        val session = ReportTestSupport.session
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        host.navController.navigate(R.id.iy)
        var profile: ProfileFragment? = null
        // The lookup repeats inside settle because the fragment is only added once the navigation
        // transaction has run. The result is kept in profile for the taps below.
        assertTrue("the profile opens", ReportTestSupport.settle {
            profile = host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
            profile?.view != null
        })

        ReportTestSupport.tapScrolledTo(profile!!.binding.view25)
        assertTrue("the languages are offered", ReportTestSupport.settle {
            // The dialog must be showing and hold a visible "Hindi" label. An older dialog, or one
            // whose list is not yet filled, does not pass.
            ShadowDialog.getLatestDialog()?.isShowing == true && find(ShadowDialog.getLatestDialog().window!!.decorView, "Hindi") != null
        })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(find(dialog.window!!.decorView, "Gujarati") != null)
        var row: View = find(dialog.window!!.decorView, "Hindi")!!
        // The matched TextView is usually not the clickable view, so the loop climbs the parents
        // until it reaches the row that takes the click.
        while (!row.isClickable) row = row.parent as View
        row.performClick()

        // The session value is awaited rather than read at once, because it changes only after the
        // save completes.
        assertTrue("Hindi is kept", ReportTestSupport.settle { session.getAppLanguage() == "hi" })
        assertTrue(!dialog.isShowing)
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly. Children are tried
     * in index order, the first match wins, and null means none was found.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
