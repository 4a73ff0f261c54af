/*
 * Shows the parent access summary as a fragment on the shared report base. It filters by company
 * and branch, with no date range or vehicle choice. The chosen ids are kept as strings and passed
 * to the view model on each reload, and tapping a row opens the usage detail screen for that item.
 */
package welratec.trakzee.reports.school.parentaccess

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.parentaccess.card.ParentAccessSummaryAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ParentAccessSummaryReport : BaseReportFragment<ParentAccessItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Holds "0" before any filter is applied, and also when the filter returns a null id.
     */
    private var companyIds = "0"
    private var branchIds = "0"

    override fun hasDateFilter() = false // No date range for this report

    /**
     * The vehicle choice is hidden, and onFilterApplied ignores vehicleIds anyway.
     */
    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(
        requireActivity(),
        this
    ).apply { hideVehicleOption() }

    override fun getAdapter() = ParentAccessSummaryAdapter()

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ParentAccessItem.buildTitleItems(requireContext(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ParentAccessItem> = BaseTableAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )

    override fun getReportTag() = "parent_access_summary"

    override fun getToolbarTitle() = getString(R.string.parent_access_summary)

    override fun getHeaderText() = getString(R.string.parent_access_summary)

    override fun getScreenType() = "Overview"

    override fun getTitle() = "3752"

    override fun getScreenId() = "3751"

    override fun getTableCornerText() = getString(R.string.school)

    /**
     * When Utility.shouldSkipFilter returns true, the report reloads at once with the current ids.
     * Otherwise the filter dialog, if one exists, is shown first.
     */
    override fun refresh() {
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun reloadReport() {
        super.reloadReport()
        // The base reload runs first, then the request is sent with the stored ids.
        reportViewModel.getParentAccessSummaryData(companyIds, branchIds)
    }

    override fun onItemSelected(item: ParentAccessItem) {
        // The item is passed as a Serializable extra under "dataItem", the key the detail activity
        // reads back.
        startActivity(
            createReportIntent(ParentAppUsageDetailActivity::class.java)
                .putExtra("dataItem", item)
        )
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds ?: "0"
        this.branchIds = branchIds ?: "0"
        // The menu is refreshed before the reload, and the event is logged after it.
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
