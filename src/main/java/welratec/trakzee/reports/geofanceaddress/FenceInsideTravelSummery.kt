/*
 * Shows the fence inside travel report as a table and as cards, loading rows through
 * reportViewModel for a date range and an optional vehicle and geofence filter. refresh either
 * loads at once or opens FilterDialogGeofence, and the dialog calls back into onFilterSelected.
 * onFilterSelected stores the chosen ids in vehicleIds and geoFenceId and then reloads, so
 * loading, export and the filter callback all share those two fields. Both adapters get this
 * fragment as their click listener, and onPlayClick opens playback for a row's vehicle over the
 * report's date range.
 */
package welratec.trakzee.reports.geofanceaddress

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FenceInsideTravelSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.FenceInsideTravelAdapter
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogGeofence

class FenceInsideTravelSummery : BaseReportFragment<FenceInsideTravel>(),
    FilterDialogGeofence.FilterClickIntegration,
    FenceInsideTravelAdapter.OnIconClickListener,
    FenceInsideTravelSummaryCardAdapter.OnPlayClickListener{

    /**
     * Opens the playback screen class chosen from isNewDesign. It passes the row's vehicle plus
     * the report's whole start and end as epoch millis, not times taken from the row, and
     * fromTripDetail is always true.
     */
    override fun onPlayClick(item: FenceInsideTravel) {

        startActivity(
            Intent(
                activity,
                sessionHelper.isNewDesign.getPlaybackClass()
            )
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicleNo", item.vehicleName)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
        )
    }

    /**
     * Set only by onFilterSelected. They stay empty until a filter is applied and are never null,
     * since both are assigned through orEmpty.
     */
    private var vehicleIds = ""
    private var geoFenceId = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FenceInsideTravel.getTitleItems(requireActivity(), headers)

    /**
     * Returns the same value as getScreenId.
     */
    override fun getTitle(): String = "2686"

    override fun getScreenType(): String = "Overview"

    /**
     * Selecting a row does nothing here; playback is reached only through onPlayClick.
     */
    override fun onItemSelected(item: FenceInsideTravel) {}

    override fun getHeaderText(): String = requireActivity().getString(R.string.fence_inside_travel)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.fence_inside_travel)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getScreenId(): String = "2686"

    override fun getReportTag(): String = "fence_inside_travel_summary"

    /**
     * Either loads straight away or shows the filter dialog. In the dialog case no request is sent
     * until onFilterSelected runs, and nothing happens if filterDialog is null.
     */
    override fun refresh() {
        if (Utility.shouldLoadWithoutFilter()) {

            reloadReport()

        } else {

            filterDialog?.show()
        }

        // The lambda reads vehicleIds and geoFenceId when the export runs, not when it is
        // assigned. An export after a later filter change therefore sends the newer ids.
        exportListener = { reportType ->

            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                reportType,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds,geofence = geoFenceId)
            )

            clearNavigation()
        }

        binding.reportTableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.report_vertical_header_text
            )
        )
    }

    /**
     * Passing this lets the table report icon clicks back to this fragment.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FenceInsideTravel> = FenceInsideTravelAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
        this
    )

    /**
     * A new card adapter is built on each call, with this fragment handling play clicks.
     */
    override fun getAdapter(): FenceInsideTravelSummaryCardAdapter
            = FenceInsideTravelSummaryCardAdapter(this)

    override fun createFilterDialog(): FilterDialogGeofence = FilterDialogGeofence(
        requireActivity(),
        this
    )

    /**
     * companyIds and branchIds are ignored; only the vehicle and geofence ids are kept.
     */
    override fun onFilterSelected(companyIds: String?, branchIds: String?, vehicleIds: String?, geoFenceId: String?) {

        // Both fields must be written before reloadReport, which reads them. A null id becomes an
        // empty string, for example null geoFenceId gives "".
        this.vehicleIds = vehicleIds.orEmpty()
        this.geoFenceId = geoFenceId.orEmpty()

        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * The base reload runs first, then the fence inside travel request with the current range and
     * stored filters.
     */
    override fun reloadReport() {
        super.reloadReport()

        reportViewModel.getFenceInsideTravel(startCalendar, endCalendar, vehicleIds, geoFenceId)
    }

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.item_fence_travel_shimmer to 6
}
