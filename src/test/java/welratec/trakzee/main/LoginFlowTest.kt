package welratec.trakzee.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welratec.trakzee.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.StartScreen
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.dashboard.FleetStatusWidget
import welratec.trakzee.R
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.objectstatus.ObjectStatus
import welratec.trakzee.reports.objectstatus.ObjectStatusArgs

/** Server connect, login and OTP login against the backend stand-in. */
@RunWith(AppTestRunner::class)
class LoginFlowTest {

    private val server = BackendServer()
    private val session get() = SessionHelper.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server.start(BackendServer.configuredPort())
        session.clearPreferences()
        MyRetrofit.reset()
        StartScreen.prepareDevice()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun serverKeyConnectsAndOpensLogin() {
        val activity = Robolectric.buildActivity(ServerConnectActivity::class.java).setup().get()
        // The screen fills in the key itself once the regions are in, and connects.
        settle(activity)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals("Democlient", session.getActivationKey())
        assertEquals(server.baseUrl(), session.getBaseUrl())
    }

    @Test
    fun loginReachesHome() {
        val activity = login("demo", "demo123")
        val homeIntent = shadowOf(activity).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, homeIntent?.component?.className)
        assertTrue(session.isLoggedIn)
        assertEquals("demo", session.getUserName())
        // Home opens the dashboard, whose fleet status widget shows the stand-in's fleet.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        var status: FleetStatusWidget? = null
        settle(home) {
            status = find(home.window.decorView)
            status?.binding?.tvRunningCount?.text?.isNotEmpty() == true
        }
        assertEquals("Fleet Status", status?.binding?.tvTitle?.text.toString())
        assertEquals("1 (25%)", status?.binding?.tvRunningCount?.text.toString())

        // A status row opens the object status tab for that status.
        status!!.binding.viewRunning.performClick()
        ReportTestSupport.settle { ReportTestSupport.shownScreen(home) is ObjectStatus }
        val objects = ReportTestSupport.shownScreen(home) as ObjectStatus
        assertEquals(R.id.objectStatus, home.binding.bottomNav.selectedItemId)
        assertEquals(EnumVehicleStatus.RUNNING.ordinal, ObjectStatusArgs.fromBundle(objects.requireArguments()).vehicleStatus)
    }

    private fun find(view: View): FleetStatusWidget? = when (view) {
        is FleetStatusWidget -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheServersMessage() {
        // Among the toasts shown: under load an empty one was seen to come after it.
        val message = "Invalid user name or password"
        val activity = login("demo", "wrong") { ShadowToast.showedToast(message) }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowToast.showedToast(message))
    }

    @Test
    fun forgotPasswordForAnUnknownUserShowsTheServersMessage() {
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.textView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_password).setText("nobody")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        val message = "User name not found"
        settle(activity) { ShadowToast.showedToast(message) }
        assertTrue(ShadowToast.showedToast(message))
        assertTrue("the dialog stays for another name", dialog.isShowing)
    }

    @Test
    fun otpLoginReachesHome() {
        val login = login("otpuser", "otp123")
        val otpIntent = shadowOf(login).nextStartedActivity
        assertEquals(OtpActivity::class.java.name, otpIntent?.component?.className)
        val otp = Robolectric.buildActivity(OtpActivity::class.java, otpIntent).setup().get()
        otp.binding.otpView.setText("4321")
        settle(otp)
        assertEquals(BottomNavigationActivity::class.java.name, shadowOf(otp).nextStartedActivity?.component?.className)
        assertTrue(session.isLoggedIn)
    }

    /** Opens login on the stand-in's server, types the user and presses login. */
    private fun login(user: String, password: String, done: () -> Boolean = { false }): Activity {
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.autoCompleteTextView.setText(user)
        activity.binding.passwordEditText.setText(password)
        activity.binding.firstButton.performClick()
        settle(activity, done)
        return activity
    }

    companion object {
        /**
         * Runs the main looper in real time (the stand-in answers on other threads) until the
         * activity starts another one or [done] holds, at most 15 s.
         */
        fun settle(activity: Activity, done: () -> Boolean = { false }) {
            val end = System.nanoTime() + Duration.ofSeconds(15).toNanos()
            while (System.nanoTime() < end && shadowOf(activity).peekNextStartedActivity() == null && !done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }
}
