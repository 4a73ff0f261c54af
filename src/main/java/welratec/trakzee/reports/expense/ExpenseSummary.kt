/*
 * Shows per-vehicle expense totals for the chosen period, with filtering, export and drill-down.
 * refresh loads at once when Utility.hasSingleItem() is true and otherwise opens the filter
 * dialog. onFilterApplied stores the chosen vehicle ids, sets status to "Filter" and reloads, and
 * reloadReport passes the calendars, vehicleIds and status to fetchExpenseSummary. Row taps lead
 * two ways: the table adapter's itemClickListener opens ExpenseDetailSummaryActivity when the
 * tapped value is positive, and onItemClick opens ExpenseWiseDetail in report mode 1. Both send
 * the summary item, both range ends in milliseconds and datePosition.
 */
package welratec.trakzee.reports.expense

import welratec.trakzee.models.Header
import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ExpenseSummaryAdapter
import welratec.trakzee.adapter.card.ExpenseSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class ExpenseSummary : BaseReportFragment<ExpenseSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Null until a filter is applied; after that it holds a string that may be empty.
     */
    private var vehicleIds: String? = null

    private fun setItemClickListener() {
        (tableAdapter as ExpenseSummaryAdapter).itemClickListener = { value, data ->
            if (value.toDouble() > 0) {
                startActivity(
                    Intent(
                        requireActivity(), ExpenseDetailSummaryActivity::class.java
                    ).putExtra("expenseSummaryData", data)
                        .putExtra("from", startCalendar.time.time)
                        .putExtra("to", endCalendar.time.time)
                        .putExtra("datePosition", datePosition)
                )
            } else {
                showMessage(requireActivity().getString(R.string.no_data_available))
            }
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ExpenseSummaryItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        // The base reload runs first, then the summary is fetched with the current range, vehicle
        // filter and status.
        super.reloadReport()
        reportViewModel.fetchExpenseSummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            status
        )
    }

    /**
     * Placeholder layout for loading, with a count of 5.
     */
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_expense_summary_shimmer, 5)

    override fun getTitle(): String = "3030"

    override fun getAdapter(): ExpenseSummaryCardAdapter = ExpenseSummaryCardAdapter()

    override fun getReportTag(): String = "expense_summary"
    override fun getScreenId(): String = "3030"

    override fun createFilterDialog(): FilterDialog? =
        FilterDialog(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ExpenseSummaryItem> {
        // The table gets an empty bottom-text list and the master_object string as its corner
        // label.
        return ExpenseSummaryAdapter(
            fixTableLayout, titleItems, arrayListOf(),
            requireActivity().getString(R.string.master_object)
        )
    }

    override fun onItemClick(item: ExpenseSummaryItem) {
        // Only report mode 1 leads to the expense-wise screen; in any other mode a tap does
        // nothing.
        if (viewMode.reportMode == 1)
            startActivity(
                Intent(
                    requireActivity(), ExpenseWiseDetail::class.java
                ).putExtra("expenseSummaryData", item)
                    .putExtra("from", startCalendar.time.time)
                    .putExtra("to", endCalendar.time.time)
                    .putExtra("datePosition", datePosition)
            )
    }

    override fun onFilterApplied(
        companyIds: String?, branchIds: String?, vehicleIds: String?,
    ) {
        // orEmpty turns null into an empty string, so vehicleIds is never null again after any
        // filter.
        this.vehicleIds = vehicleIds.orEmpty()

        // Asks the activity to rebuild its options menu.
        requireActivity().invalidateOptionsMenu()
        // status must be set before reloadReport, because reloadReport reads it.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.expense)


    override fun refresh() {
        // With a single item there is nothing to choose, so the report loads without showing the
        // filter dialog.
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // The click listener and header colour are applied on each refresh, whichever branch ran
        // above.
        setItemClickListener()
        binding.reportTableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.table_header_text
            )
        )

        //Export
        setExportListener {
            // Export sends the current range, the chosen format from the callback, the screen id
            // and the vehicle filter, with null sent as an empty string.
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, it, getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds.orEmpty())
            )
            clearNavigation()

        }
    }

    override fun getHeaderText(): String = requireActivity().getString(R.string.expense)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
}
