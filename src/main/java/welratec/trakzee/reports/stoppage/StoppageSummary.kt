/*
 * Lists stoppage totals per vehicle for the chosen date range. The user can filter by vehicle,
 * export the report and open one vehicle's stop list. refresh either loads at once or asks for a
 * filter first. onFilterApplied stores the chosen vehicles, sets the status to Filter and reloads,
 * so later loads and exports use those ids. A tapped row is passed, together with the range and
 * date position, to StoppageDetailActivity.
 */
package welratec.trakzee.reports.stoppage

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.StoppageSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class StoppageSummary : BaseReportFragment<StopSummaryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Null until a filter is applied; the export then sends an empty id.
     */
    private var vehicleIds: String? = null

    override fun reloadReport() {
        super.reloadReport()
        // The base reload runs first; the request then carries the current vehicle filter and
        // status.
        reportViewModel.getStoppageSummary(startCalendar, endCalendar, vehicleIds, status)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Only the vehicle ids are kept; this report does not use the company and branch ids.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        // status is set before reloadReport so that the request it makes carries the Filter
        // status.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun refresh() {
        // When the utility does not allow loading without a filter, nothing loads until the user
        // applies one from the dialog.
        if (Utility.shouldLoadWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        tableAdapter?.setRowBindListener { position, textViews, _ ->
            val maxspeedIndex = tableAdapter?.indexOfTitle("max_speed") ?: -1
            // A missing column or a null adapter gives -1, and a column at index 0 is also
            // skipped. For example, with max_speed as the third title, index 2 gets the row's
            // maxspeed text.
            if (maxspeedIndex > 0) {
                val hm = textViews[maxspeedIndex]
                val item = tableAdapter?.getItem(position) as StopSummaryItem?
                hm.text = item?.maxspeed
            }
        }
        // Exports use the same date range and vehicle filter as the table, and then navigation is
        // cleared.
        exportListener = { type ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = StopSummaryItem.getTitleItems(
        requireActivity(),
        headers
    )

    override fun getAdapter() = StoppageSummaryCardAdapter()

    override fun getReportId(): String {
        return "1218"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.STOPPAGE_SUMMARY)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.stoppage_summary)
    }

    override fun getReportTag(): String {
        return "stoppage_summary"
    }

    override fun getScreenId(): String {
        return "1217"
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_stoppage_summary_placeholder, 5)
    }

    override fun onItemClick(item: StopSummaryItem) {
        // StoppageDetailActivity.refresh reads these extra keys and values; the dates travel as
        // epoch milliseconds.
        startActivity(
            Intent(activity, StoppageDetailActivity::class.java).putExtra(
                "stoppageSummaryData", item
            ).putExtra(
                "from",
                startCalendar.time.time
            ).putExtra("to", endCalendar.time.time).putExtra(
                "datePosition",
                datePosition
            )
        )
        // The sub action is cleared after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<StopSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
