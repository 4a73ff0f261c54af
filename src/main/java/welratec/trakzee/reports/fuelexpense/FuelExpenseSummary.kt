/*
 * Shows the fuel expense summary per vehicle and opens the detail screen for a tapped row. refresh
 * either loads at once when Utility.hasSingleItem() is true or opens the filter dialog. The dialog
 * then calls onFilterApplied, which stores the vehicle ids and reloads. reloadReport and the
 * export listener both send the current date range and vehicleIds to the view model. onItemClick
 * passes the row and range to FuelExpenseDetailActivity under extra keys that must match the ones
 * its refresh reads.
 */
package welratec.trakzee.reports.fuelexpense

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelExpenseSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelExpenseSummary : BaseReportFragment<FuelExpenseSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Stays null until a filter is applied. The single-item path therefore passes null to
     * loadFuelExpenseSummary, while export turns it into an empty string.
     */
    private var vehicleIds: String? = null

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.fuel_expense_summary)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.fuel_expense_summary)
    }

    override fun getScreenId(): String {
        return "3520"
    }

    override fun getTitle(): String {
        // The same value the detail activity returns from getReportId.
        return "3521"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getReportTag(): String {
        return "fuel_expense_summary"
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_fuel_expense_summary_placeholder, 3)
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelExpenseSummaryItem.getTitleItems(requireActivity(), headers)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelExpenseSummaryItem> {
        // A plain BaseTableAdapter with no icon callback, unlike the detail screen's table.
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): FuelExpenseSummaryCardAdapter {
        return FuelExpenseSummaryCardAdapter()
    }

    override fun refresh() {
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The lambda reads vehicleIds and the calendars when an export runs, so it picks up
        // filters applied after refresh.
        super.setExportListener {
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, it, getScreenId(), RequestParamFilter(
                    vehicleId = this.vehicleIds.orEmpty()
                )
            )
            clearNavigation()
        }
    }

    override fun reloadReport() {
        // The base reload runs first, then the summary request is made with the current status.
        super.reloadReport()
        reportViewModel.loadFuelExpenseSummary(startCalendar, endCalendar, vehicleIds,status)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Stores an empty string for null, so vehicleIds is never null after a filter has been
        // applied.
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        // Marks the status as "Filter", and reloadReport sends that status to the view model.
        super.status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun onItemClick(item: FuelExpenseSummaryItem) {

        // The extra keys must stay identical to those read in FuelExpenseDetailActivity.refresh.
        val intent = Intent(activity, FuelExpenseDetailActivity::class.java)
        intent.putExtra("fuelExpenseSummaryData", item)
        // Dates travel as epoch milliseconds, which the detail screen reads with getLongExtra.
        intent.putExtra("from", startCalendar.time.time)
        intent.putExtra("to", endCalendar.time.time)
        intent.putExtra("datePosition", this.datePosition)
        startActivity(intent)
        sessionHelper.setSubAction("")

    }
}
