/*
 * Fuel usage summary report built on BaseReportFragment, which does the loading and table display.
 * This class supplies the column titles, the request parameters, the filter dialog and the screen
 * identifiers. Filter state starts as "Open" with "0" ids. onFilterApplied stores the chosen ids,
 * switches to "Filter" and reloads. refresh either reloads at once or opens the filter dialog, and
 * it registers an export that sends the stored ids. Tapping a row opens FuelUsageDetail for that
 * row and the current date range.
 */
package welratec.trakzee.reports.fuelusage

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.R

class FuelUsageSummary : BaseReportFragment<FuelUsageSummaryItem>(),
    FilterDialog.FilterClickIntegration {
    private var defaultIds = "0"
    private var filterType = "Open"
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    /**
     * The headers argument is ignored, because the columns always come from FuelUsageSummaryItem.
     */
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelUsageSummaryItem.getTitleItems(requireActivity())
    }

    override fun reloadReport() {
        // The base reload runs before the request is issued. The request carries defaultIds and
        // filterType, while the stored company, branch and vehicle ids are sent only by the
        // export.
        super.reloadReport()
        val sDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", startCalendar.time)
        val eDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", endCalendar.time)
        reportViewModel.getFuelUsageSummary(
            sessionHelper.userId,
            sDate,
            eDate,
            defaultIds,
            filterType,
            sessionHelper.getSubAction()
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getTitle(): String {
        return "1971"
    }

    override fun getAdapter(): Nothing? = null
    /**
     * FuelUsageDetail reads these extras by key: the row item, the start and end as epoch millis,
     * and the selected date position.
     */
    override fun onItemClick(item: FuelUsageSummaryItem) {
        val intent = Intent(activity, FuelUsageDetail::class.java)
        intent.putExtra("FuelUsageSummaryData", item)
        intent.putExtra("from", startCalendar.time.time)
        intent.putExtra("to", endCalendar.time.time)
        intent.putExtra("datePosition", datePosition)
        startActivity(intent)
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Null ids become empty strings, not "0".
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()
        // Invalidates the options menu so it is redrawn with the filter applied.
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.FUEL_USAGE)
    }

    override fun refresh() {
        // When Utility.hasSingleItem() is true the report loads directly. Otherwise the filter
        // dialog, if one exists, must be confirmed first.
        if (Utility.hasSingleItem()) reloadReport() else {
            filterDialog?.show()
        }
        // The listener reads the id fields when an export is triggered, so it uses whatever filter
        // is current at that moment.
        setExportListener { type: String ->
            reportViewModel.saveCloudDownloadReport(startCalendar, endCalendar, type, getScreenId(),
                RequestParamFilter(
                    companyFilter = companyIds,
                    branchFilter = branchIds,
                    vehicleId = vehicleIds
                )
            )
            clearNavigation()
        }
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.fuel_usage_summary)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.FUEL_USAGE)
    }

    override fun getScreenId(): String {
        return "1970"
    }

    override fun getReportTag(): String {
        return "fuel_usage_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelUsageSummaryItem> {
        // The base adapter is used as is, so all cell rendering comes from the title items.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
