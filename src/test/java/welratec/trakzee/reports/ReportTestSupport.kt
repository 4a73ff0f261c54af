package welratec.trakzee.reports

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.R
import welratec.trakzee.StartScreen
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.remote.MyRetrofit

/** What the report tests share: a demo session on the stand-in, and waiting for its answers. */
object ReportTestSupport {

    val session: SessionHelper get() = SessionHelper.getInstance(RuntimeEnvironment.getApplication())

    /** Logs in as [user] (demo by default) on the stand-in through the login screen. */
    fun login(server: BackendServer, user: String = "demo", password: String = "demo123"): LoginActivity {
        session.clearPreferences()
        MyRetrofit.reset()
        StartScreen.prepareDevice()
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.autoCompleteTextView.setText(user)
        login.binding.passwordEditText.setText(password)
        login.binding.firstButton.performClick()
        settle { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue("$user is logged in", session.isLoggedIn)
        return login
    }

    /**
     * Logs in as demo and opens home as login hands on to it (on the OSM map), with [rights] as
     * the screens the login gave.
     */
    fun loginToHome(server: BackendServer, rights: List<String>): BottomNavigationActivity {
        val homeIntent = shadowOf(login(server)).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, homeIntent?.component?.className)
        session.setScreenRights(rights)
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM)
        return Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
    }

    /** Opens the reports screen as a drawer entry does: [screenId], its fragment under [tag]. */
    fun openReport(screenId: String, tag: String): ReportActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", screenId).putExtra("screenTag", tag)
        return Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    }

    /** Opens [type] as the system does, in the app's theme, and shows it. */
    fun <T : Activity> build(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().visible().get()
    }

    /** The screen home's navigation shows. */
    fun shownScreen(home: BottomNavigationActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Runs the main looper in real time (the stand-in answers on other threads) until [done]
     * holds, at most [seconds] s; returns whether it did.
     */
    fun settle(seconds: Long = 15, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
