/*
 * Lists unplanned usage per vehicle over a date range and opens the detail screen for a tapped
 * row. The report either loads at once or waits for the filter dialog. Applying the filter stores
 * the chosen vehicle ids in selectedId and reloads. reloadReport sends the formatted start and end
 * calendars with selectedId to reportViewModel, and export uses the same range and ids. A tapped
 * item is passed whole to the detail screen under the "reportOverviewItem" key.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class UnplannedUsageSummaryReport : BaseReportFragment<UnplannedUsageSummaryItem>(), FilterDialog.FilterClickIntegration {
    override fun getReportId(): String = "1999"
    override fun getScreenId(): String = "1998"
    override fun getScreenType(): String = "Overview"
    override fun getReportTag(): String = "unplanned_usage_summary"
    override fun getToolbarTitle(): String = getString(R.string.unplanned_usage_summary)
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when the header
     * text is requested.
     */
    override fun getHeaderText(): String = requireActivity().getString(R.string.unplanned_usage_summary)
    override fun getTableCornerText(): String = getString(R.string.master_object)
    override fun getAdapter(): BaseRecyclerAdapter<UnplannedUsageSummaryItem, *> = UnPlannedUsageSummaryCardAdapter()

    override fun initViews() {
        // The report either loads at once or waits for the filter dialog. If filterDialog
        // returns null, nothing loads until a filter is applied.
        if (Utility.shouldLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Export uses the same calendars and selectedId as the table, so it covers exactly the
        // range and vehicles on screen; clearNavigation runs right after the request is sent.
        exportListener = { type ->
            reportViewModel.exportReport(startCalendar, endCalendar, type, getScreenId(), RequestParamFilter(vehicleIds = selectedId))
            clearNavigation()
        }
    }

    /**
     * Company and branch ids are ignored here; only vehicle ids are kept, and a null selection is
     * stored as the string "0".
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedId = vehicleIds ?: "0"
        reloadReport()
    }

    override fun reloadReport() {
        // The base reload runs before the summary request is sent.
        super.reloadReport()
        reportViewModel.getUnplannedUsageSummary(
            startDateTime = startCalendar.timeInMillis.formatDateTime(),
            endDateTime = endCalendar.timeInMillis.formatDateTime(),
            vehicleIds = selectedId
        )
    }

    /**
     * The detail screen reads this extra back with getSerializableExtra under the same
     * "reportOverviewItem" key, so the key must match on both sides.
     */
    override fun onItemSelected(item: UnplannedUsageSummaryItem) {
        startActivity(
            createReportIntent(UnplannedUsageSummaryDetailReport::class.java)
                .putExtra("reportOverviewItem", item)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<UnplannedUsageSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return UnplannedUsageSummaryItem.getTitleItems(requireContext(), headers)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Passing this fragment as the dialog's FilterClickIntegration is what routes the user's
        // choices to onFilterApplied.
        return FilterDialog(requireActivity(), this)
    }
}
