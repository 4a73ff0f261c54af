/*
 * Over-speed summary report that shows rows in a fixed table, loaded through BaseReportFragment.
 * Filter fields hold the last submitted filter, starting from defaults. onFilterSubmit overwrites
 * them and reloads, and reloadReport sends them with the base date range to reportViewModel. The
 * export listener sends the same fields, and tapping a row opens OverSpeedDetailActivity with that
 * row plus the current speed filter and date window.
 */
package welratec.trakzee.reports.overspeed

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogOverSpeedSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * OverSpeed Summary Report Fragment
 */
class OverSpeedSummary : BaseReportFragment<OverSpeedSummaryItem>(), FilterDialogOverSpeedSummary.FilterClickIntegration
    {

    // ==================== Filter State ====================
    private var vehicleIds: String = ""
    // These defaults are sent until the filter dialog is first submitted; vehicleIds starts empty.
    private var speedLimitId: String = "1"
    private var speedLimitValue: String = "80"
    private var distanceType: String = "2"
    private var distanceValue: String = "0"

    // ==================== Adapter Implementation ====================
    override fun getAdapter(): Nothing? {
        // The return type Nothing? allows only null, so this report supplies no list adapter here.
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<OverSpeedSummaryItem> {
        // The generic table adapter is used as is, built from the column titles, footer texts and
        // corner label.
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    // ==================== Data Loading & Filtering ====================
    override fun createFilterDialog(): BaseFilterDialog {
        // The dialog gets this fragment as its callback, so a submit arrives in onFilterSubmit.
        return FilterDialogOverSpeedSummary(requireActivity(), this)
    }

    override fun reloadReport() {
        // The base reload runs first, then the over-speed request is issued with the current
        // filter fields.
        super.reloadReport()
        reportViewModel.getOverSpeedSummary(
            startCalendar, 
            endCalendar, 
            vehicleIds, 
            speedLimitId, 
            speedLimitValue, 
            distanceType, 
            distanceValue
        )
    }

    // The speed-limit id goes under the key "speedLimit", and both bounds are sent as epoch
    // milliseconds taken from the base calendars.
    override fun onItemClick(item: OverSpeedSummaryItem) {
        startActivity(
            Intent(activity, OverSpeedDetailActivity::class.java)
                .putExtra("overspeedSummaryData", item)
                .putExtra("speedLimit", speedLimitId)
                .putExtra("speedLimitValue", speedLimitValue)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    // ==================== Report Info ====================
    override fun getTitle(): String {
        return "2656"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.overspeed_summary)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.overspeeds)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getScreenId(): String {
        // The same id is sent as the screen id in cloud export requests.
        return "2655"
    }

    override fun getReportTag(): String {
        return "over_speed_summary"
    }

    // Column titles come from the server headers, mapped by the item's companion helper.
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        OverSpeedSummaryItem.getTitleItems(requireActivity(), headers)

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.layout_shimmer_over_speed_summary_item, 6)
    }
    
    // ==================== FilterDialogOverSpeedSummary.FilterClickIntegration Implementation ====================
    override fun onFilterSubmit(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        speedLimitId: String?,
        selectedSpeedLimitValue: String,
        distanceType: String,
        distanceValue: String
    ) {
        this.vehicleIds = vehicleIds
        // A null speed-limit id is stored as an empty string, so the request never gets null.
        this.speedLimitId = speedLimitId ?: ""
        this.speedLimitValue = selectedSpeedLimitValue
        this.distanceType = distanceType
        this.distanceValue = distanceValue
        reloadReport()
    }
    
    // ==================== Lifecycle Methods ====================
    override fun initViews() {
        // Loads at once when auto-load is on; otherwise it opens the filter dialog, and does
        // nothing if there is none. It then installs the export listener, which reads the filter
        // fields when an export runs, so an export always matches the latest submitted filter.
        if (Utility.isAutoLoadReport()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        
        // Set export listener
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, type, getScreenId(),
                RequestParamFilter(
                    distanceFilterType = distanceType,
                    distanceFilterValue = distanceValue,
                    vehicleIds = vehicleIds,
                    speedLimitFilter = speedLimitId,
                    speedFilter = speedLimitValue
                )
            )
            clearNavigation()
        }
    }
}
