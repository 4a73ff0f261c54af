/*
 * Shows the ignition summary report, one row per vehicle, as a table and cards managed by
 * BaseReportFragment. refresh loads at once when a report filter is already set; otherwise it
 * opens the filter dialog, and onFilterApplied stores the chosen vehicles and reloads.
 * reloadReport sends the range, the vehicle filter and the status to reportViewModel. Selecting a
 * row opens IgnitionDetailActivity with that row and the current range.
 */
package welratec.trakzee.reports.ignition

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.IgnitionSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class IgnitionSummary : BaseReportFragment<IgnitionSummaryItem>(), FilterDialog.FilterClickIntegration {
    override fun getParentReportId(): String = "1428"
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "1427"
    override fun getHeaderText(): String = requireActivity().getString(R.string.ignition_summary)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.IGNITION_SUMMARY)

    override fun getReportTag(): String {
        return "ignition_summary"
    }


    /**
     * Set only by onFilterApplied, so it stays null until a filter is applied. It is passed as-is
     * to the summary request and as an empty string to export.
     */
    private var vehicleIds: String? = null
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<IgnitionSummaryItem> {
        // No click listener is passed, unlike the detail screen's IgnitionDetailAdapter.
        return BaseTableAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Uses the same value as getScreenId, parsed to an Int.
        return FilterDialog(requireActivity(), this, "1427".toInt())
    }

    override fun refresh() {
        // When no filter is set, loading waits for onFilterApplied. If filterDialog is null, the
        // safe call means nothing happens at all.
        when {
            Utility.isReportFilterSet() -> {
                reloadReport()
            }
            else -> {
                filterDialog?.show()
            }
        }
        // The lambda reads vehicleIds when the export runs, so it uses the latest filter rather
        // than the one in effect at refresh.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar, endCalendar, it, getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }

    override fun isVehicleLoadRequired(): Boolean {
        return true
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return IgnitionSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        // super.reloadReport runs before the request, which uses the current range, vehicle filter
        // and status.
        reportViewModel.getIgnitionSummaryData(
            startCalendar,
            endCalendar, vehicleIds, status
        )
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.layout_ignition_summary_shimmer to 4
    }

    override fun getAdapter(): IgnitionSummaryCardAdapter {
        return IgnitionSummaryCardAdapter()
    }

    override fun onItemSelected(item: IgnitionSummaryItem) {
        // The keys and value types must match those IgnitionDetailActivity.refresh reads, with
        // from and to sent as epoch milliseconds.
        startActivity(
            Intent(
                activity, IgnitionDetailActivity::class.java
            ).apply {
                putExtra("ignitionSummaryData", item)
                putExtra("from", startCalendar.time.time)
                putExtra("to", endCalendar.time.time)
                putExtra("datePosition", datePosition)
            }
        )
        sessionHelper.setSubAction("")
    }

    private var filterType: String = "Open"
    /**
     * Stores the vehicle selection before reloading, because reloadReport reads vehicleIds. It
     * then invalidates the options menu, reloads, and logs the filter event with this report's
     * tag.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
