/*
 * Shows the inactive-summary report as a table or card list, loaded through the report view model
 * for the current date range and vehicle filter. refresh either loads at once or opens the filter
 * dialog, and onFilterApplied stores the chosen vehicles and reloads. Tapping a row opens
 * InactiveDetail with that row and the current range.
 */
package welratec.trakzee.reports.inactive

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.InactiveSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class InactiveSummary : BaseReportFragment<InactiveSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Vehicle filter from the last applied selection. It stays null until a filter is applied, and
     * the export turns null into an empty string.
     */
    private var vehicleIds: String? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        InactiveSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<InactiveSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * Base-class reload work runs first; the request then reads the current calendars, vehicleIds
     * and status.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getInActiveSummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            status
        )
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_inactive_summary_shimmer, 4)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getTitle(): String {
        return "1327"
    }

    override fun getAdapter(): InactiveSummaryCardAdapter {
        return InactiveSummaryCardAdapter()
    }

    /**
     * Both ends of the range are passed as epoch milliseconds taken from the calendars, together
     * with datePosition.
     */
    override fun onItemClick(item: InactiveSummaryItem) {
        startActivity(
            Intent(activity, InactiveDetail::class.java)
                .putExtra("inactiveSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        sessionHelper.setSubAction("")
    }

    /**
     * Only the vehicle ids are kept from the selection. Status and vehicleIds are set before
     * reloadReport because that call reads them.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        status = "Filter"
        this.vehicleIds = vehicleIds
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.inactive_summary)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.inactive_report)

    }

    override fun getScreenId(): String {
        return "1328"
    }

    /**
     * When filters are skipped the report loads here. Otherwise nothing loads until the filter
     * callback runs. The export listener is replaced on every refresh.
     */
    override fun refresh() {
        if (Utility.isFilterSkipped()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // The lambda reads vehicleIds and the calendars when an export runs, so it follows any
        // filter applied after this assignment.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            clearNavigation()
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }


    override fun getReportTag(): String {
        return "inactive_summary"
    }
}
