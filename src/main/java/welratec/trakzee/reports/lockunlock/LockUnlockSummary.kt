/*
 * Shows the lock/unlock summary report as a fragment, fetching rows for the start and end
 * calendars and the vehicle ids chosen in a filter dialog. refresh opens that dialog, and
 * onFilterApplied stores the choice and reloads. Tapping a row opens LockUnlockDetailActivity with
 * the row under lockUnlockData.
 */
package welratec.trakzee.reports.lockunlock

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.BottomTextItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.LockUnlockSummaryCardAdapter
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class LockUnlockSummary :
    BaseReportFragment<LockUnlockSummaryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Holds the vehicle ids from the last applied filter as the dialog's string; it is empty
     * before any filter or when the dialog gives null.
     */
    private var selectedVehicleIds = ""

    override fun getReportId(): String {
        // Report id and screen id are the same string here, and LockUnlockDetailActivity returns
        // this value as its screen id.
        return "3232"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getToolbarTitle(): String = getHeaderText()

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.lock_unlock_summary)
    }

    override fun getScreenId(): String {
        return "3232"
    }

    override fun getTitle(): String {
        return requireActivity().getString(R.string.lock_unlock_summary)
    }

    override fun getReportTag(): String {
        return "lock_unlock_summary"
    }

    override fun getAdapter(): LockUnlockSummaryCardAdapter {
        return LockUnlockSummaryCardAdapter()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<LockUnlockSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The dialog gets this fragment as its callback, so onFilterApplied receives the chosen
        // ids.
        return FilterDialog(requireActivity(), this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return LockUnlockSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun onItemClick(item: LockUnlockSummaryItem) {
        startActivity(
            createReportIntent(LockUnlockDetailActivity::class.java)
                .putExtra("lockUnlockData", item)
        )
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Only the vehicle ids are kept; companyIds and branchIds are not used by this screen.
        selectedVehicleIds = vehicleIds ?: ""
        requireActivity().invalidateOptionsMenu()
        // status is set to Filter before reloading, so the reload runs with that value.
        status = "Filter"
        reloadReport()
        // Logs a report_filter event tagged with lock_unlock_summary.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        // The base reload runs first, then the fetch uses the current date range and vehicle ids.
        super.reloadReport()
        reportViewModel.getLockUnlockData(startCalendar, endCalendar, selectedVehicleIds)
    }

    override fun refresh() {
        // Refreshing here only opens the filter dialog, and nothing reloads until a filter is
        // applied; a null filterDialog makes this do nothing.
        filterDialog?.show()
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        // Returns the placeholder layout together with the number 5 as one pair for the base
        // class.
        return Pair(R.layout.layout_lock_unlock_summary_placeholder, 5)
    }
}
