/*
 * Tests the sign-in screens with Robolectric against a BackendServer started for each test. The
 * cases are connecting by server key, password login into the dashboard and its object status tab,
 * a wrong password, forgot password, OTP login, and single sign-on through a web page. Before each
 * test the session's preferences are cleared and MyRetrofit is reset, so a test does not pick up
 * an earlier test's login or base URL. Three tests go through login, which saves a server config
 * pointing at the running server and presses login. Every activity step ends in settle, which
 * pumps the main looper in real time until an activity is started or a condition holds.
 */
package welratec.trakzee.main

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import java.net.HttpURLConnection
import java.net.URL
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Server connect, login, OTP login and single sign-on against the backend stand-in. */
@RunWith(AppTestRunner::class)
class LoginFlowTest {

    private val server = BackendServer()
    /**
     * A getter, so each access calls SessionHelper.getInstance again with the current Robolectric
     * application.
     */
    private val session get() = SessionHelper.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server.start(BackendServer.configuredPort())
        // Clears what an earlier test saved in the session, and then resets the Retrofit client
        // before any activity is built.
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
        // Beyond the started activity, the saved activation key and base URL show that the connect
        // screen stored the running server's config.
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
        // The lambda both finds the widget and reports whether its running count is filled, so the
        // tree is searched again on each poll while the dashboard builds.
        settle(home) {
            status = find(home.window.decorView)
            status?.binding?.tvRunningCount?.text?.isNotEmpty() == true
        }
        assertEquals("Fleet Status", status?.binding?.tvTitle?.text.toString())
        // "1 (25%)" is one running vehicle at a quarter of the fleet: 1 of 4 is 25%.
        assertEquals("1 (25%)", status?.binding?.tvRunningCount?.text.toString())

