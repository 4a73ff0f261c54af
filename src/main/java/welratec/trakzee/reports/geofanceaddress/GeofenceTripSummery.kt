/*
 * Shows the geofence trip report as a table and as cards, loaded through reportViewModel for a
 * date range and an optional vehicle filter. refresh either loads immediately or opens
 * FilterDialog, and the dialog's onFilterApplied callback stores vehicleIds and reloads. That
 * single field is the state shared by loading, export and the filter callback; unlike a geofence
 * dialog, this filter carries no geofence id. Both adapters send clicks to this fragment, and
 * onPlayClick opens playback for a row's vehicle over the report range.
 */
package welratec.trakzee.reports.geofanceaddress

import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.GeoFenceTripAdapter
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class GeofenceTripSummery : BaseReportFragment<FenceTripSummery>(),
    FilterDialog.FilterClickIntegration,
    GeoFenceTripAdapter.OnIconClickListener,
    GeofenceTripSummaryCardAdapter.OnPlayClickListener {


    /**
     * Written only by onFilterApplied and never null. It stays empty until a filter is applied.
     */
    private var vehicleIds = ""

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FenceTripSummery.getTitleItems(requireActivity(), headers)

    /**
     * Returns the same value as getScreenId.
     */
    override fun getTitle(): String = "2749"

    override fun getScreenType(): String = "Overview"

    /**
     * Row selection has no effect; playback starts only from onPlayClick.
     */
    override fun onItemSelected(item: FenceTripSummery) {}

    override fun getHeaderText(): String = requireActivity().getString(R.string.geofence_trip_summery)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.geofence_trip_summery)

    override fun getTableCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getScreenId(): String = "2749"

    override fun getReportTag(): String = "geofence_trip_summery"

    /**
     * Either reloads right away or shows the filter dialog. In the second case the first request
     * happens only after onFilterApplied.
     */
    override fun refresh() {
        if (Utility.shouldLoadWithoutFilter()) {

            reloadReport()

        } else {

            filterDialog?.show()
        }

        // The lambda reads vehicleIds when the export runs, so exporting after a new filter sends
        // the newer ids.
        exportListener = { reportType ->

            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                reportType,
                getScreenId(),
                RequestParamFilter(vehicleIds = vehicleIds)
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
     * Passing this routes table icon clicks to this fragment.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FenceTripSummery> = GeoFenceTripAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
        this
    )

    override fun getAdapter(): GeofenceTripSummaryCardAdapter
            = GeofenceTripSummaryCardAdapter(this)

    override fun createFilterDialog()
            : FilterDialog = FilterDialog(requireActivity(), this)

    /**
     * companyIds and branchIds are ignored; only vehicleIds is stored.
     */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {

        // This must happen before reloadReport, which reads the field. A null argument becomes "".
        this.vehicleIds = vehicleIds.orEmpty()

        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    /**
     * The base reload runs first, then the geofence trip request with the current range and
     * vehicle ids.
     */
    override fun reloadReport() {
        super.reloadReport()

        reportViewModel.getGeofenceTrip(startCalendar, endCalendar, vehicleIds)
    }

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.item_geofence_trip_shimmer to 6

    /**
     * Launches the playback screen chosen by isNewDesign for the row's vehicle. It passes the
     * report's start and end as epoch millis, so the whole report range is replayed.
     */
    override fun onPlayClick(item: FenceTripSummery) {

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
