/*
 * Lists idle totals per vehicle for a chosen date range and vehicle filter. initViews either loads
 * at once or opens the filter dialog first. onFilterApplied stores the chosen vehicle ids, sets
 * status to "Filter" and reloads. reloadReport and the export callback both send the current range
 * and vehicle ids to the view model. Tapping a row opens IdleDetail with the row and the range,
 * under the keys IdleDetail.initViews reads.
 */
package welratec.trakzee.reports.idle

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.IdleSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class IdleSummary : BaseReportFragment<IdleSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    override fun getReportTag(): String = "idle_summary"
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getHeaderText(): String = requireActivity().getString(R.string.idle_summary)
    override fun getScreenType(): String = "Overview"
    /**
     * These ids match IdleDetail's screen and parent ids.
     */
    override fun getScreenId(): String = "1246"
    override fun getTitle(): String = requireActivity().getString(R.string.idle)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.idle_summary)

    override fun getParentReportId(): String = "1247"
    override fun getAdapter() = IdleSummaryCardAdapter()
    override fun getShimmerConfig() = R.layout.shimmer_idle_summary to 4

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    //region Report
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        IdleSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<IdleSummaryItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: IdleSummaryItem) {
        // The keys "idleSummaryData", "from", "to" and "datePosition" must match what IdleDetail
        // reads. time.time gives epoch milliseconds.
        startActivity(
            Intent(activity, IdleDetail::class.java)
                .putExtra("idleSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // The sub-action is cleared right after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun reloadReport() {
        // The base reload runs first, then the idle summary load is requested with the current
        // filter state.
        super.reloadReport()
        reportViewModel.loadIdleSummary(startCalendar, endCalendar, vehicleIds, status)
    }

    override fun initViews() {
        // When skipping the filter, the first load runs with an empty vehicleIds and the current
        // status.
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The closure reads the range and vehicleIds when an export runs, not when it is set, so a
        // later filter change is picked up.
        exportListener = { type ->
            reportViewModel.exportReport(startCalendar, endCalendar, type, getScreenId(), RequestParamFilter(vehicleIds = vehicleIds))
            clearNavigation()
        }
    }

    /**
     * Stays empty until a filter is applied. Both the loading and the export requests use it.
     */
    private var vehicleIds: String = ""
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null selection becomes an empty string. Company and branch ids are not used here.
        this.vehicleIds = vehicleIds ?: ""

        // Invalidating the options menu makes Android rebuild it, so the menu reflects the new
        // filter.
        requireActivity().invalidateOptionsMenu()
        // This status value is sent along with the summary request.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

}
