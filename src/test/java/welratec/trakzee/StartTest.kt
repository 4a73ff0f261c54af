package welratec.trakzee

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import welratec.trakzee.main.SplashActivity
import welratec.trakzee.main.SplashScreenActivity

/** The start: the launcher's splash hands on to the screen that the saved session calls for. */
@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun startOpensServerConnectWithoutServerElseLogin() {
        StartScreen.prepareDevice()
        assertEquals(ServerConnectActivity::class.java.name, screenAfterSplash())

        SessionHelper.getInstance(RuntimeEnvironment.getApplication())
            .saveServerConfig("Democlient", "Demo", "127.0.0.1", "http://127.0.0.1:8085/", "1")
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())
    }

    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        StartScreen.endSplashScreen(splash)
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(SplashScreenActivity::class.java, next).setup().get()
        return shadowOf(screen).nextStartedActivity?.component?.className
    }
}
