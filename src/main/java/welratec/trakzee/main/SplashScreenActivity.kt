package welratec.trakzee.main

import android.os.Bundle
import welratec.trakzee.databinding.SplashActivityBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

/**
 * Shown after the system splash (SplashActivity): opens the screen that the saved session calls
 * for, home while a user is logged in, login once a server is set, else server connect, and
 * closes itself.
 */
class SplashScreenActivity : BaseActivity<SplashActivityBinding>(SplashActivityBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sessionHelper.isLoggedIn) {
            openActivity(BottomNavigationActivity::class.java)
        } else if (sessionHelper.hasActivationKey()) {
            openActivity(LoginActivity::class.java)
        } else {
            openActivity(ServerConnectActivity::class.java)
        }
        finish()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Splash Screen")
    }
}
