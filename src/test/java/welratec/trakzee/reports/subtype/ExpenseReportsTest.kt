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
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.filter.reportfilter.FilterDialogVehicleCost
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
 * expenses of the type and sub type its filter chose, and a sub type's row opens its expenses
 * (shared from its app bar);
 * the vehicle cost report divides each vehicle's expenses of the month by its days.
 */
@RunWith(AppTestRunner::class)
class ExpenseReportsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSubTypeSummaryOfTheChosenTypeOpensItsExpenses() {
        ReportTestSupport.login(server)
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
        ReportTestSupport.appBar(detail).let { assertEquals("its app bar: title, up arrow", detail.getString(R.string.category_wise_expense) to true, it.title.toString() to (it.navigationIcon != null)) }
        val expenses = ViewModelProvider(detail)[ExpenseViewModel::class.java].detailResult
        assertTrue("the sub type's expenses are given", settle(45) { expenses.value is Result.Success })
        @Suppress("UNCHECKED_CAST")
        val rows = (expenses.value as Result.Success<Any?>).data as List<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>
        assertEquals(listOf("GJ01 CD 5678 Suresh Kumar 9100 IOC-88190"), rows.map { "${it.vehicle} ${it.expenseBy} ${it.amount} ${it.referenceNumber}" })
        ReportTestSupport.tapMenuItem(detail, R.id.action_export_pdf)
        assertTrue("its app bar shares them as a PDF", settle { shadowOf(detail).nextStartedActivity?.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun theVehicleCostDividesTheMonthsExpensesByItsDays() {
        // From home's report drawer, with the fleet that home loads for the report's filter.
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "3031"))
        val summary = report.supportFragmentManager.findFragmentByTag("VehicleCostSummaryTag") as VehicleCostSummary
        assertTrue("the report and its filter are made", settle { summary.tableAdapter != null && summary.filterDialog != null })
        // Its first answer, unless it asks for its filter first and loads nothing yet.
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE || summary.filterDialog?.isShowing == true }
        // The filter from the report's menu: on its vehicles tab "All" clears them, two are picked; applied.
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val filter = (summary.filterDialog as FilterDialogVehicleCost).binding1
        filter.fourthRadioButton.performClick()
        for (name in listOf(report.getString(R.string.all), "GJ01 EF 9012", "GJ01 GH 3456")) row(filter.recyclerView, name).performClick()
        filter.toolbarBack.toolbar.menu.performIdentifierAction(R.id.action_apply, 0)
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

    /** The row of a filter's [list] that shows [name], once the list's search pass has shown it. */
    private fun row(list: RecyclerView, name: String): View {
        var found: View? = null
        assertTrue("the filter lists $name", settle(15) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { LayFilterBinding.bind(it).label.text == name }
            found != null
        })
        return found!!
    }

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