        // A status row opens the object status tab for that status.
        status!!.binding.viewRunning.performClick()
        // The click changes tabs through navigation, so settle waits until ObjectStatus is the
        // shown screen before the next line casts it.
        ReportTestSupport.settle { ReportTestSupport.shownScreen(home) is ObjectStatus }
        val objects = ReportTestSupport.shownScreen(home) as ObjectStatus
        assertEquals(R.id.objectStatus, home.binding.bottomNav.selectedItemId)
        // The navigation args carry the status as the enum's ordinal, so RUNNING's ordinal is what
        // is compared.
        assertEquals(EnumVehicleStatus.RUNNING.ordinal, ObjectStatusArgs.fromBundle(objects.requireArguments()).vehicleStatus)
        // Its table names each vehicle in its first column, as laid out on the screen.
        val names = objects.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.leftViews)
        assertTrue("the vehicles are named", ReportTestSupport.settle {
            // A width above zero means the row has been laid out; a text starting with GJ01 is a
            // vehicle number from the server's fleet.
            names.childCount > 0 && names.getChildAt(0).width > 0 && ReportTestSupport.views(names.getChildAt(0)).any { it is android.widget.TextView && it.text.startsWith("GJ01") }
        })
    }

    /**
     * Depth-first search that returns the first FleetStatusWidget found, visiting children in
     * index order, or null if the tree holds none.
     */
    private fun find(view: View): FleetStatusWidget? = when (view) {
        is FleetStatusWidget -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheServersMessage() {
        // Among the toasts shown: under load an empty one was seen to come after it.
        val message = "Invalid user name or password"
        // A failed login starts no activity for settle to stop on, so the toast check is passed as
        // done to end the wait once the message has shown.
        val activity = login("demo", "wrong") { ShadowToast.showedToast(message) }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowToast.showedToast(message))
    }

    @Test
    fun forgotPasswordForAnUnknownUserShowsTheServersMessage() {
        // Saves the server config directly rather than going through ServerConnectActivity, so
        // LoginActivity opens against the running server.
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        // The device button, drawn to tap, shows the device's id.
        ReportTestSupport.tapDrawn(activity.binding.imageButton)
        assertEquals(session.getDeviceId(), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Dismissed so that the next getLatestDialog call returns the forgot password dialog
        // opened by textView.
        ShadowDialog.getLatestDialog().dismiss()
        activity.binding.textView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_password).setText("nobody")
        assertEquals(activity.getString(R.string.submit), dialog.findViewById<TextView>(R.id.btn_submit).text.toString())
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        val message = "User name not found"
        settle(activity) { ShadowToast.showedToast(message) }
        assertTrue(ShadowToast.showedToast(message))
        // An unknown name leaves the dialog open; only the toast reports the server's answer.
        assertTrue("the dialog stays for another name", dialog.isShowing)
    }

    @Test
    fun otpLoginReachesHome() {
        // This user is answered with an OTP step, so login starts OtpActivity rather than home.
        val login = login("otpuser", "otp123")
        val otpIntent = shadowOf(login).nextStartedActivity
        assertEquals(OtpActivity::class.java.name, otpIntent?.component?.className)
        val otp = Robolectric.buildActivity(OtpActivity::class.java, otpIntent).setup().visible().get()
        assertNotNull("back to login is drawn whole", ReportTestSupport.drawn(otp.binding.backButton))
        assertEquals(otp.getString(R.string.submit), otp.binding.submitButton.text.toString())
        // No submit press follows: entering the code is enough, and settle then waits for home to
        // start.
        otp.binding.otpView.setText("4321")
        settle(otp)
        assertEquals(BottomNavigationActivity::class.java.name, shadowOf(otp).nextStartedActivity?.component?.className)
        assertTrue(session.isLoggedIn)
    }

    @Test
    fun singleSignOnOffersTheSignInPageAndItsSignInReachesHome() {
        val connect = Robolectric.buildActivity(ServerConnectActivity::class.java).setup().get()
        settle(connect)
        val loginIntent = shadowOf(connect).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent?.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        // The server key's login type is mix: a password or single sign-on.
        assertEquals(View.VISIBLE, login.binding.secondButton.visibility)
        assertEquals(View.VISIBLE, login.binding.firstGroup.visibility)
        login.binding.autoCompleteTextView.setText("demo")
        // With the user name typed, the second button starts single sign-on instead of a password
        // login.
        login.binding.secondButton.performClick()
        settle(login)
        val ssoIntent = shadowOf(login).nextStartedActivity
        assertEquals(SSOLoginActivity::class.java.name, ssoIntent?.component?.className)
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, ssoIntent).setup().get()
        val web = sso.binding.webView
        // The web view's last loaded URL has to be the login_redirect_url extra that the login
        // screen passed on.
        val page = shadowOf(web).lastLoadedUrl
        assertEquals(ssoIntent.getStringExtra("login_redirect_url"), page)

        // What the web view shows of the sign-in page: its form, which the user fills in; the page
        // it answers with sends the browser back to the app.
        assertTrue(fetch(page, null).contains("<form"))
        assertTrue(fetch(page, "user_name=demo&password=wrong").contains("Invalid user name or password"))
        // The regex takes everything after url= up to the next double quote in the successful
        // sign-in page; that text is the address the web view is later sent to.
        val back = Regex("url=([^\"]+)").find(fetch(page, "user_name=demo&password=demo123"))!!.groupValues[1]
        // The address goes straight to the web view client, which has to claim it (return true)
        // and finish the login, as the next lines check.
        val handled = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(handled)
        settle(sso)
        assertEquals(BottomNavigationActivity::class.java.name, shadowOf(sso).nextStartedActivity?.component?.className)
        assertTrue(session.isLoggedIn)
        assertEquals("demo", session.getUserName())
    }

    /** Loads [url] as a browser does: GET, or POST of the form [form]; gives the page. */
    private fun fetch(url: String, form: String?): String {
        // With form null this is a plain GET. Setting doOutput and writing the body turns it into
        // a POST. Reading inputStream throws for an error status, so every page fetched here has
        // to succeed.
        val connection = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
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
            // The loop tests for a started activity and for done before each pass, so it can
            // return at once. Each pass advances the looper's clock by 100 ms and then sleeps 20
            // ms of real time so the server's threads can answer.
            while (System.nanoTime() < end && shadowOf(activity).peekNextStartedActivity() == null && !done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }
}
