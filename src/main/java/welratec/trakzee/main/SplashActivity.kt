/*
 * Shows the system splash screen and registers for its exit. On exit it animates the splash view,
 * and when the animation ends it removes the splash, finishes this activity and starts
 * SplashScreenActivity.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

@SuppressLint("CustomSplashScreen")
class SplashActivity : Activity(), SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        val splashScreenView = splashScreenViewProvider.view

        if (splashScreenView is ViewGroup) {
            // Removal, finish and navigation all wait for the animator's end action.
            animateExit(splashScreenView) {
                splashScreenViewProvider.remove()
                finish()

                val intent =
                    Intent(this@SplashActivity, SplashScreenActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, which is the order the splashscreen
        // library expects.
        installSplashScreen().setOnExitAnimationListener(this)
        super.onCreate(savedInstanceState)
    }

    private fun animateExit(view: View, doOnFinish: () -> Unit) {
        view.animate()
            .withEndAction {
                doOnFinish()
            }
            .start()
    }
}
