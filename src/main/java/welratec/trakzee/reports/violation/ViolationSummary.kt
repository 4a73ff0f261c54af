/*
 * Lists violation summary rows per vehicle and leads into the per-vehicle detail screen. When the
 * view is set up, it either loads the report straight away or first shows the filter dialog. The
 * filter result stores the chosen vehicle ids, and both reloadReport and the export listener read
 * them from that shared field. Loading and export go through the shared report view model using
 * the base class's startCalendar and endCalendar. Tapping a row opens ViolationDetailActivity with
 * the row, the current range in epoch milliseconds and the date position, and the detail screen
 * restores them.
 */
package welratec.trakzee.reports.violation

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import kotlin.collections.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ViolationSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ViolationSummary :
    BaseReportFragment<ViolationSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Starts empty and is overwritten by each applied filter. The value is passed unchanged to
     * both loading and export.
     */
    private var vehicleIds = ""
    private var filterStatus = "Open"
    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getAdapter(): ViolationSummaryCardAdapter =
        ViolationSummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<ViolationSummaryItem> =
        BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ViolationSummaryItem.getTitleItems(
            requireActivity(),
            headers
        )

    override fun getScreenId(): String = "3230"

    override fun getHeaderText(): String = requireActivity().getString(R.string.violation_summary)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getReportId(): String = "3231"

    override fun getScreenType(): String = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.VIOLATION_SUMMARY)

    override fun getShimmerConfig(): Pair<Int, Int> =
        Pair(R.layout.item_violation_summary_placeholder, 3)

    /**
     * The keys "violationSummaryData", "from", "to" and "datePosition" must match what
     * ViolationDetailActivity.initViews reads.
     */
    override fun onItemClick(item: ViolationSummaryItem) {
        startActivity(
            Intent(
                activity,
                ViolationDetailActivity::class.java
            ).putExtra("violationSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("vehicleId", item?.vehicleId)
                .putExtra("datePosition", datePosition)
        )
        // Resets the session sub-action after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun initViews() {
        // If filtering is skipped, the report loads at once with empty vehicleIds. Otherwise
        // nothing loads until onFilterApplied runs, and if filterDialog is null nothing is shown
        // either.
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The listener reads the range and vehicleIds when the export fires, not when it is built,
        // so a later filter also affects the export. The export argument arrives as it.
        exportListener = {
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            clearNavigation()
        }

    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null id list is stored as an empty string.
        this.vehicleIds = vehicleIds.orEmpty()
        // The ids must be stored before reloadReport, because reloadReport reads the field.
        // Invalidating the options menu makes the activity rebuild its menu.
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())




    }

    override fun reloadReport() {
        // The base reload runs first, then the summary request is sent with the current range and
        // vehicle ids.
        super.reloadReport()
        reportViewModel.getViolationSummaryData(startCalendar, endCalendar, vehicleIds)
    }

    override fun getReportTag(): String = "violation_summary"
}
