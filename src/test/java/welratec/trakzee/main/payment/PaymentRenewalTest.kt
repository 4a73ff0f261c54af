package welratec.trakzee.main.payment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.StartScreen
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport.session
import welratec.trakzee.reports.ReportTestSupport.settle

/** Renewal of an expired subscription: the payment entry of the reports opens the prepaid screen. */
@RunWith(AppTestRunner::class)
class PaymentRenewalTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theRenewalScreenShowsThePlansAndThePaymentStaysDue() {
        session.clearPreferences()
        MyRetrofit.reset()
        StartScreen.prepareDevice()
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.autoCompleteTextView.setText("unpaid")
        login.binding.passwordEditText.setText("unpaid123")
        login.binding.firstButton.performClick()
        settle { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue("unpaid is logged in", session.isLoggedIn)
        assertTrue("the stand-in answers the payment as due", session.isPaymentExpire())

        // The payment entry (2436) hands on from the reports to the payment screen.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", "2436").putExtra("screenTag", "paymentTag")
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val paymentIntent = shadowOf(report).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, paymentIntent.component!!.className)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, paymentIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertFalse("level 1 has a payment screen", payment.isFinishing)

        val prepaid = {
            payment.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as? AddPaymentPrepaidFragment
        }
        // Admin, reseller and company are chosen in turn, then the company's plans arrive.
        assertTrue("the plans are shown", settle(20) { prepaid()?.binding?.textView5?.getValueText() == "Basic tracking" })
        assertEquals("Gandhinagar Movers", prepaid()!!.binding.textView2.getValueText())

        // Nothing skips the payment: back asks to exit or log out, the screen stays.
        payment.onBackPressed()
        assertTrue(session.isPaymentExpire())
        assertTrue("back asks to exit or log out", ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
