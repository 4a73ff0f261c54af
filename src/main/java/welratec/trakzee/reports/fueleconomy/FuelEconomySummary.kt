/*
 * Lists fuel economy per vehicle for a date range and opens a per-vehicle detail screen. The
 * vehicle ids come from FilterDialog through onFilterApplied, or stay "0" when the dialog is
 * skipped. reloadReport sends the range, the ids and status to getFuelEconomySummary. refresh
 * either loads at once or shows the dialog, and it registers an export that sends the same range
 * and ids to a cloud download.
 */
package welratec.trakzee.reports.fueleconomy

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.DataTitle
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelEconomySummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class FuelEconomySummary : BaseReportFragment<FuelEconomySummaryItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Equals FuelEconomyDetailActivity's getReportId.
     */
    override fun getTitle(): String = "3037"

    override fun getHeaderText(): String = requireActivity().getString(R.string.fuel_economy_summary)

    override fun getScreenType(): String = "Overview"

    override fun getReportTag(): String = "fuel_economy_summary"

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getScreenId(): String = "3036"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.FUEL_ECONOMY_SUMMARY)

    override fun getAdapter(): FuelEconomySummaryCardAdapter = FuelEconomySummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelEconomySummaryItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.shimmer_fuel_economy_summary to 3
    override val shouldShowTime: Boolean get() = false

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelEconomySummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun onItemClick(item: FuelEconomySummaryItem) {
        // The keys "fuelTripSummaryData", "from", "to" and "datePosition" must match what
        // FuelEconomyDetailActivity.refresh reads; the range is sent as epoch milliseconds.
        startActivity(Intent(activity, FuelEconomyDetailActivity::class.java).putExtra("fuelTripSummaryData", item)
            .putExtra("from", startCalendar.time.time).putExtra("to", endCalendar.time.time).putExtra(
                "datePosition", datePosition))

        // The sub-action is cleared after the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    /**
     * Stays "0" until a filter is applied and is also used by the export listener.
     */
    private var vehicleIds = "0"

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?)
    {
        // A null id string becomes ""; the company and branch ids are not kept.
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport()
    {
        super.reloadReport()
        // status is "Filter" after onFilterApplied, and otherwise whatever the base fragment
        // holds.
        reportViewModel.getFuelEconomySummary(startCalendar, endCalendar, vehicleIds, status)
    }

    override fun refresh() {
        // When the dialog is skipped, the report loads with the current vehicleIds, which is "0"
        // on first use; otherwise loading waits for onFilterApplied.
        if(Utility.shouldSkipFilterDialog()) reloadReport()
        else filterDialog?.show()

        // The lambda reads the calendars and vehicleIds when an export runs, so it uses the latest
        // filter rather than the filter at registration.
        setExportListener {
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                it,
                getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds)
            )
            clearNavigation()
        }
    }
}
