/*
 * Shows a day-by-day distance report as a fixed table of DayWiseDistanceItem rows, which
 * DayWiseDistanceAdapter fills. FilterDialogTravelSummary passes the chosen filter to
 * onFilterApplied, which keeps the vehicle and distance values in fields. Both the request in
 * reloadReport and the export request set up in refresh read those fields. refresh either loads at
 * once or opens the filter dialog first, depending on Utility.canLoadReportWithoutFilter.
 */
package welratec.trakzee.reports.daywisedistance

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.DayWiseDistanceAdapter
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTravelSummary

class DayWiseDistanceSummary : BaseReportFragment<DayWiseDistanceItem>(), FilterDialogTravelSummary.FilterClickIntegration {

    /**
     * Vehicle id string sent to both the report request and the export request; it stays "0" until
     * onFilterApplied replaces it.
     */
    private var vehicleIds: String = "0";
    // "Open" until a filter has been applied, then "Filter"
    private var filterStatus = "Open";
    /**
     * Empty until a filter is applied; it is passed unchanged, together with distanceValue, to the
     * report request and the export request.
     */
    private var distanceType = "";
    private var distanceValue = "";

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = DayWiseDistanceItem.getTitleItems(requireActivity(), headers)

    /**
     * Calls the base reload first, then asks the view model for rows between startCalendar and
     * endCalendar using the current values of the filter fields.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getDayWiseDistance(startCalendar, endCalendar, vehicleIds, distanceType, distanceValue)
    }

    override fun getTitle() = "1936"

    override fun getAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<DayWiseDistanceItem> = DayWiseDistanceAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    override fun onItemClick(item: DayWiseDistanceItem) {
    }

    override fun getShimmerConfig() = Pair(R.layout.item_report_shimmer, 6)

    override fun createFilterDialog() = FilterDialogTravelSummary(requireActivity(), this)

    /**
     * Company and branch ids are not kept. The vehicle and distance values are stored before
     * reloadReport is called, so the new request already uses them.
     */
    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        distanceType: String,
        distanceValue: String
    ) {
        this.vehicleIds = vehicleIds.orEmpty()
        this.distanceType = distanceType
        this.distanceValue = distanceValue
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun getScreenType() = "Overview"

    override fun getToolbarTitle() = requireActivity().getString(R.string.day_wise_distance)

    override fun getScreenId() = "1936"

    override fun getHeaderText() = requireActivity().getString(R.string.day_wise_distance_summary)

    override fun getTableCornerText() = requireActivity().getString(R.string.master_object)

    override fun getReportTag() = "day_wise_distance_summary"

    override fun refresh() {
        if (Utility.canLoadReportWithoutFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }

        // The lambda reads the filter fields when an export is triggered, not when it is
        // registered, so filter changes made later also reach the export.
        setExportListener { type ->
            reportViewModel
                .saveCloudDownloadReport(
                    startCalendar,
                    endCalendar,
                    type,
                    getScreenId(),
                    RequestParamFilter(vehicleId = vehicleIds, distanceFilterType = distanceType, distanceFilterValue = distanceValue)
                )
            clearNavigation()
        }

        // No binder is installed if tableAdapter is still null at this point.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.report_left_item_text))
        }

    }

}
