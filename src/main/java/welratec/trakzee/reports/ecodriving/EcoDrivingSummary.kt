/*
 * Shows the eco-driving summary report as a table and a card list on top of BaseReportFragment,
 * and lets the user filter it by company, branch, driver and rating. refresh either loads the
 * report at once or opens the filter dialog first. Applying a filter goes through onFilterApplied,
 * which stores the four filter strings and calls reloadReport; reloadReport passes them, with the
 * date range and status, to reportViewModel. loadDriver fetches the driver list and feeds it into
 * the cached filter dialog. A tap on a row opens the detail activity, and a tap on its violations
 * opens the violation activity; both receive the dates, datePosition and the row under shared
 * extra keys.
 */
package welratec.trakzee.reports.ecodriving

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import welratec.trakzee.R
import welratec.trakzee.adapter.EcoDrivingAdapter
import welratec.trakzee.adapter.card.DriverRatingCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogEcoDriving
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EcoDrivingSummary : BaseReportFragment<EcoDrivingSummaryItem.EcoDrivingSummary>(), ViolationsClickIntegration,
    FilterDialogEcoDriving.FilterClickIntegration {

    /**
     * Cached so that createFilterDialog always returns one instance and loadDriver adds drivers to
     * the same dialog the user sees.
     */
    private var reportFilterDialog: FilterDialogEcoDriving? = null
    /**
     * These hold the last applied filter values. reloadReport and the export request both read
     * them, so the screen and the export use the same filters.
     */
    private var companyIds : String = ""
    private var branchIds : String = ""
    private var driverIds : String = ""
    private var rating : String = ""

    override fun toArrayList(data: Any): ArrayList<EcoDrivingSummaryItem.EcoDrivingSummary> {
        // Unwraps the response into its ecoSummary list; any other type is left to the base class.
        return if (data is EcoDrivingSummaryItem) {
            data.ecoSummary
        } else super.toArrayList(data)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The dialog is built on the first call only, and later calls return that same object.
        if (reportFilterDialog != null)
            return reportFilterDialog!!
        reportFilterDialog = FilterDialogEcoDriving(requireActivity(), this)
        return reportFilterDialog!!
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return EcoDrivingSummaryItem.EcoDrivingSummary.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EcoDrivingSummaryItem.EcoDrivingSummary> {
        // Passes this fragment, which implements ViolationsClickIntegration, to the table adapter.
        return EcoDrivingAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun getAdapter(): DriverRatingCardAdapter {
        return DriverRatingCardAdapter(this)
    }

    override fun getScreenId(): String {
        return "2811"
    }

    override fun getTitle(): String {
        return "2812"
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun reloadReport() {
        // The base reload runs first. The fetch then sends the stored filters with startCalendar,
        // endCalendar and status.
        super.reloadReport()
        reportViewModel.getEcoDrivingSummary(companyIds, branchIds, driverIds, rating, startCalendar, endCalendar, status)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return R.layout.layout_eco_driving_shimmer to 5
    }

    override fun refresh() {
        // The driver list is requested first so it can fill the filter dialog, which may already
        // be open.
        loadDriver()
        // When Utility.hasSingleItem() is true the report loads straight away. Otherwise nothing
        // loads until the user applies the filter dialog, whose onFilterApplied calls
        // reloadReport.
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // Export the report in the chosen file type with the current filters
        setExportListener {
            // The lambda reads the filter fields when the export runs, so it sends the filters
            // applied at that moment rather than those at refresh time.
            reportViewModel.saveCloudDownloadReport(
                startCalendar, endCalendar, it, getScreenId(), RequestParamFilter(companyFilter = companyIds, branchFilter = branchIds, driverIds = driverIds, rating = rating))
            clearNavigation()
        }
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.eco_driving)
    }

    override fun getTableCornerText(): String {
        return requireActivity().getString(R.string.driver)
    }

    override fun getReportTag(): String {
        return "driver_rating_summary"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.eco_driving)
    }

    private fun loadDriver() {
        // Without a network nothing is requested, and the dialog keeps whatever drivers it already
        // had.
        if (isNetworkAvailable()) {
            remoteService.getDriverList(sessionHelper.userId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // The drivers are dropped if the response has no data, or if
                        // reportFilterDialog is still null because createFilterDialog has not run
                        // yet.
                        response.data?.let { item ->
                            reportFilterDialog?.addDrivers(item.driverData)
                        }
                    }
                })
        }
    }

    override fun onItemClick(item: EcoDrivingSummaryItem.EcoDrivingSummary) {
        // These extra keys must match the keys the receiving activity reads, as
        // EcoDrivingViolationActivityNew.refresh does. The dates travel as epoch milliseconds.
        startActivity(Intent(activity, EcoDrivingDetailActivity::class.java).apply {
            putExtra("from", startCalendar.timeInMillis)
            putExtra("to", endCalendar.timeInMillis)
            putExtra("datePosition", datePosition)
            putExtra("ecoDrivingSummary", item)
        })
    }

    override fun onViolationsClick(item: EcoDrivingSummaryItem.EcoDrivingSummary) {
        // Sends the whole summary row, so the violation screen shows its violations list from the
        // extra without a new request.
        startActivity(Intent(activity, EcoDrivingViolationActivityNew::class.java).apply {
            putExtra("ecoDrivingSummary", item)
            putExtra("datePosition", datePosition)
            putExtra("from", startCalendar.timeInMillis)
            putExtra("to", endCalendar.timeInMillis)
        })
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, driverIds: String, rating: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.driverIds = driverIds
        this.rating = rating
        requireActivity().invalidateOptionsMenu()
        // status must be set before reloadReport, which sends it with the request.
        status = "Filter"
        reloadReport()
        // The event is logged only after the reload has started, with the report tag as its value.
        logFirebaseEvent("report_filter", getReportTag())
    }

}
