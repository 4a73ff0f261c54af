/*
 * Shows the geofence visit summary report as a fragment built on BaseReportFragment, and supplies
 * its titles, adapters, table columns and shimmer placeholder. The filter dialog stores the chosen
 * vehicle ids, and reloadReport sends them to the view model with the current start and end
 * calendars. Tapping a row opens GeofenceVisitDetailActivity with that row and the same date
 * range. refresh either loads at once or asks for a filter first, and then sets the export action.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceVisitedSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class GeoFenceVisitSummery : BaseReportFragment<GeofenceVisitSummeryItem>(), FilterDialog.FilterClickIntegration {

    override fun getTitle(): String = "1434"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = requireActivity().getString(R.string.geofence_visit_summery)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)
    override fun getToolbarTitle(): String = requireActivity().getString(R.string.geofence_visit_summery)
    override fun getAdapter(): GeofenceVisitedSummaryCardAdapter = GeofenceVisitedSummaryCardAdapter()
    override fun getScreenId() = "1432"
    override fun getReportTag() = "geofence_visit_summary"
    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.item_geofence_visit_summary_shimmer, 6)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return GeofenceVisitSummeryItem.getTitleItems(requireActivity(), headers)
    }

    /**
     * Empty until a filter is applied, so loads and exports before that send an empty vehicle
     * list.
     */
    private var vehicleIds = ""
    override fun createFilterDialog(): FilterDialog =
        FilterDialog(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceVisitSummeryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: GeofenceVisitSummeryItem) {
        // The extra keys must match those GeofenceVisitDetailActivity reads in refresh. The item
        // goes in as a Serializable and the dates as epoch milliseconds.
        val intent = Intent(activity, GeofenceVisitDetailActivity::class.java)
            .putExtra("geofencevisitSummaryData", item)
            .putExtra("from", startCalendar.timeInMillis)
            .putExtra("to", endCalendar.timeInMillis)
            .putExtra("datePosition", datePosition)
        startActivity(intent)
        sessionHelper.setSubAction("")
    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getGeofenceVisitSummery(startCalendar, endCalendar, vehicleIds)
    }

    /**
     * Only vehicleIds is kept: company and branch ids are ignored here, and a null vehicle list
     * becomes an empty string.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        this.vehicleIds = vehicleIds.orEmpty()
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        // Runs after the field is updated, so the request carries the new selection.
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun refresh() {
        if (Utility.shouldLoadWithoutFilter()) reloadReport() else filterDialog?.show()
        // The lambda reads vehicleIds when it runs, not when it is set, so a filter applied later
        // still reaches the export request.
        exportListener = { type ->
            reportViewModel.saveCloudDownloadReport(
                startCalendar,
                endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            clearNavigation()
        }
    }
}
