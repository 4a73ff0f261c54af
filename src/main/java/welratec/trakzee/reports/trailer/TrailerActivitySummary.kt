/*
 * Lists trailer activity over a date range, filtered by company, branch, vehicle and trailer, and
 * opens a detail screen for a tapped row. The filter dialog calls back into onFilterApplied, which
 * stores the four filter values, sets status to "Filter" and reloads. reloadReport passes those
 * stored values, with the base class's start and end calendars, to the view model. refresh reloads
 * directly only when a saved filter exists and otherwise opens the dialog. onItemClick hands the
 * row and the current range to TrailerActivityDetailActivity through intent extras whose keys that
 * activity reads back.
 */
package welratec.trakzee.reports.trailer

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TrailerActivitySummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTrailerActivity
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TrailerActivitySummary : BaseReportFragment<TrailerActivitySummaryItem>(),
    FilterDialogTrailerActivity.FilterClickIntegration {

    /**
     * These defaults are sent unchanged in reloadReport until the dialog reports a choice through
     * onFilterApplied.
     */
    private var vehicleIds = "0"
    private var branchIds = "0"
    private var companyIds = "0"
    private var trailer = "All"

    override fun reloadReport() {
        // The base reload runs first, and the trailer-specific request follows it.
        super.reloadReport()
        reportViewModel.loadTrailerActivitySummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            companyIds,
            branchIds,
            trailer
        )
    }

    override fun getTitle() = "3787"

    override fun getScreenType() = "Overview"

    override fun getAdapter() = TrailerActivitySummaryCardAdapter()

    override fun onItemClick(item: TrailerActivitySummaryItem) {
        // The extra keys must match the ones read in TrailerActivityDetailActivity.refresh, and
        // both dates are sent as epoch milliseconds.
        startActivity(
            Intent(activity, TrailerActivityDetailActivity::class.java)
                .putExtra("trailerActivitySummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    override fun refresh() {
        if (Utility.hasSavedFilter()) {
            reloadReport()
        } else {
            // filterDialog is nullable, so if it has not been created this call does nothing and
            // no data loads.
            filterDialog?.show()
        }
    }

    override fun getHeaderText(): String = requireActivity().getString(R.string.trailer_activity)

    override fun getScreenId() = "3786"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.trailer_activity)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.trailer)

    override fun getShimmerConfig() = Pair(R.layout.shimmer_effect_common_report, 3)

    override fun getReportTag() = "trailer_activity_summary"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TrailerActivitySummaryItem.getTitleItems(
            requireActivity(),
            headers
        )

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TrailerActivitySummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogTrailerActivity(requireActivity(), this)

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        trailer: String
    ) {
        this.vehicleIds = vehicleIds
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.trailer = trailer
        // Forces the options menu to be rebuilt before the new data is requested.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        // The analytics event is logged after the reload has been started and is tagged with this
        // report's tag.
        logFirebaseEvent("report_filter", getReportTag())
    }
}
