/*
 * Shows the temperature status overview report as a fixed table in a fragment built on
 * BaseReportFragment. On refresh it hides the date filter, then either loads the report at once or
 * opens the filter dialog. The dialog's onFilterApplied callback stores the chosen company, branch
 * and vehicle ids and reloads. Those stored ids feed both the view-model request and the export
 * request.
 */
package welratec.trakzee.reports.temperaturestatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemperatureStatusSummary : BaseReportFragment<TemperatureStatusItem>(), FilterDialog.FilterClickIntegration {

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TemperatureStatusItem.getTitleItems(requireActivity(), headers)

    override fun reloadReport() {
        super.reloadReport()
        // Only the vehicle ids go with the date range here; company and branch ids are sent only
        // by the export request.
        reportViewModel.getTemperatureStatus(startCalendar, endCalendar, vehicleIds)
    }

    /**
     * These hold "0" until the filter dialog reports a choice; onFilterApplied then replaces them,
     * turning null into an empty string.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"

    override fun getTitle() = ""

    override fun onItemClick(item: TemperatureStatusItem) {}
    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)
    override fun getShimmerConfig() = R.layout.shimmer_temperature_status to 4

    override fun getAdapter() = null

    override fun getScreenType() = "Overview"

    override fun getToolbarTitle() = requireActivity().getString(R.string.temperature_status)

    override fun refresh() {
        // The date filter is switched off for this report before updateDateFilterVisibility
        // applies it.
        dateFilterVisible = false

        updateDateFilterVisibility()
        // Load the report directly, or ask for a filter first
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {

            filterDialog?.show()
        }
        initViews()

        // Every cell in the fixed left column gets the report_left_text colour; the binder's other
        // arguments are ignored.
        tableAdapter?.setLeftItemBinder { _, view, _, _ ->
            view.setTextColor(ContextCompat.getColor(requireActivity(), R.color.report_left_text))
        }
        // Export uses the same date range as the report plus all three stored id lists, then calls
        // clearNavigation.
        exportListener = { exportType ->
            reportViewModel.exportReport(startCalendar, endCalendar, exportType, getScreenId(), RequestParamFilter(companyIds = companyIds, branchIds = branchIds,vehicleIds =vehicleIds))
            clearNavigation()
        }
    }

    override fun getTableCornerText() = requireActivity().getString(R.string.`object`)

    override fun getHeaderText() = requireActivity().getString(R.string.temperature_status)

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.vehicleIds = vehicleIds.orEmpty()

        // The activity rebuilds its options menu before the report is reloaded with the new ids.
        requireActivity().invalidateOptionsMenu()

        status = "Filter"

        reloadReport()

        // The filter event is logged only after the reload has been requested, under this report's
        // tag.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenId() = "1613"

    override fun getReportTag(): String = "temperature_status_summary"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TemperatureStatusItem> {
        return BaseTableAdapter<TemperatureStatusItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }


}
