/*
 * Shows the geofence-to-geofence summary report by giving BaseReportFragment its ids, titles,
 * table adapter and card adapter. On start, initViews either loads at once or opens the filter
 * dialog. That dialog calls back onFilterApplied, which stores the vehicle and "based on" values
 * and reloads. reloadReport and the export listener both send the current calendar window with
 * those two values to reportViewModel. Tapping a row opens GeofenceToGeofenceDetailActivity with
 * that row and the same date window.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.BottomText
import com.welratec.report.overview.FixHeader
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceToGeofenceTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogGeofenceToGeofence

class GeoFenceToGeofenceSummery : BaseReportFragment<GeofenceToGeofenceSummery>(),
    FilterDialogGeofenceToGeofence.FilterClickIntegration {

    /**
     * Both filter values start empty and change only in onFilterApplied, so a load before any
     * filter sends empty strings for them.
     */
    private var vehicleIds = ""
    private var selectedBasedOnId = ""

    /**
     * GeofenceToGeofenceDetailActivity returns these same report and screen ids.
     */
    override fun getReportId(): String = "2984"

    override fun getScreenId(): String = "2983"

    override fun getReportTag(): String = "geofence_to_geofence_summary"

    override fun getTableCornerText(): String = requireActivity().getString(R.string.fv)

    override fun getTitle(): String = requireActivity().getString(R.string.Bn)

    override fun getHeaderText(): String = requireActivity().getString(R.string.Bn)

    override fun getToolbarTitle(): String = getHeaderText()

    override fun getScreenType(): String = "Overview"

    override fun getShimmerConfig(): Pair<Int, Int> = Pair(R.layout.v8, 6)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        GeofenceToGeofenceSummery.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceToGeofenceSummery> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getAdapter(): GeofenceToGeofenceTripSummaryCardAdapter {
        return GeofenceToGeofenceTripSummaryCardAdapter()
    }

    /**
     * The keys put here are the ones the detail activity's initViews reads back, so a rename must
     * be made on both sides. The whole summary row travels as a serializable extra.
     */
    override fun onItemClick(item: GeofenceToGeofenceSummery) {
        startActivity(
            Intent(activity, GeofenceToGeofenceDetailActivity::class.java)
                .putExtra("geofenceToGeofenceSummaryData", item)
                .putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        // The sub-action is cleared only after the detail screen has been started.
        sessionHelper.setSubAction("")
    }

    override fun createFilterDialog(): FilterDialogGeofenceToGeofence =
        FilterDialogGeofenceToGeofence(
            requireActivity(),
            this
        )

    override fun reloadReport() {
        // The base reload runs first, then the request goes out with the stored filters and the
        // current startCalendar and endCalendar.
        super.reloadReport()
        reportViewModel.getGeofenceToGeofenceSummery(
            startCalendar,
            endCalendar,
            vehicleIds,
            selectedBasedOnId
        )
    }

    override fun initViews() {
        // When the dialog is shown instead, the first load happens only once the user applies a
        // filter and onFilterApplied runs.
        if (Utility.shouldLoadDirectly()) reloadReport()
        else filterDialog?.show()

        // Exports the report with the currently applied vehicle and "based on" filter
        exportListener = { exporType ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                exporType,
                getScreenId(),
                RequestParamFilter(
                    vehicleId = vehicleIds,
                    basedOnId = selectedBasedOnId
                ),
            )
            clearNavigation()
        }
    }

    /**
     * Of the four values, only the vehicle and "based on" ones are stored, because reloadReport
     * and the export listener read only those.
     */
    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        selectedBasedOnId: String
    ) {
        this.vehicleIds = vehicleIds
        this.selectedBasedOnId = selectedBasedOnId
        // The fields are assigned before reloadReport, so the request sees the new values. Status
        // and the options menu are updated before the reload starts, and the analytics event is
        // logged after it.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
}
