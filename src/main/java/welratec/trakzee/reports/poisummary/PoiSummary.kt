/*
 * Runs the POI visit summary screen, filtered either by vehicles or by drivers. refresh first
 * requests the driver list to fill the cached driver filter dialog, then loads at once or shows
 * that dialog. onFilterApplied stores the filter type and ids; reloadReport clears the ids of the
 * mode not chosen and calls reportViewModel.getPOISummary. Tapping a row starts PoiDetailActivity
 * with the row and the current date range as extras.
 */
package welratec.trakzee.reports.poisummary

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AddressSummaryCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectDriver
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class PoiSummary : BaseReportFragment<POISummaryItem>(),
    FilterDialogObjectDriver.FilterClickIntegration {
    override fun getTitle(): String = "0"
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "2316"
    override fun getToolbarTitle(): String = resources.getString(R.string.poi_summary)
    override fun getHeaderText(): String = getString(R.string.poi_visits)
    override fun getTableCornerText(): String = getString(R.string.master_object)
    override fun getShimmerConfig() = Pair(R.layout.item_poi_summary_shimmer, 6)
    override fun getAdapter(): AddressSummaryCardAdapter = AddressSummaryCardAdapter()
    override fun getReportTag(): String = "address_visit_summary"
    /**
     * Only "vehicle" selects vehicle mode in reloadReport; any other value is handled as driver
     * mode.
     */
    private var filterType = "vehicle"
    /**
     * Null until a filter is applied or driver mode clears it to ""; sent as is.
     */
    private var vehicleIds: String? = null
    private var driverIds = ""
    /**
     * Sent as the status id on each summary request; starts at 0.
     */
    private var statusId = 0
    /**
     * Cached so the drivers from loadDriverData reach the same dialog instance that
     * createFilterDialog returns.
     */
    private var driverFilterDialog: FilterDialogObjectDriver? = null
    companion object {

    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Returns the cached dialog when one exists, otherwise builds one and stores it.
        return driverFilterDialog ?: FilterDialogObjectDriver(
            requireActivity(),
            this
        ).also {
            driverFilterDialog = it
        }
    }

    override fun refresh() {
        // The driver request is asynchronous, so drivers may arrive after the dialog is shown;
        // they are added only if driverFilterDialog exists by then.
        loadDriverData()
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun reloadReport() {
        super.reloadReport()
        // Clears the other mode's ids: in driver mode, previously chosen vehicle ids become "" so
        // only driver ids filter the request.
        if (filterType == "vehicle") driverIds = "" else vehicleIds = ""
        // status is "Filter" after onFilterApplied and goes with the request.
        reportViewModel.getPOISummary(
            startCalendar,
            endCalendar,
            vehicleIds,
            statusId,
            driverIds,
            filterType,
            status
        )
    }

    /**
     * Extra keys must match those PoiDetailActivity reads: "poiSummaryData", "from", "to" and
     * "datePosition".
     */
    override fun onItemClick(item: POISummaryItem) {
        startActivity(Intent(activity, PoiDetailActivity::class.java).apply {
            putExtra("poiSummaryData", item)
            putExtra("to", endCalendar.timeInMillis)
            putExtra("from", startCalendar.timeInMillis)
            putExtra("datePosition", datePosition)
        })
        // Sub-action is reset after the detail screen is started.
        sessionHelper.setSubAction("")
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return POISummaryItem.getTitleItems(requireActivity(), headers)
    }

    /**
     * Creates table adapter for POI summary.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<POISummaryItem> {
        return com.welratec.report.overview.adapter.BaseTableAdapter<POISummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        driverIds: String,
        sFilterType: String
    ) {
        // Stored before reloadReport, which picks which ids to clear from filterType.
        filterType = sFilterType
        this.vehicleIds = vehicleIds
        this.driverIds = driverIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    private fun loadDriverData() {
        // Without network nothing is requested and the driver list stays unfilled.
        if (isNetworkAvailable()) {
            clearNavigation()
            // Fetched on the io scheduler and delivered on the main thread, so addDrivers updates
            // the dialog on the UI thread; a response without data is skipped.
            remoteService.getDriverList(sessionHelper.userId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(t: ApiResponse<DriverItem>) {
                        t?.data?.let { data ->
                            driverFilterDialog?.addDrivers(data.driverData)
                        }
                    }
                })
        }
    }
}
