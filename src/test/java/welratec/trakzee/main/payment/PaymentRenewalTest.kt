package welratec.trakzee.main.payment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport.session
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ReportTestSupport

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
        ReportTestSupport.login(server, "unpaid", "unpaid123")
        assertTrue("the stand-in answers the payment as due", session.isPaymentExpire())

        // The payment entry (2436) hands on from the reports to the payment screen.
        val report = ReportTestSupport.openReport("2436", "paymentTag")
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
