/*
 * Drives the expense screens end to end against a BackendServer started for each test. Both tests
 * open the expense list inside ReportActivity and take the form intent the list starts. They build
 * ExpenseDetailActivity by hand from that intent, fill the form and save it, then hand RESULT_OK
 * back to the report so the list reloads. The first test follows a new expense into the fuel
 * expense summary and its detail screen. The second test opens an existing expense by tapping its
 * row and changes its amount. Robolectric only records started activities, so every screen after
 * the first is built from the captured intent, and settle polls until each asynchronous load
 * lands.
 */
package welratec.trakzee.main.expense

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.reports.fuelexpense.FuelExpenseDetailActivity
import welratec.trakzee.reports.fuelexpense.FuelExpenseSummary
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The expenses, opened in ReportActivity with the extras the settings drawer sends: the add item
 * opens the form, which takes the company's first vehicle and the first type of the variable
 * category the backend gives; the saved expense is then listed with its type and category, and
 * the vehicle's fuel expense report lists it as spent by the vehicle's driver.
 */
@RunWith(AppTestRunner::class)
class ExpenseAddTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own server, started
     * in start and stopped in stop.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login needs the server already answering, so it runs after start.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anExpenseAddedThroughTheFormIsListed() {
        val report = ReportTestSupport.openReport("3023", "addExpenseTag")
        // The lookup uses the same tag that openReport was given; the cast throws if another
        // fragment holds that tag.
        val expenses = report.supportFragmentManager.findFragmentByTag("addExpenseTag") as ExpenseOverViewFragment
        // The table adapter exists only once the fragment has built its table, so the menu is not
        // used before settle sees it.
        assertTrue("the list is made", settle { expenses.tableAdapter != null })

        ReportTestSupport.tapMenuItem(report, R.id.action_add_expense)
        // The form is started for a result, and this intent is kept because receiveResult must be
        // given the same intent to route the result back to the report.
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        // The theme is set on the activity before setup so its views inflate with the app theme.
        val form = Robolectric.buildActivity(ExpenseDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        with(ReportTestSupport.appBar(form)) { assertEquals(form.getString(R.string.add_expense), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        // The longer limit of 30 gives the form time to fetch its choices before it fills these
        // fields.
        assertTrue("the vehicle and the type are given", settle(30) {
            form.binding.textView3.getValueText() == "GJ01 AB 1234" && form.binding.textView4.getValueText() == "Fuel"
        })
        form.binding.editText2.setValueText("1850")
        form.binding.editText3.setValueText("Diesel for the Sanand run")
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // isFinishing is polled as the sign that the save has finished and the form has closed
        // itself.
        assertTrue("the expense is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Null data is enough here; the list only needs RESULT_OK for the request that formIntent
        // started.
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        // The new row is found by its description rather than its position, since the list may
        // hold other expenses. The cast throws if the adapter holds anything other than Expense
        // items.
        fun added() = expenses.tableAdapter?.getDataList().orEmpty().map { it as ExpenseOverViewItem.Expense }
            .firstOrNull { it.description == "Diesel for the Sanand run" }
        assertTrue("the expense added is listed", settle(30) { added() != null })
        val expense = added()!!
        // All four fields are compared as one list, so a mismatch prints every value at once.
        assertEquals(listOf("GJ01 AB 1234", "Variable", "Fuel", 1850.0),
            listOf(expense.vehicleName, expense.category, expense.type, expense.amount))

        // The fuel expense report of the vehicle lists it, spent by the vehicle's driver.
        val fuel = ReportTestSupport.openReport("3520", "fuel_expense_summery")
        val summary = fuel.supportFragmentManager.findFragmentByTag("fuel_expense_summery") as FuelExpenseSummary
        assertTrue("the fuel report is made", settle { summary.tableAdapter != null })
        // The filter is applied by calling onFilterApplied directly instead of going through the
        // filter screen; with these arguments the summary must settle at exactly one row.
        summary.onFilterApplied("11", "21", "1001")
        assertTrue("the vehicle's fuel is summed", settle(30) { (summary.tableAdapter?.getDataList()?.size ?: 0) == 1 })
        // A click on the summary row starts the detail screen with a plain start, not for a
        // result, so it is read from nextStartedActivity.
        summary.onItemClick(summary.tableAdapter!!.getDataList()[0] as FuelExpenseSummaryItem)
        val detail = ReportTestSupport.build(FuelExpenseDetailActivity::class.java, shadowOf(fuel).nextStartedActivity)
        fun spent() = detail.tableAdapter?.getDataList().orEmpty().map { it as FuelExpenseDetailItem }
        assertTrue("the vehicle's fuel expenses are listed", settle(30) { spent().any { it.amount.toDouble() == 1850.0 } })
        // The name expected is the driver the backend assigns to the vehicle, not the logged-in
        // user.
        assertEquals("Ramesh Patel", spent().first { it.amount.toDouble() == 1850.0 }.expenseBy)
    }

    @Test
    fun anExpenseEditedThroughTheFormIsSaved() {
        val report = ReportTestSupport.openReport("3023", "addExpenseTag")
        val expenses = report.supportFragmentManager.findFragmentByTag("addExpenseTag") as ExpenseOverViewFragment
        // listed() reads the adapter again on each call, so settle sees the data after every
        // reload.
        fun listed() = expenses.tableAdapter?.getDataList().orEmpty().map { it as ExpenseOverViewItem.Expense }
        // The last three days: the day so far may hold none.
        assertTrue("the list is made", settle { expenses.tableAdapter != null })
        // The date filter starts a date screen for a result. The test answers it directly with a
        // range 3 × 86,400,000 = 259,200,000 ms wide that ends now.
        expenses.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, android.content.Intent()
            .putExtra("from", System.currentTimeMillis() - 3 * 86_400_000L).putExtra("to", System.currentTimeMillis()).putExtra("datePosition", 6))
        assertTrue("the expenses are listed", settle(30) { listed().isNotEmpty() })
        // Only this expense's expenseId is kept; after the save it identifies the same row in the
        // reloaded list.
        val expense = listed().first()

        // A tap on the expense's row in the first column opens it in the form.
        val rows = expenses.binding.reportTableView.tableLayout.binding.leftViews
        // The column has never been laid out in the test window, so it is measured and laid out at
        // exactly 400 × 2000 px to give its first row real bounds for the touch.
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 400, 2000)
        val row = rows.getChildAt(0)
        // DOWN then UP at the centre of the first row is sent through the container's
        // dispatchTouchEvent, so the tap passes through the same touch handling a finger would.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(ExpenseDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // getRadioButton(1) throws until a second category option exists, so runCatching turns
        // that wait into a boolean that settle can poll.
        assertTrue("the categories are offered", settle(30) { runCatching { form.binding.radioButton1.getRadioButton(1) }.isSuccess })
        // One of the first two options being checked shows that the form loaded the category of
        // the expense it opened.
        assertTrue("the expense's category is checked", (0..1).any { form.binding.radioButton1.isRadioButtonChecked(it) })
        form.binding.editText2.setValueText("2600")
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue("the expense is saved", settle(30) { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        // Both the id and the new amount must match, so a list still holding the old amount keeps
        // settle waiting.
        assertTrue("the new amount is listed", settle(30) {
            listed().any { it.expenseId == expense.expenseId && it.amount == 2600.0 }
        })
    }
}
