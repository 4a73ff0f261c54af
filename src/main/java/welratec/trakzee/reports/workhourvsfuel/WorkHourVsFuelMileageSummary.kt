/*
 * Shows the work hour versus fuel mileage summary as a table report built on BaseReportFragment,
 * which these overrides supply with a table adapter, title columns, header, corner and toolbar
 * text. reloadReport fetches data through reportViewModel for the fragment's start and end
 * calendars and the ids held in vehicleIds. On start, initViews either loads at once or opens the
 * filter dialog, and applying the filter stores the chosen vehicle ids and reloads. The export
 * callback reads the same dates and vehicleIds, so an export uses the vehicle selection of the
 * latest load.
 */
package welratec.trakzee.reports.workhourvsfuel

import welratec.trakzee.models.Header
import com.welratec.report.overview.BottomTextItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WorkHourVsFuelMileageItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class WorkHourVsFuelMileageSummary : BaseReportFragment<WorkHourVsFuelMileageItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Vehicle selection shared by reloadReport and the export request; it holds "0" until
     * onFilterApplied replaces it.
     */
    private var vehicleIds = "0"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<WorkHourVsFuelMileageItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return WorkHourVsFuelMileageItem.getTitleItems(requireActivity(), headers)
    }

    override fun reloadReport() {
        super.reloadReport()
        // super.reloadReport runs first, then the request goes out with the current date range and
        // vehicleIds; the call's result is not used here.
        reportViewModel.getWorkHourVsMileage(startCalendar, endCalendar, vehicleIds)
    }

    override fun onItemClick(item: WorkHourVsFuelMileageItem) {

    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // A null selection becomes an empty string and replaces the previous ids instead of
        // keeping them.
        this@WorkHourVsFuelMileageSummary.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        // status is assigned before reloadReport is called, and the analytics event is logged only
        // after the reload has been started.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The fragment passes itself as the listener, which is how the dialog's choices reach
        // onFilterApplied.
        return FilterDialog(
            requireActivity(),
            this
        )
    }

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.item_work_hour_vs_fuel_mileage_shimmer, 4)
    override fun getAdapter() = null

    override fun getReportTag() = "work_hour_vs_fuel_mileage"
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.work_hour_vs_fuel_mileage)
    override fun getTitle(): String {
        return ""
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getScreenId(): String {
        // This id is also sent with every export request built in initViews.
        return "3471"
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.work_hour_vs_fuel_mileage_summary)
    }

    override fun getTableCornerText(): String = requireActivity().getString(R.string.date)

    override fun initViews() {
        // Load the report right away when no filter choice is needed, otherwise ask for one first
        if (Utility.shouldSkipReportFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Export callback: it receives the export choice as it, sends the current dates, screen id
        // and vehicleIds, then calls clearNavigation.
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
}
