package welratec.trakzee.reports.payment

import android.app.Activity
import android.content.Intent
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The payment report (2818), opened as the report drawer opens it: once its filter names the
 * company, it lists the company's payments of the picked range that the stand-in holds, newest
 * first.
 */
@RunWith(AppTestRunner::class)
class PaymentHistoryTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheCompanysPaymentsOfTheRange() {
        val report = ReportTestSupport.openReport("2818", "Payment")
        val history = report.supportFragmentManager.findFragmentByTag("Payment") as PaymentHistory
        assertTrue("the report's filter is made", settle { history.filterDialog != null && history.tableAdapter != null })

        // The demo user's company (invoices for a company), then the last three months.
        history.submit("company", "0", "0", "11")
        history.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis).putExtra("to", System.currentTimeMillis()).putExtra("datePosition", 6))

        val rows = { history.tableAdapter?.getDataList().orEmpty().map { it as PaymentHistoryItem } }
        assertTrue("the payments are listed", settle(30) { rows().isNotEmpty() })
        assertEquals(listOf(7001L, 7002L), rows().map { it.paymentId })
        assertEquals(listOf("pay_DL7001", "CHQ 004512"), rows().map { it.referenceNumber })
        assertEquals(4248.0, rows()[0].paidAmount, 0.0)
        assertEquals(listOf("GJ01 AB 1234", "GJ01 CD 5678"), rows()[0].objectList)
    }
}
