package welratec.trakzee.main

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.StartScreen
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.LoginFlowTest.Companion.settle
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.reports.ReportTestSupport

/** Sign-up against the backend stand-in, from login's button: an inventory IMEI, the registration form, then login. */
@RunWith(AppTestRunner::class)
class SignUpTest {

    private val server = BackendServer()

    @Before
    fun startServer() {
        server.start(BackendServer.configuredPort())
        SessionHelper.getInstance(RuntimeEnvironment.getApplication()).apply {
            // Preferences are cleared first, so no session or server setting from another test
            // carries over.
            clearPreferences()
            saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        }
        MyRetrofit.reset()
        StartScreen.prepareDevice()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun imeiFromTheInventoryRegistersAndOpensLogin() {
        // This inventory IMEI leads straight back to login; the IMEI in the KYC test leads to
        // verification instead.
        val registration = register("358735070099002")
        assertEquals(LoginActivity::class.java.name, shadowOf(registration).nextStartedActivity?.component?.className)
        // The new user logs in with the password the form confirmed.
        ReportTestSupport.login(server, "newfleet", "fleet2026")
    }

    /** An IMEI whose sign-up asks for KYC opens its verification, which its app bar's skip leaves. */
    @Test
    fun imeiWithKycOpensItsVerificationThatCanBeSkipped() {
        // The registration activity is returned after its submit has settled, so its next started
        // intent is already recorded.
        val kycIntent = shadowOf(register("358735070099001")).nextStartedActivity
        assertEquals(KYCVerificationActivity::class.java.name, kycIntent?.component?.className)
        val kyc = ReportTestSupport.build(KYCVerificationActivity::class.java, kycIntent)
        with(ReportTestSupport.appBar(kyc)) { assertEquals(kyc.getString(R.string.kyc_attachment), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        // The proof preview's close is drawn to tap and closes it.
        ReportTestSupport.tapDrawn(kyc.binding.imageTwo)
        assertEquals(View.GONE, kyc.binding.formLayout.visibility)
        ReportTestSupport.tapMenuItem(kyc, R.id.action_skip)
        // isFinishing is true once finish() has been called, which is how leaving the screen shows
        // under Robolectric.
        assertTrue("skip leaves the verification", kyc.isFinishing)
    }

    /** From login's sign-up button: [imei] from the inventory, then the registration form sent. */
    private fun register(imei: String): RegistrationActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.thirdButton.performClick()
        // nextStartedActivity consumes the intent, so each read sees only what the latest action
        // started.
        val signUpIntent = shadowOf(login).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUpIntent?.component?.className)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, signUpIntent).setup().visible().get()
        // Back and the barcode scan are drawn to tap; the scan opens the scanner.
        assertNotNull("back is drawn whole", ReportTestSupport.drawn(signUp.binding.iconStart))
        ReportTestSupport.tapDrawn(signUp.binding.iconEnd)
        // Only the scan intent's action is checked; no scanner runs, and the IMEI is typed in
        // below instead.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(signUp).nextStartedActivity?.action)
        signUp.binding.editText.setText(imei)
        signUp.binding.button.performClick()
        settle(signUp)
        val registrationIntent = shadowOf(signUp).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, registrationIntent?.component?.className)

        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, registrationIntent).setup().get()
        ReportTestSupport.appBar(registration).run { assertEquals(registration.getString(R.string.JF), title.toString()); assertNotNull(navigationIcon) }
        registration.binding.firstEditText.setValueText("9825012345")
        registration.binding.secondEditText.setValueText("truck123")
        // The third and fourth fields give the user name and password that the first test logs in
        // with; the fifth field repeats the fourth.
        registration.binding.thirdEditText.setValueText("newfleet")
        registration.binding.fourthEditText.setValueText("fleet2026")
        registration.binding.fifthEditText.setValueText("fleet2026")
        registration.binding.sixthEditText.setValueText("owner@newfleet.local")
        registration.binding.button.performClick()
        settle(registration)
        return registration
    }
}
