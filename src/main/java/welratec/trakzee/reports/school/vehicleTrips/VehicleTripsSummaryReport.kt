/*
 * Lists per-vehicle trip summaries for a date range and a set of vehicles. refresh either reloads
 * at once, when Utility.shouldSkipFilter() is true, or shows the filter dialog. Applying the
 * filter stores the vehicle ids in selectedId and reloads. reloadReport requests the summary using
 * the formatted start and end times and selectedId. A row tap opens VehicleTripsDetailActivity,
 * passing the item under "reportOverviewItem", which that activity reads in refresh.
 */
package welratec.trakzee.reports.school.vehicleTrips

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class VehicleTripsSummaryReport : BaseReportFragment<VehicleTripsItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Same ids as VehicleTripsDetailActivity.
     */
    override fun getReportId(): String = "1997"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = requireActivity().getString(R.string.vehicle_trips)
    override fun getScreenId(): String = "1996"
    override fun getToolbarTitle(): String = getString(R.string.vehicle_trips)
    override fun getReportTag(): String = "vehicle_trips"
    override fun getTableCornerText(): String = getString(R.string.master_object)
    override fun getAdapter() = VehicleTripsSummaryCardAdapter()

    override fun reloadReport() {
        super.reloadReport()
        // Both calendar ends go from millis to text through formatDateTime before the request.
        reportViewModel.getSchoolBusVehicleTripSummaryStartAndEndCode(startCalendar.timeInMillis.formatDateTime(), endCalendar.timeInMillis.formatDateTime(), selectedId)
    }

    override fun createFilterDialog(): FilterDialog {
        // With allowObjectSingleSelection false, the dialog lets more than one vehicle be chosen.
        return FilterDialog(
            requireActivity(),
            this,
            allowObjectSingleSelection = false
        )
    }

    override fun onItemClick(item: VehicleTripsItem) {
        // The extra key must match the one VehicleTripsDetailActivity reads, or it receives null
        // and keeps its earlier state.
        startActivity(
            createReportIntent(VehicleTripsDetailActivity::class.java)
                .putExtra("reportOverviewItem", item)
        )
    }

    /**
     * Company and branch ids are ignored; a null vehicleIds becomes "0".
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedId = vehicleIds ?: "0"
        reloadReport()
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        VehicleTripsItem.getTitleItems(requireContext(), headers)


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<VehicleTripsItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun refresh() {
        // When the filter is skipped, the reload uses the current selectedId unchanged.
        if (Utility.shouldSkipFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

}
