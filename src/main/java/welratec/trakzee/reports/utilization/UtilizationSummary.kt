/*
 * Shows the utilization report as a table built by UtilizationSummaryAdapter. That adapter calls
 * back into this fragment when a row icon is tapped. The vehicle ids chosen in FilterDialog are
 * stored and used both by reloadReport and by the export request. Tapping a row or its icon opens
 * UtilizationMapActivity with the item when the network is available, and otherwise asks for the
 * network to be enabled. No card adapter is supplied, because getAdapter returns null.
 */
package welratec.trakzee.reports.utilization

import welratec.trakzee.models.Header
import android.content.Intent
import welratec.trakzee.widget.BaseRecyclerAdapter
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.UtilizationSummaryAdapter
import welratec.trakzee.models.UtilizationSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class UtilizationSummary : BaseReportFragment<UtilizationSummaryItem>(),
    FilterDialog.FilterClickIntegration, UtilizationSummaryAdapter.OnIconClickListener {
    /**
     * Starts as "0" until a filter is applied, after which a null choice becomes "".
     */
    private var vehicleIds: String = "0"
    /**
     * Starts as "Open" and becomes "Filter" once onFilterApplied runs.
     */
    private var filterState = "Open"

    override fun getTitle(): String {
        return "2883"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getAdapter(): BaseRecyclerAdapter<UtilizationSummaryItem, *>? {
        return null
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.shimmer_utilization_summary to 6
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return UtilizationSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<UtilizationSummaryItem> {
        // Passing this as the last argument is how icon taps on a row reach onIconClick.
        return UtilizationSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun reloadReport() {
        super.reloadReport()
        // Only the date range and vehicleIds go into this request.
        reportViewModel.getUtilizationSummary(startCalendar, endCalendar, vehicleIds)
    }

    /**
     * companyIds and branchIds are dropped. The vehicle ids are stored before reloadReport so that
     * the new request uses them.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        reloadReport()
        // Logged under "utilization_summary", the same key getReportTag returns.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun initViews() {
        if (Utility.isNetworkAvailable()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The export filter carries only the vehicle ids, matching what reloadReport sends.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(startCalendar, endCalendar, type,
                getScreenId(), RequestParamFilter(
                    vehicleIds = vehicleIds
                ))
            clearNavigation()
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.tracking_device_name)
    }

    /**
     * Builds the same intent as onItemClick. Here the "from" and "to" extras carry item.lat and
     * item.lng, and UtilizationMapActivity reads the item itself from "utilizationSummaryData".
     */
    override fun onIconClick(item: UtilizationSummaryItem) {
        if (isNetworkAvailable()) {
            startActivity(
                Intent(requireActivity(), UtilizationMapActivity::class.java)
                    .putExtra("utilizationSummaryData", item)
                    .putExtra("vehicleNo", item.vehicleNo)
                    .putExtra("from", item.lat)
                    .putExtra("to", item.lng)
            )
        } else {
            // When offline, no activity is started and the user is asked to enable the network.
            requestNetworkEnable()
        }
    }

    override fun getReportTag(): String {
        return "utilization_summary"
    }

    override fun getHeaderText(): String {
        return getString(R.string.utilization_report)
    }

    /**
     * Returns the same string as getTitle, and this value is passed as the screen id in the export
     * request.
     */
    override fun getScreenId(): String {
        return "2883"
    }


    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.utilization_report)
    }

    /**
     * Opens the same map screen as onIconClick, with identical extras and the same offline
     * handling.
     */
    override fun onItemClick(item: UtilizationSummaryItem) {
        if (item != null) {
            if (isNetworkAvailable()) {
                startActivity(
                    Intent(requireActivity(), UtilizationMapActivity::class.java)
                        .putExtra("utilizationSummaryData", item)
                        .putExtra("vehicleNo", item.vehicleNo)
                        .putExtra("from", item.lat)
                        .putExtra("to", item.lng)
                )
            } else {
                requestNetworkEnable()
            }
        }
    }

}
