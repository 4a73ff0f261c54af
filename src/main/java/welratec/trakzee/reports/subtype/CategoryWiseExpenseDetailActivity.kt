/*
 * Shows the detail rows behind one expense summary item as a sortable table and exports them to
 * PDF or Excel. The date range, the vehicle id and the serialized summary item come from the
 * launching intent, and the item's ids are stored in fields. The screen first loads the column
 * headers, and only a successful header result builds the adapter and then requests the rows. Rows
 * reach handleResult through LiveData. The options menu is rebuilt at that point so that the
 * export actions show only when rows are present.
 */
package welratec.trakzee.reports.subtype

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.adapter.CategoryWiseExpenseDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.CustomizedReportViewModel
import welratec.trakzee.viewmodel.ExpenseViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Acts as the adapter's icon listener. The export menu's visibility depends on whether the adapter
 * holds rows.
 */
class CategoryWiseExpenseDetailActivity :
    BaseActivity<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    CategoryWiseExpenseDetailAdapter.OnIconClickListener {

    /**
     * Created only when the header result arrives. Code that may run earlier must check whether it
     * is initialized.
     */
    private lateinit var detailAdapter: CategoryWiseExpenseDetailAdapter
    private lateinit var viewModel: ExpenseViewModel

    /**
     * These are epoch milliseconds. They are sent with the row request and printed in the export
     * title.
     */
    private var fromDate: Long = 0L
    private var toDate: Long = 0L

    private var expenseCategoryId: Int = 0
    private var expenseTypeId: Int = 0
    private var subTypeId: Int = 0
    private var locationId: Int = 0
    private var companyId: Int = 0
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    private var vehicleId: String = ""
    /**
     * Passed unchanged to the date filter label.
     */
    private var dateType = 1

    /**
     * Uses the same code that initData passes to loadCustomizedReport.
     */
    override fun getDefaultActionItem() = UserActionItem("3215")

    private var reportTitle = ""
    /**
     * Replaced in initData by the item from the intent. Its ids become the row query filters.
     */
    private var selectedItem = ExpenseSubtypeSummaryItem() // Store the selected item

    private fun initData() {
        viewModel = ViewModelProvider(this).get(ExpenseViewModel::class.java)

        val intentData = intent
        // A missing extra falls back to the calendars held by the base class.
        fromDate = intentData.getLongExtra("from", calendarFrom.timeInMillis)
        toDate = intentData.getLongExtra("to", calendarTo.timeInMillis)

        // Extract and store the selected item
        selectedItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload. Older releases fall back to the unchecked
            // cast below.
            intent.getSerializableExtra("serialObject", ExpenseSubtypeSummaryItem::class.java)
        } else {
            // The outer cast to a non-null type throws if the extra is absent or of another type,
            // so the launching screen must always supply it.
            intent.getSerializableExtra("serialObject") as? ExpenseSubtypeSummaryItem
        }) as ExpenseSubtypeSummaryItem

        expenseCategoryId = selectedItem.expenseCategoryId
        expenseTypeId = selectedItem.expenseTypeId
        subTypeId = selectedItem.subTypeId
        locationId = selectedItem.locationId
        companyId = selectedItem.companyId
        // The !! means a launch without "vehicle_id" fails here.
        vehicleId = intentData.getStringExtra("vehicle_id")!!
        // The observer is registered before any request. Rows arrive only after the header success
        // has created detailAdapter, which handleResult needs.
        viewModel.detailResult.observe(this) { handleResult(it as Result<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>) }

        mCustomizedReportViewModel = ViewModelProvider(this).get(CustomizedReportViewModel::class.java)

        // Sends the header request. Its result, seen in observeCustomizedReportData, drives
        // everything else.
        mCustomizedReportViewModel.loadCustomizedReport(
            "3215",
            "Detail"
        )
        hideProgressHud()
        observeCustomizedReportData()
        // The label is built from the base class calendars, not from fromDate and toDate.
        binding.textView.text = Utility.getDateFilterLabel(this, dateType, calendarFrom, calendarTo, false)
    }

    private fun loadReportData() {
        // With no network the request is skipped and the user is sent to the system settings
        // instead.
        if (isNetworkAvailable()) {
            viewModel.getExpenseSubTypeDetailSummary(
                companyId, locationId, expenseTypeId, subTypeId, expenseCategoryId,vehicleId, fromDate, toDate
            )
            hideProgressHud()
            // Clears the table so the coming result fills an empty table rather than adding to old
            // rows.
            detailAdapter.clearData()
        } else {
            openNetworkSettings()
        }
    }

    private fun initTableAdapter(alHeader: ArrayList<Header>) {
        // Only headers marked showable are kept, ordered by their index. For example, indices 3, 1
        // and 2 give columns in the order 1, 2, 3.
        val titleItems = ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getTitleItems(
            this@CategoryWiseExpenseDetailActivity,
            alHeader.filter { it.showable }.sortedBy { it.index }
        )

        // The adapter starts with an empty list. Rows are added later by handleResult.
        detailAdapter = CategoryWiseExpenseDetailAdapter(
            binding.tableViewBinding.tableLayout,
            titleItems,
            arrayListOf(),
            getString(R.string.vehicle),
            this
        ).apply {
            // Only the text colour of the left column is set here.
            setLeftItemBinder { position, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(this@CategoryWiseExpenseDetailActivity, R.color.left_item_text_color))
            }
        }

        // This must run after detailAdapter is assigned, because the listener refers to it.
        setTitleSorting()

    }

    private fun handleResult(data: Result<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>) {
        hideProgress()
        when (data) {
            is Result.Success -> {
                val items = data.data
                detailAdapter.addData(items)
                // Rebuilds the menu so configureOptionsMenu sees the new row count and shows the
                // export actions.
                invalidateOptionsMenu()
            }

            is Result.Error -> {
                Toast.makeText(this, data.exception.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    override fun onIconClick(item: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem) {
    }


    private fun observeCustomizedReportData() {
        hideProgress()
        mCustomizedReportViewModel.headerData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Builds the adapter before the row request so the result always has a table
                    // to fill.
                    initTableAdapter(result.data as ArrayList<Header>)
                    loadReportData()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Sorting is keyed by the tapped column's key item. Vehicle, reference number, bill
     * attachment, to-date and amount are compared ignoring case. Any other key returns 0, so those
     * rows compare as equal.
     */
    private fun setTitleSorting() {
        (detailAdapter).setSortHeaderListener { position, _, keyItem, _ ->
            detailAdapter.sortByColumn(position) { a, b -> val o1 = a as ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem; val o2 = b as ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem
                when (keyItem) {
                    "expense_from" -> o1.expenseFrom.compareTo(o2.expenseFrom)
                    "vehicle" -> o1.vehicle.compareTo(o2.vehicle, true)
                    "expense_date" -> o1.expenseDate.compareTo(o2.expenseDate)
                    "expense_by" -> o1.expenseBy.compareTo(o2.expenseBy)
                    "reference_number" -> o1.referenceNumber.compareTo(
                        o2.referenceNumber,
                        true
                    )

                    "bill_attachement" -> o1.billAttachement.compareTo(
                        o2.billAttachement,
                        true
                    )

                    "to_date" -> o1.expenseTo.compareTo(o2.expenseTo, true)
                    "amount" -> o1.amount.compareTo(o2.amount, true)
                    else -> 0
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is reused from the summary screen, so this part is hidden here.
        binding.relativeLayout.visibility = View.GONE
        // The layout is shared with the report summaries inside ReportActivity, which has its own
        // app bar, so this screen adds its app bar here.
        binding.root.addView(layoutInflater.inflate(R.layout.toolbar, binding.root, false), 0)
        setupToolbar() // base function call
        enableHomeButton()

        initData()
        setActionBarTitle(getString(R.string.category_wise_expense))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        if (menu != null) {
            configureOptionsMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The title is reportTitle followed by both dates formatted as dd-MM-yyyy. It is built on
        // every menu selection, including selections that are not exports.
        val title =
            "$reportTitle ${getString(R.string.from)} ${
                DateUtility.formatMillis(
                    "dd-MM-yyyy",
                    fromDate
                )
            } ${getString(R.string.to)} ${DateUtility.formatMillis("dd-MM-yyyy", toDate)}"

        when (item.itemId) {
            R.id.action_export_pdf -> {
                // Exports use the full title list from getAlTitleItem, not the filtered headers.
                // The rows are the adapter's current list, in its current order.
                PdfExportHelper<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(this).exportReport(
                    getString(R.string.category_wise_expense),
                    title,
                    "category_wise_expense_detail",
                    ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getAlTitleItem(),
                    detailAdapter.getDataList()
                )
            }

            R.id.action_export_excel -> {

                ExcelExportHelper<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(this).exportReport(
                    getString(R.string.category_wise_expense),
                    title,
                    "category_wise_expense_detail",
                    ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getAlTitleItem(),
                    detailAdapter.getDataList()
                )

            }
        }
        // Both exports fall through to the base class result, so the home button is still handled
        // there.
        return super.onOptionsItemSelected(item)
    }

    /** Exports are offered only once the table holds rows. */
    private fun configureOptionsMenu(menu: Menu) {
        // The isInitialized guard covers menu creation before the header result has arrived. In
        // that case both export actions are hidden.
        val hasRows = ::detailAdapter.isInitialized && detailAdapter.getDataList().isNotEmpty()
        menu.findItem(R.id.action_export_pdf)?.isVisible = hasRows
        menu.findItem(R.id.action_export_excel)?.isVisible = hasRows
    }
}
