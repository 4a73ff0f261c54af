/*
 * Drives the theme sheet end to end against a local BackendServer, which the test starts before it
 * runs and stops after it. It logs in to home, shows the sheet on home's fragment manager and
 * waits for the three theme rows. It then picks the dark row and saves it. It checks the stored
 * theme value, the default night mode and that home finishes and starts BottomNavigationActivity
 * again. Finally it builds that activity from the started intent and reads its night ui mode.
 */
package welratec.trakzee.dialog

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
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
import welratec.trakzee.databinding.LayAppThemeItemBinding
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The app theme sheet over home: it starts on the stored theme (the system's), and saving the
 * dark theme stores it, sets the app's night mode and opens home again, which shows dark.
 */
@RunWith(AppTestRunner::class)
class AppThemeTest {

    /**
     * A field, so each test instance gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theDarkThemeChosenIsStoredAndApplied() {
        val home = ReportTestSupport.loginToHome(server)
        val sheet = AppThemeBottomSheetDialog()
        sheet.show(home.supportFragmentManager, "appTheme")
        // The sheet's view exists only once the show transaction has run, so the test waits for it
        // before reaching the binding.
        assertTrue("the sheet shows", settle { sheet.view != null })
        val list = sheet.binding.recyclerView
        assertTrue("the themes are listed", settle { (list.adapter?.itemCount ?: 0) == 3 })
        // The RecyclerView has no parent to size it, so it is measured and laid out by hand on a
        // 1080 by 1920 frame. Without this it creates no row views and childCount stays 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { LayAppThemeItemBinding.bind(list.getChildAt(it)) }
        // Only the first row is checked at the start, which the class comment says is the system
        // theme.
        assertEquals(listOf(true, false, false), rows.map { it.radioButton.isChecked })

        // The dark row is found by its label, not by its position. The button then saves the
        // choice.
        rows.first { it.textView.text == home.getString(R.string.dark_theme) }.root.performClick()
        sheet.binding.button.performClick()
        assertTrue("home is left to open again", settle { home.isFinishing })
        // The session keeps the theme as the string "2", and the process-wide default night mode
        // becomes MODE_NIGHT_YES.
        assertEquals("2", ReportTestSupport.session.getUserTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Home starts its replacement as it finishes, so the next started intent must name
        // BottomNavigationActivity.
        val again = shadowOf(home).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, again.component?.className)
        // Built after the default night mode changed, the new activity's configuration carries
        // UI_MODE_NIGHT_YES in its night bits.
        val dark = Robolectric.buildActivity(BottomNavigationActivity::class.java, again).setup().get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
