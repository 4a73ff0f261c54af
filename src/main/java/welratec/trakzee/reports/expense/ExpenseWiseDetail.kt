package welratec.trakzee.reports.expense

import android.content.Intent
import android.os.Build
import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ExpenseAdapter
import welratec.trakzee.databinding.ActivityExpenseWiseCardBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

/**
 * Shows one vehicle's expenses split into unavoidable and avoidable costs, each in its own list.
 * onCreate reads the summary item, date range and datePosition from the intent. It fills the
 * totals with a currency symbol and gives each ExpenseAdapter its cost list. Tapping a category
 * with a positive value stores its expenseCategory in the global Constants.selectedCategory and
 * opens ExpenseDetailSummaryActivity with the same summary item and range; that screen reads the
 * global category when it fetches rows.
 */
class ExpenseWiseDetail : BaseActivity<ActivityExpenseWiseCardBinding>(ActivityExpenseWiseCardBinding::inflate) {

    private var summaryItem: ExpenseSummaryItem? = null
    private var vehicleInfo = ""
    private var unavoidableAdapter: ExpenseAdapter?=null
    private var avoidableAdapter: ExpenseAdapter?=null
    private var datePosition: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("expenseSummaryData", ExpenseSummaryItem::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializableExtra("expenseSummaryData") as? ExpenseSummaryItem
            }
            // Unlike the safe cast above, this non-null cast throws when the extra is absent, so
            // the screen needs the summary item.
            summaryItem = data as ExpenseSummaryItem
            vehicleInfo = summaryItem?.vehicleInfo.toString()
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            datePosition =
                it.getIntExtra("datePosition", 1)
        }
        // Both adapters are created before the summaryItem block, which dereferences them with !!.
        unavoidableAdapter= ExpenseAdapter(this@ExpenseWiseDetail)
        avoidableAdapter= ExpenseAdapter(this@ExpenseWiseDetail)
        setActionBarTitle(vehicleInfo)

        summaryItem?.let {
            binding.customTextView2.text = it.totalExpense.toString()
            // If getCurrencySymbol gives "₹" and unavoidableCost is 250, the text becomes "₹ 250".
            binding.textView4.text =
                it.currencyUnit.getCurrencySymbol() + " " + it.unavoidableCost
            binding.textView2.text = it.currencyUnit.getCurrencySymbol() + " " + it.avoidableCost
            unavoidableAdapter!!.setItems(it.unavoidableCosts)
            avoidableAdapter!!.setItems(it.avoidableCosts)
        }

        // recyclerView2 shows unavoidable costs and recyclerView1 shows avoidable ones.
        binding.recyclerView2.adapter = unavoidableAdapter
        binding.recyclerView1.adapter = avoidableAdapter
        unavoidableAdapter?.setOnItemClick { position, item ->
            if (item.value > 0) {
                // The global category must be set before the detail activity starts, since it is
                // read there.
                Constants.selectedCategory= item.expenseCategory
                startActivity(
                    Intent(
                        applicationContext,
                        ExpenseDetailSummaryActivity::class.java
                    ).putExtra("expenseSummaryData", summaryItem).putExtra(
                        "from",
                        calendarFrom.time.time
                    ).putExtra("to", calendarTo.time.time)
                        .putExtra("datePosition", datePosition)
                )
            } else {
                // A zero or negative category value shows a toast instead of opening the detail
                // screen.
                showShortToast(getString(R.string.no_data_available))
            }
        }
        // Same flow as the unavoidable list, applied to the avoidable costs.
        avoidableAdapter?.setOnItemClick { position, item ->
            if (item.value > 0) {
                Constants.selectedCategory= item.expenseCategory
                startActivity(
                    Intent(
                        applicationContext,
                        ExpenseDetailSummaryActivity::class.java
                    ).putExtra("expenseSummaryData", summaryItem).putExtra(
                        "from",
                        calendarFrom.time.time
                    ).putExtra("to", calendarTo.time.time)
                        .putExtra("datePosition", datePosition)
                )
            } else {
                showShortToast(getString(R.string.no_data_available))
            }
        }

    }

    /**
     * The fixed label "Expense Wise Detail" is used as this screen's default action item.
     */
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Expense Wise Detail")

}
