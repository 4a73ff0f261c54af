package welratec.trakzee.reports.subtype

import android.app.Activity
import android.content.Intent
import android.view.View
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
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.base.Result
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.viewmodel.ExpenseViewModel
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.expense.VehicleCostSummary

/**
 * The expense reports, opened as the report drawer opens them: the category-wise summary sums the
 * expenses of the type and sub type its filter chose, and a sub type's row opens its expenses;
 * the vehicle cost report divides each vehicle's expenses of the month by its days.
 */
@RunWith(AppTestRunner::class)
class ExpenseReportsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSubTypeSummaryOfTheChosenTypeOpensItsExpenses() {
        val report = ReportTestSupport.openReport("3213", "SubTypeTag")
        val summary = report.supportFragmentManager.findFragmentByTag("SubTypeTag") as CategoryWiseExpenseSummaryNew
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        loaded(summary)
        lastThreeDays(report, summary)
        // Variable expenses, type Fuel, all its sub types.
        summary.onFilterSelected("11", "21", "1001,1002,1003,1004", "4470", "1", "0")
        assertTrue("the sub types are summed", settle(45) { rows(summary).size == 2 })
        assertEquals(listOf("Petrol 1 2450", "Diesel 2 9100"), rows(summary).map { "${it.subType} ${it.subTypeId} ${it.totalExpense}" })

        summary.onItemClick(rows(summary).first { it.subType == "Diesel" })
        val detailIntent = shadowOf(report).nextStartedActivity
        val detail = ReportTestSupport.build(CategoryWiseExpenseDetailActivity::class.java, detailIntent)
        val expenses = ViewModelProvider(detail)[ExpenseViewModel::class.java].detailResult
        assertTrue("the sub type's expenses are given", settle(45) { expenses.value is Result.Success })
        @Suppress("UNCHECKED_CAST")
        val rows = (expenses.value as Result.Success<Any?>).data as List<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>
        assertEquals(listOf("GJ01 CD 5678 Suresh Kumar 9100 IOC-88190"), rows.map { "${it.vehicle} ${it.expenseBy} ${it.amount} ${it.referenceNumber}" })
    }

    @Test
    fun theVehicleCostDividesTheMonthsExpensesByItsDays() {
        val report = ReportTestSupport.openReport("3031", "VehicleCostSummaryTag")
        val summary = report.supportFragmentManager.findFragmentByTag("VehicleCostSummaryTag") as VehicleCostSummary
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        loaded(summary)
        summary.onApply("11", "21", "1003,1004", "monthly")
        assertTrue("the vehicles' costs are given", settle(45) { (summary.tableAdapter?.getDataList()?.size ?: 0) == 2 })
        val costs = summary.tableAdapter!!.getDataList().map { it as VehicleCostSummaryItem }
        // 1003's oil change (3800) 25 h ago, 1004's tyres (14200) 45 h ago: this month's if after its first day.
        val now = System.currentTimeMillis()
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        fun perDay(cost: Double, hoursAgo: Int) = if (now - hoursAgo * 3_600_000L >= month.timeInMillis) cost / days else 0.0
        assertEquals(listOf("GJ01 EF 9012", "GJ01 GH 3456"), costs.map { it.vehicleInfo })
        assertEquals(perDay(3800.0, 25), costs[0].costPerDay1.toDouble(), 0.01)
        assertEquals(perDay(14200.0, 45), costs[1].costPerDay1.toDouble(), 0.01)
    }

    private fun rows(summary: CategoryWiseExpenseSummaryNew) =
        summary.tableAdapter?.getDataList().orEmpty().map { it as ExpenseSubtypeSummaryItem }

    /** Picks the last three days in the report's date filter. */
    private fun lastThreeDays(report: ReportActivity, summary: BaseReportFragment<*>) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        loaded(summary)
    }

    /** Waits until the report has its answer, and a moment more for any earlier one. */
    private fun loaded(summary: BaseReportFragment<*>) {
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE }
        settle(2) { false }
    }

}
