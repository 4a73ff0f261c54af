/*
 * Shows the fence outside travel report as a table and as cards, fetched through reportViewModel
 * for a date range with optional vehicle and geofence ids. refresh either reloads at once or opens
 * FilterDialogGeofence, whose onFilterSelected callback saves the ids into vehicleIds and
 * geoFenceId and reloads. Loading, the export lambda and the filter callback all read those two
 * fields, so they must be set before any reload. This fragment listens for clicks from both
 * adapters, and onPlayClick starts playback for the clicked row's vehicle.
 */
package welratec.trakzee.reports.geofanceaddress

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FenceOutsideTravelSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.FenceOutsideTravelAdapter
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogGeofence
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FenceOutSideTravelSummery : BaseReportFragment<FenceOutsideTravel>(),
    FilterDialogGeofence.FilterClickIntegration,
    FenceOutsideTravelAdapter.OnIconClickListener,
    FenceOutsideTravelSummaryCardAdapter.OnPlayClickListener {

    /**
     * Hold the last filter choice. They are empty before any filter is applied and never null,
     * because onFilterSelected assigns them through orEmpty.
     */
    private var vehicleIds = ""
    private var geoFenceId = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FenceOutsideTravel.getTitleItems(requireActivity(), headers)

    /**
     * Returns the same value as getScreenId.
     */
    override fun getTitle(): String = "2689"

    override fun getScreenType(): String = "Overview"

    /**
     * Selecting a row does nothing here.
     */
    override fun onItemSelected(item: FenceOutsideTravel) {}

    override fun getHeaderText(): String = requireActivity().getString(R.string.fence_outside_travel)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.fence_outside_travel)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getScreenId(): String = "2689"

    override fun getReportTag(): String = "fence_outside_travel_summary"

    /**
     * When loading without a filter is allowed the report loads now. Otherwise the filter dialog
     * is shown and the load waits for onFilterSelected.
     */
    override fun refresh() {
        if (Utility.shouldLoadWithoutFilter()) {

            reloadReport()

        } else {

            filterDialog?.show()
        }

        // The export lambda reads the fields at run time, so it always uses the latest filter ids
        // rather than the ones set when refresh ran.
        exportListener = { reportType ->

            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                reportType,
                getScreenId(),
                RequestParamFilter(vehicleId = vehicleIds,geofence = geoFenceId)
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
     * The table adapter receives this fragment so icon clicks in the table come back here.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FenceOutsideTravel> = FenceOutsideTravelAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
        this
    )

    override fun getAdapter(): FenceOutsideTravelSummaryCardAdapter
            = FenceOutsideTravelSummaryCardAdapter(this)

    /**
     * The declared return type is the dialog base type, although a geofence dialog is built with
     * this fragment as its callback.
     */
    override fun createFilterDialog(): BaseFilterDialog = FilterDialogGeofence(
        requireActivity(),
        this
    )

    /**
     * Company and branch ids are dropped; only the vehicle and geofence ids affect the request.
     */
    override fun onFilterSelected(companyIds: String?, branchIds: String?, vehicleIds: String?, geoFenceId: String?) {

        // These writes come before reloadReport because it reads both fields. A null argument is
        // stored as "".
        this.vehicleIds = vehicleIds.orEmpty()
        this.geoFenceId = geoFenceId.orEmpty()

        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * The base reload runs first, then the outside travel request with the current range and saved
     * ids.
     */
    override fun reloadReport() {
        super.reloadReport()

        reportViewModel.getFenceOutSideTravel(startCalendar, endCalendar, vehicleIds, geoFenceId)
    }

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.item_fence_travel_shimmer to 6

    /**
     * Starts the playback screen chosen by isNewDesign for the row's vehicle. It uses the report's
     * start and end as epoch millis, so the whole report range is replayed and not only the row's
     * span.
     */
    override fun onPlayClick(item: FenceOutsideTravel) {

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
}
