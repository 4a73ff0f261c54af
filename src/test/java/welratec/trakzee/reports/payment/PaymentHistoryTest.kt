/*
 * Checks the payment report from opening to its list. The test builds ReportActivity from the
 * drawer entry, finds the PaymentHistory fragment by tag, opens its filter and binds the dialog's
 * content to FilterFragmentPaymentBinding to reach its rows, search box and radio buttons. An
 * apply with no invoice type must be refused with a toast. Then the company rows are picked, the
 * filter is applied, and a three-month range is handed back as the date screen's result. The rows
 * are read from the table adapter and checked field by field.
 */
package welratec.trakzee.reports.payment

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentPaymentBinding
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The payment report (2818), opened from home's report drawer: once its filter names the company
 * (found by searching the filter's company tab), it lists the company's payments of the picked
 * range that the stand-in holds, newest first.
 */
@RunWith(AppTestRunner::class)
class PaymentHistoryTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheCompanysPaymentsOfTheRange() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2818"))
        val history = report.supportFragmentManager.findFragmentByTag("Payment") as PaymentHistory
        assertTrue("the report's filter is made", settle { history.filterDialog != null && history.tableAdapter != null })

        // The filter: invoices for a company, the company tab searched for "Demo", its company ticked.
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        // The dialog's content view holds the inflated filter layout as its first child, and the
        // binding is bound to that child.
        val filter = FilterFragmentPaymentBinding.bind(history.filterDialog!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // A local function, so each call presses the same toolbar action again.
        fun apply() = filter.toolbarBack.toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
        // No invoice type picked yet: the filter says so and stays open.
        apply()
        // The toast must carry exactly this string resource, and the dialog must still be showing.
        assertEquals(report.getString(R.string.payment_filter_select_invoice_message), ShadowToast.getTextOfLatestToast())
        assertTrue(history.filterDialog!!.isShowing)
        ReportTestSupport.filterRow(filter.recyclerView, report.getString(R.string.company)).performClick()
        filter.radioButton2.performClick()
        ReportTestSupport.filterRow(filter.recyclerView, "Demo Logistics Pvt Ltd")
        // setQuery with submit false only filters the list; the company row is then looked up
        // again in the filtered list and clicked.
        filter.searchView.setQuery("Demo", false)
        ReportTestSupport.filterRow(filter.recyclerView, "Demo Logistics Pvt Ltd").performClick()
        apply()
        history.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        // Calendar subtracts three calendar months, so the length of the range follows the lengths
        // of those months, not a fixed count of days.
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis).putExtra("to", System.currentTimeMillis()).putExtra("datePosition", 6))

        // A lambda, so every call reads the adapter afresh.
        val rows = { history.tableAdapter?.getDataList().orEmpty().map { it as PaymentHistoryItem } }
        assertTrue("the payments are listed", settle(30) { rows().isNotEmpty() })
        // Lists are compared element by element, so the order of the ids matters.
        assertEquals(listOf(7001L, 7002L), rows().map { it.paymentId })
        assertEquals(listOf("pay_DL7001", "CHQ 004512"), rows().map { it.referenceNumber })
        // A delta of 0.0 demands the exact amount.
        assertEquals(4248.0, rows()[0].paidAmount, 0.0)
        // The first payment's objectList must name both vehicles, in this order.
        assertEquals(listOf("GJ01 AB 1234", "GJ01 CD 5678"), rows()[0].objectList)
    }
}
