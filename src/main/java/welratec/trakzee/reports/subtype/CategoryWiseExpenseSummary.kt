/*
 * Shows an expense summary table grouped by category, expense type and subtype, with filters and
 * PDF or Excel export. On view setup it asks CustomizedReportViewModel for the column headers of
 * report "3213". When they arrive, it builds the table adapter, requests the summary and opens the
 * filter dialog. Summary rows come back through ExpenseViewModel.summaryResult and replace the
 * table contents. The date-range activity and the filter dialog each update the filter fields and
 * call loadSummary again, and the options menu exports whatever rows the adapter currently holds.
 */
package welratec.trakzee.reports.subtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.CustomizedReportViewModel
import welratec.trakzee.viewmodel.ExpenseViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogSubType

class CategoryWiseExpenseSummary :
    BaseFragment<FragmentMasterReportMainBinding>(
        FragmentMasterReportMainBinding::inflateInGroup
    ), FilterDialogSubType.FilterClickIntegration {
    /**
     * Scoped to the host activity in onViewReady, so other screens of the same activity share this
     * instance and its summaryResult.
     */
    private lateinit var viewModel: ExpenseViewModel
    private lateinit var customizedReportViewModel: CustomizedReportViewModel
    private var tableAdapter: BaseTableAdapter<ExpenseSubtypeSummaryItem>? = null
    private lateinit var searchView: MySearchView
    /**
     * Kept as a String and sent to the view model and the detail screen unchanged, unlike the
     * three ids below.
     */
    private var vehicleId = "0"
    /**
     * These ids stay numeric strings because loadSummary converts them with toInt, which throws on
     * anything non-numeric.
     */
    private var expenseCategoryId = "0"
    private var expenseTypeId = "0"
    private var subTypeId = "0"
    /**
     * Passed to the date dialog and to getHeaderText, and replaced by the dialog's "datePosition"
     * result (1 if that extra is missing).
     */
    private var datePosition = 1

    /**
     * Set to "Filter" by both the date filter result and onFilterSelected.
     */
    private var reportStatus = "Open"  //default report status
    private var filterDialog: FilterDialogSubType? = null


    override fun getUserActionItem(): UserActionItem {
            return UserActionItem("")
        }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(requireActivity().getString(R.string.category_wise_expense_summary))
        viewModel = ViewModelProvider(requireActivity())[ExpenseViewModel::class.java]
        setupViews()
    }

    private fun setupViews() {
        // Shows the current date range in the header before any data has loaded.
        binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)
        filterDialog = FilterDialogSubType(requireActivity(), this)
        // Scoped to this fragment, unlike viewModel, so the header configuration is reloaded for
        // each new fragment instance.
        customizedReportViewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        // The answer arrives through headerData in observeCustomizedReportData, which builds the
        // table and only then starts the first summary load.
        customizedReportViewModel.loadCustomizedReport("3213", "Overview")
        clearNavigation()
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed; each
        // Success clears the table before adding the new rows, so results are never appended.
        viewModel.summaryResult.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    tableAdapter?.clearData()
                    tableAdapter?.addData(it.data as ArrayList<ExpenseSubtypeSummaryItem>)
                }

                is Result.Error -> {
                    Toast.makeText(requireActivity(), "" + it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        observeCustomizedReportData()


        tableAdapter?.addFilterConsumers(
            object : BaseTableAdapter.FilterConsumer<ExpenseSubtypeSummaryItem> {}
        )
        tableAdapter?.setCellListener { columnIndex, _, _ ->
            tableAdapter?.sortByColumn(columnIndex as Int,
                Comparator { a, b -> val o1 = a as ExpenseSubtypeSummaryItem; val o2 = b as ExpenseSubtypeSummaryItem
                    // Maps the clicked column position to a field; any position past 3 compares as
                    // equal.
                    when (columnIndex) {
                        0 -> o1.expenseCategory.compareTo(o2.expenseCategory)
                        1 -> o1.expenseType.compareTo(o2.expenseType)
                        2 -> o1.subType.compareTo(o2.subType)
                        // totalExpense is compared as text, ignoring case, so the order is by
                        // characters, not by numeric value.
                        3 -> o1.totalExpense.compareTo(o2.totalExpense, true)
                        else -> 0

                    }
                }
            )
        }
        tableAdapter?.setLeftClickListener { columnIndex, item -> val serial_object = item as ExpenseSubtypeSummaryItem
            // The category id goes into the global Constants.selectedPosition before the detail
            // screen opens; the !! throws if that id is null.
            Constants.selectedPosition = serial_object?.expenseCategoryId!!
            // The detail screen receives the current range as epoch milliseconds, the vehicle
            // filter and the tapped row item.
            startActivity(
                Intent(
                    activity,
                    CategoryWiseExpenseDetailActivity::class.java
                ).putExtra("from", startCalendar.time.time)
                    .putExtra("to", endCalendar.time.time)
                    .putExtra("vehicle_id", vehicleId)
                    .putExtra("serialObject", serial_object)
            )
        }

        binding.imageButton.setOnClickListener {
            dateFilterLauncher.launch(
                Intent(requireActivity(), ReportDateDialogFilter::class.java)
                    .putExtra("from", startCalendar.time.time)
                    .putExtra("to", endCalendar.time.time)
                    .putExtra("datePosition", datePosition)
            )
        }
    }


    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent leaves every filter value unchanged.
            val data = result.data ?: return@registerForActivityResult
            // If an extra is missing, the range falls back to the current time.
            startCalendar.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endCalendar.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = data.getIntExtra("datePosition", 1)
            // Rebuilding the menu re-runs onCreateOptionsMenu, which rebinds the search view to
            // tableAdapter.
            requireActivity().invalidateOptionsMenu()
            binding.textView.text = getHeaderText(datePosition, startCalendar, endCalendar)
            reportStatus = "Filter"
            loadSummary()
        }
    }

    private fun observeCustomizedReportData() {
        // Each successful header load rebuilds the adapter, fetches rows and then shows the filter
        // dialog; errors are shown through showResultError.
        customizedReportViewModel.headerData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is Result.Success) {
                (result.data as ArrayList<Header>).buildTableAdapter()
                loadSummary()
                filterDialog?.show()
            } else if (result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }
    }

    /**
     * Keeps only showable headers in ascending index order and makes a new adapter with no rows,
     * replacing any previous one. The menu is then invalidated so the search view picks up this
     * adapter, and search, header sorting and row clicks are attached to it.
     */
    private fun ArrayList<Header>.buildTableAdapter() {
        val alHeader = filter {
            it.showable
        }.sortedBy {
            it.index
        }
        binding.tableViewBinding.tableLayout.apply {
            tableAdapter = BaseTableAdapter(
                this,
                ExpenseSubtypeSummaryItem.getTitleItems(requireActivity(), alHeader),
                arrayListOf(), requireActivity().getString(R.string.company)
            )
        }
        requireActivity().invalidateOptionsMenu()
        setSearchFilter()
        setTitleSorting()
        setItemClickListener()

    }

    /**
     * Row taps open the detail screen with the same extras and selectedPosition handling as in
     * setupViews.
     */
    private fun setItemClickListener() {
        tableAdapter?.setLeftClickListener { columnIndex, item -> val serial_object = item as ExpenseSubtypeSummaryItem
            Constants.selectedPosition = serial_object?.expenseCategoryId!!
            startActivity(
                Intent(
                    activity,
                    CategoryWiseExpenseDetailActivity::class.java
                ).putExtra("from", startCalendar.time.time)
                    .putExtra("to", endCalendar.time.time)
                    .putExtra("vehicle_id", vehicleId)
                    .putExtra("serialObject", serial_object)
            )
        }
    }

    private fun setSearchFilter() {
        tableAdapter?.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<ExpenseSubtypeSummaryItem> {})
    }

    private fun setTitleSorting() {
        // Sorting is chosen by the header key rather than the column position. A key not listed
        // compares every pair as equal.
        tableAdapter?.setSortHeaderListener { columnIndex, _, key, printSequence ->
            tableAdapter?.sortByColumn(columnIndex, Comparator { a, b -> val o1 = a as ExpenseSubtypeSummaryItem; val o2 = b as ExpenseSubtypeSummaryItem
                return@Comparator when (key) {
                    "sub_type" -> o1.subType.compareTo(o2.subType)
                    "expense_category" -> o1.expenseCategory.compareTo(o2.expenseCategory)

                    "branch" -> o1.branch.compareTo(o2.branch)
                    "company" -> o1.company.compareTo(o2.company)
                    "total_expense" -> o1.totalExpense.toString().compareTo(o2.totalExpense.toString(), true)
                    "expense_type" -> o1.expenseType.compareTo(o2.expenseType)
                    else -> 0

                }
            })
        }
    }



    /**
     * Called by FilterDialogSubType with the chosen ids. It stores vehicle, category, type and
     * subtype, reloads the summary and logs a "report_filter" event with this report's tag.
     */
    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        expenseCategoryID: String,
        expenseTypeID: String,
        subTypeId: String
    ) {
        vehicleId = vehicleIds
        expenseCategoryId = expenseCategoryID
        expenseTypeId = expenseTypeID
        this.subTypeId = subTypeId
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        loadSummary()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getReportTag(): String = "category_wise_expense_summary"

    /**
     * Rows are cleared before the request so stale data is not shown while it runs. The results
     * arrive in the summaryResult observer, which also hides the progress. With no network,
     * nothing is cleared or requested.
     */
    private fun loadSummary() {
        if (isNetworkAvailable()) {
            tableAdapter?.clearData()
            viewModel.getExpenseSubTypeSummary(
                vehicleId,expenseCategoryId.toInt(),expenseTypeId.toInt(),subTypeId.toInt(),
                startCalendar.timeInMillis,
                endCalendar.timeInMillis
            )
            clearNavigation()

        } else {
            requestNetworkEnable()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)
        // Uses the same report id "3213" as the header load and the schedule action.
        updateMenuVisibility(menu, "3213")
        // The as cast throws if the menu has no search item or its action view is not a
        // MySearchView. The adapter may still be null if headers have not loaded yet.
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView.adapter = tableAdapter


    }

    override fun onDestroy() {
        // Unregisters the date-filter launcher before the fragment is torn down.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The export subtitle is rebuilt on every menu tap from the current range, with both ends
        // in dd-MM-yyyy form.
        val title = requireActivity().getString(R.string.date_range) + ": " +
                requireActivity().getString(R.string.from) + " " +
                DateUtility.formatDate("dd-MM-yyyy", startCalendar.time) + " " +
                requireActivity().getString(R.string.to) + " " +
                DateUtility.formatDate("dd-MM-yyyy", endCalendar.time)

        when (item.itemId) {
            R.id.menu_filter -> {
                // The keyboard is hidden first so it does not stay over the filter dialog.
                Utility.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.menu_schedule -> {
                openScheduleReport("3213")
                logFirebaseEvent("report_schedule", getReportTag())
            }
            R.id.menu_pdf -> {
                // Exports use the fixed title list from getAlTitleItem, not the filtered headers,
                // together with the adapter's current rows.
                PdfExportHelper<ExpenseSubtypeSummaryItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.category_wise_expense_summary),
                    title,
                    "category_wise_expense_summary",
                    ExpenseSubtypeSummaryItem.getAlTitleItem(),
                    tableAdapter?.getDataList()
                )
            }


            R.id.menu_excel -> {
                ExcelExportHelper<ExpenseSubtypeSummaryItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.category_wise_expense_summary),
                    title,
                    "category_wise_expense_summary",
                    ExpenseSubtypeSummaryItem.getAlTitleItem(),
                    tableAdapter?.getDataList()
                )
            }

        }
        // Every tap still goes to the superclass, including the items handled above.
        return super.onOptionsItemSelected(item)
    }
}
