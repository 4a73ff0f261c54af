/*
 * Shows expense records as a filterable report table and opens a detail screen for a row or for a
 * new expense. Choices from FilterDialog set the company, branch and vehicle ids, and reloadReport
 * sends them with the report's date range to reportViewModel. toArrayList unpacks an
 * ExpenseOverViewItem into rows and records its date format. Row clicks and the add menu action
 * both open ExpenseDetailActivity through one result launcher, and an OK result reloads the
 * report.
 */
package welratec.trakzee.main.expense

import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.BottomTableTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.ExpenseOverviewAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * A simple [Fragment] subclass.
 */
class ExpenseOverViewFragment : BaseReportFragment<ExpenseOverViewItem.Expense>(),
    FilterDialog.FilterClickIntegration,
    ExpenseOverviewAdapter.OnIconClickListener {
    /**
     * These ids start as "0" until a filter is applied, and then a null selection becomes an empty
     * string.
     */
    private var objectId: String = "0"
    private var companyId: String = "0"
    private var branchId: String = "0"
    /**
     * Set only in toArrayList, so onItemClick before any data has been unpacked throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dateFormat: String

    /**
     * Registered as a property initializer because registration must happen before the fragment is
     * created. A RESULT_OK from the detail screen reloads the report, and any other result leaves
     * it unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                reloadReport()
            }
        }

    override fun getScreenType(): String = "Overview"

    val extraText: String
        get() = ""

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ExpenseOverViewItem.Expense.getTitleItems(headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ExpenseOverViewItem.Expense> {
        return ExpenseOverviewAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun getAdapter(): BaseRecyclerAdapter<ExpenseOverViewItem.Expense, *>? {
        return null
    }

    override fun getHeaderText(): String = getString(R.string.expense)
    override fun getToolbarTitle(): String = getString(R.string.expense)
    override fun getScreenId(): String = "3023"
    override fun getReportTag(): String = "expense_overview"

    /**
     * Besides returning the rows, this passes the date format to the table adapter as overlay text
     * and keeps it for detail launches. Any other payload goes to the base conversion.
     */
    override fun toArrayList(data: Any): ArrayList<ExpenseOverViewItem.Expense> {
        if (data is ExpenseOverViewItem) {
            val adapter = tableAdapter
            if (adapter is ExpenseOverviewAdapter) {
                adapter.overlayText = data.dateFormat
            }
            dateFormat = data.dateFormat
            return data.expense
        }
        return super.toArrayList(data)
    }

    /**
     * Fetches fresh filter data through a MainViewModel scoped to this fragment before reloading.
     */
    override fun refresh() {
        ViewModelProvider(this).get(MainViewModel::class.java)
            .loadFilterData()
        reloadReport()
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.vehicle)

    /**
     * Rebuilds the options menu, reloads the report with the new ids and logs the filter event.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        objectId = vehicleIds.orEmpty()
        companyId = companyIds.orEmpty()
        branchId = branchIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onItemClick(item: ExpenseOverViewItem.Expense) {
        Intent(requireActivity(), ExpenseDetailActivity::class.java).apply {
            putExtra("dataItem", item)
            putExtra("dateFormat", dateFormat)
            resultLauncher.launch(this)
        }
    }

    override fun onIconClick(item: ExpenseOverViewItem.Expense)
    {
        Utility.showAttachment(requireActivity(), item.attachment)
    }

    /**
     * The base reload runs first. The request then carries the current ids, the calendar range in
     * milliseconds, and the session's user and project.
     */
    override fun reloadReport() {
        super.reloadReport()
        val param = AddExpenseItem().apply {
            this.userId = sessionHelper.userId
            this.companyId = this@ExpenseOverViewFragment.companyId
            this.branchId = this@ExpenseOverViewFragment.branchId
            this.objectId = this@ExpenseOverViewFragment.objectId
            this.fromDate = startCalendar.timeInMillis
            this.toDate = endCalendar.timeInMillis
            this.projectId = sessionHelper.selectedProjectId
        }
        reportViewModel.loadExpenseData(param)
    }

    override fun onDestroy() {
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * A new expense is added by launching the detail screen with no item. Every item, this one
     * included, still reaches the base handler, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_expense) {
            resultLauncher.launch(Intent(requireActivity(), ExpenseDetailActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }
}
