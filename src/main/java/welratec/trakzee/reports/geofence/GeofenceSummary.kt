/*
 * Lists geofence visits per vehicle or per driver and links each row to its detail screen. refresh
 * starts a driver-list load into the filter dialog, then either reloads at once or shows that
 * dialog, and installs an export listener. When a filter is applied, the callback stores the
 * filter type and id lists and calls reloadReport. reloadReport blanks the id list of the unused
 * type and requests the summary. Tapping a row launches GeofenceReportDetailActivity with the row
 * and date range, under the extra keys that activity reads.
 */
package welratec.trakzee.reports.geofence

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Intent
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectDriver
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class GeofenceSummary : BaseReportFragment<GeofenceSummaryReportItem>(),
    FilterDialogObjectDriver.FilterClickIntegration {

    /**
     * Created once by createFilterDialog. loadDriverList fills it only if it already exists,
     * otherwise the loaded drivers are dropped.
     */
    private var driverFilter: FilterDialogObjectDriver? = null
    private var vehicleIds = ""
    private var driverIds = ""
    /**
     * Decides which id list survives reloadReport: "vehicle" keeps vehicleIds, and any other value
     * keeps driverIds.
     */
    private var filterType = "vehicle"


    /**
     * Load driver list from API
     */
    private fun loadDriverList() {
        // Without a network nothing is requested, and the filter stays without drivers.
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.getDriverList(sessionHelper.userId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // A response with null data adds nothing.
                        response.data?.let { driverResponse ->
                            driverFilter?.addDrivers(driverResponse.driverData)
                        }
                    }
                })
        }
    }

    override fun getAdapter() = GeofenceCardAdapter()

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.shimmer_geofence_summary, 6)
    }

    override fun onItemClick(item: GeofenceSummaryReportItem) {
        // The extra keys here must match those read in GeofenceReportDetailActivity.refresh.
        startActivity(
            Intent(
                requireActivity(),
                GeofenceReportDetailActivity::class.java
            ).putExtra("geofenceReportData", item)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // Clears the session sub-action once the detail screen is launched.
        sessionHelper.setSubAction("")
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return GeofenceSummaryReportItem.getTitleItems(
            requireActivity(),
            headers
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<GeofenceSummaryReportItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }


    override fun reloadReport() {
        super.reloadReport()
        // For example, with filterType "driver" and both lists set, vehicleIds becomes empty and
        // only driverIds is sent. The blanking is stored in the field, not just used for this
        // request.
        if (filterType == "vehicle") {
            driverIds = ""
        } else {
            vehicleIds = ""
        }
        reportViewModel.getGeofenceSummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            driverIds,
            filterType,
            status
        )
    }

    override fun getHeaderText(): String = requireActivity().getString(R.string.GEOFENCE_REPORT)

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.geofence_history)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getScreenId(): String = "2318"

    override fun getScreenType(): String = "Overview"

    override fun getReportId(): String = "2317"

    override fun getReportTag(): String = "geofence_history_summary"

    override fun refresh() {
        loadDriverList()
        if (Utility.shouldLoadReportDirectly())
            reloadReport()
        else
            filterDialog?.show()

        // The lambda reads vehicleIds and driverIds when an export runs, so it uses the latest
        // filter, not the one present during refresh. The filter type is not sent.
        exportListener = { reportType ->
            reportViewModel.exportReport(
                startCalendar,
                endCalendar,
                reportType,
                getReportId(),
                RequestParamFilter(
                    vehicleId = vehicleIds,
                    driverIds = driverIds
                )
            )
            clearNavigation()
        }
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Returning the cached instance keeps earlier selections and the drivers loaded into it.
        if (driverFilter != null) {
            return driverFilter!!
        } else
            driverFilter = FilterDialogObjectDriver(
                requireActivity(),
                this,
                showFilterSelection = true
            )
        return driverFilter!!
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        driverIds: String,
        sFilterType: String
    ) {
        // These fields must be set before reloadReport, which reads them.
        filterType = sFilterType
        this.vehicleIds = vehicleIds
        this.driverIds = driverIds
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        // The status passed to getGeofenceSummary marks this reload as filter-driven.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    companion object
}
