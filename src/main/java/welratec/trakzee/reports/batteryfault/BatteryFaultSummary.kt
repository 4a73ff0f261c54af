/*
 * Lists battery fault counts per vehicle for a date range and opens the detail screen for a tapped
 * vehicle. refresh either reloads at once or shows the filter dialog first. Applying a filter
 * stores the chosen vehicle ids, which reloadReport sends to the view model with the range. The
 * click handler passes the row and range in the extras that the detail screen's refresh reads.
 */
package welratec.trakzee.reports.batteryfault

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class BatteryFaultSummary : BaseReportFragment<BatteryFaultSummaryItem>(), FilterDialog.FilterClickIntegration {

    override fun getTitle() = "3517"
    override fun getScreenType() = "Overview"

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.layout_battery_fault_summary_shimmer, 6)

    override fun refresh() {
        if (Utility.shouldSkipFilterDialog()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    /**
     * Stays empty until a filter is applied, so a load that skips the dialog sends an empty
     * vehicle list.
     */
    private var vehicleIds = ""

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.loadBatteryFaultSummary(startCalendar, endCalendar, vehicleIds, "3516")
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null vehicle selection is stored as an empty string.
        this.vehicleIds = vehicleIds.orEmpty()
        // Rebuilds the options menu before reloading the report with the new selection.
        requireActivity().invalidateOptionsMenu()
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * The range is sent as epoch milliseconds from the two calendars, under the "from" and "to"
     * keys the detail screen reads.
     */
    override fun onItemClick(item: BatteryFaultSummaryItem) {
        startActivity(
            Intent(activity, BatteryFaultDetailActivity::class.java)
                .putExtra("batteryFaultSummaryData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun getTableCornerText() = requireActivity().getString(R.string.master_object)
    override fun getHeaderText() = requireActivity().getString(R.string.battery_fault_summary)
    override fun getToolbarTitle() = requireActivity().getString(R.string.battery_fault)
    override fun getScreenId(): String = "3516"
    override fun getReportTag() = "battery_fault_summary"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        BatteryFaultSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<BatteryFaultSummaryItem> = BaseTableAdapter(tableLayout, titleItems, bottomItems, cornerText)

    override fun getAdapter() = null
}
